/*
 * Converts between dp, px and sp by delegating to utilcode. It also sizes a view to a fixed width,
 * with the height kept in a given aspect ratio.
 */
package com.jallanix.common.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * 尺寸相关（blankj 风格）
 */
public final class SizeUtils {

    private SizeUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static int dp2px(float dpValue) {
        return com.blankj.utilcode.util.SizeUtils.dp2px(dpValue);
    }

    public static int px2dp(float pxValue) {
        return com.blankj.utilcode.util.SizeUtils.px2dp(pxValue);
    }

    public static int sp2px(float spValue) {
        return com.blankj.utilcode.util.SizeUtils.sp2px(spValue);
    }

    /**
     * 按宽高比设置 view 的宽高：宽为 width，高为 width * heightRatio / widthRatio
     */
    public static void setWidthHeightWithRatio(View view, int width, int widthRatio, int heightRatio) {
        // The height uses integer division after the multiply: width 300 at 16:9 gives 300*9/16 =
        // 168, not 168.75. A widthRatio of 0 throws ArithmeticException.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, width * heightRatio / widthRatio);
        } else {
            params.width = width;
            params.height = width * heightRatio / widthRatio;
        }
        view.setLayoutParams(params);
    }
}
