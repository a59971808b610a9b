/*
 * Binds one homework entry to each row: a publish-status badge, a title line, a description line
 * and a validity-time line. Each text line has a fixed fallback when its source field is empty.
 * All values come from the entry's practice info. The time range appears only when both ends are
 * present and both format to non-empty strings in the GMT+8 zone.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.widget.TextView;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.CourseHomeworkBean;
import com.jalrovik.utils.TextUtils;

import java.util.TimeZone;

/**
 * Describe:作业列表数据
 */
public class CourseHomeWorkListAdapter extends BaseQuickAdapter<CourseHomeworkBean.ListBean, BaseViewHolder> {

    /**
     * The row layout is supplied by the caller, and it must contain tv_status, tv_title, tv_type
     * and tv_time because convert looks them up by id.
     */
    public CourseHomeWorkListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseHomeworkBean.ListBean item) {
        // A null item, or an item without practice info, leaves the row's views untouched, so they
        // keep whatever text they were last given.
        if (item != null) {
            TextView tvStatus = helper.getView(R.id.tv_status);
            TextView tvTitle = helper.getView(R.id.tv_title);
            TextView tvType = helper.getView(R.id.tv_type);
            TextView tvTime = helper.getView(R.id.tv_time);
            if (item.getPractice_info() != null) {
                CourseHomeworkBean.ListBean.PracticeInfoBean practice_info = item.getPractice_info();
                // Status 1 gets the published text and the done icon; any other value, 0 included,
                // gets the unpublished text and the past icon.
                if (practice_info.getStatus() == 1) {
                    tvStatus.setText("已发布");
                    tvStatus.setBackgroundResource(R.drawable.course_icon_done);
                } else {
                    tvStatus.setText("未发布");
                    tvStatus.setBackgroundResource(R.drawable.course_icon_past);
                }
                if (!TextUtils.isEmpty(practice_info.getTitle())) {
                    tvTitle.setText("作业标题："+practice_info.getTitle());
                } else {
                    tvTitle.setText("作业标题："+"暂无");
                }
                if (!TextUtils.isEmpty(practice_info.getDescription())) {
                    tvType.setText("作业描述："+practice_info.getDescription());
                } else {
                    tvType.setText("作业描述："+"暂无描述");
                }
                // Both ends are needed for a range; if either raw value is empty, the row shows
                // the effective-time label followed by " 不限".
                if (!TextUtils.isEmpty(practice_info.getStarted_at()) && !TextUtils.isEmpty(practice_info.getEnd_at())) {
                    String startData = TimeUtils.converTime(practice_info.getStarted_at(), "yyyy年MM月dd日 HH:mm", TimeZone.getTimeZone("GMT+8"));
                    String endData = TimeUtils.converTime(practice_info.getEnd_at(), "yyyy年MM月dd日 HH:mm", TimeZone.getTimeZone("GMT+8"));
                    // A conversion that yields an empty string for either end falls back to the
                    // same unlimited text, not to a half-filled range.
                    if (!TextUtils.isEmpty(startData) && !TextUtils.isEmpty(endData)) {
                        // The shown text is the resource label, then the start, a hyphen and the
                        // end, each formatted as year, month, day, hour and minute.
                        tvTime.setText(mContext.getString(R.string.course_worktype_effective_time) + startData + "-" + endData);
                    } else {
                        tvTime.setText(mContext.getString(R.string.course_worktype_effective_time) + " 不限");
                    }
                } else {
                    tvTime.setText(mContext.getString(R.string.course_worktype_effective_time) + " 不限");
                }
            }
        }
    }
}
