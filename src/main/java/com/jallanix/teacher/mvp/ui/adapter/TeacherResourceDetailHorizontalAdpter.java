/*
 * Binds page thumbnails for a horizontal strip of resource detail pages. Each row shows the page
 * image, or a no-image drawable when pagePath is null, and a one-based page number. The isIsclick
 * flag picks the highlighted border and number color. Clicks on the relative container are
 * reported through the adapter.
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

public class TeacherResourceDetailHorizontalAdpter extends BaseQuickAdapter<TeacherRescourceSenceAndCloudBean.RescourceDetailsBean, BaseViewHolder> {
    public TeacherResourceDetailHorizontalAdpter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Builds a rounded background with border width 1 and radius 2; only the border and fill
     * colors vary. A new drawable is made on every call, so each view gets its own.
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
        ImageView horizontal_item_image=helper.itemView.findViewById(R.id.horizontal_item_image);
        TextView horizontal_item_num=helper.itemView.findViewById(R.id.horizontal_item_num);
        RelativeLayout horizontal_item_relative=helper.itemView.findViewById(R.id.horizontal_item_relative);

        // Both branches set the border and the number background, so a recycled row drops the
        // highlight of the page it showed before.
        if(item.isIsclick()){
            setViewBackground(horizontal_item_image,"#F9BA00","#FFFFFF");
            horizontal_item_num.setBackgroundResource(R.color.teacher_F9BA00);
        }else {
            setViewBackground(horizontal_item_image,"#d9d7d7","#FFFFFF");
            horizontal_item_num.setBackgroundResource(R.color.teacher_000000);
        }

        if (null==item.getPagePath()){
            horizontal_item_image.setImageResource(R.drawable.icon_teacher_rescource_details_noimage);
        }else {
            ImageLoaderUtils.loadRadiusImage(mContext,item.getPagePath(),2,horizontal_item_image);
        }

        // Image_postion is zero-based, so position 0 is labelled "1". Concatenating with "" passes
        // a String, so setText does not treat the int as a resource id.
        horizontal_item_num.setText(""+(item.getImage_postion()+1));

        helper.addOnClickListener(R.id.horizontal_item_relative);

    }
}
