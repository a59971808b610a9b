/*
 * Fills a schedule row for a finished class unit with its title, a start-to-end time text, a cover
 * image with the video length, and a classroom label. convert runs once per row and calls
 * getStartDate to shorten the raw start and end strings to month-day and hour-minute. Because rows
 * are recycled, every branch sets the duration badge's visibility and the cover image again.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.model.bean.GetClassAllUnitListBean;

public class ClassSheduleOverListAdapter extends BaseQuickAdapter<GetClassAllUnitListBean.ListBean, BaseViewHolder> {
    public ClassSheduleOverListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetClassAllUnitListBean.ListBean item) {
        ImageView img_course_icon = helper.getView(R.id.img_course_icon);
        TextView tv_live_end_time = helper.getView(R.id.tv_live_end_time);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_classroom = helper.getView(R.id.tv_classroom);

        String classStartDate = getStartDate(item.getClassroom_start_time(),item.getClassroom_end_time());
        tv_time.setText(classStartDate);
        tv_title.setText(item.getTitle());

        //  设置课程封面和单元长
        String video_thumb_url = item.getVideo_thumb_url();
        // A real cover appears only when there is both a thumbnail URL and a non-zero video
        // duration. In every other case the no-video drawable is loaded and the duration badge is
        // hidden.
        if (!TextUtils.isEmpty(video_thumb_url)) {
            int video_duration = item.getVideo_duration();
            TimeUtils.StringForTime(video_duration);
            if(video_duration != 0){
                tv_live_end_time.setText(TimeUtils.StringForTime(video_duration));
                tv_live_end_time.setVisibility(View.VISIBLE);
                // The 2 passed to the image helper is its corner-radius argument, which the
                // placeholder loads below use as well.
                ImageLoaderUtils.loadRadiusImage(mContext,video_thumb_url,2,img_course_icon);
            } else {
                tv_live_end_time.setVisibility(View.GONE);
                ImageLoaderUtils.loadRadiusDrawableImage(mContext, R.drawable.icon_novideo, 2, img_course_icon);
            }

        } else {
            ImageLoaderUtils.loadRadiusDrawableImage(mContext, R.drawable.icon_novideo, 2, img_course_icon);
            tv_live_end_time.setVisibility(View.GONE);
        }

        // 设置课室
        String type = item.getType();
        // Type "3" always gets the live label, ahead of any classroom list. Otherwise an empty
        // list gives the to-be-confirmed text, and a list whose first title is empty also gets the
        // live label.
        if (TextUtils.equals(type,"3")) {
            tv_classroom.setText(mContext.getString(R.string.course_detail_bottom_adapter_item_live));
        } else if(item.getClassroom().size() == 0){
            tv_classroom.setText(mContext.getString(R.string.course_detail_bottom_adapter_item_classroom_to_comfirm));
        } else if (!TextUtils.isEmpty(item.getClassroom().get(0).getTitle())) {
            tv_classroom.setText(item.getClassroom().get(0).getTitle());
        } else {
            tv_classroom.setText(mContext.getString(R.string.course_detail_bottom_adapter_item_live));
        }
    }

    /*获取开课时间*/
    private String getStartDate(String startDate, String endDate) {
        // Both arguments must be non-null and shaped like "yyyy-MM-dd HH:mm:ss": a space splits
        // the date from the time, the date needs two dashes and the time at least one colon, or
        // the array indexing throws. A start at 09:05 and an end at 10:40 give "MM-dd  09:05 -
        // 10:40", with two spaces after the date and only the end's hour and minute. An empty end
        // gives just "MM-dd  09:05", and an empty start gives the to-be-confirmed text.
        String str;
        if (!startDate.equals("")){

            String[] split = startDate.split(" ");
            String[] split1 = split[0].split("-");
            String monthAndDay = split1[1] + "-" + split1[2];
            String[] split2 = split[1].split(":");
            String hourAndMin = split2[0] + ":" + split2[1];
            if (!endDate.equals("")) {
                String[] split3 = endDate.split(" ");
                String[] split4 = split3[0].split("-");
                String monthAndDayEnd = split4[1] + "-" + split4[2];
                String[] split5 = split3[1].split(":");
                String hourAndMinEnd = split5[0] + ":" + split5[1];
                str = monthAndDay + "  " + hourAndMin + " - " + hourAndMinEnd;
            } else {
                str = monthAndDay + "  " + hourAndMin;
            }
        }else{
            str = mContext.getString(R.string.course_detail_bottom_adapter_item_time_to_comfirm);
        }
        return  str;
    }
}
