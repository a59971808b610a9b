/*
 * Lists the IM SDK's one-to-one and group conversations with title, avatar, last-message preview,
 * time and unread badge. updateData rebuilds the list from TIMManager. It runs on every incoming
 * message while the adapter is attached to a RecyclerView, and after a long-press delete; the
 * constructor itself loads nothing. convert reads cached group and user profiles synchronously.
 * For a user with no cached profile it calls fetchProfile, whose success redraws all rows so
 * convert can query the profile again.
 */
package com.solbeza.tim.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solbeza.tim.R;
import com.solbeza.tim.tuikit.message.MessageInfoUtil;
import com.solbeza.tim.util.TimeUtil;
import com.solbeza.tim.util.UtilIm;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 会话列表：头像、名称、最后一条消息、时间、未读数。收到新消息时刷新，长按删除。
 */
public class MessageAdapter extends BaseQuickAdapter<TIMConversation, BaseViewHolder> {

    /**
     * Added in onAttachedToRecyclerView and removed in onDetachedFromRecyclerView, so a detached
     * adapter stops reloading on new messages.
     */
    private final TIMMessageListener mNewMessageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            updateData();
            return false;
        }
    };

    public MessageAdapter(Context context) {
        super(R.layout.item_conversation);
        // 长按删除会话(连同本地消息)
        setOnItemLongClickListener((adapter, view, position) -> {
            // Captured when the row is pressed, so the delete acts on the conversation that was
            // long-pressed.
            TIMConversation conversation = getItem(position);
            new AlertDialog.Builder(view.getContext())
                    .setMessage("删除该聊天？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("删除", (dialog, which) -> {
                        // Removes the conversation and its locally stored messages in the SDK,
                        // then rebuilds the list so the row disappears.
                        TIMManager.getInstance().deleteConversationAndLocalMsgs(conversation.getType(), conversation.getPeer());
                        updateData();
                    })
                    .show();
            // Returning true consumes the long press, so no item click follows it.
            return true;
        });
    }

    /**
     * 重新读取会话列表(系统会话不显示)
     */
    public void updateData() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            // Keeps only C2C and Group conversations; every other type, such as system
            // conversations, is dropped.
            if (conversation.getType() == TIMConversationType.C2C || conversation.getType() == TIMConversationType.Group) {
                list.add(conversation);
            }
        }
        setNewData(list);
    }

    @Override
    public long getItemId(int position) {
        // Header rows shift adapter positions, so the header count is subtracted to get the index
        // into the data.
        int index = position - getHeaderLayoutCount();
        if (index >= 0 && index < getData().size()) {
            TIMConversation conversation = getData().get(index);
            // The ID depends only on the conversation type and peer, so a conversation keeps its
            // ID when the list is rebuilt. For a non-negative hash, type value 1 and peer hash 5
            // give 0x100000005.
            return ((long) conversation.getType().value() << 32) ^ conversation.getPeer().hashCode();
        }
        // Positions outside the data get negative IDs that differ by position: position 0 gives -1
        // and position 2 gives -3.
        return -1 - position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Adds the same listener instance that onDetachedFromRecyclerView later removes.
        TIMManager.getInstance().addMessageListener(mNewMessageListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        TIMManager.getInstance().removeMessageListener(mNewMessageListener);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TIMConversation item) {
        String peer = item.getPeer();
        String title = peer;
        String faceUrl = null;
        if (item.getType() == TIMConversationType.Group) {
            // When it returns null, the peer ID stays as the title and the default avatar is
            // shown.
            TIMGroupDetailInfo info = TIMGroupManager.getInstance().queryGroupInfo(peer);
            if (info != null) {
                title = TextUtils.isEmpty(info.getGroupName()) ? peer : info.getGroupName();
                faceUrl = info.getFaceUrl();
            }
        } else {
            TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(peer);
            // A profile without a nickname is treated like a missing one: neither its title nor
            // its face URL is used.
            if (profile != null && !TextUtils.isEmpty(profile.getNickName())) {
                title = profile.getNickName();
                faceUrl = profile.getFaceUrl();
            } else if (UtilIm.NDM_HELPER.equals(peer)) {
                title = "系统小助手";
            } else if (profile == null) {
                fetchProfile(peer);
            }
        }
        TIMMessage last = item.getLastMsg();
        holder.setText(R.id.tv_conversation_title, title)
                .setText(R.id.tv_conversation_last_msg, last == null || last.getElementCount() == 0 ? "" : MessageInfoUtil.previewOf(last.getElement(0)))
                .setText(R.id.tv_conversation_time, last == null ? "" : TimeUtil.getChatTimeString(last.timestamp()));
        long unread = item.getUnreadMessageNum();
        // Counts above 99 are capped: 150 shows as 99+. A count of 0 or less hides the badge.
        holder.setText(R.id.tv_conversation_unread, unread > 99 ? "99+" : String.valueOf(unread))
                .setGone(R.id.tv_conversation_unread, unread <= 0);
        ImageView avatar = holder.getView(R.id.iv_conversation_avatar);
        // An empty face URL loads the default portrait directly; the same image is the placeholder
        // while a URL loads.
        Glide.with(avatar).load(TextUtils.isEmpty(faceUrl) ? (Object) R.mipmap.ic_portrait_default : faceUrl)
                .placeholder(R.mipmap.ic_portrait_default).into(avatar);
    }

    /**
     * Errors are ignored, so the row keeps showing the peer ID, and the next bind of that row
     * calls this again. On success the adapter redraws only if the first returned profile has a
     * nickname.
     */
    private void fetchProfile(String peer) {
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(peer), false, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                if (!timUserProfiles.isEmpty() && !TextUtils.isEmpty(timUserProfiles.get(0).getNickName())) {
                    // Redraws every row because nothing here maps the peer back to its position.
                    notifyDataSetChanged();
                }
            }
        });
    }
}
