/*
 * Binds one chat entry per row. The sender avatar and name come from the colon-separated from
 * string, an optional location line from the message, the body as text or as a rounded image, and
 * like and magnify icons follow two boolean flags on the item. convert looks up every view, hands
 * the body to showImageContent and sender parsing to getUidOrNickName, then registers the like and
 * magnify views as child click targets. The host screen's child-click listener receives taps on
 * those two views and tells them apart by view id.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.StudentChatListBean;

import java.io.File;

public class TeacherBrainChatAdapter extends BaseQuickAdapter<StudentChatListBean.ListBean, BaseViewHolder> {
    /**
     * Position of the uid inside the from string; the nickname lookup passes position 1 directly.
     */
    private static final int INDEX_UID = 0;

    public TeacherBrainChatAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentChatListBean.ListBean item) {
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView tv_belong_camp = helper.getView(R.id.tv_belong_camp);

        TextView tv_chat_message = helper.getView(R.id.tv_chat_message);
        ImageView iv_chat_message = helper.getView(R.id.iv_chat_message);

        ImageView iv_like = helper.getView(R.id.iv_like);
        ImageView iv_magnify = helper.getView(R.id.iv_magnify);
        ImageView iv_user_avatar = helper.getView(R.id.iv_user_avatar);
        // The location line is hidden only when city is null; when G is also non-null it is
        // appended after one space, so city "A" with G "3" shows "A 3". Both branches set
        // visibility, so a recycled row takes this item's state.
        if (item.getMsg().getCity() != null) {
            tv_belong_camp.setVisibility(View.VISIBLE);
            tv_belong_camp.setText(item.getMsg().getCity());
            if (item.getMsg().getG() != null) {
                tv_belong_camp.setText(item.getMsg().getCity() + " " + item.getMsg().getG());
            }
        } else {
            tv_belong_camp.setVisibility(View.GONE);
        }
        // The avatar address is derived from the uid part of from; setPersonAvatar skips loading
        // when that address is empty.
        setPersonAvatar(iv_user_avatar, NDUtils.getAvatarByUid(getUidOrNickName(item.getFrom(), INDEX_UID)));
        tv_user_name.setText(getUidOrNickName(item.getFrom(), 1));
        // showImageContent runs next and decides whether this text view or the image view is
        // shown.
        tv_chat_message.setText(item.getMsg().getC());
        showImageContent(item, tv_chat_message, iv_chat_message);
        // Both flags pick a drawable in each branch, so a recycled row always shows this item's
        // like and magnify state.
        if (item.isBrainLike()) {
            iv_like.setBackground(mContext.getDrawable(R.drawable.icon_teacher_brain_like_selected));
        } else {
            iv_like.setBackground(mContext.getDrawable(R.drawable.icon_teacher_brain_like_normal));
        }

        if (item.isBrainMagnify()) {
            iv_magnify.setBackground(mContext.getDrawable(R.drawable.icon_teacher_brain_restore_hover));
        } else {
            iv_magnify.setBackground(mContext.getDrawable(R.drawable.icon_teacher_brain_magnify_normal));
        }

        helper.addOnClickListener(R.id.iv_like);
        helper.addOnClickListener(R.id.iv_magnify);

    }

    /**
     * 是否为图片消息，如果是，那么显示图片
     */
    private void showImageContent(StudentChatListBean.ListBean chatInfo, TextView tv_chat_message, ImageView iv_chat_message) {
        // Only a T value of exactly "1" renders C as text; any other value, null included, renders
        // C as an image, since TextUtils.equals accepts null.
        if (TextUtils.equals("1", chatInfo.getMsg().getT())) {
            String urlMessage = chatInfo.getMsg().getC();
            iv_chat_message.setVisibility(View.GONE);
            tv_chat_message.setVisibility(View.VISIBLE);
            tv_chat_message.setText(urlMessage);
        } else {
            String imgUrl = chatInfo.getMsg().getC();
            String localImgUrl = chatInfo.getMsg().getLocalImg();
            tv_chat_message.setVisibility(View.GONE);
            iv_chat_message.setVisibility(View.VISIBLE);
            // A non-empty C is loaded as a remote image before the local path is tried; if both
            // are empty, the image view stays visible and no new load starts.
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageLoaderUtils.loadRadiusImage(mContext, imgUrl, 3, iv_chat_message);
            } else if (!TextUtils.isEmpty(localImgUrl)) {
                ImageLoaderUtils.loadRadiusImage(mContext, new File(localImgUrl), 3, iv_chat_message);
            }
        }

    }

    /**
     * from格式 "from": "uid:nickName:name" <br>
     *
     * @param from
     * @param index 0,1,2
     */
    private String getUidOrNickName(String from, int index) {
        // split(":") drops trailing empty parts, so "123::" yields one element; a missing part
        // returns "".
        String[] parts = TextUtils.isEmpty(from) ? null : from.split(":");
        // For from "123:Tom:Lee", index 0 gives "123" and index 1 gives "Tom"; a null or empty
        // from, or an index past the parts, gives "".
        if (parts == null || index >= parts.length || TextUtils.isEmpty(parts[index])) {
            return "";
        } else {
            return parts[index];
        }
    }

    /**
     * Loads the avatar as a circle without caching, with the header placeholder shown until the
     * load finishes.
     */
    private void setPersonAvatar(ImageView imageView, String avatar) {
        if (!TextUtils.isEmpty(avatar))
            ImageLoaderUtils.loadCircleNoCacheImages(mContext, avatar, imageView, R.drawable.icon_header_placeholder);
    }
}
