/*
 * Binds the controls of a NoteSettingView's layout to its fields and sends their taps to one
 * handler. The two-argument constructor finds each required id under a root view, casts it to the
 * declared type and stores it on the target. For every control except llMore, it also keeps the
 * view in a private field and installs a debouncing listener that calls target.onClick. unbind
 * reverses this: it nulls the target's bound fields, removes every installed listener and clears
 * its own references. An instance binds once in its constructor, may be unbound once, and cannot
 * bind again.
 */
package com.jallanix.common.ui.note;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.common.R;

public class NoteSettingView_ViewBinding implements Unbinder {
  /**
   * The view being bound; the constructor sets it and unbind nulls it first, which is how a
   * repeated unbind is detected.
   */
  private NoteSettingView target;

  /**
   * Each ...ClickView field keeps a view that received a click listener so unbind can detach it
   * later. There are twenty-three, one per bound control except llMore.
   */
  private View foldClickView;

  private View cursorClickView;

  private View brushClickView;

  private View llBrushClickView;

  private View cvBrush292A2DClickView;

  private View cvBrushFF3F3FClickView;

  private View cvBrush2430B2ClickView;

  private View cvBrushF9BA00ClickView;

  private View eraserClickView;

  private View llEraserClickView;

  private View cvSize1ClickView;

  private View cvSize2ClickView;

  private View cvSize3ClickView;

  private View saveClickView;

  private View addClickView;

  private View moreClickView;

  private View deviceClickView;

  private View correctClickView;

  private View templateClickView;

  private View remakeClickView;

  private View listClickView;

  private View downloadClickView;

  private View shareClickView;

  /**
   * Uses the target itself as the root to search, so every id must belong to the view or its
   * descendants.
   */
  @UiThread
  public NoteSettingView_ViewBinding(NoteSettingView target) {
    this(target, target);
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing under source, and castView
   * throws if the view has another type. The layout must therefore hold all twenty-four ids with
   * the declared types, or construction stops partway with the earlier fields and listeners
   * already set.
   */
  @UiThread
  public NoteSettingView_ViewBinding(final NoteSettingView target, View source) {
    this.target = target;

    // One local is reused: each lookup result goes to the target field and, for clickable
    // controls, to the matching click-view field before the listener is set.
    View view;
    // The description string is used only in the exception message, naming the field and method
    // that needed this id.
    view = Utils.findRequiredView(source, R.id.iv_fold, "field 'ivFold' and method 'onClick'");
    target.ivFold = Utils.castView(view, R.id.iv_fold, "field 'ivFold'", ImageView.class);
    foldClickView = view;
    // Every listener forwards to the same target.onClick, so NoteSettingView has to tell controls
    // apart by v.getId(). The debouncing base class ignores a click that arrives before the
    // re-enable it posted to the main thread has run, so rapid repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the final constructor parameter captured by this listener, so the
        // listener keeps the view reachable until unbind removes it.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cursor, "field 'ivCursor' and method 'onClick'");
    target.ivCursor = Utils.castView(view, R.id.iv_cursor, "field 'ivCursor'", ImageView.class);
    cursorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_brush, "field 'ivBrush' and method 'onClick'");
    target.ivBrush = Utils.castView(view, R.id.iv_brush, "field 'ivBrush'", ImageView.class);
    brushClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llBrush and llEraser are LinearLayouts that take clicks themselves, alongside the ImageViews
    // ivBrush and ivEraser.
    view = Utils.findRequiredView(source, R.id.ll_brush, "field 'llBrush' and method 'onClick'");
    target.llBrush = Utils.castView(view, R.id.ll_brush, "field 'llBrush'", LinearLayout.class);
    llBrushClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four cvBrush fields and the three cvSize fields must be NoteBrushCircleView instances in
    // the layout; any other type there makes castView throw.
    view = Utils.findRequiredView(source, R.id.cv_brush_292A2D, "field 'cvBrush292A2D' and method 'onClick'");
    target.cvBrush292A2D = Utils.castView(view, R.id.cv_brush_292A2D, "field 'cvBrush292A2D'", NoteBrushCircleView.class);
    cvBrush292A2DClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_brush_FF3F3F, "field 'cvBrushFF3F3F' and method 'onClick'");
    target.cvBrushFF3F3F = Utils.castView(view, R.id.cv_brush_FF3F3F, "field 'cvBrushFF3F3F'", NoteBrushCircleView.class);
    cvBrushFF3F3FClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_brush_2430B2, "field 'cvBrush2430B2' and method 'onClick'");
    target.cvBrush2430B2 = Utils.castView(view, R.id.cv_brush_2430B2, "field 'cvBrush2430B2'", NoteBrushCircleView.class);
    cvBrush2430B2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_brush_F9BA00, "field 'cvBrushF9BA00' and method 'onClick'");
    target.cvBrushF9BA00 = Utils.castView(view, R.id.cv_brush_F9BA00, "field 'cvBrushF9BA00'", NoteBrushCircleView.class);
    cvBrushF9BA00ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eraser, "field 'ivEraser' and method 'onClick'");
    target.ivEraser = Utils.castView(view, R.id.iv_eraser, "field 'ivEraser'", ImageView.class);
    eraserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eraser, "field 'llEraser' and method 'onClick'");
    target.llEraser = Utils.castView(view, R.id.ll_eraser, "field 'llEraser'", LinearLayout.class);
    llEraserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_size_1, "field 'cvSize1' and method 'onClick'");
    target.cvSize1 = Utils.castView(view, R.id.cv_size_1, "field 'cvSize1'", NoteBrushCircleView.class);
    cvSize1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_size_2, "field 'cvSize2' and method 'onClick'");
    target.cvSize2 = Utils.castView(view, R.id.cv_size_2, "field 'cvSize2'", NoteBrushCircleView.class);
    cvSize2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_size_3, "field 'cvSize3' and method 'onClick'");
    target.cvSize3 = Utils.castView(view, R.id.cv_size_3, "field 'cvSize3'", NoteBrushCircleView.class);
    cvSize3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'ivSave' and method 'onClick'");
    target.ivSave = Utils.castView(view, R.id.iv_save, "field 'ivSave'", ImageView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llMore is bound without a click handler, so findRequiredViewAsType does the lookup and cast
    // in one call, and no click-view field or listener is kept for it.
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    // The TextView controls from here on share the single onClick entry point with the image and
    // layout controls above.
    view = Utils.findRequiredView(source, R.id.tv_device, "field 'tvDevice' and method 'onClick'");
    target.tvDevice = Utils.castView(view, R.id.tv_device, "field 'tvDevice'", TextView.class);
    deviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_correct, "field 'tvCorrect' and method 'onClick'");
    target.tvCorrect = Utils.castView(view, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
    correctClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_template, "field 'tvTemplate' and method 'onClick'");
    target.tvTemplate = Utils.castView(view, R.id.tv_template, "field 'tvTemplate'", TextView.class);
    templateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remake, "field 'tvRemake' and method 'onClick'");
    target.tvRemake = Utils.castView(view, R.id.tv_remake, "field 'tvRemake'", TextView.class);
    remakeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list, "field 'tvList' and method 'onClick'");
    target.tvList = Utils.castView(view, R.id.tv_list, "field 'tvList'", TextView.class);
    listClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    downloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper requires a subclass that overrides unbind to call this version. The method may run
   * at most once per binding instance.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the nulling below can still
    // reach the view.
    NoteSettingView target = this.target;
    // A second call finds the field already null and throws, so callers must track whether they
    // have already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as spent, even if a later step throws.
    this.target = null;

    // All twenty-four fields set by the constructor are nulled here, llMore included. The target's
    // code must not use them until a new binding fills them again.
    target.ivFold = null;
    target.ivCursor = null;
    target.ivBrush = null;
    target.llBrush = null;
    target.cvBrush292A2D = null;
    target.cvBrushFF3F3F = null;
    target.cvBrush2430B2 = null;
    target.cvBrushF9BA00 = null;
    target.ivEraser = null;
    target.llEraser = null;
    target.cvSize1 = null;
    target.cvSize2 = null;
    target.cvSize3 = null;
    target.ivSave = null;
    target.ivAdd = null;
    target.ivMore = null;
    target.llMore = null;
    target.tvDevice = null;
    target.tvCorrect = null;
    target.tvTemplate = null;
    target.tvRemake = null;
    target.tvList = null;
    target.tvDownload = null;
    target.tvShare = null;

    // Removing each listener breaks the link from the view to a listener that captured the target.
    // The twenty-three click views are then dropped from this object as well.
    foldClickView.setOnClickListener(null);
    foldClickView = null;
    cursorClickView.setOnClickListener(null);
    cursorClickView = null;
    brushClickView.setOnClickListener(null);
    brushClickView = null;
    llBrushClickView.setOnClickListener(null);
    llBrushClickView = null;
    cvBrush292A2DClickView.setOnClickListener(null);
    cvBrush292A2DClickView = null;
    cvBrushFF3F3FClickView.setOnClickListener(null);
    cvBrushFF3F3FClickView = null;
    cvBrush2430B2ClickView.setOnClickListener(null);
    cvBrush2430B2ClickView = null;
    cvBrushF9BA00ClickView.setOnClickListener(null);
    cvBrushF9BA00ClickView = null;
    eraserClickView.setOnClickListener(null);
    eraserClickView = null;
    llEraserClickView.setOnClickListener(null);
    llEraserClickView = null;
    cvSize1ClickView.setOnClickListener(null);
    cvSize1ClickView = null;
    cvSize2ClickView.setOnClickListener(null);
    cvSize2ClickView = null;
    cvSize3ClickView.setOnClickListener(null);
    cvSize3ClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    deviceClickView.setOnClickListener(null);
    deviceClickView = null;
    correctClickView.setOnClickListener(null);
    correctClickView = null;
    templateClickView.setOnClickListener(null);
    templateClickView = null;
    remakeClickView.setOnClickListener(null);
    remakeClickView = null;
    listClickView.setOnClickListener(null);
    listClickView = null;
    downloadClickView.setOnClickListener(null);
    downloadClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
