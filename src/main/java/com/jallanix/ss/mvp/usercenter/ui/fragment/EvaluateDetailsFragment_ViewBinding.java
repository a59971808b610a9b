/*
 * Binds EvaluateDetailsFragment's eight view fields to the views in its inflated layout, and
 * clears them again later. The constructor looks up each id in source. unbind releases the target
 * and sets every field to null, so the fragment must not touch those views after that.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.jallanix.ss.widget.ratingbar.RatingBarView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class EvaluateDetailsFragment_ViewBinding implements Unbinder {
  private EvaluateDetailsFragment target;

  @UiThread
  public EvaluateDetailsFragment_ViewBinding(EvaluateDetailsFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, fails here with the
    // quoted field name in the message.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.image_evadetail = Utils.findRequiredViewAsType(source, R.id.image_evadetail, "field 'image_evadetail'", ImageView.class);
    target.evadetail_distion = Utils.findRequiredViewAsType(source, R.id.evadetail_distion, "field 'evadetail_distion'", TextView.class);
    target.evadetail_icon = Utils.findRequiredViewAsType(source, R.id.evadetail_icon, "field 'evadetail_icon'", ImageView.class);
    target.evadetail_nickname = Utils.findRequiredViewAsType(source, R.id.evadetail_nickname, "field 'evadetail_nickname'", TextView.class);
    target.evadetail_evadetails = Utils.findRequiredViewAsType(source, R.id.evadetail_evadetails, "field 'evadetail_evadetails'", RatingBarView.class);
    target.evadetail_time = Utils.findRequiredViewAsType(source, R.id.evadetail_time, "field 'evadetail_time'", TextView.class);
    target.evadetail_title = Utils.findRequiredViewAsType(source, R.id.evadetail_title, "field 'evadetail_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateDetailsFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw IllegalStateException instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.image_evadetail = null;
    target.evadetail_distion = null;
    target.evadetail_icon = null;
    target.evadetail_nickname = null;
    target.evadetail_evadetails = null;
    target.evadetail_time = null;
    target.evadetail_title = null;
  }
}
