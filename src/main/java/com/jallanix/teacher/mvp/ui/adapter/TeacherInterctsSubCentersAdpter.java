/*
 * Binds each MemberBean to a row with a check box, an avatar looked up from the member's uid, and
 * the member's name. The check box only mirrors isInterctSelected(). Taps on the whole row
 * container ll_item are reported through the adapter, so the hosting screen decides what a tap
 * changes.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.MemberBean;

public class TeacherInterctsSubCentersAdpter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {
    public TeacherInterctsSubCentersAdpter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        LinearLayout  ll_item=helper.getView(R.id.ll_item);//父布局
        CheckBox cb_item=helper.getView(R.id.cb_item);//CheckBox
        ImageView iv_avatar=helper.getView(R.id.iv_avatar);//头像
        TextView tv_name=helper.getView(R.id.tv_name);//名字
        //加载头像
        String avatarUrl = NDUtils.getAvatarByUid(item.getUid());
        ImageLoaderUtils.loadRadiusImage(mContext, avatarUrl, 3, iv_avatar);
        // 设置选中状态
        if (item.isInterctSelected()){
            cb_item.setChecked(true);//选中状态
        }else {
            cb_item.setChecked(false);//未选中状态
        }
        tv_name.setText(item.getName());
        helper.addOnClickListener(R.id.ll_item);
    }
}
