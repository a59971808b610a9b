/*
 * Fills a row for an upcoming or ongoing class unit: its title, time range, a status block that is
 * either compact text or a large cover, and a classroom label. Status "0" always uses the compact
 * block. Status "1" uses the cover only when a thumbnail URL exists. Teaching type "3" turns on a
 * class badge in whichever block is shown. The start area and the set and delete actions are
 * reported through the adapter's child-click mechanism.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.SwipeMenuLayout;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.model.bean.GetClassAllUnitListBean;

public class ClassSheduleStartListAdapter extends BaseQuickAdapter<GetClassAllUnitListBean.ListBean, BaseViewHolder> {

    public ClassSheduleStartListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetClassAllUnitListBean.ListBean item) {

        RelativeLayout rl_right_view = helper.getView(R.id.rl_right_view);
        SwipeMenuLayout swipe = helper.getView(R.id.swipe);
        LinearLayout ll_start = helper.getView(R.id.ll_start);
        ImageView img_cover = helper.getView(R.id.img_cover);
        TextView tv_bigprocessing = helper.getView(R.id.tv_bigprocessing);
        LinearLayout ll_set = helper.getView(R.id.ll_set);
        LinearLayout ll_delete = helper.getView(R.id.ll_delete);
        TextView tv_smallprocessing = helper.getView(R.id.tv_smallprocessing);
        TextView tv_big_class = helper.getView(R.id.tv_big_class);
        TextView tv_small_class = helper.getView(R.id.tv_small_class);
        RelativeLayout rl_cover = helper.getView(R.id.rl_cover);

        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getTitle());

        //  开课时间
        TextView tv_time  = helper.getView(R.id.tv_time);
        String classStartDate = getStartDate(item.getClassroom_start_time(),item.getClassroom_end_time());
        tv_time.setText(classStartDate);

        TextView tv_classroom  = helper.getView(R.id.tv_classroom);

        // Teaching type controls the class badges, while getType controls the classroom label
        // further down; the two fields are read separately.
        String type = item.getTeaching_type();
        String status = item.getStatus();
        String videoUrl = item.getVideo_thumb_url();
        // 0 未开始, 1 进行中
        if (TextUtils.equals(status,"0")) {
            rl_cover.setVisibility(View.GONE);
            ll_start.setVisibility(View.VISIBLE);
            tv_smallprocessing.setText(R.string.home_dynamic_no_started);
            tv_smallprocessing.setBackgroundResource(R.drawable.course_label_wkk);
            if(!TextUtils.isEmpty(type)){
                if (TextUtils.equals(type,"3")) {
                    tv_small_class.setVisibility(View.VISIBLE);
                } else {
                    tv_small_class.setVisibility(View.GONE);
                }
            } else {
                tv_small_class.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals(status,"1")) {
            // In progress without a thumbnail falls back to the compact block with the underway
            // text. With a thumbnail, the large cover is loaded instead, and the type "3" badge
            // moves to the big label.
            if(TextUtils.isEmpty(videoUrl)){
                rl_cover.setVisibility(View.GONE);
                ll_start.setVisibility(View.VISIBLE);
                tv_smallprocessing.setText(R.string.home_dynamic_item_underway);
                if (!TextUtils.isEmpty(type)&&TextUtils.equals(type,"3")) {
                    tv_small_class.setVisibility(View.VISIBLE);
                } else {
                    tv_small_class.setVisibility(View.GONE);
                }
            } else {
                rl_cover.setVisibility(View.VISIBLE);
                ll_start.setVisibility(View.GONE);
                ImageLoaderUtils.loadRadiusImage(mContext, videoUrl, 2, img_cover);
                if (!TextUtils.isEmpty(type)&&TextUtils.equals(type,"3")) {
                    tv_big_class.setVisibility(View.VISIBLE);
                } else {
                    tv_big_class.setVisibility(View.GONE);
                }
            }
            // Set after both branches, so the in-progress background applies whether or not the
            // cover is shown.
            tv_smallprocessing.setBackgroundResource(R.drawable.course_label_jxz);
        }
        // 课室选择文本显示
        if (TextUtils.equals(item.getType(),"3")) {
            tv_classroom.setText(mContext.getString(R.string.course_detail_bottom_adapter_item_live));
        } else if (item.getClassroom().size() == 0 ) {
            tv_classroom.setText(mContext.getString(R.string.course_detail_bottom_adapter_item_classroom_to_comfirm));
        } else if(item.getClassroom().size() > 2){
            tv_classroom.setText(item.getClassroom().get(0).getTitle()+"、"+item.getClassroom().get(1).getTitle()+"、"+item.getClassroom().get(2).getTitle());
        } else if (item.getClassroom().size() > 1) {
            tv_classroom.setText(item.getClassroom().get(0).getTitle() + "、" + item.getClassroom().get(1).getTitle());
        } else if (!TextUtils.isEmpty(item.getClassroom().get(0).getTitle())) {
            tv_classroom.setText(item.getClassroom().get(0).getTitle());
        } else {
            tv_classroom.setText(mContext.getString(R.string.course_detail_bottom_adapter_item_live));
        }

        // Registers the start area and the set and delete actions for the adapter's child-click
        // callback, so the screen's listener receives the id of the tapped view and can act on it.
        helper.addOnClickListener(R.id.rl_start);
        helper.addOnClickListener(R.id.ll_set);
        helper.addOnClickListener(R.id.ll_delete);
    }

    /*获取开课时间*/
    private String getStartDate(String startDate, String endDate) {
        // Uses the same parsing and preconditions as the finished-list adapter, but joins the two
        // times with " ~ ". For example, 09:05 and 10:40 give "MM-dd  09:05 ~ 10:40".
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
                str = monthAndDay + "  " + hourAndMin + " ~ " + hourAndMinEnd;
            } else {
                str = monthAndDay + "  " + hourAndMin;
            }
        }else{
            str = mContext.getString(R.string.course_detail_bottom_adapter_item_time_to_comfirm);
        }
        return  str;
    }
}
