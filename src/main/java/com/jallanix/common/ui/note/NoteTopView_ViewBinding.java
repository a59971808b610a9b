/*
 * Fills NoteTopView's three TextView fields and routes taps on tv_post and tv_down to its onClick
 * through debouncing listeners. unbind clears those fields, removes both listeners and can run
 * only once per instance.
 */
package com.jallanix.common.ui.note;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.common.R;

public class NoteTopView_ViewBinding implements Unbinder {
  private NoteTopView target;

  private View postClickView;

  private View downClickView;

  @UiThread
  public NoteTopView_ViewBinding(NoteTopView target) {
    this(target, target);
  }

  @UiThread
  public NoteTopView_ViewBinding(final NoteTopView target, View source) {
    this.target = target;

    View view;
    // tvSaveTime has no click handler, so it needs only a lookup and cast, and no click-view field
    // is kept for it.
    target.tvSaveTime = Utils.findRequiredViewAsType(source, R.id.tv_save_time, "field 'tvSaveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    postClickView = view;
    // Both listeners call the same onClick, which tells them apart by id. Each listener holds the
    // captured target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onClick'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    downClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteTopView target = this.target;
    // A repeated unbind throws, so NoteTopView nulls its unbinder after calling this and binds
    // afresh on reattach.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaveTime = null;
    target.tvPost = null;
    target.tvDown = null;

    postClickView.setOnClickListener(null);
    postClickView = null;
    downClickView.setOnClickListener(null);
    downClickView = null;
  }
}
