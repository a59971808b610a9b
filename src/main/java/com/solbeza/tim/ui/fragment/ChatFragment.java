/*
 * Shows one IM conversation as a message list, loads its history page by page, and lets the user
 * send, copy, share, delete and open messages. The arguments set in newInstance give the
 * conversation type and id. initView attaches ChatHelper to that conversation and creates the
 * adapter, and later steps read the conversation through mChatHelper.getConversation(). The list
 * is reversed, so adapter row 0 is the newest message. Sent and received messages are inserted at
 * 0 and older history pages are appended at the end, with lastMsg and msgIsrRefresh tracking the
 * paging. Taps on card messages are routed by their custom type, and some go through CommonNetWork
 * queries whose callbacks read the clicked ids kept in fields.
 */
package com.solbeza.tim.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.jallanix.common.arch.http.Api;
import com.jallanix.common.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.jess.arms.integration.EventBusManager;
import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseFragment;
import com.solbeza.tim.base.ToastException;
import com.solbeza.tim.bean.Chat;
import com.solbeza.tim.bean.CustomFileMessage;
import com.solbeza.tim.bean.CustomLinkMessage;
import com.solbeza.tim.bean.CustomMessage;
import com.solbeza.tim.bean.share.ShareHelper;
import com.solbeza.tim.databinding.FragmentChatBinding;
import com.solbeza.tim.tuikit.component.AudioPlayer;
import com.solbeza.tim.tuikit.input.InputLayout;
import com.solbeza.tim.tuikit.message.MessageInfoUtil;
import com.solbeza.tim.tuikit.utils.ToastUtil;
import com.solbeza.tim.ui.activity.ChatActivity;
import com.solbeza.tim.ui.activity.ClassRoomOfficialActivity;
import com.solbeza.tim.ui.activity.CourseFilesActivity;
import com.solbeza.tim.ui.activity.GroupInfoActivity;
import com.solbeza.tim.ui.activity.OfficialAccountsActivity;
import com.solbeza.tim.ui.activity.UserInfoActivity;
import com.solbeza.tim.ui.activity.contact.ShareFriendActivity;
import com.solbeza.tim.ui.adapter.ChatAdapter;
import com.solbeza.tim.util.Util;
import com.solbeza.tim.util.UtilIm;
import com.solbeza.tim.widget.RecyclerViewSpacesItemDecoration;
import com.solbeza.tim.widget.UIKits;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.jallanix.common.TencentImInterface;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.ClassroomNumInfo;
import com.jallanix.common.bean.CourseIdentifyBean;
import com.jallanix.common.bean.MessageBean;
import com.jallanix.common.bean.QueryUnitBean;
import com.jallanix.common.presenter.CommonNetWork;
import com.jallanix.common.ui.browser.BrowserActivity;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.common.widget.PicPopWindows;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.socks.library.KLog;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.TIMVideoElem;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Implements ChatHelper.ChatHelperCallBack, so the helper created in onCreate can report received
 * messages and history clears back to this list.
 */
public class ChatFragment extends BaseFragment<FragmentChatBinding> implements ChatHelper.ChatHelperCallBack {

    /**
     * Raw type from the arguments. It is converted with UtilIm.getConversationType for the helper
     * and passed unchanged to ChatAdapter.
     */
    private int conversationType;

    /**
     * Peer id of the shown conversation. Shared messages are matched against it, and course_id is
     * derived from it.
     */
    private String conversationId;

    private ChatAdapter mChatAdapter;

    private ChatHelper mChatHelper;

    /**
     * Set only in startRecording. stopRecording and stopAbnormally call stop() on it, so they rely
     * on a recording having started first.
     */
    private AnimationDrawable mVolumeAnim;

    private static final String KEY_CONVERSATION_TYPE = "key_conversation_type";

    private static final String KEY_CONVERSATION_ID = "key_conversation_id";

    /**
     * Down position of the latest touch on the message list. An up event within 5 px of it on both
     * axes counts as a tap that hides the soft input.
     */
    private float scrollX, scrollY;

    /**
     * Paging cursor: the last message of the most recently loaded page, passed to getMessage so
     * the next page continues after it. Reset to null when history is cleared.
     */
    private TIMMessage lastMsg;
    // Number of messages loaded per page
    private static final int REQUEST_MSG_COUNT = 20;
    /**
     * True while more history may exist. A page shorter than REQUEST_MSG_COUNT clears it, and
     * updateData then returns at once. A load error or a history clear sets it back to true.
     */
    private boolean msgIsrRefresh = true;

    /**
     * Stays true until the delayed scroll after a loaded page has run, so loadData and onResume
     * ask for a scroll to the newest row only until then.
     */
    private boolean isFirstScrollToEnd = true;

    /**
     * Shared by the course identity and unit detail callbacks registered in initNetWork.
     */
    private CommonNetWork commonNetWork;
    /**
     * Set from the clicked official-account card just before queryIdentityInCourse; the failure
     * callback reads it to open course details.
     */
    private String clickCourseID;
    /**
     * Set from the clicked activity card; the unit detail callbacks open pages for it.
     */
    private String unit_id;
    /**
     * Full id of the clicked official-account card, read by the identity success callback.
     */
    private String clickCardID;
    /**
     * Last underscore-separated part of conversationId, passed to the course file picker.
     */
    private String course_id;
    /**
     * True once a user profile or group info has filled the title. It stops ensureProfileInfo from
     * fetching again.
     */
    private boolean isProfileInfoPrepared = false;

    private static final int REQUESTCODE = 101;

    /**
     * Packs the type and id into the arguments bundle that initView reads back. Without arguments,
     * the type stays 0 and the id stays null.
     */
    public static ChatFragment newInstance(int type, String id) {
        ChatFragment fragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CONVERSATION_TYPE, type);
        bundle.putString(KEY_CONVERSATION_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds a message sent elsewhere (e.g. via share) to this chat when it targets the current conversation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatListChanged(EventMessage event) {
        // Only one tag is handled. For each target conversation whose peer equals conversationId,
        // the shared message is inserted at row 0 as the user's own message and the list scrolls
        // to it.
        switch (event.getTag()) {
            case "commonmsg_chat_list_fresh_tag":
                if (event.getData() != null) {
                    MessageBean messageBean = (MessageBean) event.getData();
                    List<TIMConversation> timConversationList = messageBean.getTargetList();
                    for (TIMConversation conversation : timConversationList) {
                        if (TextUtils.equals(conversation.getPeer(), conversationId)) {
                            TIMMessage timMessage = messageBean.getTimMessage();
                            String user = TIMManager.getInstance().getLoginUser();
                            // The message has no sender set, so use the logged-in user
                            timMessage.setSender(user);
                            mChatAdapter.addData(0, new Chat(Chat.ITEM_CHAT_ONESELF, timMessage));
                            scrollToEnd();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Nothing is inserted before UtilIm.sendMessage answers. Each callback inserts the message at
     * row 0 itself. The first callback receives the send result and the second a friend-check
     * result. Does nothing when the adapter has not been created yet.
     */
    private void addMessage(TIMMessage msg) {
        if (mChatAdapter != null) {
            scrollToEnd();
            // A sent message is added as the newest row; a failed one is added too and shown as
            // failed.
            UtilIm.sendMessage(mChatHelper.getConversation(), msg, new TIMValueCallBack<TIMMessage>() {

                @Override
                public void onError(int code, String desc) {
                    KLog.e("onError failed, code: " + code + "|desc: " + desc);
                    // On send error the message is added as the newest row with the failed status
                    // it reports.
                    mChatAdapter.addData(0, new Chat(Chat.ITEM_CHAT_ONESELF, msg));
                    // Rebinds the row just inserted at position 0 so it shows the message's
                    // current state.
                    mChatAdapter.notifyItemChanged(0);
                    scrollToEnd();
                }

                @Override
                public void onSuccess(TIMMessage timMessage) {
                    mChatAdapter.addData(0, new Chat(Chat.ITEM_CHAT_ONESELF, timMessage));
                    mChatAdapter.notifyItemChanged(0);
                    scrollToEnd();
                }
            }, new TIMValueCallBack<TIMCheckFriendResult>() {
                @Override
                public void onError(int code, String desc) {
                    KLog.e("onError failed, code: " + code + "|desc: " + desc);
                    // Adds the message as the newest row marked failed when the friend check itself
                    // errors.
                    mChatAdapter.addData(0, new Chat(Chat.ITEM_CHAT_ONESELF, msg));
                    // getItem(0) is the row just added, so the failed status is set on this
                    // message's own Chat entry before the rebind.
                    mChatAdapter.getItem(0).setStatus(TIMMessageStatus.SendFail);
                    mChatAdapter.notifyItemChanged(0);
                    scrollToEnd();
                }

                @Override
                public void onSuccess(TIMCheckFriendResult res) {
                    KLog.e("\u4e0d\u662f\u597d\u53cb");
                    // A completed friend check also ends as a send failure; this callback is only
                    // reached when the message was not delivered, so it is added marked failed.
                    mChatAdapter.addData(0, new Chat(Chat.ITEM_CHAT_ONESELF, msg));
                    mChatAdapter.getItem(0).setStatus(TIMMessageStatus.SendFail);
                    mChatAdapter.notifyItemChanged(0);
                    scrollToEnd();
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper exists before initView attaches it. Bus registration here is paired with
        // unregistering in onDestroy.
        mChatHelper = new ChatHelper(this);
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The helper is released in onDetach, which runs after onDestroy has already unregistered
        // the event bus.
        mChatHelper.detach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            conversationType = getArguments().getInt(KEY_CONVERSATION_TYPE);
            conversationId = getArguments().getString(KEY_CONVERSATION_ID);
            if (conversationId != null) {
                // Takes the part after the last underscore as the course id, e.g. "group_abc_123"
                // gives "123", and an id without one whole; it is passed to the course file picker.
                course_id = conversationId.substring(conversationId.lastIndexOf("_") + 1);
            }
        }
        // After this call getConversation returns the SDK conversation used for paging, sending
        // and type checks.
        mChatHelper.attach(UtilIm.getConversationType(conversationType), conversationId);
        mChatAdapter = new ChatAdapter(conversationType);
        mChatAdapter.setEmptyView(Util.includeEmpty("\u6682\u65f6\u6ca1\u6709\u65b0\u6d88\u606f"));
        return R.layout.fragment_chat;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With reverseLayout true and stackFromEnd, position 0 is drawn at the bottom. Index 0 is
        // therefore the newest message, and scrollToPosition(0) shows it; older pages appended at
        // the end appear above.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        mBinding.rvMsgList.setLayoutManager(layoutManager);
        mBinding.rvMsgList.addItemDecoration(
                new RecyclerViewSpacesItemDecoration(20, 20, 20, 20, 20, 40, 40, 20));
        mBinding.rvMsgList.setAdapter(mChatAdapter);

        // Pull-to-refresh loads the next older page without scrolling. The spinner stops right
        // away because the load finishes asynchronously.
        mBinding.srlMsgList.setOnRefreshListener(() -> {
            updateData(false);
            mBinding.srlMsgList.setRefreshing(false);
        });

        initInput();
        // Runs before any page has arrived; the adapter already exists, so it just positions the
        // list at row 0.
        scrollToEnd();
        initNetWork();

        mBinding.topbar.addLeftBackImageButton()
                .setOnClickListener(v -> onBackClick());

        // Fills the title and the right-side button from the peer's profile or the group info.
        ensureProfileInfo();
    }

    /**
     * One CommonNetWork and one callback serve both query kinds. The results act on clickCardID,
     * clickCourseID and unit_id, which are set just before a query is started.
     */
    private void initNetWork() {
        commonNetWork = new CommonNetWork(getActivity());
        commonNetWork.setCallback(new TencentImInterface() {
            @Override
            public void queryIdentityInCourseSuccess(String id, CourseIdentifyBean bean) {
                // A user who has an identity in the course goes straight to the official-account
                // page of the clicked card.
                OfficialAccountsActivity.startActivity(false, true, 1, clickCardID);
            }

            @Override
            public void queryIdentityInCourseFailed(String id, BaseResponse<CourseIdentifyBean> response) {
                // If the error code means the course is not subscribed, the course details page
                // for the clicked course opens; any other error shows the server message.
                if (response.getErrcode() == Api.Code.CODE_ERROR_USE_NOT_SUBSCRIB_COURSE) {
                    CommonRouter.startCourseDetails(clickCourseID);
                } else {
                    Tip.showFailureTip(getContext(), response.getErrmsg());
                }
            }

            @Override
            public void onQueryUnitDetailsSuccess(QueryUnitBean bean) {
                // A null bean opens the unit details page; otherwise the dialog activity opens.
                // Both use the stored unit_id.
                if (bean == null) {
                    CommonRouter.startUnitDetails(unit_id);
                } else {
                    CommonRouter.startDialogActivity(getContext(), unit_id);
                }
            }

            @Override
            public void onQueryUnitDetailsFailed(BaseResponse response) {
                if (response != null) {
                    ToastUtils.showShort(response.getErrmsg());
                }
            }
        });
    }

    /**
     * The button is looked up by R.id.tv_more, so repeated calls add it at most once. Groups get a
     * text button and C2C chats an image button, and both open the profile page.
     */
    private void ensureTopBarMoreButton(boolean group) {
        View actionView = mBinding.topbar.findViewById(R.id.tv_more);
        if (actionView != null)
            return;

        if (group) {
            mBinding.topbar.addRightTextButton("...", R.id.tv_more)
                    .setOnClickListener(v -> onMoreBtnClick(v));
        } else {
            mBinding.topbar.addRightImageButton(R.drawable.course_icon_more, R.id.tv_more)
                    .setOnClickListener(v -> onMoreBtnClick(v));
        }
    }

    private void onMoreBtnClick(View v) {
        TIMConversation conversation = mChatHelper.getConversation();
        // Uses the live conversation, so the page matches the attached peer.
        runProfileIntent(conversation.getType(), conversation.getPeer());
    }

    /**
     * C2C opens the user page, with a flag set when the peer equals the logged-in user ignoring
     * case. Group opens the group page. Any other type throws ToastException.
     */
    private void runProfileIntent(TIMConversationType type, String peer) {
        if (type == TIMConversationType.C2C) {
            UserInfoActivity.startActivity(peer, peer.equalsIgnoreCase(TIMManager.getInstance().getLoginUser()));
        } else if (type == TIMConversationType.Group) {
            GroupInfoActivity.startActivity(peer);
        } else {
            throw new ToastException("\u65e0\u6cd5\u8bc6\u522b\u7684\u6570\u636e\u7c7b\u578b\u3002");
        }
    }

    /**
     * Cached local group info is used synchronously. Otherwise the server is asked for this one
     * group and the first result is used. On error only a log line is written, so the flag stays
     * false and a later ensureProfileInfo tries again.
     */
    private void fillConversationWithGroupInfo(TIMConversation conversation) {
        TIMGroupDetailInfo localInfo = TIMGroupManager.getInstance().queryGroupInfo(conversation.getPeer());
        if (localInfo != null) {
            onGroupProfilePrepared(localInfo);
            return;
        }

        TIMGroupManager.getInstance().getGroupInfo(Collections.singletonList(conversation.getPeer()),
                new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
                    @Override
                    public void onError(int i, String s) {
                        KLog.e("getGroupInfo failed: " + i + " desc");
                    }

                    @Override
                    public void onSuccess(List<TIMGroupDetailInfoResult> timGroupDetailInfoResults) {
                        if (timGroupDetailInfoResults != null && timGroupDetailInfoResults.size() > 0)
                            onGroupProfilePrepared(timGroupDetailInfoResults.get(0));
                    }
                });
    }

    /**
     * Marks the profile as ready, titles the bar with the group name and adds the text-style more
     * button.
     */
    private void onGroupProfilePrepared(@NonNull TIMGroupDetailInfo res) {
        isProfileInfoPrepared = true;
        mBinding.topbar.setTitle(res.getGroupName());
        ensureTopBarMoreButton(true);
    }

    /**
     * Same flow as the group case: the cached profile first, otherwise a server request for this
     * single user, keeping the first result; errors are only logged.
     */
    private void fillConversationWithUserProfile(TIMConversation conversation) {
        TIMUserProfile localProfile = TIMFriendshipManager.getInstance().queryUserProfile(conversation.getPeer());
        if (localProfile != null) {
            onUserProfilePrepared(localProfile);
            return;
        }

        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(conversation.getPeer()), true,
                new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int i, String s) {
                        KLog.e("getUsersProfile failed: " + i + " desc");
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                        if (timUserProfiles != null && !timUserProfiles.isEmpty())
                            onUserProfilePrepared(timUserProfiles.get(0));
                    }
                });
    }

    /**
     * Titles the bar with the nickname and adds the image-style more button.
     */
    private void onUserProfilePrepared(@NonNull TIMUserProfile res) {
        isProfileInfoPrepared = true;
        mBinding.topbar.setTitle(res.getNickName());
        ensureTopBarMoreButton(false);
    }

    private void onBackClick() {
        requireActivity().finish();
    }

    /**
     * Row 0 is the newest message in the reversed layout. The null check skips calls made before
     * initView creates the adapter.
     */
    private void scrollToEnd() {
        if (mChatAdapter != null) {
            mBinding.rvMsgList.scrollToPosition(0);
        }
    }

    @Override
    public void loadData() {
        // Loads the page after lastMsg, scrolling only if the first scroll has not happened yet.
        updateData(isFirstScrollToEnd);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume also requests the page after lastMsg while msgIsrRefresh is true.
        updateData(isFirstScrollToEnd);
    }

    /**
     * Returns at once once history is used up. Otherwise it asks for REQUEST_MSG_COUNT messages
     * after lastMsg. A full page of 20 keeps loading enabled; a page of 7 disables it. Either way
     * the page goes to setChat with the caller's scroll choice.
     */
    private void updateData(boolean scrollToEnd) {
        if (!msgIsrRefresh) {
            return;
        }
        mChatHelper.getConversation().getMessage(REQUEST_MSG_COUNT, lastMsg, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                KLog.e(TAG, "get message failed. code: " + code + " errmsg: " + desc);
                msgIsrRefresh = true;
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                Log.e("TAG", "\u66f4\u65b0\u6570\u636e  onSuccess: timMessages:::" + timMessages.toString());
                if (timMessages.size() < REQUEST_MSG_COUNT) {
                    msgIsrRefresh = false;
                } else {
                    msgIsrRefresh = true;
                }
                setChat(timMessages, scrollToEnd);
            }
        });
    }

    /**
     * Down position for consumerTouchEvent, kept apart from the list listener's scrollX and
     * scrollY.
     */
    private float lastX = 0;
    private float lastY = 0;

    /**
     * Hides the keyboard on a short tap inside the message list.
     *
     * @param ev
     * @return true if the event was consumed
     */
    public boolean consumerTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
            lastY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float x = ev.getX();
            float y = ev.getY();
            if (ev.getEventTime() - ev.getDownTime() < 250 && Math.abs(x - lastX) < 40 && Math.abs(y - lastY) < 40) {
                int[] location = new int[2];
                mBinding.srlMsgList.getLocationInWindow(location);
                // Only the vertical position is compared, against the list's top and height in
                // window coordinates.
                if (y > location[1] && y < location[1] + mBinding.srlMsgList.getHeight()) {
                    if (QMUIKeyboardHelper.isKeyboardVisible(requireActivity())) {
                        QMUIKeyboardHelper.hideKeyboard(mBinding.getRoot());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Appends a page of history messages.
     *
     * @param msg
     */
    private void setChat(List<TIMMessage> msg, boolean scrollToEnd) {
        if (msg == null || msg.size() <= 0) {
            return;
        }
        List<Chat> chats = new ArrayList<>();
        lastMsg = msg.get(msg.size() - 1);
        Log.e("TAG", "setChat: \u6700\u65b0\u7684\u6d88\u606f  " + lastMsg);
        for (TIMMessage item : msg) {
            // Only the first element is inspected to choose the row kind.
            TIMElem msgElem = item.getElement(0);

            // Group tips, system, SNS and profile tips elements, and anything sent by
            // "ndm_helper_1", become notification rows. Other messages are split into own and
            // others' by isSelf.
            if (msgElem.getType() == TIMElemType.GroupTips || msgElem.getType() == TIMElemType.GroupSystem
                    || msgElem.getType() == TIMElemType.SNSTips || msgElem.getType() == TIMElemType.ProfileTips
                    || "ndm_helper_1".equals(item.getSender())) {
                chats.add(new Chat(Chat.ITEM_CHAT_NOTIFICATION, item));
                continue;
            }

            if (item.isSelf()) {
                chats.add(new Chat(Chat.ITEM_CHAT_ONESELF, item));
            } else {
                chats.add(new Chat(Chat.ITEM_CHAT_OTHER_PEOPLE, item));
            }
        }

        mChatAdapter.addData(chats);
        if (scrollToEnd) {
            // The scroll is posted to the list with a 300 ms delay. The flag is cleared inside the
            // runnable, so loads made before it runs still ask to scroll.
            mBinding.rvMsgList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToEnd();
                    isFirstScrollToEnd = false;
                }
            }, 300);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initInput() {
        if (mChatHelper.getConversation().getType() == TIMConversationType.C2C) {
            mBinding.inputLayout.disableSendFileAction(true);
        }

        // Hides the soft input when the up event lies within 5 px of the down on both axes. It
        // returns false so the list still scrolls and its items still get clicks.
        mBinding.rvMsgList.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = event.getX();
                scrollY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v.getId() != 0) {
                    if (Math.abs(scrollX - event.getX()) <= 5 && Math.abs(scrollY - event.getY()) <= 5) {
                        mBinding.inputLayout.hideSoftInput();
                    }
                }
            }
            return false;
        });
        mBinding.inputLayout.setChatInputHandler(new InputLayout.ChatInputHandler() {
            @Override
            public void onInputAreaClick() {
                mBinding.inputLayout.post(() -> scrollToEnd());
            }

            /**
             * Voice recording status: 1 start, 2 stop, 3 cancel, 4 too short, 5 failed.
             */
            @Override
            public void onRecordStatusChanged(int status) {
                // Statuses outside these five cases are ignored.
                switch (status) {
                    case 1:
                        startRecording();
                        break;
                    case 3:
                        cancelRecording();
                        break;
                    case 4:
                    case 5:
                        stopAbnormally(status);
                        break;
                    case 2:
                        stopRecording();
                        break;
                }
            }

            @Override
            public void onstartSendFile() {
                Intent intent = new Intent(getActivity(), CourseFilesActivity.class);
                intent.putExtra("course_id", course_id);
                startActivity(intent);
            }

            // Stops any audio that is playing, shows the recording overlay and starts the volume
            // animation. Later stop calls act on the mVolumeAnim stored here.
            private void startRecording() {
                Utils.runOnUiThread(() -> {
                    AudioPlayer.getInstance().stopPlay();
                    mBinding.voiceRecordingView.setVisibility(View.VISIBLE);
                    mBinding.recordingIcon.setImageResource(R.drawable.recording_volume);
                    mVolumeAnim = (AnimationDrawable) mBinding.recordingIcon.getDrawable();
                    mVolumeAnim.start();
                    mBinding.recordingTips.setTextColor(Color.WHITE);
                    mBinding.recordingTips.setText("\u624b\u6307\u4e0a\u6ed1\uff0c\u53d6\u6d88\u53d1\u9001");
                });
            }

            private void stopRecording() {
                // The overlay is hidden 500 ms after the animation stops.
                Utils.runOnUiThreadDelayed(() -> {
                    mVolumeAnim.stop();
                    mBinding.voiceRecordingView.setVisibility(View.GONE);
                }, 500);
            }

            // Right away, stops the animation and shows the error icon and one of two tips: status
            // 4 gets one text, anything else the other. The overlay is hidden 1000 ms later.
            private void stopAbnormally(int status) {
                Utils.runOnUiThread(() -> {
                    mVolumeAnim.stop();
                    mBinding.recordingIcon.setImageResource(R.drawable.ic_volume_dialog_length_short);
                    mBinding.recordingTips.setTextColor(Color.WHITE);
                    if (status == 4) {
                        mBinding.recordingTips.setText("\u8bf4\u8bdd\u65f6\u95f4\u592a\u77ed");
                    } else {
                        mBinding.recordingTips.setText("\u5f55\u97f3\u5931\u8d25");
                    }
                });
                Utils.runOnUiThreadDelayed(() -> mBinding.voiceRecordingView.setVisibility(View.GONE), 1000);
            }

            // Only swaps the icon and shows a red tip. The overlay stays visible and the animation
            // keeps running.
            private void cancelRecording() {
                Utils.runOnUiThread(() -> {
                    mBinding.recordingIcon.setImageResource(R.drawable.ic_volume_dialog_cancel);
                    mBinding.recordingTips.setTextColor(Color.RED);
                    mBinding.recordingTips.setText("\u677e\u5f00\u624b\u6307\uff0c\u53d6\u6d88\u53d1\u9001");
                });
            }
        });

        // Messages built by the input layout go through addMessage, which inserts them once
        // sending has answered.
        mBinding.inputLayout.setMessageHandler(this::addMessage);
        mChatAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Any exception from item handling, including the checked ones onMessageItemClick
                // declares, is passed to UIKits.handleException.
                try {
                    onMessageItemClick(view, position);
                } catch (Exception e) {
                    e.printStackTrace();
                    UIKits.handleException(requireContext(), e);
                }
            }
        });

        mChatAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                try {
                    // The long-press handler decides whether the press is consumed; an exception
                    // returns false.
                    return onMessageItemLongClick(view, position);
                } catch (Exception e) {
                    e.printStackTrace();
                    UIKits.handleException(requireContext(), e);
                    return false;
                }
            }
        });
    }

    /**
     * Shows the copy/share/delete menu for a long-pressed message.
     */
    private boolean onMessageItemLongClick(View view, int position) {
        Chat chat = mChatAdapter.getItem(position);
        TIMMessage timMessage = chat.getTimMessage();
        TIMElem ele = timMessage.getElement(0);
        TIMElemType type = ele.getType();
        if (type == TIMElemType.Text ||
                type == TIMElemType.Face ||
                type == TIMElemType.Image ||
                type == TIMElemType.File ||
                type == TIMElemType.Custom ||
                type == TIMElemType.Video) {
            // Supported types go on to the menu
        } else {
            Timber.tag("\u6d88\u606f\u957f\u6309").d("\u4e0d\u652f\u6301\u7684\u957f\u6309\u7c7b\u578b=%s", type);
            return true;
        }

        List<String> menus = new ArrayList<>();
        // Stays empty for non-text elements, which get no copy entry.
        String content = "";
        if (ele instanceof TIMTextElem) {
            menus.add(MENU_COPY);
            content = ((TIMTextElem) ele).getText();
        }

        menus.add(MENU_SHARE);
        menus.add(MENU_DELETE);

        String[] menuArr = new String[menus.size()];
        menus.toArray(menuArr);

        showSharePopup(view, timMessage, position, content, menuArr);

        return true;
    }

    /**
     * The selected item's text is compared with these labels, so the menu entries must be built
     * from these same constants.
     */
    private static final String MENU_COPY = "\u590d\u5236";
    private static final String MENU_DELETE = "\u5220\u9664";
    private static final String MENU_SHARE = "\u5206\u4eab";

    /**
     * Routes the chosen label, compared ignoring case, to share, copy or delete. The copied text
     * is the content captured when the menu was built.
     */
    private void showSharePopup(View view, TIMMessage timMessage, int position, String content, String... items) {
        showPopupMenu(view, new MenuFunc() {
            @Override
            public void onMenuItemClick(String menuText) {
                if (MENU_SHARE.equalsIgnoreCase(menuText)) {
                    doShareMessage(timMessage);
                } else if (MENU_COPY.equalsIgnoreCase(menuText)) {
                    ClipboardManager clipboard = (ClipboardManager)
                            getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("code", content));
                    ToastUtil.toastShortMessage("\u5df2\u590d\u5236");
                } else if (MENU_DELETE.equalsIgnoreCase(menuText)) {
                    doDeleteMessage(position, timMessage);
                }
            }
        }, items);
    }

    /**
     * Asks for confirmation. remove() returning false shows a toast, but the row is still removed
     * from the list. The row is found by message identity rather than by position, so inserts at
     * row 0 after the menu opened do not cause the wrong row to be removed.
     */
    private void doDeleteMessage(int position, TIMMessage msg) {
        UIKits.showAlert(requireContext(), "\u786e\u8ba4\u5220\u9664\uff1f",
                new Pair<String, OnConfirmListener>("\u5220\u9664", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (!msg.remove()) {
                            UIKits.showToast(requireContext(), "\u5220\u9664\u5931\u8d25\u3002");
                        }

                        for (int i = 0; i < mChatAdapter.getData().size(); i++) {
                            if (mChatAdapter.getItem(i).getTimMessage() == msg) {
                                mChatAdapter.remove(i);
                                break;
                            }
                        }
                    }
                }), new Pair<String, OnCancelListener>("\u53d6\u6d88", null));
    }

    /**
     * Hands ShareFriendActivity the share content built from the message.
     */
    private void doShareMessage(TIMMessage timMessage) {
        ShareFriendActivity.startActivity(requireContext(),
                ShareHelper.createContent(timMessage));
    }

    /**
     * Receives the text of the selected menu entry.
     */
    private interface MenuFunc {
        void onMenuItemClick(String text);
    }

    /**
     * Anchors the list to the item's bl_view child when there is one, and otherwise to the whole
     * item view.
     */
    private void showPopupMenu(View anchorView, MenuFunc onMenuItemClickListener, String... menuItems) {
        // Anchor to the message bubble when the item has one
        View mView = anchorView.findViewById(R.id.bl_view);
        if (mView != null) anchorView = mView;
        new XPopup.Builder(requireContext())
                .atView(anchorView)
                .asAttachList(menuItems, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        onMenuItemClickListener.onMenuItemClick(text);
                    }
                })
                .show();
    }

    /**
     * Handles a tap on a message.
     */
    private void onMessageItemClick(View view, int position) throws Exception {
        Chat chat = mChatAdapter.getItem(position);
        TIMMessage timMessage = chat.getTimMessage();
        TIMElem ele = timMessage.getElement(0);

        if (ele instanceof TIMVideoElem) {
            TIMVideoElem videoItem = (TIMVideoElem) ele;
            String videoPath = videoItem.getVideoPath();
            ArrayList<String> videoPathList = new ArrayList<>();
            if (!TextUtils.isEmpty(videoPath)) {
                videoPathList.add(videoPath);
                PicPopWindows.getInstance().showViewPagerPopup(mContext,mBinding.rootView, videoPathList, 0,2);
            } else {
                // The popup opens only once the SDK returns the URL; an error shows a toast with
                // its description.
                videoItem.getVideoInfo().getUrl(new TIMValueCallBack<String>() {
                    @Override
                    public void onError(int code, String desc) {
                        UIKits.showToast(requireContext(), "\u67e5\u770b\u89c6\u9891\u5f02\u5e38\uff1a" + desc);
                    }

                    @Override
                    public void onSuccess(String path) {
                        videoPathList.add(path);
                        PicPopWindows.getInstance().showViewPagerPopup(mContext,mBinding.rootView, videoPathList, 0,2);
                    }
                });
            }
        } else if (ele instanceof TIMCustomElem) {
            // The bytes are decoded with the platform default charset and parsed as JSON. A null
            // parse result ends the click with nothing opened. Custom types other than 0, 3, 4, 5,
            // 6 and 7 are ignored.
            String customText = new String(((TIMCustomElem) ele).getData());
            CustomMessage customMessage = JSON.parseObject(customText, CustomMessage.class);
            if (customMessage == null) {
                return;
            }
            if (customMessage.getCustomType() == 6) {
                // File
                CustomFileMessage fileMessage = JSON.parseObject(customText, CustomFileMessage.class);
                String fileUrl = fileMessage.getFilepath();
                BrowserActivity.viewFile(fileUrl, null, "");
            } else if (customMessage.getCustomType() == 5) {
                // Shared link
                CustomLinkMessage linkMessage = JSON.parseObject(customText, CustomLinkMessage.class);
                if (linkMessage != null) {
                    String cardId = linkMessage.getCardId();
                    // Opens only when the card id, text and image URL are all non-empty. A
                    // "shareLink_" prefix is removed, so "shareLink_ab12" gives "ab12".
                    if (!TextUtils.isEmpty(cardId) && !TextUtils.isEmpty(linkMessage.getCardText())
                            && !TextUtils.isEmpty(linkMessage.getCardImageUrl())) {
                        String linkId = cardId.contains("shareLink_") ? cardId.replace("shareLink_", "").trim() : cardId;
                        CommonRouter.viewShareWebPage(linkId, linkMessage.getCardText(), "",
                                linkMessage.getCardImageUrl(), "", "");
                    }
                }
            } else if (customMessage.getCustomType() == 0) {
                // User card
                UtilIm.checkFriends(Collections.singletonList(customMessage.getCardId())
                        , new TIMValueCallBack<List<TIMCheckFriendResult>>() {
                            @Override
                            public void onSuccess(List<TIMCheckFriendResult> timCheckFriendResults) {
                                // A result type of 3 for the single checked id opens a C2C chat
                                // with it. Any other result opens the user page, flagged when the
                                // card id is the logged-in user. Errors are ignored.
                                if (timCheckFriendResults.get(0).getResultType() == 3) {
                                    ChatActivity.startActivity(TIMConversationType.C2C.value(), customMessage.getCardId());
                                } else {
                                    UserInfoActivity.startActivity(customMessage.getCardId(), customMessage.getCardId().equals(TIMManager.getInstance().getLoginUser()));
                                }
                            }

                            @Override
                            public void onError(int code, String desc) {
                            }
                        });
            } else if (customMessage.getCustomType() == 3) {
                // Official account card; the course id is the last part of the card id
                String CardID = customMessage.getCardId();
                // The course id is the last underscore-separated part; "acct_course_42" gives
                // "42". Both ids are stored before the query so its callback can read them.
                String[] str = CardID.split("_");
                String courseID = str[str.length - 1];
                clickCourseID = courseID;
                clickCardID = CardID;
                commonNetWork.queryIdentityInCourse(courseID);
            } else if (customMessage.getCustomType() == 7) {
                // Classroom number card
                String userLoginID = TIMManager.getInstance().getLoginUser();
                // Continues only when a user is logged in.
                if (!TextUtils.isEmpty(userLoginID)) {
                    checkUserFollowClassRoomNum(userLoginID, customMessage.getCardId());
                }
            } else if (customMessage.getCustomType() == 4) {
                // Activity card
                if (customMessage.getCardId().contains("activity_")) {
                    unit_id = customMessage.getCardId().replace("activity_", "").trim();
                } else {
                    unit_id = customMessage.getCardId();
                }
                CommonRouter.startDialogActivity(mContext, unit_id);
            }
        } else if (ele instanceof TIMImageElem) {
            TIMImageElem imgItem = (TIMImageElem) ele;
            List<TIMImage> images = imgItem.getImageList();
            // Prefer the large image URL
            String imageUrl = "";

            // The first image sets the URL when it has one, and any Large image replaces it. For
            // [thumb "t", Large "l", original "o"] the result is "l"; with no Large entry it stays
            // "t".
            if (images != null && images.size() > 0) {
                for (TIMImage image : images) {
                    if (image.getType() == TIMImageType.Large)
                        imageUrl = image.getUrl();
                    if (TextUtils.isEmpty(imageUrl)) imageUrl = image.getUrl();
                }
            }

            String fileUrl = imgItem.getPath();
            // The local path is passed only when it is set and the file exists; otherwise null is
            // passed, so the viewer relies on the URL.
            fileUrl = TextUtils.isEmpty(fileUrl) || !new File(fileUrl).exists() ? null : fileUrl;
            BrowserActivity.viewFile(imageUrl, fileUrl, "","jpg");
        }
    }

    /**
     * Runs only for login ids containing "ndm_". That part is removed to get the uid, so
     * "ndm_1001" gives "1001", and "classroom_no_" is removed from the card id to get the
     * classroom number. A separate CommonNetWork fetches the details, and only the success
     * callback is handled.
     */
    private void checkUserFollowClassRoomNum(String userLoginID, String cardID) {
        if (userLoginID.contains("ndm_")) {
            userLoginID = userLoginID.replace("ndm_", "").trim();
            String userID = userLoginID;
            String classNumId = cardID.replace("classroom_no_", "").trim();
            CommonNetWork commonNetWork = new CommonNetWork(mContext);
            commonNetWork.getClassRoomNumDetails(classNumId);
            commonNetWork.setCallback(new TencentImInterface() {
                @Override
                public void getClassRoomDetailsSuccess(ClassroomNumInfo bean) {
                    boolean isOwner = false;
                    if (bean.getOwner() != null)
                        for (ClassroomNumInfo.OwnerBean owner : bean.getOwner()) {
                            // Marks the user as owner when any owner's uid, as a string, equals
                            // the stripped login id.
                            if (TextUtils.equals(userID, owner.getUid() + "")) {
                                isOwner = true;
                            }
                        }

                    // A user who neither follows nor owns the classroom number sees its details
                    // page; everyone else gets the official classroom page for the full card id.
                    if (bean.getIs_follow() != 1 && !isOwner) {
                        Bundle bundle = new Bundle();
                        bundle.putString("classroom_no_id", classNumId);
                        CommonRouter.startClassRoomDetailsActivity(mContext, bundle);
                    } else {
                        ClassRoomOfficialActivity.startActivity(false, true, 1, cardID);
                    }
                }
            });
        }
    }


    private void ensureProfileInfo() {
        // After a profile or group info has been shown, later calls return at once until a typing
        // hint replaces the title.
        if (isProfileInfoPrepared)
            return;

        // Returns without filling anything while the helper has no conversation.
        TIMConversation conversation = mChatHelper.getConversation();
        if (conversation == null)
            return;

        // C2C fills from the user profile and Group from the group info; any other type leaves the
        // title as it is.
        if (conversation.getType() == TIMConversationType.C2C) {
            fillConversationWithUserProfile(conversation);
        } else if (conversation.getType() == TIMConversationType.Group) {
            fillConversationWithGroupInfo(conversation);
        }
    }

    @Override
    public void onHistoryMessageClear() {
        // The history is gone: the rows and the paging cursor start again from the newest.
        mChatAdapter.setNewData(null);
        lastMsg = null;
        msgIsrRefresh = true;
        updateData(true);
    }

    /**
     * Adds newly received messages.
     *
     * @param timMessages
     */
    @Override
    public void onReceivedNewMessages(List<TIMMessage> timMessages) {
        if (timMessages != null && !timMessages.isEmpty()) {
            List<Chat> messageList = new ArrayList<>();
            for (TIMMessage msg : timMessages) {
                if (msg.getElementCount() <= 0) {
                    continue;
                }

                TIMElemType elemType = msg.getElement(0).getType();
                final TIMConversation conversation = mChatHelper.getConversation();

                if (conversation.getType() == TIMConversationType.Group) {
                    if (elemType == TIMElemType.GroupTips ||
                            elemType == TIMElemType.GroupSystem || elemType == TIMElemType.SNSTips ||
                            elemType == TIMElemType.ProfileTips || "ndm_helper_1".equals(msg.getSender())) {
                        // System and tip messages
                        messageList.add(new Chat(Chat.ITEM_CHAT_NOTIFICATION, msg));
                        continue;
                    }

                    messageList.add(new Chat(Chat.ITEM_CHAT_OTHER_PEOPLE, msg));

                    // In a group chat a C2C-typed typing message also sets the title but leaves
                    // the flag set. ensureProfileInfo then returns early and the typing text stays
                    // until the flag is cleared elsewhere.
                    if (msg.getConversation().getType() == TIMConversationType.C2C) {
                        if (MessageInfoUtil.isTyping(msg)) {
                            mBinding.topbar.setTitle("\u6b63\u5728\u8f93\u5165\u4e2d...");
                        } else {
                            ensureProfileInfo();
                        }
                    }
                } else if (mChatHelper.getConversation().getType() == TIMConversationType.C2C) {
                    if (!MessageInfoUtil.isTyping(msg)) {
                        messageList.add(new Chat(Chat.ITEM_CHAT_OTHER_PEOPLE, msg));
                    }

                    if (msg.getConversation().getType() == TIMConversationType.C2C) {

                        if (MessageInfoUtil.isTyping(msg)) {
                            mBinding.topbar.setTitle("\u6b63\u5728\u8f93\u5165\u4e2d...");
                            isProfileInfoPrepared = false;
                        } else {
                            ensureProfileInfo();
                        }
                    }
                }

            }

            if (!messageList.isEmpty()) {
                // The block keeps its order, so the first collected message sits at row 0, the
                // newest slot.
                mChatAdapter.addData(0, messageList);
                scrollToEnd();
            }
        }
    }

}
