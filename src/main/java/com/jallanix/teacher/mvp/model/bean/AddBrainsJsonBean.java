/*
 * Holds one activity payload as a three-level tree. The top object carries activity, theme and
 * count fields plus a list of camps, and each camp carries its own list of groups. Callers fill it
 * through setters and read it back through getters. No method validates or derives anything, so
 * every value is exactly what was last set. toString walks the tree down to the group level for
 * logging.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class AddBrainsJsonBean {
    private String  activity_id;
    private String wechat_graffiti_id ;
    private String theme ;
    private String theme_image ;
    /**
     * Stored on its own: nothing here keeps group_number or camp_number equal to the number of
     * groups or camps in camp_group_relation, so whoever builds the object must set them to match.
     */
    private int     group_number ;
    private int     camp_number ;
    /**
     * Null until setCamp_group_relation is called. The setter keeps the caller's list reference,
     * so later changes to that list show up through this object.
     */
    private List<CampGroupRelationBean> camp_group_relation ;



    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getWechat_graffiti_id() {
        return wechat_graffiti_id;
    }

    public void setWechat_graffiti_id(String wechat_graffiti_id) {
        this.wechat_graffiti_id = wechat_graffiti_id;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getTheme_image() {
        return theme_image;
    }
    public void setTheme_image(String theme_image) {
        this.theme_image = theme_image;
    }
    public int getGroup_number() {
        return group_number;
    }

    public void setGroup_number(int group_number) {
        this.group_number = group_number;
    }

    public int getCamp_number() {
        return camp_number;
    }

    public void setCamp_number(int camp_number) {
        this.camp_number = camp_number;
    }
    public List<CampGroupRelationBean> getCamp_group_relation() {
        return camp_group_relation;
    }

    public void setCamp_group_relation(List<CampGroupRelationBean> camp_group_relation) {
        this.camp_group_relation = camp_group_relation;
    }

    @Override
    public String toString() {
        // wechat_graffiti_id appears without surrounding quotes while the other string fields are
        // quoted. The relation list prints through each CampGroupRelationBean.toString.
        return "AddBrainsJsonBean{" +
                "activity_id='" + activity_id + '\'' +
                ", wechat_graffiti_id=" + wechat_graffiti_id +
                ", theme='" + theme + '\'' +
                ", theme_image='" + theme_image + '\'' +
                ", group_number=" + group_number +
                ", camp_number=" + camp_number +
                ", camp_group_relation=" + camp_group_relation +
                '}';
    }

    /**
     * One camp in the relation list, holding its id, its title and the groups under it.
     */
    public static class CampGroupRelationBean {
        private String  camp_id;
        private String camp_title;
        private List<GroupsBean> groups;
        public String getCamp_id() {
            return camp_id;
        }
        public void setCamp_id(String camp_id) {
            this.camp_id = camp_id;
        }
        public String getCamp_title() {
            return camp_title;
        }
        public void setCamp_title(String camp_title) {
            this.camp_title = camp_title;
        }
        public List<GroupsBean> getGroups() {
            return groups;
        }
        public void setGroups(List<GroupsBean> groups) {
            this.groups = groups;
        }

        @Override
        public String toString() {
            // The groups list prints through GroupsBean, which has no toString of its own, so each
            // group appears as its class name and hash code rather than its id and title.
            return "CampGroupRelationBean{" +
                    "camp_id='" + camp_id + '\'' +
                    ", camp_title='" + camp_title + '\'' +
                    ", groups=" + groups +
                    '}';
        }

        /**
         * Leaf of the tree: a group's id and title, both kept as strings.
         */
        public static class GroupsBean {
            private String group_id;
            private String group_title;


            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getGroup_title() {
                return group_title;
            }

            public void setGroup_title(String group_title) {
                this.group_title = group_title;
            }


        }
    }
}
