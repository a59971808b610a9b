/*
 * Binds one prize card inside the shake list's horizontal strip: name, grade, draw mode, quantity
 * text and an image with rounded corners.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.ShakeListBean;

public class TeacherShakeListItemAdapter extends BaseQuickAdapter<ShakeListBean.ListBean.PrizesBean, BaseViewHolder> {
    public TeacherShakeListItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShakeListBean.ListBean.PrizesBean item) {
        TextView tv_award_name = helper.getView(R.id.tv_award_name);
        TextView tv_award_level = helper.getView(R.id.tv_award_level);
        TextView tv_award_num = helper.getView(R.id.tv_award_num);
        TextView tv_award_mode = helper.getView(R.id.tv_award_mode);
        ImageView iv_award_image = helper.getView(R.id.iv_award_image);
        tv_award_name.setText(item.getName());
        tv_award_level.setText(item.getGrade_name());
        // types == 1 selects the centralized-draw label; any other value selects the
        // real-time-draw label.
        if (item.getTypes() == 1) {
            tv_award_mode.setText(mContext.getString(R.string.teacher_centralized_lottery));
        } else {
            tv_award_mode.setText(mContext.getString(R.string.teacher_draw_in_real_time));
        }
        // The quantity text is built by plain concatenation: the quantity label, then the number,
        // then the unit string.
        tv_award_num.setText(mContext.getString(R.string.teacher_quantity) + item.getQuantity() + mContext.getString(R.string.teacher_each));
        // The prize image is loaded with a corner radius of 2.
        ImageLoaderUtils.loadRadiusImage(mContext, item.getImg_url(), 2, iv_award_image);
    }
}
