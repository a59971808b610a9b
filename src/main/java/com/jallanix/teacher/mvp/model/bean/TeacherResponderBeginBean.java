/*
 * Wraps the int race_answer_id. Its toString is labelled DataBean rather than with the class name,
 * which matters when searching logs.
 */
package com.jallanix.teacher.mvp.model.bean;

public class TeacherResponderBeginBean {

    private int race_answer_id;

    @Override
    public String toString() {
        return "DataBean{" +
                "race_answer_id=" + race_answer_id +
                '}';
    }

    public int getRace_answer_id() {
        return race_answer_id;
    }

    public void setRace_answer_id(int race_answer_id) {
        this.race_answer_id = race_answer_id;
    }
}
