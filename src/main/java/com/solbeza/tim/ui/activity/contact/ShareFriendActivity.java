/*
 * Lets the user choose IM conversations, or newly picked contacts, as targets and send one share
 * payload to all of them. The launcher serializes a ShareContent to JSON under the "data" extra,
 * and initData parses it back and fills the list from the SDK's locally cached conversations,
 * after filtering and converting them to ConversationInfo rows. A single tap, a multi-select plus
 * Send, or the contact picker's result each produce ShareTarget objects that open a reused
 * ShareDialog. Confirming the dialog runs ShareContentSendTask, then posts a refresh event and
 * closes. Titles and avatars come either straight from the SDK's local cache or from SDK callbacks
 * that change the already-listed ConversationInfo objects in place and then refresh the adapter.
 */
package com.solbeza.tim.ui.activity.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.integration.EventBusManager;
import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseActivity;
import com.solbeza.tim.bean.share.ShareContent;
import com.solbeza.tim.bean.share.ShareHelper;
import com.solbeza.tim.bean.share.ShareTarget;
import com.solbeza.tim.databinding.ActivityShareFriendBinding;
import com.solbeza.tim.tuikit.conversation.ConversationInfo;
import com.solbeza.tim.tuikit.message.MessageInfo;
import com.solbeza.tim.tuikit.message.MessageInfoUtil;
import com.solbeza.tim.tuikit.utils.TUIKitLog;
import com.solbeza.tim.tuikit.utils.ToastUtil;
import com.solbeza.tim.ui.adapter.ShareFriendAdapter;
import com.solbeza.tim.widget.UIKits;
import com.solbeza.tim.widget.share.ShareDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.bean.MessageBean;
import com.jallanix.common.utils.ToastUtils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.ext.group.TIMGroupMemberRoleFilter;
import com.tencent.imsdk.ext.group.TIMGroupMemberSucc;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享到朋友列表
 */
public class ShareFriendActivity extends BaseActivity<ActivityShareFriendBinding> implements View.OnClickListener {

    /**
     * Built over the same list object that getData fills, so rows added to mAllConversationInfos
     * are the rows the adapter shows.
     */
    private ShareFriendAdapter adapter;
    /**
     * Filled once by getData; later profile and group callbacks change its elements in place
     * rather than adding new ones.
     */
    private ArrayList<ConversationInfo> mAllConversationInfos;
    /**
     * Parsed once in initData and never replaced; it gives both the dialog preview and the
     * TIMMessage that doShare sends.
     */
    private ShareContent mShareContent;
    /**
     * Matches the contact picker started by createNewSession to its result in onActivityResult.
     */
    private static final int REQUEST_CODE_NEW_SESSION = 100;
    /**
     * Created on the first onShareTargetPrepared and reused for every later share in this screen.
     */
    private ShareDialog mShareDialog;


    /**
     * The "data" key is the only way content reaches the screen; initData throws if that extra is
     * empty.
     */
    public static void startActivity(Context context, ShareContent content) {
        Intent intent = new Intent(context, ShareFriendActivity.class);
        intent.putExtra("data", ShareContent.toJson(content));
        context.startActivity(intent);
    }

    /**
     * Converts an IM message into ShareContent through ShareHelper, then launches the screen the
     * same way as the other overload.
     */
    public static void startActivity(Context context, TIMMessage message) {
        ShareContent content = ShareHelper.createContent(message);
        startActivity(context, content);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Supplies the layout resource id for this screen; all data and listener setup happens in
        // initData.
        return R.layout.activity_share_friend;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The binding routes the tv_multi, tv_send, tv_create and tv_cancel clicks to onClick
        // below.
        mBinding.setClickListener(this);
        String data = getIntent() != null ? getIntent().getStringExtra("data") : "";
        // An empty extra is rejected with IllegalArgumentException, so the screen cannot run
        // without serialized content.
        if (data.isEmpty()) {
            throw new IllegalArgumentException("参数错误.");
        }
        mShareContent = ShareContent.toBean(data);

        // The adapter has to exist before initListener and getData run, because both use it and
        // the asynchronous fill callbacks call adapter.notifyDataSetChanged.
        mAllConversationInfos = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ShareFriendAdapter(mContext, mAllConversationInfos);
        mBinding.recyclerView.setAdapter(adapter);
        // Shows the empty placeholder first; getData hides it again once the SDK returns at least
        // one conversation.
        femptyView();
        getData();
        initListener();
    }

    private void femptyView() {
        // The listener looks up the image and text views when it fires, because they belong to
        // layout_empty, which is only inflated by showOtherView below.
        mBinding.emptyLayout.setEmptyViewListener((view, state) -> {
            ImageView mEmptyImage = findViewById(R.id.imagEmptyImage);
            mEmptyImage.setImageResource(R.mipmap.ic_empty_data);
            TextView mEmptyText = findViewById(R.id.tvEmptyText);
            mEmptyText.setText("暂时没有新消息");
        });
        mBinding.emptyLayout.showOtherView(R.layout.layout_empty);
    }

    private void initListener() {
        // In normal mode a tap shares straight to that one conversation. In multi-select mode a
        // tap only refreshes the Send button from the adapter's current selection.
        adapter.setOnItemClickListener(new ShareFriendAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(ConversationInfo conversationInfo, int position) {
                if (adapter.isMultiSelect()) {
                    setSendNumber(adapter.getSelectInfo().size());
                } else {
                    // Wraps the tapped row in a one-element list so that single and multiple
                    // selection share the onContactSelected path.
                    List<ConversationInfo> infos = new ArrayList<>();
                    infos.add(conversationInfo);
                    onContactSelected(infos);
                }
            }
        });
    }

    /**
     * 判断是否包括该消息 先对消息做筛选
     */
    private boolean isIncludeConversation(TIMConversation conversation) {
        // Group conversations are always kept. C2C conversations are kept only when the peer id
        // contains "ndm_" and is not "ndm_helper_1"; that match ignores case, but the contains
        // test does not. For example, "ndm_42" is kept, "NDM_HELPER_1" is dropped, and "NDM_42"
        // and "alice" are dropped. System and every other type are excluded.
        TIMConversationType type = conversation.getType();
        if (type == TIMConversationType.Group) {
            // 群聊
            return true;
        } else if (type == TIMConversationType.C2C) {
            // C2C 单聊
            String peer = conversation.getPeer();
            // 助手消息
            if ("ndm_helper_1".equalsIgnoreCase(peer)) {
                return false;
            }
            return peer.contains("ndm_");
        } else return false;
    }

    /**
     * 获取缓存数据
     */
    private void getData() {
        // Reads the SDK's local conversation list, so no network call is made here. Any
        // conversation that converts to null is skipped.
        List<TIMConversation> conversationList = TIMManager.getInstance().getConversationList();
        for (int i = 0; i < conversationList.size(); i++) {
            TIMConversation conversation = conversationList.get(i);
            if (isIncludeConversation(conversation)) {
                ConversationInfo conversationInfo = TIMConversation2ConversationInfo(conversation);
                if (conversationInfo != null) {
                    mAllConversationInfos.add(conversationInfo);
                }
            }
        }
        // Dismisses the empty view whenever the SDK list has at least one entry, based on that
        // list's size.
        if (conversationList != null && conversationList.size() > 0) {
            mBinding.emptyLayout.dismissEmptyView();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_multi) {
            // Entering multi-select swaps the Multi button for Send; tv_cancel swaps them back.
            adapter.setMultiSelect(true);
            mBinding.tvSend.setVisibility(View.VISIBLE);
            mBinding.tvMulti.setVisibility(View.GONE);
        } else if (viewId == R.id.tv_send) {
            // An empty selection still reaches onContactSelected, which turns it into a "select a
            // contact first" toast.
            List<ConversationInfo> selectInfos = adapter.getSelectInfo();
            onContactSelected(selectInfos);
        } else if (viewId == R.id.tv_create) {
            createNewSession();
        } else if (viewId == R.id.tv_cancel) {
            // The first cancel only leaves multi-select; a cancel in single mode finishes the
            // activity.
            if (adapter.isMultiSelect()) {
                adapter.setMultiSelect(false);
                mBinding.tvSend.setVisibility(View.GONE);
                mBinding.tvMulti.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
        }
    }

    private void createNewSession() {
        // Opens the contact picker in its choice scene with the given arguments; the picked
        // contacts come back through onActivityResult with REQUEST_CODE_NEW_SESSION.
        startActivityForResult(FriendProfileActivity.newIntent(ShareFriendActivity.this,
                ContactScene.newChoiceScene(true, 9, "选择联系人", "确定")), REQUEST_CODE_NEW_SESSION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker result is ignored, so no dialog opens.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_NEW_SESSION) {
            try {
                // Picked contacts are turned into ShareTargets. Any exception from parsing or
                // conversion is shown as a short toast, like the errors in onContactSelected.
                List<ShareTarget> shareTargets = ShareHelper.transformContactItemBeanToShareTarget(FriendProfileActivity.parseResult(data));
                onShareTargetPrepared(shareTargets);
            } catch (Exception e) {
                ToastUtil.toastShortMessage(e.getMessage());
            }

        }
    }

    private void onContactSelected(List<ConversationInfo> selectedList) {
        try {
            // A null or empty list is thrown on purpose so that the catch below toasts its
            // message; conversion failures reach the same toast.
            if (selectedList==null||selectedList.isEmpty()){
                throw new IllegalArgumentException("请先选择联系人");
            }
            List<ShareTarget> shareTargets = ShareHelper.transformConversionInfoToShareTarget(selectedList);
            onShareTargetPrepared(shareTargets);
        } catch (Exception e) {
            ToastUtil.toastShortMessage(e.getMessage());
        }
    }

    private void onShareTargetPrepared(List<ShareTarget> shareTargets) {
        for (ShareTarget target : shareTargets) {
            Log.e("TAG", "onShareTargetPrepared:  shareTargets   " + target.toString());
        }
        // The share content is set only when the dialog is created, which is enough because
        // mShareContent never changes after initData.
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(mContext);
            mShareDialog.setShareContent(mShareContent);
        }
        // The click listener made in this call captures this call's shareTargets, so confirming
        // sends to the targets the dialog is now showing.
        mShareDialog.show(shareTargets, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The note the user typed is read from the dialog at the moment of the click,
                // before doShare dismisses it.
                doShare(shareTargets, mShareDialog.getEditContent());
            }
        });

    }

    /**
     * 分享进行处理
     */
    private void doShare(List<ShareTarget> mShareTargets, String attachContent) {
        // Dismissed first; the note text has already been read by the caller.
        mShareDialog.dismiss();

        // Every target is mapped to an SDK conversation, and the content is built into a single
        // TIMMessage that is sent to all of them.
        List<TIMConversation> conversations = ShareHelper.getConversations(mShareTargets);
        TIMMessage message = mShareContent.toTIMMessage();
        Log.e("TAG", "doShare:message ==  " + message.toString());

        // The loading popup is held in a local variable so both task callbacks can dismiss it.
        BasePopupView loading = UIKits.showLoading(mContext, "正在发送，请稍后...");
        // The task is started at once, with the conversations, the message and the attached note;
        // its outcome comes back only through this listener.
        new ShareContentSendTask(conversations, message, attachContent, new ShareContentSendTask.OnTaskSendResultListener() {
            @Override
            public void onTaskSendError(Throwable throwable) {
                // On failure the activity stays open with the same selection, and the error
                // message is toasted.
                loading.dismiss();
                ToastUtils.showShort("分享失败：" + throwable.getMessage());
                throwable.printStackTrace();
            }

            @Override
            public void onTaskSendFinished() {
                loading.dismiss();
                UIKits.showToast(mContext, "已发送");
                // On success the conversations and message are posted on the event bus under the
                // tag "commonmsg_chat_list_fresh_tag", and then the screen closes.
                MessageBean messageBean = new MessageBean(conversations, message);
                EventMessage<MessageBean> eventMessage = new EventMessage<>("commonmsg_chat_list_fresh_tag", messageBean);
                EventBusManager.getInstance().post(eventMessage);
                finish();
            }
        }).start();

    }

    /**
     * 设置发送人数
     */
    private void setSendNumber(int number) {
        // Zero selected shows the plain label with one background. Any other count shows it in the
        // label with the other background: for example, 3 gives "发送(3)".
        if (number == 0) {
            mBinding.tvSend.setBackgroundResource(R.drawable.corner_ffc72750_4);
            mBinding.tvSend.setText("发送");
        } else {
            mBinding.tvSend.setBackgroundResource(R.drawable.corner_ffc727_4);
            mBinding.tvSend.setText(String.format("发送(%d)", number));
        }
    }

    /**
     * 群系统消息处理
     */
    private void groupSystMsgHandle(TIMGroupSystemElem elem) {

    }

    /**
     * 将imsdk的conversation转换成自定义会话ConversationInfo
     */
    private ConversationInfo TIMConversation2ConversationInfo(TIMConversation conversation) {
        // A null return means "skip this conversation", so a conversation with no last message
        // never becomes a row.
        if (conversation == null) {
            return null;
        }
        TIMMessage lastMessage = conversation.getLastMsg();
        if (lastMessage == null) {
            return null;
        }
        ConversationInfo conversationInfo = new ConversationInfo();
        // Stores the SDK enum's int value; the group flag is set separately further down.
        conversationInfo.setType(conversation.getType().value());
        TIMConversationType type = conversation.getType();
        // System conversations never become rows. A group-system first element is passed on for
        // handling before null is returned.
        if (type == TIMConversationType.System) {
            if (lastMessage.getElementCount() > 0) {
                TIMElem elem = lastMessage.getElement(0);
                if (elem.getType() == TIMElemType.GroupSystem) {
                    groupSystMsgHandle((TIMGroupSystemElem) elem);
                }
            }
            return null;
        }
        boolean isGroup = type == TIMConversationType.Group;
        conversationInfo.setLastMessageTime(lastMessage.timestamp());
        // One SDK message can convert into several MessageInfo items; the last one is kept as the
        // preview.
        List<MessageInfo> msgs = MessageInfoUtil.TIMMessage2MessageInfo(lastMessage, isGroup);
        if (msgs != null && msgs.size() > 0) {
            MessageInfo info = msgs.get(msgs.size() - 1);
            conversationInfo.setLastMessage(info);
        }
        // Both fill methods may finish in SDK callbacks after this method has returned and the row
        // has been added, which is why those callbacks refresh the adapter.
        if (isGroup) {
            fillConversationWithGroupInfo(conversation, conversationInfo);
        } else {
            fillConversationWithUserProfile(conversation, conversationInfo);
        }
        conversationInfo.setId(conversation.getPeer());
        conversationInfo.setGroup(conversation.getType() == TIMConversationType.Group);
        // The unread count is set only when it is positive, so a zero count leaves
        // ConversationInfo's default in place.
        if (conversation.getUnreadMessageNum() > 0) {
            conversationInfo.setUnRead((int)conversation.getUnreadMessageNum());
        }
        TUIKitLog.i(TAG, "onRefreshConversation ext.getUnreadMessageNum() " + conversation.getUnreadMessageNum());
        return conversationInfo;
    }
    private void fillConversationWithUserProfile(final TIMConversation conversation, final ConversationInfo conversationInfo) {
        // The title starts as the peer id, is replaced by the nickname when there is one, and then
        // by the friend remark. When both come from the local cache, the remark wins because it is
        // applied second.
        String title = conversation.getPeer();
        List<String> users = new ArrayList<>();
        users.add(conversation.getPeer());
        /*
         * 获取用户昵称
         */
        TIMUserProfile userProfile = TIMFriendshipManager.getInstance().queryUserProfile(conversation.getPeer());
        if (userProfile == null) {
            TIMFriendshipManager.getInstance().getUsersProfile(users, false, new TIMValueCallBack<List<TIMUserProfile>>() {
                @Override
                public void onError(int code, String desc) {
                    TUIKitLog.e(TAG, "getUsersProfile failed! code: " + code + " desc: " + desc);
                }

                @Override
                public void onSuccess(List<TIMUserProfile> profiles) {
                    // Exactly one user was requested, so any other count is treated as no profile,
                    // and the title and icons stay unset.
                    if (profiles == null || profiles.size() != 1) {
                        TUIKitLog.i(TAG, "No TIMUserProfile");
                        return;
                    }
                    TIMUserProfile userProfile = profiles.get(0);
                    // The icon list mixes types: it holds either a URL string or a drawable
                    // resource id, which is why it is a List<Object>.
                    List<Object> iconUrls = new ArrayList<>();
                    if (userProfile != null && !TextUtils.isEmpty(userProfile.getFaceUrl())) {
                        iconUrls.add(userProfile.getFaceUrl());
                    } else {
                        iconUrls.add(R.mipmap.ic_portrait_default);
                    }
                    String title = conversation.getPeer();
                    if (userProfile != null && !TextUtils.isEmpty(userProfile.getNickName())) {
                        title = userProfile.getNickName();
                    }
                    conversationInfo.setTitle(title);
                    conversationInfo.setIconUrlList(iconUrls);
                    // The row is already in the adapter's list, so the changed object needs a
                    // refresh to show up.
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            List<Object> iconUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(userProfile.getNickName())) {
                title = userProfile.getNickName();
            }
            if (TextUtils.isEmpty(userProfile.getFaceUrl())) {
                iconUrls.add(R.mipmap.ic_portrait_default);
            } else {
                iconUrls.add(userProfile.getFaceUrl());
            }
            conversationInfo.setTitle(title);
            conversationInfo.setIconUrlList(iconUrls);
        }

        /*
         * 获取好友关系链
         */
        TIMFriend friend = TIMFriendshipManager.getInstance().queryFriend(conversation.getPeer());
        if (friend == null) {
            TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
                @Override
                public void onError(int code, String desc) {
                    TUIKitLog.e(TAG, "getFriendList failed! code: " + code + " desc: " + desc);
                }

                @Override
                public void onSuccess(List<TIMFriend> friends) {
                    if (friends == null || friends.size() == 0) {
                        TUIKitLog.i(TAG, "No Friends");
                        return;
                    }
                    // Scans the friend list for this peer. The first match with a non-empty remark
                    // becomes the title and ends the scan.
                    for (TIMFriend friend : friends) {
                        if (TextUtils.equals(conversation.getPeer(), friend.getIdentifier())) {
                            if (!TextUtils.isEmpty(friend.getRemark())) {
                                conversationInfo.setTitle(friend.getRemark());
                                return;
                            }
                        }
                    }
                    TUIKitLog.i(TAG, conversation.getPeer() + " is not my friend");
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            if (!TextUtils.isEmpty(friend.getRemark())) {
                conversationInfo.setTitle(friend.getRemark());
            }
        }
    }

    private void fillConversationWithGroupInfo(final TIMConversation conversation, final ConversationInfo conversationInfo) {
        // On a cache miss, a provisional title is set at once (the group name, or else the peer
        // id) while the full group info is fetched asynchronously.
        TIMGroupDetailInfo groupDetailInfo = TIMGroupManager.getInstance().queryGroupInfo(conversation.getPeer());
        if (groupDetailInfo == null) {
            if (TextUtils.isEmpty(conversation.getGroupName())) {
                conversationInfo.setTitle(conversation.getPeer());
            } else {
                conversationInfo.setTitle(conversation.getGroupName());
            }
            List<String> groupList = new ArrayList<>();
            groupList.add(conversation.getPeer());
            TIMGroupManager.getInstance().getGroupInfo(groupList, new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
                @Override
                public void onError(int code, String desc) {
                    TUIKitLog.e(TAG, "getGroupInfo failed! code: " + code + " desc: " + desc);
                }

                @Override
                public void onSuccess(List<TIMGroupDetailInfoResult> results) {
                    // Only one group id was requested, so any other result count is logged and
                    // ignored.
                    if (results == null || results.size() != 1) {
                        TUIKitLog.i(TAG, "No GroupInfo");
                        return;
                    }
                    TIMGroupDetailInfoResult result = results.get(0);
                    // The result is passed where a TIMGroupDetailInfo is expected, which it must
                    // therefore extend.
                    fillConversationInfoByTIMGroupDetail(conversation, result, conversationInfo);
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            fillConversationInfoByTIMGroupDetail(conversation, groupDetailInfo, conversationInfo);
        }
    }

    private void fillConversationInfoByTIMGroupDetail(@NonNull final TIMConversation conversation, @NonNull final TIMGroupDetailInfo groupDetailInfo, ConversationInfo conversationInfo) {
        String groupName = groupDetailInfo.getGroupName();
        // An empty group name falls back to the group id as the title.
        if (TextUtils.isEmpty(groupName)) {
            conversationInfo.setTitle(groupDetailInfo.getGroupId());
        } else {
            conversationInfo.setTitle(groupName);
        }
        List<Object> iconUrlList = new ArrayList<>();
        // With no group avatar, the icon list is built from member avatars instead,
        // asynchronously, by fillFaceUrlList.
        if (TextUtils.isEmpty(groupDetailInfo.getFaceUrl())) {
            fillFaceUrlList(conversation.getPeer(), conversationInfo);
        } else {
            iconUrlList.add(groupDetailInfo.getFaceUrl());
            conversationInfo.setIconUrlList(iconUrlList);
        }
        conversationInfo.setGroupMemberNumber(groupDetailInfo.getMemberNum());
    }

    private void fillFaceUrlList(String groupId, ConversationInfo conversationInfo) {
        // Asks for the group's members with the All role filter, passing the other arguments as
        // shown; the work continues in the callback.
        TIMGroupManager.getInstance().getGroupMembersByFilter(groupId, 32, TIMGroupMemberRoleFilter.All, null,
                0, new TIMValueCallBack<TIMGroupMemberSucc>() {
                    @Override
                    public void onError(int code, String desc) {
                        TUIKitLog.e(TAG, "getGroupMembersByFilter failed! code: " + code + " desc: " + desc);
                    }
                    @Override
                    public void onSuccess(TIMGroupMemberSucc timGroupMemberSucc) {
                        final List<TIMGroupMemberInfo> infos = timGroupMemberSucc.getMemberInfoList();
                        // Caps the composite avatar at 9 members: max = min(9, member count). For
                        // example, 4 members give 4 and 20 members give 9.
                        int max = 9;
                        if (infos.size() <= max) {
                            max = infos.size();
                        }
                        final List<Object> urlList = new ArrayList<>();
                        List<String> unknownProfile = new ArrayList<>();
                        // Members whose profile is in the local cache add a URL or the default
                        // portrait at once; the others are collected for a single batch fetch.
                        for (int i = 0; i < max; i++) {
                            TIMUserProfile userProfile = TIMFriendshipManager.getInstance().queryUserProfile(infos.get(i).getUser());
                            if (userProfile == null) {
                                unknownProfile.add(infos.get(i).getUser());
                            } else {
                                if (TextUtils.isEmpty(userProfile.getFaceUrl())) {
                                    urlList.add(R.mipmap.ic_portrait_default);
                                } else {
                                    urlList.add(userProfile.getFaceUrl());
                                }
                            }
                        }
                        // If every capped member was cached, the list is complete. For example,
                        // with max 5 and 3 cached, the size is 3, so the 2 unknown ids are
                        // fetched.
                        if (urlList.size() == max) {
                            conversationInfo.setIconUrlList(urlList);
                            return;
                        }
                        // Fetched avatars are appended after the cached ones, so the icons follow
                        // lookup order rather than member order.
                        TIMFriendshipManager.getInstance().getUsersProfile(unknownProfile, false, new TIMValueCallBack<List<TIMUserProfile>>() {
                            @Override
                            public void onError(int code, String desc) {
                                TUIKitLog.e(TAG, "getUsersProfile failed! code: " + code + " desc: " + desc);
                            }

                            @Override
                            public void onSuccess(List<TIMUserProfile> profiles) {
                                // A null or empty response leaves the conversation's icon list
                                // unset.
                                if (profiles == null || profiles.size() == 0) {
                                    return;
                                }
                                for (TIMUserProfile profile : profiles) {
                                    if (TextUtils.isEmpty(profile.getFaceUrl())) {
                                        urlList.add(R.mipmap.ic_portrait_default);
                                    } else {
                                        urlList.add(profile.getFaceUrl());
                                    }
                                }
                                conversationInfo.setIconUrlList(urlList);
                            }
                        });
                    }
                });
    }
}
