/* Stand-in for the TalkCloud room SDK (com.talkcloud, vendor SDK, not served): holds the local user of the room joined through RoomClient. */
package com.talkcloud.room;

public class TKRoomManager {
    private static TKRoomManager instance;

    private final RoomUser mySelf = new RoomUser();

    public static synchronized TKRoomManager getInstance() {
        if (instance == null) {
            instance = new TKRoomManager();
        }
        return instance;
    }

    public RoomUser getMySelf() {
        return mySelf;
    }
}
