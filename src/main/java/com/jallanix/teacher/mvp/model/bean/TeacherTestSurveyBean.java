/*
 * Holds a total and a list of ListBean quiz rows, each with quiz_id, title, quiz_type and
 * attempted as strings plus a select flag. select defaults to false and has no tie to the other
 * fields, so it can be toggled per row.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class TeacherTestSurveyBean {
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
        private String quiz_id;
        private String title;
        private String quiz_type;
        /**
         * attempted is a String, so using it as a count or flag needs explicit parsing or text
         * comparison, with null handled first.
         */
        private String attempted;
        private boolean select;

        public String getQuiz_id() {
            return quiz_id;
        }

        public void setQuiz_id(String quiz_id) {
            this.quiz_id = quiz_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getQuiz_type() {
            return quiz_type;
        }

        public void setQuiz_type(String quiz_type) {
            this.quiz_type = quiz_type;
        }

        public String getAttempted() {
            return attempted;
        }

        public void setAttempted(String attempted) {
            this.attempted = attempted;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
