// Stand-in for com.tencent.imsdk.TIMManager (Tencent IM SDK 5.1.62; its native libraries can't run here).
// The IM cloud is the in-memory TIMCloud of this process: users, conversations, groups and messages,
// so that what one user sends reaches the other's conversation. Callbacks come on the main thread.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private static Handler mainHandler;

    private Context context;
    private int sdkAppId;
    private String loginUser = "";
    private TIMUserConfig userConfig;
    private TIMOfflinePushToken offlinePushToken;
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    static synchronized void post(Runnable r) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }

    public boolean init(Context context, TIMSdkConfig config) {
        // Init here always returns true and keeps only the context and sdkAppId. The SDK sets
        // itself up from the whole config and can fail.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.sdkAppId = config.getSdkAppId();
        return true;
    }

    public boolean isInited() {
        return context != null;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }

    public TIMUserConfig getUserConfig() {
        return userConfig;
    }

    public void setUserConfig(TIMUserConfig config) {
        this.userConfig = config;
    }

    /** Any non-empty user sig is taken: the sig comes from the app's own server. */
    public void login(String identifier, String userSig, TIMCallBack cb) {
        if (context == null) {
            post(() -> cb.onError(6013, "sdk not initialized"));
            return;
        }
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            post(() -> cb.onError(70001, "invalid identifier or userSig"));
            return;
        }
        TIMCloud.ensureUser(identifier);
        loginUser = identifier;
        post(cb::onSuccess);
    }

    public void logout(TIMCallBack cb) {
        loginUser = "";
        offlinePushToken = null;
        if (cb != null) {
            post(cb::onSuccess);
        }
    }

    /** The signed-in user's id, "" when nobody is signed in. */
    public String getLoginUser() {
        return loginUser;
    }

    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack cb) {
        if (TextUtils.isEmpty(loginUser)) {
            if (cb != null) {
                post(() -> cb.onError(6014, "not logged in"));
            }
            return;
        }
        // The token is only kept in memory until logout; the SDK registers it with the IM server.
        offlinePushToken = token;
        if (cb != null) {
            post(cb::onSuccess);
        }
    }

    public TIMOfflinePushToken getOfflinePushToken() {
        return offlinePushToken;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** The signed-in user's conversation with peer; made on first use. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return TIMCloud.conversation(loginUser, type, peer, true);
    }

    /** The signed-in user's conversations that hold messages, the latest first. */
    public List<TIMConversation> getConversationList() {
        return TIMCloud.conversationList(loginUser);
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        TIMConversation c = TIMCloud.conversation(loginUser, type, peer, false);
        if (c == null) {
            return false;
        }
        synchronized (c) {
            c.hidden = true;
            c.unread = 0;
        }
        return true;
    }

    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        return TIMCloud.removeConversation(loginUser, type, peer);
    }

    /** Hands new messages of the signed-in user to the listeners, in the order they were added. */
    void notifyNewMessages(List<TIMMessage> msgs) {
        post(() -> {
            for (TIMMessageListener l : new ArrayList<>(messageListeners)) {
                if (l.onNewMessages(msgs)) {
                    break;
                }
            }
        });
    }
}
