/*
 * Connects MineOrderDetailsFragment's view fields to the views of its inflated layout and later
 * clears them. The constructor looks up each id in source, checks its type and assigns it to the
 * matching field. unbind sets each of those fields back to null and may run only once per binding.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MineOrderDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; it is set to null on unbind, which marks the
   * binding as cleared.
   */
  private MineOrderDetailsFragment target;

  @UiThread
  public MineOrderDetailsFragment_ViewBinding(MineOrderDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name goes into that error message. Every field here is
    // required, so the layout must contain all eighteen ids.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.lineWaitPay = Utils.findRequiredViewAsType(source, R.id.ll_wait_pay, "field 'lineWaitPay'", LinearLayout.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.linePayStatus = Utils.findRequiredViewAsType(source, R.id.ll_pay_status, "field 'linePayStatus'", LinearLayout.class);
    target.ivPayStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'ivPayStatus'", ImageView.class);
    // The name tvPauStatus must match the fragment's field exactly, even though the id is
    // tv_pay_status.
    target.tvPauStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPauStatus'", TextView.class);
    target.tvOrderClose = Utils.findRequiredViewAsType(source, R.id.tv_order_close, "field 'tvOrderClose'", TextView.class);
    target.lineCourseDetail = Utils.findRequiredViewAsType(source, R.id.ll_course_detail, "field 'lineCourseDetail'", LinearLayout.class);
    target.ivOrderLogo = Utils.findRequiredViewAsType(source, R.id.iv_order_logo, "field 'ivOrderLogo'", ImageView.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tvOrderDelete'", TextView.class);
    target.tvOrderCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvOrderCancel'", TextView.class);
    target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_pay_order, "field 'tvOrderPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderDetailsFragment target = this.target;
    // A second unbind finds target null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view tree once the bindings
    // are released.
    target.mTopBar = null;
    target.lineWaitPay = null;
    target.tvRemainingTime = null;
    target.linePayStatus = null;
    target.ivPayStatus = null;
    target.tvPauStatus = null;
    target.tvOrderClose = null;
    target.lineCourseDetail = null;
    target.ivOrderLogo = null;
    target.tvOrderTitle = null;
    target.tvOrderPrice = null;
    target.tvOrderPayTime = null;
    target.tvOrderAmount = null;
    target.tvOrderId = null;
    target.tvOrderCreateTime = null;
    target.tvOrderDelete = null;
    target.tvOrderCancel = null;
    target.tvOrderPay = null;
  }
}
