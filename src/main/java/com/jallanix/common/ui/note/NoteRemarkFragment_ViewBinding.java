/*
 * Binds the remark fragment's views with Butter Knife. The constructor looks up each of the four
 * views in the inflated source by id, casts it to the field's type and assigns it to the fragment.
 * It fails if a view is missing or has another type. unbind nulls those fields and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.jallanix.common.ui.note;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class NoteRemarkFragment_ViewBinding implements Unbinder {
  private NoteRemarkFragment target;

  @UiThread
  public NoteRemarkFragment_ViewBinding(NoteRemarkFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.editNoteRemark = Utils.findRequiredViewAsType(source, R.id.edit_note_remark, "field 'editNoteRemark'", EditText.class);
    target.tvRemarkNum = Utils.findRequiredViewAsType(source, R.id.tv_remark_num, "field 'tvRemarkNum'", TextView.class);
    target.tvRemarkSave = Utils.findRequiredViewAsType(source, R.id.tv_remark_save, "field 'tvRemarkSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteRemarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.editNoteRemark = null;
    target.tvRemarkNum = null;
    target.tvRemarkSave = null;
  }
}
