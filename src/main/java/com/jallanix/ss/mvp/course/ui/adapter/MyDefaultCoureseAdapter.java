/*
 * Renders a user's course list with three row layouts, chosen by each bean's item type: upcoming
 * or running courses, a middle type whose binder sets nothing, and ended courses. convert
 * dispatches on the item type to a binder. The binders fill in the time range, the status label or
 * cover image, the teaching mode and classroom names. Child view ids are registered so the host's
 * child-click listener handles start, settings, delete and ended-row taps. getStartDate turns a
 * start and end string of the form "YYYY-MM-DD hh:mm:ss" into "MM-DD  hh:mm ~ hh:mm".
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseMultiItemQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.MyDefaultCourseBean;

import java.util.List;

public class MyDefaultCoureseAdapter extends BaseMultiItemQuickAdapter<MyDefaultCourseBean.ListBean, BaseViewHolder> {

    /**
     * These values must match what the beans return from getItemType; the constructor pairs each
     * with its layout.
     */
    public final static int TYPE_STARTING = 0;
    public final static int TYPE_isVISIBLE = 1;
    public final static int TYPE_OVER = 2;


    public MyDefaultCoureseAdapter(List<MyDefaultCourseBean.ListBean> data) {
        super(data);
        addItemType(TYPE_STARTING, R.layout.fragment_recent_adapter_item);
        addItemType(TYPE_isVISIBLE, R.layout.fragment_class_shedule_item);
        addItemType(TYPE_OVER, R.layout.fragment_class_shedule_over_adapter_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDefaultCourseBean.ListBean item) {
        // Sets add type 1 on every bean as it is bound; the change stays on the bean in the
        // adapter's data.
        item.setAddType(1);
        // An item type other than the three constants binds no views and only gets the click ids
        // below.
        switch (item.getItemType()) {
            case TYPE_STARTING:
                unStartOrStart(helper, item);
                break;
            case TYPE_isVISIBLE:
                seIsVisible(helper, item);
                break;
            case TYPE_OVER:
                Over(helper, item);
                break;
        }
        // The host tells these taps apart by view id through the adapter's child click listener.
        helper.addOnClickListener(R.id.rl_start, R.id.ll_set, R.id.ll_delete, R.id.rl_over);

    }

    private void unStartOrStart(BaseViewHolder helper, MyDefaultCourseBean.ListBean item) {
        //课程封面
        RelativeLayout rl_start = helper.getView(R.id.ll_start);
        ImageView imgCover = helper.getView(R.id.img_cover);
        ImageView llSet = helper.getView(R.id.ll_set);
        TextView tvLabel = helper.getView(R.id.tv_smallprocessing);
        //课程标题
        RelativeLayout rlCover = helper.getView(R.id.rl_cover);
        TextView tvTitle = helper.getView(R.id.tv_title);
        //课程描述
        TextView tvContent = helper.getView(R.id.tv_content);
        //课程教室描述
        TextView tvClassroomName = helper.getView(R.id.tv_classroom_name);
        //字体刷新
        tvTitle.setText(item.getTitle());
        if (!TextUtils.isEmpty(item.getDesc())) {
            tvContent.setText(item.getDesc());
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        llSet.setVisibility(View.VISIBLE);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tv_classroom = helper.getView(R.id.tv_classroom);
        tvTime.setText("时间：" + getStartDate(item.getStart_time(), item.getEnd_time()));
        String teachingType = item.getTeaching_type();
        String status = item.getStatus();
        String cover = item.getCover();
        // Status "0" shows the not-started label. Status "1" shows the in-progress label only when
        // there is no cover; otherwise the cover block replaces the label block. Other statuses
        // change neither block, so they keep whatever the recycled holder last showed.
        if (TextUtils.equals(status, "0")) {
            rlCover.setVisibility(View.GONE);
            rl_start.setVisibility(View.VISIBLE);
            tvLabel.setText(R.string.home_dynamic_no_started);
            tvLabel.setBackgroundResource(R.drawable.course_label_wkk);
        } else if (TextUtils.equals(status, "1")) {
            if (TextUtils.isEmpty(cover)) {
                rlCover.setVisibility(View.GONE);
                rl_start.setVisibility(View.VISIBLE);
                tvLabel.setText(R.string.home_dynamic_item_underway);
                tvLabel.setBackgroundResource(R.drawable.course_label_jxz);
            } else {
                rlCover.setVisibility(View.VISIBLE);
                rl_start.setVisibility(View.GONE);
                // Loads the cover with corner radius 2, skipping the cache.
                ImageLoaderUtils.loadRadiusNoCacheImage(mContext, cover, 2, imgCover);
            }
        }
        //设置授课方式
        if (!TextUtils.isEmpty(teachingType) && TextUtils.equals(teachingType, "1")) {
            tv_classroom.setText("方式：教室授课");
            if (item.getClassroom().size() == 0) {
                tvClassroomName.setText(mContext.getString(R.string.course_detail_bottom_adapter_item_classroom_to_comfirm));
            } else if (item.getClassroom().size() == 1) {
                tvClassroomName.setText("教室：" + item.getClassroom().get(0).getTitle());
            } else if (item.getClassroom().size() == 2) {
                tvClassroomName.setText("教室：" + item.getClassroom().get(0).getTitle() + "、" + item.getClassroom().get(1).getTitle());
            } else if (item.getClassroom().size() > 2) {
                tvClassroomName.setText("教室：" + item.getClassroom().get(0).getTitle() + "、" + item.getClassroom().get(1).getTitle() + "、" + item.getClassroom().get(2).getTitle());
            }
            tvClassroomName.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(teachingType) && TextUtils.equals(teachingType, "2")) {
            tv_classroom.setText("方式：直播教学");
            tvClassroomName.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(teachingType) && TextUtils.equals(teachingType, "3")) {
            tv_classroom.setText("方式：小班课互动课");
            tvClassroomName.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.rl_start);
        helper.addOnClickListener(R.id.ll_set);
    }

    /**
     * Uses the position as the stable id, so an id follows the slot, not the course.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    private void seIsVisible(BaseViewHolder helper, MyDefaultCourseBean.ListBean item) {
    }

    //已结束
    private void Over(BaseViewHolder helper, MyDefaultCourseBean.ListBean item) {
        ImageView imgLive = helper.getView(R.id.img_course_icon);
        TextView tvLiveTime = helper.getView(R.id.tv_live_end_time);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvClassroom = helper.getView(R.id.tv_classroom);
        ImageView llSet = helper.getView(R.id.ll_set);
        llSet.setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.ll_set);
        // Unlike the upcoming layout, the ended row shows the time range without the "时间：" prefix.
        tvTime.setText(getStartDate(item.getStart_time(),item.getEnd_time()));
        tvTitle.setText(item.getTitle());
        String cover = item.getCover();
        // A cover with a non-zero video duration shows the formatted duration over the cover. A
        // zero duration or a missing cover falls back to the no-video icon with the duration
        // hidden.
        if (!TextUtils.isEmpty(cover)) {
            int videoDuration = item.getVideo_duration();//直播时间
            TimeUtils.StringForTime(videoDuration);
            if (videoDuration == 0) {
                tvLiveTime.setVisibility(View.GONE);
                ImageLoaderUtils.loadRadiusDrawableImage(mContext, R.drawable.icon_novideo, 2, imgLive);
            } else {
                tvLiveTime.setText(TimeUtils.StringForTime(videoDuration));
                tvLiveTime.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadRadiusImage(mContext, cover, 2, imgLive);
            }
        } else {
            ImageLoaderUtils.loadRadiusDrawableImage(mContext, R.drawable.icon_novideo, 2, imgLive);
            tvLiveTime.setVisibility(View.GONE);
        }

        // Type "3" always shows the live label. Otherwise an empty classroom list shows the
        // to-be-confirmed text, an empty first title shows the live label, and anything else shows
        // only the first classroom's title.
        if (TextUtils.equals(item.getType(), "3")) {
            tvClassroom.setText(mContext.getString(R.string.course_detail_bottom_adapter_item_live));
        } else if (item.getClassroom().size() == 0) {
            tvClassroom.setText(mContext.getString(R.string.course_detail_bottom_adapter_item_classroom_to_comfirm));
        } else if (TextUtils.isEmpty(item.getClassroom().get(0).getTitle())) {
            tvClassroom.setText(mContext.getString(R.string.course_detail_bottom_adapter_item_live));
        } else {
            tvClassroom.setText(item.getClassroom().get(0).getTitle());
        }
    }

    //开始时间
    private String getStartDate(String startDate, String endDate) {
        if (!startDate.equals("")) {
            String[] startDateStrs = startDate.split(" ");
            String[] startDates = startDateStrs[0].split("-");
            String newStartDate = startDates[1] + "-" + startDates[2];

            String[] timeStrs = startDateStrs[1].split(":");
            String newTime = timeStrs[0] + ":" + timeStrs[1];
            // With an end value, "YYYY-MM-DD hh:mm:ss" and "YYYY-MM-DD HH:MM:SS" give "MM-DD
            // hh:mm ~ HH:MM"; with an empty end, only "MM-DD  hh:mm".
            if (!endDate.equals("")) {
                String[] endDateStrs = endDate.split(" ");
                String[] endTimeStrs = endDateStrs[0].split("-");
                String newEndDate = endTimeStrs[1] + "-" + endTimeStrs[2];
                String[] endTimeString = endDateStrs[1].split(":");
                String newEndTime = endTimeString[0] + ":" + endTimeString[1];
                // Only the end's hours and minutes reach the result, so a range that ends on
                // another day still shows the start date alone.
                return newStartDate + "  " + newTime + " ~ " + newEndTime;
            } else {
                return newStartDate + "  " + newTime;
            }
        } else {
            // An empty start string gives the time-to-be-confirmed text, whatever the end value
            // is.
            return mContext.getString(R.string.course_detail_bottom_adapter_item_time_to_comfirm);
        }

    }


}
