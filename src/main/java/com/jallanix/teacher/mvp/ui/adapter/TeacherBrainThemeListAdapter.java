/*
 * Binds one brainstorm theme card. Each bind gives the card a rounded light background, sets the
 * theme title, and shows the theme image only when an address is present. The data, edit and
 * delete views are registered as child click targets, so the host acts on the tapped item by view
 * id.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.BrainStormingObtainThemeListBean;

public class TeacherBrainThemeListAdapter extends BaseQuickAdapter<BrainStormingObtainThemeListBean.ListBean, BaseViewHolder> {

    public TeacherBrainThemeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrainStormingObtainThemeListBean.ListBean item) {
        LinearLayout ll_brain_theme_item = helper.getView(R.id.ll_brain_theme_item);
        TextView tv_data = helper.getView(R.id.tv_data);
        TextView tv_edit = helper.getView(R.id.tv_edit);
        TextView tv_delete = helper.getView(R.id.tv_delete);

        ImageView iv_theme_image = helper.getView(R.id.iv_theme_image);
        TextView tv_theme_title = helper.getView(R.id.tv_theme_title);
        // The background (radius 4, light border, near-white fill) is built and applied on every
        // bind.
        CommonBackground backgroud = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(4)
                        .borderColor("#F4F4F7")
                        .borderWidth(1)
                        .solid("#FFFFFE")
                        .build())
                .build();
        ll_brain_theme_item.setBackground(backgroud);
        // An empty or null theme leaves the title view untouched.
        if (!TextUtils.isEmpty(item.getTheme())) {
            tv_theme_title.setText(item.getTheme());
        }

        // Image visibility is set in both branches; a present address is loaded with corner radius
        // 2.
        if (!TextUtils.isEmpty(item.getTheme_image())) {
            iv_theme_image.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadRadiusImage(mContext, item.getTheme_image(), 2, iv_theme_image);
        } else {
            iv_theme_image.setVisibility(View.GONE);
        }
        // Taps on these three views reach the host's child-click listener, not the row click.
        helper.addOnClickListener(R.id.tv_data);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
