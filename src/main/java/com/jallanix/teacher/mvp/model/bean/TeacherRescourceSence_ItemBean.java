/*
 * Holds a name and an int page. toString serialises both with a new Gson instance on each call.
 */
package com.jallanix.teacher.mvp.model.bean;

public class TeacherRescourceSence_ItemBean {
    private String name;
    /**
     * For example, name "a" and page 3 give "name":"a" and "page":3. By Gson's default a null name
     * is left out, while page always appears.
     */
    private int page;
    // 作为请求头 INFO 发送，需为 JSON
    @Override public String toString() { return new com.google.gson.Gson().toJson(this); }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
