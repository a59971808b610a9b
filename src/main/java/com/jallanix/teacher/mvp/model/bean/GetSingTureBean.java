/*
 * Carries one Authorization string with a getter and setter. Its toString labels the output
 * GetASingTureBean, so log lines show that label rather than the class name.
 */
package com.jallanix.teacher.mvp.model.bean;

public class GetSingTureBean {

    private String Authorization;

    public String getAuthorization() {
        return Authorization;
    }

    public void setAuthorization(String Authorization) {
        this.Authorization = Authorization;
    }

    @Override
    public String toString() {
        return "GetASingTureBean{" +
                "Authorization='" + Authorization + '\'' +
                '}';
    }
}
