/*
 * Binds CourseCirclePublishActivity's five view fields to views found by id, by default under the
 * window's decor view: the top bar, the text input with its count label, the recycler view and the
 * inset parent layout. Each lookup throws with the field's name if the id is absent or the view's
 * type differs, so the layout must hold all five before binding.
 */
package com.jallanix.ss.mvp.coursecircle.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.widget.MyRecycleView;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public class CourseCirclePublishActivity_ViewBinding implements Unbinder {
  private CourseCirclePublishActivity target;

  @UiThread
  public CourseCirclePublishActivity_ViewBinding(CourseCirclePublishActivity target) {
    // The activity's content view must already be set, because the lookups search its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCirclePublishActivity_ViewBinding(CourseCirclePublishActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.tvTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tvTextCount'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", MyRecycleView.class);
    target.qmuiParent = Utils.findRequiredViewAsType(source, R.id.qmui_parent, "field 'qmuiParent'", QMUIWindowInsetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCirclePublishActivity target = this.target;
    // unbind works once: target is cleared first, so a repeated call throws IllegalStateException
    // and leaves the fields untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etText = null;
    target.tvTextCount = null;
    target.recycleView = null;
    target.qmuiParent = null;
  }
}
