/*
 * Links a TeacherShowTimeView to the children of its inflated layout. The constructor looks up
 * each child by id, stores it in the view's field, and gives seven of them click listeners that
 * forward to target.onClick. It is what ButterKnife.bind(this) builds for that view. unbind undoes
 * all of it, clearing the fields and listeners so the view holds no stale children. Each instance
 * can be unbound only once.
 */
package com.jallanix.teacher.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;

public class TeacherShowTimeView_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check at the start of unbind relies on this.
     */
    private TeacherShowTimeView target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View airplayViewRef;
    private View connectViewRef;
    private View closeViewRef;
    private View screenWholeViewRef;
    private View screen1ViewRef;
    private View screen2ViewRef;
    private View screen3ViewRef;

    /**
     * Uses the target as its own source, which fits a view that inflates its layout into itself.
     */
    @UiThread
    public TeacherShowTimeView_ViewBinding(TeacherShowTimeView target) {
        this(target, target);
    }

    /**
     * Must run on the main thread. A child that is missing from source, or is of the wrong class,
     * makes the lookup throw with the given description in its message, so the layout must contain
     * all nine ids.
     */
    @UiThread
    public TeacherShowTimeView_ViewBinding(final TeacherShowTimeView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_airplay, "field 'll_airplay' and method 'onClick'");
        target.ll_airplay = Utils.castView(view, R.id.ll_airplay, "field 'll_airplay'", LinearLayout.class);
        airplayViewRef = view;
        // ButterKnife's debouncing listener ignores clicks while an earlier one is still pending
        // on the main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_connect, "field 'll_connect' and method 'onClick'");
        target.ll_connect = Utils.castView(view, R.id.ll_connect, "field 'll_connect'", LinearLayout.class);
        connectViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onClick'");
        target.tv_close = Utils.castView(view, R.id.tv_close, "field 'tv_close'", TextView.class);
        closeViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_screen_whole, "field 'tv_screen_whole' and method 'onClick'");
        target.tv_screen_whole = Utils.castView(view, R.id.tv_screen_whole, "field 'tv_screen_whole'", TextView.class);
        screenWholeViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_screen_1, "field 'tv_screen_1' and method 'onClick'");
        target.tv_screen_1 = Utils.castView(view, R.id.tv_screen_1, "field 'tv_screen_1'", TextView.class);
        screen1ViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_screen_2, "field 'tv_screen_2' and method 'onClick'");
        target.tv_screen_2 = Utils.castView(view, R.id.tv_screen_2, "field 'tv_screen_2'", TextView.class);
        screen2ViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_screen_3, "field 'tv_screen_3' and method 'onClick'");
        target.tv_screen_3 = Utils.castView(view, R.id.tv_screen_3, "field 'tv_screen_3'", TextView.class);
        screen3ViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These two get no click listener; they are only looked up and cast.
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        target.ll_showtime = Utils.findRequiredViewAsType(source, R.id.ll_showtime, "field 'll_showtime'", LinearLayout.class);
    }

    /**
     * Overrides must call this version.
     */
    @CallSuper
    @Override
    public void unbind() {
        TeacherShowTimeView target = this.target;
        // A second unbind throws. TeacherShowTimeView avoids this by setting its unbinder to null
        // right after calling it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the check above catches any later call.
        this.target = null;

        // After this the view's child fields are null, so a closedata call before the next bind
        // would throw NullPointerException.
        target.ll_airplay = null;
        target.ll_connect = null;
        target.tv_close = null;
        target.tv_screen_whole = null;
        target.tv_screen_1 = null;
        target.tv_screen_2 = null;
        target.tv_screen_3 = null;
        target.tv_text = null;
        target.ll_showtime = null;

        // Removing each listener drops the anonymous class's reference to target, so the child
        // views no longer call back into the view.
        airplayViewRef.setOnClickListener(null);
        airplayViewRef = null;
        connectViewRef.setOnClickListener(null);
        connectViewRef = null;
        closeViewRef.setOnClickListener(null);
        closeViewRef = null;
        screenWholeViewRef.setOnClickListener(null);
        screenWholeViewRef = null;
        screen1ViewRef.setOnClickListener(null);
        screen1ViewRef = null;
        screen2ViewRef.setOnClickListener(null);
        screen2ViewRef = null;
        screen3ViewRef.setOnClickListener(null);
        screen3ViewRef = null;
    }
}
