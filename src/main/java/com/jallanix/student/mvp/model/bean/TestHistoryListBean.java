/*
 * Holds the list of the user's own quizzes from the my-quizzes request, one ListBean per quiz.
 * Every field is a string, as the response gives it, and nothing is converted or checked. Counts,
 * scores and times must therefore be parsed by whoever displays or compares them, and a missing
 * field arrives as null. A missing list is also null, not empty.
 */
package com.jallanix.student.mvp.model.bean;

import java.util.List;

/**
 * 我的测验：v1/units/{unit_id}/quizzes/mine 的 data。
 */
public class TestHistoryListBean {
    /**
     * Null when the response has no list; check before you iterate.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String quiz_id;
        private String code;
        private String title;
        /**
         * Kept as the raw string, so sorting by date needs parsing first; plain string order
         * matches date order only if every value uses the same fixed-width format.
         */
        private String created_at;
        /**
         * A string, not a number: "10" compares below "9" as text, so parse it before any
         * arithmetic or comparison.
         */
        private String question_count;
        /**
         * Can be null or empty for an ungraded quiz; parse it with that in mind.
         */
        private String score;

        public String getQuiz_id() {
            return quiz_id;
        }

        public void setQuiz_id(String quiz_id) {
            this.quiz_id = quiz_id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getQuestion_count() {
            return question_count;
        }

        public void setQuestion_count(String question_count) {
            this.question_count = question_count;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

    }
}
