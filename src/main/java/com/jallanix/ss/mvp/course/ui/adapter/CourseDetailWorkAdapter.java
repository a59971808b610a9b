/*
 * Binds each assignment row: the name, a submission type label, the effective time range and a
 * status badge. Row taps are then routed to a screen chosen by submission type. Derived values are
 * written back into the CourseWorkBean itself: the formatted start and end times, and a push_type
 * of "expired", "unsubmitted" or "submitted". The screen opened with that bean therefore sees what
 * the row showed. The five time fields on the adapter are overwritten at the start of every bind
 * and only hold the row bound last.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanix.common.bean.CourseWorkBean;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.ui.fragment.OnLineQuizFragment;
import com.jallanix.ss.mvp.course.ui.fragment.OnLineTextFragment;
import com.jallanix.ss.mvp.course.ui.fragment.OnlineUploadFragment;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import timber.log.Timber;

public class CourseDetailWorkAdapter extends BaseQuickAdapter<CourseWorkBean, BaseViewHolder> {
    /**
     * Per-row scratch values copied from the item on each bind. Each one is overwritten before it
     * is read, so nothing carries from one row to the next.
     */
    private String created_at = null;
    private String updated_at = null;
    private String lock_at = null;
    private String due_at = null;
    private String unlock_at = null;
    public CourseDetailWorkAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseWorkBean item) {
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_time = helper.getView(R.id.tv_time);
        LinearLayout ll_course_work_list = helper.getView(R.id.ll_course_work);
        created_at = item.getCreated_at();
        updated_at = item.getUpdated_at();
        lock_at = item.getLock_at();
        due_at = item.getDue_at();
        unlock_at = item.getUnlock_at();
        Timber.i(created_at + "----"+unlock_at+"----"+lock_at+"----"+unlock_at+"----"+lock_at);
        String time = null;
        String starttime = null;
//        设置时间时如果截止时间和锁定时间全是空串，就返回‘无限’
        if(TextUtils.isEmpty(due_at) && TextUtils.isEmpty(lock_at)){
            tv_time.setText(mContext.getString(R.string.course_worktype_effective_time_unlimited_time));
        }else{
//        某些字段可能为空，依次取第一个不为空的字段
            if(!TextUtils.isEmpty(due_at)){
//        若截止时间不为空,将其值赋给time
                time = due_at;
            }else if(!TextUtils.isEmpty(lock_at)){
                time = lock_at;
            }
            if(!TextUtils.isEmpty(unlock_at)){
                starttime = unlock_at;
            }else if(!TextUtils.isEmpty(updated_at)){
                starttime = updated_at;
            }else if(!TextUtils.isEmpty(created_at)){
                starttime = created_at;
            }
//        将获取到的时间字符串转换为“yyyy年MM月dd日 HH:mm”格式
            starttime = com.jallanix.common.utils.TimeUtils.converTime(starttime,"yyyy年MM月dd日 HH:mm", TimeZone.getTimeZone("GMT+8"));
            time = com.jallanix.common.utils.TimeUtils.converTime(time,"yyyy年MM月dd日 HH:mm", TimeZone.getTimeZone("GMT+8"));

            tv_time.setText(mContext.getString(R.string.course_worktype_effective_time)+starttime+"-"+time);

//        这里设置子item的数据
            item.setStarttime(starttime);
            item.setEndtime(time);
        }
        tv_title.setText(item.getName());
        // The type is matched on the list's toString form, so it matches only when there is
        // exactly one entry, such as "[online_upload]". Any other list shows no type.
        String type = item.getSubmission_types().toString();
        // Cleared first because row views are recycled, so a list that matches none of the four
        // forms shows no label left over from an earlier row.
        tv_type.setText(null);
        if (type.equals("[online_text_entry]")){
            tv_type.setText(mContext.getString(R.string.course_worktype_online));
        }else if (type.equals("[online_upload]")){
            tv_type.setText(mContext.getString(R.string.course_worktype_push_file));
        }else if (type.equals("[online_url]")){
            tv_type.setText(mContext.getString(R.string.course_worktype_url));
        }else if (type.equals("[online_quiz]")){
            tv_type.setText(mContext.getString(R.string.course_worktype_test));
        }
        // Without a status bean, neither the badge nor push_type is set.
        if (item.getCourseWorkStatusBean() != null){
            String workflow_state = item.getCourseWorkStatusBean().getWorkflow_state().toString();
            // Only "unsubmitted" goes through the time check. "submitted", "graded" and
            // "pending_review" all get the finished badge with push_type "submitted". Any other
            // state leaves the badge and push_type untouched.
            if (workflow_state.equals("unsubmitted")){
                try {
                    // The expiry test runs only when both a start and an end time were produced.
                    // Otherwise the row is marked pending with push_type "unsubmitted".
                    long cha = TimeUtils.getNowMills();
                    Timber.i("fitTimeSpan--%s",cha);
//                  当前时间大于截止时间就返回“已逾期”，否则“待完成”
                    if (time!=null&&starttime!=null){
                        if (cha > TimeUtils.string2Millis(time,new SimpleDateFormat("yyyy年MM月dd日 HH:mm"))){
                            tv_status.setText(mContext.getString(R.string.course_detail_textview_expired));
                            item.setPush_type("expired");
                            tv_status.setBackgroundResource(R.drawable.course_icon_past);
                        }else {
                            tv_status.setText(mContext.getString(R.string.course_detail_textview_padding));
                            item.setPush_type("unsubmitted");
                            tv_status.setBackgroundResource(R.drawable.course_icon_done);
                        }
                    } else{
                        tv_status.setText(mContext.getString(R.string.course_detail_textview_padding));
                        item.setPush_type("unsubmitted");
                        tv_status.setBackgroundResource(R.drawable.course_icon_done);
                    }
                }catch (Exception e){
                }

            }else if (workflow_state.equals("submitted")){
                tv_status.setText(mContext.getString(R.string.course_detail_my_order_status_have_finished));
                tv_status.setBackgroundResource(R.drawable.course_icon_readier);
                item.setPush_type("submitted");
            }else if (workflow_state.equals("graded")){
                tv_status.setText(mContext.getString(R.string.course_detail_my_order_status_have_finished));
                item.setPush_type("submitted");
                tv_status.setBackgroundResource(R.drawable.course_icon_readier);
            }else if (workflow_state.equals("pending_review")){
                tv_status.setText(mContext.getString(R.string.course_detail_my_order_status_have_finished));
                item.setPush_type("submitted");
                tv_status.setBackgroundResource(R.drawable.course_icon_readier);
            }
        }

        // A click listener is set only for the text, upload and quiz types. Other rows get none.
        ll_course_work_list.setOnClickListener(null);
        // The listener is cleared just above because row views are recycled. Without that, an
        // "[online_url]" row, which gets a label but no handler here, could keep a handler from an
        // earlier row.
        if (type.equals("[online_text_entry]")){
            // Each handler passes the bound item to the screen it opens, including the start time,
            // end time and push_type written above.
            ll_course_work_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnLineTextFragment.start(item);
                }
            });
        }else if (type.equals("[online_upload]")){
            ll_course_work_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnlineUploadFragment.start(item);
                }
            });
        }else if (type.equals("[online_quiz]")){
            ll_course_work_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnLineQuizFragment.start(item);
                }
            });
        }
    }

}
