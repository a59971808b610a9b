// Stand-in for com.tencent.imsdk.TIMGroupManager (Tencent IM SDK 5.1.62; its native libraries can't
// run here). Groups live in the in-memory TIMCloud; the app's server makes them (TIMCloud.createGroup).
package com.tencent.imsdk;

import android.text.TextUtils;

import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.ext.group.TIMGroupMemberRoleFilter;
import com.tencent.imsdk.ext.group.TIMGroupMemberSucc;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    private TIMGroupManager() {
    }

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public static class ModifyMemberInfoParam {
        private final String groupId;
        private final String identifier;
        private TIMGroupReceiveMessageOpt receiveMessageOpt;
        private String nameCard;

        public ModifyMemberInfoParam(String groupId, String identifier) {
            this.groupId = groupId;
            this.identifier = identifier;
        }

        public ModifyMemberInfoParam setReceiveMessageOpt(TIMGroupReceiveMessageOpt opt) {
            this.receiveMessageOpt = opt;
            return this;
        }

        public ModifyMemberInfoParam setNameCard(String nameCard) {
            this.nameCard = nameCard;
            return this;
        }
    }

    private static String me() {
        return TIMManager.getInstance().getLoginUser();
    }

    private static TIMGroupDetailInfo detail(TIMCloud.Group g) {
        synchronized (TIMCloud.class) {
            return new TIMGroupDetailInfo(g.id, g.name, g.faceUrl, g.owner, g.introduction, g.notification, g.members.size());
        }
    }

    /** The group's profile as far as it is known locally, null for an unknown group. */
    public TIMGroupDetailInfo queryGroupInfo(String groupId) {
        TIMCloud.Group g = TIMCloud.group(groupId);
        return g == null ? null : detail(g);
    }

    public void getGroupInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfoResult>> cb) {
        if (TextUtils.isEmpty(me())) {
            TIMManager.post(() -> cb.onError(6014, "not logged in"));
            return;
        }
        List<TIMGroupDetailInfoResult> list = new ArrayList<>();
        for (String id : groupIds) {
            TIMCloud.Group g = TIMCloud.group(id);
            if (g == null) {
                list.add(new TIMGroupDetailInfoResult(new TIMGroupDetailInfo(id, "", "", "", "", "", 0), 10010, "group does not exist"));
            } else {
                list.add(new TIMGroupDetailInfoResult(detail(g), 0, ""));
            }
        }
        TIMManager.post(() -> cb.onSuccess(list));
    }

    private List<TIMGroupMemberInfo> members(String groupId) {
        TIMCloud.Group g = TIMCloud.group(groupId);
        synchronized (TIMCloud.class) {
            return g == null ? null : new ArrayList<>(g.members.values());
        }
    }

    /** The groups the signed-in user is a member of. */
    public void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> cb) {
        if (TextUtils.isEmpty(me())) {
            TIMManager.post(() -> cb.onError(6014, "not logged in"));
            return;
        }
        List<TIMGroupBaseInfo> list = new ArrayList<>();
        synchronized (TIMCloud.class) {
            for (TIMCloud.Group g : TIMCloud.groupsOf(me())) {
                list.add(new TIMGroupBaseInfo(g.id, g.name, g.faceUrl));
            }
        }
        TIMManager.post(() -> cb.onSuccess(list));
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        List<TIMGroupMemberInfo> list = members(groupId);
        if (TextUtils.isEmpty(me())) {
            TIMManager.post(() -> cb.onError(6014, "not logged in"));
        } else if (list == null) {
            TIMManager.post(() -> cb.onError(10010, "group does not exist"));
        } else {
            TIMManager.post(() -> cb.onSuccess(list));
        }
    }

    /** All members in one page (nextSeq 0). */
    public void getGroupMembersByFilter(String groupId, long flags, TIMGroupMemberRoleFilter filter,
                                        List<String> custom, long nextSeq, TIMValueCallBack<TIMGroupMemberSucc> cb) {
        List<TIMGroupMemberInfo> list = members(groupId);
        if (TextUtils.isEmpty(me())) {
            TIMManager.post(() -> cb.onError(6014, "not logged in"));
        } else if (list == null) {
            TIMManager.post(() -> cb.onError(10010, "group does not exist"));
        } else {
            // Only the Owner filter is applied here. Any other filter returns every member, and
            // flags, custom and nextSeq are ignored. The SDK filters by every role and pages from
            // nextSeq.
            if (filter == TIMGroupMemberRoleFilter.Owner) {
                TIMCloud.Group g = TIMCloud.group(groupId);
                List<TIMGroupMemberInfo> owners = new ArrayList<>();
                for (TIMGroupMemberInfo m : list) {
                    if (m.getUser().equals(g.owner)) {
                        owners.add(m);
                    }
                }
                list = owners;
            }
            TIMGroupMemberSucc succ = new TIMGroupMemberSucc(0, list);
            TIMManager.post(() -> cb.onSuccess(succ));
        }
    }

    public void getSelfInfo(String groupId, TIMValueCallBack<TIMGroupSelfInfo> cb) {
        TIMCloud.Group g = TIMCloud.group(groupId);
        TIMGroupMemberInfo m;
        synchronized (TIMCloud.class) {
            m = g == null ? null : g.members.get(me());
        }
        if (m == null) {
            TIMManager.post(() -> cb.onError(10007, "not a group member"));
            return;
        }
        TIMGroupSelfInfo info = new TIMGroupSelfInfo(m.getUser(), m.getNameCard(), m.recvOpt);
        TIMManager.post(() -> cb.onSuccess(info));
    }

    public void modifyMemberInfo(ModifyMemberInfoParam param, TIMCallBack cb) {
        TIMCloud.Group g = TIMCloud.group(param.groupId);
        TIMGroupMemberInfo m;
        // This stub checks neither sign-in nor permission, so any caller can change any member's
        // receive option and name card. The SDK lets only the group owner or an admin change
        // another member's card.
        synchronized (TIMCloud.class) {
            m = g == null ? null : g.members.get(param.identifier);
            if (m != null) {
                if (param.receiveMessageOpt != null) {
                    m.recvOpt = param.receiveMessageOpt;
                }
                if (param.nameCard != null) {
                    m.setNameCard(param.nameCard);
                }
            }
        }
        if (m == null) {
            TIMManager.post(() -> cb.onError(10007, "not a group member"));
        } else {
            TIMManager.post(cb::onSuccess);
        }
    }

    public void quitGroup(String groupId, TIMCallBack cb) {
        if (TIMCloud.quit(groupId, me())) {
            TIMManager.post(cb::onSuccess);
        } else {
            TIMManager.post(() -> cb.onError(10007, "not a group member"));
        }
    }
}
