/*
 * Binds resource detail pages as a list of large images, loading pagePath or showing a no-image
 * drawable when it is null. Every bind clears the annotation text and hides the annotation edit
 * label; no clicks are registered here.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.TeacherRescourceSenceAndCloudBean;

public class TeacherResourceDetailShowListAdpter extends BaseQuickAdapter<TeacherRescourceSenceAndCloudBean.RescourceDetailsBean, BaseViewHolder> {
    public TeacherResourceDetailShowListAdpter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherRescourceSenceAndCloudBean.RescourceDetailsBean item) {
        //x传过来的数据
        ImageView image_show_list=helper.itemView.findViewById(R.id.image_show_list);
        //x展开的标注布局
        TextView tv_Annotation_text=helper.itemView.findViewById(R.id.tv_Annotation_text);
        RelativeLayout relate_show_list=helper.itemView.findViewById(R.id.relate_show_list);
        LinearLayout second_linear=helper.itemView.findViewById(R.id.second_linear);
        //x进入标注编辑
        TextView tv_Annotation=helper.itemView.findViewById(R.id.tv_Annotation);
        //x图片设置
        if (null==item.getPagePath()){
            // Only a null pagePath gets the placeholder; an empty string is still passed to the
            // image loader.
            image_show_list.setImageResource(R.drawable.icon_teacher_rescource_details_noimage);
        }else {
            ImageLoaderUtils.loadRadiusImage(mContext,item.getPagePath(),2,image_show_list);
        }
        ///x标注编辑
        tv_Annotation_text.setText("");
        // INVISIBLE keeps the label's space, so the row height does not change.
        tv_Annotation.setVisibility(View.INVISIBLE);
    }
}
