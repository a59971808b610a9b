/*
 * Holds a single wechat_graffiti_id typed as int, whereas AddBrainsBean and AddBrainsJsonBean keep
 * the same-named field as a String.
 */
package com.jallanix.teacher.mvp.model.bean;

public class BrainNewAddThemeBean {
    private int wechat_graffiti_id;

    public int getWechat_graffiti_id() {
        return wechat_graffiti_id;
    }

    public void setWechat_graffiti_id(int wechat_graffiti_id) {
        this.wechat_graffiti_id = wechat_graffiti_id;
    }
}
