/*
 * Shows each classroom's title in its row's title text view; the row layout is the resource id
 * given to the constructor.
 */
package com.jallanix.common.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.jallanix.common.R;
import com.jallanix.common.bean.UserManageClassRoomBean;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;

public class ManageClassRoomAdapter extends BaseQuickAdapter<UserManageClassRoomBean.ListBean, BaseViewHolder> {

    public ManageClassRoomAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserManageClassRoomBean.ListBean item) {

        TextView tvClassRoomTitle = helper.getView(R.id.user_manage_class_room_item_title_tv);

        // A null item or an empty title leaves the text untouched, so a recycled row can still
        // show the previous title.
        if (item != null && !TextUtils.isEmpty(item.getTitle())) {

            tvClassRoomTitle.setText(item.getTitle());
        }
    }
}
