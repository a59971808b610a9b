/*
 * Binds OnLineQuizFragment's six view fields to the views with matching ids in the inflated
 * layout, and sets them back to null on unbind. The constructor needs the inflated layout as
 * source. unbind works once, because a second call finds target null and throws.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class OnLineQuizFragment_ViewBinding implements Unbinder {
  private OnLineQuizFragment target;

  @UiThread
  public OnLineQuizFragment_ViewBinding(OnLineQuizFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is another class, and the
    // quoted field name goes into that error message.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.tv_quiz_state = Utils.findRequiredViewAsType(source, R.id.tv_quiz_state, "field 'tv_quiz_state'", TextView.class);
    target.tv_quiz_title = Utils.findRequiredViewAsType(source, R.id.tv_quiz_title, "field 'tv_quiz_title'", TextView.class);
    target.tv_quiz_type = Utils.findRequiredViewAsType(source, R.id.tv_quiz_type, "field 'tv_quiz_type'", TextView.class);
    target.tv_quiz_date = Utils.findRequiredViewAsType(source, R.id.tv_quiz_date, "field 'tv_quiz_date'", TextView.class);
    target.tv_quiz_content = Utils.findRequiredViewAsType(source, R.id.tv_quiz_content, "field 'tv_quiz_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineQuizFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, any later unbind call hits the
    // IllegalStateException above.
    this.target = null;

    target.topBarLayout = null;
    target.tv_quiz_state = null;
    target.tv_quiz_title = null;
    target.tv_quiz_type = null;
    target.tv_quiz_date = null;
    target.tv_quiz_content = null;
  }
}
