/*
 * Connects the board fragment to its layout. It finds fifteen views by id and assigns them to the
 * fragment's fields. Five of those views also get a debounced click listener that forwards to the
 * fragment's single onClick, so that method must tell the sources apart by view id. The
 * constructor and unbind() share state: the five clicked views are kept in private fields so
 * unbind() can detach their listeners after clearing the fragment fields.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TeacherBoardFragment_ViewBinding implements Unbinder {
  private TeacherBoardFragment target;

  /**
   * Each *ClickView field holds the raw view whose listener was set, separately from the typed
   * field on the fragment. This lets unbind() remove the listener even after the fragment field
   * has been set to null.
   */
  private View imgNoteBoardClickView;

  private View tvScreeningClickView;

  private View tvSubstitutionClickView;

  private View tvRemoveallClickView;

  private View linerSubstitutionClickView;

  @UiThread
  public TeacherBoardFragment_ViewBinding(final TeacherBoardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. A layout change that drops or retypes any of these ids therefore fails when the
    // view is created.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.tv_click_member = Utils.findRequiredViewAsType(source, R.id.tv_click_member, "field 'tv_click_member'", TextView.class);
    // Views that need a click handler are found first as plain Views, then cast. The same View
    // object can then be both assigned to the field and given a listener.
    view = Utils.findRequiredView(source, R.id.img_note_board, "field 'img_note_board' and method 'onClick'");
    target.img_note_board = Utils.castView(view, R.id.img_note_board, "field 'img_note_board'", ImageView.class);
    imgNoteBoardClickView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // reaches onClick once. The anonymous listener captures target, which is why unbind() must
    // detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.board_click_frame = Utils.findRequiredViewAsType(source, R.id.board_click_frame, "field 'board_click_frame'", FrameLayout.class);
    target.recy_member = Utils.findRequiredViewAsType(source, R.id.recy_member, "field 'recy_member'", RecyclerView.class);
    target.recy_board_add = Utils.findRequiredViewAsType(source, R.id.recy_board_add, "field 'recy_board_add'", RecyclerView.class);
    // Same find, cast, remember, listen sequence as img_note_board. All five clickable views share
    // the one onClick entry point.
    view = Utils.findRequiredView(source, R.id.tv_screening, "field 'tv_screening' and method 'onClick'");
    target.tv_screening = Utils.castView(view, R.id.tv_screening, "field 'tv_screening'", TextView.class);
    tvScreeningClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.board_screeing_frame = Utils.findRequiredViewAsType(source, R.id.board_screeing_frame, "field 'board_screeing_frame'", FrameLayout.class);
    target.recy_screening = Utils.findRequiredViewAsType(source, R.id.recy_screening, "field 'recy_screening'", RecyclerView.class);
    // tv_substitution and liner_substitution both forward to onClick. The fragment sees two
    // distinct view ids for what may be one action.
    view = Utils.findRequiredView(source, R.id.tv_substitution, "field 'tv_substitution' and method 'onClick'");
    target.tv_substitution = Utils.castView(view, R.id.tv_substitution, "field 'tv_substitution'", TextView.class);
    tvSubstitutionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_removeall, "field 'tv_removeall' and method 'onClick'");
    target.tv_removeall = Utils.castView(view, R.id.tv_removeall, "field 'tv_removeall'", TextView.class);
    tvRemoveallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relative_board = Utils.findRequiredViewAsType(source, R.id.relative_board, "field 'relative_board'", RelativeLayout.class);
    // The field name differs from the layout id (board_template_parent_layout). Renaming either
    // side must keep this mapping in step.
    target.templateParentLayout = Utils.findRequiredViewAsType(source, R.id.board_template_parent_layout, "field 'templateParentLayout'", LinearLayout.class);
    target.mRecyTemplate = Utils.findRequiredViewAsType(source, R.id.recy_template, "field 'mRecyTemplate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.liner_substitution, "field 'liner_substitution' and method 'onClick'");
    target.liner_substitution = Utils.castView(view, R.id.liner_substitution, "field 'liner_substitution'", LinearLayout.class);
    linerSubstitutionClickView = view;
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
    TeacherBoardFragment target = this.target;
    // Calling unbind() twice throws. Clearing this.target first is what makes the second call
    // detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the fragment holds no view
    // references after unbinding. A new binding must add its field to both lists.
    target.topbar = null;
    target.tv_click_member = null;
    target.img_note_board = null;
    target.board_click_frame = null;
    target.recy_member = null;
    target.recy_board_add = null;
    target.tv_screening = null;
    target.board_screeing_frame = null;
    target.recy_screening = null;
    target.tv_substitution = null;
    target.tv_removeall = null;
    target.relative_board = null;
    target.templateParentLayout = null;
    target.mRecyTemplate = null;
    target.liner_substitution = null;

    // Listeners are removed after the fields are cleared. The views may outlive this binding, and
    // their listeners would otherwise still reference the fragment.
    imgNoteBoardClickView.setOnClickListener(null);
    imgNoteBoardClickView = null;
    tvScreeningClickView.setOnClickListener(null);
    tvScreeningClickView = null;
    tvSubstitutionClickView.setOnClickListener(null);
    tvSubstitutionClickView = null;
    tvRemoveallClickView.setOnClickListener(null);
    tvRemoveallClickView = null;
    linerSubstitutionClickView.setOnClickListener(null);
    linerSubstitutionClickView = null;
  }
}
