/*
 * Holder for the user's evaluations. The outer object holds only the list. Each entry carries a
 * star rating, comment text, a creation time and two nested title-and-cover objects. The entry and
 * both nested types implement Serializable so a Bundle can carry the entry whole; the outer type
 * does not, so only single entries can be passed that way.
 */
package com.jallanix.ss.mvp.usercenter.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the evaluations the signed-in user wrote.
 */
public class EvaluationBean {
    /**
     * Null until set. The class has no paging fields, so any page number or total is tracked
     * elsewhere.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One evaluation of a course (courses) or a live unit (units); passed on in a Bundle.
     */
    public static class ListBean implements Serializable {
        /**
         * A float, unlike the int stars of ReviewBean, so fractional ratings such as 4.5 are kept
         * here.
         */
        private float stars;
        private String comment;
        /**
         * Kept as the received string, not parsed.
         */
        private String created_at;
        /**
         * The two objects are separate fields. Which one is filled tells whether the evaluation is
         * about a course or a unit, and the other stays null by default.
         */
        private CoursesBean courses;
        private UnitsBean units;

        public float getStars() {
            return stars;
        }

        public void setStars(float stars) {
            this.stars = stars;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public CoursesBean getCourses() {
            return courses;
        }

        public void setCourses(CoursesBean courses) {
            this.courses = courses;
        }

        public UnitsBean getUnits() {
            return units;
        }

        public void setUnits(UnitsBean units) {
            this.units = units;
        }

        /**
         * Title and cover of what the evaluation is about.
         */
        public static class CoursesBean implements Serializable {
            private String title;
            private String cover;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }
        }

        /**
         * Title and cover of what the evaluation is about.
         */
        public static class UnitsBean implements Serializable {
            private String title;
            private String cover;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }
        }
    }
}
