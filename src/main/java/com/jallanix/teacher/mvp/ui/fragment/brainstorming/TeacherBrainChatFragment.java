/*
 * The teacher's brainstorm page: it shows students' chat messages and controls how they appear on
 * the shared screen. start passes the unit id, graffiti id, uuid and title in a Bundle. initData
 * reads them, styles the bar and calls requestData, which builds the adapter and asks the
 * presenter for the list. The presenter answers through onStudentChatListSuccess,
 * onBrainLikeSuccess and onFinishedBrainSuccess. Live messages arrive on the event bus and are
 * appended to chatList. The adapter displays that same list, and the item handlers, restore-all
 * and the callbacks all index into it by position. selectCount tracks how many messages are
 * magnified, and it drives the restore-all button.
 */
package com.jallanix.teacher.mvp.ui.fragment.brainstorming;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.websocket.bean.WSMessage;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.StudentChatListBean;
import com.jallanix.teacher.mvp.model.bean.TimeLineListBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherBrainChatAdapter;
import com.jallanix.teacher.util.TeacherUtil;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/teacher/fragment/action_teacher_brian_chat")
public class TeacherBrainChatFragment extends BaseFragment<MainPresenter> implements MainContract.View, FragmentUtils.OnBackClickListener, View.OnClickListener {
    /**
     * An act value equal to this marks an image message. Only those messages get width and height
     * copied in receiveUserMessage.
     */
    private final static String MSG_ACT_IMAGE = "18";
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.recy_chat_content)
    RecyclerView mRecyChatContent;

    /**
     * Filled by ARouter.inject in setupFragmentComponent. It must be set before initData reads the
     * token.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R.id.tv_mode_tile)
    TextView tvModeTile;
    @BindView(R.id.tv_finish_brain)
    TextView tvFinishBrain;
    @BindView(R.id.iv_bullet_screen)
    ImageView ivBulletScreen;
    @BindView(R.id.iv_all_restore)
    ImageView ivAllRestore;

    private TeacherBrainChatAdapter chatAdapter;
    private String token;
    private String unitId;
    private String uuid;
    /**
     * Sent as the page size of the single list request in requestData.
     */
    private int limit = 50;
    private int page = 1;
    private String wechatGraffitiId;
    private String wechatGraffitiTitle;
    /**
     * Number of messages currently magnified. The restore-all button is shown while it is above
     * zero.
     */
    private int selectCount = 0;
    /**
     * Shared by the adapter and every handler. It is replaced on list success and appended to on
     * each live message.
     */
    private List<StudentChatListBean.ListBean> chatList = new ArrayList<>();
    /**
     * Starts false. The first tap sends resume and sets it true, and the next tap sends pause and
     * sets it back.
     */
    private boolean isStopScreen = false;

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
        // Runs the generated Autowired class, which fills accountService.
        ARouter.getInstance().inject(this);

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_brain_chat, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The token is read first because requestData puts it in the request params. requestData
        // runs last, after the top bar and styles are set.
        token = accountService.getToken();
        unitId = getArguments().getString("unit_id");
        uuid = getArguments().getString("axis_uuid");
        wechatGraffitiId = getArguments().getString("key_wechat_graffitiid");
        wechatGraffitiTitle = getArguments().getString("key_wechat_graffiti_title");
        initTopBar();
        initConfigUI();
        requestData();
    }

    /**
     * Chooses the case by the tag's hash code and then confirms with equals. c stays 65535 for any
     * other tag, so those messages are ignored. Only "teacher/msg_data_chat" is handled.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        char c = 65535;
        switch (message.getTag().hashCode()) {
            case -985012190:
                if (message.getTag().equals("teacher/msg_data_chat"))
                    c = 0;
                break;
        }
        switch (c) {
            case 0:
                //接收消息的内容
                receiveUserMessage((WSMessage) message.getData());
                break;
        }
    }


    /**
     * Websocket 接受消息
     */
    private void receiveUserMessage(WSMessage wsMessage) {
        // Copies the websocket message into a list bean so that live and loaded messages share one
        // type in chatList.
        StudentChatListBean.ListBean studentChatResponse = new StudentChatListBean.ListBean();
        StudentChatListBean.ListBean.MsgBean msgBean = new StudentChatListBean.ListBean.MsgBean();
        studentChatResponse.setAct(wsMessage.getAct());
        studentChatResponse.setFrom(wsMessage.getFrom());
        msgBean.setEtag(wsMessage.getMsg().getEtag());
        msgBean.setC(wsMessage.getMsg().getC());
        msgBean.setG(wsMessage.getMsg().getG());
        msgBean.setT(wsMessage.getMsg().getT());
        msgBean.setCity(wsMessage.getMsg().getCity());
        if (TextUtils.equals(studentChatResponse.getAct(), MSG_ACT_IMAGE)) {
            msgBean.setW(wsMessage.getMsg().getW());
            msgBean.setH(wsMessage.getMsg().getH());
        }
        studentChatResponse.setMsg(msgBean);
        chatList.add(studentChatResponse);
        // setNewData gets the same list reference again. Scrolling afterwards keeps the newest
        // message in view.
        chatAdapter.setNewData(chatList);
        setRecyclerViewItemToBottom();
    }

    private void setRecyclerViewItemToBottom() {
        // Skips scrolling on an empty list, where the index size minus 1 would be minus 1.
        if (chatList != null && chatList.size() != 0) {
            mRecyChatContent.scrollToPosition(chatList.size() - 1);
        }
    }


    private void requestData() {
        // The adapter is bound before the request is made, so onStudentChatListSuccess always
        // finds it set.
        chatAdapter = new TeacherBrainChatAdapter(R.layout.teacher_fragment_brain_chat_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyChatContent.setLayoutManager(linearLayoutManager);
        chatAdapter.bindToRecyclerView(mRecyChatContent);
        chatAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.iv_like) {
                // Chooses unlike or like from the current flag. The flag is flipped only in
                // onBrainLikeSuccess, after the server answers with errcode 0.
                String operation = chatList.get(position).isBrainLike() ? "unlike" : "like";
                ((MainPresenter) mPresenter).brainLike(unitId, chatList.get(position).getMsg().getEtag(), operation, token, position);
            } else if (viewId == R.id.iv_magnify) {
                // Unlike liking, magnify flips locally at once and then tells the screen.
                chatList.get(position).setBrainMagnify(!chatList.get(position).isBrainMagnify());
                chatAdapter.notifyItemChanged(position);
                String textContent = chatList.get(position).getMsg().getC();
                String etag = chatList.get(position).getMsg().getEtag();
                String imageUrl = chatList.get(position).getMsg().getT();
                String conetnt = chatList.get(position).getFrom();
                // Takes the second ":" segment of the sender, for example "u1:nick" gives "nick".
                // This name is used only by the restore message.
                String nickName = getUidOrNickName(conetnt, 1);
                if (chatList.get(position).isBrainMagnify()) {
                    ivAllRestore.setVisibility(View.VISIBLE);
                    selectCount++;
                    // A T value of "1" sends the zoom with an empty type. Any other value sends
                    // the type "image". Zoom passes the whole sender string.
                    if (TextUtils.equals("1", chatList.get(position).getMsg().getT())) {
                        WSMessageSendUtil.sendZoomWeChatGraffitiMessage(textContent, etag, "", conetnt);
                    } else {
                        WSMessageSendUtil.sendZoomWeChatGraffitiMessage(textContent, etag, "image", conetnt);
                    }
                } else {
                    // Restore sends T as the image url and the nick name segment, not the whole
                    // sender string.
                    selectCount--;
                    WSMessageSendUtil.sendRestoreWeChatGraffitiMessage(textContent, etag, imageUrl, nickName);

                }
                // Hides restore-all once the last magnified message has been restored.
                if (selectCount == 0) {
                    ivAllRestore.setVisibility(View.GONE);
                }
            }
        });
        //请求头脑风暴
        HashMap<String, Object> params = new HashMap<>();
        // Requests the first 50 messages in ascending order. The empty chat_id asks from the
        // start.
        params.put("limit", limit);
        params.put("sort", "asc");
        params.put("chat_id", "");
        params.put("token", token);
        ((MainPresenter) mPresenter).studentChatList(unitId, params);
    }

    @Override
    public void onBrainLikeSuccess(BaseResponse baseRespons, int position) {
        // Any nonzero errcode leaves the like flag and the row as they were.
        if (baseRespons.getErrcode() == 0) {
            chatList.get(position).setBrainLike(!chatList.get(position).isBrainLike());
            chatAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onStudentChatListSuccess(BaseResponse<StudentChatListBean> response) {
        // The list is replaced only when errcode is 0, total is nonzero and the list is non-null.
        // Otherwise the current list, including any live messages, stays.
        if (response.getErrcode() == 0 && response.getData().getTotal() != 0 && response.getData().getList() != null) {
            // From here on, live messages are appended to this response list, the same object the
            // adapter holds.
            chatList = response.getData().getList();
            chatAdapter.setNewData(chatList);
        }
    }


    private void initConfigUI() {
        // The finish button gets a solid yellow fill. The mode title gets a near-white fill inside
        // the same yellow border.
        CommonBackground bg_key = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2f)
                        .borderColor("#F9BA00")
                        .borderWidth(1)
                        .solid("#F9BA00")
                        .build())
                .build();
        tvFinishBrain.setBackground(bg_key);
        CommonBackground bg_name = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2f)
                        .borderColor("#F9BA00")
                        .borderWidth(1)
                        .solid("#FFFFFE")
                        .build())
                .build();
        tvModeTile.setBackground(bg_name);
    }

    @OnClick({R.id.tv_mode_tile, R.id.tv_finish_brain,R.id.iv_bullet_screen,R.id.iv_all_restore})
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_mode_tile) {
            // The mode title only shows a not-yet-available notice.
            showMessage("该功能暂未开发，尽情期待！");
        } else if (viewId == R.id.tv_finish_brain) {
            HashMap<String, String> params = new HashMap<>();
            // Finishing sends the unit id as activity_id. On success the presenter calls
            // onFinishedBrainSuccess.
            params.put("activity_id", unitId);
            ((MainPresenter) mPresenter).finishBrains(token, params);
        } else if (viewId == R.id.iv_bullet_screen) {
            if (!isStopScreen) {
                // Context.getDrawable needs API 21 or later.
                ivBulletScreen.setBackground(mContext.getDrawable(R.drawable.icon_teacher_brain_scroll_screen));
                WSMessageSendUtil.sendResumeWeChatGraffiti(wechatGraffitiId);
                isStopScreen = true;
            } else {
                ivBulletScreen.setBackground(mContext.getDrawable(R.drawable.icon_teacher_brain_stop_normal));
                WSMessageSendUtil.sendPauseWeChatGraffiti(wechatGraffitiId);
                isStopScreen = false;
            }
        } else if (viewId == R.id.iv_all_restore) {
            ivAllRestore.setVisibility(View.GONE);
            // Resets the counter and then sends one restore message for each magnified item,
            // un-flagging each one and refreshing its row.
            selectCount = 0;
            for (int i = 0; i < chatList.size(); i++) {
                if (chatList.get(i).isBrainMagnify()) {
                    chatList.get(i).setBrainMagnify(!chatList.get(i).isBrainMagnify());
                    chatAdapter.notifyItemChanged(i);
                    StudentChatListBean.ListBean.MsgBean m = chatList.get(i).getMsg();
                    // Uses the same arguments as the single restore: text, etag, T and the nick
                    // name segment of the sender.
                    WSMessageSendUtil.sendRestoreWeChatGraffitiMessage(m.getC(), m.getEtag(), m.getT(), getUidOrNickName(chatList.get(i).getFrom(), 1));
                }
            }
        }
    }

    private void initTopBar() {
        // Back goes through onBackClick, which also finishes the host activity.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        QMUIAlphaImageButton imageButton = mTopBar.addRightImageButton(R.drawable.icon_teacher_brain_data_normal, R.id.iv_icon);
        mTopBar.setTitle("\u5934\u8111\u98ce\u66b4");
        mTopBar.setTitleGravity(Gravity.CENTER);
        // The right button opens the finished-brainstorm view for this unit and graffiti id.
        imageButton.setOnClickListener(v -> TeacherBrainLookFinishFragment.start(unitId, wechatGraffitiId));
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

    /**
     * Returns without navigating when unit_id is null or empty. The other values may be null and
     * then read back as null.
     */
    public static void start(String unit_id, String wechatGraffitiId, String uuid, String wechatGraffitiTitle) {
        if (TextUtils.isEmpty(unit_id)) return;
        Bundle bundle = new Bundle();
        bundle.putString("unit_id", unit_id);
        bundle.putString("axis_uuid", uuid);
        bundle.putString("key_wechat_graffitiid", wechatGraffitiId);
        bundle.putString("key_wechat_graffiti_title", wechatGraffitiTitle);
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_brian_chat", bundle);
    }

    /**
     * 获取uid,nick_name
     *
     * @param content 以 ":" 分隔的发送者信息
     * @param index   要取的分段下标
     */
    private String getUidOrNickName(String content, int index) {
        // Returns "" for empty content, an index out of range or an empty segment. For example,
        // "u1:nick" with index 1 gives "nick", while "u1" with index 1 gives "".
        if (!TextUtils.isEmpty(content)) {
            String[] parts = content.split(":");
            if (index >= 0 && index < parts.length && !TextUtils.isEmpty(parts[index])) {
                return parts[index];
            }
        }
        return "";
    }

    @Override
    public boolean onBackClick() {
        // Pops the page and then finishes the host activity. Returning true marks the back press
        // as handled.
        CommonFragmentPageController.back();
        getActivity().finish();
        return true;
    }

    @Override
    public void onFinishedBrainSuccess(BaseResponse baseResponse) {
        // The screen is stopped first, then the page closes, and then a timeline entry is built
        // and posted. The entry comes from the brainstorm menu type with "2" and the uuid, and its
        // module data carries the graffiti id and title.
        WSMessageSendUtil.sendStopWeChatGraffiti(wechatGraffitiId);
        onBackClick();
        TimeLineListBean.ListBean listBean = TeacherUtil.getBeanFromMenuTypeWithUUID(TeacherUtil.TeacherMenuType.MENU_BRAINSTORM, "2", uuid);
        TimeLineListBean.ListBean.ModuleDataBean moduleDataBean = new TimeLineListBean.ListBean.ModuleDataBean();
        moduleDataBean.setId(wechatGraffitiId);
        moduleDataBean.setTitle(wechatGraffitiTitle);
        listBean.setModule_data(moduleDataBean);
        EventMessage message = new EventMessage<>("teacher/msg_axis_update_timeline", listBean);
        EventBusManager.getInstance().post(message);
    }
}
