/*
 * Binds OnlineUploadFragment's six view fields, the top bar and five labels, to views in its
 * inflated layout, and clears them on unbind. Lookups go by layout id and throw if a view is
 * missing or of another type. unbind works once and throws on a second call.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class OnlineUploadFragment_ViewBinding implements Unbinder {
  private OnlineUploadFragment target;

  @UiThread
  public OnlineUploadFragment_ViewBinding(OnlineUploadFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the topbar id is absent under source or is not a
    // QMUITopBarLayout.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.tv_upload_state = Utils.findRequiredViewAsType(source, R.id.tv_upload_state, "field 'tv_upload_state'", TextView.class);
    target.tv_upload_title = Utils.findRequiredViewAsType(source, R.id.tv_upload_title, "field 'tv_upload_title'", TextView.class);
    target.tv_upload_type = Utils.findRequiredViewAsType(source, R.id.tv_upload_type, "field 'tv_upload_type'", TextView.class);
    target.tv_upload_date = Utils.findRequiredViewAsType(source, R.id.tv_upload_date, "field 'tv_upload_date'", TextView.class);
    target.tv_upload_content = Utils.findRequiredViewAsType(source, R.id.tv_upload_content, "field 'tv_upload_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is kept in a local so its fields can still be nulled after this.target is
    // cleared.
    OnlineUploadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the fragment from holding views after its view tree is torn down.
    target.topBarLayout = null;
    target.tv_upload_state = null;
    target.tv_upload_title = null;
    target.tv_upload_type = null;
    target.tv_upload_date = null;
    target.tv_upload_content = null;
  }
}
