package com.valvirex.sdk.otf;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 自定义布局信息实体类。
 */
@Keep
public class LayoutElement implements Parcelable, Serializable {

    /**
     * Parcelable factory. The extra methods only forward, so a parcel always goes through the
     * protected LayoutElement(Parcel) constructor.
     */
    public static final Creator<LayoutElement> CREATOR = new Creator<LayoutElement>() {
        public LayoutElement parseLayoutElement(Parcel in) {
            return new LayoutElement(in);
        }

        public LayoutElement[] newLayoutElementArray(int size) {
            return new LayoutElement[size];
        }

        @Override
        public LayoutElement createFromParcel(Parcel in) {
            return parseLayoutElement(in);
        }

        @Override
        public LayoutElement[] newArray(int size) {
            return newLayoutElementArray(size);
        }
    };

    /** 参会者id。 */
    private int participantId;
    /** 布局宽度。 */
    private int width;
    /** 布局高度。 */
    private int height;
    /** 布局优先级。 */
    private String layoutPriority;
    /** 视频质量。 */
    private String videoQuality;


    public LayoutElement() {
    }

    /**
     * The field order must match writeToParcel exactly: three ints, then priority and quality.
     * Reordering only one side shifts every later field.
     */
    protected LayoutElement(Parcel in) {
        participantId = in.readInt();
        width = in.readInt();
        height = in.readInt();
        layoutPriority = in.readString();
        videoQuality = in.readString();
    }


    /**
     * 设置布局分辨率。
     *
     * @param resolutionRatio 分辨率比例。
     */
    public void setResolutionRatio(ResolutionRatio resolutionRatio) {
        // Overwrites four fields at once from the ResolutionRatio and leaves participantId
        // unchanged. A null argument throws NullPointerException before any field is set.
        // Afterwards, calling setWidth, setHeight, setPriority or setQuality can make the fields
        // disagree with that preset.
        this.width = resolutionRatio.width;
        this.height = resolutionRatio.height;
        this.layoutPriority = resolutionRatio.layoutPriority;
        this.videoQuality = resolutionRatio.videoQuality;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // same order as read by LayoutElement(Parcel)
        dest.writeInt(participantId);
        dest.writeInt(width);
        dest.writeInt(height);
        // The strings may be null; Parcel keeps null apart from empty, so a null priority or
        // quality reads back as null.
        dest.writeString(layoutPriority);
        dest.writeString(videoQuality);
    }

    /**
     * 获取参会者id。
     *
     * @return 参会者id。
     */
    public int getParticipantId() {
        return participantId;
    }

    /**
     * 设置参会者id。
     *
     * @param participantId 参会者id。
     */
    public void setParticipantId(int participantId) {
        this.participantId = participantId;
    }

    /**
     * 获取画面宽度。
     *
     * @return 画面宽度。
     */
    public int getWidth() {
        return width;
    }

    /**
     * 设置画面宽度。
     *
     * @param width 画面宽度。
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * 获取画面高度。
     *
     * @return 画面高度。
     */
    public int getHeight() {
        return height;
    }

    /**
     * 设置画面高度。
     *
     * @param height 画面高度。
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 获取布局优先级。
     *
     * <ne>
     * <li>{@link CustomLayout#PRIORITY_HIGH}：高优先级。</li>
     * <li>{@link CustomLayout#PRIORITY_NORMAL}：正常优先级。</li>
     * <li>{@link CustomLayout#PRIORITY_LOW}：低优先级。</li>
     * <li>{@link CustomLayout#PRIORITY_UNKNOWN}：未知优先级。</li>
     * </ne>
     *
     * @return 优先级
     */
    public String getPriority() {
        return layoutPriority;
    }

    /**
     * 设置布局优先级。
     *
     * <ne>
     * <li>{@link CustomLayout#PRIORITY_HIGH}：高优先级。</li>
     * <li>{@link CustomLayout#PRIORITY_NORMAL}：正常优先级。</li>
     * <li>{@link CustomLayout#PRIORITY_LOW}：低优先级。</li>
     * <li>{@link CustomLayout#PRIORITY_UNKNOWN}：未知优先级。</li>
     * </ne>
     *
     * @param layoutPriority 布局优先级。
     */
    public void setPriority(String layoutPriority) {
        this.layoutPriority = layoutPriority;
    }

    /**
     * 获取分辨率。
     *
     * <ne>
     * <li>{@link CustomLayout#QUALITY_BASE}：低分辨率。</li>
     * <li>{@link CustomLayout#QUALITY_NORMAL}：正常分辨率。</li>
     * <li>{@link CustomLayout#QUALITY_HIGH}：高分辨率。</li>
     * <li>{@link CustomLayout#QUALITY_UNKNOWN}：未知分辨率。</li>
     * </ne>
     *
     * @return 分辨率。
     */
    public String getQuality() {
        return videoQuality;
    }

    /**
     * 设置分辨率。
     *
     * <ne>
     * <li>{@link CustomLayout#QUALITY_BASE}：低分辨率。</li>
     * <li>{@link CustomLayout#QUALITY_NORMAL}：正常分辨率。</li>
     * <li>{@link CustomLayout#QUALITY_HIGH}：高分辨率。</li>
     * <li>{@link CustomLayout#QUALITY_UNKNOWN}：未知分辨率。</li>
     * </ne>
     *
     * @param videoQuality 分辨率。
     */
    public void setQuality(String videoQuality) {
        this.videoQuality = videoQuality;
    }
}
