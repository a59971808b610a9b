/*
 * Binds a ClassNoSubBean row, showing its logo with corner radius 8 and its title. Each is set
 * only when non-empty. A null item returns after the views are looked up, so the row's views are
 * left unchanged.
 */
package com.jallanix.ss.mvp.classroom.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.classroom.ui.bean.ClassNoSubBean;
import com.jalrovik.utils.TextUtils;

public class ClassNoSubAdapter extends BaseQuickAdapter<ClassNoSubBean.ListBean, BaseViewHolder> {

    public ClassNoSubAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassNoSubBean.ListBean item) {

        ImageView mIvCr = helper.getView(R.id.iv_cr);
        TextView mTvContent = helper.getView(R.id.tv_content);

        if (item == null) return;

        if (!TextUtils.isEmpty(item.getLogo())) {
            ImageLoaderUtils.loadRadiusImage(mContext, item.getLogo(), 8, mIvCr);
        }

        if (!TextUtils.isEmpty(item.getTitle())) {
            mTvContent.setText(item.getTitle());

        }


    }

}
