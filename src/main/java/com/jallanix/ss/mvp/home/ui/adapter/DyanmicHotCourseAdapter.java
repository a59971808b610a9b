/*
 * Renders hot-course rows: a cover from the first picture, the title, a start time shown as month,
 * day and clock time, and a price label. The price label reads free or shows the course price,
 * depending on the premium flag. getDate and getTime split created_at on the space between its
 * date part and its time part.
 */
package com.jallanix.ss.mvp.home.ui.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.model.bean.DynamicHotCourseBean;

public class DyanmicHotCourseAdapter extends BaseQuickAdapter<DynamicHotCourseBean.ListBean, BaseViewHolder> {

    public DyanmicHotCourseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder holder, DynamicHotCourseBean.ListBean item) {
        String created_at = "", price = "";
        // A null created_at or price falls back to an empty string.
        created_at = item.getCreated_at() == null ? "" : item.getCreated_at();
        price = item.getExt().getPrice() == null ? "" : item.getExt().getPrice();
        int premium = item.getPremium();
        // With no picture the image is cleared, so a recycled row does not keep another course's
        // cover.
        if (!item.getPictures().isEmpty()) {
            ImageLoaderUtils.loadRadiusImage(mContext,
                    item.getPictures().get(0), 2, (ImageView) holder.getView(R.id.iv_course));
        } else {
            ((ImageView) holder.getView(R.id.iv_course)).setImageDrawable(null);
        }

        String title = item.getTitle() != null ? item.getTitle() : "";
        holder.setText(R.id.tv_course_title, title);
        // With an empty created_at, getDate and getTime fail on array indexing, so they are only
        // called for a non-empty field, which is expected as "yyyy-MM-dd HH:mm...".
        holder.setText(R.id.tv_time, created_at.isEmpty() ? "" : getDate(created_at) + " " + getTime(created_at));

        // Premium 0 shows the free label and 1 shows the price in the accent color. Any other
        // value leaves the price text as it was.
        if (premium == 0) {
            holder.setText(R.id.tv_price, mContext.getString(R.string.home_dynamic_item_free));
        } else if (premium == 1) {
            holder.setText(R.id.tv_price, price);
            holder.setTextColor(R.id.tv_price, R.color.color_DCAA13);
        }
    }

    private String getDate(String data) {
        int pos = 1;
        int pos2 = 2;
        String course_date = "";
        // Keeps the part before the first space and splits it on '-', so index 1 is the month and
        // index 2 is the day. Each is followed by its localized suffix.
        String[] split = data.split(" ")[0].split("-");
        String month = split[pos];
        String day = split[pos2];
        course_date = month + mContext.getString(R.string.home_dynamic_item_month) + day + mContext.getString(R.string.home_dynamic_item_day);
        return course_date;
    }

    private String getTime(String data) {
        int pos = 0;
        int pos2 = 1;
        String course_time = "";
        // Takes the part after the first space, splits it on ':' and keeps the hour and the
        // minute, so "14:30:00" becomes "14:30".
        String[] split = data.split(" ")[1].split(":");
        String hour = split[pos];
        String minute = split[pos2];
        course_time = hour + ":" + minute;
        return course_time;
    }

}
