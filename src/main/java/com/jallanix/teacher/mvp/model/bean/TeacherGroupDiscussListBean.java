/*
 * Holds one discussion group, made of a name, an id and a list of the Parcelable MemberBean, and
 * can itself be passed as a Parcelable. writeToParcel writes the two strings and then the typed
 * list. The Parcel constructor reads them back in the same order, using MemberBean.CREATOR for
 * each element. Members rebuilt this way carry only the fields that MemberBean itself parcels.
 */
package com.jallanix.teacher.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TeacherGroupDiscussListBean implements Parcelable {
    private String groupName;
    private String groupId;
    private List<MemberBean> list;

    public TeacherGroupDiscussListBean() {
    }

    protected TeacherGroupDiscussListBean(Parcel in) {
        groupName = in.readString();
        groupId = in.readString();
        // createTypedArrayList returns null when a null list was written, so list can be null
        // after unparceling.
        list = in.createTypedArrayList(MemberBean.CREATOR);
    }

    public static final Creator<TeacherGroupDiscussListBean> CREATOR = new Creator<TeacherGroupDiscussListBean>() {
        @Override
        public TeacherGroupDiscussListBean createFromParcel(Parcel in) {
            return new TeacherGroupDiscussListBean(in);
        }

        @Override
        public TeacherGroupDiscussListBean[] newArray(int size) {
            return new TeacherGroupDiscussListBean[size];
        }
    };

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public List<MemberBean> getList() {
        return list;
    }

    public void setList(List<MemberBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "TeacherGroupDiscussListBean{" +
                "groupName='" + groupName + '\'' +
                ", groupId='" + groupId + '\'' +
                ", list=" + list +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupName);
        dest.writeString(groupId);
        // writeTypedList calls writeToParcel on each member. The order here must match the
        // constructor: strings first, list last.
        dest.writeTypedList(list);
    }
}
