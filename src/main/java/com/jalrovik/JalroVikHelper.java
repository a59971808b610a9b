/*
 * Runs a video meeting for a host screen: it logs in anonymously through the SDK, places a call to
 * a meeting number, and shows the call in a VideoFragment placed inside a container view that the
 * host provides. The host registers through setTargetActivity and then calls enterMeetingRoom. A
 * successful login leads to connectMeetingRoom, which registers this helper as the SDK listener
 * and dials. After that, the SDK callbacks drive the UI: onCallStateChange attaches the fragment
 * and turns the screen to landscape, and a disconnect or kick-out ends in exitMeetingRoom, which
 * undoes all of it. Most callbacks move to the UI thread through RxScheduler and then pass the
 * event on to the shared fragment.
 */
package com.jalrovik;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.valvirex.sdk.model.AIParam;
import com.valvirex.sdk.otf.ConnectNemoCallback;
import com.valvirex.sdk.otf.LoginResponseData;
import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.sdk.otf.NemoSDKListener;
import com.valvirex.sdk.otf.Roster;
import com.valvirex.sdk.otf.RosterWrapper;
import com.valvirex.sdk.otf.VideoInfo;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.rx.RxScheduler;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * A process-wide singleton that serves as the SDK event listener once a call is placed. Its fields
 * isMeeting, isMinimized, callNumber, liveState and mVideoFragment are read and written from
 * UI-thread tasks and from host calls.
 */
public class JalroVikHelper implements LifecycleObserver, NemoSDKListener {

    private static final String TAG = "JalroVikHelper";
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns
     * this same object.
     */
    private static final JalroVikHelper ourInstance = new JalroVikHelper();

    /**
     * A weak reference, so the singleton does not keep the host reachable. Every accessor below
     * reads it again and returns null when it was never set or has been cleared.
     */
    private WeakReference<IJalroVikTarget> targetReference;

    private boolean isMeeting = false;//当前是否在视频会议中
    private boolean isMinimized = false;//当前会议是否已最小化

    /**
     * The single fragment instance for the current meeting. It is created in connectMeetingRoom,
     * reused across minimize and maximize, and set to null only by exitMeetingRoom.
     */
    private VideoFragment mVideoFragment;
    /**
     * Holds -1 before any meeting, 1 once connectMeetingRoom has placed a call, and 0 after
     * exitMeetingRoom. Hosts read it through getLiveState.
     */
    private int liveState = -1;
    /**
     * The number from the last onCallReceive. In onCallStateChange, a non-null value together with
     * reason STATUS_OK stops a disconnect from tearing the meeting down.
     */
    private String callNumber;

    public static JalroVikHelper getInstance() {
        return ourInstance;
    }


    /**
     * Private, so every caller shares the instance from getInstance.
     */
    private JalroVikHelper() {

    }


    /**
     * 音视频回调事件
     */
    public interface CallListener {

        /**
         * 内容共享状态的改变
         */
        void onContentStateChanged(NemoSDKListener.ContentState state);

        /**
         * 接收到新的内容共享流
         */
        void onNewContentReceive(Bitmap bitmap);

        /**
         * 视频源改变
         */
        void onVideoDataSourceChange(List<VideoInfo> videoInfos);

        /**
         * 视频窗口最大化
         */
        void onVideoWindowMaximize();
    }

    /**
     * 设置当前宿主activity
     */
    public void setTargetActivity(IJalroVikTarget targetActivity) {
        // Replaces any earlier host. Later UI work, such as toasts, orientation changes and
        // fragment transactions, goes to this target.
        this.targetReference = new WeakReference<>(targetActivity);
    }

    /**
     * Returns null when the host is gone, and each caller checks for that before it notifies the
     * host.
     */
    private IJalroVikTarget getTarget() {
        if (targetReference != null && targetReference.get() != null) {
            return targetReference.get();
        }
        return null;
    }

    public int getLiveState() {
        return liveState;
    }

    /**
     * The host activity is used for toasts, the loading tip, the keyboard and orientation changes.
     */
    private FragmentActivity getTargetActivity() {
        if (targetReference != null && targetReference.get() != null) {
            return targetReference.get().provideActivity();
        }
        return null;
    }

    /**
     * The view whose id the fragment is added into and whose visibility follows the meeting
     * window.
     */
    private View getTargetContainerView() {
        if (targetReference != null && targetReference.get() != null) {
            return targetReference.get().provideContainerView();
        }
        return null;
    }

    /**
     * Uses the host activity's support FragmentManager, because VideoFragment is added through
     * androidx transactions.
     */
    private FragmentManager getFragmentManager() {
        if (targetReference != null && targetReference.get() != null) {
            return targetReference.get().provideActivity().getSupportFragmentManager();
        }
        return null;
    }

    /**
     * 匿名登录，并加入视频会议。
     *
     * @param displayName    用户名
     * @param externalUserId 外部用户id
     * @param meetingNumber  会议室号码
     */
    public void enterMeetingRoom(String displayName, String externalUserId, String meetingNumber) {
        // If any argument is empty, the method logs the values and returns before the loading tip
        // or the login, so nothing changes.
        if (TextUtils.isEmpty(displayName) || TextUtils.isEmpty(externalUserId) || TextUtils.isEmpty(meetingNumber)) {
            Log.e(TAG, "loginExternalAccount() called with: displayName = [" + displayName + "], externalUserId = [" + externalUserId + "], meetingNumber = [" + meetingNumber + "]");
            return;
        }

        try {
            // The tip is hidden in onSuccess and in onFailed.
            Tip.showLoadingTip(getTargetActivity());

            // The login answers through the callback below. Only onSuccess continues to the call,
            // and onFailed only reports the error code.
            NemoSDK.getInstance().loginExternalAccount(displayName, externalUserId, new ConnectNemoCallback() {
                @Override
                public void onFailed(int errCode) {
                    Log.e(TAG, "匿名登录失败，错误码：" + errCode);

                    // The failure callback hops to the UI thread before it hides the tip and shows
                    // a toast, because both touch views.
                    RxScheduler.doOnUIThread(new RxScheduler.UITask() {
                        @Override
                        public void doOnUIThread() {
                            Tip.hideTip();
                            FragmentActivity activity = getTargetActivity();
                            if (activity != null) {
                                Toast.makeText(activity, "匿名登录失败，错误码：" + errCode, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }

                @Override
                public void onSuccess(LoginResponseData data, boolean isNeedDetectNet) {
                    // The loading tip is hidden before the call is placed, so it never stays up
                    // while the fragment is being shown.
                    Tip.hideTip();
                    Log.i(TAG, "匿名登录成功，号码为：" + data);
                    try {
                        if (isNeedDetectNet) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("匿名登录成功");
                            sb.append(", 需要探测网络");
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }

                    // Continues to the call using the meeting number and display name captured
                    // from enterMeetingRoom.
                    connectMeetingRoom(data.getCallNumber(), displayName, meetingNumber);
                }

                @Override
                public void onNetworkTopologyDetectionFinished(LoginResponseData data) {
                    Log.i(TAG, "net detect onNetworkTopologyDetectionFinished 1");
                    // The network-detection result only shows a toast, and meeting state is left
                    // unchanged.
                    RxScheduler.doOnUIThread(new RxScheduler.UITask() {
                        @Override
                        public void doOnUIThread() {
                            FragmentActivity activity = getTargetActivity();
                            if (activity != null) {
                                Toast.makeText(activity, "探测完成", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出视频会议，并登出帐号
     */
    public void exitMeetingRoom() {
        // Reached from the host, from a non-OK disconnect and from onKickOut. It works even if the
        // fragment was never added or was already removed by minimizing.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null && mVideoFragment != null && mVideoFragment.isAdded()) {
            // Hide and remove are committed with allowing-state-loss, so they do not throw if the
            // host has already saved its state.
            fragmentManager.beginTransaction().hide(mVideoFragment).commitAllowingStateLoss();
            fragmentManager.beginTransaction().remove(mVideoFragment).commitAllowingStateLoss();
            // Portrait is restored only when the fragment was on screen, which matches the
            // landscape switch made when it was added.
            setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
        }
        // The fragment's resources are released whether or not it is attached, because a minimized
        // meeting has a detached but live fragment.
        if (null != mVideoFragment) {
            mVideoFragment.releaseResource();
            mVideoFragment.releaseSwitchResource();
            mVideoFragment.RecordVideoResource();
            mVideoFragment.MicPhoneResource();
        }
        // Cleared together with isMeeting, isMinimized and callNumber, so the next
        // enterMeetingRoom starts from a new fragment and new flags.
        mVideoFragment = null;

        isMeeting = false;
        isMinimized = false;
        callNumber = null;

        // Hangs up first, then unregisters this helper from the SDK listener, then logs out. After
        // this point the helper is no longer registered for SDK events.
        NemoSDK.getInstance().hangup();
        NemoSDK.getInstance().setNemoSDKListener(null);
        NemoSDK.getInstance().logout();
        View targetContainerView = getTargetContainerView();
        if (targetContainerView != null) {
            targetContainerView.setVisibility(View.GONE);
        }
        // Marks the session ended for getLiveState. The host is notified last, after all teardown
        // is done.
        liveState = 0;
        IJalroVikTarget target = getTarget();
        if (target != null) {
            target.onMeetingWindowDismiss();
        }
    }

    /**
     * 成功进入视频会议后，最大化会议窗口
     */
    public void maximizeMeetingWindow() {
        // Adds the fragment back after minimizeMeetingWindow removed it. The same mVideoFragment
        // instance is kept while minimized, so its state carries over.
        FragmentManager fragmentManager = getFragmentManager();
        View targetContainerView = getTargetContainerView();
        // Returns early when either is null, since the lines below dereference both.
        if (fragmentManager == null || targetContainerView == null) {
            return;
        }
        targetContainerView.setVisibility(View.VISIBLE);
        // An already added fragment is left alone, so calling this twice does not add it twice or
        // change orientation again.
        if (mVideoFragment != null && !mVideoFragment.isAdded()) {
            fragmentManager.beginTransaction().add(targetContainerView.getId(), mVideoFragment)
                    .show(mVideoFragment).commitAllowingStateLoss();
            // Landscape is set only when the fragment is newly added, which mirrors the portrait
            // switch when it is removed.
            setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Cleared even when no fragment exists, so handleMinimizeMeetinWindow can minimize again
        // afterward.
        isMinimized = false;
        IJalroVikTarget target = getTarget();
        if (target != null) {
            target.onMeetingWindowMaximize();
        }
    }

    /**
     * 最小化会议窗口
     */
    private void minimizeMeetingWindow() {
        // Removes the fragment from the screen but keeps mVideoFragment and isMeeting, so the call
        // goes on while the host shows its own UI.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null && mVideoFragment != null) {
            // The orientation is switched back only if the fragment was attached, so minimizing
            // twice does not toggle it again.
            if (mVideoFragment.isAdded()) {
                fragmentManager.beginTransaction().hide(mVideoFragment).commitAllowingStateLoss();
                fragmentManager.beginTransaction().remove(mVideoFragment).commitAllowingStateLoss();
                setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
            }
            View targetContainerView = getTargetContainerView();
            if (targetContainerView != null) {
                targetContainerView.setVisibility(View.GONE);
            }
        }
        // Set even when the host is gone, so a later handleMinimizeMeetinWindow returns false
        // until maximizeMeetingWindow clears the flag.
        isMinimized = true;
        IJalroVikTarget target = getTarget();
        if (target != null) {
            target.onMeetingWindowMinimize();
        }
    }

    /**
     * 会议中且未最小化时最小化会议窗口
     *
     * @return true : 已最小化会议窗口
     * false : 未做处理
     */
    public boolean handleMinimizeMeetinWindow() {
        // Acts only during a call that is not already minimized. For example, with isMeeting true
        // and isMinimized false it minimizes and returns true, and with isMinimized true it does
        // nothing and returns false, so callers know whether the request was used.
        if (isMeeting && !isMinimized) {
            minimizeMeetingWindow();
            return true;
        }
        return false;
    }

    /**
     * 登录成功后加入视频通话
     */
    private void connectMeetingRoom(String callNumber, String myDisplayName, String meetingNumber) {
        // Registers for SDK events before the call is placed, so the state changes from makeCall
        // reach onCallStateChange.
        NemoSDK.getInstance().setNemoSDKListener(this);
        // The first meeting creates the fragment here. If one is left over and still attached, it
        // is shown again in landscape instead.
        if (mVideoFragment == null) {
            mVideoFragment = new VideoFragment();
        } else {
            if (mVideoFragment.isAdded()) {
                setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
                getFragmentManager().beginTransaction().show(mVideoFragment).commitAllowingStateLoss();
            }
        }

        // Passes the meeting number and display name to the fragment as arguments before it is
        // attached in onCallStateChange.
        Bundle bundle = new Bundle();
        bundle.putString("meetingNumber", meetingNumber);
        bundle.putString("myDisplayName", myDisplayName);
        mVideoFragment.setArguments(bundle);

        // Marks the session live as soon as the call is placed, before any connection state has
        // arrived.
        liveState = 1;
        NemoSDK.getInstance().setPortraitLandscape(false);
        // Dials the meeting number. Progress comes back through onCallStateChange, and failures
        // come back through onCallFailed or a DISCONNECTED state.
        NemoSDK.getInstance().makeCall(meetingNumber, "");
        NemoSDK.getInstance().getRecordingUri(meetingNumber);
    }


    /**
     * Used when a call starts connecting or connects, before the screen turns to landscape.
     */
    private void hideSoftKeyboard() {
        Activity activity = getTargetActivity();
        if (activity == null) {
            return;
        }
        // The window token comes from the focused view, so when nothing has focus there is no
        // keyboard to hide and the method returns.
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity
                            .getCurrentFocus().getWindowToken(),
                    0);
        }
    }


    /**
     * 设置屏幕旋转方向
     */
    private void setRequestedOrientation(int orientation) {
        // Does nothing when the host is gone, so callbacks that arrive late do not crash here.
        Activity activity = getTargetActivity();
        if (activity == null) {
            return;
        }
        activity.setRequestedOrientation(orientation);
    }

    /**
     * Passes content-share events straight on, on the thread the SDK calls from, with no hop to
     * the UI thread. It relies on mVideoFragment being set between connectMeetingRoom and
     * exitMeetingRoom.
     */
    @Override
    public void onContentStateChanged(ContentState state) {
        mVideoFragment.onContentStateChanged(state);
    }

    @Override
    public void onNewContentReceive(Bitmap bitmap) {
        mVideoFragment.onNewContentReceive(bitmap);
    }


    /**
     * Turns the SDK error code into a toast on the UI thread. For example, code 2 gives the
     * network-unreachable message. Codes outside 1 to 4 leave the message empty, and the toast is
     * still shown with that empty text.
     */
    @Override
    public void onCallFailed(final int errorCode) {
        RxScheduler.doOnUIThread(new RxScheduler.UITask() {
            @Override
            public void doOnUIThread() {
                Log.e(TAG, "error code is " + errorCode);
                String message = "";
                if (3 == errorCode) {
                    message = "密码错误";
                } else if (1 == errorCode) {
                    message = "无效终端号";
                } else if (2 == errorCode) {
                    message = "网络不可达";
                } else if (4 == errorCode) {
                    message = "私有云host设置错误";
                }
                FragmentActivity activity = getTargetActivity();
                if (activity != null) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 通话状态变化回调
     */
    @Override
    public void onCallStateChange(CallState state, String reason) {
        // The host's fragment manager and container are read before the UI hop. If either is
        // missing, the state change is logged and nothing else happens.
        Log.i(TAG, "onCallStateChangeNemoSdk state==" + state + "=reason==" + reason);
        FragmentManager manager = getFragmentManager();
        View container = getTargetContainerView();
        if (manager == null || container == null) {
            return;
        }
        RxScheduler.doOnUIThread(new RxScheduler.UITask() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void doOnUIThread() {
                // The container is shown for every state, DISCONNECTED included. On teardown,
                // exitMeetingRoom hides it again.
                container.setVisibility(View.VISIBLE);
                switch (state) {
                    // isMeeting becomes true here rather than on CONNECTED, so a call that is
                    // still connecting can already be minimized.
                    case CONNECTING: {
                        isMeeting = true;
                        Log.i(TAG, "onCallStateChange --- 连接中");
                        hideSoftKeyboard();
                        setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);

                        // A newly added fragment is committed synchronously with commitNow, so it
                        // is attached before showOutgoingContainer runs on the next line. A
                        // fragment that is already added is only shown.
                        if (mVideoFragment.isAdded()) {
                            manager.beginTransaction().show(mVideoFragment).commitAllowingStateLoss();
                        } else {
                            manager.beginTransaction().add(container.getId(), mVideoFragment)
                                    .show(mVideoFragment).commitNowAllowingStateLoss();
                        }
                        mVideoFragment.showOutgoingContainer();
                        break;
                    }
                    // Repeats the attach logic from CONNECTING, because CONNECTED may arrive when
                    // the fragment was removed in between, for example after minimizing.
                    case CONNECTED: {
                        Log.i(TAG, "onCallStateChange --- 连接成功");
                        hideSoftKeyboard();
                        setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
                        if (mVideoFragment.isAdded()) {
                            manager.beginTransaction().show(mVideoFragment).commitAllowingStateLoss();
                        } else {
                            manager.beginTransaction().add(container.getId(), mVideoFragment)
                                    .show(mVideoFragment).commitNowAllowingStateLoss();
                        }
                        // Switches the fragment from the outgoing view to the live video view.
                        mVideoFragment.showVideContainer();
                        break;
                    }
                    // isMeeting is cleared first, so handleMinimizeMeetinWindow stops acting even
                    // when the meeting is kept for STATUS_OK.
                    case DISCONNECTED: {
                        isMeeting = false;
                        Log.i(TAG, "onCallStateChange --- 连接断开 reason : " + reason);
                        // CANCEL has no extra step here. BUSY shows the fragment again before the
                        // common handling below.
                        if (reason.equals("CANCEL")) {

                        } else if (reason.equals("BUSY")) {
                            manager.beginTransaction().show(mVideoFragment).commitAllowingStateLoss();
                        }

                        FragmentActivity targetActivity = getTargetActivity();


                        // An incoming call recorded by onCallReceive that ends with STATUS_OK only
                        // clears callNumber and keeps the meeting UI. Every other reason goes
                        // through the error toast and exitMeetingRoom.
                        if (callNumber != null && reason.equals("STATUS_OK")) {
                            Log.i(TAG, "mVideoFragment reason is==" + reason + "==callNumber==" + callNumber);
                            callNumber = null;
                        } else {

                            // For example, SIGNAL_TIMEOUT maps to the local-network message and is
                            // shown as a toast. A reason with no mapping, such as CANCEL, gives an
                            // empty string, so no toast is shown, but the meeting is still exited.
                            String errorMessage = getErrorMessage(reason);
                            if (!TextUtils.isEmpty(errorMessage)) {
                                FragmentActivity activity = getTargetActivity();
                                if (activity != null) {
                                    Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                                }
                            }

                            Log.i(TAG, "mVideoFragment reason is 222==" + reason + "==callNumber==" + callNumber);

                            Log.i(TAG, "onCallStateChange --- 连接断开，退出房间");
                            exitMeetingRoom();

                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Moves the list to the UI thread and checks for null first, so events that arrive after
     * exitMeetingRoom are only logged.
     */
    @Override
    public void onVideoDataSourceChange(final List<VideoInfo> videoInfos) {
        RxScheduler.doOnUIThread(new RxScheduler.UITask() {
            @Override
            public void doOnUIThread() {
                if (mVideoFragment != null) {
                    mVideoFragment.onVideoDataSourceChange(videoInfos);
                }
                // Logs one line per video source. An empty list logs nothing, not even the size.
                for (VideoInfo data : videoInfos) {
                    Log.i(TAG, " onVideoDataSourceChange --- data : "
                            + data.getDataSourceID() + "---" + data.getParticipantId() + "---" + data.getRemoteName() + "---" + data.getLayoutVideoState());
                    Log.i(TAG, " onVideoDataSourceChange --- size : " + videoInfos.size());
                }
            }
        });
    }

    /**
     * Conference-management changes are passed to the fragment on the UI thread, with the
     * operation string forwarded as received.
     */
    @Override
    public void onConfMgmtStateChanged(final int callIndex, final String opearation, final boolean isMuteDisable) {
        RxScheduler.doOnUIThread(new RxScheduler.UITask() {
            @Override
            public void doOnUIThread() {
                mVideoFragment.onConfMgmtStateChanged(callIndex, opearation, isMuteDisable);
            }
        });
    }

    /**
     * Recording start and stop notices, with the name of who triggered them, go to the fragment on
     * the UI thread.
     */
    @Override
    public void onRecordStatusNotification(final int callIndex, final boolean isStart, final String displayName) {
        Log.i(TAG, "onRecordStatusNotification called");
        RxScheduler.doOnUIThread(new RxScheduler.UITask() {
            @Override
            public void doOnUIThread() {
                mVideoFragment.onRecordStatusNotification(callIndex, isStart, displayName);
            }
        });

    }

    /**
     * Reports the kick-out on the UI thread and then runs the same full teardown as leaving the
     * meeting.
     */
    @Override
    public void onKickOut(int code, int reason) {
        Log.i(TAG, "被踢了!!! code:" + code + ":reason:" + reason);

        RxScheduler.doOnUIThread(new RxScheduler.UITask() {
            @Override
            public void doOnUIThread() {
                FragmentActivity activity = getTargetActivity();
                if (activity != null) {
                    Toast.makeText(activity, "账号在其他设备登录", Toast.LENGTH_LONG).show();
                }
                // Runs after the toast is created, and the toast uses the host activity, which
                // still exists after teardown.
                exitMeetingRoom();
            }
        });

    }

    /**
     * Only logs the roster and does not forward it, so the fragment never sees roster changes from
     * here.
     */
    @Override
    public void onRosterChange(RosterWrapper rosterWrapper) {
        Log.i(TAG, "onRosterChange called. roster.size=" + rosterWrapper.getRosters().size());
        if (rosterWrapper != null) {
            for (Roster roster : rosterWrapper.getRosters()) {
                Log.i(TAG, "onRosterChange deviceName=" + roster.getDeviceName() + ", pid=" + roster.getParticipantId());
            }
        }
    }

    /**
     * Passes the signal level to the fragment on the UI thread.
     */
    @Override
    public void onNetworkIndicatorLevel(final int level) {
        Log.i(TAG, "onNetworkIndicatorLevel called. level=" + level);
        RxScheduler.doOnUIThread(new RxScheduler.UITask() {
            @Override
            public void doOnUIThread() {
                mVideoFragment.onNetworkIndicatorLevel(level);
            }
        });
    }

    /**
     * Compares the status with the VideoStatus codes. For example, 3 is VIDEO_STATUS_LOW_AS_REMOTE
     * and gives the remote-network message. A value outside 0 to 5 leaves the message empty and
     * still shows a toast.
     */
    @Override
    public void onVideoStatusChange(final int videoStatus) {
        Log.i(TAG, "onVideoStatusChange called. videoStatus=" + videoStatus);
        RxScheduler.doOnUIThread(new RxScheduler.UITask() {
            @Override
            public void doOnUIThread() {
                String msg = "";
                if (videoStatus == VideoStatus.VIDEO_STATUS_NORMAL.getStatus()) {
                    msg = "网络正常";
                } else if (videoStatus == VideoStatus.VIDEO_STATUS_LOW_AS_LOCAL_BW.getStatus()) {
                    msg = "本地网络不稳定";
                } else if (videoStatus == VideoStatus.VIDEO_STATUS_LOW_AS_LOCAL_HARDWARE.getStatus()) {
                    msg = "系统忙，视频质量降低";
                } else if (videoStatus == VideoStatus.VIDEO_STATUS_LOW_AS_REMOTE.getStatus()) {
                    msg = "对方网络不稳定";
                } else if (videoStatus == VideoStatus.VIDEO_STATUS_NETWORK_ERROR.getStatus()) {
                    msg = "网络不稳定，请稍候";
                } else if (videoStatus == VideoStatus.VIDEO_STATUS_LOCAL_WIFI_ISSUE.getStatus()) {
                    msg = "WiFi信号不稳定";
                }
                Log.i(TAG, "onVideoStatusChange: " + msg);

                FragmentActivity activity = getTargetActivity();
                if (activity != null) {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The values string is either the literal "[]", which shows a please-wait-for-transfer toast,
     * or a bracketed list that is turned into a queue-position message.
     */
    @Override
    public void onIMNotification(int index, final String type, final String values) {
        Log.i(TAG, "onIMNotification called. type==" + type + "==values=" + values);
        RxScheduler.doOnUIThread(new RxScheduler.UITask() {
            @Override
            public void doOnUIThread() {
                FragmentActivity activity = getTargetActivity();
                // An exact match on "[]" returns early, so the queue message is never built from
                // an empty list.
                if ("[]".equals(values)) {
                    if (activity != null) {
                        Toast.makeText(activity, "正在转接中，请稍候", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // Removes the brackets and turns double quotes into spaces. For example, [3]
                // becomes 3, and ["3"] becomes 3 with a space on each side.
                String replace = values.replace("[", "").replace("]", "").replace('"', ' ').replace('"', ' ');
                Log.i(TAG, "onIMNotification called. type==" + "2" + replace);

                // With 3 from the step above, the text says that 3 users are waiting ahead of you.
                String message = String.format("%s%s%s", "在您之前还有", replace, "位用户正在等待");
                Log.i(TAG, "onIMNotification called. type==" + "1" + message);

                if (activity != null) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Records the number of an incoming call. The call itself is not answered or shown from here.
     */
    @Override
    public void onCallReceive(String callInfo, String number, int callIndex) {
        Log.i(TAG, "CallInfo nemoSDKDidReceiveCall is" + callInfo + "==number==" + number + "==callIndex==" + callIndex);
        // Remembered for the STATUS_OK check in onCallStateChange, which clears it once used, as
        // exitMeetingRoom does.
        callNumber = number;
    }

    /**
     * Only logs dual-stream changes, with no UI effect.
     */
    @Override
    public void onDualStreamStateChange(int callIndex, NemoDualState state, int reason, String info) {
        Log.i(TAG, "nemoSDK onDualStreamStateChange is=::" + callIndex + "=state=" + state + "=mode=" + reason + "=reason=" + info);
    }


    /**
     * Passes face-detection results to the fragment on the SDK's calling thread.
     */
    @Override
    public void onAiFace(AIParam param, boolean isTraced) {
        mVideoFragment.handleAiFaceChanged(param, isTraced);
    }

    /**
     * 获取错误信息
     */
    private String getErrorMessage(String reason) {
        // Maps an SDK disconnect reason to the text shown to the user. Several reasons share one
        // message: all seven session-exceeded codes give the meeting-full text, and the three
        // timeout and network codes give the local-network text.
        String message = "";
        switch (reason) {
            case "NOT_LOGGED_IN":
                message = "系统未注册";
                break;
            case "INVALID_NUMBER":
            case "INVALID_NEMONO":
                message = "无效呼叫号码";
                break;
            case "INVALID_PASSWORD":
                message = "密码错误";
                break;
            case "ALREADY_IN_CALL":
                message = "已经在通话中";
                break;
            case "LOCAL_NET_DISCONNECT":
            case "SIGNAL_TIMEOUT":
            case "MEDIA_TIMEOUT":
                message = "本地网络异常";
                break;
            case "PEER_DEVICE_NOT_FOUND":
            case "PEER_NOT_FOUND":
                message = "对方不在线";
                break;
            case "BUSY":
                message = "对方忙";
                break;
            case "TIME_OUT":
                message = "对方没有应答";
                break;
            case "PEER_NET_DISCONNECT":
                message = "对方网络中断";
                break;
            case "SERVER_DISCONNECTED":
                message = "与服务器连接断开";
                break;
            case "APP_SESSION_EXCEED":
            case "CONF_SESSION_EXCEED":
            case "OFFICE_NEMO_SESSION_EXCEED":
            case "NORMAL_CONF_SESSION_EXCEED":
            case "LARGE_CONF_SESSION_EXCEED":
            case "NORMAL_OFFICE_NEMO_SESSION_EXCEED":
            case "NEN_NORMAL_CONF_SESSION_EXCEED":
                message = "您呼叫的会议已达最大支持人数";
                break;
            case "其他":
                message = "呼叫失败，请稍后重试";
                break;
            // An unknown reason returns an empty string, which onCallStateChange checks with
            // TextUtils.isEmpty so that no toast is shown.
            default:
                message = "";
        }

        return message;
    }


    /**
     * The lifecycle of the object, in which it resides, reaches the event.
     * This is called when object lifecycle reaches Lifecycle.Event.ON_CREATE event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(LifecycleOwner owner) {

    }

    /**
     * 视频通话状态
     */
    public enum VideoStatus {

        /**
         * The ordinals are the int codes that onVideoStatusChange receives, from 0 for normal to 5
         * for a local WiFi issue.
         */
        VIDEO_STATUS_NORMAL(0),
        VIDEO_STATUS_LOW_AS_LOCAL_BW(1),
        VIDEO_STATUS_LOW_AS_LOCAL_HARDWARE(2),
        VIDEO_STATUS_LOW_AS_REMOTE(3),
        VIDEO_STATUS_NETWORK_ERROR(4),
        VIDEO_STATUS_LOCAL_WIFI_ISSUE(5);

        private int status;

        VideoStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the code compared against the SDK status in onVideoStatusChange.
         */
        public int getStatus() {
            return this.status;
        }
    }

}
