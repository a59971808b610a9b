// Stand-in for com.tencent.imsdk.TIMFriendshipManager (Tencent IM SDK 5.1.62; its native libraries
// can't run here). Profiles, friend lists and friend requests live in the in-memory TIMCloud.
package com.tencent.imsdk;

import android.text.TextUtils;

import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;
import com.tencent.imsdk.friendship.TIMFriendPendencyItem;
import com.tencent.imsdk.friendship.TIMFriendPendencyRequest;
import com.tencent.imsdk.friendship.TIMFriendPendencyResponse;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResponse;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    private static String me() {
        return TIMManager.getInstance().getLoginUser();
    }

    private static boolean notLoggedIn(TIMCallBackLike cb) {
        if (TextUtils.isEmpty(me())) {
            TIMManager.post(() -> cb.onError(6014, "not logged in"));
            return true;
        }
        return false;
    }

    private interface TIMCallBackLike {
        void onError(int code, String desc);
    }

    /** The locally known profile, null when it has not been fetched yet. */
    public TIMUserProfile queryUserProfile(String identifier) {
        TIMUserProfile p = TIMCloud.profileOf(identifier);
        return p == null ? null : p.copy();
    }

    public TIMUserProfile querySelfProfile() {
        return queryUserProfile(me());
    }

    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> cb) {
        if (notLoggedIn(cb::onError)) {
            return;
        }
        // forceUpdate is not read; the profiles always come from the in-memory cloud, with no
        // server fetch as in the SDK.
        List<TIMUserProfile> list = new ArrayList<>();
        for (String id : identifiers) {
            // every id names an account the app's server has imported
            list.add(TIMCloud.ensureUser(id).copy());
        }
        TIMManager.post(() -> cb.onSuccess(list));
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> cb) {
        if (notLoggedIn(cb::onError)) {
            return;
        }
        TIMUserProfile p = TIMCloud.ensureUser(me()).copy();
        TIMManager.post(() -> cb.onSuccess(p));
    }

    /** Keys: TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK, _FACEURL, _SELFSIGNATURE. */
    public void modifySelfProfile(HashMap<String, Object> profileMap, TIMCallBack cb) {
        if (notLoggedIn(cb::onError)) {
            return;
        }
        TIMUserProfile p = TIMCloud.ensureUser(me());
        synchronized (TIMCloud.class) {
            // Keys other than these three that the SDK accepts, such as gender, are skipped
            // without an error.
            for (Map.Entry<String, Object> e : profileMap.entrySet()) {
                String v = e.getValue() == null ? "" : String.valueOf(e.getValue());
                if (TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK.equals(e.getKey())) {
                    p.setNickName(v);
                } else if (TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL.equals(e.getKey())) {
                    p.setFaceUrl(v);
                } else if (TIMUserProfile.TIM_PROFILE_TYPE_KEY_SELFSIGNATURE.equals(e.getKey())) {
                    p.setSelfSignature(v);
                }
            }
        }
        TIMManager.post(cb::onSuccess);
    }

    public void checkFriends(TIMFriendCheckInfo checkInfo, TIMValueCallBack<List<TIMCheckFriendResult>> cb) {
        if (notLoggedIn(cb::onError)) {
            return;
        }
        String me = me();
        List<TIMCheckFriendResult> list = new ArrayList<>();
        for (String id : checkInfo.getUsers()) {
            int type = 0;
            if (TIMCloud.friendsOf(me).contains(id)) {
                type |= 1;
            }
            if (checkInfo.getCheckType() == 2 && TIMCloud.friendsOf(id).contains(me)) {
                type |= 2;
            }
            list.add(new TIMCheckFriendResult(id, 0, "", type));
        }
        TIMManager.post(() -> cb.onSuccess(list));
    }

    public TIMFriend queryFriend(String identifier) {
        return TIMCloud.friendsOf(me()).contains(identifier) ? new TIMFriend(identifier) : null;
    }

    public void getFriendList(TIMValueCallBack<List<TIMFriend>> cb) {
        if (notLoggedIn(cb::onError)) {
            return;
        }
        List<TIMFriend> list = new ArrayList<>();
        for (String id : new ArrayList<>(TIMCloud.friendsOf(me()))) {
            list.add(new TIMFriend(id));
        }
        TIMManager.post(() -> cb.onSuccess(list));
    }

    /** Sends a friend request; result code 0 when both are friends at once, 30539 when it waits. */
    public void addFriend(TIMFriendRequest request, TIMValueCallBack<TIMFriendResult> cb) {
        if (notLoggedIn(cb::onError)) {
            return;
        }
        String id = request.getIdentifier();
        if (TextUtils.isEmpty(id) || id.equals(me())) {
            TIMManager.post(() -> cb.onError(30010, "invalid identifier"));
            return;
        }
        boolean done = TIMCloud.addFriendRequest(me(), id, request.getAddWording(), request.getAddSource());
        TIMFriendResult result = done ? new TIMFriendResult(id, 0, "")
                : new TIMFriendResult(id, 30539, "pending");
        TIMManager.post(() -> cb.onSuccess(result));
    }

    /** deleteType 1 removes me from my list only, 2 removes both ways. */
    public void deleteFriends(List<String> identifiers, int deleteType, TIMValueCallBack<List<TIMFriendResult>> cb) {
        if (notLoggedIn(cb::onError)) {
            return;
        }
        String me = me();
        List<TIMFriendResult> list = new ArrayList<>();
        synchronized (TIMCloud.class) {
            for (String id : identifiers) {
                TIMCloud.friendsOf(me).remove(id);
                if (deleteType == 2) {
                    TIMCloud.friendsOf(id).remove(me);
                }
                list.add(new TIMFriendResult(id, 0, ""));
            }
        }
        TIMManager.post(() -> cb.onSuccess(list));
    }

    public void getPendencyList(TIMFriendPendencyRequest request, TIMValueCallBack<TIMFriendPendencyResponse> cb) {
        if (notLoggedIn(cb::onError)) {
            return;
        }
        String me = me();
        List<TIMFriendPendencyItem> items = new ArrayList<>();
        long latest = 0;
        // The request's paging fields are not read, so each call gives only the newest
        // getNumPerPage() requests, and a later page is never reached as it is in the SDK.
        if (request.getTimPendencyGetType() != 2) {
            List<TIMCloud.Pendency> list = TIMCloud.pendenciesTo(me);
            // newest first
            for (int i = list.size() - 1; i >= 0 && items.size() < request.getNumPerPage(); i--) {
                TIMCloud.Pendency p = list.get(i);
                TIMUserProfile prof = TIMCloud.profileOf(p.from);
                items.add(new TIMFriendPendencyItem(p.from, p.addTime, p.source, p.wording,
                        prof == null ? "" : prof.getNickName(), 1));
                latest = Math.max(latest, p.addTime);
            }
        }
        long timestamp = Math.max(latest, System.currentTimeMillis() / 1000);
        TIMFriendPendencyResponse response = new TIMFriendPendencyResponse(0, timestamp, TIMCloud.pendencyUnread(me), items);
        TIMManager.post(() -> cb.onSuccess(response));
    }

    /** Marks the requests up to timestamp as seen. */
    public void pendencyReport(long timestamp, TIMCallBack cb) {
        if (notLoggedIn(cb::onError)) {
            return;
        }
        TIMCloud.reportPendency(me(), timestamp);
        TIMManager.post(cb::onSuccess);
    }

    public void doResponse(TIMFriendResponse response, TIMValueCallBack<TIMFriendResult> cb) {
        if (notLoggedIn(cb::onError)) {
            return;
        }
        String me = me();
        String from = response.getIdentifier();
        TIMFriendResult result;
        synchronized (TIMCloud.class) {
            if (!TIMCloud.hasPendency(me, from)) {
                result = new TIMFriendResult(from, 30614, "no such friend request");
            } else {
                TIMCloud.removePendency(me, from);
                if (response.getResponseType() != TIMFriendResponse.TIM_FRIEND_RESPONSE_REJECT) {
                    TIMCloud.friendsOf(from).add(me);
                    if (response.getResponseType() == TIMFriendResponse.TIM_FRIEND_RESPONSE_AGREE_AND_ADD) {
                        TIMCloud.friendsOf(me).add(from);
                    }
                }
                result = new TIMFriendResult(from, 0, "");
            }
        }
        TIMManager.post(() -> cb.onSuccess(result));
    }
}
