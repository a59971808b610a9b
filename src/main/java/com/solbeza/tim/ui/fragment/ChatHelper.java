/*
 * Ties one IM conversation to a callback. attach looks the conversation up by type and id, then
 * registers this helper on the event bus and as the SDK's new-message listener; detach undoes both
 * and marks the conversation read. Each incoming batch is filtered to messages whose peer matches
 * the attached conversation's peer (ignoring case) and that pass isTargetMessage, and the result
 * goes to onReceivedNewMessages. A clear-history ChatEvent for the same peer triggers
 * onHistoryMessageClear. Both handlers return early until attach has set the conversation.
 */
package com.solbeza.tim.ui.fragment;

import android.util.Log;

import androidx.annotation.NonNull;

import com.jess.arms.integration.EventBusManager;
import com.solbeza.tim.ImInit;
import com.solbeza.tim.bean.ChatEvent;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 消息处理
 */

public class ChatHelper implements TIMMessageListener {

    private ChatHelperCallBack mCallBack;

    private boolean mEnableListener = false;

    private TIMConversation mConversation;

    public ChatHelper(@NonNull ChatHelperCallBack callBack) {
        mCallBack = callBack;
    }

    public void attach(TIMConversationType type, String id) {
        mConversation = TIMManager.getInstance().getConversation(type, id);
        if (mConversation == null) {
            throw new IllegalArgumentException("初始化会话失败.");
        }

        // Removing before adding, here and for the message listener, keeps a second attach call
        // from leaving this helper registered twice.
        EventBusManager.getInstance().unregister(this);
        EventBusManager.getInstance().register(this);
        TIMManager.getInstance().removeMessageListener(this);
        TIMManager.getInstance().addMessageListener(this);
    }

    public void detach() {
        EventBusManager.getInstance().unregister(this);
        TIMManager.getInstance().removeMessageListener(this);
        // Leaving the chat marks everything in the conversation as read.
        resetUnreadMessage();
    }


    public TIMConversation getConversation() {
        return mConversation;
    }

    @Subscribe
    public void onChatEvent(ChatEvent event) {

        System.out.println("收到ChatEvent");
        // 如果还没初始化，直接返回
        if (mConversation == null ) {
            return;
        }

        // type 1: 清空历史消息
        if (event.type == ChatEvent.EVENT_CLEAR_HISTORY) {
            // A clear-history event carries the peer id in extra, so extra must be non-null for
            // this event type.
            if (mConversation
                    .getPeer()
                    .equalsIgnoreCase(event.extra.toString())) {
                mCallBack.onHistoryMessageClear();
            }
        }
    }

    public void resetUnreadMessage() {
        try {
            if (mConversation==null){
                return;
            }
            //设置消息已读
            ImInit.setReadMessage(mConversation);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        try {
            Log.e("TAG", "onNewMessages:走了啊   onNewMessages" );
            // Stays true only if every message in the batch is kept. Example: a batch of three
            // with one from another peer sends two to the callback and returns false.
            boolean flag = true;
            // 如果还没初始化，直接返回
            if (mConversation == null) {
                return false;
            }
            // 过滤 list 拿出属于当前会话的数据
            if (list != null && !list.isEmpty()) {
                List<TIMMessage> resultList = new ArrayList<>();
                for (TIMMessage msg : list) {
                    // Messages with no peer id or no elements are skipped and also make the result
                    // false.
                    String id = msg.getConversation().getPeer();
                    if (id == null || id.length() == 0 || msg.getElementCount() <= 0) {
                        flag = false;
                        continue;
                    }
                    // 如果不是当前会话的消息，不处理，返回 false 让逻辑继续分发下去
                    if (!id.equalsIgnoreCase(mConversation.getPeer())) {
                        flag = false;
                        continue;
                    }

                    // 交给业务层处理
                    if (!isTargetMessage(msg)) {
                        flag = false;
                        continue;
                    }

                    //把消息加入到resultList
                    resultList.add(msg);
                }

                // Runs for any non-empty batch, even when all messages were filtered out and the
                // list is empty.
                mCallBack.onReceivedNewMessages(resultList);
                return flag;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for a null or empty batch, and when an exception was caught, possibly after the
        // callback already ran.
        return false;
    }

    /**
     * Hook for subclasses to narrow accepted messages; by default every message from the matching
     * peer is accepted.
     */
    protected boolean isTargetMessage(TIMMessage msg) {
        return true;
    }

    interface ChatHelperCallBack {
        void onReceivedNewMessages(List<TIMMessage> list);
        void onHistoryMessageClear();
    }

}
