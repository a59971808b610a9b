/*
 * Binds a classroom article row. It always sets the title, and loads the cover with corner radius
 * 6 only when a cover URL is present. The empty check uses com.jalrovik.utils.TextUtils, not
 * Android's.
 */
package com.jallanix.ss.mvp.classroom.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.model.bean.ClassRoomArticleBean;
import com.jalrovik.utils.TextUtils;

public class ChoiceArrangAdapter extends BaseQuickAdapter<ClassRoomArticleBean.ListBean, BaseViewHolder> {

    public ChoiceArrangAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassRoomArticleBean.ListBean item) {

        ImageView mIvIcon = helper.getView(R.id.iv_icon);
        TextView mTvTitle = helper.getView(R.id.tv_title);



        mTvTitle.setText(item.getTitle() );

        if (!TextUtils.isEmpty(item.getCover())){
            ImageLoaderUtils.loadRadiusImage(mContext, item.getCover(), 6, mIvIcon);

        }
    }

}
