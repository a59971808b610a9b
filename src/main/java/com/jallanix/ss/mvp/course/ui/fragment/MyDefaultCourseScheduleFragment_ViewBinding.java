/*
 * Connects five views of MyDefaultCourseScheduleFragment's layout to the fields it marks with
 * @BindView, and releases them on unbind. The constructor looks up each id under source and casts
 * it, throwing when an id is absent or the view has the wrong type. The fragment's action sheet is
 * anchored to qmuiParent, so that field must bind. unbind clears target and then nulls each of the
 * five fields.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public class MyDefaultCourseScheduleFragment_ViewBinding implements Unbinder {
    private com.jallanix.ss.mvp.course.ui.fragment.MyDefaultCourseScheduleFragment target;

    @UiThread
    public MyDefaultCourseScheduleFragment_ViewBinding(com.jallanix.ss.mvp.course.ui.fragment.MyDefaultCourseScheduleFragment target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
        target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_notstarted, "field 'recyclerView'", RecyclerView.class);
        // All five lookups must succeed; a single missing id stops construction with an exception.
        target.qmuiParent = Utils.findRequiredViewAsType(source, R.id.qmui_parent, "field 'qmuiParent'", QMUIWindowInsetLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.jallanix.ss.mvp.course.ui.fragment.MyDefaultCourseScheduleFragment target = this.target;
        // Only one unbind is allowed; after it the fragment's view fields are null, so code using
        // them later would fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.empty_layout = null;
        target.pullRefreshLayout = null;
        target.recyclerView = null;
        target.qmuiParent = null;
    }
}
