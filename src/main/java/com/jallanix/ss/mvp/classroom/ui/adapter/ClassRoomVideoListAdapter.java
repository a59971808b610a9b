/*
 * Binds each video list entry to a row by loading a thumbnail and choosing a type badge. The
 * thumbnail is the URL of the first file path. The badge is picked from the entry's type code.
 */
package com.jallanix.ss.mvp.classroom.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.classroom.ui.bean.VideoListBean;
import com.jalrovik.utils.TextUtils;

public class ClassRoomVideoListAdapter extends BaseQuickAdapter<VideoListBean.ListBean, BaseViewHolder> {
    public ClassRoomVideoListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Both fields are reassigned on every convert call, so they only hold the views of the row
     * bound most recently.
     */
    private ImageView img;
    private ImageView imgType;

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.ListBean listBean) {
        img = helper.getView(R.id.class_room_video_item_img);
        imgType = helper.getView(R.id.class_room_video_item_type_icon);

        if (listBean != null) {
            // Only the first file path entry is read. An empty URL skips the image load.
            if (!TextUtils.isEmpty(listBean.getFilepath().get(0).getUrl())){
                ImageLoaderUtils.loadImage(helper.itemView.getContext(), listBean.getFilepath().get(0).getUrl(), img);
            }

            // Type "1" shows the VR icon and "2" shows the video icon. Any other code hides the
            // badge, so a recycled row does not keep the previous entry's icon.
            if (listBean.getType().equals("1")){
                imgType.setVisibility(View.VISIBLE);
                imgType.setImageResource(R.drawable.classroom_icon_vr);
            }else if(listBean.getType().equals("2")){
                imgType.setVisibility(View.VISIBLE);
                imgType.setImageResource(R.drawable.class_room_video_icon);
            }else {
                imgType.setVisibility(View.GONE);
            }
        }
    }
}
