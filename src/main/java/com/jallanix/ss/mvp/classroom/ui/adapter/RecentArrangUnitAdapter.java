/*
 * Renders one row of a recent schedule list. It fills in the title, the course title when present,
 * a time line built from start and end strings, and a layout chosen by status. The status layouts
 * are not started, in progress without a poster, and in progress with a poster. Identity "1"
 * reveals a teacher badge and the settings icon. A teaching-mode line lists up to three classroom
 * names. Clicks on the start block, settings icon and right panel are registered as child clicks,
 * so the adapter's owner handles them through the base adapter.
 */
package com.jallanix.ss.mvp.classroom.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.classroom.ui.bean.RecentArrBean;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class RecentArrangUnitAdapter extends BaseQuickAdapter<RecentArrBean.ListBean, BaseViewHolder> {

    private String mUid;
    public RecentArrangUnitAdapter(int layoutResId, @Nullable List<RecentArrBean.ListBean> data,String mUid) {
        super(layoutResId, data);
        this.mUid = mUid;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentArrBean.ListBean item) {
        // The views are filled first, and then the three child views are registered as click
        // targets for this position.
        unStartOrStart(helper, item);
        helper.addOnClickListener(R.id.rl_start, R.id.ll_set, R.id.rl_right_view);
    }

    @SuppressLint("SetTextI18n")
    private void unStartOrStart(BaseViewHolder helper, RecentArrBean.ListBean item) {
        RelativeLayout rlRightView = helper.getView(R.id.rl_right_view);
        RelativeLayout llStart = helper.getView(R.id.ll_start);
        ImageView imgCover = helper.getView(R.id.img_cover);
        ImageView llSet = helper.getView(R.id.ll_set);
        TextView tvSmallProcessing = helper.getView(R.id.tv_smallprocessing);
        RelativeLayout rlCover = helper.getView(R.id.rl_cover);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvType1 = helper.getView(R.id.tv_is_teacher1);
        TextView tvType2 = helper.getView(R.id.tv_is_teacher2);
        TextView tvClassroomName = helper.getView(R.id.tv_classroom_name);
        tvTitle.setText(item.getTitle());
        // The course title line is hidden when the title is empty, so rows without one take no
        // space.
        if (!TextUtils.isEmpty(item.getCourse_title())) {
            tvContent.setText(item.getCourse_title());
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvClass = helper.getView(R.id.tv_classroom);

        // The label is a fixed prefix plus the formatted range, for example "时间：03-05  08:30 ~
        // 10:00".
        tvTime.setText("时间：" + getStartDate(item.getClassroom_start_time(), item.getClassroom_end_time()));
        String teaching_type = item.getTeaching_type();
        String status = item.getStatus();
        String poster_url = item.getVideo_thumb_url();
        // Status "0" uses the plain start block and the not-started label. Identity "1" there
        // shows tvType2 and the settings icon. A status other than "0" or "1" leaves the cover,
        // start block and badges as they are.
        if (TextUtils.equals(status, "0")) {
            //代表未开始
            rlCover.setVisibility(View.GONE);
            llStart.setVisibility(View.VISIBLE);
            tvSmallProcessing.setText(R.string.home_dynamic_no_started);
            tvSmallProcessing.setBackgroundResource(R.drawable.course_label_wkk);
            String identity = item.getIdentity();
            if ("1".equals(identity)) {
                tvType2.setVisibility(View.VISIBLE);
                llSet.setVisibility(View.VISIBLE);
            } else {
                tvType2.setVisibility(View.GONE);
                llSet.setVisibility(View.GONE);

            }
        } else if (TextUtils.equals(status, "1")) {
            //进行中
            if (TextUtils.isEmpty(poster_url)) {
                // With no poster, an in-progress row reuses the plain start block with the
                // underway label and background. It uses the same identity rule with tvType2.
                rlCover.setVisibility(View.GONE);
                llStart.setVisibility(View.VISIBLE);

                tvSmallProcessing.setText(R.string.home_dynamic_item_underway);
                tvSmallProcessing.setBackgroundResource(R.drawable.course_label_jxz);
                String identity = item.getIdentity();
                if("1".equals(identity)){
                    tvType2.setVisibility(View.VISIBLE);
                    llSet.setVisibility(View.VISIBLE);
                }else {
                    tvType2.setVisibility(View.GONE);
                    llSet.setVisibility(View.GONE);
                }

            } else {
                //有视频展示图
                rlCover.setVisibility(View.VISIBLE);
                // With a poster, the cover replaces the start block, and the image loads with a
                // corner radius of 2. The badge shown is tvType1, which sits in the cover, instead
                // of tvType2.
                llStart.setVisibility(View.GONE);
                ImageLoaderUtils.loadRadiusNoCacheImage(mContext, poster_url, 2, imgCover);
                String identity = item.getIdentity();
                if ("1".equals(identity)) {
                    tvType1.setVisibility(View.VISIBLE);
                    llSet.setVisibility(View.VISIBLE);
                } else {
                    tvType1.setVisibility(View.GONE);
                    llSet.setVisibility(View.GONE);
                }
            }
        }


        // Classroom teaching names the rooms by list size. With 0 rooms the to-be-confirmed string
        // is shown, and 1 gives "教室：A". With 2 rooms it shows "教室：A、B". With more, only the first
        // three are joined, so rooms A, B, C, D show "教室：A、B、C".
        if (!TextUtils.isEmpty(teaching_type) && TextUtils.equals(teaching_type, "1")) {
            tvClass.setText("方式：教室授课");
            if(item.getClassroom().size() == 0){
                tvClassroomName.setText(mContext.getString(R.string.course_detail_bottom_adapter_item_classroom_to_comfirm));
            }else if(item.getClassroom().size() == 1){
                tvClassroomName.setText("教室："+item.getClassroom().get(0).getTitle());
            }else if (item.getClassroom().size() == 2){
                tvClassroomName.setText("教室："+ item.getClassroom().get(0).getTitle() +
                        "、" + item.getClassroom().get(1).getTitle());
            }else if (item.getClassroom().size() > 2){
                tvClassroomName.setText("教室：" + item.getClassroom().get(0).getTitle() +
                        "、" + item.getClassroom().get(1).getTitle() +
                        "、" + item.getClassroom().get(2).getTitle());
            }

            tvClassroomName.setVisibility(View.VISIBLE);

        } else if (!TextUtils.isEmpty(teaching_type) && TextUtils.equals(teaching_type, "2")) {
            // Live and small-class teaching have no rooms, so the room line is hidden. Any other
            // teaching type leaves tvClass and the room line unchanged.
            tvClass.setText("方式：直播教学");
            tvClassroomName.setVisibility(View.GONE);

        } else if (!TextUtils.isEmpty(teaching_type) && TextUtils.equals(teaching_type, "3")) {
            tvClass.setText("方式：小班课互动课");
            tvClassroomName.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.rl_start);
        helper.addOnClickListener(R.id.ll_set);
    }

    /**
     * Formats "yyyy-MM-dd HH:mm:ss" strings as month-day and hour:minute. For example, "2020-03-05
     * 08:30:00" to "2020-03-05 10:00:00" gives "03-05  08:30 ~ 10:00". The end date is parsed but
     * only its time is shown. An empty or missing start gives the to-be-confirmed text.
     */
    private String getStartDate(String classroom_start_time, String classroom_end_time) {
        String start_hour_minute;
        String end_hour_minute;
        if (!TextUtils.isEmpty(classroom_start_time)) {
            // Expects one space between date and time, "-" inside the date and ":" inside the
            // time. The seconds part is dropped.
            String[] split_start = classroom_start_time.split(" ");
            String date = split_start[0];
            String[] split_date = date.split("-");
            String month_day = split_date[1] + "-" + split_date[2];
            String hour_minute = split_start[1];
            String[] split_hour_minute = hour_minute.split(":");
            start_hour_minute = split_hour_minute[0] + ":" + split_hour_minute[1];
            if (!TextUtils.isEmpty(classroom_end_time)) {
                String[] split_end = classroom_end_time.split(" ");
                String e_date = split_end[0];
                String[] split_e_date = e_date.split("-");
                String e_month_day = split_e_date[1] + "-" + split_e_date[2];
                String e_hour_minute = split_end[1];
                String[] e_split_hour_minute = e_hour_minute.split(":");
                end_hour_minute = e_split_hour_minute[0] + ":" + e_split_hour_minute[1];
                // Two spaces separate the month-day from the time, and " ~ " joins the start and
                // end times.
                return month_day + "  " + start_hour_minute + " ~ " + end_hour_minute;
            } else {
                // With no end time only the start is shown, for example "03-05  08:30".
                return month_day + "  " + start_hour_minute;
            }
        } else {
            return mContext.getString(R.string.course_detail_bottom_adapter_item_time_to_comfirm);
        }
    }
}
