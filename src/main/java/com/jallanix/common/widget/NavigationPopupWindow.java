/*
 * Offers a bottom sheet of three map choices and a cancel button, and hands the choice to a
 * CallBack. Construction dims the activity window to half alpha and shows the sheet at once; the
 * dismiss listener restores full alpha, so every close path, outside touches included, undoes the
 * dimming. A map choice first checks that its app is installed and only shows a toast otherwise.
 * After a choice, the sheet closes only when a callback is set.
 */
package com.jallanix.common.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jallanix.common.R;
import com.jallanix.common.utils.MapUtil;
import com.jallanix.common.utils.ToastUtils;

import java.lang.ref.WeakReference;

/**
 * 导航弹出框
 */
public class NavigationPopupWindow implements View.OnClickListener {
    private PopupWindow popupWindow;
    /**
     * Each use calls get() directly, so the activity must still be reachable while the sheet is
     * built or the alpha is changed.
     */
    private final WeakReference<Activity> mContext;
    private CallBack callBack;
    public NavigationPopupWindow(Activity context){
        this.mContext = new WeakReference<>(context);
        setPopupWindowAlpha(0.5F);
        // Shown from the constructor, so a callback can only be set once the sheet is already
        // visible; map taps before that leave the sheet open.
        showSharePopup();
    }
    public void setNavigationCallBack(CallBack callBack){
        this.callBack = callBack;
    }


    private void showSharePopup() {
        View view = View.inflate(mContext.get(), R.layout.navigation_pop_public_layout,null);
        // Only the constructor calls this method, so the check always finds null and the window is
        // built once per object.
        if(popupWindow == null) {
            popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.pop_animstyle);
        }
        TextView gaodemap = view.findViewById(R.id.gaode_map);
        TextView baidumap = view.findViewById(R.id.baidu_map);
        TextView tencent_map = view.findViewById(R.id.tencent_map);
        TextView cancel_button = view.findViewById(R.id.cancel_button);
        popupWindow.setOnDismissListener(() -> setPopupWindowAlpha(1.0F));
        gaodemap.setOnClickListener(this);
        baidumap.setOnClickListener(this);
        tencent_map.setOnClickListener(this);
        cancel_button.setOnClickListener(this);
        ViewGroup parent = mContext.get().findViewById(android.R.id.content);
        // Anchors to the first child of the activity's content frame, which must therefore have at
        // least one child.
        popupWindow.showAtLocation(parent.getChildAt(0), Gravity.BOTTOM, 0, 0);
    }

    /**
     * popwindow透明度设置
     */
    private void setPopupWindowAlpha(float alpha){
        // Alpha applies to the whole activity window, which is how the page behind the sheet is
        // dimmed.
        WindowManager.LayoutParams lp = mContext.get().getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.get().getWindow().setAttributes(lp);
    }
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.gaode_map) {
            // A missing app leaves the sheet open after the toast; the other two map branches
            // follow the same pattern.
            if (!MapUtil.isGdMapInstalled()) {
                ToastUtils.showShort("您还没有安装高德地图");
                return;
            }
            if (callBack != null) {
                callBack.gaoDeMap();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        } else if (i == R.id.baidu_map) {
            if (!MapUtil.isBaiduMapInstalled()) {
                ToastUtils.showShort("您还没有安装百度地图");
                return;
            }
            if (callBack != null) {
                callBack.baiDuMap();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        } else if (i == R.id.tencent_map) {
            if (!MapUtil.isTencentMapInstalled()) {
                ToastUtils.showShort("您还没有安装腾讯地图");
                return;
            }
            if (callBack != null) {
                callBack.tenCentMap();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        } else if (i == R.id.cancel_button) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    }
    public interface CallBack {
        /**
         * 显示百度地图
         */
        void baiDuMap();

        /**
         * 显示高德地图
         */
        void gaoDeMap();

        /**
         * 腾讯地图
         */
        void tenCentMap();

    }
}
