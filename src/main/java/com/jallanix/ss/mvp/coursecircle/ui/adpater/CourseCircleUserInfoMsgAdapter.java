/*
 * Binds the rows of a user's course circle timeline with two layouts, chosen by each bean's item
 * type. One layout is a single course card. The other is a media block showing a placeholder, a
 * video frame, one picture, or up to four pictures with a total count. Both layouts share the same
 * date logic: the bean's visibility flag shows or hides the day column and header, and the month
 * appears only when set. convert dispatches on the item type to courseCircleTypeOne or
 * courseCircleTypeTwo; beans of any other type leave the row as it was last bound.
 */
package com.jallanix.ss.mvp.coursecircle.ui.adpater;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.bean.CourseCircleMessageListBean;
import com.jallanix.common.ui.recyclerView.BaseMultiItemQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.ss.R;

import java.util.List;

/**
 * des:课程圈个人中心列表的adapter
 */
public class CourseCircleUserInfoMsgAdapter extends BaseMultiItemQuickAdapter<CourseCircleMessageListBean.ListBean, BaseViewHolder> {
    /**
     * These item type values must match what each bean's getItemType returns; the constructor ties
     * each one to its layout.
     */
    private final static int TYPE_ONE = 0x01;
    private final static int TYPE_TWO = 0x02;

    public CourseCircleUserInfoMsgAdapter(List<CourseCircleMessageListBean.ListBean> data) {
        super(data);
        addItemType(TYPE_ONE, R.layout.activity_course_circle_user_info_adapter_single_item);
        addItemType(TYPE_TWO, R.layout.activity_course_circle_user_info_adapter_four_grid_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseCircleMessageListBean.ListBean itemBean) {
        int itemType = itemBean.getItemType();
        switch (itemType) {
            case TYPE_ONE:
                courseCircleTypeOne(helper, itemBean);
                break;
            case TYPE_TWO:
                courseCircleTypeTwo(helper, itemBean);
                break;
        }
    }

    /**
     * Binds the media layout, checking cases in order: message id "-1" first, then types 3 and 6
     * as video, then pictures by count.
     */
    private void courseCircleTypeTwo(BaseViewHolder helper, CourseCircleMessageListBean.ListBean itemBean) {
        TextView mDayTv = helper.getView(R.id.tv_day);
        TextView mMonthTv = helper.getView(R.id.tv_month);
        TextView mHeaderViewTv = helper.getView(R.id.tv_headerView);
        LinearLayout mTimeLl = helper.getView(R.id.ll_time);
        RelativeLayout mOneSheetRl = helper.getView(R.id.rl_one_sheet_or_video);
        RelativeLayout mFourGridRl = helper.getView(R.id.rl_four_grid);
        LinearLayout mMultipleImageLl = helper.getView(R.id.ri_multiple_image);
        ImageView mFristIcon = helper.getView(R.id.img_first_icon);
        ImageView mSecondIcon = helper.getView(R.id.img_second_icon);
        ImageView mThreeIcon = helper.getView(R.id.img_three_icon);
        ImageView mFourGridIcon = helper.getView(R.id.img_four_icon);
        ImageView mOneSheetIcon = helper.getView(R.id.img_single_icon);
        ImageView mOneSheetTypeIcon = helper.getView(R.id.class_room_video_item_type_icon);
        TextView mTitle = helper.getView(R.id.tv_four_title);
        mTitle.setText(itemBean.getDescription());
        TextView mImageCountTv = helper.getView(R.id.tv_image_count);

        // INVISIBLE keeps the space of the date column, while GONE removes the header text from
        // the layout.
        if (!itemBean.isSetVisibility()) {
            mTimeLl.setVisibility(View.INVISIBLE);
            mHeaderViewTv.setVisibility(View.GONE);
        } else {
            mTimeLl.setVisibility(View.VISIBLE);
            mHeaderViewTv.setVisibility(View.VISIBLE);
        }
        // A null month hides the month label; the day text is set either way.
        if (itemBean.getMonth() != null) {
            mMonthTv.setVisibility(View.VISIBLE);
            mMonthTv.setText(itemBean.getMonth());
        } else {
            mMonthTv.setVisibility(View.GONE);
        }
        mDayTv.setText(itemBean.getDay());
        // Message id "-1" shows the graffiti placeholder icon, centred on a line_bg background,
        // instead of any content.
        if (TextUtils.equals(itemBean.getMessage_id(), "-1")) {
            mFourGridRl.setVisibility(View.VISIBLE);
            mOneSheetRl.setVisibility(View.VISIBLE);
            mImageCountTv.setVisibility(View.GONE);
            mMultipleImageLl.setVisibility(View.GONE);
            mOneSheetIcon.setImageResource(R.drawable.icon_photograph_graffiti);
            mOneSheetIcon.setScaleType(ImageView.ScaleType.CENTER);
            mOneSheetTypeIcon.setVisibility(View.GONE);
            mOneSheetRl.setBackgroundResource(R.color.line_bg);
        } else if (itemBean.getType() == 3 || itemBean.getType() == 6) {
            // Video types read the first content URL, so content must hold at least one entry here
            // or get(0) throws.
            String videoPicUrl = itemBean.getContent().get(0).getUrl();
            mFourGridRl.setVisibility(View.VISIBLE);
            mImageCountTv.setVisibility(View.GONE);
            mOneSheetRl.setVisibility(View.VISIBLE);
            mOneSheetRl.getResources().getColor(R.color.color_00000000);
            mMultipleImageLl.setVisibility(View.GONE);
            // Glide's frame takes microseconds, so 1000000 asks for the frame at one second into
            // the video, cropped to fill the view.
            RequestOptions options = new RequestOptions()
                    .frame(1000000)
                    .centerCrop();
            Glide.with(mContext)
                    .setDefaultRequestOptions(options)
                    .load(videoPicUrl).into(mOneSheetIcon);
            mOneSheetTypeIcon.setVisibility(View.VISIBLE);
        } else {
            mOneSheetTypeIcon.setVisibility(View.GONE);
            List<CourseCircleMessageListBean.ListBean.ContentBean> contentList = itemBean.getContent();
            // Null or empty content hides the whole grid block.
            if (contentList == null || contentList.size() == 0) {
                mFourGridRl.setVisibility(View.GONE);
                mImageCountTv.setVisibility(View.GONE);
            } else {
                mFourGridRl.setVisibility(View.VISIBLE);
                // One picture goes into the single image view; two or more use the multi-image
                // block instead.
                if (contentList.size() == 1) {
                    String pictureUrl = itemBean.getContent().get(0).getUrl();
                    mOneSheetRl.setVisibility(View.VISIBLE);
                    mOneSheetRl.getResources().getColor(R.color.color_00000000);
                    mImageCountTv.setVisibility(View.GONE);
                    mMultipleImageLl.setVisibility(View.GONE);
                    ImageLoaderUtils.loadImage(helper.itemView.getContext(), pictureUrl, mOneSheetIcon);
                } else {
                    mOneSheetRl.setVisibility(View.GONE);
                    mOneSheetRl.getResources().getColor(R.color.color_00000000);
                    mMultipleImageLl.setVisibility(View.VISIBLE);
                    int count = contentList.size();
                    switch (count) {
                        // Two pictures fill the first and three views, and the other two are
                        // hidden.
                        case 2:
                            mFristIcon.setVisibility(View.VISIBLE);
                            mThreeIcon.setVisibility(View.VISIBLE);
                            mSecondIcon.setVisibility(View.GONE);
                            mFourGridIcon.setVisibility(View.GONE);
                            ImageLoaderUtils.loadImage(mContext, contentList.get(0).getUrl(), mFristIcon);
                            ImageLoaderUtils.loadImage(mContext, contentList.get(1).getUrl(), mThreeIcon);
                            mImageCountTv.setVisibility(View.GONE);
                            break;
                        // Three pictures also show the four view; the second view stays hidden.
                        case 3:
                            mFristIcon.setVisibility(View.VISIBLE);
                            mThreeIcon.setVisibility(View.VISIBLE);
                            mSecondIcon.setVisibility(View.GONE);
                            mFourGridIcon.setVisibility(View.VISIBLE);
                            ImageLoaderUtils.loadImage(mContext, contentList.get(0).getUrl(), mFristIcon);
                            ImageLoaderUtils.loadImage(mContext, contentList.get(1).getUrl(), mThreeIcon);
                            ImageLoaderUtils.loadImage(mContext, contentList.get(2).getUrl(), mFourGridIcon);
                            mImageCountTv.setVisibility(View.GONE);
                            break;
                        // Four or more pictures fill all four views, with the third entry going
                        // into the second view. The count label gets the total size: 7 pictures
                        // fill four views and format "7" into total_position.
                        default:
                            mFristIcon.setVisibility(View.VISIBLE);
                            mThreeIcon.setVisibility(View.VISIBLE);
                            mSecondIcon.setVisibility(View.VISIBLE);
                            mFourGridIcon.setVisibility(View.VISIBLE);
                            ImageLoaderUtils.loadImage(mContext, contentList.get(0).getUrl(), mFristIcon);
                            ImageLoaderUtils.loadImage(mContext, contentList.get(1).getUrl(), mThreeIcon);
                            ImageLoaderUtils.loadImage(mContext, contentList.get(2).getUrl(), mSecondIcon);
                            ImageLoaderUtils.loadImage(mContext, contentList.get(3).getUrl(), mFourGridIcon);
                            mImageCountTv.setVisibility(View.VISIBLE);
                            mImageCountTv.setText(String.format(mContext.getString(R.string.total_position), contentList.size() + ""));
                            break;
                    }

                }

            }
        }
    }


    /**
     * Binds the single-card layout: the description as the title, the shared date header, and a
     * course card built from the first content entry.
     */
    private void courseCircleTypeOne(BaseViewHolder helper, CourseCircleMessageListBean.ListBean itemBean) {
        TextView mTitile = helper.getView(R.id.tv_title);
        TextView mDayTv = helper.getView(R.id.tv_day);
        TextView mMonthTv = helper.getView(R.id.tv_month);
        TextView mHeaderViewTv = helper.getView(R.id.tv_headerView);
        LinearLayout mTimeLl = helper.getView(R.id.ll_time);
        LinearLayout mContentLl = helper.getView(R.id.ll_content);
        TextView mContentTitle = helper.getView(R.id.tv_content);
        ImageView mIconImg = helper.getView(R.id.img_course_icon);

        List<CourseCircleMessageListBean.ListBean.ContentBean> contentList = itemBean.getContent();
        mTitile.setText(itemBean.getDescription());
        if (!itemBean.isSetVisibility()) {
            mTimeLl.setVisibility(View.INVISIBLE);
            mHeaderViewTv.setVisibility(View.GONE);
        } else {
            mTimeLl.setVisibility(View.VISIBLE);
            mHeaderViewTv.setVisibility(View.VISIBLE);
        }
        if (itemBean.getMonth() != null) {
            mMonthTv.setVisibility(View.VISIBLE);
            mMonthTv.setText(itemBean.getMonth());
        } else {
            mMonthTv.setVisibility(View.GONE);
        }
        mDayTv.setText(itemBean.getDay());
        // Only the first content entry is shown as the course card. The date header is set for
        // every item, including items without content.
        if (contentList == null || contentList.size() == 0) {
            mContentLl.setVisibility(View.GONE);
        } else {
            mContentLl.setVisibility(View.VISIBLE);
            String courseImage = contentList.get(0).getUrl();
            String courseTitle = contentList.get(0).getTitle();

            // An empty cover URL falls back to NDUtils.defaultCourseCover().
            if (!TextUtils.isEmpty(courseImage)) {
                ImageLoaderUtils.loadImage(mContext, courseImage, mIconImg);
            } else {
                ImageLoaderUtils.loadImage(mContext, NDUtils.defaultCourseCover(), mIconImg);
            }
            if (!TextUtils.isEmpty(courseTitle)) {
                mContentTitle.setText(courseTitle);
            } else {
                // Set to empty text so a recycled row does not keep an earlier title.
                mContentTitle.setText("");

            }
        }
    }
}
