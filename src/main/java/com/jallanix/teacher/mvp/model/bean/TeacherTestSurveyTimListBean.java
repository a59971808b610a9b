/*
 * Holds a total and a list of ListBean rows, each linking a code to a quiz_id with start_time and
 * end_time strings. Nothing here checks that end_time follows start_time or that quiz_id matches
 * any quiz, so callers must validate both.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class TeacherTestSurveyTimListBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String code;
        private String quiz_id;
        /**
         * The times are raw text, so ordering them needs parsing unless both share one fixed-width
         * format.
         */
        private String start_time;
        private String end_time;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getQuiz_id() {
            return quiz_id;
        }

        public void setQuiz_id(String quiz_id) {
            this.quiz_id = quiz_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
