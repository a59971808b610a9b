/*
 * Builds lists of RelativeLayout.LayoutParams for video views. The float layout has a first entry
 * that fills the parent and six small windows anchored to the bottom right. The grid layouts split
 * the given width and height into equal cells, listed row by row.
 */
package com.tencent.liteav.demo.trtc.widget.videolayout;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * 视频画面的排布：悬浮模式（第一个全屏，其余为右侧小窗）与九宫格模式（2、4、6、9 格）
 */
public class Utils {

    /**
     * Same rounding as DensityUtil.dip2px, but it reads the density from the given context.
     */
    private static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 悬浮模式：第 0 个铺满，其余 6 个 90x160dp 小窗从右下往上排
     */
    public static ArrayList<RelativeLayout.LayoutParams> initFloatParamList(Context context, int width, int height) {
        ArrayList<RelativeLayout.LayoutParams> list = new ArrayList<>();
        list.add(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        int w = dip2px(context, 90);
        int h = dip2px(context, 160);
        int margin = dip2px(context, 10);
        for (int i = 0; i < 6; i++) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Windows fill a column of three from the bottom up, then the next column to the left.
            // i=0..2 sit in the rightmost column and i=3..5 one window width plus margin further
            // left; for example i=4 gets rightMargin margin+w+margin and bottomMargin
            // margin+h+margin.
            lp.rightMargin = margin + (i / 3) * (w + margin);
            lp.bottomMargin = margin + (i % 3) * (h + margin);
            list.add(lp);
        }
        return list;
    }

    private static ArrayList<RelativeLayout.LayoutParams> grid(int width, int height, int columns, int rows) {
        ArrayList<RelativeLayout.LayoutParams> list = new ArrayList<>();
        // Integer division drops the remainder: a width of 1000 over 3 columns gives 333-pixel
        // cells and leaves 1 pixel unused at the right edge.
        int cellW = width / columns;
        int cellH = height / rows;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(cellW, cellH);
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                // Cells are placed by margins from the top-left corner, so the entry at index
                // r*columns+c is row r, column c.
                lp.leftMargin = c * cellW;
                lp.topMargin = r * cellH;
                list.add(lp);
            }
        }
        return list;
    }

    /**
     * 两格：左右各一半
     */
    public static ArrayList<RelativeLayout.LayoutParams> initGrid2Param(Context context, int width, int height) {
        return grid(width, height, 2, 1);
    }

    /**
     * 四格：2x2
     */
    public static ArrayList<RelativeLayout.LayoutParams> initGrid4Param(Context context, int width, int height) {
        return grid(width, height, 2, 2);
    }

    /**
     * 六格：3 列 2 行
     */
    public static ArrayList<RelativeLayout.LayoutParams> initGrid6Param(Context context, int width, int height) {
        return grid(width, height, 3, 2);
    }

    /**
     * 九格：3x3
     */
    public static ArrayList<RelativeLayout.LayoutParams> initGrid9Param(Context context, int width, int height) {
        return grid(width, height, 3, 3);
    }
}
