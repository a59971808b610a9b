/*
 * Binds the pages of a courseware item in the live-room horizontal strip. Each cell shows a page
 * thumbnail with a colored border and a page number badge. An item flagged as clicked gets a
 * yellow border and badge, and any other item gets a grey border and a black badge. The cell's
 * container is registered for child clicks.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.LivingRoomCourseWareBean;

/**
 * Describe:直播房间-课件详情横向数据
 */
public class CourseWareDetailHorzontalSmallListAdpter extends BaseQuickAdapter<LivingRoomCourseWareBean.RescourceDetailsBean, BaseViewHolder> {


    /**
     * The layout must contain the image, number and container ids that convert looks up.
     */
    public CourseWareDetailHorzontalSmallListAdpter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivingRoomCourseWareBean.RescourceDetailsBean item) {
        ImageView horizontalImage = helper.getView(R.id.horizontal_item_image);
        TextView num = helper.getView(R.id.horizontal_item_num);
        RelativeLayout horizontalItemRelative = helper.getView(R.id.horizontal_item_relative);

        // Selection comes only from the item's own flag, so changing which page is selected
        // requires updating the flags and rebinding.
        if (item.isIsclick()) {
            setViewBackground(horizontalImage, "#F9BA00", "#FFFFFF");
            num.setBackgroundResource(R.color.color_F9BA00);
        } else {
            setViewBackground(horizontalImage, "#d9d7d7", "#FFFFFF");
            num.setBackgroundResource(R.color.color_000000);
        }
        // A null path shows the no-image placeholder; any other path is loaded with corner radius
        // 4.
        if (item.getPagePath() != null) {
            ImageLoaderUtils.loadRadiusImage(mContext, item.getPagePath(), 4, horizontalImage);
        } else {
            horizontalImage.setImageResource(R.drawable.icon_teacher_rescource_details_noimage);
        }
        // The addition runs before the string concatenation, so position 0 shows as "1" and
        // position 4 as "5".
        num.setText(item.getImage_postion() + 1 + "");
        // The container is registered for child clicks, and the host receives the tap through the
        // adapter's child-click callback.
        helper.addOnClickListener(R.id.horizontal_item_relative);
    }

    /**
     * This helper redraws the thumbnail border as a radius-2, width-1 rounded rectangle, with the
     * given stroke and a white fill from the callers.
     */
    private void setViewBackground(View view, String strokeColor, String bgColor) {
        view.setBackground(new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2)
                        .borderColor(strokeColor)
                        .borderWidth(1)
                        .solid(bgColor)
                        .build())
                .build());
    }
}
