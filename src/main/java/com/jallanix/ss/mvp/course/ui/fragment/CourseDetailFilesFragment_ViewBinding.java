/*
 * Binds the five view fields of CourseDetailFilesFragment to views found by id in the inflated
 * layout and clears them again on unbind. Each lookup checks the view's type, and its description
 * string names the field in any error.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.ui.pullRefresh.CommonPullRefreshLayout;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CourseDetailFilesFragment_ViewBinding implements Unbinder {
  private CourseDetailFilesFragment target;

  @UiThread
  public CourseDetailFilesFragment_ViewBinding(CourseDetailFilesFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", CommonPullRefreshLayout.class);
    target.recyclerFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'recyclerFileList'", RecyclerView.class);
    target.frameLayoutUploadFile = Utils.findRequiredViewAsType(source, R.id.frame_upload_file, "field 'frameLayoutUploadFile'", FrameLayout.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailFilesFragment target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree, so any code that
    // uses them after unbind sees null.
    target.mTopBar = null;
    target.pullRefreshLayout = null;
    target.recyclerFileList = null;
    target.frameLayoutUploadFile = null;
    target.empty_layout = null;
  }
}
