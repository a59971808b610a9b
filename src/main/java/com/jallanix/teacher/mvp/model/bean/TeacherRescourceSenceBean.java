/*
 * Bundles what is known about one resource file: its ID, extension, info text, creation time
 * string, a java.io.File handle plus a separate path string, a long time, a size string and a
 * linked TeacherRescourceSence_ItemBean. Unlike TeacherRescourceSenceAndCloudBean, it does not
 * implement Serializable, so ObjectOutputStream rejects it as it stands. All fields are private
 * and are reached only through the accessors.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.io.File;

public class TeacherRescourceSenceBean {

    private String ID;
    private String Ext;
    private String Info;
    private String CreateTime;
    /**
     * The File and filePath are stored apart, and nothing here keeps them in step; setting one
     * leaves the other unchanged.
     */
    private File file;
    private String filePath;
    private long time;
    private String size;
    private TeacherRescourceSence_ItemBean ndSence_itemBean;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public TeacherRescourceSence_ItemBean getNdSence_itemBean() {
        return ndSence_itemBean;
    }

    public void setNdSence_itemBean(TeacherRescourceSence_ItemBean ndSence_itemBean) {
        this.ndSence_itemBean = ndSence_itemBean;
    }

    /**
     * The file part prints through File.toString, which gives its path, not its contents.
     */
    @Override
    public String toString() {
        return "TeacherRescourceSenceBean{" +
                "ID='" + ID + '\'' +
                ", Ext='" + Ext + '\'' +
                ", Info='" + Info + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", file=" + file +
                ", filePath='" + filePath + '\'' +
                ", time=" + time +
                ", size='" + size + '\'' +
                ", ndSence_itemBean=" + ndSence_itemBean +
                '}';
    }
}
