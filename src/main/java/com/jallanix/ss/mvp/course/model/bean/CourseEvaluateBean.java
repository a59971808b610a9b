/*
 * Holds a course's rating summary: an overall grades value kept as a String, and a StarsBean with
 * one double per star level from one to five. Values are stored as given; nothing checks that they
 * add up or fall in any range.
 */
package com.jallanix.ss.mvp.course.model.bean;

/**
 * 课程评价汇总
 */
public class CourseEvaluateBean {
    private String grades;
    private StarsBean stars;

    public String getGrades() {
        return grades;
    }

    public void setGrades(String grades) {
        this.grades = grades;
    }

    public StarsBean getStars() {
        return stars;
    }

    public void setStars(StarsBean stars) {
        this.stars = stars;
    }

    public static class StarsBean {
        /**
         * Each is a double that defaults to 0.0 when unset, so a missing level reads the same as a
         * real zero.
         */
        private double one;
        private double two;
        private double three;
        private double four;
        private double five;

        public double getOne() {
            return one;
        }

        public void setOne(double one) {
            this.one = one;
        }

        public double getTwo() {
            return two;
        }

        public void setTwo(double two) {
            this.two = two;
        }

        public double getThree() {
            return three;
        }

        public void setThree(double three) {
            this.three = three;
        }

        public double getFour() {
            return four;
        }

        public void setFour(double four) {
            this.four = four;
        }

        public double getFive() {
            return five;
        }

        public void setFive(double five) {
            this.five = five;
        }
    }
}
