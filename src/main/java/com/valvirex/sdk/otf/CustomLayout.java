/*
 * Carries a layout request made of two flags, a mode string and a list of LayoutElement entries,
 * and can cross process boundaries as a Parcelable or be written with Java serialization. The
 * Parcel constructor and writeToParcel must keep the same field order, and CREATOR is how Android
 * rebuilds instances, and arrays of them, from a Parcel. The string constants are the values meant
 * for the mode, priority and quality fields; nothing here checks that a set value is one of them.
 */
package com.valvirex.sdk.otf;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 自定义布局实体类。
 */
@Keep
public class CustomLayout implements Parcelable, Serializable {

    /** 低分辨率。 */
    public static final String QUALITY_BASE = "kVideoQualityBase";
    /** 正常分辨率。 */
    public static final String QUALITY_NORMAL = "kVideoQualityNormal";
    /** 高分辨率。 */
    public static final String QUALITY_HIGH = "kVideoQualityHigh";
    /** 未知分辨率。 */
    public static final String QUALITY_UNKNOWN = "kVideoQualityUnknown";
    /** 固定共享组件窗口到主屏，不受布局改变影响。共享组件窗口将显示在常亮位置，显示最高比例的视频。 */
    @Deprecated
    public static final String MODE_REMOTE_ONLY = "RemoteOnly";
    /** 远端参会人员轮询生成画面到自定义的布局中。参会人员发言时轮询到主屏，其他情况下被轮询到辅屏或者用户自定义的其他窗口。 */
    @Deprecated
    public static final String MODE_NxM = "NxM";
    /** 仅会议端本地画面在布局中显示。可以是主屏、辅屏或者用户自定义的窗口。 */
    @Deprecated
    public static final String MODE_LOCAL_ONLY = "LocalOnly";
    /** 1+N模式，会议本地和主持人同时显示在主屏，辅屏轮询其他参会人。 */
    public static final String MODE_1_N = "1+N";
    /** 未知优先级。 */
    public static final String PRIORITY_UNKNOWN = "kLayoutPriorityUnknown";
    /** 高优先级。 */
    public static final String PRIORITY_HIGH = "kLayoutPriorityHigh";
    /** 正常优先级。 */
    public static final String PRIORITY_NORMAL = "kLayoutPriorityNormal";
    /** 低优先级。 */
    public static final String PRIORITY_LOW = "kLayoutPriorityLow";

    /**
     * Android finds this field by name when unparceling; the two named helpers just forward, so
     * createFromParcel always builds through the Parcel constructor.
     */
    public static final Creator<CustomLayout> CREATOR = new Creator<CustomLayout>() {
        public CustomLayout parseCustomLayout(Parcel in) {
            return new CustomLayout(in);
        }

        public CustomLayout[] newCustomLayoutArray(int size) {
            return new CustomLayout[size];
        }

        @Override
        public CustomLayout createFromParcel(Parcel in) {
            return parseCustomLayout(in);
        }

        @Override
        public CustomLayout[] newArray(int size) {
            return newCustomLayoutArray(size);
        }
    };

    /** 是否立即生效标识位。true：立即生效；false：不立即生效。 */
    private boolean immediate;
    /** 是否立即更新标识位。true：立即更新；false：不立即更新。 */
    private boolean forceUpdate;
    /**
     * 布局模式。
     *
     * <ne>
     * <li>{@link #MODE_1_N}：1+N模式，会议本地和主持人同时显示在主屏，辅屏轮询其他参会人。 </li>
     * </ne>
     *
     * {@link #MODE_NxM}、{@link #MODE_REMOTE_ONLY}及{@link #MODE_LOCAL_ONLY} 3种模式已废弃。
     */
    private String layoutMode;
    /** 布局列表。 */
    private List<LayoutElement> layoutInfos;

    public CustomLayout() {
    }

    public CustomLayout(Parcel in) {
        // Booleans travel as one byte each; any nonzero byte reads as true, matching the 1 or 0
        // that writeToParcel writes.
        immediate = in.readByte() != 0;
        forceUpdate = in.readByte() != 0;
        layoutMode = in.readString();
        // Rebuilds the list with LayoutElement.CREATOR, so it must have been written with
        // writeTypedList; a null list written that way comes back as null rather than empty.
        layoutInfos = in.createTypedArrayList(LayoutElement.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // same order as read by CustomLayout(Parcel)
        dest.writeByte((byte) (immediate ? 1 : 0));
        dest.writeByte((byte) (forceUpdate ? 1 : 0));
        dest.writeString(layoutMode);
        // Example: immediate=true, forceUpdate=false, mode "1+N" and two elements are written as
        // byte 1, byte 0, the string, then the typed list carrying each element's own fields.
        dest.writeTypedList(layoutInfos);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * 是否立即生效。
     *
     * @return true：立即生效；false：不立即生效。
     */
    public boolean isImmediate() {
        return immediate;
    }

    /**
     * 设置是否立即生效布局。
     *
     * @param immediate true：立即生效；false：不立即生效。
     */
    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
    }

    /**
     * 是否强制更新布局。
     *
     * @return true：立即更新；false：不立即更新。
     */
    public boolean isForceUpdate() {
        return forceUpdate;
    }

    /**
     * 设置是否强制更新布局。
     *
     * @param forceUpdate true：立即更新；false：不立即更新。
     */
    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * 获取布局模式。
     *
     * <ne>
     * <li>{@link #MODE_1_N}：1+N模式，会议本地和主持人同时显示在主屏，辅屏轮询其他参会人。</li>
     * </ne>
     *
     * @return 布局模式。
     */
    public String getLayoutMode() {
        return layoutMode;
    }

    /**
     * 设置布局模式。
     *
     * <ne>
     * <li>{@link #MODE_1_N}：1+N模式，会议本地和主持人同时显示在主屏，辅屏轮询其他参会人。</li>
     * </ne>
     *
     * @param layoutMode 布局模式。
     */

    public void setLayoutMode(String layoutMode) {
        this.layoutMode = layoutMode;
    }

    /**
     * 获取布局列表。
     *
     * @return 布局列表。
     */
    public List<LayoutElement> getLayoutInfos() {
        // Returns the stored list itself, so changes made through it alter this layout; the setter
        // likewise keeps the caller's list rather than a copy.
        return layoutInfos;
    }

    /**
     * 设置布局列表。
     *
     * @param layoutInfos 布局列表。
     */
    public void setLayoutInfos(List<LayoutElement> layoutInfos) {
        this.layoutInfos = layoutInfos;
    }

    @Override
    public String toString() {
        // The layout list is left out of the text, so two layouts differing only in their elements
        // print the same.
        return "CustomLayout{" +
                "immediate=" + immediate +
                ", forceUpdate=" + forceUpdate +
                ", layoutMode='" + layoutMode + '\'' +
                '}';
    }
}
