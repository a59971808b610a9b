package com.jallanix.ss.mvp.classroom.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.classroom.ui.bean.VideoListBean;
import com.jalrovik.utils.TextUtils;

/**
 * Binds a video tile, choosing a type badge from the item's type string and a preview image from
 * its file list.
 */
public class ClassRoomNumVRAdapter extends BaseQuickAdapter<VideoListBean.ListBean, BaseViewHolder> {

    public ClassRoomNumVRAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.ListBean item) {

        ImageView mIvImg = helper.getView(R.id.class_room_video_item_image_view);
        ImageView mImgType = helper.getView(R.id.class_room_video_item_type_icon);
        if (item == null) return;

            // Type "1" shows the VR icon, "2" shows the video icon, and anything else hides the
            // badge. equals is called on getType(), so the type must be non-null.
            if (item.getType().equals("1")) {
                mImgType.setImageResource(R.drawable.classroom_icon_vr);
                mImgType.setVisibility(View.VISIBLE);
            } else if (item.getType().equals("2")) {
                mImgType.setImageResource(R.drawable.class_room_video_icon);
                mImgType.setVisibility(View.VISIBLE);
            } else {
                mImgType.setVisibility(View.GONE);
            }

        // With two or more entries, the second entry's thumb_url is the preview; with one entry,
        // the first entry's url is loaded directly. For example, [video] loads the video URL, and
        // [video, thumb] loads the thumbnail. The list must be non-null and non-empty, because
        // get(0) is reached otherwise.
        if (item.getFilepath().size() > 1) {
            if (!TextUtils.isEmpty(item.getFilepath().get(1).getThumb_url())) {
                ImageLoaderUtils.loadImage(helper.itemView.getContext(), item.getFilepath().get(1).getThumb_url(), mIvImg);
            }
        } else {    //若无缩略图，则加载传输的源
            if (!TextUtils.isEmpty(item.getFilepath().get(0).getUrl())) {
                ImageLoaderUtils.loadImage(helper.itemView.getContext(), item.getFilepath().get(0).getUrl(), mIvImg);
            }
        }


    }

}
