/*
 * Binds one order record into a list row. It shows the order id after a localized prefix, and maps
 * the string status code to a label, a text colour and whether the delete button is visible. It
 * also loads the cover with rounded corners and prints the same amount twice, once as the price
 * and once as the amount actually paid. The base adapter calls convert on every row bind, and the
 * delete button is registered as a child click so the hosting screen handles deletion through the
 * adapter's child-click callback.
 */
package com.jallanix.ss.mvp.usercenter.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.usercenter.model.bean.OrderListBean;

public class MineOrderListAdapter extends BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder> {
    /**
     * Status codes arrive as strings and are compared with TextUtils.equals. A null or unknown
     * status matches no branch, so the recycled row keeps its previous label, colour and button
     * visibility.
     */
    private static final String ORDER_STATUS_WAIT_PAY = "0";
    private static final String ORDER_STATUS_HAVE_FINISHED = "1";
    private static final String ORDER_STATUS_HAVE_CLOSED = "2";

    public MineOrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           OrderListBean.ListBean item) {
        ImageView orderLogoView = helper.getView(R.id.iv_order_logo);
        TextView tvTitleView = helper.getView(R.id.tv_order_title);
        TextView tvBtnView = helper.getView(R.id.btn_order_delete);
        // A new bordered background drawable is built on every bind, so each row gets its own
        // drawable instance rather than sharing one.
        Drawable btnDeleteBg = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2)
                        .borderColor("#BCBCBC")
                        .borderWidth(1)
                        .build())
                .build();
        tvBtnView.setBackground(btnDeleteBg);
        helper.setText(R.id.tv_order_id, mContext.getString(R.string.course_detail_my_order_order_id) + item.getOrderid());
        if (TextUtils.equals(ORDER_STATUS_WAIT_PAY, item.getStatus())) {
            helper.setText(R.id.tv_order_status, mContext.getString(R.string.course_detail_my_order_status_wait_pay));
            helper.setTextColor(R.id.tv_order_status, Color.parseColor("#FF3F3F"));
            tvBtnView.setVisibility(View.GONE);
        } else if (TextUtils.equals(ORDER_STATUS_HAVE_FINISHED, item.getStatus())) {
            helper.setText(R.id.tv_order_status, mContext.getString(R.string.course_detail_my_order_status_have_finished));
            helper.setTextColor(R.id.tv_order_status, Color.parseColor("#292A2D"));
            tvBtnView.setVisibility(View.GONE);
        } else if (TextUtils.equals(ORDER_STATUS_HAVE_CLOSED, item.getStatus())) {
            helper.setText(R.id.tv_order_status, mContext.getString(R.string.course_detail_my_order_status_have_closed));
            helper.setTextColor(R.id.tv_order_status, Color.parseColor("#9A9A9A"));
            // Only closed orders show the delete button. Orders waiting for payment and finished
            // orders hide it with GONE, so it takes no layout space.
            tvBtnView.setVisibility(View.VISIBLE);
        }
        // When the cover URL is empty no load is issued, so a recycled ImageView keeps whatever
        // image it last showed.
        if (!TextUtils.isEmpty(item.getProduct_cover())) {
            ImageLoaderUtils.loadRadiusImage(mContext,
                    item.getProduct_cover(), 3, orderLogoView);
        }
        helper.setText(R.id.tv_order_title, item.getProduct_title());

        helper.setText(R.id.tv_order_price, "￥" + item.getAmount());
        helper.setText(R.id.tv_order_amount, mContext.getString(R.string.course_detail_my_order_item_real_pay) + item.getAmount());
        helper.setTextColor(R.id.tv_order_price, Color.parseColor("#FF3F3F"));

        // Titles longer than 25 characters are cut to their first 24 characters plus "...", so a
        // 30-character title becomes 27 characters. This setText overrides the full title written
        // to the same view a few lines above.
        if (item.getProduct_title().length() > 25) {
            tvTitleView.setText(item.getProduct_title().substring(0, 24) + "...");
        } else {
            tvTitleView.setText(item.getProduct_title());
        }
        helper.addOnClickListener(R.id.btn_order_delete);
    }
}
