/*
 * Immutable: the constructor sets title, icon and id, and only getters follow, so a tile never
 * changes after it is built.
 */
package com.jallanix.ss.mvp.home.model.bean;

/**
 * 工作台的一个格子: 标题, 图标资源和用来分辨点击的 id.
 */
public class DeskListBean {
    private String title;
    private int icon;
    private int id;

    public DeskListBean(String title, int icon, int id) {
        this.title = title;
        this.icon = icon;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }
}
