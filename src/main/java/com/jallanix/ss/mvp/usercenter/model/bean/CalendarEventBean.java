/*
 * Plain holder for one event's title and its start and end times. The times are kept as received
 * strings, so any parsing or comparison happens in the code that reads them.
 */
package com.jallanix.ss.mvp.usercenter.model.bean;

/**
 * One calendar event of the signed-in user; start_at and end_at are ISO-8601 times.
 */
public class CalendarEventBean {
    private String title;
    private String start_at;
    private String end_at;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStart_at() {
        return start_at;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public String getEnd_at() {
        return end_at;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }
}
