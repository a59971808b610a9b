/*
 * Like the grid builder, it extends BottomGridSheetBuilder; only its content layout differs,
 * custom_qmui_bottom_sheet_list, and the item layout stays the library's.
 */
package com.jallanix.common.ui;

import android.content.Context;

import com.jallanix.common.R;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class CustomQMUIBottomSheetListBuilder extends QMUIBottomSheet.BottomGridSheetBuilder {

    public CustomQMUIBottomSheetListBuilder(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.custom_qmui_bottom_sheet_list;
    }

    @Override
    protected int getItemViewLayoutId() {
        return super.getItemViewLayoutId();
    }
}
