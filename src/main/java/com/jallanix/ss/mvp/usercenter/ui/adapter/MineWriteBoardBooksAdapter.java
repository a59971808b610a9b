/*
 * Binds notebook tiles in three modes chosen by flags on the bean: a "create new" tile, the
 * built-in any-time note tile, and a regular notebook tile with cover, title and remark. Each mode
 * shows a different mix of the create layout, content block and info block, and hidden blocks use
 * GONE so they take no space. Clicks on the content, info and new-note areas are all registered as
 * child clicks, so the host tells the modes apart by position or item.
 */
package com.jallanix.ss.mvp.usercenter.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.usercenter.model.bean.MineBookListBean;

import java.util.List;

/**
 * 我的笔记本的話題  adapter
 */

public class MineWriteBoardBooksAdapter extends BaseQuickAdapter<MineBookListBean.BookBean, BaseViewHolder> {


    public MineWriteBoardBooksAdapter(int layoutResId,
                                      @Nullable List<MineBookListBean.BookBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           MineBookListBean.BookBean item) {
        RelativeLayout rl_info = helper.getView(R.id.rl_info);
        RelativeLayout rl_content = helper.getView(R.id.rl_content);
        RelativeLayout rl_newnote = helper.getView(R.id.rl_newnote);
        LinearLayout ll_create = helper.getView(R.id.ll_create);
        ImageView iv_note = helper.getView(R.id.iv_note);
        helper.addOnClickListener(R.id.rl_content);
        helper.addOnClickListener(R.id.rl_info);
        helper.addOnClickListener(R.id.rl_newnote);
        TextView tv_note_name = helper.getView(R.id.tv_note_name);
        TextView tv_describe = helper.getView(R.id.tv_describe);
        // The create-new check runs before the any-time check, so an item flagged as both renders
        // as the create tile.
        if (item.isCreateNewItem()) {
            ll_create.setVisibility(View.VISIBLE);
            rl_content.setVisibility(View.GONE);
            rl_info.setVisibility(View.GONE);

        } else if (item.isAnyTimeNote()) {
            ll_create.setVisibility(View.GONE);
            rl_content.setVisibility(View.VISIBLE);
            rl_info.setVisibility(View.GONE);
            iv_note.setImageResource(R.drawable.icon_mine_note_any_time);
            tv_note_name.setText(R.string.home_mine_item_any_time_note);
        } else {
            ll_create.setVisibility(View.GONE);
            rl_content.setVisibility(View.VISIBLE);
            rl_info.setVisibility(View.VISIBLE);
            // The any-time icon is set first as a fallback, so a notebook with no cover never
            // shows a recycled row's image. A non-empty cover then loads over it.
            iv_note.setImageResource(R.drawable.icon_mine_note_any_time);
            if (!TextUtils.isEmpty(item.getNotebook_cover())) {
                ImageLoaderUtils.loadImage(mContext, item.getNotebook_cover(), iv_note);
            }
            // Empty or null titles and remarks are written as "" so a recycled view does not keep
            // the previous notebook's text.
            if (!TextUtils.isEmpty(item.getNotebook_title())) {
                tv_note_name.setText(item.getNotebook_title());
            } else {
                tv_note_name.setText("");
            }
            if (!TextUtils.isEmpty(item.getRemark())) {
                tv_describe.setText(item.getRemark());
            } else {
                tv_describe.setText("");
            }
        }
    }
}
