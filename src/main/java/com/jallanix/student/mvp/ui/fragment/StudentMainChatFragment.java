/*
 * Runs a unit's student group chat screen. It loads history, banned members, brainstorm themes and
 * course status through MainPresenter, and gets live chat and moderation events from EventBus.
 * Outgoing text and image messages appear in the list at once in a "sending" state, keyed by a
 * random etag. A 5-second Handler timeout marks a message failed unless its websocket receipt
 * arrives first, which marks it successful. Images are compressed, uploaded through the presenter,
 * and their URL is then sent over the websocket. setupFragmentComponent must inject the presenter
 * and accountService before initData, and initReceiveData must run before the loaders and
 * bindAdapter because they read token, unit_id and mineAvatarUrl.
 */
package com.jallanix.student.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.pullRefresh.CommonPullRefreshLayout;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.ImageUtils;
import com.jallanix.common.utils.NDCameraUtils;
import com.jallanix.common.utils.NetworkUtils;
import com.jallanix.common.utils.RandomUtils;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.common.websocket.bean.WSMessage;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.student.R;
import com.jallanix.student.R2;
import com.jallanix.student.di.component.DaggerMainComponent;
import com.jallanix.student.mvp.contract.MainContract;
import com.jallanix.student.mvp.model.bean.BrainStormQueryCampListBean;
import com.jallanix.student.mvp.model.bean.BrainStormingObtainThemeListBean;
import com.jallanix.student.mvp.model.bean.GetBannedListBean;
import com.jallanix.student.mvp.model.bean.StudentChatListBean;
import com.jallanix.student.mvp.model.bean.StudentChatUpLoadImageBean;
import com.jallanix.student.mvp.model.bean.UnitInfoBean;
import com.jallanix.student.mvp.presenter.MainPresenter;
import com.jallanix.student.mvp.ui.adapter.StudentChatListAdapter;
import com.jallanix.student.mvp.ui.dialog.BrainstormingInfoDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class StudentMainChatFragment extends BaseFragment<MainPresenter> implements MainContract.View, View.OnClickListener {

    //默认群聊ID
    private String oid = "1";

    private static final String BRAIN_THEME_STATUS_NO_START = "0";
    private static final String BRAIN_THEME_STATUS_IS_BEGINNING = "1";
    private static final String BRAIN_THEME_STATUS_HAVE_FINISHED = "2";
    private static final String COURSE_STATUS_FINISH = "2";
    private static final String MSG_TYPE_TEXT = "1";
    private static final String MSG_TYPE_IMAGE = "2";
    //文字消息频道 text和image二选一
    private static final String MSG_ACT_TEXT = "15";
    //图片消息频道
    private static final String MSG_ACT_IMAGE = "18";

    private static final String KEY_UNIT_ID = "unitId";
    private static final String KEY_UNIT_TITLE = "unit_title";
    private static final String KEY_UNIT_COVER = "unit_cover";
    /**
     * Send status of an outgoing list item. It starts as "sending" and ends as success or failed.
     * A failed item can be resent by tapping its fail icon.
     */
    private static final String SEND_STATUS_SUCCESS = "success";
    private static final String SEND_STATUS_FAILED = "failed";
    private static final String SEND_STATUS_SENDING = "sending";

    //校验消息是否发送成功
    private static final long SEND_MSG_TIMEOUT = 5 * 1000;

    /**
     * limit is used as the page size for history, themes and camps. page stays 1 for the theme and
     * camp queries.
     */
    private int limit = 50;
    private int page = 1;
    private String campTitle = "", groupTitle = "";//营地 活动

    @BindView(R2.id.et_chat_send_content)
    EditText editSendContent;
    @BindView(R2.id.ll_bottom_tip)
    LinearLayout lineBottomTip;
    @BindView(R2.id.rv_chat)
    RecyclerView mRvChat;
    @BindView(R2.id.ll_empty_view)
    LinearLayout ll_empty_view;
    @BindView(R2.id.line_chat_edit_tip)
    LinearLayout lineEditTip;
    @BindView(R2.id.iv_brain_info)
    ImageView ivBrainInfo;
    @BindView(R2.id.iv_send)
    ImageView ivSendData;
    @BindView(R2.id.iv_take_photo)
    ImageView ivTakePhoto;
    @BindView(R2.id.tv_banned)
    TextView tvBanned;
    @BindView(R2.id.tv_new_chat_nums)
    TextView tvNewChatNums;
    @BindView(R2.id.pullRefreshLayout)
    CommonPullRefreshLayout pullRefreshLayout;

    private StudentChatListAdapter chatListAdapter;
    /**
     * Backs the adapter: it is passed to the constructor and to setNewData. Positions stored in
     * msgWaitCheckStatus index into this list.
     */
    private List<StudentChatListBean.ListBean> chatList = new ArrayList<>();
    private NDCameraUtils ndCameraUtils;
    /**
     * Starts true. It becomes false when no brainstorm theme is in progress or no camps are
     * returned. It decides whether the g and city fields are filled on sends and resends, and what
     * getG returns.
     */
    private boolean isSendGroupAndCamp = true;
    //待校验发送状态的消息：etag -> 列表位置
    private Map<String, Integer> msgWaitCheckStatus = new HashMap<>();
    /**
     * Whether the list was last seen scrolled to its final item. It is set by the scroll listener
     * and by the first history load.
     */
    private boolean isBottom = false;
    /**
     * Counts incoming messages that arrived while the user was scrolled away from the bottom. It
     * is shown in the bottom tip and reset when the user returns to the bottom.
     */
    private int newChatNum = 0;
    private BrainstormingInfoDialog brainstormingDialog;
    private String mineAvatarUrl;
    private String themeStatus;
    private String unit_id;
    private String token;
    private String uid;
    private String nickName;
    private String cover;
    private String title;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String msgTag = (String) msg.obj;
            Timber.i("发送失败：" + msgTag);
            // A non-empty tag shows the failure snackbar even if the item was already resolved.
            if (!TextUtils.isEmpty(msgTag)) {
                showMessage(mContext.getString(R.string.student_chat_send_message_failed));
            }
            Timber.i("SEND_STATUS_FAILED----" + msgTag);
            // If a receipt already removed the etag's mapping, this does nothing.
            refreshMsgStatusByTag(msgTag, SEND_STATUS_FAILED);
        }
    };

    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * initReceiveData reads these arguments back. A fragment built without this factory has null
     * arguments, and getArguments().getString then throws.
     */
    public static StudentMainChatFragment getInstance(String unitId, String title, String cover) {
        Bundle args = new Bundle();
        args.putString(KEY_UNIT_ID, unitId);
        args.putString(KEY_UNIT_TITLE, title);
        args.putString(KEY_UNIT_COVER, cover);
        StudentMainChatFragment fragment = new StudentMainChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component bound to this view and injects the fragment's dependencies.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // Triggers the ARouter autowiring class, which sets accountService. initData and the event
        // handlers use that field.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.student_fragment_chat, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run first: it sets token, unit_id, uid, mineAvatarUrl and ndCameraUtils, which the
        // following calls read.
        initReceiveData();
        initSetUIConfig();
        netBrainObtainThemeList();
        bindAdapter();
        // An empty chat_id requests the default page. Pull-to-refresh later passes the chat_id of
        // the top item.
        netChatList("");
        netBannedList();
    }

    private void netBannedList() {
        mPresenter.getBannedList(unit_id, token);
    }

    private void netBrainObtainThemeList() {
        mPresenter.brainObtainThemeList(limit, page, token, unit_id, null, null);
    }

    //接收websocket消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        // A switch on a String throws NullPointerException if the tag is null.
        String tag = eventMessage.getTag();
        Timber.i("onEventMessage:" + tag);
        switch (tag) {
            case "student/msg_data_chat"://接收服务器发来的消息
                WSMessage receiveMessage = (WSMessage) eventMessage.getData();
                receiveUserMessage(receiveMessage);
                break;

            case "student/msg_data_chat_receipt"://接收服务器发来的回执消息
                WSMessage mineMessage = (WSMessage) eventMessage.getData();
                receiveMineMessage(mineMessage);
                break;

            case "student/msg_data_brainstorming_start"://发起了活动

                ivBrainInfo.setVisibility(View.VISIBLE);
                break;
            case "student/msg_data_brainstorming_stop"://活动结束
                // INVISIBLE keeps the icon's layout space; other places use GONE.
                ivBrainInfo.setVisibility(View.INVISIBLE);
                break;
            case "student/msg_end_Course"://课程已结束
                // Disables sending and typing for the rest of this view's life, because
                // setEditTextStatus only restores nothing.
                setEditTextStatus(getString(R.string.student_chat_edi_hint_course_have_finished), false);
                break;

            case "student/msg_data_chat_all_firbiden"://全部禁言

                // Hides the input area and shows the banned label for every member.
                lineEditTip.setVisibility(View.GONE);
                tvBanned.setVisibility(View.VISIBLE);
                break;
            case "student/msg_data_chat_someone_firbiden":
                WSMessage wsMessage = (WSMessage) eventMessage.getData();
                Timber.i("禁言消息：非全部禁言" + wsMessage.getMembers().toString());
                // Matches by nickname against the logged-in user. If no member matches, the UI is
                // left unchanged.
                for (WSMessage.MemberModel member : wsMessage.getMembers()) {
                    if (TextUtils.equals(accountService.getUserInfo().getNickname(), member.getNickname())) {
                        lineEditTip.setVisibility(View.GONE);
                        tvBanned.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case "student/msg_data_chat_all_release"://全部
                Timber.i("禁言消息：全部解禁");
                lineEditTip.setVisibility(View.VISIBLE);
                tvBanned.setVisibility(View.GONE);
                break;
            case "student/msg_data_chat_someone_release"://部分解禁
                WSMessage wsMessage1 = (WSMessage) eventMessage.getData();
                Timber.i("非全部解禁" + wsMessage1.getMembers().toString());
                for (WSMessage.MemberModel member : wsMessage1.getMembers()) {
                    if (TextUtils.equals(accountService.getUserInfo().getNickname(), member.getNickname())) {
                        tvBanned.setVisibility(View.GONE);
                        lineEditTip.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case "student/msg_data_chat_remind_message"://被禁言提醒

                // The payload is a plain String here. The appended item has a banned tip but no
                // msg, so the item-click handler ignores it.
                String remindMsg = (String) eventMessage.getData();
                Timber.i("禁言消息：提醒消息---" + remindMsg);
                StudentChatListBean.ListBean remindBean = new StudentChatListBean.ListBean();
                remindBean.setBannedTip(remindMsg);
                chatListAdapter.addData(remindBean);
                setRecyclerViewItemToBottom();
                break;
            default:
                break;
        }
    }

    //接收别人的消息
    private void receiveUserMessage(WSMessage receiveMessage) {
        // Counted before the bottom check. For example, three messages received while scrolled up
        // show "新消息3条"; if the list is at the bottom, the count goes back to 0.
        newChatNum++;
        StudentChatListBean.ListBean listBean = new StudentChatListBean.ListBean();
        StudentChatListBean.ListBean.MsgBean msgBean = new StudentChatListBean.ListBean.MsgBean();

        Timber.i("接收到别人的消息 Act ：" + receiveMessage.getAct());
        listBean.setAct(receiveMessage.getAct());
        listBean.setFrom(receiveMessage.getFrom());
        msgBean.setEtag(receiveMessage.getEtag());
        msgBean.setC(receiveMessage.getMsg().getC());
        msgBean.setG(receiveMessage.getMsg().getG());
        msgBean.setT(receiveMessage.getMsg().getT());
        msgBean.setCity(receiveMessage.getMsg().getCity());
        // Width and height are copied only for image messages, which the adapter needs to size
        // them.
        if (TextUtils.equals(listBean.getAct(), MSG_ACT_IMAGE)) {
            msgBean.setW(receiveMessage.getMsg().getW());
            msgBean.setH(receiveMessage.getMsg().getH());
        }
        listBean.setMsg(msgBean);

        chatListAdapter.addData(listBean);

        // Gives the flag as last set by scrolling, not a fresh measurement of the layout.
        boolean isBottom = isRecyclerViewItemToBottom();
        if (!isBottom) {
            tvNewChatNums.setText("新消息" + newChatNum + "条");
            lineBottomTip.setVisibility(View.VISIBLE);
        } else {
            newChatNum = 0;
            lineBottomTip.setVisibility(View.GONE);
            setRecyclerViewItemToBottom();
        }
    }

    private void receiveMineMessage(WSMessage mineMessage) {
        try {
            String etag = mineMessage.getEtag();
            if (!TextUtils.isEmpty(etag)) {
                // Cancels the pending timeout by the same key startCheckStatusTimer used, then
                // marks the item successful and hides the empty view.
                handler.removeMessages(etag.hashCode());
                refreshMsgStatusByTag(etag, SEND_STATUS_SUCCESS);
                ll_empty_view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick does nothing.
        if (resultCode == Activity.RESULT_OK) {

            Uri resultUri = null;
            // For a camera capture, the Uri comes from ndCameraUtils.imageUri, not from the result
            // Intent. For the album it comes from data.getData(). Any other request code leaves
            // resultUri null.
            if (requestCode == NDCameraUtils.CAMERA_CODE) {
                resultUri = ndCameraUtils.imageUri;
            } else if (requestCode == NDCameraUtils.PICTURE_CODE) {
                resultUri = data.getData();
            }

            if (resultUri != null) {
                // The compression callback provides a fresh etag with the file, which starts the
                // image send flow.
                ndCameraUtils.getCompressImageFile(resultUri, new NDCameraUtils.NDCameraUtilsCallBack() {
                    @Override
                    public void onGetImageFile(String etag, File image) {
                        sendImageMessage(etag, image);
                    }
                });
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void uploadImage(String etag, File file) {
        // When offline, the item is marked failed at once. No timeout is started here for images.
        if (!NetworkUtils.isConnected()) {
            showMessage(getString(R.string.student_chat_net_work_not_connect));
            refreshMsgStatusByTag(etag,SEND_STATUS_FAILED);
            return;
        }
        // The upload result comes back in onChatSendImageMessageSuccess or
        // onChatSendImageMessageFailed with the same etag.
        if (file != null && file.exists()) {
            mPresenter.sendImageMessage(token, oid, etag, file);
        }
    }

    private void refreshMsgStatusByTag(String msgTag, String msgStatus) {
        if (TextUtils.isEmpty(msgTag)) {
            return;
        }
        // -1 means the etag is not pending, so no item is touched.
        int position = -1;
        Integer statusPosition = msgWaitCheckStatus.get(msgTag);
        if (statusPosition != null) {
            position = statusPosition;
            // Removing the entry makes later updates no-ops. For example, if the timeout marks an
            // item failed, a late receipt finds no entry and the item stays failed.
            msgWaitCheckStatus.remove(msgTag);
        }
        if (position != -1) {
            chatList.get(position).setSendStatus(msgStatus);
            chatListAdapter.notifyItemChanged(position);
            Timber.i("refreshMsgStatusByTag");
        }
    }

    private void bindAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        // mineAvatarUrl must already be set by initReceiveData.
        chatListAdapter = new StudentChatListAdapter(chatList, mineAvatarUrl);
        mRvChat.setLayoutManager(layoutManager);
        chatListAdapter.bindToRecyclerView(mRvChat);
        // Child clicks on items without a msg, such as banned tips, are ignored. For images, c
        // holds the uploaded URL once the upload succeeds, and "" before that.
        chatListAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            int id = view.getId();
            if (chatList.get(position).getMsg() == null) {
                return;
            }
            String content = chatList.get(position).getMsg().getC();
            // Taps on text bubbles deliberately do nothing.
            if (id == R.id.tv_user_chat_content || id == R.id.tv_mine_chat_content) {


            } else if (id == R.id.iv_user_chat_image) {
                ShowBigImageFragment.start(content);
            } else if (id == R.id.iv_mine_chat_image) {
                ShowBigImageFragment.start(content);
            } else if (id == R.id.iv_mine_send_fail) {
                sendMessageFailedClick(position);
            }
        });
        pullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // Requests history relative to the top item's chat_id. If the list is empty, it
                // only stops the spinner.
                List<StudentChatListBean.ListBean> data = chatListAdapter.getData();
                if (data.size() > 0) {
                    StudentChatListBean.ListBean listBean = data.get(0);
                    String id = "" + listBean.getChat_id();
                    netChatList(id);
                } else {
                    pullRefreshLayout.finishRefresh();
                }
            }
        });
    }

    //发送消息失败，点击发送失败图标重发
    private void sendMessageFailedClick(int position) {
        // A resend reuses the item's original etag, so the receipt and timeout still resolve this
        // row. Its position is re-registered in msgWaitCheckStatus.
        StudentChatListBean.ListBean listBean = chatListAdapter.getData().get(position);
        StudentChatListBean.ListBean.MsgBean msgBean = listBean.getMsg();
        String act = listBean.getAct();
        String sendType = msgBean.getT();
        String tag = msgBean.getEtag();
        String content = msgBean.getC();
        String g = msgBean.getG();
        String city = msgBean.getCity();
        if (isSendGroupAndCamp) {
            // Text is sent straight over the websocket and timed now. An image is re-uploaded from
            // its local path, and its timer starts only after the upload succeeds, in
            // sendImgWsMsg.
            if (TextUtils.equals(act, MSG_ACT_TEXT)) {
                WSMessageSendUtil.sendTalkTextMessage(content, tag, g, city);
                listBean.setSendStatus(SEND_STATUS_SENDING);
                chatListAdapter.notifyItemChanged(position);
                msgWaitCheckStatus.put(tag, position);
                startCheckStatusTimer(tag);
            } else {
                msgWaitCheckStatus.put(tag, position);
                String imgUrl = msgBean.getLocalImg();
                listBean.setSendStatus(SEND_STATUS_SENDING);
                chatListAdapter.notifyItemChanged(position);
                uploadImage(tag, new File(imgUrl));
            }
        } else {
            // Same as the branch above, but without the g and city fields when not sending to a
            // group or camp.
            if (TextUtils.equals(act, MSG_ACT_TEXT)) {
                WSMessageSendUtil.sendTalkTextMessage(content, tag, null, null);
                listBean.setSendStatus(SEND_STATUS_SENDING);
                chatListAdapter.notifyItemChanged(position);
                msgWaitCheckStatus.put(tag, position);
                startCheckStatusTimer(tag);
            } else {
                msgWaitCheckStatus.put(tag, position);
                String imgUrl = msgBean.getLocalImg();
                listBean.setSendStatus(SEND_STATUS_SENDING);
                chatListAdapter.notifyItemChanged(position);
                uploadImage(tag, new File(imgUrl));
            }
        }


    }

    /**
     * Sorted ascending with limit entries. Results arrive in onStudentChatListSuccess.
     */
    private void netChatList(String chat_id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("limit", limit);
        hashMap.put("sort", "asc");
        hashMap.put("chat_id", chat_id);
        hashMap.put("token", token);
        mPresenter.studentChatList(unit_id, hashMap);
    }

    private void initSetUIConfig() {
        CommonBackground editMsgBg = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2)
                        .borderColor("#F8F9FC")
                        .borderWidth(1)
                        .solid("#F8F9FC")
                        .build())
                .build();
        editSendContent.setBackground(editMsgBg);

        //收消息提示
        CommonBackground bottomTipBg = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(20)
                        .borderColor("#F9BA00")
                        .borderWidth(1)
                        .solid("#FFFFFE")
                        .build())
                .build();
        lineBottomTip.setBackground(bottomTipBg);
    }

    /**
     * Passing false disables the send and photo buttons and sets TYPE_NULL to block typing.
     * Passing true only makes the buttons clickable and leaves the input type as it is.
     */
    private void setEditTextStatus(String hint, boolean isCanEdit){
        editSendContent.setHint(hint);
        ivSendData.setClickable(isCanEdit);
        ivTakePhoto.setClickable(isCanEdit);
        if(!isCanEdit){
            editSendContent.setInputType(InputType.TYPE_NULL);
        }
    }

    private void initReceiveData() {
        token = accountService.getToken();
        uid = accountService.getUserInfo().getUid();
        nickName = accountService.getUserInfo().getNickname();
        mineAvatarUrl = accountService.getAvatarUrl();
        unit_id = getArguments().getString(KEY_UNIT_ID);
        title = getArguments().getString(KEY_UNIT_TITLE);
        cover = getArguments().getString(KEY_UNIT_COVER);
        // The course status check is asynchronous. Input is disabled in onGetUnitInfoSuccess if
        // the course has ended.
        mPresenter.getUnitInfo(unit_id, accountService.getToken());
        ndCameraUtils = new NDCameraUtils(this);
    }

    @Override
    public void onGetUnitInfoSuccess(UnitInfoBean unitInfoBean) {
        String status = unitInfoBean.getStatus();
        //判断课程是不是已结束
        if (TextUtils.equals(status, COURSE_STATUS_FINISH)) {
            setEditTextStatus(getString(R.string.student_chat_edi_hint_course_have_finished), false);
        }
    }

    @Override
    @OnClick({R2.id.iv_take_photo, R2.id.iv_send, R2.id.ll_bottom_tip, R2.id.iv_brain_info})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_take_photo) {
            openCameraDialog();
        } else if (id == R.id.iv_send) {
            sendTextMessage();
        } else if (id == R.id.iv_brain_info) {//头脑风暴信息
            // Created once, with the unit, account and title values at the first tap, and reused
            // afterwards.
            if (brainstormingDialog == null) {
                brainstormingDialog = new BrainstormingInfoDialog(mContext, unit_id, accountService.getUserInfo().getUid(), accountService.getToken(), title, cover);
            }
            brainstormingDialog.show();
        } else if (id == R.id.ll_bottom_tip) {
            // Tapping the new-message tip resets the counter and jumps to the newest item.
            newChatNum = 0;
            lineBottomTip.setVisibility(View.GONE);
            setRecyclerViewItemToBottom();
        }
    }

    private void openCameraDialog() {
        new QMUIBottomSheet.BottomListSheetBuilder(getActivity())
                .addItem(getString(R.string.student_chat_camera))
                .addItem(getString(R.string.student_chat_picture))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    // Item 0 opens the camera and item 1 opens the album. The chosen image comes
                    // back in onActivityResult.
                    if (position == 0) {
                        ndCameraUtils.openCamera();
                    } else {
                        ndCameraUtils.openAlbum();
                    }
                })
                .build()
                .show();
    }

    //发送文字消息
    private void sendTextMessage() {
        // getMessage returns the trimmed text, or null when the text is blank. A new etag is
        // generated for every send.
        String message = getMessage(editSendContent);
        String tag = RandomUtils.getEtag();
        String g = getG();
        String city = getCity();
        // Blank input only shows a toast, and no item is added.
        if (!TextUtils.isEmpty(message)) {
            // The item is added before sending, so it appears in the sending state and its
            // position is already registered when the receipt or timeout comes.
            addTextMessageToList(tag, message);

            if (isSendGroupAndCamp) {
                WSMessageSendUtil.sendTalkTextMessage(message, tag, g, city);
            } else {
                WSMessageSendUtil.sendTalkTextMessage(message, tag, null, null);
            }

            // Posts the 5-second timeout; receiveMineMessage cancels it.
            startCheckStatusTimer(tag);

        } else {
            ToastUtils.showShort("请输入聊天内容");
        }
    }

    //发送图片消息，图片先上传
    private void sendImageMessage(String tag, File imagePath) {
        // The same etag links the list item, the upload callbacks, the websocket receipt and the
        // timeout.
        addImageMessageToList(tag, imagePath);//加入列表显示

        uploadImage(tag, imagePath);//上传图片
    }

    //校验发送图片消息，上传图片完成后再发
    private void sendImgWsMsg(String content, String tag, int w, int h) {
        String g = getG();
        String city = getCity();
        Message msg = handler.obtainMessage();
        msg.what = tag.hashCode();
        msg.obj = tag;
        if (isSendGroupAndCamp) {
            // Width and height go out as decimal strings, for example 640 becomes "640".
            WSMessageSendUtil.sendTalkImageMessage(content, tag, w + "", h + "", g, city);
        } else {
            WSMessageSendUtil.sendTalkImageMessage(content, tag, w + "", h + "", null, null);
        }

        startCheckStatusTimer(tag);
    }

    private void startCheckStatusTimer(String tag) {
        //校验消息是否发送成功的定时器
        Message msg = handler.obtainMessage();
        // Using the etag's hashCode as what lets receiveMineMessage remove this message with
        // removeMessages(etag.hashCode()).
        msg.what = tag.hashCode();
        msg.obj = tag;
        handler.sendMessageDelayed(msg, SEND_MSG_TIMEOUT);
    }

    @SuppressLint("MissingPermission")
    private void addTextMessageToList(String etag, String content) {
        StudentChatListBean.ListBean listBean = new StudentChatListBean.ListBean();
        StudentChatListBean.ListBean.MsgBean msgBean = new StudentChatListBean.ListBean.MsgBean();

        // from is "uid:nickname" from getFrom, and g and city follow the current
        // isSendGroupAndCamp.
        listBean.setSendStatus(SEND_STATUS_SENDING);
        listBean.setFrom(getFrom());
        msgBean.setEtag(etag);
        msgBean.setG(getG());
        msgBean.setCity(getCity());
        listBean.setAct(MSG_ACT_TEXT);
        msgBean.setT(MSG_TYPE_TEXT);
        msgBean.setC(content);
        listBean.setMsg(msgBean);
        // Clears the input once the message has been taken.
        editSendContent.setText("");
        chatListAdapter.addData(listBean);
        setRecyclerViewItemToBottom();
        // The new item is the last one, so its index is the adapter size minus 1. For example, a
        // list of 12 becomes 13 and records position 12.
        msgWaitCheckStatus.put(etag, chatListAdapter.getData().size() - 1);

        // When offline, the item is marked failed and its mapping dropped at once. sendTextMessage
        // still sends it and posts the timeout afterwards.
        if (!NetworkUtils.isConnected()) {
            showMessage(getString(R.string.student_chat_net_work_not_connect));

            listBean.setSendStatus(SEND_STATUS_FAILED);
            msgWaitCheckStatus.remove(etag);
            chatListAdapter.notifyItemChanged(chatList.size() - 1);
        }
    }

    @SuppressLint("MissingPermission")
    private void addImageMessageToList(String etag, File imagePath) {
        // Width and height are read from the local file so the bubble can be sized before the
        // upload finishes.
        int w = ImageUtils.getBitmap(imagePath).getWidth();
        int h = ImageUtils.getBitmap(imagePath).getHeight();
        StudentChatListBean.ListBean listBean = new StudentChatListBean.ListBean();
        StudentChatListBean.ListBean.MsgBean msgBean = new StudentChatListBean.ListBean.MsgBean();
        listBean.setSendStatus(SEND_STATUS_SENDING);

        listBean.setFrom(getFrom());
        msgBean.setEtag(etag);
        msgBean.setG(getG());
        msgBean.setCity(getCity());
        listBean.setAct(MSG_ACT_IMAGE);
        msgBean.setT(MSG_TYPE_IMAGE);
        // c stays "" until a successful upload writes the image URL. localImg keeps the path for
        // display and resend.
        msgBean.setC("");
        msgBean.setLocalImg(imagePath.getAbsolutePath());
        msgBean.setW(w + "");
        msgBean.setH(h + "");
        listBean.setMsg(msgBean);

        chatListAdapter.addData(listBean);
        setRecyclerViewItemToBottom();
        // The mapping is kept through the upload so the upload callbacks and the receipt can find
        // this row.
        msgWaitCheckStatus.put(etag, chatListAdapter.getData().size() - 1);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onGetBannedListSuccess(BaseResponse<GetBannedListBean> baseResponse) {
        // Only a response with errcode 0 and a non-null body is used.
        if (baseResponse.getErrcode() == 0 && baseResponse.getData() != null) {
            List<String> groups = baseResponse.getData().getGroups();
            if (baseResponse.getData().getGroups() != null) {
                // Takes the first character of the list's string form. For example, ["A", "B"]
                // becomes "[A, B]", giving "A"; an empty list becomes "[]", giving "]", which
                // matches nothing.
                String group_id = TextUtils.substring(groups.toString(), 1, 2);
                Timber.i("onGetBannedListSuccess:" + group_id);
                if (TextUtils.equals(group_id, "A") || TextUtils.equals(group_id, "S")) {
                    lineEditTip.setVisibility(View.GONE);
                    tvBanned.setVisibility(View.VISIBLE);
                }
            }
            if (baseResponse.getData().getMembers() != null) {
                List<GetBannedListBean.MembersBean> members = baseResponse.getData().getMembers();
                // Stops at the first member whose nickname matches the logged-in user.
                for (GetBannedListBean.MembersBean member : members) {
                    if (TextUtils.equals(member.getNickname(), accountService.getUserInfo().getNickname())) {
                        lineEditTip.setVisibility(View.GONE);
                        tvBanned.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onBrainObtainThemeListSuccess(BrainStormingObtainThemeListBean brainInfoListBean, View root, View customView) {
        // A null result leaves isSendGroupAndCamp and the icon as they were.
        if (brainInfoListBean == null) {
            return;
        }
        if (brainInfoListBean.getTotal() != 0) {

            // Uses the last item of the returned page as the latest theme.
            themeStatus = brainInfoListBean.getList().get(brainInfoListBean.getList().size() - 1).getStatus();
            if (TextUtils.equals(themeStatus, BRAIN_THEME_STATUS_IS_BEGINNING)) {
                ivBrainInfo.setVisibility(View.VISIBLE);
                // A theme is in progress, so the final value of isSendGroupAndCamp is decided by
                // the camp list query.
                mPresenter.brainQueryCampList(limit, page, token, unit_id);
            } else {
                ivBrainInfo.setVisibility(View.GONE);
                isSendGroupAndCamp = false;
            }
        } else {
            ivBrainInfo.setVisibility(View.GONE);
            isSendGroupAndCamp = false;
        }
    }

    @Override
    public void onBrainQueryCampListSuccess(BrainStormQueryCampListBean brainStormQueryCampListBean) {
        // A null or empty camp list turns off the g and city fields; any camp turns them on.
        if (brainStormQueryCampListBean.getList() == null || brainStormQueryCampListBean.getList().size() == 0) {
            isSendGroupAndCamp = false;
        } else {
            isSendGroupAndCamp = true;
        }
    }

    @Override
    public void onStudentChatListSuccess(StudentChatListBean studentChatListBean) {
        // Called first so the pull spinner stops, whatever the response holds.
        pullRefreshLayout.finishRefresh();
        // uid is a static field, so it applies to every StudentChatListBean item the adapter
        // reads.
        StudentChatListBean.uid = uid;
        if (studentChatListBean != null) {
            // A null body or list leaves the list and the empty view unchanged.
            if (studentChatListBean.getList() != null) {

                ll_empty_view.setVisibility(View.GONE);
                List<StudentChatListBean.ListBean> chatMessageList = studentChatListBean.getList();

                // When the list already has items and the page is not all present, the current top
                // item is dropped and the page is prepended, with no scrolling. For example, 3
                // items plus a new 5-item page gives 3 - 1 + 5 = 7 items.
                if (chatList.size() > 0 && chatMessageList.size() > 0) {
                    if (!chatList.containsAll(chatMessageList)) {
                        chatList.remove(0);
                        chatList.addAll(0, chatMessageList);
                        chatListAdapter.setNewData(chatList);
                    }
                } else {
                    // On the first load, or when either side is empty, the page is appended, the
                    // list jumps to the bottom and the new-message counter is reset.
                    chatList.addAll(chatMessageList);
                    chatListAdapter.setNewData(chatList);
                    setRecyclerViewItemToBottom();
                    newChatNum = 0;
                    isBottom = true;
                }
            }
        }
    }

    @Override
    public void onStudentChatListFailed() {
    }

    @Override
    public void onChatSendImageMessageSuccess(StudentChatUpLoadImageBean studentChatUpLoadImageBean, String tag, File imagePath) {
        int w = ImageUtils.getBitmap(imagePath).getWidth();
        int h = ImageUtils.getBitmap(imagePath).getHeight();
        Timber.i("上传图片成功:" + w + "---" + h);
        if (studentChatUpLoadImageBean != null && !TextUtils.isEmpty(studentChatUpLoadImageBean.getUrl())) {
            String imgUrl = studentChatUpLoadImageBean.getUrl();
            // get, not remove: the row stays pending so the receipt or timeout can still resolve
            // it.
            Integer position = msgWaitCheckStatus.get(tag);
            if (position != null) {
                int pos = position;
                StudentChatListBean.ListBean listBean = chatListAdapter.getData().get(pos);
                listBean.getMsg().setC(imgUrl);
                // Updates the row to the uploaded URL, then sends the websocket message and starts
                // its timeout.
                chatListAdapter.notifyItemChanged(pos);
            }
            sendImgWsMsg(imgUrl, tag, w, h);
        }
    }

    @Override
    public void onChatSendImageMessageFailed(String tag) {
        Timber.i("上传图片失败");
        // A failed upload marks the row failed. It can be retried from the fail icon with its
        // local file.
        refreshMsgStatusByTag(tag,SEND_STATUS_FAILED);
    }

    @Override
    public void showLoading() {
        Tip.showLoadingTip(mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    private void setRecyclerViewItemToBottom() {
        // An empty list shows the empty view instead of scrolling.
        if (chatList == null || chatList.size() == 0) {
            ll_empty_view.setVisibility(View.VISIBLE);
        } else {
            mRvChat.scrollToPosition(chatList.size() - 1);
        }
    }

    private boolean isRecyclerViewItemToBottom() {
        // Registers a scroll listener that sets isBottom on each later scroll. For example, with
        // 20 items, isBottom is true only when position 19 is completely visible. The value
        // returned is the flag as it stood before this call.
        mRvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    isBottom = true;
                    newChatNum = 0;
                    lineBottomTip.setVisibility(View.GONE);
                } else {
                    isBottom = false;
                }
            }
        });
        return isBottom;
    }

    private String getMessage(EditText edit) {
        // Whitespace-only input counts as empty and returns null.
        if (!TextUtils.isEmpty(edit.getText().toString().trim())) {
            return edit.getText().toString().trim();
        }
        return null;
    }

    private String getFrom() {
        // For example, uid "u1" and nickname "n1" give "u1:n1". If either is empty, the result is
        // "".
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(nickName)) {
            return uid + ":" + nickName;
        }
        return "";
    }

    private String getG() {
        // Returns "camp:group" when both titles are set, "" when either is empty, and ":" when
        // group and camp sending is off.
        if (isSendGroupAndCamp) {
            if (!TextUtils.isEmpty(campTitle) && !TextUtils.isEmpty(groupTitle)) {
                return campTitle + ":" + groupTitle;
            } else {
                return "";
            }
        } else {
            return ":";
        }
    }

    private String getCity() {
        // Returns the city name from the user's district. If there is no district or city, or
        // group and camp sending is off, it returns "".
        if (isSendGroupAndCamp) {
            if (accountService.getUserInfo().getDistrict() != null &&
                    accountService.getUserInfo().getDistrict().getCity() != null) {
                return accountService.getUserInfo().getDistrict().getCity().getName();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }
}
