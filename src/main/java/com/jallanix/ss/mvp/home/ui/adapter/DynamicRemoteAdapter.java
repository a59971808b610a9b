/*
 * Renders remote live-course rows with a cover, an animated live marker, both titles, a status
 * label, an on-site or remote badge and a countdown or elapsed-time line. Status "1" means under
 * way and "0" means about to begin. calculatedTimeDifference turns two "yyyy-MM-dd HH:mm:ss"
 * strings into two-digit hour and minute parts, and the branches below turn those parts into the
 * time text. For status "0" it measures from now to start_time; otherwise it measures from
 * classroom_start_time to now.
 */
package com.jallanix.ss.mvp.home.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.StringUtils;
import com.jallanix.common.utils.time.DateUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.model.bean.DynamicRemoteLiveBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import timber.log.Timber;

public class DynamicRemoteAdapter extends BaseQuickAdapter<DynamicRemoteLiveBean.ListBean, BaseViewHolder> {

    public DynamicRemoteAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder holder, DynamicRemoteLiveBean.ListBean item) {
        ImageView iv_remote_course = holder.getView(R.id.iv_remote_course);
        ImageView iv_remote_gif = holder.getView(R.id.iv_remote_gif);
        TextView tv_course_status = holder.getView(R.id.tv_course_status);
        TextView tv_unit_title = holder.getView(R.id.tv_unit_title);
        TextView tv_course_title = holder.getView(R.id.tv_course_title);
        TextView tv_scene_or_distance = holder.getView(R.id.tv_scene_or_distance);
        TextView tv_course_time = holder.getView(R.id.tv_course_time);
        TextView tv_course_classroom = holder.getView(R.id.tv_course_classroom);
        ImageLoaderUtils.loadGifImage(mContext, R.drawable.ic_gif_remote, iv_remote_gif);
        ImageLoaderUtils.loadImage(mContext, item.getCover(), iv_remote_course);
        String course_title = item.getCourse_title() == null ? "" : item.getCourse_title();
        tv_course_title.setText(course_title);
        String title = item.getTitle() != null ? item.getTitle() : "";
        tv_unit_title.setText(title);
        String status = item.getStatus();
        // Only "1" and "0" are handled here. Any other status sets neither the label nor the
        // marker's visibility, although the time branch below treats it like "1".
        if (StringUtils.equals("1", status)) {
            tv_course_status.setText(mContext.getString(R.string.home_dynamic_item_underway));
            iv_remote_gif.setVisibility(View.VISIBLE);

        } else if (StringUtils.equals("0", status)) {
            tv_course_status.setText(mContext.getString(R.string.home_dynamic_item_about_begin));
            iv_remote_gif.setVisibility(View.INVISIBLE);
        }

        // On site when the local server belongs to the same unit as the course
        LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
        // When there is no local server info, the badge reads remote.
        if (null != localServerInfo && TextUtils.equals(localServerInfo.getUnitId(), item.getUnit_id())) {
            tv_scene_or_distance.setText(mContext.getString(R.string.home_dynamic_item_scene));
        } else {
            tv_scene_or_distance.setText(mContext.getString(R.string.home_dynamic_item_distance));
        }
        // A new rounded background with a solid fill is built for the badge on every bind.
        tv_scene_or_distance.setBackground(new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2)
                        .solid("#3C4B56")
                        .build())
                .build());
        // The current time string must follow the "yyyy-MM-dd HH:mm:ss" pattern, or the difference
        // falls back to "00" for every part.
        String todayDateTime = DateUtils.getTodayDateTime();

        if (StringUtils.equals(status, "0")) {
            String start_time = item.getStart_time();
            // Counts down from now to the start: a start 90 minutes away gives "01" and "30".
            String hour = calculatedTimeDifference(todayDateTime, start_time)[0];
            String min = calculatedTimeDifference(todayDateTime, start_time)[1];
            Timber.i( "11------()" + hour + "----()" + min);
            // A start that has already passed gives negative minutes: 30 minutes late gives hour
            // "00" and minute "-30". A whole number of hours gives minute "00", and so does a
            // failed parse. All of these cases show 00:00.
            if (Integer.parseInt(min) <= 0 || Integer.parseInt(hour) < 0) {
                tv_course_time.setText(mContext.getString(R.string.home_dynamic_item_distance_to_start_time) + " 00:00");
            } else {

                 // Under an hour shows only the minutes, parsed to drop the leading zero, so "05"
                 // becomes 5.
                 if (TextUtils.equals(hour, "00") && Integer.parseInt(min) > 0) {
                    tv_course_time.setText(mContext.getString(R.string.home_dynamic_item_distance_to_start_time) + " " + Integer.parseInt(min) + "分钟");

                } else if (Integer.parseInt(min) > 0) {
                     tv_course_time.setText(mContext.getString(R.string.home_dynamic_item_distance_to_start_time) + " " + hour + "小时" + min + "分钟");
                }
            }

        } else {
            // Elapsed time from the classroom start to now, split into the same two-digit parts.
            String hour = calculatedTimeDifference(item.getClassroom_start_time(), todayDateTime)[0];
            String min = calculatedTimeDifference(item.getClassroom_start_time(), todayDateTime)[1];
            // Zero hours shows the minutes alone, and nonzero hours with nonzero minutes shows
            // both. Zero hours and zero minutes, which includes a failed parse, shows one minute.
            // Whole hours with "00" minutes match no branch and leave tv_course_time as it was.
            if (TextUtils.equals(hour, "00") && !TextUtils.equals(min, "00")) {
                tv_course_time.setText(mContext.getString(R.string.home_dynamic_item_already_start) + " " + Integer.parseInt(min) + "分钟");
            } else if (!TextUtils.equals(hour, "00") && !TextUtils.equals(min, "00")) {
                tv_course_time.setText(mContext.getString(R.string.home_dynamic_item_already_start) + " " + hour + "小时" + min + "分钟");
            } else if (TextUtils.equals(hour, "00") && TextUtils.equals(min, "00")) {
                tv_course_time.setText(mContext.getString(R.string.home_dynamic_item_already_start) + " 1分钟");
            }
        }
    }

    /**
     * Returns hours, minutes and a third field as two-digit strings, for example 90 minutes
     * between the dates gives "01" and "30". If either date fails to parse in "yyyy-MM-dd
     * HH:mm:ss", all three entries are "00".
     */
    private String[] calculatedTimeDifference(String earlyDate, String lateDate) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1;
        Date d2;
        String[] hmdifferent = new String[3];

        try {
            d1 = sdf.parse(earlyDate);
            d2 = sdf.parse(lateDate);
            //毫秒ms
            long diff = d2.getTime() - d1.getTime();
            long hour = diff / (60 * 60 * 1000);
            // Removes the whole hours so minute holds only the remainder: 5,400,000 ms gives hour
            // 1, a remainder of 1,800,000 ms and minute 30.
            long minute1 = diff - hour * (60 * 60 * 1000);
            long minute = minute1 / (60 * 1000);
            long second = minute1 / (60 * 1000) / (60 * 1000);
            String hour2 = String.format("%02d", hour);//时
            String minute2 = String.format("%02d", minute);//分
            String second3 = String.format("%02d", second);//秒
            hmdifferent[0] = hour2;
            hmdifferent[1] = minute2;
            hmdifferent[2] = second3;

        } catch (Exception e) {
            e.getMessage();
            // Any parse failure, including a null string, puts "00" in every slot instead of
            // throwing.
            Arrays.fill(hmdifferent, "00");
        }
        return hmdifferent;
    }
}
