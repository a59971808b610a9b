/* Stand-in for the TalkCloud classroom SDK (com.eduhdsdk, vendor SDK, not served): kick-out reasons. */
package com.eduhdsdk.room;

public class RoomVariable {
    /** Signed in again somewhere else. */
    public static final int Kickout_Repeat = 1;
    /** Removed from the room by the teacher. */
    public static final int Kickout_ChairmanKickout = 0;
}
