/* Stand-in for the TalkCloud classroom SDK's log switch (com.classroomsdk, vendor SDK, not served). */
package com.classroomsdk.utils;

public class TKLog {
    public static void enableLog(boolean enable) {
    }
}
