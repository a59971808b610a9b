/*
 * Event object with a type code, delete-friend or allow-friend, and an untyped extra payload for
 * that event.
 */
package com.solbeza.tim.bean;

public class ContactEvent {
    public static final int EVENT_DELETE_FRIEND = 1;
    public static final int EVENT_ALLOW_FRIEND = 2;
    public int type;
    public Object extra;

    public ContactEvent(int type, Object extra) {
        this.type = type;
        this.extra = extra;
    }

    public ContactEvent() {
    }
}
