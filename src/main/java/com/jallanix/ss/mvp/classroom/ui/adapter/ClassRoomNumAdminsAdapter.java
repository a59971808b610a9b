package com.jallanix.ss.mvp.classroom.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.classroom.ui.bean.ClassRoomDetailsInfoBean;

/**
 * Binds an OwnerBean row with a nickname and an avatar at corner radius 4. Clicks on the row root
 * and on admin_list_item_space_tv are registered before the null check, so they are wired even for
 * a null item. An empty nickname is set to "" so a recycled row never shows the previous name.
 */
public class ClassRoomNumAdminsAdapter extends BaseQuickAdapter<ClassRoomDetailsInfoBean.OwnerBean, BaseViewHolder> {


    public ClassRoomNumAdminsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassRoomDetailsInfoBean.OwnerBean item) {

        ImageView mImgAdmin = helper.getView(R.id.admin_list_item_img);
        TextView mTvName = helper.getView(R.id.admin_list_item_name_tv);

        //添加子条目点击事件
        helper.addOnClickListener(R.id.class_room_admins_item_root);
        helper.addOnClickListener(R.id.admin_list_item_space_tv);


        if (item == null) return;

        if (!TextUtils.isEmpty(item.getNickname())) {
            mTvName.setText(item.getNickname());
        } else {
            mTvName.setText("");
        }

        if (!TextUtils.isEmpty(item.getAvatar())) {

            ImageLoaderUtils.loadRadiusImage(helper.itemView.getContext(), item.getAvatar(), 4, mImgAdmin);
        }


    }
}
