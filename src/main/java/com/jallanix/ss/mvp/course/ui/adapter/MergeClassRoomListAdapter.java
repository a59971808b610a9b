/*
 * Binds a classroom list for picking classrooms to merge into a main one. The main classroom's row
 * shows the bound label and hides its selection area; every other row toggles in or out of the
 * selection list when tapped. setMainClassRoomAndMergeId supplies the main id and the selection
 * list. convert rebuilds each bean's selected flag from that list, and the tap handler edits the
 * same list and passes it to the listener. getSelectedBeans returns that same live list, not a
 * snapshot.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.CourseClassRoomListBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//课程-设置-》合并教室接口
public class MergeClassRoomListAdapter extends BaseQuickAdapter<CourseClassRoomListBean.ListBean, BaseViewHolder> {

    private String mainClassRoomId = "";
    private List<CourseClassRoomListBean.ListBean> selectedBeans = new ArrayList<>();

    public MergeClassRoomListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The list is kept by reference and changed in place by row taps, so the caller's list shows
     * the same additions and removals.
     */
    public void setMainClassRoomAndMergeId(String mainClickRoomId, List<CourseClassRoomListBean.ListBean> selectedBeans) {
        this.mainClassRoomId = mainClickRoomId;
        this.selectedBeans = selectedBeans;
        notifyDataSetChanged();
    }

    /**
     * Called after every effective tap with the current selection list.
     */
    private onClickSelectedListener selectedListener;

    public void setonClickSelectedListener(onClickSelectedListener listener) {
        this.selectedListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseClassRoomListBean.ListBean item) {
        if (item != null) {
            TextView title = helper.getView(R.id.tv_course_name);
            RelativeLayout selectedParent = helper.getView(R.id.merge_selected_parent);
            ImageView selectedImg = helper.getView(R.id.course_selected_icon);
            TextView bingTv = helper.getView(R.id.tv_course_classroom_bing_tv);
            if (!TextUtils.isEmpty(item.getTitle())) {
                title.setText(item.getTitle());
            } else {
                title.setText("");
            }
            // Hiding selectedParent for the main classroom also turns off tapping that row,
            // because the click handler only acts while that area is visible.
            if (TextUtils.equals(mainClassRoomId, item.getClassroom_id())) {
                title.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.merge_class_room_text_bg));
                bingTv.setVisibility(View.VISIBLE);
                selectedParent.setVisibility(View.GONE);
            } else {
                title.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.course_normal_color));
                bingTv.setVisibility(View.GONE);
                selectedParent.setVisibility(View.VISIBLE);
            }
            // Reset first, because the flag is stored on the bean and would otherwise stay true
            // from an earlier bind after the list changed.
            item.setSelected(false);
            if (selectedBeans != null) {
                for (int i = 0; i < selectedBeans.size(); i++) {
                    // Matches by classroom id, not by object, so a bean from another source with
                    // the same id still counts as selected.
                    if (TextUtils.equals(selectedBeans.get(i).getClassroom_id(), item.getClassroom_id())) {
                        item.setSelected(true);
                    }
                }
            }
            if (item.isSelected()) {
                selectedImg.setVisibility(View.VISIBLE);
            } else {
                selectedImg.setVisibility(View.GONE);
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only rows whose selection area is visible react; the main classroom's row
                    // has it set to GONE.
                    if (selectedParent.getVisibility() == View.VISIBLE) {
                        if (!item.isSelected()) {
                            selectedImg.setVisibility(View.VISIBLE);
                            item.setSelected(true);
                            // Adds the displayed bean itself, so later id matches in convert find
                            // it.
                            selectedBeans.add(item);
                        } else {
                            selectedImg.setVisibility(View.GONE);
                            // Removes every entry with this id, so duplicates that came from the
                            // caller are cleared by one tap as well.
                            Iterator<CourseClassRoomListBean.ListBean> iterator = selectedBeans.iterator();
                            while (iterator.hasNext()) {
                                if (TextUtils.equals(item.getClassroom_id(), iterator.next().getClassroom_id())) {
                                    item.setSelected(false);
                                    iterator.remove();
                                }
                            }
                        }
                        if (selectedListener != null) {
                            selectedListener.onSelected(selectedBeans);
                        }
                    }
                }
            });
        }
    }

    public List<CourseClassRoomListBean.ListBean> getSelectedBeans() {
        return selectedBeans;
    }

    /**
     * Gives each position its own view type, so RecyclerView never hands a holder built for one
     * position to another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Implemented by the host to receive the selection list after each tap.
     */
    public interface onClickSelectedListener {

        void onSelected(List<CourseClassRoomListBean.ListBean> beans);
    }
}
