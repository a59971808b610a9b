/*
 * Grouped list of class notes. Each group is one course unit, with a header showing the course and
 * unit titles plus an add/select/cancel control, and its children are note thumbnails. Data enters
 * through setCourseBoard and is read straight from that list on every count and bind. The caller
 * changes bean state (folded, addType, select) and then calls one of the update methods to refresh
 * only the affected header, child or group. Taps on the header control and on thumbnails are
 * forwarded, with their positions, to the listener set through setAdaptViewHolderClick.
 */
package com.jallanix.ss.mvp.usercenter.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.usercenter.model.bean.ClassNoteBean;

import java.util.List;

public class MineWriteBoardCourseBookAdapter extends GroupedRecyclerViewAdapter {
    private List<ClassNoteBean.ListBean> listData;
    /**
     * Used to load the header drawable and as the Glide context for child thumbnails.
     */
    Context context = null;

    public MineWriteBoardCourseBookAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setAdaptViewHolderClick(DrawBoardCourseAdaptListener drawBoardCourseAdaptListener) {
        this.drawBoardCourseAdaptListener = drawBoardCourseAdaptListener;
    }

    /**
     * Replaces the whole list reference and redraws everything. The adapter keeps no copy, so
     * later changes to these beans show up on the next refresh.
     */
    public void setCourseBoard(List<ClassNoteBean.ListBean> listBeans) {
        this.listData = listBeans;
        notifyDataChanged();
    }


    /**
     * Refreshes both the children and the header, so a changed note list and a changed header
     * state both appear.
     */
    public void updateGroup(int groupPosition) {
        notifyChildrenChanged(groupPosition);
        notifyHeaderChanged(groupPosition);
    }

    public void updateHeader(int groupPosition) {
        notifyHeaderChanged(groupPosition);
    }

    public void updateChild(int groupPosition, int childPosition) {
        notifyChildChanged(groupPosition, childPosition);
    }

    public void updateData() {
        notifyDataChanged();
    }

    /**
     * Call this after flipping a group's folded flag. getChildrenCount returns 0 for a folded
     * group, so removing or inserting its children here keeps the grouped positions in line with
     * the counts read next.
     */
    public void updateFolder(boolean folded, int groupPosition) {
        if (folded) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyChildrenInserted(groupPosition);
        }
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so the adapter can exist before setCourseBoard is
        // called.
        return listData == null ? 0 : listData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ClassNoteBean.ListBean listBean = listData.get(groupPosition);
        // A folded group reports zero children even when it holds notes, and an unfolded group
        // with a null note list also reports zero.
        return listBean.isFolded() ? 0 :
                listBean.getNote_list() == null ? 0 : listBean.getNote_list().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.mydrawboard_header_item;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Returns 0 because hasFooter is false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.mydrawboard_item;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        TextView tv_course = holder.get(R.id.drawboard_header_course);
        TextView tv_unit = holder.get(R.id.drawboard_header_unit);
        final ClassNoteBean.ListBean listBean = listData.get(groupPosition);
        String course_title = listBean.getCourse_title();
        String unit_title = listBean.getUnit_title();
        tv_course.setText(course_title);
        tv_unit.setText(unit_title);
        final TextView tv_add = holder.get(R.id.drawboard_header_textview);
        // addType picks the header control. 0 shows the add icon with no text, 1 shows "选择", and 2
        // shows "取消". Any other value leaves the view as it was last bound.
        int addType = listBean.getAddType();
        // A unit marked deleted with "1" hides the control completely, so it offers no add or
        // select action.
        if (listBean.getUnit_deleted().equals("1")) {
            //单元已删除
            tv_add.setVisibility(View.GONE);

        } else {
            tv_add.setVisibility(View.VISIBLE);
            if (addType == 0) {
                tv_add.setText("");

                Drawable drawable = context.getDrawable(R.drawable.ic_mine_drawboard_header_add);
                // setCompoundDrawables draws nothing without bounds, so the drawable is first
                // sized to its minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_add.setCompoundDrawables(drawable, null, null, null);
            } else if (addType == 1) {
                tv_add.setText("选择");
                tv_add.setCompoundDrawables(null, null, null, null);
            } else if (addType == 2) {
                tv_add.setText("取消");
                tv_add.setCompoundDrawables(null, null, null, null);
            }
        }

        // The listener is attached again on each bind, with the group position captured at that
        // bind.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (drawBoardCourseAdaptListener != null) {
                    drawBoardCourseAdaptListener.AddTextViewClick(groupPosition);
                }
            }
        });


    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        ImageView imageView = holder.get(R.id.drawboard_cover);
        RelativeLayout rl_drawboard_maskview = holder.get(R.id.drawboard_maskview);
        ClassNoteBean.ListBean.NoteListBean noteListBean = listData.get(groupPosition).getNote_list().get(childPosition);
        String url = noteListBean.getNote_cover();
        String updated_at = noteListBean.getUpdated_at();
        String imageUrl = NDUtils.imageUrlRefreshByUpdateTime500x500(url, updated_at);
        Glide.with(context).load(imageUrl).into(imageView);

        // The mask overlay marks selected notes. INVISIBLE keeps its layout slot, so toggling
        // selection does not shift the thumbnail.
        if (noteListBean.isSelect()) {
            rl_drawboard_maskview.setVisibility(View.VISIBLE);
        } else {
            rl_drawboard_maskview.setVisibility(View.INVISIBLE);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawBoardCourseAdaptListener != null) {
                    drawBoardCourseAdaptListener.DrawBoardCourse(groupPosition, childPosition);
                }
            }
        });
    }

    /**
     * Callback for the host. DrawBoardCourse receives taps on a note thumbnail with its group and
     * child positions, and AddTextViewClick receives taps on a header's add/select/cancel control.
     */
    public interface DrawBoardCourseAdaptListener {
        void DrawBoardCourse(int groupPosition, int childPosition);

        void AddTextViewClick(int groupPosition);
    }

    /**
     * Stays null until setAdaptViewHolderClick is called. Both click handlers check it, so taps
     * made before then are ignored.
     */
    private DrawBoardCourseAdaptListener drawBoardCourseAdaptListener;
}
