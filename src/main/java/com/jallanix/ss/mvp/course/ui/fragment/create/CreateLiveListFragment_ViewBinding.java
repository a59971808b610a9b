/*
 * Finds the top bar, the pull-to-refresh layout and the course list in the fragment's layout and
 * assigns them to the fragment's fields. unbind reverses this and throws if it is called a second
 * time.
 */
package com.jallanix.ss.mvp.course.ui.fragment.create;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CreateLiveListFragment_ViewBinding implements Unbinder {

    private CreateLiveListFragment target;

    @UiThread
    public CreateLiveListFragment_ViewBinding(CreateLiveListFragment target, View source) {
        this.target = target;
        // Each lookup throws, naming the field in its message, if the id is missing or the view is
        // not of the stated type.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRecyclerCourse'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateLiveListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, which is what makes a repeated unbind fail at the null check.
        this.target = null;

        target.mTopBar = null;
        target.pullRefreshLayout = null;
        target.mRecyclerCourse = null;
    }
}
