/*
 * Binds the pages of a courseware item in the live-room vertical list. Each cell shows a thumbnail
 * with a colored border and a number badge. An item flagged as clicked gets a yellow border and
 * badge; any other item gets a grey border and a black badge. The number is the stored position
 * shown as is. A missing page path falls back to a placeholder image.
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
 * Describe:直播房间-课件详情纵向数据
 */
public class CourseWareDetailVerticalSmallAdpter extends BaseQuickAdapter<LivingRoomCourseWareBean.RescourceDetailsBean, BaseViewHolder> {


    /**
     * The layout must contain vertical_item_image, vertical_item_num and vertical_item_relative,
     * which convert finds through the item view.
     */
    public CourseWareDetailVerticalSmallAdpter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivingRoomCourseWareBean.RescourceDetailsBean item) {
        // The views are found through itemView.findViewById on every bind, not through the
        // holder's getView lookup.
        ImageView verticalItemImage = helper.itemView.findViewById(R.id.vertical_item_image);
        TextView num = helper.itemView.findViewById(R.id.vertical_item_num);
        RelativeLayout verticalItemrelative =helper.itemView.findViewById(R.id.vertical_item_relative);

        // Selection comes only from the item's flag, so the host must update the flags and rebind
        // for the highlight to move.
        if (item.isIsclick()) {
            setViewBackground(verticalItemImage, "#F9BA00", "#FFFFFF");
            num.setBackgroundResource(R.color.color_F9BA00);
        } else {
            setViewBackground(verticalItemImage, "#d9d7d7", "#FFFFFF");
            num.setBackgroundResource(R.color.color_000000);
        }
        // The position is shown without adding one, so position 0 shows "0"; the horizontal
        // adapter adds one before display.
        num.setText("" + item.getImage_postion());

        // A null path shows the no-image placeholder; any other path is loaded with corner radius
        // 2.
        if (item.getPagePath() != null) {
            ImageLoaderUtils.loadRadiusImage(mContext, item.getPagePath(), 2, verticalItemImage);
        } else {
            verticalItemImage.setImageResource(R.drawable.icon_teacher_rescource_details_noimage);
        }
        // Taps on the container reach the host through the adapter's child-click callback.
        helper.addOnClickListener(R.id.vertical_item_relative);
    }

    /**
     * The border is rebuilt on each bind as a radius-2, width-1 rounded drawable with the caller's
     * stroke and fill colors.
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
