/*
 * Event object carrying a type code and an untyped extra payload.
 */
package com.solbeza.tim.bean;

public class ChatEvent {
    public static final int EVENT_CLEAR_HISTORY = 1;
    public int type;
    public Object extra;

}
