/*
 * Groups TeacherGroupBean entries under one camp with a name, id and groupNum string, and defines
 * GroupSelectStatus for the three selection states each group can take. TeacherGroupBean is
 * Comparable, so Collections.sort on groupList orders groups by the numeric value of groupId.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class TeacherCampBean {
    private String campName;
    private String campId;
    /**
     * groupNum is a String that nothing here derives from groupList, so it can disagree with
     * groupList.size().
     */
    private String groupNum;
    private List<TeacherGroupBean> groupList;
    public enum GroupSelectStatus {STATUS_UNSELECT, STATUS_SELECTING, STATUS_SELECTED}

    public String getCampName() {
        return campName;
    }

    public void setCampName(String campName) {
        this.campName = campName;
    }

    public String getCampId() {
        return campId;
    }

    public void setCampId(String campId) {
        this.campId = campId;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public List<TeacherGroupBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<TeacherGroupBean> groupList) {
        this.groupList = groupList;
    }

    /**
     * compareTo parses both groupId values with Integer.parseInt, so "9" sorts before "10", where
     * a plain String comparison would put "10" first. A null, empty or non-numeric groupId, or one
     * beyond int range, makes parseInt throw NumberFormatException, which aborts the sort.
     */
    public static class TeacherGroupBean implements Comparable<TeacherGroupBean> {
        private String groupId;
        private String groupTitle;
        private String camp;
        /**
         * Starts null rather than STATUS_UNSELECT, so code switching on it must handle null.
         */
        private GroupSelectStatus status;
        private boolean modifyStatus;
        private boolean showAddImage;
        // 组按组号（数字）排序
        @Override public int compareTo(TeacherGroupBean o) { return Integer.compare(Integer.parseInt(groupId), Integer.parseInt(o.groupId)); }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupTitle() {
            return groupTitle;
        }

        public void setGroupTitle(String groupTitle) {
            this.groupTitle = groupTitle;
        }

        public String getCamp() {
            return camp;
        }

        public void setCamp(String camp) {
            this.camp = camp;
        }

        public GroupSelectStatus getStatus() {
            return status;
        }

        public void setStatus(GroupSelectStatus status) {
            this.status = status;
        }

        public boolean isModifyStatus() {
            return modifyStatus;
        }

        public void setModifyStatus(boolean modifyStatus) {
            this.modifyStatus = modifyStatus;
        }

        public boolean isShowAddImage() {
            return showAddImage;
        }

        public void setShowAddImage(boolean showAddImage) {
            this.showAddImage = showAddImage;
        }
    }
}
