/*
 * Turns each live-chat message into one coloured line of the form "name(city):content" in a single
 * TextView. The sender name is taken from the part after ':' in the from field. Type "1" shows the
 * message text, type "2" shows a view-picture prompt in blue, and other types show empty content.
 * The line's TextView is registered for child clicks so the host can react to taps on a message.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.LiveChatListBean;

//直播停课老师聊天
public class NDLivingChatAdapter extends BaseQuickAdapter<LiveChatListBean.ListBean, BaseViewHolder> {

    public NDLivingChatAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveChatListBean.ListBean item) {
        TextView textView = helper.getView(R.id.tv_chat);
        textView.setVisibility(View.VISIBLE);
        item.getAct();
        String city = item.getMsg().getCity();
        // Only exactly two parts give a name: "x:Lee" gives "Lee", while "Lee" or "a:b:c" fall
        // back to the stranger label.
        String[] split = item.getFrom().split(":");
        //用户名
        String userName = "";
        if (split.length == 2) {
            userName = split[1];
        } else {
            userName = "陌生人";
        }
        String type = item.getMsg().getT();
        /**
         * 消息类型
         * 1:普通消息
         * 2:图片
         */
        String content = "";
        if (TextUtils.equals(type, "1")) {
            content = item.getMsg().getC();
        } else if (TextUtils.equals(type, "2")) {
            content = "查看图片";
        } else {
            content = "";
        }
        // The city is added to userName before the span lengths are taken, so the name colour
        // covers the city as well.
        if (city != null && city.length() > 0) {
            Log.i(TAG, "onBindViewHolder: " + city);
            userName = userName + "(" + city + ")";
        }
        String chatLine= userName+":"+content;
        SpannableString spannableString = new SpannableString(chatLine);
        // The name span ends where the content span starts, so the ':' separator takes the content
        // colour.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F5DDB0")), 0, userName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //普通消息
        if (TextUtils.equals(type, "1")) {
            // Other message types get no content span, so their text keeps the TextView's own
            // colour.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), userName.length(), chatLine.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            //查看图片颜色
        } else if (TextUtils.equals(type, "2")) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5393FF")), userName.length(), chatLine.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        textView.setText(spannableString);
        helper.addOnClickListener(R.id.tv_chat);
    }
}
