/*
 * Renders a classroom course schedule row: an "HH:mm-HH:mm" range cut from the start and end
 * timestamps, the course and unit titles, the first teacher's avatar and nickname, and a status
 * label. The label's text, colors, boldness and background depend on the status string. The uid
 * given at construction is compared with the first teacher's uid to show an identity badge. Colors
 * start at defaults, are overridden per status, and are all applied together near the end of
 * convert.
 */
package com.jallanix.ss.mvp.home.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.model.bean.GetClassRoomCourseListBean;

public class HomeSceneCourseListAdapter extends BaseQuickAdapter<GetClassRoomCourseListBean.ListBean, BaseViewHolder> {

    /**
     * Current user's id held as text and compared as text with the first teacher's uid.
     */
    private String uid;

    public HomeSceneCourseListAdapter(int layoutResId, String uid) {
        super(layoutResId);
        this.uid = uid;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetClassRoomCourseListBean.ListBean item) {
        TextView tvCourseTime = helper.getView(R.id.tv_course_time);
        TextView tvCourseStatus = helper.getView(R.id.tv_course_status);
        TextView tvCourseTitle = helper.getView(R.id.tv_course_title);
        TextView tvUnitTitle = helper.getView(R.id.tv_unit_title);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        ImageView ivUserIdentity = helper.getView(R.id.iv_user_identity);
        ImageView ivUserAvatar = helper.getView(R.id.iv_user_avatar);
        LinearLayout llStatusBg = helper.getView(R.id.ll_status_bg);
        LinearLayout llItem = helper.getView(R.id.ll_detail_item);

        // 直播状态（0：未开始，1：直播中，2：已经结束）
        String status = item.getStatus();

        // 时间
        tvCourseTime.setText(String.format("%s-%s", getTime(item.getStart_time()), getTime(item.getEnd_time())));

        // 课程标题
        tvCourseTitle.setText(item.getCourse_title());

        // 课程单元标题
        tvUnitTitle.setText(item.getTitle());

        // 头像和老师名称
        if (item.getCourse_teachers() != null && !item.getCourse_teachers().isEmpty() && item.getCourse_teachers().get(0) != null) {
            // Only the first teacher is shown. With no teacher list, an empty one or a null first
            // entry, the avatar, name and badge keep the recycled view's values.
            ImageLoaderUtils.loadCircleImage(mContext, item.getCourse_teachers().get(0).getTeacher_avatar(), ivUserAvatar);

            // Appending "" turns the teacher uid into text whatever its type, so a uid of 42
            // matches a stored "42".
            if ((item.getCourse_teachers().get(0).getTeacher_uid() + "").equals(uid)) {
                // 如果老师id和当前用户id相同，则显示身份logo
                ivUserIdentity.setVisibility(View.VISIBLE);
            } else {
                // 否则隐藏身份logo
                ivUserIdentity.setVisibility(View.GONE);
            }

            tvUserName.setText(item.getCourse_teachers().get(0).getTeacher_nickname());
        }

        // 设置状态
        String tvStatus = "未开始";
        String classTimeColor = "#FFFFFF";
        String classTitleColor = "#292A2D";
        String unitTitleColor = "#7A7B7D";
        String serviceNameColor = "#ACACAD";
        String tvStatusColor = "#5C5C5C";
        boolean fakeBoldText = false;
        int statusBg = R.drawable.shape_scene_all_course_top_bg;

        // Any status other than "1" or "2", including null, is treated as not started.
        if (!TextUtils.equals(status, "1") && !TextUtils.equals(status, "2")) {
            // 未开始
            tvStatus = "未开始";
            // The chained assignment gives the status label, the teacher name and the unit title
            // the same grey.
            tvStatusColor = serviceNameColor = unitTitleColor = "#5C5C5C";
            classTimeColor = "#5C5C5C";
        } else if (TextUtils.equals(status, "1")) {
            // 直播中
            tvStatus = "正在进行";
            tvStatusColor = "#FFFFFF";
            statusBg = R.drawable.icon_plan_my_activities;
            classTimeColor = "#FFFFFF";
            serviceNameColor = "#5C5C5C";
            unitTitleColor = "#5C5C5C";
            fakeBoldText = true;
        } else if (TextUtils.equals(status, "2")) {
            // 直播结束
            tvStatus = "已结束";
            tvStatusColor = "#ACACAD";
            classTimeColor = "#7E7E81";
            serviceNameColor = "#ACACAD";
            classTitleColor = "#7A7B7D";
            llStatusBg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_scene_all_course_item_finish_bg));
        }

        tvCourseStatus.setText(tvStatus);

        tvCourseTime.setTextColor(Color.parseColor(classTimeColor));
        tvCourseStatus.setTextColor(Color.parseColor(tvStatusColor));
        tvCourseStatus.getPaint().setFakeBoldText(fakeBoldText);

        tvCourseTitle.setTextColor(Color.parseColor(classTitleColor));
        tvUnitTitle.setTextColor(Color.parseColor(unitTitleColor));
        tvUserName.setTextColor(Color.parseColor(serviceNameColor));
        // This line runs for every status and sets the final background from statusBg, which keeps
        // the top default unless the status is "1".
        llStatusBg.setBackground(mContext.getResources().getDrawable(statusBg));

        // 点击状态
        helper.addOnClickListener(R.id.ll_detail_item);
    }

    // 传回来的时间格式为 2021-03-16 06:30:00 需要裁剪
    private String getTime(String time) {
        // Keeps only the hour and minute: "2021-03-16 06:30:00" splits at the space into
        // "06:30:00", then at the colons into "06" and "30", which gives "06:30". Null or empty
        // input gives "". A non-empty value without a space or colon throws
        // ArrayIndexOutOfBoundsException.
        String real = "";
        if (TextUtils.isEmpty(time)) {
            return real;
        }
        String[] split = time.split(" ");
        String s = split[1];
        String[] split1 = s.split(":");
        real = split1[0] + ":" + split1[1];
        return real;
    }
}
