/*
 * Singleton that tracks the number of unhandled friend requests and pushes it to registered
 * listeners. Adding a listener either queries the server or replays the cached count. After
 * onLoginSuccess, incoming relation-chain system messages with subtype 3 trigger a fresh query,
 * and every result goes through notifyPendencyChagned, which caches the count before fanning it
 * out.
 */
package com.solbeza.tim.util;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSNSSystemElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendPendencyRequest;
import com.tencent.imsdk.friendship.TIMFriendPendencyResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 腾讯云IM SDK操作助手，统一管理未处理的好友申请数量及其监听
 */
public class TIMHelper {

    /**
     * Created eagerly when the class loads and returned by getInstance.
     */
    private static TIMHelper _instance = new TIMHelper();
    /**
     * Compared against a three-second window when a listener is added, to choose between a query
     * and a replay of the cached count.
     */
    private long lastAutoCheckTime = 0;//最后一次查询的时间
    /**
     * The last count pushed to listeners, replayed to new listeners inside the window.
     */
    private int currentPendencyCount = 0;//当前未读数量

    /**
     * Registered by onLoginSuccess and removed by onLogout; returning false leaves the messages
     * for other listeners.
     */
    private TIMMessageListener onNewMessageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            handleNewMessage(list);
            return false;
        }
    };

    private List<OnPendencyChangedListener> pendencyListener = new ArrayList<>(2);

    /**
     * 未处理的添加好友数量发生了变化
     */
    public interface OnPendencyChangedListener {
        void onPendencyChagned(int count);//添加好友改变监听
    }

    private TIMHelper() { }

    public static TIMHelper getInstance() {
        return _instance;
    }

    /**
     * 添加未处理好友申请监听
     */
    public void addPendencyChangedListener(OnPendencyChangedListener listener) {
        // A listener that is already registered is ignored and gets no notification.
        if (pendencyListener.contains(listener)) {
            return;
        }
        pendencyListener.add(listener);
        // When more than 3000 ms have passed since lastAutoCheckTime, a server query runs;
        // otherwise only the cached count is sent, and it goes to all listeners, not just the new
        // one.
        if (System.currentTimeMillis() - lastAutoCheckTime > 3 * 1000)
            checkPendency();
        else {
            notifyPendencyChagned(currentPendencyCount);
        }
    }

    /**
     * 移除添加好友监听
     */
    public void removePendencyChangedListener(OnPendencyChangedListener listener) {
        pendencyListener.remove(listener);
    }

    /**
     * 更新显示
     * @param count 未读数量
     */
    private void notifyPendencyChagned(int count) {
        // The count is cached before the loop so that later replays match what the listeners were
        // last given.
        currentPendencyCount = count;//更新未读数量
        for (OnPendencyChangedListener listener : pendencyListener) {
            listener.onPendencyChagned(count);
        }
    }

    /**
     * 获取添加好友申请列表
     */
    public void getPendencyList(final boolean report, final TIMValueCallBack<TIMFriendPendencyResponse> callBack) {
        // Always asks for the first page (seq and timestamp 0), ten entries per page.
        TIMFriendPendencyRequest request = new TIMFriendPendencyRequest();
        request.setTimPendencyGetType(1);
        request.setSeq(0);
        request.setTimestamp(0);
        request.setNumPerPage(10);
        TIMFriendshipManager.getInstance().getPendencyList(request, new TIMValueCallBack<TIMFriendPendencyResponse>() {
            @Override
            public void onError(int i, String s) {
                callBack.onError(i,s);
            }

            @Override
            public void onSuccess(final TIMFriendPendencyResponse timFriendPendencyResponse) {
                // With report set, the list's timestamp is reported: on success the count is
                // pushed as zero, and on failure it is pushed as the response's unread count.
                if (report) {
                    TIMFriendshipManager.getInstance().pendencyReport(timFriendPendencyResponse.getTimestamp(), new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                            notifyPendencyChagned((int) timFriendPendencyResponse.getUnreadCnt());
                        }

                        @Override
                        public void onSuccess() {
                            notifyPendencyChagned(0);
                        }
                    });
                }
                // Runs right away without waiting for the report result; errors reach only the
                // caller's callback and do not notify listeners.
                callBack.onSuccess(timFriendPendencyResponse);
            }
        });
    }

    //处理新消息
    private void handleNewMessage(List<TIMMessage> list) {
        handlePendencyNewMessage(list);
    }

    //处理关系链系统消息
    private void handlePendencyNewMessage(List<TIMMessage> list) {
        boolean match = false;
        for (TIMMessage msg : list) {
            int cnt = msg.getElementCount();
            for (int i = 0; i < cnt; i++) {
                TIMElem elem = msg.getElement(i);
                //子类型为3的关系链系统消息触发重新检查
                if (elem instanceof TIMSNSSystemElem && ((TIMSNSSystemElem)elem).getSubType() == 3) {
                    match = true;
                    break;
                }
            }
        }

        if (!match) return;

        // One matching element in the whole batch is enough for a single recheck.
        checkPendency();
    }


    //检查未处理的好友申请数量
    private void checkPendency(){
        // Query errors are dropped, so the cached count and the listeners stay as they were.
        getPendencyList(false, new TIMValueCallBack<TIMFriendPendencyResponse>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(TIMFriendPendencyResponse timFriendPendencyResponse) {
                notifyPendencyChagned((int) timFriendPendencyResponse.getUnreadCnt());
            }
        });
    }

    //登录成功之后
    public void onLoginSuccess() {
        TIMManager.getInstance().addMessageListener(onNewMessageListener);
    }

    //登出
    public void onLogout() {
        TIMManager.getInstance().removeMessageListener(onNewMessageListener);
    }

}
