/*
 * Pairs a tag fixed at construction with replaceable data and an optional Bundle; only data and
 * extra have setters.
 */
package com.jallanix.common.arch.eventbus;

import android.os.Bundle;

/**
 * EventBus 消息：tag 区分事件，data 携带数据，extra 携带附加参数
 */
public class EventMessage<T> {

    private String tag;
    private T data;
    /**
     * Null until setExtra is called.
     */
    private Bundle extra;

    public EventMessage(String tag, T data) {
        this.tag = tag;
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Bundle getExtra() {
        return extra;
    }

    public void setExtra(Bundle extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        // extra is left out, so two messages that differ only in their Bundle print the same.
        return "EventMessage{tag='" + tag + "', data=" + data + "}";
    }
}
