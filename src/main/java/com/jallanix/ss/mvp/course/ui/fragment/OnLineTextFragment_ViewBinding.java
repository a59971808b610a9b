/*
 * Connects an OnLineTextFragment's view fields to the widgets in its inflated layout and later
 * lets go of them. The constructor looks up each field's view by layout id under the given root
 * view and casts it to the field's widget type. unbind nulls the same sixteen fields and forgets
 * the fragment. The two are used as a pair: bind once per view hierarchy, then unbind at most
 * once, since a second unbind throws.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class OnLineTextFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null means the bindings are already cleared, which
   * unbind checks first.
   */
  private OnLineTextFragment target;

  @UiThread
  public OnLineTextFragment_ViewBinding(OnLineTextFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the quoted text, if the id is missing
    // under source or the view is not of the given class, so a layout change that drops or retypes
    // a view fails here rather than later.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.tv_work_state = Utils.findRequiredViewAsType(source, R.id.tv_work_state, "field 'tv_work_state'", TextView.class);
    target.tv_work_title = Utils.findRequiredViewAsType(source, R.id.tv_work_title, "field 'tv_work_title'", TextView.class);
    target.tv_work_type = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tv_work_type'", TextView.class);
    target.tv_work_date = Utils.findRequiredViewAsType(source, R.id.tv_work_date, "field 'tv_work_date'", TextView.class);
    target.tv_work_content = Utils.findRequiredViewAsType(source, R.id.tv_work_content, "field 'tv_work_content'", TextView.class);
    // The only editable field in the set; it is bound as an EditText, so the layout view must be
    // one.
    target.edit_online = Utils.findRequiredViewAsType(source, R.id.edit_online, "field 'edit_online'", EditText.class);
    target.linear_outtime = Utils.findRequiredViewAsType(source, R.id.linear_outtime, "field 'linear_outtime'", LinearLayout.class);
    target.relate_online = Utils.findRequiredViewAsType(source, R.id.relate_online, "field 'relate_online'", RelativeLayout.class);
    target.image_icon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'image_icon'", ImageView.class);
    target.tv_work_nickname = Utils.findRequiredViewAsType(source, R.id.tv_work_nickname, "field 'tv_work_nickname'", TextView.class);
    target.tv_work_time = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tv_work_time'", TextView.class);
    target.online_body = Utils.findRequiredViewAsType(source, R.id.online_body, "field 'online_body'", TextView.class);
    target.tv_getedit = Utils.findRequiredViewAsType(source, R.id.tv_getedit, "field 'tv_getedit'", TextView.class);
    target.btn_send_msg = Utils.findRequiredViewAsType(source, R.id.btn_send_msg, "field 'btn_send_msg'", TextView.class);
    target.ll_bottom_layout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'll_bottom_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the fragment to a local before the field is cleared, so the steps below can still
    // reach it.
    OnLineTextFragment target = this.target;
    // A second unbind call ends here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's hold on the old view tree; a field bound above but
    // not cleared here would keep that tree alive.
    target.topBarLayout = null;
    target.tv_work_state = null;
    target.tv_work_title = null;
    target.tv_work_type = null;
    target.tv_work_date = null;
    target.tv_work_content = null;
    target.edit_online = null;
    target.linear_outtime = null;
    target.relate_online = null;
    target.image_icon = null;
    target.tv_work_nickname = null;
    target.tv_work_time = null;
    target.online_body = null;
    target.tv_getedit = null;
    target.btn_send_msg = null;
    target.ll_bottom_layout = null;
  }
}
