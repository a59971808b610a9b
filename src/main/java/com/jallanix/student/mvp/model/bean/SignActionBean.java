/*
 * Wraps the one boolean of the my-sign-in result; when the response omits it, signed keeps Java's
 * default of false.
 */
package com.jallanix.student.mvp.model.bean;

/**
 * 我的签到结果：v1/units/{unit_id}/signin/{sign_id}/myresult 的 data。
 */
public class SignActionBean {
    private boolean signed;

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

}
