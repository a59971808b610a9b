/*
 * Shows a bottom share sheet together with a separate popup holding a course QR code image, and
 * turns taps on the sheet into calls on two optional listeners. showSharePopup inflates the
 * caller's layout, shows the sheet, derives the course link, then opens the QR popup; onClick and
 * the sheet's dismiss listener both close the pair. Both popup references are shared fields that
 * every close path nulls after dismissing, so whichever path runs later skips the work already
 * done. The background drawable built in the constructor must exist before the QR popup is shown.
 */
package com.jallanix.common.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.example.zhouwei.library.CustomPopWindow;
import com.jallanix.common.R;
import com.jallanix.common.arch.http.Api;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.utils.NDUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程分享弹出框，同时显示课程二维码弹出框
 */

public class CourseSharePopupWindow implements View.OnClickListener{
  private Context mContext;
  private CustomPopWindow sharePop;
  /**
   * Non-null only while the QR popup is open; because the non-null check guards
   * onShowCodePopWindow, that callback fires once per close of this popup.
   */
  private PopupWindow showCodePopWindow;
  private TextView friendsTv,circleTv,weChatTv,momentsTv,cancelshareTv;
  /**
   * Recomputed from the course id on each showSharePopup call and passed to the chat and moments
   * listeners.
   */
  private String courseUrl;
  private shareCallBack callBack;
  private ShowShareCallBack showShareCallBack;

  public void setShareCallBack(shareCallBack callBack) {
    this.callBack = callBack;
  }

  public void setShowShareCallBack(ShowShareCallBack showShareCallBack) {
    this.showShareCallBack = showShareCallBack;
  }

  public CourseSharePopupWindow(Context context) {
    mContext = context;
    background = new CommonBackground.Builder()
            .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                    .borderRadius(5)
                    .borderColor("#FFFFFE")
                    .borderWidth(1)
                    .solid("#FFFFFE")
                    .build())
            .build();
  }

  /**
   * The given layout must contain all five share_* ids looked up below, since each gets a click
   * listener with no null check; view only anchors both popups to its window.
   */
  public void showSharePopup(@LayoutRes int layoutId, View view, String courseId, String courseTitle) {
    // 获取自定义布局文件的视图
    View contentView = LayoutInflater.from(mContext).inflate(layoutId, null);
    friendsTv = contentView.findViewById(R.id.share_friends_tv);
    circleTv = contentView.findViewById(R.id.share_circle_tv);
    weChatTv = contentView.findViewById(R.id.share_weChat_tv);
    momentsTv = contentView.findViewById(R.id.share_moments_tv);
    cancelshareTv = contentView.findViewById(R.id.share_cancel_tv);
    //创建并显示popWindow
    sharePop = new CustomPopWindow.PopupWindowBuilder(mContext)
            .setView(contentView)
            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setAnimationStyle(R.style.pop_animstyle)
            .setFocusable(true)
            .enableBackgroundDark(true)
            .setTouchable(true)
            .setOutsideTouchable(true)
            .create()
            .showAtLocation(view, Gravity.BOTTOM, 0, 0);
    courseUrl = NDUtils.getCourseUrl(courseId);
    showQRCodePopwindow(mContext, courseId, courseTitle, view);
    friendsTv.setOnClickListener(this);
    circleTv.setOnClickListener(this);
    weChatTv.setOnClickListener(this);
    momentsTv.setOnClickListener(this);
    cancelshareTv.setOnClickListener(this);
    // Runs on every close of the sheet, including closes the popup triggers itself on outside
    // touches, so the QR popup is closed with it and onShowCodePopWindow is reported if that popup
    // was still open.
    sharePop.getPopupWindow().setOnDismissListener(() -> {
      if (sharePop != null) {
        sharePop.dissmiss();
        sharePop = null;
      }
      if (showCodePopWindow != null) {
        showCodePopWindow.dismiss();
        showCodePopWindow = null;
        if (callBack != null) {
          callBack.onShowCodePopWindow();
        }
      }
    });
  }

  /**
   * Builds and shows the QR popup; its download link later hands listeners a one-element list
   * holding the same image URL that was loaded into the image view.
   */
  private void showQRCodePopwindow(Context context, String courseId,String title, View view) {
    View contentView = LayoutInflater.from(context).inflate(R.layout.pop_show_code, null);
    TextView tv_download = contentView.findViewById(R.id.tv_download);
    RelativeLayout rl_code = contentView.findViewById(R.id.rl_code);
    // Uses the background built in the constructor; the same drawable instance is shared by every
    // QR popup this object shows.
    rl_code.setBackground(background);
    TextView textView = contentView.findViewById(R.id.tv_title);
    ImageView imageView = contentView.findViewById(R.id.img_code);
    showCodePopWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // The image address is the account domain plus a fixed path with the course id as a query
    // value, e.g. course id 42 ends the URL with course_id=42.
    String qr_code_url = Api.DOMAIN_ACCOUNT + "v1/webapp/qrcode/11?course_id=" + courseId;
    ImageLoaderUtils.loadImage(context, qr_code_url, imageView);
    textView.setText(title);
    showCodePopWindow.setBackgroundDrawable(new BitmapDrawable());
    // Left non-focusable so the focusable share sheet keeps input, and that sheet's dismiss
    // listener is what closes this popup.
    showCodePopWindow.setFocusable(false);
    // Placed 170dp up from the bottom of the anchor's window, converted to pixels for the device
    // density.
    showCodePopWindow.showAtLocation(view, Gravity.BOTTOM, 0, QMUIDisplayHelper.dp2px(context,170));
    tv_download.setOnClickListener(v -> {
      List<String> list = new ArrayList<>();
      list.add(qr_code_url);
      if (showShareCallBack != null) {
        showShareCallBack.onWXShareDlowloadListener(list);
      }
    });
  }

  /**
   * Each branch closes both popups; the chat and moments branches pass courseUrl, while the
   * friends and cancel branches report onWXShareReturnClickListener with no link.
   */
  @Override
  public void onClick(View v) {
    int i = v.getId();
    if (i == R.id.share_friends_tv) {
      if (callBack != null) {
        callBack.friendShare();
      }
      if (showShareCallBack != null) {
        showShareCallBack.onWXShareReturnClickListener();
      }
      if (sharePop != null) {
        sharePop.dissmiss();
        sharePop = null;
      }
      if (showCodePopWindow != null) {
        showCodePopWindow.dismiss();
        showCodePopWindow = null;
        if (callBack != null) {
          callBack.onShowCodePopWindow();
        }
      }
    } else if (i == R.id.share_weChat_tv) {
      if (callBack != null) {
        callBack.weChatShare();
      }
      if (showShareCallBack != null) {
        showShareCallBack.onWXShareTalkListener(courseUrl);
      }
      if (sharePop != null) {
        sharePop.dissmiss();
        sharePop = null;
      }
      if (showCodePopWindow != null) {
        showCodePopWindow.dismiss();
        showCodePopWindow = null;
        if (callBack != null) {
          callBack.onShowCodePopWindow();
        }
      }
    } else if (i == R.id.share_moments_tv) {
      if (callBack != null) {
        callBack.MomentsShare();
      }
      if (showShareCallBack != null) {
        showShareCallBack.onWXShareFriendListener(courseUrl);
      }
      if (sharePop != null) {
        sharePop.dissmiss();
        sharePop = null;
      }
      if (showCodePopWindow != null) {
        showCodePopWindow.dismiss();
        showCodePopWindow = null;
        if (callBack != null) {
          callBack.onShowCodePopWindow();
        }
      }
    } else if (i == R.id.share_cancel_tv) {
      if (showShareCallBack != null) {
        showShareCallBack.onWXShareReturnClickListener();
      }
      if (sharePop != null) {
        sharePop.dissmiss();
        sharePop = null;
      }
      if (showCodePopWindow != null) {
        showCodePopWindow.dismiss();
        showCodePopWindow = null;
        if (callBack != null) {
          callBack.onShowCodePopWindow();
        }
      }
    }else if (i == R.id.share_circle_tv) {
      // Unlike the other share branches, this one closes both popups before calling its share
      // method.
      if (sharePop != null) {
        sharePop.dissmiss();
        sharePop = null;
      }
      if (showCodePopWindow != null) {
        showCodePopWindow.dismiss();
        showCodePopWindow = null;
        if (callBack != null) {
          callBack.onShowCodePopWindow();
        }
      }
      if (callBack != null) {
        callBack.circleShare();
      }
    }
  }

  /**
   * 分享到我的圈子
   * 分享到微信朋友
   * 分享到朋友圈
   */
  public interface shareCallBack {
    /**
     * Each share method runs from its matching button in onClick; onShowCodePopWindow also runs
     * when the sheet is cancelled or dismissed, with no share method called.
     */
    void circleShare();
    void friendShare();

    void weChatShare();

    void MomentsShare();

    void onShowCodePopWindow();
  }

  /**
   * All methods default to no-ops so implementers override only the events they handle; the two
   * URL methods receive courseUrl, the download method the QR image URL.
   */
  public interface ShowShareCallBack {
    default void onWXShareFriendListener(String url) {}

    default void onWXShareTalkListener(String url) {}

    default void onWXShareReturnClickListener() {}
    /**
     * 下载图片
     */
    default void onWXShareDlowloadListener(List<String> urls) {}
  }

  /**
   * Built once in the constructor and reused for each QR popup's code area.
   */
  CommonBackground background;
}
