/*
 * Uses the same two item types and layouts as PhotoViewAdapter but only displays them. Picture
 * cells load their path with no upload placeholder and no delete control. Video cells load the
 * same path field into the video view. Only that image or video view gets a click listener.
 */
package com.jallanix.ss.mvp.coursecircle.ui.adpater;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jallanix.common.ui.recyclerView.BaseMultiItemQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.coursecircle.bean.PhotoPathBean;

import java.util.List;

public class SharePhotoViewAdapter extends BaseMultiItemQuickAdapter<PhotoPathBean, BaseViewHolder> {
    public SharePhotoViewAdapter(List<PhotoPathBean> data) {
        super(data);
        addItemType(0, R.layout.item_photo_view);
        addItemType(1, R.layout.item_up_video_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoPathBean item) {
        // Types other than 0 and 1 bind nothing.
        switch (item.getItemType()) {
            case 0:
                ImageView ivPhoto = helper.getView(R.id.iv_photo_upload);
                // The last item gets no special case here, so every type-0 item is loaded as a
                // real photo.
                Glide.with(helper.itemView.getContext()).load(item.getPhotopath()).into(ivPhoto);
                helper.addOnClickListener(R.id.iv_photo_upload);
                break;
            case 1:
                ImageView ivVideo = helper.getView(R.id.iv_video);
                Glide.with(helper.itemView.getContext()).load(item.getPhotopath()).into(ivVideo);
                helper.addOnClickListener(R.id.iv_video);
                break;
        }

    }
    @Override
    public long getItemId(int position) {
        return position;
    }
}
