/*
 * Shows the custom messages of one Tencent IM conversation as a list and surrounds it with course
 * actions. initView reads the arguments, opens the conversation, prepares the adapter and attaches
 * the chat helper. initData derives courseId, builds the top bar, popups and list, and loads the
 * first page. onResume then queries course details, and their callback fills title, identity, role
 * and the operation bar. Messages are paged backwards with lastMsg as the anchor, while new ones
 * arrive through onReceivedNewMessages at the bottom of the reversed list. Course state lives in
 * fields filled by CommonNetWork callbacks, so menus, sharing and buttons see defaults until
 * course details have arrived.
 */
package com.solbeza.tim.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.integration.EventBusManager;
import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseFragment;
import com.solbeza.tim.bean.CustomCourseMessage;
import com.solbeza.tim.bean.OfficialAccounts;
import com.solbeza.tim.bean.share.CourseContent;
import com.solbeza.tim.databinding.FragmentOfficialAccountsBinding;
import com.solbeza.tim.tuikit.utils.ToastUtil;
import com.solbeza.tim.ui.activity.ChatActivity;
import com.solbeza.tim.ui.activity.contact.ShareFriendActivity;
import com.solbeza.tim.ui.adapter.OfficialAccountsAdapter;
import com.solbeza.tim.util.Util;
import com.solbeza.tim.util.UtilIm;
import com.solbeza.tim.widget.ClassViewPager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jallanix.common.TencentImInterface;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.bean.AddUnitBean;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.ClsRomBean;
import com.jallanix.common.bean.CourseDetailInfoBean;
import com.jallanix.common.bean.CourseWorkBean;
import com.jallanix.common.bean.CreateInvitationBean;
import com.jallanix.common.bean.GetClassAllUnitListBean;
import com.jallanix.common.bean.GetOrganizationBean;
import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.presenter.CommonNetWork;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.fragment.CourseSettingFragment;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.DownLoadImageToGalleryUtils;
import com.jallanix.common.utils.GsonUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.common.widget.CommonPopWindows;
import com.jallanix.common.widget.CourseSharePopupWindow;
import com.jallanix.thirdpart.WeixinShareManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.socks.library.KLog;
import com.suke.widget.SwitchButton;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * Implements View.OnClickListener for the three operation buttons and
 * ChatHelper.ChatHelperCallBack so the helper can push new messages and history clears into the
 * list.
 */
public class OfficialAccountsFragment extends BaseFragment<FragmentOfficialAccountsBinding> implements View.OnClickListener, ChatHelper.ChatHelperCallBack {


    /**
     * Argument keys written by newInstance and read back in initView; a missing boolean key falls
     * back to false.
     */
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_ROLE = "key_role";
    /**
     * Identity codes compared with the course detail's identity: "1" makes role true, "2" makes it
     * false, and "0" hides every course action after initOperate; any other value leaves role as
     * it came from the arguments.
     */
    private static final String IDENTITY_NO = "0";
    private static final String IDENTITY_TEACHER = "1";
    private static final String IDENTITY_STUDENT = "2";
    /**
     * True for a teacher. Starts from the arguments and is overwritten once course details report
     * identity 1 or 2; initOperate, onClick, the more menu, the member pages and the exit dialog
     * all read it.
     */
    private boolean role;
    /**
     * True for a course conversation: it shows the operation bar and the more and share buttons,
     * and makes onResume query course details. False gives the fixed system-helper title with none
     * of these.
     */
    private boolean type;
    private String desc;
    private String unit_id;
    private String courseStartTime;
    /**
     * Related classes for a teacher, filled by getrelatedClsInfoSuccess and set to null when the
     * plat_replace_set preference is "1"; handed as is to the more-menu popup.
     */
    private List<ClsRomBean> romBeanList;
    private PopupWindow showPopWindow;
    /**
     * Raw type and id from the arguments; the id's last underscore-separated piece becomes
     * courseId, and the type is mapped through UtilIm before reaching the SDK and the helper.
     */
    private int conversationType;
    private String conversationId;
    /**
     * Most recent WeixinShareManager; every share call fetches it again before use.
     */
    private WeixinShareManager instance;
    /**
     * Identity text from course details, compared with the IDENTITY constants and passed on to the
     * activity detail and file pages.
     */
    private String identity;
    /**
     * Both stay empty until course details arrive; the WeChat share paths send nothing while the
     * cover is empty, and the course circle share uses a default cover instead.
     */
    private String courseTitle = "";
    private String courseCover = "";
    private CommonBackground background;

    /**
     * Course-group open status: set from getGroup_open in course details and from the status sent
     * with a successful amendment, and read when the group settings popup opens.
     */
    public String getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    private String groupStatus;
    private CourseSharePopupWindow coursesharepop;
    private static final String KEY_CONVERSATION_TYPE = "key_conversation_type";
    private static final String KEY_CONVERSATION_ID = "key_conversation_id";
    /**
     * Paging anchor: the last message of the most recent page. Null means nothing is loaded yet,
     * so the next page replaces the list instead of appending to it.
     */
    private TIMMessage lastMsg;
    /**
     * Popup kinds passed to IMPopupWindows together with a layout and its view ids.
     */
    private static final int POP_TYPE_INV_CODE = 0;
    private static final int POP_TYPE_COURSE_GROUP = 1;
    private static final int POP_TYPE_MORE_MENU = 2;
    /**
     * Created in initData and shared by every popup here; it also holds the current invitation
     * code between the invitation callback and the copy button.
     */
    private IMPopupWindows imPopupWindows;

    /**
     * Packs the four values into the arguments bundle so they survive re-creation; initView reads
     * them back with the same keys.
     */
    public static OfficialAccountsFragment newInstance(boolean role, boolean type, int conversationType, String conversationId) {
        OfficialAccountsFragment instance = new OfficialAccountsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_ROLE, role);
        bundle.putBoolean(KEY_TYPE, type);
        bundle.putInt(KEY_CONVERSATION_TYPE, conversationType);
        bundle.putString(KEY_CONVERSATION_ID, conversationId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The helper must exist before initView attaches it and before onDetach detaches it, so it
        // is built here.
        super.onCreate(savedInstanceState);
        mChatHelper = new OfficialAccountChatHelper(this);
    }

    @Override
    public void onDetach() {
        // Pairs with the attach call in initView.
        super.onDetach();
        mChatHelper.detach();
    }

    /**
     * Binding info from LearningEnvChecker, read again on each checkLearningEnv call; null leads
     * to the bind prompt.
     */
    private LocalServerInfo localServerInfo;
    OfficialAccountChatHelper mChatHelper;
    private TIMConversation mTimConversation;
    /**
     * Adapter of OfficialAccounts items; its index 0 is the bottom row because the layout manager
     * is reversed.
     */
    private OfficialAccountsAdapter mOfficialAccountsAdapter;

    /**
     * Reads the arguments, opens the conversation, gives the adapter its empty-view text and
     * attaches the helper, then returns the layout id. initData relies on mTimConversation,
     * conversationId and type set here.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            role = getArguments().getBoolean(KEY_ROLE, false);
            type = getArguments().getBoolean(KEY_TYPE, false);
            conversationType = getArguments().getInt(KEY_CONVERSATION_TYPE);
            conversationId = getArguments().getString(KEY_CONVERSATION_ID);
            Timber.i("接收到的值：" + conversationType + "------" + conversationId);
        }
        mTimConversation = TIMManager.getInstance().getConversation(UtilIm.getConversationType(conversationType), conversationId);
        mOfficialAccountsAdapter = new OfficialAccountsAdapter();
        mOfficialAccountsAdapter.setEmptyView(Util.includeEmpty("暂时没有新消息"));
        mChatHelper.attach(UtilIm.getConversationType(conversationType), conversationId);
        return R.layout.fragment_official_accounts;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Takes the piece after the last underscore as courseId: "course_123" gives "123", and an
        // id with no underscore such as "abc" is used whole.
        String[] split = conversationId.split("_");
        courseId = split[split.length - 1];
        // Course conversations show the operation bar and use the peer's nickname as a title until
        // course details replace it; otherwise the title is fixed. The live banner is hidden in
        // both branches.
        if (type) {
            mBinding.liveBanner.setVisibility(View.GONE);
            mBinding.llOperate.setVisibility(View.VISIBLE);
            fillConversationWithUserProfile(mTimConversation);
        } else {
            mBinding.liveBanner.setVisibility(View.GONE);
            mBinding.llOperate.setVisibility(View.GONE);
            mBinding.topbar.setTitle("系统小助手");
        }
        // The popup helper has to exist before imPopupWindowsClick registers its callback on it,
        // so these calls keep this order.
        initTopBar();
        imPopupWindows = new IMPopupWindows(getActivity());
        imPopupWindowsClick();
        initMsgList();
        updateData();
    }

    private void initMsgList() {
        // A reversed layout puts adapter position 0 at the bottom edge, and stack-from-end keeps a
        // short list anchored there too, so items inserted at index 0 appear as the newest at the
        // bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        linearLayoutManager.setStackFromEnd(true);
        mBinding.rvMsgList.setLayoutManager(linearLayoutManager);
        mBinding.rvMsgList.setAdapter(mOfficialAccountsAdapter);
        // Pull-to-refresh loads the next page beyond lastMsg and appends it, which in the reversed
        // list shows above the current messages. The spinner stops at once, not when the page
        // arrives.
        mBinding.srlMsgList.setOnRefreshListener(() -> {
            updateData();
            mBinding.srlMsgList.setRefreshing(false);
        });
        mOfficialAccountsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The first element of each item's message is cast to a custom element, matching
                // what setOfficialAccounts keeps; its bytes are parsed as JSON into
                // CustomCourseMessage and only its url decides the action.
                OfficialAccounts officialAccounts = (OfficialAccounts) mOfficialAccountsAdapter.getData().get(position);
                TIMCustomElem element = (TIMCustomElem) officialAccounts.getTimMessage().getElement(0);
                String text = new String(element.getData());
                CustomCourseMessage customMessage = JSON.parseObject(text, CustomCourseMessage.class);
                String url = customMessage.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    // Only nds: links are routed, by the controller name they contain; the first
                    // matching branch in this order wins, and a link matching none does nothing.
                    if (url.startsWith("nds:")) {
                        if (url.contains("NDCourseModelViewController")) {
                            // For a url of the form nds:...NDCourseModelViewController#A#B the
                            // split gives three parts and the dialog opens with A; with fewer than
                            // three parts nothing opens.
                            String[] split = url.split("#");
                            if (split.length > 2) {
                                String courseModelId = split[1];
                                CommonRouter.startDialogActivity(getContext(), courseModelId);
                            }
                        } else if (url.contains("NDActivityViewController")) {
                            CommonRouter.startActivityDetail(courseTitle, courseId, identity);
                        } else if (url.contains("NDCourseTaskDetailVC_Student")) {
                            if (url.contains("#")) {
                                String[] split = url.split("#");
                                if (split.length > 2) {
                                    String courseWorkId = split[2];
                                    if (!TextUtils.isEmpty(courseWorkId)) {
                                        //作业ID
                                        getCourseWorksList(courseWorkId);
                                    }
                                }
                            }
                        } else if (url.contains("NDLessonNoticeViewController")) {
                            CommonRouter.startBulletinFragment(getActivity(), courseId);
                        }
                    } else if (url.startsWith("http")) {
                    }
                }
            }
        });

    }

    /**
     * Set by getCourseWorksList; the teacher branch of the course-detail callback also sends its
     * related-class request through this object.
     */
    private CommonNetWork netWork;

    /**
     * Fetches the course's homework list and opens the detail page for each entry whose numeric
     * id, turned into text, equals courseWorkId, e.g. id 42 matches "42". A failure does nothing.
     */
    private void getCourseWorksList(String courseWorkId) {
        netWork = new CommonNetWork(mContext);
        netWork.getCourseWorkList(courseId);
        netWork.setCallback(new TencentImInterface() {
            @Override
            public void onCourseWorkSuccess(CourseWorkBean[] courseWorkBeans) {
                for (int i = 0; i < courseWorkBeans.length; i++) {
                    if (TextUtils.equals(courseWorkId, "" + courseWorkBeans[i].getId())) {
                        CommonRouter.startCourseWorkDetailsFragment(mContext, courseWorkBeans[i]);
                    }
                }
            }

            @Override
            public void onCourseWorkFailed() {

            }
        });
    }

    /**
     * 填充会话数据
     */
    private void fillConversationWithUserProfile(TIMConversation conversation) {
        // Uses the SDK's locally cached profile when there is one; otherwise asks the server for
        // the peer's profile, with the true flag forcing a fresh fetch, and titles the bar with
        // the first result. Errors are only logged.
        TIMUserProfile userProfile = TIMFriendshipManager.getInstance().queryUserProfile(conversation.getPeer());
        if (null != userProfile) {
            mBinding.topbar.setTitle(userProfile.getNickName());
        } else {
            //get userProfile's detail info
            TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(conversation.getPeer()), true, new TIMValueCallBack<List<TIMUserProfile>>() {
                @Override
                public void onError(int i, String s) {
                    KLog.e("getUsersProfile failed: " + i + " desc");
                }

                @Override
                public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                    TIMUserProfile profile = timUserProfiles.get(0);
                    mBinding.topbar.setTitle(profile.getNickName());
                }
            });
        }
    }

    /**
     * Installs one callback object on the given network object, covering course detail, group
     * amendment, exit, invitation code, unit list and related classes, so each of those requests
     * sent through it reports here. Calling it again installs a fresh equivalent callback.
     */
    private void getCommonNetWorkData(CommonNetWork netWork) {
        netWork.setCallback(new TencentImInterface() {

            @Override
            public void onAmendCourseGroupSuccess(BaseResponse baseResponse, String status) {
                Timber.i("getCommonNetWorkData----" + "修改课程群---成功---" + status);
                // The status echoed back is the one sent by the switch, "1" for open or "2" for
                // closed, and is kept so the next group settings popup shows it.
                setGroupStatus(status);
                Tip.showSuccessTip(getActivity(), "修改成功");
            }

            @Override
            public void onAmendCourseGroupFailed(BaseResponse baseResponse, String status) {
                Tip.showFailureTip(getActivity(), "修改失败");
            }

            @Override
            public void onExitCourseSuccess(BaseResponse resp) {
                ToastUtils.showShort("您已成功退出课程");
                try {
                    // Removes the course conversation with its local messages and the course group
                    // conversation; anything thrown here is caught and printed, so the group quit
                    // and the finish still run.
                    TIMManager.getInstance().deleteConversationAndLocalMsgs(mChatHelper.getConversation().getType(), mChatHelper.getConversation().getPeer());
                    TIMManager.getInstance().deleteConversation(TIMConversationType.Group, "course_group_" + courseId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String courseDetailGroupId;
                // Derives the group id from conversationId: "course_123" becomes
                // "course_group_123", and an id without that prefix such as "123" also becomes
                // "course_group_123".
                if (conversationId.startsWith("course_")) {
                    String replaceid = conversationId.replace("course_", "").trim();
                    courseDetailGroupId = "course_group_" + replaceid;
                } else {
                    courseDetailGroupId = "course_group_" + conversationId;
                }
                TIMGroupManager.getInstance().quitGroup(courseDetailGroupId, new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess() {
                        Timber.i("退出课程---" + "成功---");
                    }
                });
                // The activity closes right away, without waiting for the quitGroup result.
                getActivity().finish();
            }

            @Override
            public void onExitCourseFailed(BaseResponse resp) {
                // The error message is logged and shown only when a response is present.
                if (resp != null) {
                    Timber.i("getCommonNetWorkData----" + "退出课程---" + "失败---" + resp.getErrmsg());
                    ToastUtils.showShort(resp.getErrmsg());
                }
            }

            @Override
            public void onCreateInvitationSuccess(BaseResponse<CreateInvitationBean> resp) {
                Timber.i("getCommonNetWorkData----" + "生成邀请码---" + "成功---");

                // Nothing is shown when the response reports a total of zero or an empty list;
                // otherwise the first code is stored on the popup helper so the copy button can
                // read it back.
                if ((resp.getData().getTotal() == 0) || (resp.getData().getList() == null) || resp.getData().getList().isEmpty()) {
                    return;
                } else {
                    String invitecode = resp.getData().getList().get(0).getInvitecode();
                    imPopupWindows.setInvCode(invitecode);
                }

                // View ids of the invitation popup; btn_copy and iv_close are the two handled in
                // onInvitationCodeClickListener.
                int[] id = {
                        R.id.tv_course_title,
                        R.id.tv_inv_code,
                        R.id.btn_copy,
                        R.id.iv_close,
                };
                imPopupWindows.showInvCodePopup(R.layout.fragment_official_inv_code_pop, mBinding.qmuiLayout, id, courseTitle, POP_TYPE_INV_CODE);

            }

            @Override
            public void onCreateInvitationFailed(BaseResponse<CreateInvitationBean> mResponse) {
                Timber.i("getCommonNetWorkData----" + "生成邀请码---" + "失败---" + mResponse.getErrmsg());
                ToastUtils.showShort(mResponse.getErrmsg());
            }

            @Override
            public void onGetClassAllUnitListSuccess(BaseResponse<GetClassAllUnitListBean> mResponse) {
                Timber.i("getCommonNetWorkData----" + "获取课程下的单元（活动）列表---" + "成功" + mResponse);

                // The banner stays hidden in both branches; the subject list is only built and
                // logged. Each unit's status must be numeric text for Integer.parseInt.
                if (mResponse.getData().getTotal() == 0 || mResponse.getData().getList() == null) {
                    mBinding.liveBanner.setVisibility(View.GONE);
                } else {
                    List<GetClassAllUnitListBean.ListBean> list = mResponse.getData().getList();
                    ArrayList<ClassViewPager.SubjectBean> subjectList = new ArrayList<>();
                    for (GetClassAllUnitListBean.ListBean courseBean : list) {
                        ClassViewPager.SubjectBean bean = new ClassViewPager.SubjectBean();
                        bean.setName(courseBean.getTitle());
                        bean.setCourse_title(courseBean.getTitle());
                        bean.setStatus(courseBean.getStatus());
                        bean.setUnit_id(courseBean.getUnit_id());
                        bean.setCourse_status(Integer.parseInt(courseBean.getStatus()));
                        subjectList.add(bean);
                    }
                    Timber.i("subjectList-----" + subjectList.toString());
                    mBinding.liveBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onGetClassAllUnitListFailed() {
                mBinding.liveBanner.setVisibility(View.GONE);
            }

            @Override
            public void onQueryCourseDetailInfoSuccess(CourseDetailInfoBean baseResponse) {
                Timber.i("getCommonNetWorkData----" + "查询课程详情---" + "成功-----" + "GroupStatus--" + baseResponse.getGroup_open());
                //获取课程信息
                courseDetailInfoBean = baseResponse;
                // The share helpers, the more menu, the operation bar and course settings all read
                // fields filled here, so they see empty title, cover and identity until this
                // response arrives.
                identity = baseResponse.getIdentity();
                courseTitle = baseResponse.getTitle();
                oid = baseResponse.getOid();
                courseCover = baseResponse.getCover();
                courseStartTime = baseResponse.getStart_time();
                mBinding.topbar.setTitle(courseTitle);
                groupStatus = baseResponse.getGroup_open();
                // getUnit must return a unit here; its unit_id is later compared with the bound
                // classroom's unit in checkLearningEnv.
                unit_id = baseResponse.getUnit().getUnit_id();

                if (TextUtils.equals(identity, IDENTITY_TEACHER)) {
                    role = true;
                    String key = "plat_replace_set";
                    String configurationJson = SPUtils.getInstance().getString(key);
                    // Related classes are requested only when the plat_replace_set preference is
                    // missing or anything but "1", and the callback is reinstalled on that object
                    // so the reply reaches getrelatedClsInfoSuccess; with "1" the list is cleared.
                    if (TextUtils.isEmpty(configurationJson) || !"1".equals(configurationJson)) {
                        netWork.getrelatedClsInfo(unit_id);
                        getCommonNetWorkData(netWork);
                    } else {
                        romBeanList = null;
                    }
                } else if (TextUtils.equals(identity, IDENTITY_STUDENT)) {
                    role = false;
                }
                // Runs after role is settled so the button titles match the identity just
                // received.
                initOperate();

                // With identity "0", the operation bar and the top bar's course buttons are hidden
                // after initOperate has run, so the user has no course actions.
                if (TextUtils.equals(identity, IDENTITY_NO)) {
                    mBinding.llOperate.setVisibility(View.GONE);
                    mBinding.topbar.removeAllRightViews();
                    setCourseTopBarButtonsVisibility(View.GONE);
                } else {
                    setCourseTopBarButtonsVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onQueryCourseDetailInfoFailed() {
                // A failed detail query leaves no course actions on screen, the same result as
                // identity "0".
                mBinding.llOperate.setVisibility(View.GONE);
                mBinding.topbar.removeAllRightViews();
                setCourseTopBarButtonsVisibility(View.GONE);
            }

            @Override
            public void getrelatedClsInfoSuccess(ClsRomBean[] object) {
                // Arrays.asList wraps the array in a fixed-size list, so romBeanList must not have
                // items added or removed.
                List<ClsRomBean> asList = Arrays.asList(object);
                romBeanList = asList;
            }

            @Override
            public void getrelatedClsInfoFailed() {
            }


        });
    }

    private void initTopBar() {
        // The back button finishes the whole activity, not only this fragment.
        mBinding.topbar.addLeftBackImageButton().setOnClickListener(v -> getActivity().finish());

        if (type) {
            // The more and share buttons exist only for course conversations; they become the top
            // bar's centre view, where setCourseTopBarButtonsVisibility later finds them by id.
            View view = LayoutInflater.from(mContext).inflate(R.layout.office_course_right_layout, null, false);
            ImageView more_tv = view.findViewById(R.id.more_tv);
            ImageView share_img = view.findViewById(R.id.share_img);
            more_tv.setOnClickListener(v -> {
                // role and romBeanList are read at click time, so the menu reflects whatever the
                // detail callbacks have set by then.
                showMoreFunctionalPop(role, romBeanList);
            });
            share_img.setOnClickListener(v -> {
                showSharePop();
            });
            mBinding.topbar.setCenterView(view);
        }

    }

    /**
     * Both lookups return null when initTopBar added no custom view, as with type false, which is
     * why each one is checked before use.
     */
    private void setCourseTopBarButtonsVisibility(int visibility) {
        View moreView = mBinding.topbar.findViewById(R.id.more_tv);
        View shareView = mBinding.topbar.findViewById(R.id.share_img);
        if (moreView != null) {
            moreView.setVisibility(visibility);
        }
        if (shareView != null) {
            shareView.setVisibility(visibility);
        }
    }

    /**
     * 分享弹框
     */
    private void showSharePop() {
        // Builds a new share popup on each call and routes its callbacks to the share helpers
        // below; backgroundAlpha(1f) puts the window back to full alpha when the popup hands off
        // or returns.
        coursesharepop = new CourseSharePopupWindow(getActivity());
        coursesharepop.showSharePopup(R.layout.share_popup_public_layout, mBinding.qmuiLayout, courseId, courseTitle);

        coursesharepop.setShareCallBack(new CourseSharePopupWindow.shareCallBack() {

            @Override
            public void friendShare() {
                shareToFriend();
            }

            @Override
            public void weChatShare() {
                shareToWeChat();
            }

            @Override
            public void MomentsShare() {
                shareToMoments();
            }

            @Override
            public void circleShare() {
                // Drops the popup reference, opens the course circle share, dismisses through
                // CommonPopWindows and restores full window alpha.
                if (coursesharepop != null) {
                    coursesharepop = null;
                }
                shareToCourseCircle();
                CommonPopWindows.onDissmiss();
                backgroundAlpha(1f);
            }

            @Override
            public void onShowCodePopWindow() {
                backgroundAlpha(1f);
            }

        });


        coursesharepop.setShowShareCallBack(new CourseSharePopupWindow.ShowShareCallBack() {

            @Override
            public void onWXShareFriendListener(String url) {
                backgroundAlpha(1f);
                // Sharing needs both a cover and a url, or nothing is sent; an empty course
                // description is replaced by the home_no_description text. This listener passes 1
                // to shareByWeixin and the next one passes 0, the same values shareToMoments and
                // shareToWeChat use.
                if (!TextUtils.isEmpty(courseCover) && !TextUtils.isEmpty(url)) {
                    instance = WeixinShareManager.getInstance(getContext());
                    // courseDetailInfoBean is filled by the course-detail callback, so this path
                    // assumes details have loaded.
                    String description = courseDetailInfoBean.getDescription();
                    if (!TextUtils.isEmpty(description)) {
                        WeixinShareManager.ShareContentWebpage shareContentWebpage = instance.new ShareContentWebpage(courseTitle, description, url, courseCover, getContext());
                        instance.shareByWeixin(shareContentWebpage, 1);
                    } else {
                        WeixinShareManager.ShareContentWebpage shareContentWebpage = instance.new ShareContentWebpage(courseTitle, getString(R.string.home_no_description), url, courseCover, getContext());
                        instance.shareByWeixin(shareContentWebpage, 1);
                    }
                }
            }

            @Override
            public void onWXShareTalkListener(String url) {
                backgroundAlpha(1f);
                if (!TextUtils.isEmpty(courseCover) && !TextUtils.isEmpty(url)) {
                    instance = WeixinShareManager.getInstance(getContext());
                    String description = courseDetailInfoBean.getDescription();
                    if (!TextUtils.isEmpty(description)) {
                        WeixinShareManager.ShareContentWebpage shareContentWebpage = instance.new ShareContentWebpage(courseTitle, description, url, courseCover, getContext());
                        instance.shareByWeixin(shareContentWebpage, 0);
                    } else {
                        WeixinShareManager.ShareContentWebpage shareContentWebpage = instance.new ShareContentWebpage(courseTitle, getString(R.string.home_no_description), url, courseCover, getContext());
                        instance.shareByWeixin(shareContentWebpage, 0);
                    }
                }
            }

            @Override
            public void onWXShareReturnClickListener() {
                backgroundAlpha(1f);
            }

            @Override
            public void onWXShareDlowloadListener(List<String> listUrl) {
                // Hands the image urls to the gallery download helper.
                DownLoadImageToGalleryUtils.getInstance().intiData(getContext(), listUrl);
            }
        });

    }

    /**
     * 分享给朋友
     */
    private void shareToFriend() {
        // The shared id gets the course_ prefix back, so courseId "123" is sent as "course_123",
        // the same form as the conversation id.
        CourseContent courseContent = new CourseContent();
        courseContent.id = "course_" + courseId;
        courseContent.title = courseTitle;
        courseContent.imageUrl = courseCover;
        ShareFriendActivity.startActivity(getContext(), courseContent);
    }

    /**
     * 分享微信消息
     */
    private void shareToWeChat() {
        // Builds the course link from courseId and returns early when it or the cover is empty;
        // the description falls back to home_no_description and the share goes out with mode value
        // 0.
        String url = NDUtils.getCourseUrl(courseId);
        if (TextUtils.isEmpty(courseCover) || TextUtils.isEmpty(url)) {
            return;
        }
        instance = WeixinShareManager.getInstance(getContext());
        String description = courseDetailInfoBean.getDescription();
        if (!TextUtils.isEmpty(description)) {
            WeixinShareManager.ShareContentWebpage shareContentWebpage = instance.new ShareContentWebpage(courseTitle, description, url, courseCover, getContext());
            instance.shareByWeixin(shareContentWebpage, 0);
        } else {
            WeixinShareManager.ShareContentWebpage shareContentWebpage = instance.new ShareContentWebpage(courseTitle, getString(R.string.home_no_description), url, courseCover, getContext());
            instance.shareByWeixin(shareContentWebpage, 0);
        }
    }

    /**
     * 分享微信朋友圈
     */
    private void shareToMoments() {
        // Same steps as shareToWeChat, except the share goes out with mode value 1.
        String url = NDUtils.getCourseUrl(courseId);
        if (TextUtils.isEmpty(courseCover) || TextUtils.isEmpty(url)) {
            return;

        }
        instance = WeixinShareManager.getInstance(getContext());
        String description = courseDetailInfoBean.getDescription();
        if (!TextUtils.isEmpty(description)) {
            WeixinShareManager.ShareContentWebpage shareContentWebpage = instance.new ShareContentWebpage(courseTitle, description, url, courseCover, getContext());
            instance.shareByWeixin(shareContentWebpage, 1);
        } else {
            WeixinShareManager.ShareContentWebpage shareContentWebpage = instance.new ShareContentWebpage(courseTitle, getString(R.string.home_no_description), url, courseCover, getContext());
            instance.shareByWeixin(shareContentWebpage, 1);
        }

    }

    /**
     * 分享至课程圈
     */
    private void shareToCourseCircle() {

        List<String> listUrl = new ArrayList<>();
        // With no course cover the default cover is used, both in the url list and in cover_str;
        // courseId is sent as both content_unit_id and source_id, and the title as both
        // content_title and source_title.
        String coverUrl = TextUtils.isEmpty(courseCover) ? NDUtils.defaultCourseCover() : courseCover;
        listUrl.add(coverUrl);
        Bundle bundle = new Bundle();
        String camera_type = "100";
        bundle.putString("camera_type", camera_type);
        bundle.putString("cover_str", TextUtils.isEmpty(courseCover) ? NDUtils.defaultCourseCover() : courseCover);
        bundle.putString("share_type", "1");
        bundle.putString("content_title", courseTitle);
        bundle.putString("content_unit_id", courseId);
        bundle.putString("source_title", courseTitle);
        bundle.putString("source_id", courseId);
        CommonRouter.startCourseCircleShareActivity(mContext, bundle);
    }


    /**
     * 更多功能按钮的pop
     *
     * @param role 是否为老师
     */
    private void showMoreFunctionalPop(boolean role, List<ClsRomBean> romBeanList) {
        // Every id the menu layout may carry; IMPopupWindows receives them with role and the
        // related classes, and each click comes back by id to onMoreMenuClickListener.
        int[] id = {
                R.id.close_view,
                R.id.wqgg,
                R.id.kccy,
                R.id.kcjs,
                R.id.kcpj,
                R.id.tckc,
                R.id.kcncsz,
                R.id.kcsz,
                R.id.kcqsz,
                R.id.yqm,
                R.id.pzsc};
        imPopupWindows.showMoreMenuPopup(R.layout.chat_more_menu_popup, mBinding.qmuiLayout, id, POP_TYPE_MORE_MENU, role, romBeanList);
    }

    /**
     * Loads a page without scrolling; used on first display and on pull-to-refresh.
     */
    private void updateData() {
        updateData(false);
    }

    /**
     * Asks the conversation for up to 10 messages continuing from lastMsg, or the latest ones
     * while lastMsg is null, and passes them to setOfficialAccounts; scrolling only happens on
     * success, and failures are only logged.
     */
    private void updateData(boolean scrollToBottom) {
        mTimConversation.getMessage(10, lastMsg, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                KLog.e(TAG, "get message failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                setOfficialAccounts(timMessages);
                if (scrollToBottom) {
                    scrollToEnd();
                }
            }
        });
    }

    /**
     * Position 0 is the bottom of the reversed list, so scrolling there shows the newest message.
     */
    private void scrollToEnd() {
        if (mOfficialAccountsAdapter != null) {
            mBinding.rvMsgList.scrollToPosition(0);
        }
    }


    /**
     * firstLoad is taken before lastMsg is overwritten below. A null or empty page changes
     * nothing, not even lastMsg. Only messages whose first element is a custom element are kept; a
     * page of 10 with 3 text messages adds 7 items. The first page replaces the list and later
     * pages append.
     */
    private void setOfficialAccounts(List<TIMMessage> originList) {

        //表示是第一次进来加载下数据
        boolean firstLoad = (lastMsg == null);
        if (originList == null || originList.size() <= 0) {
            return;
        }
        List<OfficialAccounts> timMessageList = new ArrayList<>();

        // The anchor is set before filtering, so a page with no custom messages still moves paging
        // on to the next page.
        lastMsg = originList.get(originList.size() - 1);
        for (TIMMessage msg : originList) {
            if (msg.getElementCount() <= 0) {
                continue;
            }
            TIMElem firstElem = msg.getElement(0);

            if (firstElem instanceof TIMCustomElem) {
                timMessageList.add(new OfficialAccounts(msg));
            }
        }
        Timber.i("onReceivedNewMessages----" + timMessageList.toString() + "--:" + lastMsg.getMsgUniqueId());
        if (firstLoad) {
            mOfficialAccountsAdapter.setNewData(timMessageList);
        } else {
            mOfficialAccountsAdapter.addData(timMessageList);
        }

    }

    /**
     * type turns the bar on, and role then picks the titles: teachers get class, materials and
     * discussion, while students get schedule, materials and discussion. Passing null drawables
     * removes any left icon from the titles that are changed.
     */
    private void initOperate() {

        if (type) {
            mBinding.llOperate.setVisibility(View.VISIBLE);
        }
        // Listeners attach only when the bar is visible, so with type false the buttons get no
        // click handling.
        if (mBinding.llOperate.getVisibility() == View.VISIBLE) {
            mBinding.rlBtn1.setOnClickListener(this);
            mBinding.rlBtn2.setOnClickListener(this);
            mBinding.rlBtn3.setOnClickListener(this);
            if (role) {
                mBinding.tvTitle1.setText("上课");
                mBinding.tvTitle2.setText("资料");
                mBinding.tvTitle3.setText("讨论");
                Drawable drawableLeft = null;
                mBinding.tvTitle3.setCompoundDrawables(drawableLeft, null, null, null);
                mBinding.tvTitle3.setCompoundDrawablePadding(0);

            } else {
                mBinding.tvTitle1.setText("课程安排");
                Drawable drawableLeft = null;
                mBinding.tvTitle1.setCompoundDrawables(drawableLeft, null, null, null);
                mBinding.tvTitle1.setCompoundDrawablePadding(0);

                mBinding.tvTitle2.setText("资料");
                mBinding.tvTitle3.setText("讨论");
                mBinding.tvTitle3.setCompoundDrawables(drawableLeft, null, null, null);
                mBinding.tvTitle3.setCompoundDrawablePadding(0);
            }
        }

    }


    /**
     * Loads a page and scrolls to the newest message once it arrives; if an earlier page already
     * set lastMsg, this appends the next page instead.
     */
    @Override
    public void loadData() {
        updateData(true);

    }

    /**
     * Latest course detail; read by the share helpers and by course settings, and null until the
     * first detail response.
     */
    private CourseDetailInfoBean courseDetailInfoBean;

    /**
     * Created on the first resume of a course conversation and reused. Group amendment, invitation
     * code, exit, nickname and the detail query all go through it, so their results reach the
     * callback from getCommonNetWorkData.
     */
    private CommonNetWork commonNetWork;
    private String courseId;
    private String oid;

    @Override
    public void onResume() {
        super.onResume();

        // Only course conversations query details, and they do so on every resume so that title,
        // identity and group status are refreshed after returning from other pages.
        if (type) {
            if (commonNetWork == null) {
                commonNetWork = new CommonNetWork(getActivity());
            }
            commonNetWork.netQueryCourseDetailInfo(courseId, "1");
            // Registered right after the request on the shared commonNetWork. Resuming restores
            // this one if another callback replaced it.
            getCommonNetWorkData(commonNetWork);
        }
    }

    /**
     * 前往配置学习环境
     */
    private void checkLearningEnv() {
        // 检测是否绑定了手机端课堂
        localServerInfo = LearningEnvChecker.getLocalServerInfo();
        // With no bound classroom the bind prompt opens. Otherwise the room id is passed on: a
        // bound unit equal to this course's unit_id opens the teacher page with 1, a different
        // unit only shows a busy toast, and no unit opens it with a null unit and 100.
        if (localServerInfo == null) {
            // 未绑定手机端课堂
            showNoRemotePop(mContext);
        } else {
            String key = localServerInfo.getRoomId();
            String unit = null;
            if (!TextUtils.isEmpty(localServerInfo.getUnitId())) {
                unit = localServerInfo.getUnitId();

                if (TextUtils.equals(unit, unit_id)) {
                    CommonRouter.startTeacherActivity(getActivity(), unit, courseId, courseTitle, key, 1);
                } else {
                    ToastUtils.showShort("有正在进行的活动，请稍后重试！");
                }

            } else {
                CommonRouter.startTeacherActivity(getActivity(), unit, courseId, courseTitle, key, 100);
            }
            Timber.i("localServerInfo---0-=" + unit + "-1-" + courseId + "-2-" + courseTitle + "-3-" + key);
        }
    }

    /**
     * 未绑定手机端弹出提示
     */
    private void showNoRemotePop(Context mContext) {
        // Dims the window while the prompt is open; the dismiss listener restores full alpha
        // however the prompt closes. The background drawable and focusable flag let the prompt be
        // dismissed by an outside touch.
        backgroundAlpha(0.5f);
        View view = LayoutInflater.from(mContext).inflate(R.layout.noremote_bottom_pop, null);
        TextView mTvPhoneClass = view.findViewById(R.id.mTvPhoneClass);
        TextView mTvCancel = view.findViewById(R.id.mTvCancel);

        PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setAnimationStyle(R.style.pop_animstyle);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setTouchable(true);
        mPopWindow.setTouchable(true);
        mPopWindow.showAtLocation(mBinding.qmuiLayout, Gravity.BOTTOM, 0, 0);

        mTvPhoneClass.setOnClickListener(v -> {
            mPopWindow.dismiss();
            // Choosing the phone classroom closes the prompt and starts the organisation lookup,
            // which may publish a new unit.
            getSchoolListData();
        });
        mTvCancel.setOnClickListener(v -> mPopWindow.dismiss());

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Releasing a touch above the panel's top edge dismisses the prompt: with the
                // panel top at 400px, a release at y 120 closes it and one at 500 does not. Every
                // touch is consumed.
                View ll_pop = view.findViewById(R.id.ll_pop);
                int top = ll_pop.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        mPopWindow.dismiss();
                    }
                }
                return true;
            }
        });

        mPopWindow.setOnDismissListener(() -> backgroundAlpha(1f));
    }

    /**
     * 获取学校列表
     */
    private void getSchoolListData() {
        // Continues only when some organisation has identity 2, and the oid passed on is always
        // the first entry's, whichever entry matched. A null response or an empty list stops
        // silently, and a failure shows the server message.
        CommonNetWork netWork = new CommonNetWork(mContext);
        netWork.getSchoolList("11");
        netWork.setCallback(new TencentImInterface() {

            @Override
            public void onGetOrganizationSuccess(BaseResponse<GetOrganizationBean> response) {
                if (response == null || (response.getData().getList() == null) || response.getData().getList().size() <= 0) {
                    return;
                }
                String oid = response.getData().getList().get(0).getOid();
                List<GetOrganizationBean.ListBean> listBeans = new ArrayList<>();
                for (GetOrganizationBean.ListBean bean :
                        response.getData().getList()) {
                    if (bean.getIdentity() == 2) {
                        listBeans.add(bean);
                        break;
                    }
                }
                if (listBeans.size() > 0) {
                    releaseUnit(oid);
                }

            }

            @Override
            public void onGetOrganizationFailed(BaseResponse<GetOrganizationBean> response) {
                if (response != null) {
                    ToastUtils.showShort(response.getErrmsg());
                }
            }
        });


    }

    private void releaseUnit(String oid) {
        // Publishes a unit starting at the current minute, formatted yyyy-MM-dd HH:mm; end_time
        // comes from TimeUtils.addDateMinut with 60. The title is the activity tab string followed
        // by the current month, day, hour and minute as eight digits, and the map is sent as JSON.
        String pattern = "yyyy-MM-dd HH:mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String startTime = simpleDateFormat.format(new Date());
        String endTime = TimeUtils.addDateMinut(startTime, 60);

        Map<String, Object> map = new HashMap<>();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("teaching_type", 2);

        SimpleDateFormat format = new SimpleDateFormat("MMddHHmm");
        String title = String.format(getString(R.string.course_detail_bottom_tab_name_activity) + "%s", format.format(new Date()));
        map.put("title", title);
        map.put("type", 3);
        map.put("oid", oid);

        String json = GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);

        // commonNetWork is created here if still missing, though the unit request itself goes
        // through unitNetWork below.
        if (commonNetWork == null) {
            commonNetWork = new CommonNetWork(mContext);
        }
        CommonNetWork unitNetWork = new CommonNetWork(mContext);
        unitNetWork.addUnit(body);
        // Uses its own network object so the course-detail callbacks on commonNetWork stay in
        // place.
        unitNetWork.setCallback(new TencentImInterface() {

            @Override
            public void onAddUnitSuccess(BaseResponse<AddUnitBean> response) {
                ToastUtils.showShort("发布成功");
            }

            @Override
            public void onAddUnitFailed(BaseResponse<AddUnitBean> response) {
                if (response != null) {
                    ToastUtils.showShort(response.getErrmsg());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Button 1 opens a menu for teachers but goes straight to the schedule for students;
        // button 2 always opens the materials menu; button 3 opens the discussion page.
        int id = view.getId();
        if (id == R.id.rl_btn_1) {
            if (role) {
                //老师
                showXPopupAndHandle(view, new String[]{"上   课", "预约活动", "课程安排"}, R.id.rl_btn_1);
            } else {
                //学生
                CommonRouter.startActivityDetail(courseTitle, courseId, identity);
            }


        } else if (id == R.id.rl_btn_2) {
            //资料
            showXPopupAndHandle(view, new String[]{"课程文件", "作   业", "在线单元"}, R.id.rl_btn_2);

        } else if (id == R.id.rl_btn_3) {
            //讨论
            CommonRouter.startDetailCourseDiscussFragment(getActivity(), courseTitle, courseId);

        }
    }

    /**
     * 显示XPopup弹框并处理点击事件
     *
     * @param view       弹框依附的View
     * @param menuItems  菜单项数组
     * @param buttonType 按钮类型，用于区分不同按钮的点击事件处理
     */
    private void showXPopupAndHandle(View view, String[] menuItems, int buttonType) {

        // The menu reports the tapped index, so the case numbers below must follow the order of
        // menuItems given in onClick; index 1 of the first button's menu, for example, is the
        // booking entry. buttonType is the view id of the pressed button.
        new XPopup.Builder(mContext)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isCenterHorizontal(true).atView(view).asAttachList(menuItems,
                        null,
                        (position, text) -> {

                            if (buttonType == R.id.rl_btn_1) {

                                switch (position) {

                                    case 0:
                                        //上课
                                        checkLearningEnv();
                                        break;
                                    case 1:
                                        //预约活动（课堂）
                                        CommonRouter.startCreateCourseFragment(2, courseId, courseTitle);
                                        break;
                                    case 2:
                                        //课程安排
                                        CommonRouter.startActivityDetail(courseTitle, courseId, identity);
                                        break;
                                    default:
                                        break;
                                }
                            } else if (buttonType == R.id.rl_btn_2) {

                                switch (position) {
                                    case 0:
                                        //课程文件
                                        CommonRouter.startDetailFilesFragment(getActivity(), courseTitle, courseId, identity);
                                        break;
                                    case 1:
                                        //作业
                                        CommonRouter.startCourseWorkListFragment(courseId);
                                        break;
                                    case 2:
                                        //在线单元
                                        CommonRouter.startDetailCourseUnitFragment(getActivity(), courseTitle, courseId);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        })
                .show();


    }

    private void imPopupWindowsClick() {
        // Registers one callback object for every popup IMPopupWindows shows; it is called again
        // after the group settings and invitation requests, installing an equivalent new callback
        // each time.
        imPopupWindows.setCallBack(new IMPopupWindows.CallBack() {
            @Override
            public void onInvitationCodeClickListener(View view) {
                int viewId = view.getId();
                if (viewId == R.id.btn_copy) {
                    //复制邀请码
                    String invCode = imPopupWindows.getInvCode();
                    copyCode(invCode);
                } else if (viewId == R.id.iv_close) {
                    //关闭弹框
                    imPopupWindows.dismiss();
                }
            }

            @Override
            public void onCheckedChangeListener(SwitchButton view, boolean isChecked) {
                String status;
                // The switch maps to the group status sent to the server, "1" when on and "2" when
                // off; a loading tip is shown and the result comes back through the amendment
                // callbacks.
                if (isChecked) {
                    //开启
                    status = "1";
                } else {
                    status = "2";
                }
                Tip.showLoadingTip(getContext());
                // commonNetWork is created only on a resume with type true, which is also the only
                // case in which the top bar's more button exists to reach this popup.
                commonNetWork.amendCourseGroup(courseId, status);
            }

            @Override
            public void onPhotoUploadClickListener(View view) {
                //照片上传的设置
                CommonRouter.startMemberFragment(getActivity(), courseId, role, false);
                imPopupWindows.dismiss();
            }

            @Override
            public void onCourseGroupSetClickListener(View view) {
                int viewId = view.getId();
                if (viewId == R.id.tv_inset_course) {

                    // Membership is checked before the course group opens; the group id comes from
                    // conversationId with course_ removed, so "course_123" gives
                    // "course_group_123". An error, or a member list without the login user, shows
                    // the not-member toast.
                    String userId = TIMManager.getInstance().getLoginUser();
                    String replaceid = conversationId.replace("course_", "").trim();
                    String courseDetailGroupId = "course_group_" + replaceid;
                    imPopupWindows.dismiss();

                    TIMGroupManager.getInstance().getGroupMembers(courseDetailGroupId, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
                        @Override
                        public void onError(int error, String errorMsg) {
                            com.jallanix.common.utils.ToastUtils.showShort(R.string.not_member_str);
                        }

                        @Override
                        public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                            boolean isMember = false;
                            for (TIMGroupMemberInfo info : timGroupMemberInfos) {
                                if (TextUtils.equals(info.getUser(), userId)) {
                                    isMember = true;
                                }
                            }
                            if (isMember) {
                                // The chat opens as type 2 with an id built from courseId, the
                                // same id checked above when conversationId is course_ followed by
                                // courseId.
                                ChatActivity.startActivity(2, "course_group_" + courseId);
                            } else {
                                com.jallanix.common.utils.ToastUtils.showShort(R.string.not_member_str);
                            }
                        }
                    });
                } else if (viewId == R.id.tv_cancel) {
                    imPopupWindows.dismiss();
                }
            }

            @Override
            public void onMoreMenuClickListener(View view) {
                int viewId = view.getId();
                // Each id matches one entry of the array in showMoreFunctionalPop. Entries that
                // open another popup close the menu with moreMenuPopDismiss first, and the others
                // use dismiss.
                if (viewId == R.id.close_view) {
                    imPopupWindows.dismiss();
                } else if (viewId == R.id.wqgg) {
                    CommonRouter.startBulletinFragment(getActivity(), courseId);
                    imPopupWindows.dismiss();
                } else if (viewId == R.id.kccy) {
                    CommonRouter.startMemberFragment(getActivity(), courseId, role, true);
                    imPopupWindows.dismiss();
                } else if (viewId == R.id.kcjs) {
                    CommonRouter.startCourseDetailFragment(getActivity(), courseId);
                    imPopupWindows.dismiss();
                } else if (viewId == R.id.kcpj) {
                    CommonRouter.startCourseEvaFragment(getActivity(), courseId, true);
                    imPopupWindows.dismiss();
                } else if (viewId == R.id.tckc) {
                    //退出课程
                    imPopupWindows.moreMenuPopDismiss();
                    showExitCourseDialog();
                } else if (viewId == R.id.kcncsz) {
                    //课程内昵称设置
                    imPopupWindows.moreMenuPopDismiss();
                    int[] ids = new int[]{
                            R.id.tv_course_title,
                            R.id.tv_course_nickname,
                            R.id.edit_content,
                            R.id.tv_save
                    };
                    // Opens the nickname popup with the course title and an empty starting value;
                    // the typed text comes back through onSetCourseNickNameListener.
                    imPopupWindows.showCourseNickSetting(R.layout.pop_course_nickname_set, mBinding.qmuiLayout, ids, courseTitle, "");
                } else if (viewId == R.id.kcsz) {
                    //课程设置
                    CourseSettingFragment.start(courseDetailInfoBean);
                    imPopupWindows.moreMenuPopDismiss();
                } else if (viewId == R.id.kcqsz) {
                    //课程群设置
                    imPopupWindows.moreMenuPopDismiss();
                    int[] id = new int[]{
                            R.id.tv_sw_status,
                            R.id.switch_button,
                            R.id.tv_open_tip,
                            R.id.tv_inset_course,
                            R.id.tv_cancel
                    };
                    imPopupWindows.showCourseGroupSetPopup(R.layout.fragment_official_course_group_set_pop, mBinding.qmuiLayout, id, POP_TYPE_COURSE_GROUP, getGroupStatus());
                    imPopupWindowsClick();
                } else if (viewId == R.id.yqm) {
                    //邀请码生成
                    imPopupWindows.moreMenuPopDismiss();
                    // The code comes back asynchronously through onCreateInvitationSuccess, which
                    // opens the invitation popup itself.
                    commonNetWork.netInvitationCode(courseId);
                    imPopupWindowsClick();
                } else if (viewId == R.id.pzsc) {
                    CommonRouter.startMemberFragment(getActivity(), courseId, role, false);
                    imPopupWindows.dismiss();
                    imPopupWindows.moreMenuPopDismiss();
                }
            }

            @Override
            public void onSetCourseNickNameListener(String nickName) {
                // An empty name shows a prompt instead of saving; the popup closes in both cases.
                if (TextUtils.isEmpty(nickName) || nickName.length() <= 0) {
                    Toast.makeText(getActivity(), R.string.home_mine_modify_input_your_name_text, Toast.LENGTH_SHORT).show();
                } else {
                    setMySelfInfoToIm(nickName);
                }
                imPopupWindows.dismiss();
            }
        });
    }

    /**
     * 修改IM昵称
     *
     * @param nickName 昵称
     */
    private void setMySelfInfoToIm(String nickName) {
        // Changes the IM nickname first, under the SDK's standard nickname profile key, and only
        // after that succeeds sends the course nickname to the server; an IM error stops there
        // with no feedback.
        HashMap<String, Object> profileMap = new HashMap<>();
        profileMap.put("Tag_Profile_IM_Nick", nickName);
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess() {
                commonNetWork.modifyNickName(courseId, nickName);
            }
        });
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the activity window's alpha: exactly 1 clears FLAG_DIM_BEHIND and any other value
        // sets it, so 0.5 dims the screen while a popup is shown. Alpha is meant to lie between
        // 0.0 and 1.0.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }


        getActivity().getWindow().setAttributes(lp);
    }

    //复制邀请码
    private void copyCode(String invCode) {
        // Returns for a null or empty code; otherwise the clipboard gets the code as plain text
        // labelled "code" and a toast confirms the copy.
        if (TextUtils.isEmpty(invCode)) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("code", invCode));
        ToastUtil.toastShortMessage("复制成功");
    }

    /**
     * New messages go in at index 0, the bottom of the reversed list, in the order given and ahead
     * of everything shown; lastMsg is untouched, so paging further back carries on from where it
     * was.
     */
    @Override
    public void onReceivedNewMessages(List<TIMMessage> timMessageList) {
        // Not filtered here: OfficialAccountChatHelper passes on only messages whose first element
        // is a custom element, as setOfficialAccounts keeps.
        List<OfficialAccounts> officialAccountList = new ArrayList<>(timMessageList.size());
        for (TIMMessage timMessage : timMessageList) {
            officialAccountList.add(new OfficialAccounts(timMessage));
        }
        mOfficialAccountsAdapter.addData(0, officialAccountList);
    }

    @Override
    public void onHistoryMessageClear() {
        // The list and the anchor are reset here, so this reloads the latest page.
        lastMsg = null;
        mOfficialAccountsAdapter.setNewData(new ArrayList<>());
        updateData(true);
    }

    /**
     * 退出课程
     */
    private void showExitCourseDialog() {
        // Teachers are refused with a toast. For students the refresh event is posted as soon as
        // they confirm, before the exit request is sent; a successful exit then closes the
        // activity through onExitCourseSuccess. The dialog closes either way.
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("退出课程")
                .setMessage("确定要退出课程吗")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    if (role) {
                        ToastUtils.showShort("您是该课程下的老师，不能退出课程");
                    } else {
                        EventMessage eventMessage = new EventMessage("common/msg_key_exit_course_refresh", null);
                        EventBusManager.getInstance().post(eventMessage);
                        commonNetWork.exitCourse(courseId);
                    }
                    dialog.dismiss();
                })
                .create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show();
    }

    /**
     * Keeps the first occurrence of each item, as judged by OfficialAccounts' equals and hashCode,
     * and keeps the order: A, B, A gives A, B.
     */
    private static List<OfficialAccounts> getRemoveList(List<OfficialAccounts> list) {
        Set< OfficialAccounts > set = new HashSet<>();
        List< OfficialAccounts > newList = new ArrayList<>();
        for (OfficialAccounts  msg : list) {
            if (set.add(msg)) {
                newList.add(msg);
            }
        }
        return newList;
    }
}
