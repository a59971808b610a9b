/*
 * Binds one AllCourseBean.ListBean to a course list row: its title, participant count, joined
 * badge, price label and rounded cover image. The adapter base calls convert for each row it
 * shows, and rows are recycled, so every view is written on every call in both branches.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.imgaEngine.config.CommonImageConfigImpl;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.AllCourseBean;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class AllCourseAdapter extends BaseQuickAdapter<AllCourseBean.ListBean, BaseViewHolder> {

    public AllCourseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCourseBean.ListBean item) {
        ImageView img_opencourse_icon = helper.getView(R.id.img_opencourse_icon);
        LinearLayout course_linear = helper.getView(R.id.course_linear);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_join_in = helper.getView(R.id.tv_join_in);
        TextView tv_already_join_in = helper.getView(R.id.tv_already_join_in);
        TextView tv_price = helper.getView(R.id.tv_price);

        String mTvTitle = item.getTitle();
        tv_title.setText(mTvTitle == null ? "" : mTvTitle);

        // The count and the localized suffix are joined with no separator, so 12 becomes "12"
        // followed directly by the suffix text.
        tv_join_in.setText(item.getStudent_num() + mContext.getString(R.string.home_people_already_participated));

        // Identity 0 hides the joined badge. Any other value shows it and sets its text and
        // background each time, because the row may have been recycled from a hidden state.
        if (item.getIdentity() == 0) {
            tv_already_join_in.setVisibility(View.GONE);
        } else {
            tv_already_join_in.setVisibility(View.VISIBLE);
            tv_already_join_in.setText(mContext.getString(R.string.home_already_participated));
            tv_already_join_in.setBackgroundResource(R.drawable.opencourse_join_in);
        }

        if (!TextUtils.isEmpty(item.getPrice())) {
            // Both "0.00" and "0" count as free and get the hard-coded free label in green. Any
            // other non-empty price, such as "19.90", is shown as is in red.
            if (item.getPrice().equals("0.00") || item.getPrice().equals("0")) {
                tv_price.setText("免费");
                tv_price.setTextColor(mContext.getResources().getColor(R.color.color_6ED4BE));
            } else {
                tv_price.setText(item.getPrice());
                tv_price.setTextColor(mContext.getResources().getColor(R.color.color_FF0000));
            }
        } else {
            // An empty price still writes its value and the red colour, so a recycled row does not
            // keep the previous item's price or colour.
            tv_price.setText(item.getPrice());
            tv_price.setTextColor(mContext.getResources().getColor(R.color.color_FF0000));
        }
        String url = item.getCover();
        final Context context = img_opencourse_icon.getContext();
        // The image loader comes from the app component reached through the ImageView's context.
        // Corners are rounded by 3 dp converted to pixels, and the image is fit-centred.
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader()
                .loadImage(context,
                        CommonImageConfigImpl
                                .builder()
                                .imageView(img_opencourse_icon)
                                .url(url)
                                .imageRadius(QMUIDisplayHelper.dp2px(context, 3))
                                .isFitCenter(true)
                                .build());
    }
}
