/*
 * Shows a row of media thumbnails from resource strings, with a play icon on videos, and registers
 * rl_item as a clickable child for the host to handle.
 */
package com.solbeza.tim.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solbeza.tim.R;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.bean.DateTypeBean;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.ResourceTypeUtils;

public class UserCourseCircleDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public UserCourseCircleDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String picResource) {

        ImageView homeNewsIconImage = helper.getView(R.id.class_room_video_item_image_view);
        ImageView playImageView = helper.getView(R.id.class_room_video_item_type_icon);
        //资源文件
        if (picResource != null) {
            // The resource type decides the rendering. Pictures load through ImageLoaderUtils with
            // the play icon hidden, and videos show the play icon over a frame grabbed by Glide.
            // Other types and null strings leave the views as they were.
            DateTypeBean dateTypeBea = ResourceTypeUtils.DateType(picResource);
            if (dateTypeBea.getUseType() == ResourceTypeUtils.ResourceUsedType.PICTURE) {
                //图片
                ImageLoaderUtils.loadImage(helper.itemView.getContext(), picResource, homeNewsIconImage);
                playImageView.setVisibility(View.GONE);
            } else if (dateTypeBea.getUseType() == ResourceTypeUtils.ResourceUsedType.VIDEO) {
                //视频
                playImageView.setVisibility(View.VISIBLE);
                // Glide's frame time is in microseconds, so the thumbnail is the frame one second
                // into the video, center-cropped.
                Glide.with(mContext).setDefaultRequestOptions(new RequestOptions()
                        .frame(1000000)
                        .centerCrop())
                        .load(picResource)
                        .into(homeNewsIconImage);
            }
        }
        helper.addOnClickListener(R.id.rl_item);
    }

    @Override
    public int getItemCount() {
        // Always reports three rows, whatever the size of the data.
        return 3;
    }
}
