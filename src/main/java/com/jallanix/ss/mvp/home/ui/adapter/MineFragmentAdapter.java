/*
 * Binds profile menu rows: a title and icon given as resource ids, an optional subtitle, and flags
 * that show or hide the icon, a trailing sub icon and an arrow. When the sub icon is shown, it is
 * sized and loaded either from a drawable resource id or from a URL, and the resource id takes
 * precedence.
 */
package com.jallanix.ss.mvp.home.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.ui.fragment.HomeMineFragment;

import java.util.List;

import timber.log.Timber;

public class MineFragmentAdapter extends BaseQuickAdapter<HomeMineFragment.MineItemBean, BaseViewHolder> {
    public MineFragmentAdapter(int layoutResId, @Nullable List<HomeMineFragment.MineItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMineFragment.MineItemBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvSubTitle = helper.getView(R.id.tv_subtitle);
        ImageView ivSubIcon = helper.getView(R.id.iv_subicon);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);

        // Title and icon are resource ids, which is why they go to setText(int) and
        // setImageResource.
        int title = item.getTitle();
        int icon = item.getIcon();
        tvTitle.setText(title);
        ivIcon.setImageResource(icon);

        tvSubTitle.setVisibility(item.isShowSubTitle() ? View.VISIBLE : View.GONE);
        tvSubTitle.setText(item.getSubTitle());
        ivIcon.setVisibility(item.isShowIcon() ? View.VISIBLE : View.GONE);
        ivSubIcon.setVisibility(item.isShowSubIcon() ? View.VISIBLE : View.GONE);
        ivArrow.setVisibility(item.isShowArrow() ? View.VISIBLE : View.GONE);
        //所需显示子图标
        if (item.isShowSubIcon()) {
            //头像
            String avartUrl=item.getSubIconUrl();
            // The emptiness check below looks at the raw URL, while the image is loaded from this
            // NDUtils-converted form.
            String avartUrls=NDUtils.imageUrl50x50(avartUrl);
            //资源id
            int avartId=item.getSubIcon();
            //上下文
            Context context = ivSubIcon.getContext();

            // A non-zero resource id wins over the URL. With neither, the sub icon stays visible
            // but nothing new is loaded into it.
            if (avartId != 0) {
                // The current params are copied into margin params to set the right margin. They
                // are then wrapped in LinearLayout params, whose copy constructor keeps that
                // margin, so that gravity can be set. Sizes are in pixels: 50 by 50 with a 30
                // margin here.
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ivSubIcon.getLayoutParams());
                layoutParams.rightMargin = 30;
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(layoutParams);
                layoutParams1.gravity = Gravity.CENTER;
                layoutParams1.height = 50;
                layoutParams1.width = 50;
                ivSubIcon.setLayoutParams(layoutParams1);
                ImageLoaderUtils.loadDrawableImage(context,avartId, ivSubIcon);

            } else if (!TextUtils.isEmpty(avartUrl)) {
                // The URL case uses a larger 110 by 110 pixel circle with a 20 pixel right margin,
                // and it loads without caching.
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ivSubIcon.getLayoutParams());
                layoutParams.rightMargin = 20;
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(layoutParams);
                layoutParams1.gravity = Gravity.CENTER;
                layoutParams1.height = 110;
                layoutParams1.width = 110;
                ivSubIcon.setLayoutParams(layoutParams1);
                Timber.i("avartUrl "+avartUrl);
                ImageLoaderUtils.loadCircleNoCacheImage(context,avartUrls, ivSubIcon);
            }
        }

    }
}
