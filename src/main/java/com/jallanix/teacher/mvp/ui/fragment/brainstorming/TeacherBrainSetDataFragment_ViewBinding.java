/*
 * Binds the brainstorming setup fragment's views and click handling. The constructor looks up
 * nineteen views by id, assigns them to the fragment's fields, and hooks seven of them to the
 * fragment's single onClick method. Those seven views are also kept in this object, so unbind can
 * detach their listeners after clearing the fragment's fields. The constructor must run before the
 * fragment uses any bound field, and unbind may run only once.
 */
package com.jallanix.teacher.mvp.ui.fragment.brainstorming;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

/**
 * ButterKnife binding; the ids listed here must exist in the layout with matching view types or
 * construction throws.
 */
public class TeacherBrainSetDataFragment_ViewBinding implements Unbinder {
  private TeacherBrainSetDataFragment target;

  /**
   * These are the views that carry click listeners. They are kept apart from the fragment's fields
   * because unbind nulls those fields before it removes the listeners.
   */
  private View ivThemeImageView;

  private View ivRemoveImageView;

  private View ivGroupReduceView;

  private View ivGroupAddView;

  private View ivCampReduceView;

  private View ivCampAddView;

  private View tvSaveThemeView;

  @UiThread
  public TeacherBrainSetDataFragment_ViewBinding(final TeacherBrainSetDataFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is first found as a plain View, then cast for the
    // field, so the same object receives the listener and is stored.
    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.windowLayout = Utils.findRequiredViewAsType(source, R.id.windowLayout, "field 'windowLayout'", QMUIWindowInsetLayout.class);
    // The description names both the field and the click method, so the error thrown for a missing
    // id mentions both uses.
    view = Utils.findRequiredView(source, R.id.iv_remove_image, "field 'ivRemoveImage' and method 'onClick'");
    target.ivRemoveImage = Utils.castView(view, R.id.iv_remove_image, "field 'ivRemoveImage'", ImageView.class);
    ivRemoveImageView = view;
    // Every listener forwards to the same target.onClick with the clicked view, so onClick has to
    // tell the seven sources apart from the view it receives. ButterKnife's debouncing base class
    // may drop a tap that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_theme_image, "field 'ivThemeImage' and method 'onClick'");
    target.ivThemeImage = Utils.castView(view, R.id.iv_theme_image, "field 'ivThemeImage'", ImageView.class);
    ivThemeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_group_reduce, "field 'ivGroupReduce' and method 'onClick'");
    target.ivGroupReduce = Utils.castView(view, R.id.iv_group_reduce, "field 'ivGroupReduce'", ImageView.class);
    ivGroupReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_group_add, "field 'ivGroupAdd' and method 'onClick'");
    target.ivGroupAdd = Utils.castView(view, R.id.iv_group_add, "field 'ivGroupAdd'", ImageView.class);
    ivGroupAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camp_reduce, "field 'ivCampReduce' and method 'onClick'");
    target.ivCampReduce = Utils.castView(view, R.id.iv_camp_reduce, "field 'ivCampReduce'", ImageView.class);
    ivCampReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camp_add, "field 'ivCampAdd' and method 'onClick'");
    target.ivCampAdd = Utils.castView(view, R.id.iv_camp_add, "field 'ivCampAdd'", ImageView.class);
    ivCampAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two are bound as TextView, so the fragment's fields must accept that type; only
    // editThemeName has to be an EditText.
    target.editGroupNum = Utils.findRequiredViewAsType(source, R.id.edit_group_num, "field 'editGroupNum'", TextView.class);
    target.editCampNum = Utils.findRequiredViewAsType(source, R.id.edit_camp_num, "field 'editCampNum'", TextView.class);
    target.editThemeName = Utils.findRequiredViewAsType(source, R.id.edit_theme_name, "field 'editThemeName'", EditText.class);
    target.mRecyCamp = Utils.findRequiredViewAsType(source, R.id.recy_camp, "field 'mRecyCamp'", RecyclerView.class);
    target.llBrainGroup = Utils.findRequiredViewAsType(source, R.id.ll_brain_group, "field 'llBrainGroup'", LinearLayout.class);
    target.llBrainCamp = Utils.findRequiredViewAsType(source, R.id.ll_brain_camp, "field 'llBrainCamp'", LinearLayout.class);
    target.llDataTip = Utils.findRequiredViewAsType(source, R.id.ll_data_tip, "field 'llDataTip'", LinearLayout.class);
    target.llTipView = Utils.findRequiredViewAsType(source, R.id.ll_tip_view, "field 'llTipView'", LinearLayout.class);
    target.mRecyShowInfo = Utils.findRequiredViewAsType(source, R.id.recy_show_info, "field 'mRecyShowInfo'", RecyclerView.class);
    target.tvNoGroupInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_group_info, "field 'tvNoGroupInfo'", TextView.class);
    // The save button is wired the same way as the image buttons: it is stored for unbind and
    // forwards to the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_save_theme, "field 'tvSaveTheme' and method 'onClick'");
    target.tvSaveTheme = Utils.castView(view, R.id.tv_save_theme, "field 'tvSaveTheme'", TextView.class);
    tvSaveThemeView = view;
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
    TeacherBrainSetDataFragment target = this.target;
    // A second call throws here, before any listener is touched, because target was cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first, so it drops its view references; the stored views
    // below still hold their listeners until the next block.
    target.mTopBar = null;
    target.windowLayout = null;
    target.ivRemoveImage = null;
    target.ivThemeImage = null;
    target.ivGroupReduce = null;
    target.ivGroupAdd = null;
    target.ivCampReduce = null;
    target.ivCampAdd = null;
    target.editGroupNum = null;
    target.editCampNum = null;
    target.editThemeName = null;
    target.mRecyCamp = null;
    target.llBrainGroup = null;
    target.llBrainCamp = null;
    target.llDataTip = null;
    target.llTipView = null;
    target.mRecyShowInfo = null;
    target.tvNoGroupInfo = null;
    target.tvSaveTheme = null;

    // Removing each listener breaks the link from the view back to the fragment, which each
    // anonymous listener holds; the stored view is then released.
    ivThemeImageView.setOnClickListener(null);
    ivThemeImageView = null;
    ivRemoveImageView.setOnClickListener(null);
    ivRemoveImageView = null;
    ivGroupReduceView.setOnClickListener(null);
    ivGroupReduceView = null;
    ivGroupAddView.setOnClickListener(null);
    ivGroupAddView = null;
    ivCampReduceView.setOnClickListener(null);
    ivCampReduceView = null;
    ivCampAddView.setOnClickListener(null);
    ivCampAddView = null;
    tvSaveThemeView.setOnClickListener(null);
    tvSaveThemeView = null;
  }
}
