/*
 * Shows each member's avatar, loaded from the uid with corner radius 3, and the member's name. The
 * avatar is the only child view registered for clicks, so the adapter's listeners report taps on
 * it.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.MemberBean;

public class TeacherBoradAdpter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {
    public TeacherBoradAdpter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberBean item) {
        ImageView iv_icon = holder.getView(R.id.img_student_icon);
        TextView tv_name = holder.getView(R.id.tv_nickname);

        TextView tv_close = holder.getView(R.id.tv_close);
        String avatarUrl = NDUtils.getAvatarByUid(item.getUid());

        ImageLoaderUtils.loadRadiusImage(mContext, avatarUrl, 3, iv_icon);

        // The name is rebound on every call, so a recycled row never shows the previous member.
        tv_name.setText(item.getName());
        holder.addOnClickListener(R.id.img_student_icon);
    }
}
