/*
 * Connects a StudentMainBriefFragment to the views of an inflated layout, and later cuts that
 * link. The constructor looks up each view by id under the source view and stores it in a field of
 * the fragment. unbind clears those fields, and it can do so only once.
 */
package com.jallanix.student.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.student.R;

public class StudentMainBriefFragment_ViewBinding implements Unbinder {
  private StudentMainBriefFragment target;

  @UiThread
  public StudentMainBriefFragment_ViewBinding(StudentMainBriefFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout that drops any of these ids fails as soon as binding starts.
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
    target.brief_tittles = Utils.findRequiredViewAsType(source, R.id.brief_tittles, "field 'brief_tittles'", TextView.class);
    target.brief_price = Utils.findRequiredViewAsType(source, R.id.brief_price, "field 'brief_price'", TextView.class);
    target.brief_people = Utils.findRequiredViewAsType(source, R.id.brief_people, "field 'brief_people'", TextView.class);
    target.brief_time = Utils.findRequiredViewAsType(source, R.id.brief_time, "field 'brief_time'", TextView.class);
    target.image_brief = Utils.findRequiredViewAsType(source, R.id.image_brief, "field 'image_brief'", ImageView.class);
    target.brief_details = Utils.findRequiredViewAsType(source, R.id.brief_details, "field 'brief_details'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentMainBriefFragment target = this.target;
    // A second unbind throws here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_layout = null;
    target.brief_tittles = null;
    target.brief_price = null;
    target.brief_people = null;
    target.brief_time = null;
    target.image_brief = null;
    target.brief_details = null;
  }
}
