/*
 * Wraps instant-messaging SDK calls: it maps the app's integer conversation types to SDK types,
 * takes the last underscore-separated part of a group id, checks friendship for a list of users,
 * and sends messages. Both send methods pass group conversations straight to sendMsg. One-to-one
 * conversations first run checkFriends on the peer and are sent from its success callback only
 * when the result type is 3. Check errors and refusals go only to the optional fail callback and
 * never to the send callback.
 */
package com.solbeza.tim.util;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.socks.library.KLog;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;

import java.util.Collections;
import java.util.List;

public class UtilIm {
    public static final String NDM = "ndm_";
    public static final String NDM_HELPER = "ndm_helper_1";

    public static final String CLASSROOM = "classroom_no_";
    public static final String COURSE = "course_";
    public static final String COURSE_GROUP = "course_group_";


    /**
     * 会话类型转导成sdk的类型
     */
    public static TIMConversationType getConversationType(int conversationType) {
        // Maps 1 to C2C, 2 to Group and 3 to System; any other value, such as 0 or 4, falls
        // through to Invalid.
        switch (conversationType) {
            case 1:
                return TIMConversationType.C2C;
            case 2:
                return TIMConversationType.Group;
            case 3:
                return TIMConversationType.System;
            default:
                break;
        }
        return TIMConversationType.Invalid;
    }

    /**
     * 获取课程id
     */
    public static String getCourseId(String groupId) {
        // Returns the text after the last underscore, e.g. "course_group_42" splits to [course,
        // group, 42] and gives "42"; an id without underscores comes back whole, an id of only
        // underscores splits to an empty array and gives "", and a null id throws.
        String[] split = groupId.split("_");
        if (split.length > 0) {
            return split[split.length - 1];
        }
        return "";
    }


    /**
     * 判断是否是好友
     *
     * @param data             id集合
     * @param timCommonCallBak 回调
     */
    public static void checkFriends(List<String> data, TIMValueCallBack<List<TIMCheckFriendResult>> timCommonCallBak) {
        TIMFriendCheckInfo inFo = new TIMFriendCheckInfo();
        inFo.setUsers(data);
        inFo.setCheckType(2);
        TIMFriendshipManager.getInstance().checkFriends(inFo, timCommonCallBak);

    }

    public static void sendMessage(TIMConversation timConversation, TIMMessage timMessage, @NonNull TIMValueCallBack<TIMMessage> timValueCallBack, TIMValueCallBack<TIMCheckFriendResult> fail) {
        if (timConversation != null) {
            // Only Group and C2C are handled; a conversation of any other type is dropped with no
            // toast and no callback.
            if (timConversation.getType() == TIMConversationType.Group) {
                sendMsg(timConversation, timMessage, timValueCallBack);
            } else if (timConversation.getType() == TIMConversationType.C2C) {
                List<String> data = Collections.singletonList(timConversation.getPeer());
                // The send happens only inside this callback, after the friendship result for the
                // single peer arrives.
                UtilIm.checkFriends(data, new TIMValueCallBack<List<TIMCheckFriendResult>>() {
                    @Override
                    public void onError(int code, String s) {
                        // With a null fail callback the error is neither reported nor logged, and
                        // the send callback is not told either.
                        if (fail != null) {
                            fail.onError(code, s);
                            KLog.e("checkFriends failed, code: " + code + "|desc: " + s);
                        }
                    }

                    @Override
                    public void onSuccess(List<TIMCheckFriendResult> data) {
                        // Index 0 relies on the check returning one result for the one peer
                        // queried.
                        KLog.e(data.get(0).getIdentifier());
                        TIMCheckFriendResult timCheckFriendResult = data.get(0);
                        // only relation type 3 may receive the message
                        if (timCheckFriendResult.getResultType() == 3) {
                            sendMsg(timConversation, timMessage, timValueCallBack);
                        } else {
                            // A result other than 3 arrives through fail.onSuccess with that
                            // result, so callers can tell a refusal from a check error in onError.
                            if (fail != null) {
                                fail.onSuccess(data.get(0));
                                KLog.e("不是好友");
                            }
                        }
                    }
                });
            }
        } else {
            ToastUtils.showShort("发送会话不能为空");
        }

    }

    public static void sendMessages(List<TIMConversation> timConversations, TIMMessage timMessage, @NonNull TIMValueCallBack<TIMMessage> timValueCallBack, TIMValueCallBack<TIMCheckFriendResult> fail) {
        // A null or empty list only shows the toast; no callback fires.
        if (timConversations != null && timConversations.size() > 0) {
            // The same message object goes to every conversation; each C2C entry starts its own
            // friendship check and its send waits on that, while group entries are sent directly
            // in this loop.
            for (TIMConversation timConversation : timConversations) {
                if (timConversation.getType() == TIMConversationType.Group) {
                    sendMsg(timConversation, timMessage, timValueCallBack);
                } else if (timConversation.getType() == TIMConversationType.C2C) {
                    List<String> data = Collections.singletonList(timConversation.getPeer());
                    UtilIm.checkFriends(data, new TIMValueCallBack<List<TIMCheckFriendResult>>() {
                        @Override
                        public void onError(int code, String s) {
                            if (fail != null) {
                                fail.onError(code, s);
                                KLog.e("checkFriends failed, code: " + code + "|desc: " + s);
                            }
                        }

                        @Override
                        public void onSuccess(List<TIMCheckFriendResult> data) {
                            KLog.e(data.get(0).getIdentifier());
                            TIMCheckFriendResult timCheckFriendResult = data.get(0);
                            if (timCheckFriendResult.getResultType() == 3) {
                                sendMsg(timConversation, timMessage, timValueCallBack);
                            } else {
                                if (fail != null) {
                                    fail.onSuccess(data.get(0));
                                    KLog.e("不是好友");
                                }
                            }
                        }
                    });
                }
            }
        } else {
            ToastUtils.showShort("发送会话不能为空");
        }
    }


    /**
     * Every send in this class goes through here, passing the caller's callback straight to the
     * conversation.
     */
    private static void sendMsg(TIMConversation timConversation, TIMMessage timMessage, @NonNull TIMValueCallBack<TIMMessage> timValueCallBack) {
        timConversation.sendMessage(timMessage, timValueCallBack);
    }

}
