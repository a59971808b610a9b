/*
 * One recipient row in the share dialog, holding an avatar and a user name, usable in a multi-type
 * list adapter.
 */
package com.solbeza.tim.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 分享弹框里的一个接收人
 */
public class ShareUserBean implements MultiItemEntity {

    private String avatar;
    private String userName;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int getItemType() {
        // Always type 0, so an adapter needs only one layout registered, for type 0.
        return 0;
    }
}
