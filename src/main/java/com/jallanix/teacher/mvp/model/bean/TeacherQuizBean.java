/*
 * Holds one quiz record as five strings: its id, type and title, and the quiz_unlock_at and
 * quiz_lock_at values.
 */
package com.jallanix.teacher.mvp.model.bean;

public class TeacherQuizBean {
    private String quiz_id;
    private String quiz_type;
    private String title;
    /**
     * Both _at fields are kept as raw text with no format enforced here, so comparing them needs
     * parsing first. A plain String compare orders them correctly only when both use the same
     * fixed-width format.
     */
    private String quiz_unlock_at;
    private String quiz_lock_at;

    public String getQuiz_id() {
        return quiz_id;
    }

    public void setQuiz_id(String quiz_id) {
        this.quiz_id = quiz_id;
    }

    public String getQuiz_type() {
        return quiz_type;
    }

    public void setQuiz_type(String quiz_type) {
        this.quiz_type = quiz_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuiz_unlock_at() {
        return quiz_unlock_at;
    }

    public void setQuiz_unlock_at(String quiz_unlock_at) {
        this.quiz_unlock_at = quiz_unlock_at;
    }

    public String getQuiz_lock_at() {
        return quiz_lock_at;
    }

    public void setQuiz_lock_at(String quiz_lock_at) {
        this.quiz_lock_at = quiz_lock_at;
    }
}
