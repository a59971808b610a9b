/*
 * Holds one classroom-exercise submission record with the fields listed in the table above: ids,
 * content and url, grading values, timing, and lateness flags. Ids and counts are int,
 * submitted_at and cached_due_date are java.util.Date, three flags are boolean, and everything
 * else is a String, including graded_at. It implements Serializable, and every field type is a
 * String, Date or primitive, all of which serialize, so an instance can be written out whole.
 * toString labels its output JsonRootBean rather than the class name.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 课堂练习
 * <p>
 * id	Integer	作业提交记录id
 * body	String	作业内容
 * url	String	作业提交的url
 * grade	String	作业分数
 * score	String	未知
 * submitted_at	Time	作业提交时间
 * assignment_id	Integer	作业id
 * user_id	Integer	用户id
 * submission_type	String	作业提交类型
 * workflow_state	String	作业提交状态
 * grade_matches_current_submission	Boolean	作业提交结果
 * graded_at	Time	未知
 * grader_id	String	未知
 * attempt	Integer	提交次数
 * cached_due_date	Time	未知
 * excused	String
 * late_policy_status	String	作业提交是否延迟
 * points_deducted	String	未知
 * grading_period_id	String	未知
 * late	Boolean	true为延迟提交
 * missing	Boolean
 * seconds_late	Integer	延迟时间
 * entered_grade	String	未知
 * entered_score	String	未知
 * preview_url	String	未知
 */
public class CourseWorkStatusBean implements Serializable {
    /**
     * String fields are wrapped in single quotes, while int, boolean and Date fields are printed
     * bare. A null String therefore prints as 'null' inside quotes, and a null Date prints as
     * plain null. For example, with id 7, body "hi" and nothing else set, the output begins
     * JsonRootBean{id=7, body='hi', url='null', ... submitted_at=null, ...}. A non-null Date
     * prints through Date.toString in the default time zone.
     */
    @Override
    public String toString() {
        return "JsonRootBean{" +
                "id=" + id +
                ", body='" + body + '\'' +
                ", url='" + url + '\'' +
                ", grade='" + grade + '\'' +
                ", score='" + score + '\'' +
                ", submitted_at=" + submitted_at +
                ", assignment_id=" + assignment_id +
                ", user_id=" + user_id +
                ", submission_type='" + submission_type + '\'' +
                ", workflow_state='" + workflow_state + '\'' +
                ", grade_matches_current_submission=" + grade_matches_current_submission +
                ", graded_at='" + graded_at + '\'' +
                ", grader_id='" + grader_id + '\'' +
                ", attempt=" + attempt +
                ", cached_due_date=" + cached_due_date +
                ", excused='" + excused + '\'' +
                ", late_policy_status='" + late_policy_status + '\'' +
                ", points_deducted='" + points_deducted + '\'' +
                ", grading_period_id='" + grading_period_id + '\'' +
                ", late=" + late +
                ", missing=" + missing +
                ", seconds_late=" + seconds_late +
                ", entered_grade='" + entered_grade + '\'' +
                ", entered_score='" + entered_score + '\'' +
                ", preview_url='" + preview_url + '\'' +
                '}';
    }

    /**
     * Primitive, so it reads 0 when never set, and that cannot be told apart from a real id of 0;
     * assignment_id, user_id, attempt and seconds_late behave the same way.
     */
    private int id;
    private String body;
    private String url;
    private String grade;
    private String score;
    /**
     * A Date, unlike graded_at, which is stored as text even though the table calls it a time.
     * Turning raw input into a Date is left to whoever fills this object.
     */
    private Date submitted_at;
    private int assignment_id;
    private int user_id;
    private String submission_type;
    private String workflow_state;
    private boolean grade_matches_current_submission;
    private String graded_at;
    private String grader_id;
    private int attempt;
    private Date cached_due_date;
    private String excused;
    private String late_policy_status;
    private String points_deducted;
    private String grading_period_id;
    /**
     * Defaults to false, as do missing and grade_matches_current_submission, so an unset flag
     * reads the same as an explicit false.
     */
    private boolean late;
    private boolean missing;
    private int seconds_late;
    private String entered_grade;
    private String entered_score;
    private String preview_url;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade() {
        return grade;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScore() {
        return score;
    }

    /**
     * Stores the caller's Date object itself, so later changes to that Date show through
     * getSubmitted_at. setCached_due_date works the same way.
     */
    public void setSubmitted_at(Date submitted_at) {
        this.submitted_at = submitted_at;
    }

    public Date getSubmitted_at() {
        return submitted_at;
    }

    public void setAssignment_id(int assignment_id) {
        this.assignment_id = assignment_id;
    }

    public int getAssignment_id() {
        return assignment_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setSubmission_type(String submission_type) {
        this.submission_type = submission_type;
    }

    public String getSubmission_type() {
        return submission_type;
    }

    public void setWorkflow_state(String workflow_state) {
        this.workflow_state = workflow_state;
    }

    public String getWorkflow_state() {
        return workflow_state;
    }

    public void setGrade_matches_current_submission(boolean grade_matches_current_submission) {
        this.grade_matches_current_submission = grade_matches_current_submission;
    }

    /**
     * The boolean getters here use the get prefix instead of is, as getLate and getMissing also
     * do, so callers must use these exact names.
     */
    public boolean getGrade_matches_current_submission() {
        return grade_matches_current_submission;
    }

    public void setGraded_at(String graded_at) {
        this.graded_at = graded_at;
    }

    public String getGraded_at() {
        return graded_at;
    }

    public void setGrader_id(String grader_id) {
        this.grader_id = grader_id;
    }

    public String getGrader_id() {
        return grader_id;
    }

    public void setAttempt(int attempt) {
        this.attempt = attempt;
    }

    public int getAttempt() {
        return attempt;
    }

    public void setCached_due_date(Date cached_due_date) {
        this.cached_due_date = cached_due_date;
    }

    public Date getCached_due_date() {
        return cached_due_date;
    }

    public void setExcused(String excused) {
        this.excused = excused;
    }

    public String getExcused() {
        return excused;
    }

    public void setLate_policy_status(String late_policy_status) {
        this.late_policy_status = late_policy_status;
    }

    public String getLate_policy_status() {
        return late_policy_status;
    }

    public void setPoints_deducted(String points_deducted) {
        this.points_deducted = points_deducted;
    }

    public String getPoints_deducted() {
        return points_deducted;
    }

    public void setGrading_period_id(String grading_period_id) {
        this.grading_period_id = grading_period_id;
    }

    public String getGrading_period_id() {
        return grading_period_id;
    }

    public void setLate(boolean late) {
        this.late = late;
    }

    public boolean getLate() {
        return late;
    }

    public void setMissing(boolean missing) {
        this.missing = missing;
    }

    public boolean getMissing() {
        return missing;
    }

    public void setSeconds_late(int seconds_late) {
        this.seconds_late = seconds_late;
    }

    public int getSeconds_late() {
        return seconds_late;
    }

    public void setEntered_grade(String entered_grade) {
        this.entered_grade = entered_grade;
    }

    public String getEntered_grade() {
        return entered_grade;
    }

    public void setEntered_score(String entered_score) {
        this.entered_score = entered_score;
    }

    public String getEntered_score() {
        return entered_score;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    public String getPreview_url() {
        return preview_url;
    }
}
