/*
 * Holds one submission record as flat fields, each with a getter and setter, and has no logic of
 * its own. Nothing checks or converts values, so every field keeps whatever was last set, or its
 * Java default. Fields typed Object accept a value of any type, while counts and ids are int and
 * times are plain strings.
 */
package com.jallanix.ss.mvp.course.model.bean;

import java.util.List;

public class CommitWorkBean {

    /**
     * late_policy_status and the other Object fields carry no static type, so a reader must test
     * the runtime type with instanceof before casting; any of them reads null until set.
     */
    private Object late_policy_status;
    private Object grade;
    private Object cached_due_date;
    private String preview_url;
    /**
     * Primitive fields such as late and attempt start at false or 0 and cannot be null, so an
     * unset value reads the same as a real false or 0.
     */
    private boolean late;
    private Object graded_at;
    private Object entered_score;
    private Object points_deducted;
    private Object excused;
    private Object entered_grade;
    private int attempt;
    private Object grader_id;
    private int user_id;
    /**
     * submitted_at is plain text that is never parsed here, so its format is whatever the setter
     * received.
     */
    private String submitted_at;
    private Object grading_period_id;
    private Object url;
    private int assignment_id;
    /**
     * As an int, seconds_late is capped at 2,147,483,647, which is 2,147,483,647 / 86,400 ≈ 24,855
     * days.
     */
    private int seconds_late;
    /**
     * id, user_id and assignment_id are separate ints; nothing here links them or checks that they
     * are positive.
     */
    private int id;
    private String body;
    private String submission_type;
    private Object score;
    private boolean grade_matches_current_submission;
    private String workflow_state;
    private boolean missing;
    /**
     * submission_comments is a wildcard list, so its elements come back as Object and, by the
     * language rules, nothing but null can be added through this reference.
     */
    private List<?> submission_comments;

    public int getAssignment_id() {
        return assignment_id;
    }

    public void setAssignment_id(int assignment_id) {
        this.assignment_id = assignment_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * url is returned as Object while preview_url is a String, so the two cannot be used in place
     * of each other without a check.
     */
    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public String getSubmission_type() {
        return submission_type;
    }

    public void setSubmission_type(String submission_type) {
        this.submission_type = submission_type;
    }

    public Object getLate_policy_status() {
        return late_policy_status;
    }

    public void setLate_policy_status(Object late_policy_status) {
        this.late_policy_status = late_policy_status;
    }

    public Object getScore() {
        return score;
    }

    public void setScore(Object score) {
        this.score = score;
    }

    /**
     * Because the boolean getter uses the is prefix, bean tools see the property as
     * grade_matches_current_submission.
     */
    public boolean isGrade_matches_current_submission() {
        return grade_matches_current_submission;
    }

    public void setGrade_matches_current_submission(boolean grade_matches_current_submission) {
        this.grade_matches_current_submission = grade_matches_current_submission;
    }

    public String getWorkflow_state() {
        return workflow_state;
    }

    public void setWorkflow_state(String workflow_state) {
        this.workflow_state = workflow_state;
    }

    public String getSubmitted_at() {
        return submitted_at;
    }

    public void setSubmitted_at(String submitted_at) {
        this.submitted_at = submitted_at;
    }

    public Object getGrade() {
        return grade;
    }

    public void setGrade(Object grade) {
        this.grade = grade;
    }

    public Object getPoints_deducted() {
        return points_deducted;
    }

    public void setPoints_deducted(Object points_deducted) {
        this.points_deducted = points_deducted;
    }

    public Object getGraded_at() {
        return graded_at;
    }

    public void setGraded_at(Object graded_at) {
        this.graded_at = graded_at;
    }

    public Object getGrader_id() {
        return grader_id;
    }

    public void setGrader_id(Object grader_id) {
        this.grader_id = grader_id;
    }

    public int getAttempt() {
        return attempt;
    }

    public void setAttempt(int attempt) {
        this.attempt = attempt;
    }

    public Object getCached_due_date() {
        return cached_due_date;
    }

    public void setCached_due_date(Object cached_due_date) {
        this.cached_due_date = cached_due_date;
    }

    public Object getExcused() {
        return excused;
    }

    public void setExcused(Object excused) {
        this.excused = excused;
    }

    public Object getGrading_period_id() {
        return grading_period_id;
    }

    public void setGrading_period_id(Object grading_period_id) {
        this.grading_period_id = grading_period_id;
    }

    public boolean isLate() {
        return late;
    }

    public void setLate(boolean late) {
        this.late = late;
    }

    public boolean isMissing() {
        return missing;
    }

    public void setMissing(boolean missing) {
        this.missing = missing;
    }

    public int getSeconds_late() {
        return seconds_late;
    }

    public void setSeconds_late(int seconds_late) {
        this.seconds_late = seconds_late;
    }

    public Object getEntered_grade() {
        return entered_grade;
    }

    public void setEntered_grade(Object entered_grade) {
        this.entered_grade = entered_grade;
    }

    public Object getEntered_score() {
        return entered_score;
    }

    public void setEntered_score(Object entered_score) {
        this.entered_score = entered_score;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show in this
     * bean.
     */
    public List<?> getSubmission_comments() {
        return submission_comments;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show here; null is accepted
     * and read back as null.
     */
    public void setSubmission_comments(List<?> submission_comments) {
        this.submission_comments = submission_comments;
    }
}
