/*
 * Looks up the success screen's top bar, three clickable text views, an invitation-code text view
 * and a QR-code image view in the inflated layout and stores each on the fragment. Clicks on all
 * three text views go to the fragment's single onClick. The constructor does all the binding at
 * once. unbind later clears the same fields and listeners, and it may run only once for each
 * binding.
 */
package com.jallanix.ss.mvp.course.ui.fragment.create;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CreateCourseSuccessFragment_ViewBinding implements Unbinder {

    private CreateCourseSuccessFragment target;

    /**
     * These are kept apart from the fragment's fields so that unbind can still detach the click
     * listeners after it has nulled the fragment's references.
     */
    private View tvIntoCourseView;
    private View tvShareLinkView;
    private View tvShareQrCodeView;

    @UiThread
    public CreateCourseSuccessFragment_ViewBinding(CreateCourseSuccessFragment target, View source) {
        this.target = target;


        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);

        // findRequiredView throws an exception that names this field and method if the id is not
        // in the layout, so a layout edit that drops the view breaks binding at once.
        View tvIntoCourseView = Utils.findRequiredView(source, R.id.tv_into_course, "field 'tvIntoCourse' and method 'onClick'");
        target.tvIntoCourse = Utils.castView(tvIntoCourseView, R.id.tv_into_course, "field 'tvIntoCourse'", TextView.class);
        this.tvIntoCourseView = tvIntoCourseView;
        // The debouncing listener ignores further taps until it re-enables itself on the main
        // thread. onClick has to tell the three views apart by the view passed to it.
        tvIntoCourseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvCourseInvCode = Utils.findRequiredViewAsType(source, R.id.tv_course_inv_code, "field 'tvCourseInvCode'", TextView.class);
        target.ivCourseQrCode = Utils.findRequiredViewAsType(source, R.id.iv_course_qr_code, "field 'ivCourseQrCode'", ImageView.class);


        View tvShareLinkView = Utils.findRequiredView(source, R.id.tv_share_link, "field 'tvShareLink' and method 'onClick'");
        target.tvShareLink = Utils.castView(tvShareLinkView, R.id.tv_share_link, "field 'tvShareLink'", TextView.class);
        this.tvShareLinkView = tvShareLinkView;
        tvShareLinkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        View tvShareQrCodeView = Utils.findRequiredView(source, R.id.tv_share_qr_code, "field 'tvShareQrCode' and method 'onClick'");
        target.tvShareQrCode = Utils.castView(tvShareQrCodeView, R.id.tv_share_qr_code, "field 'tvShareQrCode'", TextView.class);
        this.tvShareQrCodeView = tvShareQrCodeView;
        tvShareQrCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled before any fields are cleared, so a second unbind call hits the null
        // check and throws instead of clearing twice.
        CreateCourseSuccessFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTopBar = null;
        target.tvIntoCourse = null;
        target.tvCourseInvCode = null;
        target.ivCourseQrCode = null;
        target.tvShareLink = null;
        target.tvShareQrCode = null;

        // Removing each listener drops its reference to the fragment, so the views no longer keep
        // the fragment alive.
        tvIntoCourseView.setOnClickListener(null);
        tvIntoCourseView = null;
        tvShareLinkView.setOnClickListener(null);
        tvShareLinkView = null;
        tvShareQrCodeView.setOnClickListener(null);
        tvShareQrCodeView = null;
    }
}
