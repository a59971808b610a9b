/*
 * Describes one menu item in the home screen's list: a title, content text and a visibility flag,
 * plus references to the SwitchButton and ImageView it works with. showItem starts as true, so an
 * item counts as shown until setShowItem(false) is called.
 */
package com.jallanix.common.bean;

import android.widget.ImageView;

import com.suke.widget.SwitchButton;

/**
 * 功能描述：首页srecycleview里的菜单
 */
public class CourseSetListBean {
    private boolean showItem=true;
    private String titleName;
    private String titleContent;
    /**
     * Holds live view objects rather than plain data, so these views stay reachable for as long as
     * this bean is referenced.
     */
    private SwitchButton switchButton;
    private ImageView courseCover;

    public boolean isShowItem() {
        return showItem;
    }

    public void setShowItem(boolean showItem) {
        this.showItem = showItem;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public ImageView getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(ImageView courseCover) {
        this.courseCover = courseCover;
    }

    public String getTitleContent() {
        return titleContent;
    }

    public void setTitleContent(String titleContent) {
        this.titleContent = titleContent;
    }

    public SwitchButton getSwitchButton() {
        return switchButton;
    }

    public void setSwitchButton(SwitchButton switchButton) {
        this.switchButton = switchButton;
    }
}
