/*
 * Wraps a single String code, null until setCode assigns it.
 */
package com.jallanix.teacher.mvp.model.bean;

public class QuizStartBean {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
