/*
 * Wires a TeacherMenuView to eight LinearLayout children found by resource id under a source view.
 * Each child is stored in the target's matching field, and clicks on all eight go to the target's
 * single onClick(View), which has to tell them apart by view id. The constructor looks up and
 * casts each child, then keeps a private reference to it so that unbind can later clear its
 * listener. unbind is the only teardown: it nulls the target's fields and detaches every listener.
 * It can run once per instance; a second call throws IllegalStateException.
 */
package com.jallanix.teacher.util;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;

public class TeacherMenuView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private TeacherMenuView target;

  /**
   * Each ...ClickView field holds the same view that was put in the target field, so unbind can
   * still remove the listener after the target fields have been cleared.
   */
  private View llBoardClickView;
  private View llInteractClickView;
  private View llBrainStormClickView;
  private View llQuizClickView;
  private View llGroupDiscussClickView;
  private View llShowTimeClickView;
  private View llShakeClickView;
  private View llBrowserClickView;

  @UiThread
  public TeacherMenuView_ViewBinding(TeacherMenuView target) {
    // The menu view itself is the root of the search, so all eight ids must be found inside its
    // own view hierarchy.
    this(target, target);
  }

  @UiThread
  public TeacherMenuView_ViewBinding(final TeacherMenuView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming field 'llBoard' if no view with this id exists,
    // so a layout missing any of the eight ids fails here instead of later with a null field.
    view = Utils.findRequiredView(source, R.id.ll_board, "field 'llBoard' and method 'onClick'");
    // castView fails if the found view is not a LinearLayout, and uses the description string in
    // the error message.
    target.llBoard = Utils.castView(view, R.id.ll_board, "field 'llBoard'", LinearLayout.class);
    llBoardClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every item
    // forwards to the same onClick, so the target has to dispatch on p0.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interact, "field 'llInteract' and method 'onClick'");
    target.llInteract = Utils.castView(view, R.id.ll_interact, "field 'llInteract'", LinearLayout.class);
    llInteractClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_storm, "field 'llBrainStorm' and method 'onClick'");
    target.llBrainStorm = Utils.castView(view, R.id.ll_storm, "field 'llBrainStorm'", LinearLayout.class);
    llBrainStormClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quiz, "field 'llQuiz' and method 'onClick'");
    target.llQuiz = Utils.castView(view, R.id.ll_quiz, "field 'llQuiz'", LinearLayout.class);
    llQuizClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discuss, "field 'llGroupDiscuss' and method 'onClick'");
    target.llGroupDiscuss = Utils.castView(view, R.id.ll_discuss, "field 'llGroupDiscuss'", LinearLayout.class);
    llGroupDiscussClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show, "field 'llShowTime' and method 'onClick'");
    target.llShowTime = Utils.castView(view, R.id.ll_show, "field 'llShowTime'", LinearLayout.class);
    llShowTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shake, "field 'llShake' and method 'onClick'");
    target.llShake = Utils.castView(view, R.id.ll_shake, "field 'llShake'", LinearLayout.class);
    llShakeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The find, cast, save and listen steps repeat for each id, so adding an item also needs a
    // saved-view field and matching clears in unbind.
    view = Utils.findRequiredView(source, R.id.ll_browser, "field 'llBrowser' and method 'onClick'");
    target.llBrowser = Utils.castView(view, R.id.ll_browser, "field 'llBrowser'", LinearLayout.class);
    llBrowserClickView = view;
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
    // target is read into a local before the field is nulled, so the clearing below works on the
    // old value while any later call sees null and throws.
    TeacherMenuView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the menu view no longer holds its children, and any later use of
    // these fields on it sees null.
    target.llBoard = null;
    target.llInteract = null;
    target.llBrainStorm = null;
    target.llQuiz = null;
    target.llGroupDiscuss = null;
    target.llShowTime = null;
    target.llShake = null;
    target.llBrowser = null;

    // Listeners are removed through the saved views rather than the target fields, which are
    // already null at this point.
    llBoardClickView.setOnClickListener(null);
    llBoardClickView = null;
    llInteractClickView.setOnClickListener(null);
    llInteractClickView = null;
    llBrainStormClickView.setOnClickListener(null);
    llBrainStormClickView = null;
    llQuizClickView.setOnClickListener(null);
    llQuizClickView = null;
    llGroupDiscussClickView.setOnClickListener(null);
    llGroupDiscussClickView = null;
    llShowTimeClickView.setOnClickListener(null);
    llShowTimeClickView = null;
    llShakeClickView.setOnClickListener(null);
    llShakeClickView = null;
    llBrowserClickView.setOnClickListener(null);
    llBrowserClickView = null;
  }
}
