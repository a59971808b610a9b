/*
 * Item for a multi-type list of chosen media: the setters fill the path, the last-cell flag and
 * the camera type, and getItemType turns the camera type into the MultiItemEntity view type.
 */
package com.jallanix.ss.mvp.coursecircle.bean;

import com.jallanix.common.ui.recyclerView.entity.MultiItemEntity;

/**
 * 发布课程圈时选中的一张图片或一段视频; cameraType "100" 为图片 (条目类型 0), "101" 为视频 (条目类型 1).
 * lastObject 为图片列表末尾的"添加图片"格.
 */
public class PhotoPathBean implements MultiItemEntity {
    private String photopath;
    private boolean lastObject;
    private String cameraType;

    public String getPhotopath() {
        return photopath;
    }

    public void setPhotopath(String photopath) {
        this.photopath = photopath;
    }

    public boolean isLastObject() {
        return lastObject;
    }

    public void setLastObject(boolean lastObject) {
        this.lastObject = lastObject;
    }

    public void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

    /**
     * Only the exact string "101" gives 1; "100", any other value, or a cameraType never set gives
     * 0, because "101".equals(null) is false.
     */
    @Override
    public int getItemType() {
        return "101".equals(cameraType) ? 1 : 0;
    }
}
