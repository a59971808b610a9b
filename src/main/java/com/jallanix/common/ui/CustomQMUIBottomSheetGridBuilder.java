/*
 * Grid-style QMUI bottom sheet builder that swaps in the custom_qmui_bottom_sheet_grid layout for
 * the sheet content, while the item layout is left as the library's own.
 */
package com.jallanix.common.ui;

import android.content.Context;

import com.jallanix.common.R;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class CustomQMUIBottomSheetGridBuilder extends QMUIBottomSheet.BottomGridSheetBuilder {

    public CustomQMUIBottomSheetGridBuilder(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.custom_qmui_bottom_sheet_grid;
    }

    @Override
    protected int getItemViewLayoutId() {
        return super.getItemViewLayoutId();
    }
}
