/* Stand-in for the TalkCloud classroom SDK (com.eduhdsdk, vendor SDK, not served): the room session singleton. */
package com.eduhdsdk.room;

public class RoomSession {
    private static RoomSession instance;

    public static synchronized RoomSession getInstance() {
        if (instance == null) {
            instance = new RoomSession();
        }
        return instance;
    }

    public void resetInstance() {
        synchronized (RoomSession.class) {
            instance = null;
        }
    }
}
