/*
 * Carries a whole-star rating as an int plus a comment. A rating of 4.5 from EvaluationBean's
 * float stars would become 4 if cast into this field.
 */
package com.jallanix.ss.mvp.usercenter.model.bean;

/**
 * An evaluation sent as JSON {stars, comment}.
 */
public class ReviewBean {
    private int stars;
    private String comment;

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
