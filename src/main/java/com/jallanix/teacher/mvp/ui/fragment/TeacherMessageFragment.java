/*
 * Teacher-side message list for one unit. The presenter fetches the question list first, then the
 * student chat list, and the two are merged by etag into chatBeanList, which backs a RecyclerView
 * adapter. The main teacher selects items and pushes them to the big screen or lays them down;
 * each request carries screenList plus a status string, and onAddQuestionSuccess uses that status
 * to update item flags and send a WebSocket notice. EventBus events reload the unit or append new
 * chat and web messages. setupFragmentComponent must inject mPresenter and accountService before
 * initData runs, because initData uses both.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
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
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.common.websocket.bean.WSMessage;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.QuestionBean;
import com.jallanix.teacher.mvp.model.bean.StudentChatListBean;
import com.jallanix.teacher.mvp.model.bean.UnitInfoBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherMessageAdapter;
import com.jallanix.teacher.util.TeacherManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 消息列表
 */
public class TeacherMessageFragment extends BaseFragment<MainPresenter> implements MainContract.View, View.OnClickListener {

    @BindView(R.id.mRecy_chat)
    RecyclerView mRecyChat;
    @BindView(R.id.tv_all_choose)
    TextView tvAllChoose;
    @BindView(R.id.tv_all_down)
    TextView tvAllDown;
    @BindView(R.id.tv_for_screen)
    TextView tvForScreen;
    @BindView(R.id.tv_not_open)
    TextView tvNotOpen;
    @BindView(R.id.ll_recommend_chat)
    LinearLayout llRecommendChat;
    @BindView(R.id.iv_recommend_chat)
    ImageView ivRecommendChat;

    /**
     * Placeholder view: shown from initData and when the server reports zero chats, dismissed once
     * chats arrive.
     */
    @BindView(R.id.empty_layout)
    FEmptyViewUtils empty_layout;

    private TeacherMessageAdapter messageAdapter;
    /**
     * Backing list for messageAdapter; onStudentChatListSuccess replaces the reference, so each
     * path that swaps or grows it then calls setNewData or a notify method to refresh the adapter.
     */
    private List<StudentChatListBean.ListBean> chatBeanList = new ArrayList<>();
    private UnitInfoBean unitInfoBean;
    /**
     * unit_id stays null until loadData finds unit info; every presenter request sends it.
     */
    private String courseId, unit_id, token;
    /**
     * Filled by onGetQuestionListSuccess and read once, in onStudentChatListSuccess, to mark and
     * extend the chat list.
     */
    private List<QuestionBean.ListBean> questionList = new ArrayList<>();
    /**
     * Request payload shared by the lay-down and big-screen actions; each action clears it before
     * adding maps.
     */
    private List<HashMap<String, Object>> screenList = new ArrayList<>();
    /**
     * Flipped by onRecommendClick, which reads it to pick the icon to show.
     */
    private boolean isSelectRecommend = false;//是否推荐学生发言
    /**
     * These status strings are passed to addQuestion and come back in onAddQuestionSuccess to pick
     * which local update to apply.
     */
    private static final String MESSAGE_STATUS_SCREEN = "screen";
    private static final String MESSAGE_STATUS_item_LAYDOWN = "item_laydown";
    private static final String MESSAGE_STATUS_All_LAYDOWN = "all_laydown";
    private TeacherManager manager;
    /**
     * Page size sent with the chat list request, which also sends sort "asc" and an empty chat_id.
     */
    private int limit = 50;
    /**
     * Set by ARouter.inject in setupFragmentComponent; initData reads the token from it.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /**
     * Position of the last single lay-down request, read back in onAddQuestionSuccess to reset
     * that row.
     */
    private int index = 0;//item lay down data cache
    private static final String MSG_ACT_TEXT = "15";//文本
    /**
     * receiveUserMessage compares a message's act with this code to decide whether to copy image
     * width and height.
     */
    private static final String MSG_ACT_IMAGE = "18";//图片

    /**
     * The course id is stored under "course_id", which initData reads back.
     */
    public static TeacherMessageFragment getInstance(String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        TeacherMessageFragment fragment = new TeacherMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params and the framework
        // adds the view.
        return inflater.inflate(R.layout.teacher_fragment_message, container, false);
    }

    /**
     * The order matters: the placeholder and button backgrounds are set first, the adapter must
     * exist before loadData because the presenter callbacks write into it, and the token must be
     * read before any request.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        unitInfoBean = TeacherManager.getInstance().getUnitInfoBean();
        courseId = getArguments().getString("course_id");
        token = accountService.getToken();
        manager = TeacherManager.getInstance();
        emptyView();
        Timber.i("聊天：" + unit_id);
        initConfigUI();
        bingAdapter();
        loadData();
    }

    /**
     * Without unit info no request is made; the "teacher/unit_info" event calls this again later.
     * The chain runs questionList → onGetQuestionListSuccess → studentChatList →
     * onStudentChatListSuccess.
     */
    private void loadData() {
        if (null != unitInfoBean) {
            unit_id = unitInfoBean.getUnit_id();
            mPresenter.questionList(token, unit_id);
        }
    }

    /**
     * 绑定adapter
     */
    private void bingAdapter() {
        // The adapter starts on the initial empty chatBeanList; bindToRecyclerView attaches it to
        // mRecyChat.
        messageAdapter = new TeacherMessageAdapter(R.layout.teacher_fragment_message_item, chatBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyChat.setLayoutManager(manager);
        messageAdapter.bindToRecyclerView(mRecyChat);
        // Child clicks are sent on by view id. The content read here is what the image viewer
        // receives when the message picture is tapped.
        messageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int vid = view.getId();
            String content = chatBeanList.get(position).getMsg().getC();
            boolean isSelect = chatBeanList.get(position).isSelect();
            if (vid == R.id.iv_chat_message) {
                //点击图片看大图
                ShowBigImageFragment.start(content);
            } else if (vid == R.id.iv_select) {
                onItemSelectClick(position, isSelect);
            } else if (vid == R.id.tv_remove) {
                onItemLayDownClick(position);
            }
        });
    }

    /**
     * item 撤下
     *
     * @param position
     */
    private void onItemLayDownClick(int position) {
        // The position is stored before the check, so the success callback can reset this row.
        index = position;
        // A request is sent only for an item now on the big screen (showLayDown true); otherwise
        // the click does nothing.
        if (chatBeanList.get(position).isShowLayDown()) {
            HashMap<String, Object> map = new HashMap<>();
            String content = chatBeanList.get(position).getMsg().getC();
            String from = chatBeanList.get(position).getFrom();
            // from has the form "uid:nickname", and place 0 takes the uid, e.g. "123:Amy" gives
            // "123".
            String uid = getUidOrNickName(from,0);
            String eTag = chatBeanList.get(position).getMsg().getEtag();
            String type = chatBeanList.get(position).getMsg().getT();
            String source = "2";//普通来源
            //文本
            String TYPE_TEXT = "1";
            //图片
            String TYPE_IMAGE = "2";
            // Only msg type "2" is treated as an image and sends width and height under "ext"; any
            // other type, including null, is sent as "1".
            if (TextUtils.equals(TYPE_IMAGE, type)) {
                type = TYPE_IMAGE;
                String widht = chatBeanList.get(position).getMsg().getW();
                String height = chatBeanList.get(position).getMsg().getH();
                HashMap<String, String> extMap = new HashMap<>();
                extMap.put("width", widht);
                extMap.put("height", height);
                map.put("ext", extMap);
            } else {
                type = TYPE_TEXT;
            }

            boolean isRecommend = chatBeanList.get(position).isRecommend();
            boolean isEdit = chatBeanList.get(position).isEdit();
            // Source is "1" only for an item that is both edited and recommended; all others send
            // "2".
            if (isEdit && isRecommend) {
                //编辑撤下
                source = "1";
            }
            map.put("uid", uid);
            map.put("content", content);
            map.put("source", source);
            map.put("etag", eTag);
            // push "0" takes the item off the big screen, as the push parameter of
            // uploadJsonToScreenOrAllLayDown describes; show stays "1".
            map.put("show", "1");
            map.put("push", "0");
            map.put("type", type);

            // screenList is cleared first, so each request carries only this action's entries.
            screenList.clear();
            screenList.add(map);

            // The item_laydown status makes onAddQuestionSuccess reset only the row at index.
            mPresenter.addQuestion(unit_id, token, screenList, MESSAGE_STATUS_item_LAYDOWN);
        }
    }

    /**
     * item 选择
     *
     * @param position
     * @param isSelect
     */
    private void onItemSelectClick(int position, boolean isSelect) {
        // Flips the row's selection flag; notifyDataSetChanged redraws the whole list, not just
        // this row.
        chatBeanList.get(position).setSelect(!isSelect);
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * Every action here requires the main teacher; anyone else gets a snackbar and nothing
     * changes.
     */
    @OnClick({R.id.ll_recommend_chat, R.id.tv_all_choose, R.id.tv_for_screen, R.id.tv_all_down})
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onClick(View v) {
        if (manager.isMainTeacher()) {
            int vid = v.getId();
            if (vid == R.id.ll_recommend_chat) {
                onRecommendClick();
            } else if (vid == R.id.tv_all_choose) {
                onAllChooseClick();
            } else if (vid == R.id.tv_for_screen) {
                Timber.i("chatBeanList" + chatBeanList.size());
                // Big-screen pushes are skipped when there are no chat items.
                if (chatBeanList.size() != 0) {
                    onScreenClick();
                }
            } else if (vid == R.id.tv_all_down) {
                onAllLayDownClick();
            }
        } else {
            showMessage("您当前不是主讲");
        }

    }

    /**
     * 当前主讲老师所有撤下
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void onAllLayDownClick() {
        // Collects every item now on screen with push "0". The request is sent even if nothing
        // matched, with an empty list.
        screenList.clear();
        chatBeanList.forEach(ChatBean -> {
            if (ChatBean.isShowLayDown()) {
                uploadJsonToScreenOrAllLayDown(ChatBean, "0");
            }
        });
        mPresenter.addQuestion(unit_id, token, screenList, MESSAGE_STATUS_All_LAYDOWN);
    }

    /**
     * 大屏
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void onScreenClick() {
        // Only items that are selected and not already on screen are sent with push "1". E.g. A
        // selected and off screen, B selected and on screen, C unselected: only A goes into
        // screenList.
        screenList.clear();
        chatBeanList.forEach(chatBean -> {
            if (chatBean.isSelect()) {
                if (!chatBean.isShowLayDown()) {
                    uploadJsonToScreenOrAllLayDown(chatBean, "1");
                }
            }
        });
        mPresenter.addQuestion(unit_id, token, screenList, MESSAGE_STATUS_SCREEN);
    }

    /**
     * 大屏或者全部撤下
     *
     * @param ChatBean
     * @param push     (push=1 上大屏  push=0 不在上大屏)
     */
    private void uploadJsonToScreenOrAllLayDown(StudentChatListBean.ListBean ChatBean, String push) {
        // Builds the same map as onItemLayDownClick, with the push value taken from the caller. It
        // appends to screenList without clearing, so callers clear it first.
        HashMap<String, Object> map = new HashMap<>();
        String content = ChatBean.getMsg().getC();
        String from = ChatBean.getFrom();
        String uid =getUidOrNickName(from,0);
        String eTag = ChatBean.getMsg().getEtag();
        String type = ChatBean.getMsg().getT();
        String source = "2";//普通来源
        //文本
        String TYPE_TEXT = "1";
        //图片
        String TYPE_IMAGE = "2";
        if (TextUtils.equals(TYPE_IMAGE, type)) {
            type = TYPE_IMAGE;
            String widht = ChatBean.getMsg().getW();
            String height = ChatBean.getMsg().getH();
            HashMap<String, String> extMap = new HashMap<>();
            extMap.put("width", widht);
            extMap.put("height", height);
            map.put("ext", extMap);
        } else {
            type = TYPE_TEXT;
        }

        boolean isRecommend = ChatBean.isRecommend();
        boolean isEdit = ChatBean.isEdit();
        if (isEdit && isRecommend) {
            //编辑撤下
            source = "1";
        }
        map.put("uid", uid);
        map.put("content", content);
        map.put("source", source);
        map.put("etag", eTag);
        map.put("show", "1");
        map.put("push", push);
        map.put("type", type);
        screenList.add(map);
    }

    /**
     * 当前主讲老师全选
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void onAllChooseClick() {
        // The button's own text holds the toggle state. "Select all" selects every item and
        // switches to a white fill with blue text; "cancel" deselects all and returns to a blue
        // fill with white text.
        if (TextUtils.equals(tvAllChoose.getText().toString(), getString(R.string.teacher_select_all))) {
            chatBeanList.forEach(ChatBean -> {
                ChatBean.setSelect(true);
            });
            tvAllChoose.setText(getString(R.string.teacher_cancel));
            tvAllChoose.setTextColor(Color.parseColor("#5393FF"));
            setViewBackground(tvAllChoose, "#5393FF", "#FFFFFF");
        } else if (TextUtils.equals(tvAllChoose.getText().toString(), getString(R.string.teacher_cancel))) {
            chatBeanList.forEach(ChatBean -> {
                ChatBean.setSelect(false);
            });
            tvAllChoose.setText(getString(R.string.teacher_select_all));
            tvAllChoose.setTextColor(Color.parseColor("#FFFFFF"));
            setViewBackground(tvAllChoose, "#5393FF", "#5393FF");
        }
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * 点击图片切换选择
     */
    private void onRecommendClick() {
        // The icon is chosen from the old flag value, then the flag is flipped, so the icon shows
        // the new state.
        if (!isSelectRecommend) {
            ivRecommendChat.setBackground(Objects.requireNonNull(getActivity()).getDrawable(R.drawable.icon_teacher_message_select_right));
        } else {
            ivRecommendChat.setBackground(Objects.requireNonNull(getActivity()).getDrawable(R.drawable.icon_teacher_message_normal_circle));
        }

        isSelectRecommend = !isSelectRecommend;
    }

    /**
     * 增加问题成功
     *
     * @param baseResponse
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onAddQuestionSuccess(BaseResponse baseResponse, String messageStatus) {
        // Only errcode 0 updates the list; any other code leaves all flags unchanged.
        if (baseResponse.getErrcode() == 0) {
            if (TextUtils.equals(messageStatus, MESSAGE_STATUS_SCREEN)) {

                // Every selected item is marked as on screen, including items that were already
                // there, then a screening notice goes out over the WebSocket.
                chatBeanList.forEach(ChatBean -> {
                    if (ChatBean.isSelect()) {
                        ChatBean.setShowLayDown(true);
                    }
                });
                messageAdapter.notifyDataSetChanged();
                WSMessageSendUtil.sendScreeningQuestion();
            } else if (TextUtils.equals(messageStatus, MESSAGE_STATUS_item_LAYDOWN)) {
                // Resets the row recorded by onItemLayDownClick, deselecting it and taking it off
                // screen.
                chatBeanList.get(index).setSelect(false);
                chatBeanList.get(index).setShowLayDown(false);
                messageAdapter.notifyItemChanged(index);
                WSMessageSendUtil.sendStopScreeningQuestion();

            } else if (TextUtils.equals(messageStatus, MESSAGE_STATUS_All_LAYDOWN)) {
                // Clears both flags on every item that was on screen, then a stop notice goes out
                // over the WebSocket.
                chatBeanList.forEach(ChatBean -> {
                    if (ChatBean.isShowLayDown()) {
                        ChatBean.setSelect(false);
                        ChatBean.setShowLayDown(false);
                    }
                });
                messageAdapter.notifyDataSetChanged();
                WSMessageSendUtil.sendStopScreeningQuestion();

            }
        }
    }


    /**
     * 获取问题列表成功
     *
     * @param questionBean
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onGetQuestionListSuccess(BaseResponse<QuestionBean> questionBean) {
        // The question list is kept for the merge, then the chat list is requested. This runs only
        // after a successful question fetch, so the merge always has the latest questions.
        questionList = questionBean.getData().getList();
        HashMap<String, Object> map = new HashMap<>();
        map.put("limit", limit);
        map.put("sort", "asc");
        map.put("chat_id", "");
        map.put("token", token);
        mPresenter.studentChatList(unit_id, map);
    }

    /**
     * 获取聊天列表成功
     *
     * @param chatList
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onStudentChatListSuccess(BaseResponse<StudentChatListBean> chatList) {
        // A zero total shows the placeholder. A null or empty list leaves chatBeanList and the
        // placeholder unchanged.
        if (chatList.getData().getTotal() == 0) {
            empty_layout.showOtherView(R.layout.layout_empty);
        }
        if (null != chatList.getData().getList()) {
            if (chatList.getData().getList().size() != 0) {
                // The reference is replaced here, and the adapter only sees the new list at
                // setNewData below.
                chatBeanList = chatList.getData().getList();
                if (null != questionList) {
                    // Each question is matched to chats by etag. A match marks the chat
                    // recommended if the question's source is "1" and on screen if its push is
                    // "1". E.g. a question with etag "e1", source "1" and push "0" sets recommend
                    // on the chat with etag "e1" and leaves showLayDown alone.
                    questionList.forEach(mQuestionList -> {
                        String questionsEtag = mQuestionList.getEtag();//question etag
                        boolean isNotHasQuestion = true;//是否学生列表里有question列表的人员
                        for (StudentChatListBean.ListBean ChatBean : chatBeanList) {
                            String chatEtag = ChatBean.getMsg().getEtag();//chat eTag
                            if (TextUtils.equals(chatEtag, questionsEtag)) {
                                isNotHasQuestion = false;
                            }
                            if (TextUtils.equals(chatEtag, questionsEtag) && TextUtils.equals(mQuestionList.getSource(), "1")) {
                                //设置推荐图片
                                ChatBean.setRecommend(true);
                            }
                            if (TextUtils.equals(chatEtag, questionsEtag) && TextUtils.equals(mQuestionList.getPush(), "1")) {
                                //大屏
                                ChatBean.setShowLayDown(true);
                            }
                        }
                        // A question with no matching chat is added at the end as an edited item.
                        // Its from is rebuilt as "uid:nickname" so getUidOrNickName can split it,
                        // and it counts as on screen only when push and show are both "1".
                        if (isNotHasQuestion) {
                            String uid = mQuestionList.getUid();
                            String nickName = mQuestionList.getNickname();
                            String from = uid + ":" + nickName;
                            StudentChatListBean.ListBean mListBean = new StudentChatListBean.ListBean();
                            mListBean.setFrom(from);
                            mListBean.setEdit(true);
                            StudentChatListBean.ListBean.MsgBean msgBean = new StudentChatListBean.ListBean.MsgBean();
                            msgBean.setC(mQuestionList.getContent());
                            msgBean.setEtag(mQuestionList.getEtag());
                            mListBean.setMsg(msgBean);
                            if (TextUtils.equals(mQuestionList.getPush(), "1") && TextUtils.equals(mQuestionList.getShow(), "1")){
                                mListBean.setShowLayDown(true);
                            }
                            chatBeanList.add(mListBean);
                        }
                    });
                }

                messageAdapter.setNewData(chatBeanList);
                empty_layout.dismissEmptyView();
            }
        }
    }

    /**
     * The listener fills the placeholder's image and text whenever it is shown; the placeholder is
     * shown at once until data arrives.
     */
    private void emptyView() {
        empty_layout.setEmptyViewListener((v, position) -> {
            ((ImageView) v.findViewById(R.id.imagEmptyImage)).setImageResource(R.drawable.img_empty_weishangchuan);
            ((TextView) v.findViewById(R.id.tvEmptyText)).setText(getString(R.string.teacher_no_exchange_data));
        });
        empty_layout.showOtherView(R.layout.layout_empty);
    }

    private void initConfigUI() {
        manager.isOverUnit();
        // Each button gets its stroke and fill colours: blue for select all, yellow border with
        // white fill for lay down all, yellow for big screen, light yellow for nobody recommended.
        setViewBackground(tvAllChoose, "#5393FF", "#5393FF");//全选
        setViewBackground(tvAllDown, "#F9BA00", "#FFFFFF");//全部撤下
        setViewBackground(tvForScreen, "#F9BA00", "#F9BA00");//上大屏
        setViewBackground(tvNotOpen, "#FFE394", "#FFE394");//无人推荐
    }

    /**
     * 设置背景颜色
     *
     * @param view
     * @param strokeColor
     * @param solidColor
     */
    private void setViewBackground(View view, String strokeColor, String solidColor) {
        // Only the normal state is set: 2px-radius corners, a 1-unit border in strokeColor, and a
        // solidColor fill.
        Drawable drawable = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2f)
                        .borderColor(strokeColor)
                        .borderWidth(1)
                        .solid(solidColor)
                        .build())
                .build();
        view.setBackground(drawable);
    }

    /**
     * 接收EvenBus
     *
     * @param message
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        // EventBus delivers these on the main thread, so the adapter and views can be changed
        // directly.
        switch (message.getTag()) {
            case "teacher/unit_info":
                // The unit info is read again from TeacherManager, then the whole question and
                // chat chain is reloaded.
                unitInfoBean = TeacherManager.getInstance().getUnitInfoBean();
                loadData();
                break;
            case "teacher/msg_question_dispatcher":
                receiveWebMessage(message);
                break;
            case "teacher/msg_data_chat":
                // The placeholder is hidden before the new chat message is added to the list.
                empty_layout.dismissEmptyView();
                WSMessage wsMessage = (WSMessage) message.getData();
                receiveUserMessage(wsMessage);
                break;
            default:
                break;
        }
    }

    /**
     * 接收web  消息
     *
     * @param baseMessage
     */
    private void receiveWebMessage(EventMessage baseMessage) {
        // A "1" in del clears the recommend flag on chats with the matching etag. A "1" in
        // recommend sets it. If both are present, del runs first and recommend then sets the flag
        // again.
        WSMessage.ContentModel dispatcher = (WSMessage.ContentModel) baseMessage.getData();
        String content = dispatcher.getContent();
        String eTag = dispatcher.getEtag();
        Timber.i("接收到网页消息:content:%s------etag:%s---", content, eTag);
        //判断是否要删除推荐的数据
        boolean isDel = TextUtils.equals("1", dispatcher.getDel());
        //是否要推荐给大家  1:推荐给大家
        boolean isRecommend = TextUtils.equals("1", dispatcher.getRecommend());
        //是否已经有了这些推荐数据
        boolean isHasChatList = true;
        if (isDel) {
            for (StudentChatListBean.ListBean ChatBean : chatBeanList) {
                String mChatETag = ChatBean.getMsg().getEtag();
                if (TextUtils.equals(eTag, mChatETag)) {
                    ChatBean.setRecommend(false);
                }
            }
            messageAdapter.setNewData(chatBeanList);
        }
        if (isRecommend) {
            for (int i = 0; i < chatBeanList.size(); i++) {
                String mChatETag = chatBeanList.get(i).getMsg().getEtag();
                // Items with an empty etag are skipped, so mChatETag is never null when equals is
                // called on it.
                if (!TextUtils.isEmpty(chatBeanList.get(i).getMsg().getEtag())) {
                    if (mChatETag.equals(eTag)) {
                        chatBeanList.get(i).setRecommend(true);
                        messageAdapter.notifyItemChanged(i);
                        isHasChatList = false;
                    }
                }
            }

            // With no matching chat, a new edited item is added from the dispatcher fields, with
            // from built as "uid:nickname".
            if (isHasChatList) {
                StudentChatListBean.ListBean mListBean = new StudentChatListBean.ListBean();
                StudentChatListBean.ListBean.MsgBean mMsgBean = new StudentChatListBean.ListBean.MsgBean();
                mMsgBean.setC(content);
                mMsgBean.setEtag(eTag);
                mMsgBean.setCity(dispatcher.getCity());
                mMsgBean.setG(dispatcher.getG());
                mMsgBean.setT(dispatcher.getT());
                mListBean.setMsg(mMsgBean);
                mListBean.setFrom(dispatcher.getUid() + ":" + dispatcher.getNickname());
                mListBean.setEdit(true);
                chatBeanList.add(mListBean);
                messageAdapter.setNewData(chatBeanList);
            }
        }
    }

    /**
     * 接收用户消息
     *
     * @param wsMessage
     */
    private void receiveUserMessage(WSMessage wsMessage) {
        // Width and height are copied only for image messages (act "18"). The item is added at the
        // end and the list scrolls to it.
        StudentChatListBean.ListBean ChatBean = new StudentChatListBean.ListBean();
        StudentChatListBean.ListBean.MsgBean mMsgBean = new StudentChatListBean.ListBean.MsgBean();
        ChatBean.setAct(wsMessage.getAct());
        ChatBean.setFrom(wsMessage.getFrom());
        mMsgBean.setEtag(wsMessage.getMsg().getEtag());
        mMsgBean.setC(wsMessage.getMsg().getC());
        mMsgBean.setG(wsMessage.getMsg().getG());
        mMsgBean.setT(wsMessage.getMsg().getT());
        mMsgBean.setCity(wsMessage.getMsg().getCity());
        if (TextUtils.equals(ChatBean.getAct(), MSG_ACT_IMAGE)) {
            mMsgBean.setW(wsMessage.getMsg().getW());
            mMsgBean.setH(wsMessage.getMsg().getH());
        }
        ChatBean.setMsg(mMsgBean);
        chatBeanList.add(ChatBean);
        messageAdapter.setNewData(chatBeanList);
        setRecyclerViewItemToBottom();//移到底部
    }

    /**
     * 移到底部
     */
    private void setRecyclerViewItemToBottom() {
        // Scrolls to the last position; with 10 items it is position 9.
        if (chatBeanList != null) {
            if (chatBeanList.size() != 0) {
                mRecyChat.scrollToPosition(chatBeanList.size() - 1);
            }
        }
    }

    /**
     * getUid or userName
     *
     * @param key
     * @param place
     * @return
     */
    private String getUidOrNickName(String key, int place) {
        // Empty or null keys give "". Otherwise the key is split on ":" and the piece at place is
        // returned, or "" if that piece is empty; e.g. "123:Amy" with place 0 gives "123".
        if (!TextUtils.isEmpty(key)) {
            if (!TextUtils.isEmpty(key.split(":")[place])) {
                return key.split(":")[place];
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showLoading() {
        // Loading and hiding use the shared Tip helper, which shows a loading tip on mContext.
        Tip.showLoadingTip(mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages show as a snackbar, including the not-main-teacher warning from onClick.
        ArmsUtils.snackbarText(message);
    }
}
