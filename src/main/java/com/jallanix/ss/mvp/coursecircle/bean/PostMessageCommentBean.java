/*
 * Carries the new comment's id and its message_id, both read-only strings.
 */
package com.jallanix.ss.mvp.coursecircle.bean;

/**
 * 发表评论的结果
 */
public class PostMessageCommentBean {
    private String id;
    private String message_id;

    public String getId() {
        return id;
    }

    public String getMessage_id() {
        return message_id;
    }
}
