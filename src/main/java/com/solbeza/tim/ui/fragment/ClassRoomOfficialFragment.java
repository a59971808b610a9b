/*
 * Shows one classroom conversation's custom messages as a clickable list, with buttons leading to
 * the schedule, course material and article screens. initData reads the fragment arguments, opens
 * the IM conversation and attaches the chat helper, which then pushes live messages and
 * clear-history events back through the two callback methods. It then loads the first page of
 * history, sets the title from the peer's profile, and asks the network layer for the classroom id
 * and course details. Those replies fill fields later read by the buttons and the top bar. lastMsg
 * anchors paging, so each refresh fetches the page after the messages already shown.
 */
package com.solbeza.tim.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseFragment;
import com.solbeza.tim.bean.CustomCourseMessage;
import com.solbeza.tim.bean.OfficialAccounts;
import com.solbeza.tim.databinding.FragmentClassRoomOffiBinding;
import com.solbeza.tim.ui.adapter.ClasRomOfficialAdapter;
import com.solbeza.tim.util.Util;
import com.solbeza.tim.util.UtilIm;
import com.jallanix.common.TencentImInterface;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.bean.ClassRoomIDBean;
import com.jallanix.common.bean.CourseDetailInfoBean;
import com.jallanix.common.presenter.CommonNetWork;
import com.socks.library.KLog;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * 课堂页面课堂内聊天页面
 */

public class ClassRoomOfficialFragment extends BaseFragment<FragmentClassRoomOffiBinding> implements View.OnClickListener, ChatHelper.ChatHelperCallBack{

    /**
     * Argument keys written by newInstance and read back in initData; the two must match.
     */
    private final static String KEY_ROLE = "key_role";

    private final static String KEY_TYPE = "key_type";

    private static final String KEY_CONVERSATION_TYPE = "key_conversation_type";

    private static final String KEY_CONVERSATION_ID = "key_conversation_id";

    private ClasRomOfficialAdapter mOfficialAccountsAdapter;

    /* 消息 Helper */
    OfficialAccountChatHelper mChatHelper;


    /**
     * true 老师 false 学生
     */
    private boolean role;

    /**
     * true 课程详情 false小助手
     */
    private boolean type;

    /**
     * 自定义消息
     */
    private TIMCustomElem element;

    /**
     * 此会话类型
     */
    private int conversationType;

    /**
     * Last message of the most recent page, passed as the paging anchor; null means nothing has
     * been loaded yet.
     */
    private TIMMessage lastMsg;

    /**
     * 此会话的id
     */
    private String conversationId;

    private TIMConversation mTimConversation;

    private String classroomId;

    private CommonNetWork commonNetWork;

    /**
     * 课堂详情的身份信息
     */
    private String identity = "";

    /**
     * Identity code in course details that marks the user as a student; any other value is treated
     * as teacher.
     */
    private static final String IDENTITY_STUDENT = "2";

    private static final String IDENTITY_TEACHER = "1";

    /**
     * 课堂详情中的课程名称
     */
    private String courseTitle = "";

    /**
     * 点击的活动url链接
     */
    private String clickUrl;

    /**
     * 原型中的课程封面
     */
    private String courseCover = "";

    /**
     * 课程详情中的开课时间
     */
    private String courseStartTime;

    private CourseDetailInfoBean courseDetailInfoBean;

    /**
     * 课堂详情中的课堂ID
     */
    private String clsRom_Id;

    /**
     * 群开启状态
     */
    private String groupStatus;

    public String getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    //创建新的实例  进行传参
    public static ClassRoomOfficialFragment newInstance(boolean role,boolean type,int conversationType, String conversationId){
        // Arguments go in a Bundle so they survive the fragment being recreated.
        ClassRoomOfficialFragment classRoomOfficialFragment = new ClassRoomOfficialFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_ROLE,role);
        bundle.putBoolean(KEY_TYPE,type);
        bundle.putInt(KEY_CONVERSATION_TYPE,conversationType);
        bundle.putString(KEY_CONVERSATION_ID, conversationId);
        classRoomOfficialFragment.setArguments(bundle);
        return classRoomOfficialFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so the helper exists before initData attaches it and before onDetach
        // detaches it.
        mChatHelper = new OfficialAccountChatHelper(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters the helper's listeners and marks the conversation read.
        mChatHelper.detach();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.fragment_class_room_offi;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Without arguments, the fields keep their defaults.
        if(this.getArguments() != null) {
            role = this.getArguments().getBoolean(KEY_ROLE, false);
            type = this.getArguments().getBoolean(KEY_TYPE,false);
            conversationType = this.getArguments().getInt(KEY_CONVERSATION_TYPE);
            conversationId = this.getArguments().getString(KEY_CONVERSATION_ID);
            Timber.i("接收到的值：" + conversationType + "------" + conversationId + "---false ：学生 true : 老师---" + role + "------" + type + "false ：小助手 true : 课程详情");
        }


        mTimConversation = TIMManager.getInstance().getConversation(UtilIm.getConversationType(conversationType), conversationId);

        //小助手的adapter
        mOfficialAccountsAdapter = new ClasRomOfficialAdapter();
        mOfficialAccountsAdapter.setEmptyView(Util.includeEmpty("暂时没有新消息"));
        //初始化会话
        mChatHelper.attach(UtilIm.getConversationType(conversationType),conversationId);
        commonNetWork = new CommonNetWork(getActivity());

        // With reverseLayout, adapter index 0 is drawn at the bottom, so the newest items sit at
        // the bottom and later pages appear above them.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        linearLayoutManager.setStackFromEnd(true);
        mBinding.rvMsgList.setLayoutManager(linearLayoutManager);
        mBinding.rvMsgList.setAdapter(mOfficialAccountsAdapter);

        // Requests the next page and hides the spinner at once, without waiting for the
        // asynchronous reply.
        mBinding.srlMsgList.setOnRefreshListener(() -> {
            updateData();
            mBinding.srlMsgList.setRefreshing(false);
        });



        // Example: "classroom_no_123" gives classroomId "123"; an id without the prefix is used
        // as-is.
        if (conversationId.contains("classroom_no_")) {
            classroomId = conversationId.replace("classroom_no_", "").trim();
        } else {
            classroomId = conversationId;
        }

        // Must run after classroomId is set, because the details button's Bundle captures its
        // value now.
        initTopBar();
        fillConversationWithUserProfile(mTimConversation);

        updateData();
        commonNetWork.getClassRoomId(classroomId);
        getCommonNetWorkData(commonNetWork);

        //小助手adapter的点击事件
        mOfficialAccountsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //获取adapter中的集合
                List<OfficialAccounts> data = mOfficialAccountsAdapter.getData();
                //获取自定义消息
                element = (TIMCustomElem) data.get(position).getTimMessage().getElement(0);
                //转换成自定义消息对象
                CustomCourseMessage customCourseMessage = JSON.parseObject(new String(element.getData()), CustomCourseMessage.class);
                //判断是否有链接
                if (!TextUtils.isEmpty(customCourseMessage.getUrl())){
                    //拿到点击活动的链接
                    clickUrl = customCourseMessage.getUrl();
                    //如果是以nds开头 并且包含NDClassRoomModelViewController则跳转至原型
                    if (clickUrl.startsWith("nds:") && clickUrl.contains("NDClassRoomModelViewController")){
                        // Example: "nds:NDClassRoomModelViewController#abc#x" splits into three
                        // parts and opens id "abc"; a link with only one "#" does nothing.
                        String[] split = clickUrl.split("#");
                        if (split.length>2){
                            String classRoomId = split[1];
                            CommonRouter.startDialogActivity(getContext(),classRoomId);
                        }
                    }
                }
            }
        });
    }

    /*获取课堂详情接口数据*/
    private void getCommonNetWorkData(CommonNetWork commonNetWork) {
        commonNetWork.setCallback(new TencentImInterface() {//班级消息的回调
            @Override
            public void onQueryCourseDetailInfoSuccess(CourseDetailInfoBean courseDetailInfoBean) {
                Timber.i("getCommonNetWorkData----" + "查询课程详情---成功-----GroupStatus--" + courseDetailInfoBean.getGroup_open());
                ClassRoomOfficialFragment.this.courseDetailInfoBean = courseDetailInfoBean;
                identity = courseDetailInfoBean.getIdentity();
                courseTitle = courseDetailInfoBean.getTitle();
                oid = courseDetailInfoBean.getOid();
                courseCover = courseDetailInfoBean.getCover();
                courseStartTime = courseDetailInfoBean.getStart_time();
                mBinding.topbar.setTitle(courseTitle);
                groupStatus = courseDetailInfoBean.getGroup_open();

                // TextUtils.equals accepts null, so a missing identity, like any value other than
                // "2", sets the teacher role.
                if (TextUtils.equals(identity,IDENTITY_STUDENT)){
                    role = false;
                }else {
                    role = true;
                }
            }

            @Override
            public void onGetClassRoomIdSuccess(ClassRoomIDBean classRoom_id) {

                // A null reply leaves clsRom_Id unchanged, possibly null when the schedule button
                // passes it on.
                if (classRoom_id != null){
                    clsRom_Id = classRoom_id.getClassroom_id();
                }
            }
        });
    }


    /**
     * 加载活动页列表数据
     */
    private void updateData() {
        updateData(false);
    }

    private void updateData(final boolean scrollToEnd) {
        // Fetches up to 10 messages after lastMsg; with lastMsg null it starts from the most
        // recent.
        mTimConversation.getMessage(10, lastMsg, new TIMValueCallBack<List<TIMMessage>>() {//回调接口
            @Override
            public void onError(int code, String desc) {//失败
                KLog.e(TAG, "get message failed. code: " + code + " errmsg: " + desc);
            }
            @Override
            public void onSuccess(List<TIMMessage> msgList) {//成功
                setOfficialAccounts(msgList);
                //如果需要滑动到底部
                if (scrollToEnd)
                    scrollToEnd();
            }
        });
    }

    //最新消息显示
    private void scrollToEnd() {
        if (mOfficialAccountsAdapter != null) {
            // Position 0 is the newest item, which the reversed layout puts at the bottom.
            mBinding.rvMsgList.scrollToPosition(0);
        }
    }

    /**
     * 设置新的消息数据到列表
     *
     * @param msgList 消息集合
     */
    private void setOfficialAccounts(List<TIMMessage> msgList) {
        // Checked before lastMsg is overwritten. The first page replaces the adapter's data, and
        // later pages are appended.
        boolean isFirstInit = lastMsg == null;

        if (msgList != null && msgList.size() > 0) {
            List<OfficialAccounts> newOfficialAccounts = new ArrayList<>();
            //记录最后消息
            lastMsg = msgList.get(msgList.size() - 1);
            for (TIMMessage msg : msgList) {
                //只显示自定义消息
                if (msg.getElementCount() <= 0 || !(msg.getElement(0) instanceof TIMCustomElem)) {
                    continue;
                }
                OfficialAccounts officialAccounts = new OfficialAccounts(msg);
                newOfficialAccounts.add(officialAccounts);
            }
            if (isFirstInit) {
                mOfficialAccountsAdapter.setNewData(newOfficialAccounts);
            } else {
                mOfficialAccountsAdapter.addData(newOfficialAccounts);
            }
        }
    }

    //加载活动页列表数据
    @Override
    public void loadData() {
        // Like a refresh, but also scrolls to the newest item once the page arrives.
        updateData(true);
    }


    private String oid;

    /*顶部操作栏*/
    private void initTopBar() {
        mBinding.llOperate.setVisibility(View.VISIBLE);
        mBinding.liveBanner.setVisibility(View.GONE);
        mBinding.rlBtn1.setOnClickListener(this);
        mBinding.rlBtn2.setOnClickListener(this);
        mBinding.rlBtn3.setOnClickListener(this);
        // Back closes the whole host activity, not just this fragment.
        mBinding.topbar.addLeftBackImageButton().setOnClickListener(v -> getActivity().finish());
        Bundle bundle = new Bundle();
        bundle.putString("classroom_no_id", classroomId);
        // Tells the details screen it was opened from this page.
        bundle.putInt("from_type", 1);
        mBinding.topbar.addRightTextButton("···", R.id.tv_more)
                .setOnClickListener(v -> CommonRouter.startClassRoomDetailsActivity(mContext, bundle));
    }

    /**
     * 填充会话名称
     */
    private void fillConversationWithUserProfile(TIMConversation conversation) {
        // A locally known profile gives the title at once; otherwise it is fetched asynchronously.
        // Either result may later be replaced by the course title from the details callback.
        TIMUserProfile convUserProfile = TIMFriendshipManager.getInstance().queryUserProfile(conversation.getPeer());
        if (convUserProfile != null) {
            mBinding.topbar.setTitle(convUserProfile.getNickName());
        } else {
            TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(conversation.getPeer()), true, new TIMValueCallBack<List<TIMUserProfile>>() {
                @Override
                public void onError(int i, String s) {
                    KLog.e("getUsersProfile failed: " + i + " desc");
                }

                @Override
                public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                    // Only one peer was requested, so the first profile is the one needed.
                    TIMUserProfile convUserProfile = timUserProfiles.get(0);
                    mBinding.topbar.setTitle(convUserProfile.getNickName());
                }
            });
        }
    }

    /*点击事件*/
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_btn_1) { // 安排
            //课程表
            CommonRouter.startRecentArrangem(clsRom_Id);
        } else if (id == R.id.rl_btn_2) { // 教材
            //获取课程列表
            CommonRouter.startAllCoursesCR();
        } else if (id == R.id.rl_btn_3) { // 文章
            CommonRouter.startChoiceArticle(classroomId);
        }
    }



    /**
     * Adds at index 0, the newest end. OfficialAccountChatHelper passes on only messages whose
     * first element is a custom element, so no check is needed here.
     */
    @Override
    public void onReceivedNewMessages(List<TIMMessage> list) {
        List<OfficialAccounts> newOfficialAccounts = new ArrayList<>(list.size());
        for (TIMMessage msg : list) {
            OfficialAccounts officialAccounts = new OfficialAccounts(msg);
            newOfficialAccounts.add(officialAccounts);
        }
        mOfficialAccountsAdapter.addData(0, newOfficialAccounts);
    }

    @Override
    public void onHistoryMessageClear() {
        // Resetting lastMsg makes the next load count as a first load: it fetches from the newest
        // message and replaces the now-empty list.
        lastMsg = null;
        mOfficialAccountsAdapter.setNewData(new ArrayList<>());
        updateData(true);
    }
}
