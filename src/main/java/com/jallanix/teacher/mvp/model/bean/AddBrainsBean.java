/*
 * Response object that extends BaseResponse and adds a single wechat_graffiti_id string, set and
 * read through a plain getter and setter.
 */
package com.jallanix.teacher.mvp.model.bean;

import com.jallanix.common.bean.BaseResponse;

public class AddBrainsBean extends BaseResponse {
    private String wechat_graffiti_id ;
    public String getWechat_graffiti_id() {
        return wechat_graffiti_id;
    }

    public void setWechat_graffiti_id(String wechat_graffiti_id) {
        this.wechat_graffiti_id = wechat_graffiti_id;
    }

}
