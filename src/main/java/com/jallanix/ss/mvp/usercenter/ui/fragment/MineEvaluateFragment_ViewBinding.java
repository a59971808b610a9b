/*
 * Connects a MineEvaluateFragment to its inflated view: the constructor looks up each bound view
 * by id, casts it and writes it into the fragment's fields, then wires the write button's click to
 * the fragment's onClick. unbind reverses this, nulling the fields and detaching the click
 * listener, and may run only once per binding.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MineEvaluateFragment_ViewBinding implements Unbinder {
  private MineEvaluateFragment target;

  /**
   * Kept only so unbind can remove the click listener from the write button.
   */
  private View view2131299224;

  @UiThread
  public MineEvaluateFragment_ViewBinding(final MineEvaluateFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the layout, so the layout must contain
    // each of these views.
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.rv_mine_evaluate = Utils.findRequiredViewAsType(source, R.id.rv_mine_evaluate, "field 'rv_mine_evaluate'", RecyclerView.class);
    target.mNickName_icon = Utils.findRequiredViewAsType(source, R.id.evauser_icon, "field 'mNickName_icon'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.write_evaluation, "field 'write_evaluation' and method 'onClick'");
    target.write_evaluation = Utils.castView(view, R.id.write_evaluation, "field 'write_evaluation'", Button.class);
    view2131299224 = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEvaluateFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields on an already
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshLayout = null;
    target.topBarLayout = null;
    target.rv_mine_evaluate = null;
    target.mNickName_icon = null;
    target.tv_nickname = null;
    target.write_evaluation = null;
    target.empty_layout = null;

    view2131299224.setOnClickListener(null);
    view2131299224 = null;
  }
}
