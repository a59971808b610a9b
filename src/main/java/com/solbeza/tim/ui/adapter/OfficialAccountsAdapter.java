/*
 * Renders official-account notices, each wrapping an IM message whose first element is a custom
 * element carrying JSON. convert parses that JSON into a CustomCourseMessage and decides whether
 * to show a time header by comparing the item's timestamp with the next item's. It then fills the
 * title, time and HTML content according to the custom type. One view type is registered, with a
 * single item layout.
 */
package com.solbeza.tim.ui.adapter;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseMultipleAdapter;
import com.solbeza.tim.bean.CustomCourseMessage;
import com.solbeza.tim.bean.OfficialAccounts;
import com.solbeza.tim.util.TimeUtil;
import com.socks.library.KLog;
import com.tencent.imsdk.TIMCustomElem;

import timber.log.Timber;

public class OfficialAccountsAdapter extends BaseMultipleAdapter<OfficialAccounts> {

    /**
     * Gap below which two neighbouring messages share one time header: 5 * 60 = 300, compared
     * against the difference between the messages' timestamp values.
     */
    private static final long LIMIT_TIME_SCONDS = 5 * 60;

    public static final int ITEM_VIEW_TYPE_CUSTOM = 1;

    public OfficialAccountsAdapter() {
        addItemType(ITEM_VIEW_TYPE_CUSTOM, R.layout.item_official_accounts);
    }

    private boolean isTimeCloseEnough(long timestamp1, long timestamp2) {
        // The comparison is strict: timestamps 1000 and 1299 are close (299 < 300), but 1000 and
        // 1300 are not.
        return Math.abs(timestamp1 - timestamp2) < LIMIT_TIME_SCONDS;
    }

    /**
     * Compares with the following item, not the preceding one, so a header appears on a message
     * when the next message is at least 300 away. The last item always shows a header, and an item
     * not found in the data shows none.
     */
    private boolean shouldShowTimestampRevers(OfficialAccounts bean) {
        int position = getItemPosition(bean);
        if (position < 0) {
            return false;
        }
        if (position + 1 >= getDefItemCount()) {
            return true;
        }
        return !isTimeCloseEnough(bean.getTimMessage().timestamp(),
                getItem(position + 1).getTimMessage().timestamp());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OfficialAccounts item) {
        // Assumes element 0 is a TIMCustomElem; any other element type throws ClassCastException
        // here.
        TIMCustomElem customElement = (TIMCustomElem) item.getTimMessage().getElement(0);
        KLog.e(new String(customElement.getData()));
        // Decodes the payload bytes with the platform default charset before parsing.
        CustomCourseMessage customCourseMessage = JSON.parseObject(new String(customElement.getData()), CustomCourseMessage.class);

        Timber.i("onReceivedNewMessages----customCourseMessage" + customCourseMessage.getTime());


        if (shouldShowTimestampRevers(item)) {
            // setGone(false) makes the header visible; its text is the item's own timestamp
            // formatted for chat.
            helper.setGone(R.id.tv_msg_time, false).setText(R.id.tv_msg_time,
                    TimeUtil.getChatTimeString(item.getTimMessage().timestamp()));
        } else {
            helper.setGone(R.id.tv_msg_time, true);
        }
        // Both click affordances start hidden on every bind. Types 10, 13 and 15 show them again
        // only when the message has a URL, so a recycled row does not keep them from another item.
        helper.setGone(R.id.view_line_click, true);
        helper.setGone(R.id.rl_click, true);

        // Types 10, 13 and 15 always show time and HTML content. Type 12 shows them only when both
        // time and content are non-empty, and hides both otherwise. Any other type leaves title,
        // time and content as the recycled view last had them.
        switch (customCourseMessage.getCustomType()) {
            case 12:
                helper.setText(R.id.tv_title, customCourseMessage.getTitle());
                if (!TextUtils.isEmpty(customCourseMessage.getTime()) && !TextUtils.isEmpty(customCourseMessage.getContent())) {
                    helper.setGone(R.id.tv_time, false);
                    helper.setGone(R.id.tv_html, false);

                    helper.setText(R.id.tv_time, customCourseMessage.getTime());
                    KLog.e(customCourseMessage.getContent());
                    // The two-argument fromHtml with FROM_HTML_MODE_LEGACY needs API 24 (N); older
                    // devices use the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        helper.setText(R.id.tv_html, Html.fromHtml(customCourseMessage.getContent(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        helper.setText(R.id.tv_html, Html.fromHtml(customCourseMessage.getContent()));
                    }
                } else {
                    helper.setGone(R.id.tv_time, true);
                    helper.setGone(R.id.tv_html, true);
                }
                break;
            case 15:
                helper.setText(R.id.tv_title, customCourseMessage.getTitle());
                helper.setGone(R.id.tv_time, false);
                helper.setGone(R.id.tv_html, false);
                helper.setText(R.id.tv_time, customCourseMessage.getTime());
                KLog.e(customCourseMessage.getContent());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    helper.setText(R.id.tv_html, Html.fromHtml(customCourseMessage.getContent(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    helper.setText(R.id.tv_html, Html.fromHtml(customCourseMessage.getContent()));
                }

                if (!TextUtils.isEmpty(customCourseMessage.getUrl())) {
                    helper.setVisible(R.id.view_line_click, true);
                    helper.setVisible(R.id.rl_click, true);
                }
                break;
            case 13:
                helper.setText(R.id.tv_title, customCourseMessage.getTitle());
                helper.setGone(R.id.tv_time, false);
                helper.setGone(R.id.tv_html, false);
                helper.setText(R.id.tv_time, customCourseMessage.getTime());
                KLog.e(customCourseMessage.getContent());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    helper.setText(R.id.tv_html, Html.fromHtml(customCourseMessage.getContent(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    helper.setText(R.id.tv_html, Html.fromHtml(customCourseMessage.getContent()));
                }

                if (!TextUtils.isEmpty(customCourseMessage.getUrl())) {
                    helper.setVisible(R.id.view_line_click, true);
                    helper.setVisible(R.id.rl_click, true);
                }
                break;
            case 10:
                helper.setText(R.id.tv_title, customCourseMessage.getTitle());
                helper.setGone(R.id.tv_time, false);
                helper.setGone(R.id.tv_html, false);
                helper.setText(R.id.tv_time, customCourseMessage.getTime());
                KLog.e(customCourseMessage.getContent());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    helper.setText(R.id.tv_html, Html.fromHtml(customCourseMessage.getContent(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    helper.setText(R.id.tv_html, Html.fromHtml(customCourseMessage.getContent()));
                }
                if (!TextUtils.isEmpty(customCourseMessage.getUrl())) {
                    helper.setVisible(R.id.view_line_click, true);
                    helper.setVisible(R.id.rl_click, true);
                }
                break;
        }
    }
}
