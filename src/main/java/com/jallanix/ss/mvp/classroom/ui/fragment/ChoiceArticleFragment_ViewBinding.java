/*
 * Binds the fragment's four view fields to views found by id in the inflated layout, and sets them
 * back to null on unbind. The constructor throws at once if any id is missing or the view is not
 * of the expected type, so the layout must contain all four ids.
 */
package com.jallanix.ss.mvp.classroom.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public class ChoiceArticleFragment_ViewBinding implements Unbinder {
  private ChoiceArticleFragment target;

  @UiThread
  public ChoiceArticleFragment_ViewBinding(ChoiceArticleFragment target, View source) {
    this.target = target;

    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.rvNotstarted = Utils.findRequiredViewAsType(source, R.id.rv_notstarted, "field 'rvNotstarted'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FEmptyViewUtils.class);
    target.qmuiParent = Utils.findRequiredViewAsType(source, R.id.qmui_parent, "field 'qmuiParent'", QMUIWindowInsetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceArticleFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fields are null, so fragment code that touches these views later gets a
    // NullPointerException.
    target.topBarLayout = null;
    target.rvNotstarted = null;
    target.emptyLayout = null;
    target.qmuiParent = null;
  }
}
