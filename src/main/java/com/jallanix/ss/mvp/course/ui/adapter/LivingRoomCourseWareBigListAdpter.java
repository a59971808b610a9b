/*
 * Binds one row per courseware page: the page image with a corner radius of 4, or a no-image
 * drawable when there is no path. The annotation text and the second line are reset on every bind.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.LivingRoomCourseWareBean;

public class LivingRoomCourseWareBigListAdpter extends BaseQuickAdapter<LivingRoomCourseWareBean.RescourceDetailsBean, BaseViewHolder> {

    public LivingRoomCourseWareBigListAdpter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivingRoomCourseWareBean.RescourceDetailsBean item) {
        ImageView image_course_list = helper.getView(R.id.image_course_list);
        TextView tv_Annotation_text = helper.getView(R.id.tv_Annotation_text);
        LinearLayout second_linear = helper.getView(R.id.second_linear);

        // Only a null path falls back to the no-image drawable; an empty string is still passed to
        // the loader.
        if (item.getPagePath() != null) {
            ImageLoaderUtils.loadRadiusImage(mContext, item.getPagePath(), 4, image_course_list);
        } else {
            image_course_list.setImageResource(R.drawable.icon_teacher_rescource_details_noimage);
        }
        // These resets run for every item, so recycled rows never show an earlier row's annotation
        // or second line.
        tv_Annotation_text.setText("");
        second_linear.setVisibility(View.GONE);
    }
}
