/*
 * Builds and immediately shows a bottom-anchored share sheet over an activity, dimming the
 * activity window to half opacity while it is open and restoring full opacity when it closes. The
 * constructor does all the work: it dims the window, inflates the layout, wires the five option
 * views to this listener, and shows the popup. As a result, setShareCallBack and setSingleShare
 * act on a sheet that is already visible. Each option tap forwards to the registered callback, if
 * there is one, and dismisses the sheet, and dismissal in turn restores the opacity.
 */
package com.jallanix.common.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jallanix.common.R;

import java.lang.ref.WeakReference;

public class SharePopupWindow implements View.OnClickListener {

    /**
     * Held weakly so the popup does not keep the activity alive; every use dereferences it
     * directly with get().
     */
    private final WeakReference<Activity> mContext;
    private shareCallBack callBack;
    private TextView friendsTv,circleTv,weChatTv, momentsTv, cancelTv;
    private PopupWindow popupWindow;

    public SharePopupWindow(Activity context) {
        this.mContext = new WeakReference<>(context);
        // Dimming happens before the sheet is shown; the dismiss listener set in showSharePopup is
        // the only place that undoes it.
        setPopupWindowAlpha(0.5f);
        showSharePopup();
    }

    public void setShareCallBack(shareCallBack callBack) {
        this.callBack = callBack;
    }

    private void showSharePopup() {
        View popView = View.inflate(mContext.get(), R.layout.share_popup_public_layout, null);
        // showSharePopup is private and called only from the constructor, so popupWindow is null
        // here and a new window is created each time.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popView,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // A non-null background together with outside-touchable lets a tap outside the sheet
            // close it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.pop_animstyle);
        }
        friendsTv = popView.findViewById(R.id.share_friends_tv);
        circleTv = popView.findViewById(R.id.share_circle_tv);
        weChatTv = popView.findViewById(R.id.share_weChat_tv);
        momentsTv = popView.findViewById(R.id.share_moments_tv);
        cancelTv = popView.findViewById(R.id.share_cancel_tv);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setPopupWindowAlpha(1f);
            }
        });
        friendsTv.setOnClickListener(this);
        circleTv.setOnClickListener(this);
        weChatTv.setOnClickListener(this);
        momentsTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);

        // Anchored to the first child of the activity's content frame with BOTTOM gravity and zero
        // offsets, so the sheet sits flush against the bottom edge.
        popupWindow.showAtLocation(((ViewGroup) (mContext.get().findViewById(android.R.id.content))).getChildAt(0),
                Gravity.BOTTOM, 0, 0);
    }

    private void setPopupWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = mContext.get().getWindow().getAttributes();
        params.alpha = alpha;
        mContext.get().getWindow().setAttributes(params);
    }

    /**
     * Hides the WeChat, moments and circle options, leaving friends and cancel. It works after
     * construction because the views already exist by then.
     */
    public void setSingleShare(){
        if(weChatTv!=null){
            weChatTv.setVisibility(View.GONE);
        }
        if(momentsTv!=null){
            momentsTv.setVisibility(View.GONE);
        }
        if(circleTv!=null){
            circleTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.share_friends_tv) {
            if (callBack != null)
                callBack.friendShare();
            if (popupWindow != null)
                popupWindow.dismiss();
        } else if (id == R.id.share_weChat_tv) {
            if (callBack != null)
                callBack.weChatShare();
            if (popupWindow != null)
                popupWindow.dismiss();
        } else if (id == R.id.share_moments_tv) {
            if (callBack != null)
                callBack.MomentsShare();
            if (popupWindow != null)
                popupWindow.dismiss();
        } else if (id == R.id.share_cancel_tv) {
            if (popupWindow != null)
                popupWindow.dismiss();
        } else if (id == R.id.share_circle_tv) {
            // Unlike the other options, this branch dismisses the sheet before the callback runs.
            if (popupWindow != null)
                popupWindow.dismiss();
            if (callBack != null)
                callBack.circleShare();
        }
    }

    /**
     * Receivers implement all four share targets; cancel has no callback.
     */
    public interface shareCallBack {
        void circleShare();
        void friendShare();

        void weChatShare();

        void MomentsShare();

    }
}
