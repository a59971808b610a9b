/*
 * Declares an empty public class with no fields or methods.
 */
package com.jallanix.ss.receiver;

public class ThirdPushTokenMgr {
}
