/*
 * Renders a course-plan row with a day label, the start and end clock times, the unit title and
 * the course title. Course times are converted from start_at and end_at through TimeSelectUtils in
 * a fixed GMT+8 zone. When the course starts today the day label is a forenoon or afternoon word;
 * otherwise it is the start date as MM/dd.
 */
package com.jallanix.ss.mvp.home.ui.adapter;

import android.widget.TextView;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.time.TimeSelectUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.model.bean.DynamicCoursePlanBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DynamicCoursePlanAdapter extends BaseQuickAdapter<DynamicCoursePlanBean, BaseViewHolder> {

    public DynamicCoursePlanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicCoursePlanBean item) {
        TextView tv_morning = holder.getView(R.id.tv_morning);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_course_title = holder.getView(R.id.tv_course_title);
        TextView tv_unit_title = holder.getView(R.id.tv_unit_title);
        String start_at = item.getStart_at();
        String end_at = item.getEnd_at();
        String startTime = TimeSelectUtils.converTime(start_at, "yyyy-MM-dd", TimeZone.getTimeZone("GMT+8"));
        TimeSelectUtils.converTime(end_at, "yyyy-MM-dd", TimeZone.getTimeZone("GMT+8"));
        String startHour = TimeSelectUtils.converTime(start_at, "HH:mm", TimeZone.getTimeZone("GMT+8"));
        String endHour = TimeSelectUtils.converTime(end_at, "HH:mm", TimeZone.getTimeZone("GMT+8"));
        // Today's date and the current hour are formatted in the device's default time zone,
        // unlike the GMT+8 course times above.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatter2 = new SimpleDateFormat("HH");
        Date curDate = new Date(System.currentTimeMillis());
        Date curDate2 = new Date(System.currentTimeMillis());
        String    today = simpleDateFormat.format(curDate);
        int currentHour = (Integer.parseInt(formatter2.format(curDate2)));
        // For a course starting today, the label follows the current clock hour, not the course's
        // start hour: before 12 it shows forenoon, otherwise afternoon.
        if (startTime.equals(today)) {
            if (currentHour < 12) {
                tv_morning.setText(mContext.getString(R.string.home_dynamic_item_forenoon));
            } else {
                tv_morning.setText(mContext.getString(R.string.home_dynamic_item_afternoon));
            }
        } else {
            // Courses on any other day show start_at as month and day, also in GMT+8.
            tv_morning.setText(TimeSelectUtils.converTime(start_at, "MM/dd", TimeZone.getTimeZone("GMT+8")));
        }
        tv_unit_title.setText(item.getTitle());
        tv_course_title.setText(item.getCourse_title());
        // Joins the two HH:mm conversions with a dash, for example "09:00-10:30".
        tv_time.setText(startHour + "-" + endHour);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

}
