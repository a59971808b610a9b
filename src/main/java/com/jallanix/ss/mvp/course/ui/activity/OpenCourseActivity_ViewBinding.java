/*
 * Wires an OpenCourseActivity to its layout. It finds the top bar, the tab pager and tabs, the
 * filter drawer with its category list and price radio buttons, and the reset, commit and tab-more
 * controls, and stores each one in the activity's fields. Clicks on those three controls all go to
 * the activity's single onClick. unbind reverses the wiring by clearing the fields and detaching
 * the listeners, and it may run only once per instance.
 */
package com.jallanix.ss.mvp.course.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class OpenCourseActivity_ViewBinding implements Unbinder {
  private OpenCourseActivity target;

  /**
   * The clickable views are kept here as well as in the activity, so that unbind can still detach
   * their listeners after it has nulled the activity's fields.
   */
  private View view7f090481;

  private View view7f090a65;

  private View view7f090958;

  @UiThread
  public OpenCourseActivity_ViewBinding(OpenCourseActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenCourseActivity_ViewBinding(final OpenCourseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the named
    // class; the quoted text only names the field in that error message.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_open_course, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_open_course, "field 'mTabLayout'", QMUITabSegment.class);
    // Found as a plain View first, so one reference can be cast into the field, stored for unbind
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_tab_more, "field 'mImageView' and method 'onClick'");
    target.mImageView = Utils.castView(view, R.id.iv_tab_more, "field 'mImageView'", ImageView.class);
    view7f090481 = view;
    // The debouncing wrapper passes the tapped view to the activity's shared onClick, which
    // receives that view to tell the tab-more, reset and commit controls apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.openCourseDrawer = Utils.findRequiredViewAsType(source, R.id.open_course_drawer, "field 'openCourseDrawer'", DrawerLayout.class);
    target.llDrawerContent = Utils.findRequiredViewAsType(source, R.id.ll_drawer_content_layout, "field 'llDrawerContent'", LinearLayout.class);
    target.rv_drawer_filter_categories = Utils.findRequiredViewAsType(source, R.id.rv_drawer_filter_categories, "field 'rv_drawer_filter_categories'", RecyclerView.class);
    target.rb_all = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rb_all'", RadioButton.class);
    target.rb_pay = Utils.findRequiredViewAsType(source, R.id.rb_pay, "field 'rb_pay'", RadioButton.class);
    target.rb_free = Utils.findRequiredViewAsType(source, R.id.rb_free, "field 'rb_free'", RadioButton.class);
    target.rg_drawer_filter_price = Utils.findRequiredViewAsType(source, R.id.rg_drawer_filter_price, "field 'rg_drawer_filter_price'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tv_reset' and method 'onClick'");
    target.tv_reset = Utils.castView(view, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    view7f090a65 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view7f090958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenCourseActivity target = this.target;
    // A second call fails here, because target is set to null just below, before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mImageView = null;
    target.openCourseDrawer = null;
    target.llDrawerContent = null;
    target.rv_drawer_filter_categories = null;
    target.rb_all = null;
    target.rb_pay = null;
    target.rb_free = null;
    target.rg_drawer_filter_price = null;
    target.tv_reset = null;
    target.tv_commit = null;

    // The listeners are removed through the fields stored here, since the activity's own
    // references were already nulled above.
    view7f090481.setOnClickListener(null);
    view7f090481 = null;
    view7f090a65.setOnClickListener(null);
    view7f090a65 = null;
    view7f090958.setOnClickListener(null);
    view7f090958 = null;
  }
}
