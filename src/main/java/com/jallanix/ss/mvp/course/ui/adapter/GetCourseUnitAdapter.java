/*
 * Multi-type adapter for course units: each item's getItemType picks one of the three layouts
 * registered in the constructor, and convert hands the row to that type's binder. The not-started
 * and in-progress binder fills the title, description, time, a status badge or video cover, and
 * the teaching mode with classroom names. The finished binder shows a thumbnail with the video
 * duration and a single classroom line. Both use getStartDate for the time text, and the role
 * given at construction decides whether the settings control is shown.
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
import com.jallanix.ss.mvp.home.model.bean.GetCourseuUnitBean;

import java.util.List;

/**
 * 学生端课程
 */
public class GetCourseUnitAdapter extends BaseMultiItemQuickAdapter<GetCourseuUnitBean.ListBean, BaseViewHolder> {
    /**
     * These values must match what the beans return from getItemType, because they key both the
     * layout registration and the switch in convert.
     */
    public static final int TYPE_STARTORUNSTART = 0;
    public static final int TYPE_isVISIBLE = 1;
    public static final int TYPE_OVER = 2;
    /**
     * Only the value "1" makes the settings control visible on not-started or in-progress rows.
     */
    private String mIdentity;

    /**
     * Each addItemType call pairs a type value with its row layout, and this must happen before
     * any row of that type is bound.
     */
    public GetCourseUnitAdapter(List<GetCourseuUnitBean.ListBean> data, String role) {
        super(data);
        //设置多类型
        addItemType(TYPE_STARTORUNSTART, R.layout.fragment_recent_adapter_item);//设置正在上课和未开始
        addItemType(TYPE_isVISIBLE, R.layout.fragment_class_shedule_item);//设置长按显示选择按钮
        addItemType(TYPE_OVER, R.layout.fragment_class_shedule_over_adapter_item);//设置已经结束
        mIdentity = role;
    }


    @Override
    protected void convert(BaseViewHolder helper, GetCourseuUnitBean.ListBean item) {
        item.setAddType(1);
        int type = item.getItemType();
        // The same four child ids are registered for every row type, so the adapter's child click
        // listener receives taps on whichever of them the row has.
        int[] ids = {R.id.rl_start, R.id.ll_set, R.id.ll_delete, R.id.rl_over};
        // An item type other than the three constants binds no content, but its row still gets the
        // click registrations below.
        switch (type) {
            case TYPE_STARTORUNSTART:
                unStartOrStart(helper, item);
                break;
            case TYPE_isVISIBLE:
                seIsVisible(helper, item);
                break;
            case TYPE_OVER:
                Over(helper, item);
                break;
        }
        helper.addOnClickListener(ids); //要使子项中的控件响应
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private void seIsVisible(BaseViewHolder helper, GetCourseuUnitBean.ListBean item) {
    }

    private void unStartOrStart(BaseViewHolder helper, GetCourseuUnitBean.ListBean item) {
        RelativeLayout rl_start = helper.getView(R.id.ll_start);
        ImageView imgcover = helper.getView(R.id.img_cover);
        ImageView ll_set = helper.getView(R.id.ll_set);
        TextView tv_smallprocessing = helper.getView(R.id.tv_smallprocessing);
        RelativeLayout rl_cover = helper.getView(R.id.rl_cover);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_classroom_name = helper.getView(R.id.tv_classroom_name);
        tv_title.setText(item.getTitle());
        // The description view is hidden when the text is empty, so the row collapses instead of
        // showing a blank line.
        if (!TextUtils.isEmpty(item.getDesc())) {
            tv_content.setText(item.getDesc());
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }
        if ("1".equals(mIdentity)) {
            ll_set.setVisibility(View.VISIBLE);
        } else {
            ll_set.setVisibility(View.GONE);
        }
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_classroom = helper.getView(R.id.tv_classroom);

        // The time is prefixed with a label; getStartDate here yields month, day and times without
        // the year.
        tv_time.setText("时间：" + getStartDate(item.getClassroom_start_time(), item.getClassroom_end_time()));

        String teaching_type = item.getTeaching_type();
        String status = item.getStatus();
        String video_thumb_url = item.getVideo_thumb_url();

        // Status "0" shows the not-started badge. Status "1" shows the in-progress badge when
        // there is no thumbnail, and otherwise shows the cover image, loaded without cache and
        // with a corner radius of 2. Any other status leaves the badge and cover as the recycled
        // row had them.
        if (TextUtils.equals(status, "0")) {
            rl_cover.setVisibility(View.GONE);
            rl_start.setVisibility(View.VISIBLE);
            tv_smallprocessing.setText(R.string.home_dynamic_no_started);
            tv_smallprocessing.setBackgroundResource(R.drawable.course_label_wkk);
        } else if (TextUtils.equals(status, "1")) {
            if (TextUtils.isEmpty(video_thumb_url)) {
                rl_cover.setVisibility(View.GONE);
                rl_start.setVisibility(View.VISIBLE);
                tv_smallprocessing.setText(R.string.home_dynamic_item_underway);
                tv_smallprocessing.setBackgroundResource(R.drawable.course_label_jxz);
            } else {
                rl_cover.setVisibility(View.VISIBLE);
                rl_start.setVisibility(View.GONE);
                ImageLoaderUtils.loadRadiusNoCacheImage(mContext, video_thumb_url, 2, imgcover);
            }

        }
        // Teaching type "1" means classroom teaching and lists the classroom names. Types "2" and
        // "3" are live teaching and small interactive class and hide the name line. Any other
        // value leaves both views unchanged.
        if (!TextUtils.isEmpty(teaching_type) && TextUtils.equals(teaching_type, "1")) {
            tv_classroom.setText("方式：教室授课");
            // Shows one or two names, or only the first three for longer lists, joined with "、".
            // An empty list shows the "to confirm" text.
            if (item.getClassroom().size() == 0) {
                tv_classroom_name.setText(mContext.getString(R.string.course_detail_bottom_adapter_item_classroom_to_comfirm));
            } else if (item.getClassroom().size() == 1) {
                tv_classroom_name.setText("教室：" + item.getClassroom().get(0).getTitle());
            } else if (item.getClassroom().size() == 2) {
                tv_classroom_name.setText("教室：" + item.getClassroom().get(0).getTitle() + "、" + item.getClassroom().get(1).getTitle());
            } else if (item.getClassroom().size() > 2) {
                tv_classroom_name.setText("教室：" + item.getClassroom().get(0).getTitle() + "、"
                        + item.getClassroom().get(1).getTitle() + "、" + item.getClassroom().get(2).getTitle());
            }
            tv_classroom_name.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(teaching_type) && TextUtils.equals(teaching_type, "2")) {
            tv_classroom.setText("方式：直播教学");
            tv_classroom_name.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(teaching_type) && TextUtils.equals(teaching_type, "3")) {
            tv_classroom.setText("方式：小班课互动课");
            tv_classroom_name.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a finished unit: the time span, the title, a thumbnail or placeholder with an optional
     * duration label, and one classroom line.
     */
    private void Over(BaseViewHolder helper, GetCourseuUnitBean.ListBean item) {
        ImageView img_course_icon = helper.getView(R.id.img_course_icon);
        TextView tv_live_end_time = helper.getView(R.id.tv_live_end_time);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_classroom = helper.getView(R.id.tv_classroom);
        tv_time.setText(getStartDate(item.getClassroom_start_time(), item.getClassroom_end_time()));
        tv_title.setText(item.getTitle());

        String video_thumb_url = item.getVideo_thumb_url();
        // A duration label and the real thumbnail appear only when there is a thumbnail URL and a
        // nonzero duration. Otherwise the no-video placeholder is shown and the label is hidden.
        if (!TextUtils.isEmpty(video_thumb_url)) {
            int video_duration = item.getVideo_duration();
            TimeUtils.StringForTime(video_duration);
            if (video_duration != 0) {
                tv_live_end_time.setText(TimeUtils.StringForTime(video_duration));
                tv_live_end_time.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadRadiusImage(mContext, video_thumb_url, 2, img_course_icon);
            } else {
                tv_live_end_time.setVisibility(View.GONE);
                ImageLoaderUtils.loadRadiusDrawableImage(mContext, R.drawable.icon_novideo, 2, img_course_icon);
            }
        } else {
            ImageLoaderUtils.loadRadiusDrawableImage(mContext, R.drawable.icon_novideo, 2, img_course_icon);
            tv_live_end_time.setVisibility(View.GONE);
        }

        // Type "3" shows the live label. Other types show only the first classroom's title, the
        // live label if that title is empty, or the "to confirm" text for an empty list.
        if (TextUtils.equals(item.getType(), "3")) {
            tv_classroom.setText(mContext.getString(R.string.course_detail_bottom_adapter_item_live));
        } else {
            if (item.getClassroom().size() == 0) {
                tv_classroom.setText(mContext.getString(R.string.course_detail_bottom_adapter_item_classroom_to_comfirm));
            } else {
                if (TextUtils.isEmpty(item.getClassroom().get(0).getTitle())) {
                    tv_classroom.setText(mContext.getString(R.string.course_detail_bottom_adapter_item_live));
                } else {
                    tv_classroom.setText(item.getClassroom().get(0).getTitle());
                }
            }
        }
    }

    /**
     * Turns "Y-M-D h:m..." into "M-D  h:m", or into "M-D  h:m ~ h2:m2" when there is an end
     * string, and yields the "time to confirm" text for an empty start. The input must have one
     * space, three dash parts and at least two colon parts, or indexing throws.
     */
    private String getStartDate(String classroom_start_time, String classroom_end_time) {
        if (!classroom_start_time.equals("")) {
            String[] start_time1 = classroom_start_time.split(" ");
            String[] start_time2 = start_time1[0].split("-");
            String mouth = start_time2[1] + "-" + start_time2[2];
            String[] start_time3 = start_time1[1].split(":");
            String time = start_time3[0] + ":" + start_time3[1];
            if (!classroom_end_time.equals("")) {
                String[] end_time1 = classroom_end_time.split(" ");
                String[] end_time2 = end_time1[0].split("-");
                String mouth_end = end_time2[1] + "-" + end_time2[2];
                String[] end_time3 = end_time1[1].split(":");
                String time_end = end_time3[0] + ":" + end_time3[1];
                return mouth + "  " + time + " ~ " + time_end;
            } else {
                return mouth + "  " + time;
            }

        } else {
            return mContext.getString(R.string.course_detail_bottom_adapter_item_time_to_comfirm);
        }
    }
}
