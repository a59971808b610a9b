/*
 * Shows course units as groups of a GroupedRecyclerViewAdapter, each with a header and a set of
 * note covers but no footer. setCourseBoard supplies the unit list, a map from unit id to that
 * unit's notes, and an optional unit id to highlight, then refreshes everything. The group count
 * comes from the unit list. The child count comes from the map entry for the group's unit, and is
 * zero when the unit is folded or has no entry. Header taps are forwarded with the group position
 * to the registered DrawBoardOneCourseAdaptListener. The update methods wrap the library's notify
 * calls so callers can refresh one header, child, group or fold state after changing the beans.
 */
package com.jallanix.ss.mvp.usercenter.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.model.bean.GetClassAllUnitListBean;
import com.jallanix.ss.mvp.usercenter.model.bean.ClassNoteBean;

import java.util.List;
import java.util.Map;

public class MineCourseBookListAdapter extends GroupedRecyclerViewAdapter {

    Context context;
    private GetClassAllUnitListBean listData;
    /**
     * Notes keyed by unit id. getChildrenCount and onBindChildViewHolder both look up the group's
     * unit here, so a child position always indexes the same list that gave the count.
     */
    private Map<String, List<ClassNoteBean.ListBean.NoteListBean>> drawboardmap;
    private DrawBoardOneCourseAdaptListener drawBoardOneCourseAdaptListener;
    /**
     * Set by setCourseBoard. It switches the headers between their per-group controls and a single
     * highlighted label.
     */
    private String unitId;

    public MineCourseBookListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Callers supply data here before children are counted or bound, since those methods read
     * listData and drawboardmap directly. notifyDataChanged then rebuilds every group.
     */
    public void setCourseBoard(GetClassAllUnitListBean getDrawBoardCourseAllOneListBean, Map<String, List<ClassNoteBean.ListBean.NoteListBean>> drawboards, String unit_id) {
        this.unitId = unit_id;
        this.drawboardmap = drawboards;
        this.listData = getDrawBoardCourseAllOneListBean;
        notifyDataChanged();
    }

    /**
     * Receives the group position when either header control is tapped. The adapter only forwards
     * the tap and leaves any state change to the listener.
     */
    public interface DrawBoardOneCourseAdaptListener {
        void AddTextViewClick(int Position);
    }

    public void setHeaderEditlister(DrawBoardOneCourseAdaptListener drawBoardOneCourseAdaptListener) {
        this.drawBoardOneCourseAdaptListener = drawBoardOneCourseAdaptListener;
    }

    /**
     * Removes or inserts one group's child rows so the list matches a fold state toggled on that
     * group's bean.
     */
    public void updateFolded(boolean isFolded, int groupPosition) {
        if (isFolded) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyChildrenInserted(groupPosition);
        }
    }

    /**
     * Redraws both the children and the header of one group without changing any item counts.
     */
    public void updateGroup(int groupPosition) {
        notifyChildrenChanged(groupPosition);
        notifyHeaderChanged(groupPosition);
    }

    public void updateHeader(int position) {
        notifyHeaderChanged(position);
    }

    public void updateChild(int position, int childPosition) {
        notifyChildChanged(position, childPosition);
    }

    public void updateData() {
        notifyDataChanged();
    }

    /**
     * Behaves the same as updateFolded.
     */
    public void updateFolder(boolean isFolded, int groupPosition) {
        if (isFolded) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyChildrenInserted(groupPosition);
        }
    }


    @Override
    public int getGroupCount() {
        // Zero groups until setCourseBoard supplies a list with entries.
        return listData != null && listData.getList() != null ? listData.getList().size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        GetClassAllUnitListBean.ListBean listBean = listData.getList().get(groupPosition);

        String unitId = listBean.getUnit_id();
        // A unit missing from the map has no children. Otherwise a folded unit shows none and an
        // open one shows all its notes; for example, an open unit with 3 notes yields 3.
        List<ClassNoteBean.ListBean.NoteListBean> noteListBeans = drawboardmap.get(unitId);
        if (noteListBeans == null)
            return 0;

        return listBean.isFolded() ? 0 : noteListBeans == null ? 0 : null == noteListBeans ? 0 : noteListBeans.size();

    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header and none gets a footer, which is why the footer layout is 0
        // and footer binding is empty.
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.mycoursebook_list_header_item;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.mydrawboard_item;
    }

    /**
     * Context.getDrawable(int) is an API 21 method, and this lint suppression covers that call.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

        TextView header_course = holder.get(R.id.drawboard_header_course);
        GetClassAllUnitListBean.ListBean drawBoardCourseBean = listData.getList().get(groupPosition);
        header_course.setText(drawBoardCourseBean.getTitle());

        TextView tv_header_textview = holder.get(R.id.drawboard_header_textview);
        TextView tv_header_text = holder.get(R.id.tv_header_text);

        // addType picks the header control: 0 shows an add icon with no text, 1 a "选择" label and 2
        // a "取消" label. Any other value leaves the view as it was last bound.
        int addType = drawBoardCourseBean.getAddType();
        //普通的添加
        if (addType == 0) {
            tv_header_textview.setText("");
            Drawable drawable = context.getDrawable(R.drawable.ic_mine_drawboard_header_add);
            // A drawable passed to setCompoundDrawables must have its bounds set first, or it
            // draws with zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_header_textview.setCompoundDrawables(drawable, null, null, null);

        } else if (addType == 1) { //可以选择

            tv_header_textview.setText("选择");
            // The drawables are cleared because the view may be recycled from a header that showed
            // the add icon.
            tv_header_textview.setCompoundDrawables(null, null, null, null);

        } else if (addType == 2) {  //取消选择
            tv_header_textview.setText("取消");
            tv_header_textview.setCompoundDrawables(null, null, null, null);

        }

        // Both header views forward the group position captured at this bind, and only when a
        // listener is registered.
        tv_header_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (drawBoardOneCourseAdaptListener != null) {
                    drawBoardOneCourseAdaptListener.AddTextViewClick(groupPosition);
                }

            }
        });

        tv_header_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawBoardOneCourseAdaptListener != null) {
                    drawBoardOneCourseAdaptListener.AddTextViewClick(groupPosition);
                }
            }
        });

        // With no unit id, each header shows its add/select control. Otherwise both views start
        // hidden, and only the header whose unit matches shows the label, on a radius-2 solid
        // #4AC663 background.
        if (TextUtils.isEmpty(unitId)) {
            tv_header_text.setVisibility(View.GONE);
            tv_header_textview.setVisibility(View.VISIBLE);
        } else {
            tv_header_text.setVisibility(View.GONE);
            tv_header_textview.setVisibility(View.GONE);
            if ( TextUtils.equals(unitId,drawBoardCourseBean.getUnit_id())) {
                tv_header_text.setBackground(new CommonBackground.Builder().stateNormal(new CommonBackground.DrawableBuilder(mContext).borderRadius(2).solid("#4AC663").build()).build());
                tv_header_text.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {

        ImageView drawboard_cover = holder.get(R.id.drawboard_cover);
        RelativeLayout drawboard_maskview = holder.get(R.id.drawboard_maskview);

        // Resolves the child the same way getChildrenCount does: from the group position to the
        // unit id, then to the map's note list, which childPosition indexes.
        String unitId = listData.getList().get(groupPosition).getUnit_id();
        List<ClassNoteBean.ListBean.NoteListBean> noteListBeans = drawboardmap.get(unitId);

        if (noteListBeans != null) {
            ClassNoteBean.ListBean.NoteListBean innerDrawBoardBean = noteListBeans.get(childPosition);
            String cover = NDUtils.imageUrlRefreshByUpdateTime500x500(innerDrawBoardBean.getNote_cover(), innerDrawBoardBean.getUpdated_at());
            // Glide loads the URL that NDUtils builds from the note's cover and update time. The
            // mask then reflects the note's selected flag.
            Glide.with(context).load(cover).into(drawboard_cover);
            if (innerDrawBoardBean.isSelect()) {
                drawboard_maskview.setVisibility(View.VISIBLE);
            } else {
                drawboard_maskview.setVisibility(View.INVISIBLE);
            }
        }
    }
}
