/*
 * Shows each live chat message as "name:text". The name is the second ':'-separated part of the
 * sender string, and the text comes from getMsg().getC().
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.LiveChatListBean;

import java.util.List;

public class LiveChatListAdapter extends BaseQuickAdapter<LiveChatListBean.ListBean, BaseViewHolder> {

    public LiveChatListAdapter(int layoutResId, @Nullable List<LiveChatListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveChatListBean.ListBean item) {
        TextView tv_msg = helper.getView(R.id.tv_msg);

        // Index 1 picks the part after the first ':', so a sender "a:b:c" gives "b" and the row
        // reads "b:" followed by the message. A sender with no ':' gives an empty name.
        tv_msg.setText(String.format("%s:%s", getUidOrNickName(item.getFrom(),1), item.getMsg().getC()));
    }

    /**
     * Returns part i of from split on ':', or "" when from is empty or has fewer than i+1
     * parts.
     */
    private String getUidOrNickName(String from, int i) {
        if (TextUtils.isEmpty(from)) {
            return "";
        }

        String[] split = from.split(":");
        if (split.length <= i || TextUtils.isEmpty(split[i])) {
            return "";
        }

        // Splitting a second time returns the same part that the check above already verified.
        return from.split(":")[i];
    }

}
