/*
 * Describes one kind of resource item: a post type code, a title, int values for the big and small
 * placeholder images, a resource type and usage type from ResourceTypeUtils, and a file suffix.
 * All values are set and read through plain accessors. toString lists them in a different order
 * from the field declarations.
 */
package com.jallanix.common.bean;

import com.jallanix.common.utils.ResourceTypeUtils;

public class DateTypeBean {
    private int postType;
    private String title;
    /**
     * Both placeholder values are primitive ints and read 0 until set, as postType does.
     */
    private int bigPlaceholderImage;
    private int smallPlaceHolderImage;
    /**
     * Object fields stay null until set, and toString then prints type=null or useType=null.
     */
    private ResourceTypeUtils.ResourceType type; //资源类型
    private ResourceTypeUtils.ResourceUsedType useType; //资源使用类型
    /**
     * Stored exactly as given; nothing here adds or removes a leading dot.
     */
    private String suffix; //文件后缀

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBigPlaceholderImage() {
        return bigPlaceholderImage;
    }

    public void setBigPlaceholderImage(int bigPlaceholderImage) {
        this.bigPlaceholderImage = bigPlaceholderImage;
    }

    public int getSmallPlaceHolderImage() {
        return smallPlaceHolderImage;
    }

    public void setSmallPlaceHolderImage(int smallPlaceHolderImage) {
        this.smallPlaceHolderImage = smallPlaceHolderImage;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }


    public ResourceTypeUtils.ResourceType getType() {
        return type;
    }

    public void setType(ResourceTypeUtils.ResourceType type) {
        this.type = type;
    }

    public ResourceTypeUtils.ResourceUsedType getUseType() {
        return useType;
    }

    public void setUseType(ResourceTypeUtils.ResourceUsedType useType) {
        this.useType = useType;
    }

    /**
     * suffix and title are wrapped in single quotes, so a null suffix prints as suffix='null'
     * while a null type prints as type=null.
     */
    @Override
    public String toString() {
        return "DateTypeBean{" +
                "bigPlaceholderImage=" + bigPlaceholderImage +
                ", smallPlaceHolderImage=" + smallPlaceHolderImage +
                ", type=" + type +
                ", useType=" + useType +
                ", suffix='" + suffix + '\'' +
                ", title='" + title + '\'' +
                ", postType=" + postType +
                '}';
    }
}
