/*
 * Wraps a TXLivePlayer in a layout with top and bottom control bars, a cover image, a message line
 * and a status panel, and streams the URL given to setUp. Taps on the video or cover slide both
 * bars out or back in using four animators built in onMeasure once the bars have a height. Their
 * end listener flips the navigation state and arms or cancels a Handler message that hides the
 * bars after 3000 ms. Fullscreen moves this view from its parent into the window's decor view and
 * saves the parent so gotoScreenNormal can put it back. cleanHandler and releaseAllVideos stop the
 * animators, the timer and the player.
 */
package com.jallanix.student.video;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZUtils;

import com.solbeza.tim.tuikit.utils.ToastUtil;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.student.R;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.LinkedList;

public class TencentVideoView extends FrameLayout implements View.OnClickListener {
  // 普通正常
  private static final int SCREEN_NORMAL = 0;
  // 全屏
  private static final int SCREEN_FULLSCREEN = 1;

  // mac 关闭
  private static final int CLOSE_MAC = 0;
  // mac 打开
  private static final int OPEN_MAC = 1;
  // 导航栏显示时长3秒，自动隐藏
  private final int NAVIGATION_AUTOMATIC_HIDDEN;
  // 导航栏隐藏
  private static final int NAVIGATION_HIDDEN = 0;
  // 导航栏全部显示
  private static final int NAVIGATION_SHOW = 1;
  // 容器
  private final LinkedList<ViewGroup> CONTAINER_LIST = new LinkedList<>();
  // 屏幕状态
  private int screen = SCREEN_NORMAL;
  /**
   * Starts at -1, which matches neither CLOSE_MAC nor OPEN_MAC, so the first call to either
   * changeStatusToCloseMac or changeStatusToOpenMac always shows its toast.
   */
  private int macStatus = -1;
  /**
   * Only the animation end listener changes this, so it holds the state of the last finished
   * slide, not of one still running.
   */
  private int navigation = NAVIGATION_SHOW;
  // 顶部容器
  private final LinearLayout mTopContainer;
  // 底部容器
  private final LinearLayout mBottomContainer;
  // 封面图
  private final ImageView mThumb;
  // 返回按钮点击监听
  private View.OnClickListener onBackClickListener;
  // 分享按钮点击监听
  private View.OnClickListener onShareClickListener;
  // 标题
  private final TextView mTitle;
  // 播放消息提示
  private final TextView mMessage;
  // 全屏按钮
  private final ImageView mFullscreen;
  // 视频 view
  private final TXCloudVideoView mVideo;
  // 状态指导布局
  private final LinearLayout mStatus;
  // 状态指导图
  private final ImageView mStatusImage;
  // 状态指导内容
  private final TextView mStatusText;
  // 导航栏显示/隐藏的动画
  private ObjectAnimator topAnimatorHiddenY;
  private ObjectAnimator topAnimatorShowY;
  private ObjectAnimator bottomAnimatorHiddenY;
  private ObjectAnimator bottomAnimatorShowY;
  // 直播播放器
  private final TXLivePlayer mLivePlayer;
  // 上下文
  private final Context mContext;

  public TencentVideoView(Context mContext) {
    this(mContext, null);
  }

  public TencentVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Message code for the auto-hide timer; it is only compared with message.what in this view's
    // own handler.
    NAVIGATION_AUTOMATIC_HIDDEN = 0;
    // On an auto-hide message, starts both hide animators, and does nothing while they are still
    // null because the bars have not yet been measured with a height.
    handler =
        new Handler(
            message -> {
              if (message.what == NAVIGATION_AUTOMATIC_HIDDEN) {
                if (topAnimatorHiddenY == null
                    || bottomAnimatorHiddenY == null) {
                  return false;
                }
                topAnimatorHiddenY.start();
                bottomAnimatorHiddenY.start();
              }
              return false;
            });
    this.mContext = context;
    // Inflates the layout into this FrameLayout, so every findViewById below must come after it.
    inflate(context, R.layout.student_tencent_video_view, this);
    mTopContainer = findViewById(R.id.student_tencent_top_container);
    mBottomContainer = findViewById(R.id.student_tencent_bottom_container);
    ImageView mBack = findViewById(R.id.student_tencent_back);
    mThumb = findViewById(R.id.student_tencent_thumb);
    mTitle = findViewById(R.id.student_tencent_title);
    TextView mShare = findViewById(R.id.student_tencent_share);
    mMessage = findViewById(R.id.student_tencent_message);
    mFullscreen = findViewById(R.id.student_tencent_fullscreen);
    mVideo = findViewById(R.id.student_tencent_video);
    mStatus = findViewById(R.id.student_tencent_status);
    mStatusImage = findViewById(R.id.student_tencent_iv_status);
    mStatusText = findViewById(R.id.student_tencent_tv_status);

    mLivePlayer = new TXLivePlayer(context);
    mLivePlayer.setPlayerView(mVideo);

    // Grows the top bar by the status bar height and pads its content down by the same amount; for
    // example, a 72 px bar with a 24 px status bar becomes 96 px with 24 px top padding.
    int sh = heightForDisplayCutout();
    MarginLayoutParams layoutParams = (MarginLayoutParams) mTopContainer.getLayoutParams();
    layoutParams.height += sh;
    mTopContainer.setPadding(0, sh, 0, 0);

    mThumb.setOnClickListener(this);
    mVideo.setOnClickListener(this);
    mBack.setOnClickListener(this);
    mShare.setOnClickListener(this);
    mFullscreen.setOnClickListener(this);

    // Maps player event codes to text in mMessage; only code 2004 also hides the cover image, and
    // other codes and all network status callbacks are ignored.
    mLivePlayer.setPlayListener(
        new ITXLivePlayListener() {
          @Override
          public void onPlayEvent(int event, Bundle param) {
            if (event == 2001) {
              mMessage.setText("已连接服务器");
            } else if (event == 2002) {
              mMessage.setText("开始拉流");
            } else if (event == 2003) {
              mMessage.setText("正在直播");
            } else if (event == 2004) {
              mThumb.setVisibility(GONE);
              mMessage.setText("视频播放开始");
            } else if (event == 2006) {
              mMessage.setText("播放结束");
            } else if (event == 2007) {
              mMessage.setText("正在缓冲");
            }
          }

          @Override
          public void onNetStatus(Bundle status) {}
        });

    // Arms the first auto-hide, so the bars slide out 3000 ms after construction unless a tap on
    // the video or a share click removes the message first.
    if (handler != null) {
      handler.sendEmptyMessageDelayed(NAVIGATION_AUTOMATIC_HIDDEN, 3000);
    }
  }

  /**
   * The animators need the bars' measured heights, so they are built here rather than in the
   * constructor; initNavigationAnimation builds only those still null, so repeated measures do not
   * rebuild them.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    initNavigationAnimation();
  }

  /**
   * One listener serves the back, share, fullscreen, video and cover views and dispatches on the
   * view id.
   */
  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.student_tencent_back) {
      // In fullscreen the back button leaves fullscreen and does not reach the outside listener.
      if (screen == SCREEN_FULLSCREEN) {
        backPress();
      } else if (onBackClickListener != null) {
        onBackClickListener.onClick(v);
      }
    } else if (v.getId() == R.id.student_tencent_share) {
      // Cancels the pending auto-hide while sharing; the timer is only armed again when a later
      // show animation ends.
      if (handler != null) {
        handler.removeMessages(NAVIGATION_AUTOMATIC_HIDDEN);
      }
      if (onShareClickListener != null) {
        onShareClickListener.onClick(v);
      }
    } else if (v.getId() == R.id.student_tencent_fullscreen) {
      if (screen == SCREEN_NORMAL) {
        gotoScreenFullscreen();
      } else {
        backPress();
      }
    } else if (v.getId() == R.id.student_tencent_video
        || v.getId() == R.id.student_tencent_thumb) {
      // Ignores taps until the animators exist; the hide path removes the pending timer so it
      // cannot start a second hide, and the show path leaves arming the timer to setEnd.
      if (navigation == NAVIGATION_SHOW) {
        if (topAnimatorHiddenY == null
            || bottomAnimatorHiddenY == null) {
          return;
        }
        if (handler != null) {
          handler.removeMessages(NAVIGATION_AUTOMATIC_HIDDEN);
        }
        this.topAnimatorHiddenY.start();
        this.bottomAnimatorHiddenY.start();
      } else {
        if (topAnimatorShowY == null
            || bottomAnimatorShowY == null) {
          return;
        }
        this.topAnimatorShowY.start();
        this.bottomAnimatorShowY.start();
      }
    }
  }

  /**
   * The hide animators move the top bar up by its height and the bottom bar down by its height; a
   * 96 px top bar goes from translationY 0 to -96, and the show animators reverse this. Nothing is
   * built while either bar still measures 0, so a later measure tries again.
   */
  private void initNavigationAnimation() {
    int topHeight = mTopContainer.getHeight();
    int bottomHeight = mBottomContainer.getHeight();
    if (topHeight > 0 && bottomHeight > 0) {
      if (topAnimatorHiddenY == null) {
        topAnimatorHiddenY = ObjectAnimator.ofFloat(mTopContainer, "translationY", 0, -topHeight);
        topAnimatorHiddenY.setDuration(250);
        navigationAnimationClick(topAnimatorHiddenY);
      }
      if (topAnimatorShowY == null) {
        topAnimatorShowY = ObjectAnimator.ofFloat(mTopContainer, "translationY", -topHeight, 0);
        topAnimatorShowY.setDuration(250);
        navigationAnimationClick(topAnimatorShowY);
      }
      if (bottomAnimatorHiddenY == null) {
        bottomAnimatorHiddenY =
            ObjectAnimator.ofFloat(mBottomContainer, "translationY", 0, bottomHeight);
        bottomAnimatorHiddenY.setDuration(250);
        navigationAnimationClick(bottomAnimatorHiddenY);
      }
      if (bottomAnimatorShowY == null) {
        bottomAnimatorShowY =
            ObjectAnimator.ofFloat(mBottomContainer, "translationY", bottomHeight, 0);
        bottomAnimatorShowY.setDuration(250);
        navigationAnimationClick(bottomAnimatorShowY);
      }
    }
  }

  /**
   * All four animators get this listener, so starting a pair calls the end handling twice.
   */
  private void navigationAnimationClick(ObjectAnimator objectAnimator) {
    objectAnimator.addListener(
        new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {
            // Disabling the video and cover blocks taps, so no toggle can start while a slide is
            // running.
            mThumb.setEnabled(false);
            mVideo.setEnabled(false);
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            setEnd();
          }

          @Override
          public void onAnimationCancel(Animator animation) {
            setEnd();
          }

          @Override
          public void onAnimationRepeat(Animator animation) {}

          // Re-enables taps, then flips navigation only when none of the four animators is still
          // running, so the first of a pair to end returns early and the second does the flip.
          // After a hide it drops the timer; after a show it arms a new 3000 ms auto-hide.
          private void setEnd() {
            mThumb.setEnabled(true);
            mVideo.setEnabled(true);
            if (topAnimatorHiddenY == null
                || topAnimatorShowY == null
                || bottomAnimatorHiddenY == null
                || bottomAnimatorShowY == null) {
              return;
            }
            if (topAnimatorHiddenY.isRunning()
                || topAnimatorShowY.isRunning()
                || bottomAnimatorHiddenY.isRunning()
                || bottomAnimatorShowY.isRunning()) {
              return;
            }
            if (navigation == NAVIGATION_SHOW) {
              navigation = NAVIGATION_HIDDEN;
              if (handler != null) {
                handler.removeMessages(NAVIGATION_AUTOMATIC_HIDDEN);
              }
            } else {
              navigation = NAVIGATION_SHOW;
              if (handler != null) {
                handler.sendEmptyMessageDelayed(NAVIGATION_AUTOMATIC_HIDDEN, 3000);
              }
            }
          }
        });
  }

  public void setOnBackClickListener(OnClickListener onBackClickListener) {
    this.onBackClickListener = onBackClickListener;
  }

  public void setOnShareClickListener(OnClickListener onShareClickListener) {
    this.onShareClickListener = onShareClickListener;
  }

  /**
   * Sets the title and starts the live player on the URL at once; the cover and status panel are
   * left as they are.
   */
  public void setUp(String url, String title) {
    mTitle.setText(title);
    mLivePlayer.startPlay(url, 0);
  }

  /**
   * Needs a parent ViewGroup. The parent is pushed onto CONTAINER_LIST before this view is added
   * full size to the activity's decor view, and the orientation is set to landscape only when the
   * context is an Activity.
   */
  public void gotoScreenFullscreen() {
    ViewGroup vg = (ViewGroup) getParent();
    vg.removeView(this);
    CONTAINER_LIST.add(vg);
    ViewGroup contentView =
        (ViewGroup) JZUtils.scanForActivity(getContext()).getWindow().getDecorView();
    contentView.addView(
        this,
        new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    screen = SCREEN_FULLSCREEN;
    mFullscreen.setImageResource(R.drawable.jz_shrink);
    if (mContext instanceof Activity) {
      ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
  }

  /**
   * Reverses gotoScreenFullscreen and so must follow it, since it reads a saved parent. That
   * parent loses all of its children before this view is added back at full size, and the saved
   * entry is then removed.
   */
  public void gotoScreenNormal() {
    ViewGroup contentView =
        (ViewGroup) JZUtils.scanForActivity(getContext()).getWindow().getDecorView();
    contentView.removeView(this);
    CONTAINER_LIST.getLast().removeAllViews();
    CONTAINER_LIST
        .getLast()
        .addView(
            this,
            new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    CONTAINER_LIST.pop();

    screen = SCREEN_NORMAL;
    mFullscreen.setImageResource(R.drawable.jz_enlarge);
    if (mContext instanceof Activity) {
      ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
  }

  /**
   * With a saved parent it restores normal mode and returns true. With none it returns true, doing
   * nothing, while screen is not normal, and otherwise returns false so the caller handles back.
   */
  public boolean backPress() {
    int size = CONTAINER_LIST.size();
    if (CONTAINER_LIST.size() == 0 && mLivePlayer != null && screen != SCREEN_NORMAL) {
      return true;
    } else if (size != 0 && mLivePlayer != null) {
      gotoScreenNormal();
      return true;
    }
    return false;
  }

  /**
   * Makes the cover visible again; it stays until the player reports code 2004.
   */
  public void setCoverUrl(String surl) {
    mThumb.setVisibility(VISIBLE);
    ImageLoaderUtils.loadImage(mContext, surl, mThumb);
  }

  /**
   * Pausing keeps the stream, so playAction can resume it; releaseAllVideos is the call that stops
   * it.
   */
  public void pauseAction() {
    if (mLivePlayer != null) {
      mLivePlayer.pause();
    }
  }

  public void playAction() {
    if (mLivePlayer != null) {
      mLivePlayer.resume();
    }
  }

  /**
   * Shows the status panel with the closed-camera image and text until changeStatusToClear or
   * another status call replaces it.
   */
  public void changeStatusToCloseCamera() {
    mStatus.setVisibility(VISIBLE);
    mStatusImage.setImageResource(R.drawable.icon_unit_live_close_camera);
    mStatusText.setText(R.string.student_video_status_close_camrea);
  }

  public void changeStatusToClear() {
    mStatus.setVisibility(GONE);
  }

  public void changeStatusToLeaveRoom() {
    mStatus.setVisibility(VISIBLE);
    mStatusImage.setImageResource(R.drawable.icon_unit_live_leave_room);
    mStatusText.setText(R.string.student_video_status_leave);
  }

  /**
   * Shows a toast only when the state changes, so repeated close calls show a single toast.
   */
  public void changeStatusToCloseMac() {
    if (macStatus != CLOSE_MAC) {
      ToastUtil.toastShortIconMessage(
          mContext.getString(R.string.student_video_status_close_mac),
          R.mipmap.toast_stat_layout_icon,
          1);
      macStatus = CLOSE_MAC;
    }
  }

  public void changeStatusToOpenMac() {
    if (macStatus != OPEN_MAC) {
      ToastUtil.toastShortIconMessage(
          mContext.getString(R.string.student_video_status_open_mac),
          R.mipmap.toast_stat_layout_icon,
          1);
      macStatus = OPEN_MAC;
    }
  }

  /**
   * Stops the stream and then destroys the video view that the player renders into.
   */
  public void releaseAllVideos() {
    if (mVideo != null) {
      mLivePlayer.stopPlay(true);
      mVideo.onDestroy();
    }
  }

  /** 获取状态栏高度，用于适配刘海屏 */
  private int heightForDisplayCutout() {
    // Looks up the system status bar height by name; if the resource is missing, the id is 0 and
    // the top bar gets no extra space.
    int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
    int h = 0;
    if (resourceId > 0) {
      h = this.getResources().getDimensionPixelSize(resourceId);
    }
    return h;
  }

  // 取消导航栏动画，handler移除所有消息并置空
  public void cleanHandler() {
    if (topAnimatorHiddenY != null) {
      topAnimatorHiddenY.cancel();
      topAnimatorHiddenY = null;
    }
    if (topAnimatorShowY != null) {
      topAnimatorShowY.cancel();
      topAnimatorShowY = null;
    }
    if (bottomAnimatorHiddenY != null) {
      bottomAnimatorHiddenY.cancel();
      bottomAnimatorHiddenY = null;
    }
    if (bottomAnimatorShowY != null) {
      bottomAnimatorShowY.cancel();
      bottomAnimatorShowY = null;
    }

    if (handler != null) {
      handler.removeMessages(NAVIGATION_AUTOMATIC_HIDDEN);
      handler = null;
    }
  }

  /**
   * Declared last but assigned first in the constructor; cleanHandler sets it to null, which is
   * why every use checks it.
   */
  private Handler handler;
}
