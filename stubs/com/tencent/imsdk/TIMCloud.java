// Part of the Tencent IM SDK stand-in (no such class in the SDK): the in-memory IM cloud behind
// TIMManager, TIMConversation, TIMFriendshipManager and TIMGroupManager. It keeps users' profiles,
// each user's conversations with their messages, friend lists, friend requests and groups.
// The public static methods are the cloud's server-side API (what the app's server does through
// Tencent's REST API: create course groups, add members, make friends, send as an official account);
// the server stand-in and the tests call them.
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TIMCloud {

    static final class Group {
        final String id;
        String name;
        String faceUrl = "";
        String owner;
        String introduction = "";
        String notification = "";
        final LinkedHashMap<String, TIMGroupMemberInfo> members = new LinkedHashMap<>();

        Group(String id, String name, String owner) {
            this.id = id;
            this.name = name;
            this.owner = owner;
        }
    }

    static final class Pendency {
        final String from;
        final String wording;
        final String source;
        final long addTime;

        Pendency(String from, String wording, String source, long addTime) {
            this.from = from;
            this.wording = wording;
            this.source = source;
            this.addTime = addTime;
        }
    }

    private static final Map<String, TIMUserProfile> profiles = new HashMap<>();
    private static final Map<String, LinkedHashMap<String, TIMConversation>> conversations = new HashMap<>();
    private static final Map<String, Group> groups = new LinkedHashMap<>();
    private static final Map<String, LinkedHashSet<String>> friends = new HashMap<>();
    /** to -> (from -> request) */
    private static final Map<String, LinkedHashMap<String, Pendency>> pendencies = new HashMap<>();
    /** user -> time (s) up to which the user has seen the friend requests */
    private static final Map<String, Long> pendencyReadTime = new HashMap<>();

    private TIMCloud() {
    }

    // ---- server-side API -------------------------------------------------------------------

    /** Forgets everything (a fresh cloud). */
    public static synchronized void reset() {
        profiles.clear();
        conversations.clear();
        groups.clear();
        friends.clear();
        pendencies.clear();
        pendencyReadTime.clear();
    }

    /** Imports an account or updates its nick name and avatar. */
    public static synchronized void setProfile(String user, String nickName, String faceUrl) {
        TIMUserProfile p = ensureUser(user);
        if (nickName != null) {
            p.setNickName(nickName);
        }
        if (faceUrl != null) {
            p.setFaceUrl(faceUrl);
        }
    }

    /** Makes a and b friends of each other. */
    public static synchronized void makeFriends(String a, String b) {
        friendsOf(a).add(b);
        friendsOf(b).add(a);
        removePendency(a, b);
        removePendency(b, a);
    }

    /** Creates a group (or renames it) with its owner as first member. */
    public static synchronized void createGroup(String groupId, String name, String owner) {
        Group g = groups.get(groupId);
        if (g == null) {
            g = new Group(groupId, name, owner);
            groups.put(groupId, g);
        } else {
            g.name = name;
        }
        if (!TextUtils.isEmpty(owner)) {
            addGroupMember(groupId, owner);
        }
    }

    /**
     * Members get no notice here, while Tencent IM sends them a group-system dismissal message.
     */
    public static synchronized void deleteGroup(String groupId) {
        groups.remove(groupId);
    }

    /** Adds a member; the group's members get a "joined" notice. */
    public static void addGroupMember(String groupId, String user) {
        TIMMessage tips;
        synchronized (TIMCloud.class) {
            Group g = groups.get(groupId);
            if (g == null || g.members.containsKey(user)) {
                return;
            }
            ensureUser(user);
            g.members.put(user, new TIMGroupMemberInfo(user));
            tips = groupTips(TIMGroupTipsType.Join, user);
        }
        deliverToGroup(groupId, user, tips, false);
    }

    public static void removeGroupMember(String groupId, String user) {
        // The remaining members see this as a Quit tip, while Tencent IM reports a removal by the
        // server as a Kick tip.
        quit(groupId, user);
    }

    /** A message from "from" (a user, an official account or the system helper) to user "to". */
    public static void sendC2CMessage(String from, String to, TIMMessage msg) {
        msg.setSender(from);
        msg.setStatus(TIMMessageStatus.SendSucc);
        ensureUser(from);
        deliver(to, TIMConversationType.C2C, from, msg);
    }

    /** A message from "from" to every member of the group. */
    public static void sendGroupMessage(String from, String groupId, TIMMessage msg) {
        msg.setSender(from);
        msg.setStatus(TIMMessageStatus.SendSucc);
        deliverToGroup(groupId, from, msg, false);
    }

    // ---- used by the SDK classes -----------------------------------------------------------

    static synchronized TIMUserProfile ensureUser(String user) {
        TIMUserProfile p = profiles.get(user);
        if (p == null) {
            p = new TIMUserProfile(user);
            profiles.put(user, p);
        }
        return p;
    }

    static synchronized TIMUserProfile profileOf(String user) {
        return user == null ? null : profiles.get(user);
    }

    static synchronized Group group(String id) {
        return id == null ? null : groups.get(id);
    }

    static synchronized List<Group> groupsOf(String user) {
        List<Group> list = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.members.containsKey(user)) {
                list.add(g);
            }
        }
        return list;
    }

    static synchronized LinkedHashSet<String> friendsOf(String user) {
        LinkedHashSet<String> set = friends.get(user);
        if (set == null) {
            set = new LinkedHashSet<>();
            friends.put(user, set);
        }
        return set;
    }

    static synchronized List<Pendency> pendenciesTo(String user) {
        LinkedHashMap<String, Pendency> map = pendencies.get(user);
        return map == null ? new ArrayList<>() : new ArrayList<>(map.values());
    }

    static synchronized long pendencyUnread(String user) {
        long read = pendencyReadTime.containsKey(user) ? pendencyReadTime.get(user) : 0;
        long n = 0;
        for (Pendency p : pendenciesTo(user)) {
            if (p.addTime > read) {
                n++;
            }
        }
        return n;
    }

    static synchronized void reportPendency(String user, long timestamp) {
        pendencyReadTime.put(user, timestamp);
    }

    /** from asks to add to. Returns true when they are friends of each other at once. */
    static boolean addFriendRequest(String from, String to, String wording, String source) {
        synchronized (TIMCloud.class) {
            ensureUser(to);
            if (friendsOf(to).contains(from)) {
                // to already has from: the friendship is completed at once
                friendsOf(from).add(to);
                return true;
            }
            LinkedHashMap<String, Pendency> map = pendencies.get(to);
            if (map == null) {
                map = new LinkedHashMap<>();
                pendencies.put(to, map);
            }
            map.remove(from);
            map.put(from, new Pendency(from, wording, source, System.currentTimeMillis() / 1000));
        }
        if (to.equals(TIMManager.getInstance().getLoginUser())) {
            TIMMessage sns = new TIMMessage();
            sns.addElement(new TIMSNSSystemElem(3));
            sns.setSender(from);
            TIMManager.getInstance().notifyNewMessages(Collections.singletonList(sns));
        }
        return false;
    }

    static synchronized boolean hasPendency(String to, String from) {
        LinkedHashMap<String, Pendency> map = pendencies.get(to);
        return map != null && map.containsKey(from);
    }

    static synchronized void removePendency(String to, String from) {
        LinkedHashMap<String, Pendency> map = pendencies.get(to);
        if (map != null) {
            map.remove(from);
        }
    }

    static synchronized TIMConversation conversation(String owner, TIMConversationType type, String peer, boolean create) {
        LinkedHashMap<String, TIMConversation> map = conversations.get(owner);
        if (map == null) {
            if (!create) {
                return null;
            }
            map = new LinkedHashMap<>();
            conversations.put(owner, map);
        }
        String key = type.value() + ":" + peer;
        TIMConversation c = map.get(key);
        if (c == null && create) {
            c = new TIMConversation(owner, type, peer);
            map.put(key, c);
        }
        return c;
    }

    static synchronized boolean removeConversation(String owner, TIMConversationType type, String peer) {
        LinkedHashMap<String, TIMConversation> map = conversations.get(owner);
        return map != null && map.remove(type.value() + ":" + peer) != null;
    }

    static synchronized List<TIMConversation> conversationList(String owner) {
        List<TIMConversation> list = new ArrayList<>();
        LinkedHashMap<String, TIMConversation> map = conversations.get(owner);
        if (map != null) {
            for (TIMConversation c : map.values()) {
                if (!c.hidden && c.getLastMsg() != null) {
                    list.add(c);
                }
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMsg().timestamp(), a.getLastMsg().timestamp()));
        return list;
    }

    /** What TIMConversation.sendMessage does. */
    static void send(TIMConversation conv, TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        TIMManager mgr = TIMManager.getInstance();
        String me = mgr.getLoginUser();
        if (TextUtils.isEmpty(me) || !me.equals(conv.owner)) {
            msg.setStatus(TIMMessageStatus.SendFail);
            TIMManager.post(() -> cb.onError(6014, "not logged in"));
            return;
        }
        if (msg.getElementCount() == 0) {
            msg.setStatus(TIMMessageStatus.SendFail);
            TIMManager.post(() -> cb.onError(6004, "message has no element"));
            return;
        }
        if (conv.getType() == TIMConversationType.Group) {
            Group g = group(conv.getPeer());
            if (g == null) {
                msg.setStatus(TIMMessageStatus.SendFail);
                TIMManager.post(() -> cb.onError(10010, "group does not exist"));
                return;
            }
            synchronized (TIMCloud.class) {
                if (!g.members.containsKey(me)) {
                    msg.setStatus(TIMMessageStatus.SendFail);
                    TIMManager.post(() -> cb.onError(10007, "not a group member"));
                    return;
                }
            }
        } else if (conv.getType() != TIMConversationType.C2C) {
            msg.setStatus(TIMMessageStatus.SendFail);
            TIMManager.post(() -> cb.onError(6017, "invalid conversation"));
            return;
        }
        // a message already sent elsewhere is sent as a copy
        TIMMessage sent = msg.getConversation() == null ? msg : msg.copyForDelivery();
        for (int i = 0; i < sent.getElementCount(); i++) {
            TIMElem e = sent.getElement(i);
            if (e instanceof TIMImageElem) {
                ((TIMImageElem) e).fillImageList();
            }
        }
        sent.setSender(me);
        sent.setTimestamp(System.currentTimeMillis() / 1000);
        sent.setStatus(TIMMessageStatus.SendSucc);
        conv.add(sent, false);
        if (sent != msg) {
            msg.setStatus(TIMMessageStatus.SendSucc);
        }
        if (conv.getType() == TIMConversationType.C2C) {
            if (!conv.getPeer().equals(me)) {
                deliver(conv.getPeer(), TIMConversationType.C2C, me, sent);
            }
        } else {
            deliverToGroup(conv.getPeer(), me, sent, true);
        }
        TIMManager.post(() -> cb.onSuccess(sent));
    }

    /** Puts a copy into owner's conversation with peer; the signed-in owner's listeners hear of it. */
    static void deliver(String owner, TIMConversationType type, String peer, TIMMessage msg) {
        TIMMessage copy = msg.copyForDelivery();
        TIMConversation c = conversation(owner, type, peer, true);
        boolean isMine = msg.getSender().equals(owner);
        c.add(copy, !isMine);
        if (owner.equals(TIMManager.getInstance().getLoginUser()) && !isMine) {
            TIMManager.getInstance().notifyNewMessages(Collections.singletonList(copy));
        }
    }

    private static void deliverToGroup(String groupId, String from, TIMMessage msg, boolean skipSender) {
        List<String> members;
        synchronized (TIMCloud.class) {
            Group g = groups.get(groupId);
            if (g == null) {
                return;
            }
            members = new ArrayList<>(g.members.keySet());
        }
        for (String m : members) {
            if (skipSender && m.equals(from)) {
                continue;
            }
            deliver(m, TIMConversationType.Group, groupId, msg);
        }
    }

    private static TIMMessage groupTips(TIMGroupTipsType type, String user) {
        TIMMessage tips = new TIMMessage();
        TIMUserProfile p = ensureUser(user);
        TIMGroupTipsElem elem = new TIMGroupTipsElem(type, p.copy());
        elem.getChangedGroupMemberInfo().put(user, new TIMGroupMemberInfo(user));
        tips.addElement(elem);
        tips.setSender(user);
        tips.setStatus(TIMMessageStatus.SendSucc);
        return tips;
    }

    /** user leaves the group; the remaining members get a "quit" notice. */
    static boolean quit(String groupId, String user) {
        TIMMessage tips;
        synchronized (TIMCloud.class) {
            Group g = groups.get(groupId);
            if (g == null || g.members.remove(user) == null) {
                return false;
            }
            tips = groupTips(TIMGroupTipsType.Quit, user);
        }
        deliverToGroup(groupId, user, tips, true);
        return true;
    }

    static synchronized Set<String> membersOf(String groupId) {
        Group g = groups.get(groupId);
        return g == null ? Collections.emptySet() : new LinkedHashSet<>(g.members.keySet());
    }
}
