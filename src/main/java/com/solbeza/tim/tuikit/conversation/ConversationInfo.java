/*
 * Holds the display data for one conversation row: type, id, title, unread count, group flag and
 * size, icons, and the last message with its time. Plain setters fill it. Identity for lists and
 * sets comes only from type and id, so two objects with different titles or unread counts still
 * compare equal when those two fields match.
 */
package com.solbeza.tim.tuikit.conversation;

import com.solbeza.tim.tuikit.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话(好友或群)的显示信息；同一会话(类型+id)视为相等
 */
public class ConversationInfo {

    private int type;
    private int unRead;
    private String id;
    /**
     * Starts as an empty list rather than null, but setIconUrlList can replace it with null;
     * ConversationIconView handles both cases.
     */
    private List<Object> iconUrlList = new ArrayList<>();
    private String title;
    private boolean isGroup;
    private long groupMemberNumber;
    private long lastMessageTime;
    private MessageInfo lastMessage;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Object> getIconUrlList() {
        return iconUrlList;
    }

    public void setIconUrlList(List<Object> iconUrlList) {
        this.iconUrlList = iconUrlList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public long getGroupMemberNumber() {
        return groupMemberNumber;
    }

    public void setGroupMemberNumber(long groupMemberNumber) {
        this.groupMemberNumber = groupMemberNumber;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(MessageInfo lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConversationInfo)) {
            return false;
        }
        ConversationInfo that = (ConversationInfo) o;
        // A null id equals only another null id, so two items of the same type that both lack an
        // id match each other.
        return type == that.type && (id == null ? that.id == null : id.equals(that.id));
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields as equals, so equal objects hash alike; type 1 with a null id
        // hashes to 31.
        return 31 * type + (id == null ? 0 : id.hashCode());
    }
}
