/*
 * Holds one user's id and microphone flag. The sample shows is_open_mic as the text N, but the
 * field here is a boolean, so that text is converted outside this class.
 */
package com.jallanix.common.bean;

/**
 * 用户状态消息
 *
 *          "user_id": "1",
 *          "is_open_mic": "N",
 */
public class UserStatusBean {

    /**
     * user_id : 1   用户id
     * is_open_mic : N   用户麦克风权限
     */

    private String userId;
    private boolean isOpenMic;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isOpenMic() {
        return isOpenMic;
    }

    /**
     * Named setOpenMic to pair with isOpenMic, and it writes the isOpenMic field.
     */
    public void setOpenMic(boolean openMic) {
        isOpenMic = openMic;
    }

    @Override
    public String toString() {
        return "UserStatusBean{" +
                "userId='" + userId + '\'' +
                ", isOpenMic=" + isOpenMic +
                '}';
    }
}
