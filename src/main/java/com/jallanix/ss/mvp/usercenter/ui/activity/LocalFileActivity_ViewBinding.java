/*
 * Binds LocalFileActivity's view fields and its click handling. The constructor finds each
 * required view by id under the source view, casts it, and stores it in the activity's field. The
 * three clickable views get a debouncing listener that forwards to the activity's onClick. Those
 * three views are also kept in this object's own fields so unbind can remove their listeners.
 * unbind clears the activity's fields and these listeners, and it may run only once per binding.
 */
package com.jallanix.ss.mvp.usercenter.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class LocalFileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; the null value is how a second unbind is
   * detected.
   */
  private LocalFileActivity target;

  private View view7f0909cf;

  private View view7f090409;

  private View view7f090ae6;

  @UiThread
  public LocalFileActivity_ViewBinding(LocalFileActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalFileActivity_ViewBinding(final LocalFileActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing, or one of the wrong type, fails with an error that includes
    // the quoted description.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.llTipFile = Utils.findRequiredViewAsType(source, R.id.ll_tip_file, "field 'llTipFile'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_how_to_channel, "field 'tvHowToChannel' and method 'onClick'");
    target.tvHowToChannel = Utils.castView(view, R.id.tv_how_to_channel, "field 'tvHowToChannel'", TextView.class);
    view7f0909cf = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to target.onClick, which
    // then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f090409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyLocalFile = Utils.findRequiredViewAsType(source, R.id.recy_local_file, "field 'recyLocalFile'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    view7f090ae6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalFileActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.llTipFile = null;
    target.tvHowToChannel = null;
    target.ivClose = null;
    target.recyLocalFile = null;
    target.empty_layout = null;
    target.tvUpload = null;

    // The listeners are removed first, so the views no longer call into the cleared activity.
    view7f0909cf.setOnClickListener(null);
    view7f0909cf = null;
    view7f090409.setOnClickListener(null);
    view7f090409 = null;
    view7f090ae6.setOnClickListener(null);
    view7f090ae6 = null;
  }
}
