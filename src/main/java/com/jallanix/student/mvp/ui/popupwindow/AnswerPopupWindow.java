/*
 * Builds an answer popup from a layout resource, shows it at the bottom of the screen, and
 * forwards clicks on its list and submit views to a CallBack supplied by the caller. The callback
 * is read only when a click happens, so setmCallBack may be called before or after
 * showAnswerPopup. With no callback set, clicks do nothing.
 */
package com.jallanix.student.mvp.ui.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import com.example.zhouwei.library.CustomPopWindow;
import com.jallanix.student.R;

import java.util.List;

/**
 * describe: 显示回答弹框
 */
public class AnswerPopupWindow {



    private CustomPopWindow answerPopup;
    private List mList;
    private CallBack mCallBack;
    private Context mContext;

    public void setmCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public AnswerPopupWindow(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 设置结果集
     */

    public <T>void setResultList(List<T> list) {
        this.mList = list;
    }

    /**
     * 显示回答界面
     */
    public void showAnswerPopup(@LayoutRes int resId, View contentView) {
        //处理popWindow 显示内容
        View contentview = LayoutInflater.from(mContext).inflate(resId, null);
        // The inflated layout must hold both ids, because each non-zero id is looked up and given
        // the shared listener directly.
        handleLogic(contentview,new int[] {R.id.recyclerView,R.id.tv_submit});
        // contentView serves only as the anchor for bottom placement, while the popup shows the
        // freshly inflated layout. Each call builds a new popup and replaces the stored reference.
        answerPopup = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentview)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(com.jallanix.common.R.style.QMUI_BottomSheet)
                .setFocusable(true)
                .enableBackgroundDark(true)
                .setTouchable(true)
                .setOutsideTouchable(true)
                .create()
                .showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }



    private void handleLogic(View view, int[] ids) {
        View.OnClickListener listener = v -> {
            if (mCallBack != null) {
                mCallBack.onAnswerClickListener(v);
            }
        };
        if (ids == null) {
            return;
        }

        for (int id : ids) {
            if (id != 0)
                view.findViewById(id).setOnClickListener(listener);
        }

    }




    public interface CallBack{

        /**
         * The default no-op lets callers implement the interface without overriding the click
         * method.
         */
        default void onAnswerClickListener(View v) {

        }
    }

}
