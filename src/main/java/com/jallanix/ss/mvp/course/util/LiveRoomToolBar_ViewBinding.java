/*
 * Binding class that ButterKnife.bind loads for LiveRoomToolBar by its name. The constructor looks
 * up each required view in the source, casts it into the toolbar's field and gives the three
 * tappable views a debouncing listener that forwards to the toolbar's onClick. It keeps those
 * three views so that unbind can strip their listeners and null every field. A binding can be
 * cleared only once.
 */
package com.jallanix.ss.mvp.course.util;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.ss.R;

public class LiveRoomToolBar_ViewBinding implements Unbinder {
  private LiveRoomToolBar target;

  private View returnDataClickable;
  private View broadClickable;
  private View takeDownClickable;

  @UiThread
  public LiveRoomToolBar_ViewBinding(LiveRoomToolBar target) {
    // Uses the toolbar itself as the root in which the views are searched.
    this(target, target);
  }

  @UiThread
  public LiveRoomToolBar_ViewBinding(final LiveRoomToolBar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and puts the description text in its
    // message.
    view = Utils.findRequiredView(source, R.id.tv_return_data, "field 'tv_return_data' and method 'onClick'");
    target.tv_return_data = Utils.castView(view, R.id.tv_return_data, "field 'tv_return_data'", TextView.class);
    returnDataClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_broad, "field 'tv_broad' and method 'onClick'");
    target.tv_broad = Utils.castView(view, R.id.tv_broad, "field 'tv_broad'", TextView.class);
    broadClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_down, "field 'tv_take_down' and method 'onClick'");
    target.tv_take_down = Utils.castView(view, R.id.tv_take_down, "field 'tv_take_down'", TextView.class);
    takeDownClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.courseware_title = Utils.findRequiredViewAsType(source, R.id.courseware_title, "field 'courseware_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomToolBar target = this.target;
    // A second unbind throws here, which is why the toolbar sets its Unbinder to null after
    // calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_return_data = null;
    target.tv_broad = null;
    target.tv_take_down = null;
    target.courseware_title = null;

    // Removing the listeners drops the anonymous classes' references to the toolbar.
    returnDataClickable.setOnClickListener(null);
    returnDataClickable = null;
    broadClickable.setOnClickListener(null);
    broadClickable = null;
    takeDownClickable.setOnClickListener(null);
    takeDownClickable = null;
  }
}
