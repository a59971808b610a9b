/*
 * Fills CourseCircleShareActivity's seven annotated view fields by looking up each id in a source
 * view and casting it to the field's type, and clears them again on unbind. The one-argument
 * constructor searches the window's decor view, so the layout must already be set. A binding can
 * be unbound only once, because unbind drops its target reference.
 */
package com.jallanix.ss.mvp.coursecircle.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.widget.MyRecycleView;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public class CourseCircleShareActivity_ViewBinding implements Unbinder {
  private CourseCircleShareActivity target;

  @UiThread
  public CourseCircleShareActivity_ViewBinding(CourseCircleShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCircleShareActivity_ViewBinding(CourseCircleShareActivity target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field when the id is missing or holds another view
    // type, so the layout must contain all seven views with matching types.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.tvTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tvTextCount'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", MyRecycleView.class);
    target.qmuiParent = Utils.findRequiredViewAsType(source, R.id.qmui_parent, "field 'qmuiParent'", QMUIWindowInsetLayout.class);
    target.messageSourceNameTv = Utils.findRequiredViewAsType(source, R.id.message_source_name_tv, "field 'messageSourceNameTv'", TextView.class);
    target.courseCircleMessageSourceLayout = Utils.findRequiredViewAsType(source, R.id.course_circle_message_source_layout, "field 'courseCircleMessageSourceLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCircleShareActivity target = this.target;
    // After the first unbind target is null, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etText = null;
    target.tvTextCount = null;
    target.recycleView = null;
    target.qmuiParent = null;
    target.messageSourceNameTv = null;
    target.courseCircleMessageSourceLayout = null;
  }
}
