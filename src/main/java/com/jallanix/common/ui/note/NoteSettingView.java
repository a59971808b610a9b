/*
 * Runs a note toolbar that slides in and out and lets the user pick pen color, pen and eraser size
 * and cursor mode, and start actions such as save, add, history, template and download. Clicks
 * land in onClick, which updates the view's own state (selected color circle, selected size
 * circle, open panel, cursor flag, fold state) and forwards the result to a NoteSettingListener.
 * The brush, eraser and more panels act as a group, so opening one through its toggle hides the
 * other two. cursorClick, setDeviceListener and initColorAndSize call the listener directly, so
 * setNoteSettingListener must be called with a listener before they run.
 */
package com.jallanix.common.ui.note;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jallanix.common.R;
import com.jallanix.common.R2;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.utils.SingleClick;
import com.jallanix.common.utils.SizeUtils;

public class NoteSettingView extends FrameLayout {

    private View settingView;
    private Unbinder unbinder;
    @BindView(R2.id.tv_download)
    TextView tvDownload;
    @BindView(R2.id.tv_share)
    TextView tvShare;
    @BindView(R2.id.iv_fold)
    ImageView ivFold;
    @BindView(R2.id.iv_cursor)
    ImageView ivCursor;
    @BindView(R2.id.iv_brush)
    ImageView ivBrush;
    @BindView(R2.id.ll_brush)
    LinearLayout llBrush;
    @BindView(R2.id.iv_eraser)
    ImageView ivEraser;
    @BindView(R2.id.cv_size_1)
    NoteBrushCircleView cvSize1;
    @BindView(R2.id.ll_eraser)
    LinearLayout llEraser;
    @BindView(R2.id.iv_save)
    ImageView ivSave;
    @BindView(R2.id.iv_add)
    ImageView ivAdd;
    @BindView(R2.id.iv_more)
    ImageView ivMore;
    @BindView(R2.id.ll_more)
    LinearLayout llMore;
    @BindView(R2.id.tv_list)
    TextView tvList;
    @BindView(R2.id.tv_template)
    TextView tvTemplate;
    @BindView(R2.id.tv_remake)
    TextView tvRemake;
    @BindView(R2.id.cv_size_2)
    NoteBrushCircleView cvSize2;
    @BindView(R2.id.cv_size_3)
    NoteBrushCircleView cvSize3;
    @BindView(R2.id.cv_brush_292A2D)
    NoteBrushCircleView cvBrush292A2D;
    @BindView(R2.id.cv_brush_FF3F3F)
    NoteBrushCircleView cvBrushFF3F3F;
    @BindView(R2.id.cv_brush_2430B2)
    NoteBrushCircleView cvBrush2430B2;
    @BindView(R2.id.cv_brush_F9BA00)
    NoteBrushCircleView cvBrushF9BA00;
    @BindView(R2.id.tv_device)
    TextView tvDevice;
    @BindView(R2.id.tv_correct)
    TextView tvCorrect;

    /**
     * Drawable resource id of the current pen icon. setBrushDrawable maps it to a color, and
     * penClick and setBrushWidth reuse it for the brush icon.
     */
    private int brushDrawable;
    /**
     * Value last sent to onEraserSizeClick: 10, 16 or 22. It stays 0 until setBrushEraserSize
     * first runs.
     */
    private int brushEraserSize;
    /**
     * Offset returned by SizeUtils.dp2px(49). It is the folded translation and one end of the fold
     * animation.
     */
    private int translationY;
    /**
     * True while the toolbar is shifted down by translationY; the constructor applies that shift,
     * matching this initial value.
     */
    private boolean fold = true;
    private boolean cursor;

    private NoteSettingListener noteSettingListener;

    public NoteSettingView(@NonNull Context context) {
        this(context, null);
    }

    public NoteSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates with this view as parent and attaches the layout, so ButterKnife.bind(this) can
        // find the children right after.
        settingView = LayoutInflater.from(context).inflate(R.layout.fragment_note_setting_view, this, true);
        unbinder = ButterKnife.bind(this);
        // Runs before any listener is set, so it only selects the red circle and sets the icon
        // without reporting a color.
        setBrushDrawable(R.drawable.icon_note_brush_red_hover);
        // Marks the first size circle, while brushEraserSize stays 0 until setBrushEraserSize is
        // called.
        cvSize1.setSelected(true);
        // Each of the three panels gets its own drawable instance with the same fill and radius
        // 19.
        Drawable drawable = new CommonBackground.DrawableBuilder(context)
                .borderRadius(19)
                .solid("#E6EAF2")
                .build();
        Drawable background = new CommonBackground.Builder()
                .stateNormal(drawable)
                .build();
        llBrush.setBackground(background);
        Drawable drawable1 = new CommonBackground.DrawableBuilder(context)
                .borderRadius(19)
                .solid("#E6EAF2")
                .build();
        Drawable background1 = new CommonBackground.Builder()
                .stateNormal(drawable1)
                .build();
        llEraser.setBackground(background1);
        Drawable drawable2 = new CommonBackground.DrawableBuilder(context)
                .borderRadius(19)
                .solid("#E6EAF2")
                .build();
        Drawable background2 = new CommonBackground.Builder()
                .stateNormal(drawable2)
                .build();
        llMore.setBackground(background2);
        // Starts shifted down by the fold offset, which matches fold being true.
        translationY = SizeUtils.dp2px(49);
        setTranslationY(translationY);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinds after a detach has cleared the bindings. The null check avoids binding a second
        // time on the first attach, since the constructor has already bound the views.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Bound views are cleared on detach, so any method that touches them before the view is
        // attached again will throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick({R2.id.iv_fold, R2.id.iv_cursor, R2.id.iv_brush, R2.id.ll_brush, R2.id.cv_brush_292A2D, R2.id.cv_brush_FF3F3F, R2.id.cv_brush_2430B2, R2.id.cv_brush_F9BA00, R2.id.iv_eraser, R2.id.ll_eraser, R2.id.cv_size_1, R2.id.cv_size_2, R2.id.cv_size_3, R2.id.iv_save, R2.id.iv_add, R2.id.iv_more, R2.id.tv_device, R2.id.tv_correct, R2.id.tv_template, R2.id.tv_remake, R2.id.tv_list, R2.id.tv_download, R2.id.tv_share})
    public void onClick(View view) {
        // Dispatches by view id. Color circles set the matching pen drawable, and size circles
        // pass their own id to setBrushEraserSize, which maps the id to a size.
        int viewId = view.getId();
        if (viewId == R.id.iv_fold) {//折叠点击
            foldClick();
        } else if (viewId == R.id.iv_cursor) {//光标点击
            cursorClick();
        } else if (viewId == R.id.iv_brush) {//笔刷点击
            penClick();
        } else if (viewId == R.id.cv_brush_292A2D) {//黑色笔刷
            setBrushDrawable(R.drawable.icon_note_brush_black_hover);
        } else if (viewId == R.id.cv_brush_FF3F3F) {//红色笔刷
            setBrushDrawable(R.drawable.icon_note_brush_red_hover);
        } else if (viewId == R.id.cv_brush_2430B2) {//蓝色笔刷
            setBrushDrawable(R.drawable.icon_note_brush_blue_hover);
        } else if (viewId == R.id.cv_brush_F9BA00) {//黄色笔刷
            setBrushDrawable(R.drawable.icon_note_brush_yellow_hover);
        } else if (viewId == R.id.iv_eraser) {//橡皮点击
            eraserClick();
        } else if (viewId == R.id.cv_size_1) {
            setBrushEraserSize(R.id.cv_size_1);
        } else if (viewId == R.id.cv_size_2) {
            setBrushEraserSize(R.id.cv_size_2);
        } else if (viewId == R.id.cv_size_3) {
            setBrushEraserSize(R.id.cv_size_3);
        } else if (viewId == R.id.iv_save) {//保存
            saveClick();
        } else if (viewId == R.id.iv_add) {//创建新笔记
            addClick();
        } else if (viewId == R.id.iv_more) {//更多点击
            moreClick();
        } else if (viewId == R.id.tv_device) {//设备
            // Device clicks reach the listener only when SingleClick.isSingle() returns false.
            if (!SingleClick.isSingle()) {
                setDeviceListener();
            }
        } else if (viewId == R.id.tv_correct) {//矫正
        } else if (viewId == R.id.tv_template) {//模板
            templateClick();
        } else if (viewId == R.id.tv_remake) {//备注点击
            remarkNotes();
        } else if (viewId == R.id.tv_list) {//历史记录点击
            historyListClick();
        } else if (viewId == R.id.tv_download) {//下载点击
            downloadClick();
        } else if (viewId == R.id.tv_share) {//共享点击
        }

    }

    public void setDeviceListener(){
        noteSettingListener.onDeviceClick();
    }

    /**
     * Setting a listener at once resets the toolbar to red and the middle size, so each new
     * listener is told the current defaults.
     */
    public void setNoteSettingListener(NoteSettingListener noteSettingListener) {
        this.noteSettingListener = noteSettingListener;
        initColorAndSize();
    }

    private void initColorAndSize() {
        setBrushDrawable(R.drawable.icon_note_brush_red_hover);
        setBrushEraserSize(R.id.cv_size_2);
        // The listener receives three values in order: onPenColorClick with red from
        // setBrushDrawable, onEraserSizeClick(16) from setBrushEraserSize, then onPenSizeClick(6).
        // This last call has no null check.
        noteSettingListener.onPenSizeClick(6);
    }

    private void foldClick() {
        // While folded, animates from the offset to 0 and turns the fold icon to 180 degrees;
        // while unfolded, it does the reverse. The first click after construction moves
        // translationY to 0, rotates the icon to 180 and sets fold to false.
        int startY = fold ? translationY : 0;
        int stopY = fold ? 0 : translationY;
        int rotation = fold ? 180 : 0;
        fold = !fold;
        // translationY starts from an explicit value, while rotation has only a target and
        // animates from the icon's current angle. Both run together for 400 ms.
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(this, "translationY", startY, stopY);
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(ivFold, "rotation", rotation);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationYAnimator, rotationAnimator);
        animatorSet.setDuration(400);
        animatorSet.start();
    }

    private void cursorClick() {
        // Flips the flag first, so the icon and the value sent to onCursorClick both show the new
        // state.
        setCursor(!isCursor());
        if (isCursor()) {
            ivCursor.setImageResource(R.drawable.icon_note_cursor_hover);
        } else {
            ivCursor.setImageResource(R.drawable.icon_note_cursor_normal);
        }
        noteSettingListener.onCursorClick(isCursor());
    }


    /**
     * Toggles the brush panel. Opening it also closes the eraser and more panels, and closing
     * leaves them as they are. The icon reset below runs on every click, whether it opens or
     * closes the panel.
     */
    private void penClick() {
        if (llBrush.getVisibility() == GONE){
            llBrush.setVisibility(VISIBLE);
            llEraser.setVisibility(GONE);
            llMore.setVisibility(GONE);
        }else {
            llBrush.setVisibility(GONE);
        }
        ivBrush.setImageResource(brushDrawable);
        ivEraser.setImageResource(R.drawable.icon_note_eraser_normal);
        ivMore.setImageResource(R.drawable.icon_note_more_normal);

        // Each pen click resets the listener's pen size to 6, whatever size was set before.
        if (noteSettingListener != null) {
            noteSettingListener.onPenClick();
            noteSettingListener.onPenSizeClick(6);
        }
    }

    private void eraserClick() {
        // Same toggle rule as penClick, applied to the eraser panel. The eraser icon is
        // highlighted and the brush icon goes plain, and the eraser size is not sent again.
        if (llEraser.getVisibility() == GONE){
            llEraser.setVisibility(VISIBLE);
            llBrush.setVisibility(GONE);
            llMore.setVisibility(GONE);
        }else {
            llEraser.setVisibility(GONE);
        }
        ivBrush.setImageResource(R.drawable.icon_note_brush_normal);
        ivEraser.setImageResource(R.drawable.icon_note_eraser_hover);
        ivMore.setImageResource(R.drawable.icon_note_more_normal);
        if (noteSettingListener != null) {
            noteSettingListener.onEraserClick();
        }
    }

    /**
     * Only toggles the more panel and its icon; nothing is sent to the listener.
     */
    private void moreClick() {
        if (llMore.getVisibility() == GONE){
            llMore.setVisibility(VISIBLE);
            llBrush.setVisibility(GONE);
            llEraser.setVisibility(GONE);
            ivMore.setImageResource(R.drawable.icon_note_more_hover);
        }else {
            llMore.setVisibility(GONE);
            ivMore.setImageResource(R.drawable.icon_note_more_normal);
        }
    }


    private void saveClick() {
        if (noteSettingListener != null) {
            noteSettingListener.onNoteSaveClick();
        }
    }

    public void addClick() {
        if (noteSettingListener != null) {
            noteSettingListener.onNoteAddClick();
        }
    }

    private void remarkNotes() {
        if (noteSettingListener != null) {
            noteSettingListener.onNoteRemarkClick();
        }
    }

    private void historyListClick() {
        if (noteSettingListener != null) {
            noteSettingListener.onHistoryListClick();
        }
    }

    private void downloadClick() {
        if (noteSettingListener != null) {
            noteSettingListener.onDownloadClick();
        }
    }


    private void templateClick() {
        if (noteSettingListener != null) {
            noteSettingListener.onTemplateClick();
        }
    }


    public boolean isCursor() {
        return cursor;
    }

    public void setCursor(boolean cursor) {
        this.cursor = cursor;
    }

    public int getBrushDrawable() {
        return brushDrawable;
    }

    /**
     * Maps one of four drawable ids to a selected color circle and a color. Any other id keeps
     * Color.BLACK and changes no circle, but still sets the icon. For example, the red drawable
     * selects cvBrushFF3F3F and sends the color parsed from its hex string to onPenColorClick.
     */
    public void setBrushDrawable(int brushDrawable) {
        this.brushDrawable = brushDrawable;
        int penColor = Color.BLACK;
        if (brushDrawable == R.drawable.icon_note_brush_black_hover) {
            cvBrush292A2D.setSelected(true);
            cvBrush2430B2.setSelected(false);
            cvBrushFF3F3F.setSelected(false);
            cvBrushF9BA00.setSelected(false);
            penColor = Color.parseColor("#292A2D");
        } else if (brushDrawable == R.drawable.icon_note_brush_red_hover) {
            cvBrush292A2D.setSelected(false);
            cvBrush2430B2.setSelected(false);
            cvBrushFF3F3F.setSelected(true);
            cvBrushF9BA00.setSelected(false);
            penColor = Color.parseColor("#FF3F3F");
        } else if (brushDrawable == R.drawable.icon_note_brush_blue_hover) {
            cvBrush292A2D.setSelected(false);
            cvBrush2430B2.setSelected(true);
            cvBrushFF3F3F.setSelected(false);
            cvBrushF9BA00.setSelected(false);
            penColor = Color.parseColor("#2430B2");
        } else if (brushDrawable == R.drawable.icon_note_brush_yellow_hover) {
            cvBrush292A2D.setSelected(false);
            cvBrush2430B2.setSelected(false);
            cvBrushFF3F3F.setSelected(false);
            cvBrushF9BA00.setSelected(true);
            penColor = Color.parseColor("#F9BA00");
        }
        ivBrush.setImageResource(getBrushDrawable());
        if (noteSettingListener != null) {
            noteSettingListener.onPenColorClick(penColor);
        }
    }

    public int getBrushEraserSize() {
        return brushEraserSize;
    }

    /**
     * Takes a view id, not a size: cv_size_1 gives 10, cv_size_2 gives 16 and cv_size_3 gives 22.
     * An unknown id leaves the circles unchanged and still stores 10. The stored value is then
     * sent to onEraserSizeClick if a listener is set.
     */
    public void setBrushEraserSize(int brushEraserSize) {
        this.brushEraserSize = 10;
        if (brushEraserSize == R.id.cv_size_1) {
            cvSize1.setSelected(true);
            cvSize2.setSelected(false);
            cvSize3.setSelected(false);
        } else if (brushEraserSize == R.id.cv_size_2) {
            cvSize1.setSelected(false);
            cvSize2.setSelected(true);
            cvSize3.setSelected(false);
            this.brushEraserSize = 16;
        } else if (brushEraserSize == R.id.cv_size_3) {
            cvSize1.setSelected(false);
            cvSize2.setSelected(false);
            cvSize3.setSelected(true);
            this.brushEraserSize = 22;
        }
        if (noteSettingListener != null) {
            noteSettingListener.onEraserSizeClick(getBrushEraserSize());
        }
    }

    /**
     * These go through setBrushDrawable, so the listener hears the color change just as it does
     * when a circle is tapped.
     */
    public void setBrushColorBlue() {
        setBrushDrawable(R.drawable.icon_note_brush_blue_hover);
    }

    public void setBrushColorRed() {
        setBrushDrawable(R.drawable.icon_note_brush_red_hover);
    }

    public void setBrushColorBlack() {
        setBrushDrawable(R.drawable.icon_note_brush_black_hover);
    }

    /**
     * Works like penClick, including toggling the brush panel open or shut, but sends 3 times
     * levelBrush as the pen size. Level 2 gives 6, the same size penClick sends.
     */
    public void setBrushWidth(int levelBrush){
        if (llBrush.getVisibility() == GONE){
            llBrush.setVisibility(VISIBLE);
            llEraser.setVisibility(GONE);
            llMore.setVisibility(GONE);
        }else {
            llBrush.setVisibility(GONE);
        }
        ivBrush.setImageResource(brushDrawable);
        ivEraser.setImageResource(R.drawable.icon_note_eraser_normal);
        ivMore.setImageResource(R.drawable.icon_note_more_normal);

        if (noteSettingListener != null) {
            noteSettingListener.onPenClick();
            noteSettingListener.onPenSizeClick(3*levelBrush);
        }
    }
}
