/*
 * Binds a row's selection marker, choosing between the selected tick drawable and the empty circle
 * from the item's circle-select flag.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.widget.ImageView;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.ShakeListBean;

public class TeacherShakeCircleAdapter extends BaseQuickAdapter<ShakeListBean.ListBean, BaseViewHolder> {
    public TeacherShakeCircleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShakeListBean.ListBean item) {
        ImageView iv_select = helper.getView(R.id.iv_select);

        // Both branches set the background, so a recycled view never keeps the previous item's
        // marker.
        if (item.isCircleSelect()) {
            iv_select.setBackground(mContext.getDrawable(R.drawable.icon_teacher_message_select_right));
        } else {
            iv_select.setBackground(mContext.getDrawable(R.drawable.icon_teacher_message_normal_circle));
        }
    }
}
