/*
 * Shows note covers. A bean with an empty ID is drawn as an add tile with a centred icon, while a
 * real note loads its cover with corner radius 2, stretched to fit.
 */
package com.jallanix.student.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.student.R;
import com.jallanix.student.mvp.model.bean.NoteListBean;

public class StudentMainNoteAdapter extends BaseQuickAdapter<NoteListBean.NoteBean, BaseViewHolder> {
    public StudentMainNoteAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteListBean.NoteBean item) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        if(TextUtils.isEmpty(item.getId())) {
            iv_cover.setImageResource(com.jallanix.common.R.drawable.ic_mine_drawboard_item_add);
            // The scale type is set in both branches because recycled holders can switch between
            // add tiles and notes.
            iv_cover.setScaleType(ImageView.ScaleType.CENTER);
        }else {
            // The cover URL is passed through NDUtils together with the note's update time before
            // it is loaded.
            ImageLoaderUtils.loadRadiusImage(iv_cover.getContext(), NDUtils.imageUrlRefreshByUpdateTime500x500(item.getNote_cover(), item.getUpdated_at()), 2, iv_cover);
            iv_cover.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }
}
