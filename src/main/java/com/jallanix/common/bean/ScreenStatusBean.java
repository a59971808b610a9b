/*
 * Carries a screen-cast status message: a total count and a list of WSMessage entries.
 */
package com.jallanix.common.bean;

import com.jallanix.common.websocket.bean.WSMessage;

import java.util.List;

/**
 * 投屏状态消息
 */
public class ScreenStatusBean {

    /**
     * Stored separately rather than computed from list, so total and the list's size can differ.
     */
    private int total;
    private List<WSMessage> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<WSMessage> getList() {
        return list;
    }

    public void setList(List<WSMessage> list) {
        this.list = list;
    }

    /**
     * The list is printed through its own toString, so each WSMessage appears as that class
     * formats it.
     */
    @Override
    public String toString() {
        return "ScreenStatusBean{" +
                "total=" + total +
                ", list=" + list +
                '}';
    }
}
