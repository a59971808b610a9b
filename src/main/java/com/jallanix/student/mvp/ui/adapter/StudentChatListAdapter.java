/*
 * Shows a chat list with three row layouts, picked by each bean's item type: other people's
 * messages, the user's own messages, and muted-chat tips. convert passes each row to the filler
 * for its type, then registers child click targets for text, images, the resend icon and the tip.
 * Text and image content are shared through showImageContent. The sender's uid and nickname are
 * both parsed from the message's from string; the uid gives other people's avatars, while own rows
 * use the avatar given to the constructor.
 */
package com.jallanix.student.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseMultiItemQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.student.R;
import com.jallanix.student.mvp.model.bean.StudentChatListBean;

import java.io.File;
import java.util.List;

public class StudentChatListAdapter extends BaseMultiItemQuickAdapter<StudentChatListBean.ListBean, BaseViewHolder> {

    /**
     * Avatar URL for the user's own rows; other rows get theirs from the sender's uid.
     */
    private String mineAvatar;
    /**
     * The list passed to the constructor; setMineData scans every entry of it each time an own row
     * is bound.
     */
    private List<StudentChatListBean.ListBean> mList;

    /**
     * Item-type values that convert switches on; the constructor maps each one to its own row
     * layout.
     */
    public static final int TYPE_USER = 0;
    public static final int TYPE_MIME = 1;
    public static final int TYPE_TIP = 2;

    /**
     * Send states compared with a bean's send status to choose between the spinner and the failure
     * icon.
     */
    private static final String SEND_STATUS_SENDING = "sending";
    private static final String SEND_STATUS_SUCCESS = "success";
    private static final String SEND_STATUS_FAILED = "failed";

    /**
     * Field positions in the colon-split from string.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_NICKNAME = 1;

    public StudentChatListAdapter(List<StudentChatListBean.ListBean> data, String avatar) {
        super(data);
        mineAvatar = avatar;
        mList = data;
        addItemType(TYPE_USER, R.layout.student_fragment_chat_user_item);
        addItemType(TYPE_MIME, R.layout.student_fragment_chat_mine_item);
        addItemType(TYPE_TIP, R.layout.student_fragment_chat_banned_tip);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentChatListBean.ListBean item) {
        // An unknown type sets no data, but the click listeners below are still registered.
        switch (item.getItemType()) {
            case TYPE_MIME:
                setMineData(helper, item);
                break;
            case TYPE_USER:
                setUserData(helper, item);
                break;
            case TYPE_TIP:
                setBannedData(helper, item);
                break;
            default:
                break;
        }
        // Every row registers all six IDs whatever its layout is, so the child-click handler must
        // tell rows apart by view ID.
        helper.addOnClickListener(R.id.tv_user_chat_content)
                .addOnClickListener(R.id.iv_user_chat_image)
                .addOnClickListener(R.id.tv_mine_chat_content)
                .addOnClickListener(R.id.iv_mine_chat_image)
                .addOnClickListener(R.id.iv_mine_send_fail)
                .addOnClickListener(R.id.tv_banned);
    }

    /**
     * Tip rows show only the bean's banned tip text.
     */
    private void setBannedData(BaseViewHolder helper, StudentChatListBean.ListBean item) {
        String content = item.getBannedTip();
        TextView tvBanned = helper.getView(R.id.tv_banned);
        tvBanned.setText(content);
    }

    private void setUserData(BaseViewHolder helper, StudentChatListBean.ListBean item) {
        TextView userNickName = helper.getView(R.id.tv_user_nick_name);
        TextView userBrainCamp = helper.getView(R.id.tv_user_brain_camp);
        TextView userChatContent = helper.getView(R.id.tv_user_chat_content);
        ImageView ivUserAvatar = helper.getView(R.id.iv_user_avatar);
        ImageView ivUserChatImage = helper.getView(R.id.iv_user_chat_image);
        if (item != null) {
            userNickName.setText(getUidOrNickName(item.getFrom(),INDEX_NICKNAME));
            // Label rules for others' rows: with no group, show the city or hide the label if
            // there is none; with group ":" and a city, show the city alone; otherwise each ":"
            // becomes "(" and ")" is added, so city "Beijing" with group "A:3" gives
            // "Beijing,A(3)".
            if(TextUtils.isEmpty(item.getMsg().getG())) {
                if(TextUtils.isEmpty(item.getMsg().getCity())) {
                    userBrainCamp.setVisibility(View.GONE);
                }else {
                    userBrainCamp.setVisibility(View.VISIBLE);
                    userBrainCamp.setText(item.getMsg().getCity());
                }
            }else {
                userBrainCamp.setVisibility(View.VISIBLE);
                String group = item.getMsg().getG();
                if(TextUtils.isEmpty(item.getMsg().getCity())) {
                    userBrainCamp.setVisibility(View.GONE);
                    userBrainCamp.setText(group.replaceAll(":","(") + ")");
                }else {
                    String city = item.getMsg().getCity();
                    if(group.equals(":")) {
                        userBrainCamp.setText(city);
                    }else {
                        userBrainCamp.setText(city + "," + group.replaceAll(":","(") + ")");
                    }
                }
            }
            // Other senders' avatars are looked up by the uid part of from, while own rows use
            // mineAvatar.
            setPersonAvatar(ivUserAvatar, NDUtils.getAvatarByUid(getUidOrNickName(item.getFrom(),INDEX_UID)));
            showImageContent(item, userChatContent, ivUserChatImage);
        }
    }

    private void setMineData(BaseViewHolder helper, StudentChatListBean.ListBean item) {
        TextView mineNickName = helper.getView(R.id.tv_mine_nick_name);
        TextView mineBrainCamp = helper.getView(R.id.tv_mine_brain_camp);
        TextView mineChatContent = helper.getView(R.id.tv_mine_chat_content);
        ImageView ivMineAvatar = helper.getView(R.id.iv_mine_avatar);
        ImageView ivMineChatImage = helper.getView(R.id.iv_mine_chat_image);
        ImageView ivMineSendFail = helper.getView(R.id.iv_mine_send_fail);
        ProgressBar ivMineSending = helper.getView(R.id.progress_mine_sending);
        if (item != null) {
            mineNickName.setText(getUidOrNickName(item.getFrom(),INDEX_NICKNAME));
            // Unlike the user row, an empty group hides the label rather than showing the city.
            if(!TextUtils.isEmpty(item.getMsg().getG())) {
                mineBrainCamp.setVisibility(View.VISIBLE);
                String group = item.getMsg().getG();
                if(TextUtils.isEmpty(item.getMsg().getCity())) {
                    mineBrainCamp.setVisibility(View.GONE);
                    mineBrainCamp.setText(group.replaceAll(":","(") + ")");
                }else {
                    String city = item.getMsg().getCity();
                    if(group.equals(":")) {
                        mineBrainCamp.setText(city);
                    }else {
                        mineBrainCamp.setText(city + "," + group.replaceAll(":","(") + ")");
                    }
                }
            }else {
                mineBrainCamp.setVisibility(View.GONE);
            }

            setPersonAvatar(ivMineAvatar, mineAvatar);
            showImageContent(item, mineChatContent, ivMineChatImage);
            for(int i = 0;i < mList.size();i++) {
                if(mList.get(i).getSendStatus() == SEND_STATUS_SUCCESS) {
                    ivMineSending.setVisibility(View.GONE);
                    ivMineSendFail.setVisibility(View.GONE);
                }
            }
            //判断消息发送状态
            if (TextUtils.equals(item.getSendStatus(), SEND_STATUS_SENDING)) {
                ivMineSendFail.setVisibility(View.GONE);
                ivMineSending.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(item.getSendStatus(), SEND_STATUS_SUCCESS)) {
                ivMineSending.setVisibility(View.GONE);
                ivMineSendFail.setVisibility(View.GONE);
            } else if (TextUtils.equals(item.getSendStatus(), SEND_STATUS_FAILED)) {
                ivMineSending.setVisibility(View.GONE);
                ivMineSendFail.setVisibility(View.VISIBLE);
            }
        }
    }



    private void setPersonAvatar(ImageView imageView, String imageUrl) {
        // Nothing is loaded for an empty URL, not even the placeholder.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoaderUtils.loadCircleNoCacheImages(mContext, imageUrl, imageView, R.drawable.icon_header_placeholder);
        }
    }

    /**
     * 判断图片文字等，设置显示内容
     */
    private void showImageContent(StudentChatListBean.ListBean item, TextView tvContent, ImageView ivImage) {
        // Type "1" is text, with c holding the text; any other type is treated as an image, with c
        // as its remote URL.
        if(TextUtils.equals("1", item.getMsg().getT())) {
            String content = item.getMsg().getC();
            ivImage.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }else {
            String imageUrl = item.getMsg().getC();
            String localImgUrl = item.getMsg().getLocalImg();
            tvContent.setVisibility(View.GONE);
            ivImage.setVisibility(View.VISIBLE);
            // The remote URL wins over the local file path; if neither is set, no image is loaded.
            if(!TextUtils.isEmpty(imageUrl)) {
                ImageLoaderUtils.loadRadiusImage(mContext,imageUrl,3,ivImage);
            }else if(!TextUtils.isEmpty(localImgUrl)){
                ImageLoaderUtils.loadRadiusImage(mContext,new File(localImgUrl),3,ivImage);
            }

        }

    }

    // fromStr is "uid:nickname"
    private String getUidOrNickName(String fromStr, int index) {
        // Null or empty input gives an empty string.
        if(TextUtils.isEmpty(fromStr)) {
            return "";
        }
        String[] parts = fromStr.split(":");
        // Returns "" when the requested field is missing or empty; for example "42" asked for
        // INDEX_NICKNAME splits into one part and gives "", while "42:nick" gives "nick".
        if(parts.length <= index || TextUtils.isEmpty(parts[index])) {
            return "";
        }
        return parts[index];
    }

    /**
     * Uses the position as the stable ID, so IDs follow row slots rather than messages when items
     * are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
