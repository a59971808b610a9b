/*
 * Shows a list of image URLs. Each URL is converted with NDUtils.imageUrl800x10000, logged, and
 * loaded with corner radius 2 into the row's image view.
 */
package com.jallanix.student.mvp.ui.adapter;

import android.widget.ImageView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.student.R;

import timber.log.Timber;

public class StudentMainSyncAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StudentMainSyncAdapter(int layoutResId) {
        super(layoutResId);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView sync_images = helper.getView(R.id.sync_images);
        // Every bind logs the converted URL at info level, so each row shown adds one log line.
        String imageUrl800x10000 = NDUtils.imageUrl800x10000(item);
        Timber.i("回看数据 ："+imageUrl800x10000);
        ImageLoaderUtils.loadRadiusImage(mContext,imageUrl800x10000,2,sync_images);
    }
}
