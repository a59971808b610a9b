/*
 * Binds page thumbnails for a vertical list of resource detail pages, in the same way as the
 * horizontal adapter. Each row shows a page image or the no-image drawable and a one-based page
 * number. When isIsclick is true the row gets a highlighted border and number color. Clicks on the
 * relative container are reported through the adapter.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.TeacherRescourceSenceAndCloudBean;

public class TeacherResourceDetailVerticalAdpter extends BaseQuickAdapter<TeacherRescourceSenceAndCloudBean.RescourceDetailsBean, BaseViewHolder> {
    public TeacherResourceDetailVerticalAdpter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Rounded background with border width 1 and radius 2; only the border and fill colors differ
     * between selected and unselected rows.
     */
    private void setViewBackground(View view,String borderColor,String solidColor){
        view.setBackground(new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2f)
                        .borderColor(borderColor)
                        .borderWidth(1)
                        .solid(solidColor)
                        .build())
                .build());
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherRescourceSenceAndCloudBean.RescourceDetailsBean item) {
        //x传过来的数据
        ImageView vertical_item_image=helper.itemView.findViewById(R.id.vertical_item_image);
        TextView vertical_item_num=helper.itemView.findViewById(R.id.vertical_item_num);
        RelativeLayout vertical_item_relative=helper.itemView.findViewById(R.id.vertical_item_relative);

        // Setting both styles explicitly stops recycled rows from keeping a previous page's
        // highlight.
        if(item.isIsclick()){
            setViewBackground(vertical_item_image,"#F9BA00","#FFFFFF");
            vertical_item_num.setBackgroundResource(R.color.teacher_F9BA00);
        }else {
            setViewBackground(vertical_item_image,"#d9d7d7","#FFFFFF");
            vertical_item_num.setBackgroundResource(R.color.teacher_000000);
        }

        // Adding 1 labels the zero-based first page "1". The "" prefix makes the value a String,
        // so setText does not read it as a resource id.
        vertical_item_num.setText(""+(item.getImage_postion()+1));

        if (null==item.getPagePath()){
            vertical_item_image.setImageResource(R.drawable.icon_teacher_rescource_details_noimage);
        }else {
            ImageLoaderUtils.loadRadiusImage(mContext,item.getPagePath(),2,vertical_item_image);
        }
        helper.addOnClickListener(R.id.vertical_item_relative);

    }
}
