/*
 * Fills a grid of at most nine picture cells for one course circle item. Each cell loads its
 * content URL into its image view. When the post has more than nine pictures, the ninth cell shows
 * a "+N" overlay for the rest. The cell count comes from the picture count given at construction,
 * not from the size of the data list.
 */
package com.jallanix.ss.mvp.coursecircle.ui.adpater;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.bean.CourseCircleMessageListBean;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;

/**
 * des:课程圈item的九宫格
 */
public class CourseCircleGridAdapter extends BaseQuickAdapter<CourseCircleMessageListBean.ListBean.ContentBean, BaseViewHolder> {

    private int pictureCount = -1;

    /**
     * pictureCount is the post's total number of pictures. It sets both the value getItemCount
     * returns and the number shown in the overlay.
     */
    public CourseCircleGridAdapter(int layoutResId, int pictureCount) {
        super(layoutResId);
        this.pictureCount = pictureCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCircleMessageListBean.ListBean.ContentBean contentBean) {
        final ImageView itemImg = helper.getView(R.id.course_circle_message_many_pictures_grid_item_img);
        TextView moreTv = helper.getView(R.id.course_circle_message_many_pictures_grid_item_more_tv);
        // Hidden first because a recycled cell may still show an overlay from an earlier bind.
        moreTv.setVisibility(View.GONE);
        if (contentBean != null) {
            if (!TextUtils.isEmpty(contentBean.getUrl())) {
                ImageLoaderUtils.loadImage(helper.itemView.getContext(), contentBean.getUrl(), itemImg);
            }

            if (pictureCount > 9) {
                // Position 8 is the ninth and last cell; with 12 pictures it shows "+3".
                if (helper.getAdapterPosition() == 8) {
                    moreTv.setText("+" + (pictureCount - 9));
                    moreTv.setVisibility(View.VISIBLE);
                } else {
                    moreTv.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Caps the grid at nine cells, so 12 pictures give 9 cells and 5 pictures give 5.
        return pictureCount > 9 ? 9 : pictureCount;
    }
}
