/*
 * Finds AgreementWebFragment's top bar, web view and progress bar by id in the given view, stores
 * them in its fields and clears them again on unbind.
 */
package com.jallanix.common.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.R;
import com.jallanix.common.ui.View.NDBaseWebView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AgreementWebFragment_ViewBinding implements Unbinder {
  private AgreementWebFragment target;

  @UiThread
  public AgreementWebFragment_ViewBinding(AgreementWebFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or of another type; the quoted text
    // names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NDBaseWebView.class);
    target.mRectProgressBar = Utils.findRequiredViewAsType(source, R.id.rectProgressBar, "field 'mRectProgressBar'", QMUIProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementWebFragment target = this.target;
    // unbind works once: the target is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's fields are null, which is why its progress listener checks
    // mRectProgressBar before use.
    target.mTopBar = null;
    target.webView = null;
    target.mRectProgressBar = null;
  }
}
