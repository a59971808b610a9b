/*
 * Connects EventDetailSubscribedFragment to an inflated layout. The constructor looks up each
 * required view by id, checks its type and stores it in the matching field of the target. It then
 * puts a debouncing click listener on the join button that forwards to target.onClick. unbind
 * undoes all of this: it clears the target, nulls every bound field and removes the listener.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class EventDetailSubscribedFragment_ViewBinding implements Unbinder {
  private EventDetailSubscribedFragment target;

  /**
   * Kept so that unbind can remove the click listener after tv_join has been set to null on the
   * fragment.
   */
  private View view7f0909de;

  @UiThread
  public EventDetailSubscribedFragment_ViewBinding(final EventDetailSubscribedFragment target,
      View source) {
    this.target = target;

    View view;
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBar.class);
    target.tv_event_title = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tv_event_title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.collapsing_topbar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_topbar_layout, "field 'collapsing_topbar_layout'", QMUICollapsingTopBarLayout.class);
    // The lookup fails if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tv_join' and method 'onClick'");
    target.tv_join = Utils.castView(view, R.id.tv_join, "field 'tv_join'", TextView.class);
    view7f0909de = view;
    // DebouncingOnClickListener passes a tap on to doClick only when it is not a rapid repeat,
    // which limits duplicate dialogs or join requests.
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
    EventDetailSubscribedFragment target = this.target;
    // Clearing this.target first makes a second unbind throw instead of quietly touching fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.tv_event_title = null;
    target.mRecyclerView = null;
    target.iv_cover = null;
    target.collapsing_topbar_layout = null;
    target.tv_join = null;

    view7f0909de.setOnClickListener(null);
    view7f0909de = null;
  }
}
