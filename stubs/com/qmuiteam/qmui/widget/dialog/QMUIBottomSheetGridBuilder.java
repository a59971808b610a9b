// QMUI 1.x gap (not a QMUI class): the served QMUI 2.0.1 BottomGridSheetBuilder has no setButtonText or
// setItemVisibility. This subclass of it adds both, handing on to 2.x's own cancel button
// (setAddCancelBtn/setCancelText) and to the item views, which carry the tag passed to addItem.
// Call sites that use those 1.x members construct this class instead of QMUIBottomSheet.BottomGridSheetBuilder.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class QMUIBottomSheetGridBuilder extends QMUIBottomSheet.BottomGridSheetBuilder {

    private QMUIBottomSheet mSheet;

    public QMUIBottomSheetGridBuilder(Context context) {
        super(context);
    }

    @Override
    public QMUIBottomSheetGridBuilder addItem(int imageRes, CharSequence textAndTag, int style) {
        super.addItem(imageRes, textAndTag, style);
        return this;
    }

    @Override
    public QMUIBottomSheetGridBuilder addItem(int imageRes, CharSequence text, Object tag, int style) {
        super.addItem(imageRes, text, tag, style);
        return this;
    }

    @Override
    public QMUIBottomSheetGridBuilder setOnSheetItemClickListener(OnSheetItemClickListener onSheetItemClickListener) {
        super.setOnSheetItemClickListener(onSheetItemClickListener);
        return this;
    }

    /**
     * 1.x 的底部按钮文字：2.x 的取消按钮
     */
    public QMUIBottomSheetGridBuilder setButtonText(String buttonText) {
        setAddCancelBtn(true);
        setCancelText(buttonText);
        return this;
    }

    @Override
    public QMUIBottomSheet build() {
        mSheet = super.build();
        return mSheet;
    }

    /**
     * 按 addItem 时的 tag 设置条目的可见性（在 build 之后调用）
     */
    public void setItemVisibility(Object tag, int visibility) {
        if (mSheet == null || mSheet.getWindow() == null) return;
        apply(mSheet.getWindow().getDecorView(), tag, visibility);
    }

    private static void apply(View view, Object tag, int visibility) {
        if (tag != null && tag.equals(view.getTag())) {
            view.setVisibility(visibility);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i), tag, visibility);
            }
        }
    }
}
