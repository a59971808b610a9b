/*
 * Binds one member row of an interaction list, with an avatar derived from the uid and loaded with
 * corner radius 3, and the member name. Only the avatar is registered as a child click target.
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

public class TeacherInterctAdpter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {

    public TeacherInterctAdpter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        ImageView icon = helper.getView(R.id.img_student_icon);
        TextView name = helper.getView(R.id.tv_nickname);
        TextView close = helper.getView(R.id.tv_close);
        // The avatar address is built from the uid and passed to the loader without an emptiness
        // check.
        String avatar = NDUtils.getAvatarByUid(item.getUid());
        ImageLoaderUtils.loadRadiusImage(mContext, avatar, 3, icon);
        name.setText(item.getName());
        // Only avatar taps reach the host's child-click listener.
        helper.addOnClickListener(R.id.img_student_icon);
    }
}
