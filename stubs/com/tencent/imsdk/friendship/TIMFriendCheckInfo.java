// Stand-in for com.tencent.imsdk.friendship.TIMFriendCheckInfo (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk.friendship;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendCheckInfo {
    private List<String> users = new ArrayList<>();
    private int checkType = 2;

    public List<String> getUsers() {
        return users;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }

    public int getCheckType() {
        return checkType;
    }

    /** 1 one-way (only the checker's list is read), 2 both ways. */
    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }
}
