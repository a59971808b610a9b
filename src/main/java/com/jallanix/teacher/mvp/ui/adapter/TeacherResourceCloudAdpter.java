/*
 * Binds cloud-resource rows, each with a title and a small type icon chosen from the item's file
 * path. A shared isClick flag switches every row between two alternative layouts at once. Each
 * item's distribution state decides whether it shows a select toggle or a start label. Row regions
 * and the push area are registered as clickable children, so the hosting screen handles them.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanix.common.bean.DateTypeBean;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.ResourceTypeUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.TeacherRescourceCloudBean;

public class TeacherResourceCloudAdpter extends BaseQuickAdapter<TeacherRescourceCloudBean.ListBean, BaseViewHolder> {

    /**
     * Applies to all rows. setClick does not notify the adapter, so rows already on screen switch
     * layout only when they are rebound.
     */
    public boolean isClick=false;
    public TeacherResourceCloudAdpter(int layoutResId) {
        super(layoutResId);
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }



    @Override
    protected void convert(BaseViewHolder helper, TeacherRescourceCloudBean.ListBean item) {
        LinearLayout first_linear=helper.getView(R.id.courseware_first_linear);//第一种样式
        LinearLayout second_linear=helper.getView(R.id.courseware_second_linear);//第二种样式
        LinearLayout item_linear=helper.getView(R.id.courseware_item_linear);
        LinearLayout spilt_linear=helper.getView(R.id.courseware_spilt_linear);
        LinearLayout all_linear=helper.getView(R.id.courseware_all_linear);

        TextView title_text=helper.getView(R.id.courseware_title);
        ImageView courseware_image=helper.getView(R.id.courseware_image);
        ImageView spilt_image=helper.getView(R.id.courseware_spilt_image);
        ImageView all_image=helper.getView(R.id.courseware_all_image);

        ImageView select_image = helper.getView(R.id.iv_select);

        TextView start_text = helper.getView(R.id.tv_start);

        if (isClick){
            first_linear.setVisibility(View.GONE);
            second_linear.setVisibility(View.VISIBLE);
        }else {

            first_linear.setVisibility(View.VISIBLE);
            second_linear.setVisibility(View.GONE);
        }

        // Only DISTRIBUTIO shows the start label instead of the toggle. Any other value, including
        // null, compares unequal and shows the toggle.
        if(item.getResourceDistribution()== TeacherRescourceCloudBean.ListBean.ResourceDistribution.DISTRIBUTIO){
            select_image.setVisibility(View.GONE);
            start_text.setVisibility(View.VISIBLE);
        }else {
            select_image.setVisibility(View.VISIBLE);
            start_text.setVisibility(View.GONE);
        }

        // The toggle image is set even when the toggle is hidden, so it is already correct when it
        // becomes visible.
        if(item.isSelect()){
            select_image.setImageResource(R.drawable.icon_teacher_message_item_hover);
        }else {
            select_image.setImageResource(R.drawable.icon_teacher_message_normal_circle);
        }

        title_text.setText(item.getTitle());

        // The icon depends only on the file path, as classified by ResourceTypeUtils.DateType.
        DateTypeBean directoryDateTypeTitle = ResourceTypeUtils.DateType(item.getFilepath());
        courseware_image.setImageResource(directoryDateTypeTitle.getSmallPlaceHolderImage());
        helper.addOnClickListener(R.id.courseware_item_linear);
        helper.addOnClickListener(R.id.courseware_spilt_linear);
        helper.addOnClickListener(R.id.courseware_all_linear);
        helper.addOnClickListener(R.id.push_linear);
        helper.addOnClickListener(R.id.courseware_second_linear);

    }
}
