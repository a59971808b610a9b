/*
 * Grid adapter that binds each ShareTarget to an item_share_avatar cell. It loads the target's
 * avatar into iv_image with corners rounded by 4dp converted to pixels. ShareDialog fills it when
 * more than one recipient is chosen.
 */
package com.solbeza.tim.widget.share;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solbeza.tim.R;
import com.solbeza.tim.bean.share.ShareTarget;
import com.solbeza.tim.tuikit.component.gatherimage.GlideEngine;
import com.solbeza.tim.util.DensityUtil;

class ShareAvatarAdapter extends BaseQuickAdapter<ShareTarget, BaseViewHolder> {
    public ShareAvatarAdapter() {
        super(R.layout.item_share_avatar);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShareTarget profile) {
        ImageView imageView = baseViewHolder.findView(R.id.iv_image);
        GlideEngine.loadCornerImage(imageView, profile.avatar, null, DensityUtil.dip2px(4f));
    }
}
