/*
 * Shows course units as collapsible groups: each unit has a header with its name, child rows for
 * its items, and, when it has more than four items, a footer that expands or collapses it. The
 * unit bean's check flag holds the expanded state. getChildrenCount reads that flag to decide how
 * many children to show, and the footer click flips it and refreshes the whole list. Each child
 * row gets an icon chosen from the item's type string.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.model.bean.CourseUnitBean;

import java.util.List;

public class CourseUnitRecyclerAdapter extends GroupedRecyclerViewAdapter {
    /**
     * This context is used for the drawable lookups in the footer; string lookups go through the
     * base class's mContext.
     */
    public Context context;
    /**
     * A null list counts as zero groups. The per-group methods index into it directly, so they
     * rely on the positions that getGroupCount allows.
     */
    public List<CourseUnitBean> listData;

    /**
     * The list reference is kept as given, not copied, and the whole adapter is refreshed.
     */
    public void setListData(List<CourseUnitBean> listData){
        this.listData = listData;
        notifyDataSetChanged();
    }
    public CourseUnitRecyclerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return listData==null? 0:listData.size();
    }

    /**
     * An expanded group shows all of its items, and a collapsed one at most four. For example, 7
     * items give 4 children when collapsed and 7 when expanded, and null items give 0.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int childrenCount;
        if (listData.get(groupPosition).isCheck()) {
            childrenCount = (listData.get(groupPosition).getItems() != null)? listData.get(groupPosition).getItems().size():0;
        } else {
            childrenCount = (listData.get(groupPosition).getItems() != null)?listData.get(groupPosition).getItems().size():0;
            childrenCount = Math.min(childrenCount, 4);

        }
        return childrenCount;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        List<CourseUnitBean.ItemsBean> itemsBeanList = listData.get(groupPosition).getItems();
        if (itemsBeanList == null) {
            return false;
        }
        return itemsBeanList.size() > 4;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.course_unit_adapter_headerview;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return R.layout.course_unit_adapter_footview;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.course_unit_adapter_clickview;

    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // The header shows the unit's name as its only content.
        TextView eement_tittle = (TextView) holder.get(R.id.eement_tittle);
        String tittle = listData.get(groupPosition).getName();

        eement_tittle.setText(tittle);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, final int groupPosition) {
        final TextView eement_footview = holder.get(R.id.eement_footview);
        LinearLayout footview_layout = holder.get(R.id.footview_layout);
        // The footer label is reset on bind from the group's expanded state, so recycled views
        // show the right expand or collapse text and icon.
        if (listData.get(groupPosition).getItems() == null || listData.get(groupPosition).getItems().equals("[]")) {
            return;
        }
        // The label and icon are recomputed on each bind, so a recycled footer matches its current
        // group.
        boolean expanded = listData.get(groupPosition).isCheck();
        eement_footview.setText(mContext.getString(expanded ? R.string.course_unit_pack_up : R.string.course_unit_expand));
        Drawable footDrawable = context.getResources().getDrawable(expanded ? R.drawable.evaluate_fold : R.drawable.evaluate_unfold);
        eement_footview.setCompoundDrawablesWithIntrinsicBounds(null, null, footDrawable, null);
        // The click sets the label and icon at once, flips the group's flag, and refreshes the
        // list so that getChildrenCount recomputes the visible children.
        footview_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!listData.get(groupPosition).isCheck()) {
                    eement_footview.setText(mContext.getString(R.string.course_unit_pack_up));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.evaluate_fold);
                    eement_footview.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    listData.get(groupPosition).setCheck(true);
                    notifyDataSetChanged();
                } else {
                    if (listData.get(groupPosition).isCheck()) {
                        eement_footview.setText(mContext.getString(R.string.course_unit_expand));
                        Drawable drawable = context.getResources().getDrawable(R.drawable.evaluate_unfold);
                        eement_footview.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        listData.get(groupPosition).setCheck(false);
                        notifyDataSetChanged();
                    }


                }
            }
        });

    }

    /**
     * These fields are overwritten on each child bind, so they only ever refer to the views of the
     * last bound child.
     */
    RelativeLayout eement_item_layout;
    TextView eement_textitem;
    ImageView eement_imageview;
    private static final String TAG = "Eementclass_adapter";

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        eement_item_layout = (RelativeLayout) holder.get(R.id.eement_item_layout);
        eement_textitem = (TextView) holder.get(R.id.eement_textitem);
        eement_imageview = (ImageView) holder.get(R.id.eement_imageview);


        // When a group has no items, its child layout is hidden. Nothing here makes it visible
        // again on a later bind.
        if (listData.get(groupPosition).getItems() == null || listData.get(groupPosition).getItems().equals("[]")) {
            eement_item_layout.setVisibility(View.GONE);
            return;
        }
        // A null entry leaves the row as it was last bound.
        if (listData.get(groupPosition).getItems().get(childPosition) == null) {
            return;
        }
        eement_textitem.setText(listData.get(groupPosition).getItems().get(childPosition).getTitle());
        // The type is matched by exact, case-sensitive string equality, and it must be non-null
        // because equals is called on it. ExternalUrl and ExternalTool share the link icon, and an
        // unmatched type leaves the previous icon in place.
        if (listData.get(groupPosition).getItems().get(childPosition).getType().equals("File")) {
            eement_imageview.setBackgroundResource(R.drawable.unit_icon_data);
        } else if (listData.get(groupPosition).getItems().get(childPosition).getType().equals("Quiz")) {
            eement_imageview.setBackgroundResource(R.drawable.unit_icon_test);
        } else if (listData.get(groupPosition).getItems().get(childPosition).getType().equals("SubHeader")) {
            eement_imageview.setBackgroundResource(R.drawable.unit_icon_content_copy);
        } else if (listData.get(groupPosition).getItems().get(childPosition).getType().equals("Discussion")) {
            eement_imageview.setBackgroundResource(R.drawable.unit_icon_discuss);
        } else if (listData.get(groupPosition).getItems().get(childPosition).getType().equals("Assignment")) {
            eement_imageview.setBackgroundResource(R.drawable.unit_icon_task);
        } else if (listData.get(groupPosition).getItems().get(childPosition).getType().equals("ExternalUrl")) {
            eement_imageview.setBackgroundResource(R.drawable.unit_icon_link);
        } else if (listData.get(groupPosition).getItems().get(childPosition).getType().equals("ExternalTool")) {
            eement_imageview.setBackgroundResource(R.drawable.unit_icon_link);
        } else if (listData.get(groupPosition).getItems().get(childPosition).getType().equals("Page")) {
            eement_imageview.setBackgroundResource(R.drawable.unit_icon_content);
        }
    }

}
