/*
 * Binds the rows of a classroom picker. Each row shows a title and one of three states: the chosen
 * main classroom (selected colour and tick icon), a classroom found in the bound list (merge
 * colour, bound label, marked not clickable), or a plain row. The caller passes the chosen id and
 * the bound list together, and every row is then redrawn. convert reads both fields again on each
 * bind, so a row's state always follows the latest call.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.BingBanRoomBean;
import com.jallanix.ss.mvp.course.model.bean.CourseClassRoomListBean;

import java.util.ArrayList;
import java.util.List;

//课程--》教室腰间
public class MainClassRoomListAdapter extends BaseQuickAdapter<CourseClassRoomListBean.ListBean, BaseViewHolder> {

    /**
     * Empty until set, so before the first call only a row whose classroom id is also empty would
     * count as selected.
     */
    private String classRoomId = "";
    private List<BingBanRoomBean.ListBean> beanList = new ArrayList<>();

    public MainClassRoomListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Stores the list reference as given; a null list is allowed because convert checks for null
     * before looping.
     */
    public void setSelectedClassRoomAndBingBanList(String classroomId, List<BingBanRoomBean.ListBean> beans) {
        this.classRoomId = classroomId;
        this.beanList = beans;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseClassRoomListBean.ListBean item) {
        if (item != null) {
            TextView title = helper.getView(R.id.tv_course_name);
            ImageView selectedImg = helper.getView(R.id.course_selected_icon);
            TextView bingTv = helper.getView(R.id.tv_course_classroom_bing_tv);
            if (!TextUtils.isEmpty(item.getTitle())) {
                title.setText(item.getTitle());
            } else {
                title.setText("");
            }
            // The selected row never consults the bound list, so a classroom that is both selected
            // and bound shows as selected.
            if (TextUtils.equals(classRoomId, item.getClassroom_id())) {
                title.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.course_selected_color));
                selectedImg.setVisibility(View.VISIBLE);
                bingTv.setVisibility(View.GONE);
                // The clickable flag lives on the bean, so each branch sets it again, rather than
                // keeping a value left from an earlier bind.
                item.setClickable(true);
            } else {
                selectedImg.setVisibility(View.GONE);
                bingTv.setVisibility(View.GONE);
                title.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.course_normal_color));
                item.setClickable(true);
                // The loop does not stop at a match, so duplicate ids in the list apply the same
                // bound styling again.
                if (beanList != null && beanList.size() > 0) {
                    for (BingBanRoomBean.ListBean bean : beanList) {
                        if (TextUtils.equals(item.getClassroom_id(), bean.getClassRoomId())) {
                            title.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.merge_class_room_text_bg));
                            bingTv.setVisibility(View.VISIBLE);
                            selectedImg.setVisibility(View.GONE);
                            item.setClickable(false);
                        }
                    }
                }
            }
        }
    }
}
