/*
 * Callbacks that TeacherNavigationBar fires when its back, live, start or data views are clicked.
 */
package com.jallanix.teacher.util;

public interface TeacherNavigationBarClickListener {
    void onBack();
    void onStartLive(boolean liveStatus);
    void onStartUnit();
    void onShowData();
}
