/*
 * Binds a RecyclerView list of PhotoPathBean items. Type 0 is a picture cell with a delete icon
 * and type 1 is a video cell. The last picture item shows the fixed upload drawable with delete
 * hidden, while every other item loads its path through Glide. Child clicks are only registered
 * here; whoever listens for the adapter's child clicks handles them.
 */
package com.jallanix.ss.mvp.coursecircle.ui.adpater;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jallanix.common.ui.recyclerView.BaseMultiItemQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.coursecircle.bean.PhotoPathBean;

import java.util.List;

public class PhotoViewAdapter extends BaseMultiItemQuickAdapter<PhotoPathBean, BaseViewHolder> {
    public PhotoViewAdapter(List<PhotoPathBean> data) {
        super(data);
        // Type 0 uses item_photo_view and type 1 uses item_up_video_view; no layout is registered
        // here for any other type.
        addItemType(0, R.layout.item_photo_view);
        addItemType(1, R.layout.item_up_video_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoPathBean item) {
        // Any type other than 0 or 1 falls through the switch, so nothing is bound.
        switch (item.getItemType()) {
            case 0:
                ImageView ivPhoto = helper.getView(R.id.iv_photo_upload);
                ImageView ivDelete = helper.getView(R.id.iv_photo_delete);
                // Views are recycled, so both branches set the image and also the delete
                // visibility. If either were skipped, a cell could keep the state of the item it
                // showed before.
                if(item.isLastObject()){ //最后一个条目为添加图片
                    ivPhoto.setImageResource(R.drawable.iv_photo_upload);
                    ivDelete.setVisibility(View.GONE);
                }else{
                    Glide.with(helper.itemView.getContext()).load(item.getPhotopath()).into(ivPhoto);
                    ivDelete.setVisibility(View.VISIBLE);
                }
                // Both listeners are added in every case. On the upload cell the delete icon is
                // GONE, so it takes no touches even though it has a listener.
                helper.addOnClickListener(R.id.iv_photo_upload);
                helper.addOnClickListener(R.id.iv_photo_delete);
                break;
            case 1:
                ImageView ivVideo = helper.getView(R.id.iv_video);
                // Video cells load the same path field that picture cells use.
                Glide.with(helper.itemView.getContext()).load(item.getPhotopath()).into(ivVideo);
                helper.addOnClickListener(R.id.iv_video);
                break;
        }

    }
    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }
}
