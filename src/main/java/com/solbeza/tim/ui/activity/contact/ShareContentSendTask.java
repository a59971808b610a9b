/*
 * Sends a shared message, plus an optional text message, to several conversations and reports one
 * overall result. The constructor builds one RealTask per conversation, each tracking a TaskResult
 * per message, and start launches every send at once. Group conversations send directly, while
 * one-to-one conversations send only after a friendship check passes. Each send callback marks its
 * result and re-checks all tasks; once every message in every task has finished, the listener gets
 * either the first recorded error or a finished call.
 */
package com.solbeza.tim.ui.activity.contact;

import android.text.TextUtils;
import android.util.Log;

import com.solbeza.tim.tuikit.message.MessageInfoUtil;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareContentSendTask {

    List<TIMConversation> conversations;

    /**
     * Shared by every RealTask, so all tasks send the same message instances and key their status
     * maps by them.
     */
    List<TIMMessage> messages = new ArrayList<>();

    List<RealTask> tasks = new ArrayList<>();

    /**
     * Stops start from running twice at once; it is reset only after the listener has been called.
     */
    private boolean isSending = false;

    OnTaskSendResultListener listener;

    /**
     * Example: three conversations and a non-empty message give two messages and three tasks, so
     * six sends must finish before the listener fires. An empty conversation list creates no
     * tasks, and start then never calls the listener.
     */
    public ShareContentSendTask(List<TIMConversation> conversations, TIMMessage sharedContent, String message,
                                OnTaskSendResultListener listener) {
        this.conversations = conversations;
        messages.add(sharedContent);
        if (!TextUtils.isEmpty(message)) {
            messages.add(MessageInfoUtil.buildTextMessage(message));
        }
        for (TIMConversation conversation : conversations) {
            tasks.add(new RealTask(conversation, messages));
        }
        this.listener = listener;
    }

    public void start() {
        synchronized (this) {
            if (isSending) {
                return;
            }
            isSending = true;
        }
        for (RealTask task : tasks) {
            task.start();
        }
    }

    /**
     * Called after every send outcome and returns while any task still has an unfinished message,
     * so the listener fires only when the last outstanding send completes.
     */
    void onTaskStateChanged(RealTask cur) {
        boolean isFinish = true;
        for (RealTask task : tasks) {
            if (!task.isFinish()) {
                isFinish = false;
                break;
            }
        }
        if (!isFinish) {
            return;
        }
        notifyResult();
    }

    private void notifyResult() {
        Throwable error = null;
        // The inner break leaves only one task's map; the first task in list order with a failed
        // message supplies the error.
        for (RealTask task : tasks) {
            for (TaskResult result : task.status.values()) {
                if (!result.isSuccess) {
                    error = result.cause;
                    break;
                }
            }
            if (error != null) {
                listener.onTaskSendError(error);
                isSending = false;
                return;
            }
        }
        listener.onTaskSendFinished();
        isSending = false;
    }

    private class TaskResult {

        public boolean isFinished;
        public boolean isSuccess;

        public Throwable cause;

    }

    private class RealTask {

        TIMConversation conversation;

        List<TIMMessage> messages;

        Map<TIMMessage, TaskResult> status = new HashMap<>();

        public RealTask(TIMConversation conversation, List<TIMMessage> messages) {
            this.conversation = conversation;
            this.messages = messages;
            for (TIMMessage message : messages) {
                status.put(message, new TaskResult());
            }
        }

        boolean isFinish() {
            for (TaskResult result : status.values()) {
                if (!result.isFinished) {
                    return false;
                }
            }
            return true;
        }

        public void start() {
            for (TIMMessage message : messages) {
                sendMessage(message);
            }
        }

        private void notifyStateChanged() {
            onTaskStateChanged(this);
        }

        /**
         * Sends a copy so the same source message can go to several conversations; the status
         * entry is looked up by the original, because the map keys are the shared instances.
         */
        private void sendMessageInternal(final TIMMessage mirror) {
            TIMMessage message = new TIMMessage();
            message.copyFrom(mirror);
            conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int i, String s) {
                    TaskResult result = status.get(mirror);
                    result.isFinished = true;
                    result.isSuccess = false;
                    result.cause = new RuntimeException(s);
                    notifyStateChanged();
                    Log.d("分享", "发送消息失败：" + mirror.getMsgId() + " " + s);
                }

                @Override
                public void onSuccess(TIMMessage timMessage) {
                    TaskResult result = status.get(mirror);
                    result.isFinished = true;
                    result.isSuccess = true;
                    notifyStateChanged();
                }
            });
        }

        private void sendMessage(final TIMMessage message) {
            if (conversation.getType() == TIMConversationType.Group) {
                sendMessageInternal(message);
            } else if (conversation.getType() == TIMConversationType.C2C) {
                TIMFriendCheckInfo info = new TIMFriendCheckInfo();
                info.setUsers(Collections.singletonList(conversation.getPeer()));
                info.setCheckType(2);
                // Only the peer is checked, so the result list is read at index 0; a failed check
                // marks this message failed without trying to send.
                TIMFriendshipManager.getInstance().checkFriends(info,
                        new TIMValueCallBack<List<TIMCheckFriendResult>>() {
                            @Override
                            public void onError(int i, String s) {
                                TaskResult result = status.get(message);
                                result.isFinished = true;
                                result.isSuccess = false;
                                result.cause = new RuntimeException(s);
                                notifyStateChanged();
                            }

                            @Override
                            public void onSuccess(List<TIMCheckFriendResult> timCheckFriendResults) {
                                // result type 3: friends in both directions
                                if (timCheckFriendResults.get(0).getResultType() == 3) {
                                    sendMessageInternal(message);
                                } else {
                                    // Reuses the error path, so a recipient who is not a mutual
                                    // friend is recorded as a failed send with this cause.
                                    onError(-1, "不是好友.");
                                }
                            }
                        });
            }
        }

    }

    /**
     * Receives the overall outcome: finished when every send succeeded, otherwise an error
     * carrying the cause of the first failure found.
     */
    public interface OnTaskSendResultListener {

        void onTaskSendFinished();

        void onTaskSendError(Throwable cause);

    }

}
