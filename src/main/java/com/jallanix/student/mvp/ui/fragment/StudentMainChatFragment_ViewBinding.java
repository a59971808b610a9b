/*
 * Binds a StudentMainChatFragment to its chat layout. The constructor finds each required view by
 * id and stores it in the fragment. It also wires four of the views to the fragment's single
 * onClick method: the bottom tip row and the photo, send and brain-info icons. Those clickable
 * views are also kept in this object, so that unbind can detach their listeners after it clears
 * the fragment's fields.
 */
package com.jallanix.student.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.common.ui.pullRefresh.CommonPullRefreshLayout;
import com.jallanix.student.R;

public class StudentMainChatFragment_ViewBinding implements Unbinder {
  private StudentMainChatFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners; the fragment's own
   * fields are nulled before they are touched.
   */
  private View lineBottomTipView;

  private View ivTakePhotoView;

  private View ivSendDataView;

  private View ivBrainInfoView;

  @UiThread
  public StudentMainChatFragment_ViewBinding(final StudentMainChatFragment target, View source) {
    this.target = target;

    target.lineEditTip = Utils.findRequiredViewAsType(source, R.id.ll_edit_tip, "field 'lineEditTip'", LinearLayout.class);
    // One local is reused for every view that gets a listener: the view is found untyped, then
    // cast to the field's type, then kept in the matching field here.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_bottom_tip, "field 'lineBottomTip' and method 'onClick'");
    target.lineBottomTip = Utils.castView(view, R.id.ll_bottom_tip, "field 'lineBottomTip'", LinearLayout.class);
    lineBottomTipView = view;
    // DebouncingOnClickListener drops repeat clicks that land before the current one has finished
    // dispatching. All four listeners forward the tapped view to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editSendContent = Utils.findRequiredViewAsType(source, R.id.ed_send_content, "field 'editSendContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_take_photo, "field 'ivTakePhoto' and method 'onClick'");
    target.ivTakePhoto = Utils.castView(view, R.id.iv_take_photo, "field 'ivTakePhoto'", ImageView.class);
    ivTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSendData' and method 'onClick'");
    target.ivSendData = Utils.castView(view, R.id.iv_send, "field 'ivSendData'", ImageView.class);
    ivSendDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNewChatNums = Utils.findRequiredViewAsType(source, R.id.tv_new_chat_num, "field 'tvNewChatNums'", TextView.class);
    target.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'mRvChat'", RecyclerView.class);
    target.tvBanned = Utils.findRequiredViewAsType(source, R.id.tv_banned, "field 'tvBanned'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_brain_info, "field 'ivBrainInfo' and method 'onClick'");
    target.ivBrainInfo = Utils.castView(view, R.id.iv_brain_info, "field 'ivBrainInfo'", ImageView.class);
    ivBrainInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'll_empty_view'", LinearLayout.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", CommonPullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentMainChatFragment target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineEditTip = null;
    target.lineBottomTip = null;
    target.editSendContent = null;
    target.ivTakePhoto = null;
    target.ivSendData = null;
    target.tvNewChatNums = null;
    target.mRvChat = null;
    target.tvBanned = null;
    target.ivBrainInfo = null;
    target.ll_empty_view = null;
    target.pullRefreshLayout = null;

    // Removing the listeners releases the anonymous classes that capture the fragment, so these
    // views stop referencing it once unbinding ends.
    lineBottomTipView.setOnClickListener(null);
    lineBottomTipView = null;
    ivTakePhotoView.setOnClickListener(null);
    ivTakePhotoView = null;
    ivSendDataView.setOnClickListener(null);
    ivSendDataView = null;
    ivBrainInfoView.setOnClickListener(null);
    ivBrainInfoView = null;
  }
}
