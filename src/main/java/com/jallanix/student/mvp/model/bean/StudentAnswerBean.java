/*
 * Holds the choice options of an in-class question for display only, since no request or response
 * uses it. Each option pairs its text with a selected flag that the screen toggles.
 */
package com.jallanix.student.mvp.model.bean;

import java.util.List;

/**
 * 课堂选择题的选项，只在界面上用。
 */
public class StudentAnswerBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String answersubject;
        /**
         * Changed by the screen as the student taps an option; starts false for a new option.
         */
        private boolean selected;

        public String getAnswersubject() {
            return answersubject;
        }

        public void setAnswersubject(String answersubject) {
            this.answersubject = answersubject;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

    }
}
