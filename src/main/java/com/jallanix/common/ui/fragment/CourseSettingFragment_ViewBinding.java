/*
 * Looks up each view the fragment needs inside a source view with ButterKnife utilities, stores
 * them in the fragment's fields, and routes clicks on the preview and release text views to the
 * fragment's onClick through debouncing listeners. The constructor has to run before the fragment
 * touches those fields. Afterwards unbind clears the fields and the two listeners. Unbind may run
 * only once, since a second call throws.
 */
package com.jallanix.common.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.common.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.suke.widget.SwitchButton;

public class CourseSettingFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. Unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private CourseSettingFragment target;

    /**
     * Kept only so that unbind can remove the click listeners from these two views.
     */
    private View tvPreviewCourseView;
    private View tvReleaseView;

    @UiThread
    public CourseSettingFragment_ViewBinding(final CourseSettingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // the view has another type. A layout change therefore breaks here instead of leaving a
        // null field for later.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.mEditCourseTitle = Utils.findRequiredViewAsType(source, R.id.edit_course_title, "field 'mEditCourseTitle'", EditText.class);
        target.llHomeConversation = Utils.findRequiredViewAsType(source, R.id.ll_home_conversation, "field 'llHomeConversation'", LinearLayout.class);
        target.mTvBelongSchool = Utils.findRequiredViewAsType(source, R.id.tv_belong_school, "field 'mTvBelongSchool'", TextView.class);
        target.mSwOpen = Utils.findRequiredViewAsType(source, R.id.sw_open, "field 'mSwOpen'", SwitchButton.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvIntroContent = Utils.findRequiredViewAsType(source, R.id.tv_intro_con, "field 'tvIntroContent'", TextView.class);
        // These two views are fetched untyped first because the same view both fills a field and
        // gets a click listener. The description names both uses so the error message covers
        // either one.
        View previewView = Utils.findRequiredView(source, R.id.tv_preview_course, "field 'tvPreviewCourse' and method 'onClick'");
        target.tvPreviewCourse = Utils.castView(previewView, R.id.tv_preview_course, "field 'tvPreviewCourse'", TextView.class);
        tvPreviewCourseView = previewView;
        // The debouncing listener forwards a click to doClick but drops rapid repeats. Both
        // buttons end in the single target.onClick, which has to tell them apart by the view it
        // receives.
        tvPreviewCourseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        View releaseView = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onClick'");
        target.tvRelease = Utils.castView(releaseView, R.id.tv_release, "field 'tvRelease'", TextView.class);
        tvReleaseView = releaseView;
        tvReleaseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CourseSettingFragment target = this.target;
        // The field is copied to a local and nulled before anything else is cleared. That makes a
        // second call throw instead of clearing an already cleared fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mEditCourseTitle = null;
        target.llHomeConversation = null;
        target.mTvBelongSchool = null;
        target.mSwOpen = null;
        target.mRecyclerView = null;
        target.tvIntroContent = null;
        target.tvPreviewCourse = null;
        target.tvRelease = null;

        // Removing the anonymous listeners stops these views from holding references that lead
        // back to the fragment.
        tvPreviewCourseView.setOnClickListener(null);
        tvPreviewCourseView = null;
        tvReleaseView.setOnClickListener(null);
        tvReleaseView = null;
    }
}
