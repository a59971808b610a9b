/*
 * Stand-in for the TalkCloud classroom SDK (com.eduhdsdk, vendor SDK, not served). There is no
 * TalkCloud cloud here: joinRoom keeps the join parameters, takes the local user's role from
 * "userrole" and reports a successful join (code 0) to the registered callback. Class begin /
 * dismiss events come only from the cloud, so none are sent.
 */
package com.eduhdsdk.room;

import com.eduhdsdk.interfaces.JoinmeetingCallBack;
import com.eduhdsdk.interfaces.MeetingNotify;
import com.talkcloud.room.TKRoomManager;

import java.util.HashMap;
import java.util.Map;

public class RoomClient {
    private static RoomClient instance;

    private JoinmeetingCallBack callBack;
    private MeetingNotify notify;
    private Map<String, Object> joinParams;

    public static synchronized RoomClient getInstance() {
        if (instance == null) {
            instance = new RoomClient();
        }
        return instance;
    }

    public void regiestInterface(JoinmeetingCallBack callBack, MeetingNotify notify) {
        this.callBack = callBack;
        this.notify = notify;
    }

    public void joinRoom(Map<String, Object> params) {
        joinParams = new HashMap<>(params);
        Object role = params.get("userrole");
        int myRole = -1;
        if (role != null) {
            try {
                myRole = Integer.parseInt(String.valueOf(role));
            } catch (NumberFormatException ignored) {
            }
        }
        TKRoomManager.getInstance().getMySelf().role = myRole;
        if (callBack != null) {
            callBack.callBack(0);
        }
    }

    public Map<String, Object> getJoinParams() {
        return joinParams;
    }

    public void resetInstance() {
        synchronized (RoomClient.class) {
            instance = null;
        }
    }
}
