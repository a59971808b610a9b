/*
 * One row of the contact list: an id, a display name, an avatar url and a group flag.
 */
package com.solbeza.tim.tuikit.contact;

/**
 * 通讯录的一行：好友或群
 */
public class ContactItemBean {

    /**
     * ContactListView gives its fixed rows an empty id and an identifier to each friend row.
     */
    private String id;
    private String nickname;
    /**
     * May be null when there is no profile or no face url; the list then shows the default
     * portrait.
     */
    private String avatarurl;
    /**
     * ContactListView creates every row with this set to false.
     */
    private boolean isGroup;

    public ContactItemBean() {
    }

    public ContactItemBean(String id, String nickname, String avatarurl, boolean isGroup) {
        this.id = id;
        this.nickname = nickname;
        this.avatarurl = avatarurl;
        this.isGroup = isGroup;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }
}
