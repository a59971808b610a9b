/*
 * Binds open-course cards with title, participant count, price and cover. A price of exactly
 * "0.00" is shown as free in green; any other value, empty included, is shown as given in red. The
 * cover is loaded through the app component's image loader, fit-centred with a 3dp corner radius.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.imgaEngine.config.CommonImageConfigImpl;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.OpenCourseItemBean;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

//公开课接口
public class OpenCourseAdapter extends BaseQuickAdapter<OpenCourseItemBean.ListBean, BaseViewHolder> {

    public OpenCourseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenCourseItemBean.ListBean item) {
        ImageView img_cover = helper.getView(R.id.img_opencourse_icon);
        LinearLayout courseLinear = helper.getView(R.id.course_linear);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tvJoin = helper.getView(R.id.tv_join_in);
        TextView tvAlreadyJoin = helper.getView(R.id.tv_already_join_in);
        TextView tvPrice = helper.getView(R.id.tv_price);
        String title = item.getTitle();
        // A null title is shown as empty, so a recycled holder does not keep the previous course's
        // title.
        tv_title.setText(title == null ? "" : title);
        tvJoin.setText(item.getStudent_num() + mContext.getString(R.string.home_people_already_participated));
        // The already-joined label is hidden on every row.
        tvAlreadyJoin.setVisibility(View.GONE);
        // This is an exact string compare, so "0" or "0.0" are shown as the raw price in red, not
        // as free.
        if (!TextUtils.isEmpty(item.getPrice()) && item.getPrice().equals("0.00")) {
            tvPrice.setText("免费");
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_6ED4BE));
        } else {
            tvPrice.setText(item.getPrice());
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_FF0000));
        }
        String cover = item.getCover();
        Context context = img_cover.getContext();
        // The loader is fetched from the application component via the view's context on every
        // bind.
        ImageLoader mImageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
        mImageLoader.loadImage(context, CommonImageConfigImpl
                .builder()
                .imageView(img_cover)
                .url(cover)
                .imageRadius(QMUIDisplayHelper.dp2px(context, 3))
                .isFitCenter(true)
                .build());
    }
}
