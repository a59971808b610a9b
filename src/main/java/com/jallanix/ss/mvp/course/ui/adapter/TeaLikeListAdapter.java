/*
 * Fills one list row per user in a like list, with a circular avatar loaded from the item's avatar
 * value and the user's nickname beneath it.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.TeaQueryLikeListBean;

public class TeaLikeListAdapter extends BaseQuickAdapter<TeaQueryLikeListBean.ListBean, BaseViewHolder> {
    public TeaLikeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeaQueryLikeListBean.ListBean item) {

        TextView tvNacnkname = helper.getView(R.id.live_like_nackname);
        SimpleDraweeView draweeView = helper.getView(R.id.live_like_icon);

        // With an empty avatar the view is cleared, so a recycled row does not keep the previous
        // user's image.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            ImageLoaderUtils.loadCircleImage(mContext, item.getAvatar(), draweeView);
        } else {
            draweeView.setImageURI((android.net.Uri) null);
        }
        // The nickname is set on every bind, so a reused row always shows the current item's
        // nickname.
        tvNacnkname.setText(item.getNickname());

    }

}
