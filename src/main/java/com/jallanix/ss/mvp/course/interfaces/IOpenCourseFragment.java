/*
 * onForceUpdate takes no arguments, so the page must rebuild its request from its own state.
 */
package com.jallanix.ss.mvp.course.interfaces;

/**
 * A page of the open-course pager; the pager asks the page on screen to reload (for example after
 * the price filter changed).
 */
public interface IOpenCourseFragment {
    void onForceUpdate();
}
