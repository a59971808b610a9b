/*
 * Plain data holder for the share dialog: the receiving users, a sendType number, text content,
 * image width, height and path, and a file name. Which fields matter is left to the code that
 * reads sendType; nothing here checks them.
 */
package com.solbeza.tim.bean;

import java.util.List;

/**
 * 分享弹框的数据
 */
public class ShareBean {

    /**
     * The list is stored as given, not copied, so later changes to it show through getUsers.
     */
    private List<ShareUserBean> users;
    private int sendType;
    private String content;
    /**
     * Both stay 0 when no image size is set.
     */
    private int imgWidth;
    private int imgHeight;
    private String imagePath;
    private String fileName;

    public List<ShareUserBean> getUsers() {
        return users;
    }

    public void setUsers(List<ShareUserBean> users) {
        this.users = users;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

}
