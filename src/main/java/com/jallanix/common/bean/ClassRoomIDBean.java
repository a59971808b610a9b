/*
 * Holds one classroom_id as a String, so a long numeric id like the sample's is kept as text.
 */
package com.jallanix.common.bean;

public class ClassRoomIDBean {

    /**
     * classroom_id : 414302372458
     */

    private String classroom_id;

    public String getClassroom_id() {
        return classroom_id;
    }

    public void setClassroom_id(String classroom_id) {
        this.classroom_id = classroom_id;
    }
}
