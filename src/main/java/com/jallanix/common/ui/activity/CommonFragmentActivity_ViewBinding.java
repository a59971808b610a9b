/*
 * Butter Knife binder for CommonFragmentActivity. It looks up the page container by id and stores
 * it in the activity's field, and unbind clears that field so the activity no longer holds the
 * view.
 */
package com.jallanix.common.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.R;

public class CommonFragmentActivity_ViewBinding implements Unbinder {
    private CommonFragmentActivity target;

    @UiThread
    public CommonFragmentActivity_ViewBinding(CommonFragmentActivity target) {
        // Uses the window's decor view as the root for the view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonFragmentActivity_ViewBinding(CommonFragmentActivity target, View source) {
        this.target = target;
        // A required lookup, so a missing view or a wrong type fails here instead of leaving the
        // field null.
        target.page_container = Utils.findRequiredViewAsType(source, R.id.page_container, "field 'page_container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonFragmentActivity target = this.target;
        // A second unbind call throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.page_container = null;
    }
}
