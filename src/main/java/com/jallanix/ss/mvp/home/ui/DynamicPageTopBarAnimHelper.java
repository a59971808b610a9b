/*
 * Animates a collapsing top bar's buttons as the app bar scrolls. setup must run first: it looks
 * up the views, converts the dp sizes to pixels and registers an offset listener. On each scroll
 * change the listener turns the offset into a 0 to 1 collapse ratio. From it, the listener raises
 * and fades three text labels and narrows the right margins of two button layouts, then asks the
 * app bar to lay out again.
 */
package com.jallanix.ss.mvp.home.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class DynamicPageTopBarAnimHelper {
    //初始时各按钮文字的上外间距
    private int btnTextInvitationStartTopMargin;
    private int btnTextScanStartTopMargin;
    private int btnTextSceneStartTopMargin;
    //文字上外间距随滚动变化的总量
    private int btnTextTotalTopMarginOffset;


    /**
     * 按钮右外间距的起始值与变化总量
     */
    private int btnRightMarginStart;
    private int btnRightMarginOffset;

    private View llScene;
    private View llScan;

    private View tvScene;
    private View tvScan;
    private View tvInvitation;
    /**
     * 当前滚动比例
     */
    private float currentScale;


    /**
     * Each call adds another listener, so it belongs to a single setup pass per app bar; views are
     * found before the listener is added because the listener reads them.
     */
    public void setup(final AppBarLayout appbar, View parentView) {
        initViews(parentView);

        // Converted with the app bar's context so the margins scale with screen density; all start
        // values and offsets are in pixels from here on.
        btnRightMarginOffset = QMUIDisplayHelper.dp2px(appbar.getContext(), 8);
        btnRightMarginStart = QMUIDisplayHelper.dp2px(appbar.getContext(), 20);

        btnTextTotalTopMarginOffset = QMUIDisplayHelper.dp2px(appbar.getContext(), 24);

        btnTextSceneStartTopMargin = QMUIDisplayHelper.dp2px(appbar.getContext(), 4);
        btnTextScanStartTopMargin = QMUIDisplayHelper.dp2px(appbar.getContext(), 6);
        btnTextInvitationStartTopMargin = QMUIDisplayHelper.dp2px(appbar.getContext(), 6);

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                //滚动距离占总可滚动范围的比例
                float scale = Math.abs(verticalOffset * 1.0f / appBarLayout.getTotalScrollRange());
                // verticalOffset runs from 0 down to minus the total scroll range, so scale goes
                // from 0 when expanded to 1 when collapsed. currentScale starts at 0, so a first
                // callback at offset 0 returns here and the layout's own margins stay in place.
                if (scale == currentScale) {
                    return;
                }
                currentScale = scale;

                //改变各个按钮文字的top值
                setBtnTextTopMargin(scale);
                setBtnTextAlpha(scale);
                //改变各个按钮的right值
                setBtnRightMargin(scale);

                // Asks the app bar to measure and lay out again once after all margins have
                // changed.
                appBarLayout.requestLayout();
            }
        });
    }

    /**
     * Every id must exist under parentView; a missing one leaves a null field, and the listener
     * fails when it reaches that view.
     */
    private void initViews(View parentView) {
        llScene = parentView.findViewById(R.id.ll_scene);
        llScan = parentView.findViewById(R.id.ll_scan);

        tvScene = parentView.findViewById(R.id.tv_scene);
        tvScan = parentView.findViewById(R.id.tv_scan);
        tvInvitation = parentView.findViewById(R.id.tv_invitation);
    }

    /**
     * 文字距离顶部的高度变化值
     */
    private void setBtnTextTopMargin(float scale) {
        setBtnTextTopMargin(tvScene, btnTextSceneStartTopMargin, scale);
        setBtnTextTopMargin(tvScan, btnTextScanStartTopMargin, scale);
        setBtnTextTopMargin(tvInvitation, btnTextInvitationStartTopMargin, scale);
    }

    /**
     * textView距离顶部的高度变化值
     */
    private void setBtnTextTopMargin(View textBtn, int startTopMargin, float currentScale) {
        // The cast requires the label to sit inside a LinearLayout; other parents throw
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)textBtn.getLayoutParams();
        // The scene label at scale 0.5 gets 4dp − 24dp × 0.5 = −8dp, so labels move above their
        // start; when fully collapsed, scene reaches −20dp and the other two −18dp. The cast to
        // int truncates toward zero.
        params.topMargin = (int) (startTopMargin - btnTextTotalTopMarginOffset * currentScale);
        textBtn.setLayoutParams(params);
    }

    /**
     * 文字的透明度变化
     */
    private void setBtnTextAlpha(float currentScale) {
        setBtnTextAlpha(tvScene, currentScale);
        setBtnTextAlpha(tvScan, currentScale);
        setBtnTextAlpha(tvInvitation, currentScale);
    }

    /**
     * textView的透明值
     */
    private void setBtnTextAlpha(View textBtn, float currentScale) {
        // Text is fully opaque when expanded and reaches 0 at half collapse: scale 0.25 gives 0.5,
        // and 0.5 gives 0.
        float alpha = 1.0f - (currentScale * 2);
        textBtn.setAlpha(alpha);
    }

    /**
     * 按钮右侧外间距的变化
     */
    private void setBtnRightMargin(float currentScale) {
        // Only the scene and scan button layouts change; the invitation label moves but its
        // layout's margin does not.
        setBtnRightMargin(llScene, currentScale);
        setBtnRightMargin(llScan, currentScale);
    }

    /**
     * btn的右侧外间距的变化
     */
    private void setBtnRightMargin(View btn, float currentScale) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)btn.getLayoutParams();
        // 20dp expanded, 16dp at half collapse and 12dp fully collapsed.
        params.rightMargin = (int) (btnRightMarginStart - btnRightMarginOffset * currentScale);
        btn.setLayoutParams(params);
    }
}
