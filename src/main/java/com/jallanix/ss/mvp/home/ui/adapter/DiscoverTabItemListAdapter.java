/*
 * Binds one discover-list item into a row showing its title, a date line and an optional
 * thumbnail. Text fields fall back to empty strings when null. The thumbnail is loaded through the
 * application component's image loader.
 */
package com.jallanix.ss.mvp.home.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.imgaEngine.config.CommonImageConfigImpl;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.model.bean.DiscoverTabItemBean;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class DiscoverTabItemListAdapter extends BaseQuickAdapter<DiscoverTabItemBean.Item, BaseViewHolder> {

    public DiscoverTabItemListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverTabItemBean.Item item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvCreatedAt = helper.getView(R.id.tv_creatat);
        ImageView ivIcon = helper.getView(R.id.iv_icon);

        String title = item.getTitle();
        String createdAt = item.getCreated_at();
        String publishName = "";
        List<String> pictures = item.getPictures();

        tvTitle.setText(null == title ? "" : title);
        if (!TextUtils.isEmpty(createdAt)) {
            // Parses the server timestamp to milliseconds and formats it again as yyyy-MM-dd in
            // the device locale, so only the day part is shown. An empty or null value shows
            // nothing.
            createdAt = TimeUtils.millis2String(TimeUtils.string2Millis(createdAt), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        } else {
            createdAt = "";
        }
        // publishName starts empty, so the date line holds only the formatted day. A non-empty
        // name would be followed by one space before the date.
        if (!TextUtils.isEmpty(publishName)) {
            publishName = publishName + " ";
        }
        tvCreatedAt.setText(String.format("%s%s", publishName, createdAt));

        // Rows without pictures hide the icon. Visibility is set in both branches because a
        // recycled row may still have the other state.
        if (null == pictures || pictures.size() <= 0) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);

            // Only the first picture is shown, center-cropped, with corners rounded by 2 dp
            // converted to pixels for the device.
            String path = pictures.get(0);
            Context context = ivIcon.getContext();
            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
            imageLoader.loadImage(context, CommonImageConfigImpl
                    .builder()
                    .imageView(ivIcon)
                    .url(path)
                    .isCropCenter(true)
                    .imageRadius(QMUIDisplayHelper.dp2px(context, 2))
                    .build());
        }
    }
}
