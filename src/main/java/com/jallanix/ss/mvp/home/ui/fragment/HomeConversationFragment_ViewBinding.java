/*
 * Binds a home conversation fragment to its inflated layout, in the Butter Knife style. The
 * constructor looks up each required view in the source hierarchy by resource id, casts it, and
 * stores it in the fragment's fields. It also gives sixteen of those views a debouncing click
 * listener that forwards to the fragment's onViewClicked. unbind reverses all of this exactly
 * once: it nulls the fragment's view fields and detaches the listeners through views kept in this
 * object. The constructor must run before unbind, and a second unbind call throws.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.solbeza.tim.widget.ClassViewPager;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

/**
 * Implements Unbinder so the fragment can release every binding made here through a single unbind
 * call.
 */
public class HomeConversationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null here as its already-cleared guard.
   */
  private HomeConversationFragment target;

  /**
   * This and the other fifteen *ClickView fields hold the views that received listeners, kept here
   * so unbind can still reach them after the fragment's own fields are nulled.
   */
  private View scanClickView;

  private View scenesClickView;

  private View appointmentClickView;

  private View invitationCodeClickView;

  private View ivScanClickView;

  private View ivScene2ClickView;

  private View ivAppointmentClickView;

  private View ivInvitationCodeClickView;

  private View ivHomeMoreOpen2ClickView;

  private View ivHomeLinkman2ClickView;

  private View ivHomeMoreOpen1ClickView;

  private View ivHomeLinkman1ClickView;

  private View myCourseClickView;

  private View myCircleClickView;

  private View liveClickView;

  private View halfDayClickView;

  /**
   * Any id missing from source makes findRequiredView throw, with the quoted description naming
   * the field in the message, so the layout must contain all of these ids.
   */
  @UiThread
  public HomeConversationFragment_ViewBinding(HomeConversationFragment target, View source) {
    this.target = target;

    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", FrameLayout.class);
    target.qmuiWindowInsetLayout = Utils.findRequiredViewAsType(source, R.id.qmui_win, "field 'qmuiWindowInsetLayout'", QMUIWindowInsetLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mCollapsingTopBarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_topbar_layout, "field 'mCollapsingTopBarLayout'", QMUICollapsingTopBarLayout.class);
    // Stored as a plain View with no cast, so any view type with this id is accepted; the same
    // holds for the two bgToolbar views further down.
    target.toolbarClose = Utils.findRequiredView(source, R.id.include_toolbar_close, "field 'toolbarClose'");
    // One local is reused for every view that gets both a field and a listener, so each block must
    // assign it before using it.
    View view;
    // The description names both the field and onViewClicked because this view serves both; a
    // lookup failure reports both uses.
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws if the layout declares
    // another type under this id.
    target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    // Saved before the listener is attached so unbind can later clear that listener.
    scanClickView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous class captures the constructor's target parameter, not the field, so it
        // keeps reaching the fragment even after unbind nulls this.target; detaching the listener
        // is what breaks that link.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scenes, "field 'llScenes' and method 'onViewClicked'");
    target.llScenes = Utils.castView(view, R.id.ll_scenes, "field 'llScenes'", LinearLayout.class);
    scenesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_appointment, "field 'llAppointment' and method 'onViewClicked'");
    target.llAppointment = Utils.castView(view, R.id.ll_appointment, "field 'llAppointment'", LinearLayout.class);
    appointmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invitation_code, "field 'llInvitationCode' and method 'onViewClicked'");
    target.llInvitationCode = Utils.castView(view, R.id.ll_invitation_code, "field 'llInvitationCode'", LinearLayout.class);
    invitationCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ivScene1 is only bound, with no listener, while the sibling ivScene2 below is both bound and
    // made clickable.
    target.ivScene1 = Utils.findRequiredViewAsType(source, R.id.iv_scene1, "field 'ivScene1'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.iv_scene2, "field 'ivScene2' and method 'onViewClicked'");
    // Cast to LottieAnimationView, so the iv_scene2 element in the layout must be of that type or
    // a subclass.
    target.ivScene2 = Utils.castView(view, R.id.iv_scene2, "field 'ivScene2'", LottieAnimationView.class);
    ivScene2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appointment, "field 'ivAppointment' and method 'onViewClicked'");
    target.ivAppointment = Utils.castView(view, R.id.iv_appointment, "field 'ivAppointment'", ImageView.class);
    ivAppointmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invitation_code, "field 'ivInvitationCode' and method 'onViewClicked'");
    target.ivInvitationCode = Utils.castView(view, R.id.iv_invitation_code, "field 'ivInvitationCode'", ImageView.class);
    ivInvitationCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_more_open2, "field 'ivHomeMoreOpen2' and method 'onViewClicked'");
    // Each of the more/linkman pairs is wired identically, so onViewClicked must tell the 1 and 2
    // variants apart by the clicked view's id.
    target.ivHomeMoreOpen2 = Utils.castView(view, R.id.iv_home_more_open2, "field 'ivHomeMoreOpen2'", ImageView.class);
    ivHomeMoreOpen2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_linkman2, "field 'ivHomeLinkman2' and method 'onViewClicked'");
    target.ivHomeLinkman2 = Utils.castView(view, R.id.iv_home_linkman2, "field 'ivHomeLinkman2'", ImageView.class);
    ivHomeLinkman2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The pointer images are bound for display only and get no listener.
    target.ivPointer2 = Utils.findRequiredViewAsType(source, R.id.iv_pointer2, "field 'ivPointer2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_more_open1, "field 'ivHomeMoreOpen1' and method 'onViewClicked'");
    target.ivHomeMoreOpen1 = Utils.castView(view, R.id.iv_home_more_open1, "field 'ivHomeMoreOpen1'", ImageView.class);
    ivHomeMoreOpen1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_linkman1, "field 'ivHomeLinkman1' and method 'onViewClicked'");
    target.ivHomeLinkman1 = Utils.castView(view, R.id.iv_home_linkman1, "field 'ivHomeLinkman1'", ImageView.class);
    ivHomeLinkman1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivPointer1 = Utils.findRequiredViewAsType(source, R.id.iv_pointer1, "field 'ivPointer1'", ImageView.class);
    // This and the following menu containers are looked up and cast, but given no click handling.
    target.llHomeConversation = Utils.findRequiredViewAsType(source, R.id.ll_home_conversation, "field 'llHomeConversation'", LinearLayout.class);
    target.bgToolbarClose = Utils.findRequiredView(source, R.id.bg_toolbar_close, "field 'bgToolbarClose'");
    target.bgToolbarOpen = Utils.findRequiredView(source, R.id.bg_toolbar_open, "field 'bgToolbarOpen'");
    target.llHomeMenuList = Utils.findRequiredViewAsType(source, R.id.ll_home_menu_list, "field 'llHomeMenuList'", LinearLayout.class);
    target.llHomeOpenMenu = Utils.findRequiredViewAsType(source, R.id.ll_home_open_menu, "field 'llHomeOpenMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_course, "field 'llMyCourse' and method 'onViewClicked'");
    target.llMyCourse = Utils.castView(view, R.id.ll_my_course, "field 'llMyCourse'", LinearLayout.class);
    myCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_circle, "field 'llMyCircle' and method 'onViewClicked'");
    target.llMyCircle = Utils.castView(view, R.id.ll_my_circle, "field 'llMyCircle'", LinearLayout.class);
    myCircleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The description and field use ll_live exactly as the fragment declares it, which differs
    // from the camel case of its neighbours.
    view = Utils.findRequiredView(source, R.id.ll_live, "field 'll_live' and method 'onViewClicked'");
    target.ll_live = Utils.castView(view, R.id.ll_live, "field 'll_live'", LinearLayout.class);
    liveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last of the sixteen clickable views; every one of them forwards to the same handler.
    view = Utils.findRequiredView(source, R.id.ll_half_day, "field 'llHalfDay' and method 'onViewClicked'");
    target.llHalfDay = Utils.castView(view, R.id.ll_half_day, "field 'llHalfDay'", LinearLayout.class);
    halfDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    // Final lookup; a failure at any earlier step leaves later fields unset and no listener on
    // later views, because the exception ends the constructor.
    target.liveBanner = Utils.findRequiredViewAsType(source, R.id.live_banner, "field 'liveBanner'", ClassViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeConversationFragment target = this.target;
    // A second call, or any call after a failed clear, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulling every bound field keeps the fragment from holding its old view hierarchy after the
    // views are torn down; each field the constructor set is cleared here.
    target.conversationLayout = null;
    target.qmuiWindowInsetLayout = null;
    target.appBarLayout = null;
    target.topbar = null;
    target.mCollapsingTopBarLayout = null;
    target.toolbarClose = null;
    target.llScan = null;
    target.llScenes = null;
    target.llAppointment = null;
    target.llInvitationCode = null;
    target.ivScan = null;
    target.ivScene1 = null;
    target.ivScene2 = null;
    target.ivAppointment = null;
    target.ivInvitationCode = null;
    target.ivHomeMoreOpen2 = null;
    target.ivHomeLinkman2 = null;
    target.ivPointer2 = null;
    target.ivHomeMoreOpen1 = null;
    target.ivHomeLinkman1 = null;
    target.ivPointer1 = null;
    target.llHomeConversation = null;
    target.bgToolbarClose = null;
    target.bgToolbarOpen = null;
    target.llHomeMenuList = null;
    target.llHomeOpenMenu = null;
    target.llMyCourse = null;
    target.llMyCircle = null;
    target.ll_live = null;
    target.llHalfDay = null;
    target.tvPoint = null;
    target.liveBanner = null;

    // Listeners are removed through the saved views because the fragment's fields were just
    // nulled; each removal drops the anonymous listener that still captures the fragment.
    scanClickView.setOnClickListener(null);
    scanClickView = null;
    scenesClickView.setOnClickListener(null);
    scenesClickView = null;
    appointmentClickView.setOnClickListener(null);
    appointmentClickView = null;
    invitationCodeClickView.setOnClickListener(null);
    invitationCodeClickView = null;
    ivScanClickView.setOnClickListener(null);
    ivScanClickView = null;
    ivScene2ClickView.setOnClickListener(null);
    ivScene2ClickView = null;
    ivAppointmentClickView.setOnClickListener(null);
    ivAppointmentClickView = null;
    ivInvitationCodeClickView.setOnClickListener(null);
    ivInvitationCodeClickView = null;
    ivHomeMoreOpen2ClickView.setOnClickListener(null);
    ivHomeMoreOpen2ClickView = null;
    ivHomeLinkman2ClickView.setOnClickListener(null);
    ivHomeLinkman2ClickView = null;
    ivHomeMoreOpen1ClickView.setOnClickListener(null);
    ivHomeMoreOpen1ClickView = null;
    ivHomeLinkman1ClickView.setOnClickListener(null);
    ivHomeLinkman1ClickView = null;
    myCourseClickView.setOnClickListener(null);
    myCourseClickView = null;
    myCircleClickView.setOnClickListener(null);
    myCircleClickView = null;
    liveClickView.setOnClickListener(null);
    liveClickView = null;
    halfDayClickView.setOnClickListener(null);
    // After this the binding holds no view or fragment references, and only a new instance can
    // bind again.
    halfDayClickView = null;
  }
}
