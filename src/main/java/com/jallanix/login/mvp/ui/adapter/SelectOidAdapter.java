/*
 * Binds LoginResponse rows showing logo_app, or the built-in logo when that is empty, together
 * with the title. A check mark appears on the row whose position equals defItem. Row taps go to an
 * OnItemListener with the position. setDefSelect changes defItem and rebinds every row.
 */
package com.jallanix.login.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.login.R;
import com.jallanix.login.mvp.model.bean.LoginResponse;

public class SelectOidAdapter extends BaseQuickAdapter<LoginResponse, BaseViewHolder> {

    /**
     * -1 means no choice has been made yet. While it is -1, convert leaves ivSelected as it was,
     * so the layout's default or the previous bind decides.
     */
    private int defItem = -1;
    private OnItemListener onItemListener;

    public SelectOidAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginResponse item) {
        int position = helper.getLayoutPosition();
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        TextView tvPlatName = helper.getView(R.id.tv_plat_name);
        ImageView ivSelected = helper.getView(R.id.iv_selected);
        if (!TextUtils.isEmpty(item.getLogo_app())) {
            ImageLoaderUtils.loadImage(mContext, item.getLogo_app(), ivLogo);
        } else {
            ivLogo.setImageResource(R.drawable.logoapp);
        }
        // An empty title leaves the text from a previous bind in place.
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvPlatName.setText(item.getTitle());
        }
        if (defItem != -1) {
            if (defItem == position) {
                ivSelected.setVisibility(View.VISIBLE);
            } else {
                ivSelected.setVisibility(View.GONE);
            }
        }
        // The position is captured at bind time. The listener field is read at click time, so a
        // listener set after binding still receives taps, and taps are dropped while it is null.
        helper.itemView.setOnClickListener(view -> {
            if (onItemListener != null) {
                onItemListener.onClick(view, position);
            }
        });
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the old row loses its mark and the new one gains
     * it in one pass.
     */
    public void setDefSelect(int position) {
        defItem = position;
        notifyDataSetChanged();

    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onClick(View view, int position);
    }
}
