/*
 * Binds a grid of notebook covers. A bean with an empty id stands for the add tile and gets a
 * centred add icon. A note without a cover gets the launcher icon with radius-2 corners, and any
 * other note loads a URL that NDUtils builds from its cover and update time. A mask overlays
 * selected items, and taps on the cover are registered for the host to handle.
 */
package com.jallanix.ss.mvp.usercenter.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.usercenter.model.bean.MyNoteBook_NotesBean;

public class MineAnyTimeNoteBookAdapter extends BaseQuickAdapter<MyNoteBook_NotesBean.ListBean, BaseViewHolder> {
    public MineAnyTimeNoteBookAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyNoteBook_NotesBean.ListBean bean) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);

        RelativeLayout rl_maskview = helper.getView(R.id.rl_maskview);

        // The empty-id check comes first, so the add tile is chosen even if a cover is set. The
        // scale type is reset in every branch because rows are recycled: the add icon is centred
        // unscaled, while covers stretch with FIT_XY.
        if (TextUtils.isEmpty(bean.getId())) {
            iv_cover.setImageResource(R.drawable.ic_mine_drawboard_item_add);
            iv_cover.setScaleType(ImageView.ScaleType.CENTER);
        } else if (TextUtils.isEmpty(bean.getNote_cover())) {
            ImageLoaderUtils.loadRadiusDrawableImage(iv_cover.getContext(), R.mipmap.ic_launcher, 2, iv_cover);
            iv_cover.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            ImageLoaderUtils.loadRadiusImage(iv_cover.getContext(), NDUtils.imageUrlRefreshByUpdateTime500x500(bean.getNote_cover(), bean.getUpdated_at()), 2, iv_cover);
            iv_cover.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        if (bean.isSelected()) {
            rl_maskview.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mask's layout space in both states.
            rl_maskview.setVisibility(View.INVISIBLE);
        }

        helper.addOnClickListener(R.id.iv_cover);

    }

}
