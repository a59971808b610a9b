/*
 * Shows the user's conversation list and routes a tapped conversation to the matching screen. The
 * list sits in a RecyclerView with a header and an empty view, and it reloads on pull-to-refresh,
 * on resume and on friend delete/allow events. Group chats open only after the login user is
 * confirmed as a member. Incoming custom messages from the "ndm_helper_1" peer carry course ids,
 * and the matching course conversations are deleted. Pending friend-request counts from TIMHelper
 * are passed on to a PointerIsShowListener. Listeners come in pairs: pendency on attach/detach,
 * EventBus on create/destroy, and IM messages from initData to onDestroyView.
 */
package com.solbeza.tim.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.jess.arms.integration.EventBusManager;
import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseFragment;
import com.solbeza.tim.bean.ContactEvent;
import com.solbeza.tim.bean.CustomCourseMessage;
import com.solbeza.tim.databinding.FragmentMessageBinding;
import com.solbeza.tim.tuikit.utils.ToastUtil;
import com.solbeza.tim.ui.activity.ChatActivity;
import com.solbeza.tim.ui.activity.ClassRoomOfficialActivity;
import com.solbeza.tim.ui.activity.OfficialAccountsActivity;
import com.solbeza.tim.ui.adapter.MessageAdapter;
import com.solbeza.tim.util.TIMHelper;
import com.solbeza.tim.util.Util;
import com.jallanix.common.ui.tips.Tip;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MessageFragment extends BaseFragment<FragmentMessageBinding> implements TIMMessageListener {

    /**
     * header布局
     */
    private View headerView;
    /**
     * Null until initData builds it, so loadData and onFriendChanged depend on initData having
     * already run.
     */
    private MessageAdapter messageAdapter;
    /**
     * Optional receiver of the pending-count badge; each call site checks it for null.
     */
    private PointerIsShowListener listener;

    /**
     * 新消息
     *
     * @param msgs 消息
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        // Only C2C messages from "ndm_helper_1" are handled, and each of their custom elements is
        // parsed as CustomCourseMessage JSON from the element's raw bytes.
        Iterator<TIMMessage> iterator = msgs.iterator();
        while (iterator.hasNext()) {
            TIMMessage next = iterator.next();
            TIMConversation conversation = next.getConversation();
            if (conversation.getType() == TIMConversationType.C2C &&
                    TextUtils.equals(conversation.getPeer(), "ndm_helper_1")) {
                for (int i = 0; i < next.getElementCount(); i++) {
                    TIMElem element = next.getElement(i);
                    if (element instanceof TIMCustomElem) {
                        TIMCustomElem timCustomElem = (TIMCustomElem) element;
                        CustomCourseMessage customCourseMessage = JSON.parseObject(new String(timCustomElem.getData()), CustomCourseMessage.class);
                        if (!TextUtils.isEmpty(customCourseMessage.getCourse_id())) {
                            // The id gets a "course_" prefix unless it already contains one, so
                            // "123" becomes "course_123" and "course_123" stays as it is; this
                            // also drops the conversation's local messages.
                            TIMManager.getInstance().deleteConversationAndLocalMsgs(
                                    TIMConversationType.C2C, customCourseMessage.getCourse_id().contains("course_") ? customCourseMessage.getCourse_id() : "course_" + customCourseMessage.getCourse_id());
                        }
                        if (!TextUtils.isEmpty(customCourseMessage.getCourse_group_id())) {
                            // Every "course_" is removed before trimming and prefixing, so
                            // "course_45 " becomes "course_group_45"; the call used here is
                            // deleteConversation, not the variant that also drops local messages.
                            TIMManager.getInstance().deleteConversation(TIMConversationType.Group, "course_group_" + customCourseMessage.getCourse_group_id().replace("course_", "").trim());
                        }
                    }
                }
            }
        }

        // Returning false leaves the messages for any other registered message listeners.
        return false;
    }

    public void setListener(PointerIsShowListener listener) {
        this.listener = listener;
    }

    /**
     * 当通讯录发生了变化
     *
     * @param cahnged changedEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendChanged(ContactEvent cahnged) {
        // Other contact event types leave the list as it is.
        if (cahnged.type == ContactEvent.EVENT_DELETE_FRIEND || cahnged.type == ContactEvent.EVENT_ALLOW_FRIEND) {
            messageAdapter.updateData();
        }
    }

    /**
     * A count above zero asks the listener to show the badge, and zero or less asks it to hide it;
     * the count is passed either way.
     */
    private final TIMHelper.OnPendencyChangedListener pendency = new TIMHelper.OnPendencyChangedListener() {
        @Override
        public void onPendencyChagned(int count) {
            if (count > 0) {
                if (listener != null) {
                    listener.onPointerShowListener(count);
                }
            } else {
                if (listener != null) {
                    listener.onPointerGoneListener(count);
                }
            }
            Timber.d("count---=" + count);
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registering makes TIMHelper either query the count right away or replay its cached
        // count, so the badge is set as soon as the fragment attaches.
        TIMHelper.getInstance().addPendencyChangedListener(pendency);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering stops the singleton helper from calling back into a detached fragment.
        TIMHelper.getInstance().removePendencyChangedListener(pendency);
    }

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.fragment_message;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Paired with the removal in onDestroyView, so messages are handled only while the view
        // exists.
        TIMManager.getInstance().addMessageListener(this);
        // The header must exist before addHeaderView; repeated calls reuse the same inflated view.
        initHeaderView();
        mBinding.rvMsgList.setLayoutManager(new LinearLayoutManager(getContext()));
        messageAdapter = new MessageAdapter(getContext());
        //加入headerView
        messageAdapter.addHeaderView(headerView);
        messageAdapter.setHasStableIds(true);
        messageAdapter.setEmptyView(Util.includeEmpty("暂时没有新消息"));
        mBinding.rvMsgList.setAdapter(messageAdapter);
        // The spinner is stopped right after updateData returns, not after any later result.
        mBinding.srlMsgList.setOnRefreshListener(() -> {
            messageAdapter.updateData();
            mBinding.srlMsgList.setRefreshing(false);
        });
        // The adapter hands over the position without the header already, so it is the list
        // index. Out-of-range taps ask the user to refresh instead of opening a chat.
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            int index = position;
            //在当前List范围内
            if (index > -1 && index < messageAdapter.getData().size()) {
                //获取当前所对应的item的conversation
                TIMConversation conversation = messageAdapter.getItem(index);
                //获取会话对方的ID
                String peer = conversation.getPeer();

                if (conversation.getType().equals(TIMConversationType.C2C)) {
                    // The checks run in order on substrings, so "ndm_helper_1" must be tested
                    // before the broader "ndm_". A peer containing both "course_" and "ndm_" takes
                    // the first branch, and a peer matching none of them opens nothing.
                    if (peer.contains("course_")) {
                        OfficialAccountsActivity.startActivity(false, true, conversation.getType().value(), peer);
                    } else if (peer.contains("ndm_helper_1")) {
                        OfficialAccountsActivity.startActivity(false, false, conversation.getType().value(), peer);
                    } else if (peer.contains("ndm_")) {
                        ChatActivity.startActivity(conversation.getType().value(), peer);
                    } else if (peer.contains("classroom_no_")) {
                        ClassRoomOfficialActivity.startActivity(false, true, conversation.getType().value(), peer);
                    }
                } else if (conversation.getType().equals(TIMConversationType.Group) && peer.contains("course_group_")) {
                    // Both values are read now, while the fragment is attached, because getString
                    // needs an attached context and the callback may run after the fragment
                    // detaches.
                    String loginUser = TIMManager.getInstance().getLoginUser();
                    String notMemberStr = getString(R.string.not_course_group_member_str);

                    TIMGroupManager.getInstance().getGroupMembers(peer, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
                        @Override
                        public void onError(int i, String s) {
                            // Every lookup failure shows the same not-a-member message.
                            ToastUtil.toastShortMessage(notMemberStr);
                        }

                        @Override
                        public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                            boolean isMember = false;
                            // The user counts as a member if any entry matches the login user; the
                            // loop does not stop early, but the result is the same.
                            for (TIMGroupMemberInfo timGroupMemberInfo : timGroupMemberInfos) {
                                if (TextUtils.equals(timGroupMemberInfo.getUser(), loginUser)) {
                                    isMember = true;
                                }
                            }
                            if (isMember) {
                                ChatActivity.startActivity(conversation.getType().value(), peer);
                            } else {
                                ToastUtil.toastShortMessage(notMemberStr);
                            }
                        }
                    });
                }
            } else {
                // Positions outside the current data range only show a hint.
                Tip.showInfoTip(getContext(), "请手动刷新列表后点击");
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus delivery spans onCreate to onDestroy, which is wider than the view-bound IM
        // message listener.
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        TIMManager.getInstance().removeMessageListener(this);
        super.onDestroyView();
    }

    @Override
    public void loadData() {
        Log.e("TAG", "loadData: 每次都走妈");
        // Reloads the conversations each time the fragment is shown again.
        messageAdapter.updateData();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * 初始化HeaderView
     */
    private View initHeaderView() {
        // The view is inflated with the list's parent for layout params but not attached, because
        // the adapter adds it as a header.
        if (headerView == null) {
            headerView = LayoutInflater.from(mContext).inflate(R.layout.fragment_message_header,
                    (ViewGroup) mBinding.rvMsgList.getParent(), false);
        }
        return headerView;
    }

    /**
     * Show is called with a positive count and gone with zero or less.
     */
    public interface PointerIsShowListener {
        void onPointerShowListener(int count);

        void onPointerGoneListener(int count);
    }
}
