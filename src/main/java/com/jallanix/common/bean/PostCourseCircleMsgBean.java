/*
 * Carries only the message_id string of a posted message, stored and returned unchanged, and is
 * Serializable.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
/**
 * 发布课程圈消息（v1/circle/message/add）
 */
public class PostCourseCircleMsgBean implements Serializable {
    private String message_id;

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

}
