/* Stand-in for the TalkCloud room SDK (com.talkcloud, vendor SDK, not served): a room member. */
package com.talkcloud.room;

public class RoomUser {
    /** 0 teacher, 2 student, -1 not in a room. */
    public int role = -1;
}
