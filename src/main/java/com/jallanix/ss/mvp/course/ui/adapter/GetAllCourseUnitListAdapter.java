/*
 * Fills each course unit row with its title, a formatted time span, a status icon and a classroom
 * line. convert picks the icon size, image and title colour from the unit's status, then builds
 * the classroom text from the unit type and its classroom list. getStartDate turns the raw start
 * and end strings into the displayed date and time.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.model.bean.GetClassAllUnitListBean;

public class GetAllCourseUnitListAdapter extends BaseQuickAdapter<GetClassAllUnitListBean.ListBean, BaseViewHolder> {
    public GetAllCourseUnitListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetClassAllUnitListBean.ListBean item) {

        helper.setText(R.id.tv_course_title, item.getTitle());

        helper.setText(R.id.tv_time, getStartDate(item.getClassroom_start_time(), item.getClassroom_end_time()));

        ImageView imageView = helper.getView(R.id.iv_icon);

        TextView tv_classroom = helper.getView(R.id.tv_classroom);

        int width = SizeUtils.dp2px(24);

        int height = SizeUtils.dp2px(20);

        ViewGroup.LayoutParams params = imageView.getLayoutParams();

        // Prefixing "" turns the status into its string form so the three branches can match "0",
        // "1" and "2". Any other status leaves the icon, its size and the title colour as the
        // recycled row had them.
        if (TextUtils.equals("1", "" + item.getStatus())) {
            // The running animation is drawn at 24 x 20 dp, converted to pixels by SizeUtils.
            params.width = width;
            params.height = height;
            imageView.setLayoutParams(params);
            ImageLoaderUtils.loadGifImage(mContext, R.drawable.lives_running, imageView);
            helper.setTextColor(R.id.tv_course_title, Color.parseColor("#009CFF"));

        } else if (TextUtils.equals("0", "" + item.getStatus())) {
            // Not-started and finished icons use a square of half the 24 dp width, which is 12 dp
            // in pixels.
            params.height = params.width = width / 2;
            imageView.setImageResource(R.drawable.icon_no_begin);
            helper.setTextColor(R.id.tv_course_title, Color.BLACK);

        } else if (TextUtils.equals("2", "" + item.getStatus())) {
            params.height = params.width = width / 2;
            imageView.setImageResource(R.drawable.icon_finished);
            helper.setTextColor(R.id.tv_course_title, Color.BLACK);
        }

        // Type "3" always shows the live label, whatever the classroom list holds.
        if (TextUtils.equals(item.getType(), "3")) {
            tv_classroom.setText(mContext.getString(R.string.course_detail_bottom_adapter_item_live));
        } else {
            // getClassroom() must not be null here. Names are joined with "、", and at most three
            // are shown, so a list of five classrooms shows only the first three.
            if (item.getClassroom().size() == 0) {
                tv_classroom.setText(mContext.getString(R.string.course_detail_bottom_adapter_item_classroom_to_comfirm));
            } else if (item.getClassroom().size() > 2) {
                tv_classroom.setText(mContext.getString(R.string.course_detail_bottom_adapter_item_classroom) + item.getClassroom().get(0).getTitle() + "、"
                        + item.getClassroom().get(1).getTitle() + "、" + item.getClassroom().get(2).getTitle());
            } else if (item.getClassroom().size() > 1) {
                tv_classroom.setText(mContext.getString(R.string.course_detail_bottom_adapter_item_classroom) + item.getClassroom().get(0).getTitle() + "、"
                        + item.getClassroom().get(1).getTitle());
            } else {
                // With exactly one classroom, an empty title falls back to the live label instead
                // of a bare prefix.
                if (TextUtils.isEmpty(item.getClassroom().get(0).getTitle())) {
                    tv_classroom.setText(mContext.getString(R.string.course_detail_bottom_adapter_item_live));
                } else {
                    tv_classroom.setText(mContext.getString(R.string.course_detail_bottom_adapter_item_classroom) + item.getClassroom().get(0).getTitle());
                }
            }
        }
    }

    /**
     * Expects strings shaped "Y-M-D h:m..." with one space, three dash parts and at least two
     * colon parts, and turns the start into "Y/M/D  |  h:m". A null start throws on equals, and a
     * start without a space or with too few parts throws ArrayIndexOutOfBoundsException.
     */
    private String getStartDate(String classroom_start_time, String classroom_end_time) {
        if (!classroom_start_time.equals("")) {
            String[] start_time1 = classroom_start_time.split(" ");
            String[] start_time2 = start_time1[0].split("-");
            String mouth = start_time2[0] + "/" + start_time2[1] + "/" + start_time2[2];
            String[] start_time3 = start_time1[1].split(":");
            String time = start_time3[0] + ":" + start_time3[1];
            // With an end string, only its hours and minutes are added, giving "Y/M/D  |  h:m ~
            // h2:m2". The end string must meet the same shape rules as the start.
            if (!classroom_end_time.equals("")) {
                String[] end_time1 = classroom_end_time.split(" ");
                String[] end_time2 = end_time1[0].split("-");
                String mouth_end= end_time2[0] + "/" + end_time2[1] + "/" + end_time2[2];
                String[] end_time3 = end_time1[1].split(":");
                String time_end = end_time3[0] + ":" + end_time3[1];
                return mouth + "  |  " + time + " ~ " + time_end;
            } else {
                return mouth + "  |  " + time;
            }

        } else {
            // An empty start yields the "time to confirm" resource text, even when an end time is
            // present.
            return mContext.getString(R.string.course_detail_bottom_adapter_item_time_to_comfirm);
        }
    }
}
