/*
 * Binds the views of TeacherMessageFragment's layout into its fields, routes clicks on four of
 * them to the fragment's onClick, and undoes all of it in unbind. The constructor finds each
 * required view in the source view, casts it to the field's type and stores it on the target. The
 * four clickable views are also kept in this object's own fields so unbind can detach their
 * listeners later. unbind may run only once per binding, because it clears target first and throws
 * on a second call.
 */
package com.jallanix.teacher.mvp.ui.fragment;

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
import com.jallanix.teacher.R;

public class TeacherMessageFragment_ViewBinding implements Unbinder {
  private TeacherMessageFragment target;

  /**
   * The four view fields hold the clickable views only so unbind can remove their listeners; the
   * target's own fields are nulled separately.
   */
  private View view2131428853;

  private View view2131428790;

  private View view2131428784;

  private View view2131428801;

  @UiThread
  public TeacherMessageFragment_ViewBinding(final TeacherMessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails rather than returning null when the id is absent, using the
    // description string in its error; the one view then feeds both the field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_recommend_chat, "field 'llRecommendChat' and method 'onClick'");
    target.llRecommendChat = Utils.castView(view, R.id.ll_recommend_chat, "field 'llRecommendChat'", LinearLayout.class);
    view2131428853 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a quick
    // double tap reaches the fragment's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRecommendChat = Utils.findRequiredViewAsType(source, R.id.iv_recommend_chat, "field 'ivRecommendChat'", ImageView.class);
    target.mRecyChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'mRecyChat'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_choose, "field 'tvAllChoose' and method 'onClick'");
    target.tvAllChoose = Utils.castView(view, R.id.tv_all_choose, "field 'tvAllChoose'", TextView.class);
    view2131428790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_down, "field 'tvAllDown' and method 'onClick'");
    target.tvAllDown = Utils.castView(view, R.id.tv_all_down, "field 'tvAllDown'", TextView.class);
    view2131428784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_for_screen, "field 'tvForScreen' and method 'onClick'");
    target.tvForScreen = Utils.castView(view, R.id.tv_for_screen, "field 'tvForScreen'", TextView.class);
    view2131428801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNotOpen = Utils.findRequiredViewAsType(source, R.id.tv_not_open, "field 'tvNotOpen'", TextView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherMessageFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind fail here instead of nulling
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRecommendChat = null;
    target.ivRecommendChat = null;
    target.mRecyChat = null;
    target.tvAllChoose = null;
    target.tvAllDown = null;
    target.tvForScreen = null;
    target.tvNotOpen = null;
    target.empty_layout = null;

    // Removing each listener stops the held views from calling back into a fragment whose bindings
    // are already gone.
    view2131428853.setOnClickListener(null);
    view2131428853 = null;
    view2131428790.setOnClickListener(null);
    view2131428790 = null;
    view2131428784.setOnClickListener(null);
    view2131428784 = null;
    view2131428801.setOnClickListener(null);
    view2131428801 = null;
  }
}
