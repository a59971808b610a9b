/*
 * Holds one decoded note record. NoteDataHelper.analytical fills one bean per record and uses its
 * length to advance through the bytes, while undoAct reads type and action from beans parsed out
 * of the stored history.
 */
package com.jallanix.common.ui.note;

public class NotePointBean {
    public int type;

    /**
     * Not set by the constructor, so it stays null unless assigned afterwards.
     */
    public String url;

    /**
     * Public and mutable; analytical rescales x and y in place after parsing.
     */
    public int x;
    public int y;

    public int width;
    public int height;

    public int size;
    public int bg;
    public int uid;

    public int pressure;
    public int action;
    public int color;
    /**
     * Byte length of the record this bean came from; analytical stops decoding when it is zero or
     * exceeds the bytes left.
     */
    public int length;

    public NotePointBean(int x, int y,
                         int type,
                         int width, int height,
                         int size,
                         int bg,
                         int uid, int length,
                         int action, int pressure, int color) {
        this.x = x;
        this.y = y;
        this.type = type;
        this.width = width;
        this.height = height;
        this.size = size;
        this.bg = bg;
        this.uid = uid;
        this.length = length;
        this.action = action;
        this.pressure = pressure;
        this.color = color;
    }

    @Override
    public String toString() {
        return "NotePointBean{" +
                "x=" + x +
                ", y=" + y +
                ", type=" + type +
                ", width=" + width +
                ", height=" + height +
                ", size=" + size +
                ", bg=" + bg +
                ", uid=" + uid +
                ", length=" + length +
                ", action=" + action +
                ", pressure=" + pressure +
                ", color=" + color +
                ", url='" + url + '\'' +
                '}';
    }
}
