/*
 * Sizes a chat image view so its longer side fits within 140dp while keeping the aspect ratio.
 * showBigImageSize parses the pixel width and height strings and converts them to dp with px2dip.
 * It then picks one of four cases (square above the cap, square below it, wide, tall) and writes
 * the result into the given layout params in pixels via dip2px. Both conversions read the screen
 * density from the Context on every call. Callers reach the methods through the lazily created
 * singleton.
 */
package com.jallanix.teacher.util.chat;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

public class NDChatImageSizeUtil {
    private static volatile NDChatImageSizeUtil INSTANCE;
    private NDChatImageSizeUtil(){
    }
    public static NDChatImageSizeUtil getSingleton (){
        if (INSTANCE == null){
            synchronized (NDChatBigImageUtil.class){
                if (INSTANCE == null){
                    INSTANCE = new NDChatImageSizeUtil();
                }
            }
        }
        return INSTANCE;
    }

    private static final String TAG = "NDChatImageSizeUtil";

    /**
     * Inputs are pixel sizes as numeric strings; a null or non-numeric string makes
     * Float.parseFloat throw. A non-square image whose longer side is at most 140dp, or a square
     * exactly at the cap, matches no branch, so the params keep whatever size they already held.
     */
    public void showBigImageSize(Context context, String filewidth, String fileheight, ViewGroup.LayoutParams layoutParams){
        //获取宽高像素
        int pxWidth = getpxWidth(context,filewidth);
        int pxHeight = getpxHeight(context,fileheight);
        //获取宽高dp
        int dpWidth = getdpWidith(context,filewidth);
        int dpHeight = getdpHeight(context,fileheight);
        //设置要求的最大边界为140dp
        int maxpx = dip2px(context,140);
        // Converts back to dp so the comparisons use the same rounding as the image sizes; at
        // density 3, 140dp becomes 420px and returns as 140.
        int maxdp = px2dip(context,maxpx);


        //比较:宽高相等且宽高都大于140
        if (dpWidth == dpHeight && dpWidth > maxdp && dpHeight > maxdp){
            Log.i(TAG, "onBindViewHolder比较: 宽高相等且宽高都大于140");
            layoutParams.width = maxpx;
            layoutParams.height = maxpx;
        }

        //比较:宽高相等且宽高都小于140
        if (dpWidth == dpHeight && dpWidth < maxdp && dpHeight < maxdp){
            Log.i(TAG, "onBind比较: 宽高相等且宽高都小于140");
            layoutParams.width = dip2px(context,dpWidth);
            layoutParams.height = dip2px(context,dpHeight);
        }

        //比较:宽大于高
        if (dpWidth > dpHeight && dpWidth > maxdp){
            Log.i(TAG, "onBind比较: 宽大于高");
            // The short side becomes maxdp times the true aspect ratio. Example: 400dp by 200dp
            // gives rate 0.5, height 70dp.
            int allWidth = dpWidth;
            int y = allWidth - maxdp;
            float rate = (float) dpHeight / (float)allWidth;
            float height = rate * (float) maxdp;
            layoutParams.height = dip2px(context,height);
            layoutParams.width = maxpx;
        }

        //比较:高大于宽
        if (dpHeight > dpWidth && dpHeight > maxdp){
            Log.i(TAG, "onBind比较1---高大于宽");
            // Mirrors the wide case: 140dp by 280dp gives rate 0.5, width 70dp.
            int allHeight = dpHeight;
            int y = allHeight - maxdp;
            float rate = (float) dpWidth / (float)allHeight;
            float width = rate * (float) maxdp;
            layoutParams.width = dip2px(context,width);
            layoutParams.height = maxpx;

        }


    }


    public int getdpWidith(Context cxt , String file){
        // Fractional pixels are dropped before conversion: "300.7" becomes 300, which px2dip turns
        // into 150 at density 2.
        int width = (int) Float.parseFloat(file);
        return px2dip(cxt, width);
    }
    public int getdpHeight(Context cxt , String file){
        int height = (int) Float.parseFloat(file);
        return px2dip(cxt, height);
    }
    public int getpxWidth(Context cxt , String file){

        int width = (int) Float.parseFloat(file);
        return dip2px( cxt,width);
    }
    public int getpxHeight(Context cxt , String file) {
        int height = (int) Float.parseFloat(file);
        return dip2px( cxt,height);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number; 301px
        // at density 2 is 150.5, which gives 151.
        return (int) (pxValue / scale + 0.5f);
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;// 获取当前手机的像素密度（1个dp对应几个px）
        return (int) (dipValue * scale + 0.5f);// +0.5是为了进行四舍五入
    }


}
