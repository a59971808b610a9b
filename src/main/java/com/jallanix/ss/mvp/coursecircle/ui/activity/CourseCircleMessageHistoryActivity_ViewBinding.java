/*
 * Binds CourseCircleMessageHistoryActivity's four view fields to views found by id, by default
 * under the window's decor view, and sets them back to null on unbind. Each lookup uses
 * findRequiredViewAsType, which throws with the field's name if the id is missing or the view has
 * another type.
 */
package com.jallanix.ss.mvp.coursecircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CourseCircleMessageHistoryActivity_ViewBinding implements Unbinder {
  private CourseCircleMessageHistoryActivity target;

  @UiThread
  public CourseCircleMessageHistoryActivity_ViewBinding(CourseCircleMessageHistoryActivity target) {
    // The activity's content view must already be set, since every lookup searches under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCircleMessageHistoryActivity_ViewBinding(CourseCircleMessageHistoryActivity target,
      View source) {
    this.target = target;

    target.qmuiParent = Utils.findRequiredViewAsType(source, R.id.qmui_parent, "field 'qmuiParent'", LinearLayout.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FEmptyViewUtils.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCircleMessageHistoryActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiParent = null;
    target.mTopBar = null;
    target.rv_history = null;
    target.emptyLayout = null;
  }
}
