/*
 * Shows one classroom number's page: its header, address, follow state, admin list and a
 * horizontal resource list. From it the user can follow, unfollow, share, navigate, or open chats,
 * profiles and video screens. initData needs mPresenter and accountService already set by
 * setupActivityComponent. It reads the id and from_type extras, wires views and adapters, then
 * asks HomePresenter for details and resources. Results come back through the HomeContract.View
 * callbacks, which fill shareTitle, sharePic, mAddress and the coordinates that later share, map
 * and video clicks read. The admin, followed and not-followed panels are shared visibility state
 * that both the detail callbacks and the follow callbacks switch.
 */
package com.jallanix.ss.mvp.classroom.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.solbeza.tim.bean.share.ClassRoomNumContent;
import com.solbeza.tim.ui.activity.ChatActivity;
import com.solbeza.tim.ui.activity.ClassRoomOfficialActivity;
import com.solbeza.tim.ui.activity.UserInfoActivity;
import com.solbeza.tim.ui.activity.contact.ShareFriendActivity;
import com.solbeza.tim.util.UtilIm;
import com.jallanix.common.TencentImInterface;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.UserManageClassRoomBean;
import com.jallanix.common.presenter.CommonNetWork;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.utils.MapUtil;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.PermissionUtils;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.common.widget.NavigationPopupWindow;
import com.jallanix.common.widget.SharePopupWindow;
import com.jallanix.common.widget.UserManageClassRoomPop;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.classroom.ui.adapter.ClassRoomNumAdminsAdapter;
import com.jallanix.ss.mvp.classroom.ui.adapter.ClassRoomNumVRAdapter;
import com.jallanix.ss.mvp.classroom.ui.bean.ClassRoomDetailsInfoBean;
import com.jallanix.ss.mvp.classroom.ui.bean.VideoListBean;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.jallanix.thirdpart.WeixinShareManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Other screens open this page through this route, passing classroom_no_id and from_type as intent
 * extras.
 */
@Route(path = "/app/activity/class_room/details")
public class ClassRoomNumDetailsActivity extends BaseActivity<HomePresenter> implements HomeContract.View, View.OnClickListener {

    @BindView(R.id.teacher_room_header_icon)
    ImageView headerIcon;
    @BindView(R.id.class_room_num_title_tv)
    TextView classRoomTitleTv;
    @BindView(R.id.class_room_num_tv)
    TextView classRoomNumTv;
    @BindView(R.id.class_room_num_address_tv)
    TextView classRoomAddressTv;
    @BindView(R.id.class_room_num_address_img)
    ImageView mapIcon;
    @BindView(R.id.class_room_num_no_attention_fellow_tv)
    TextView followTv;
    @BindView(R.id.class_room_no_more_attention_tv)
    TextView noMoreAttentionTv;
    @BindView(R.id.class_room_admin_add_space)
    TextView adminAddSpaceTv;
    @BindView(R.id.class_room_add_space)
    TextView addSpaceTv;
    @BindView(R.id.class_room_video_more_icon)
    RelativeLayout moreVideoImg;
    @BindView(R.id.class_room_num_no_attention_parent)
    LinearLayout noAttentionParent;
    @BindView(R.id.class_room_num_attention_parent)
    LinearLayout attentionParent;
    @BindView(R.id.class_room_home_resources_recycle_parent)
    RelativeLayout resourcesParent;
    @BindView(R.id.class_room_home_recycle)
    RecyclerView videoRecyclerView;
    @BindView(R.id.class_room_admins_recycle)
    RecyclerView adminRecyclerView;
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.class_room_num_admin_parent)
    LinearLayout adminParent;
    @BindView(R.id.class_room_admin_recycler_parent)
    LinearLayout adminRecyclerParent;

    /**
     * Set by ARouter.inject in setupActivityComponent, not by Dagger; initTopBarAndView checks it
     * for null before reading token and uid.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    private ClassRoomNumVRAdapter resourceAdapter;
    /**
     * Holds the last list accepted by getClassRoomResourceSuccess; the item click handler sends
     * the whole list plus the tapped position, and does nothing while this is still null.
     */
    private List<VideoListBean.ListBean> resources;
    private ClassRoomNumAdminsAdapter adminsAdapter;
    /**
     * After initData this is the bare id without the "classroom_no_" prefix; the prefix is added
     * back wherever a chat, share or official-page id is built.
     */
    private String classRoomId = "";
    private SharePopupWindow sharePopupWindow;
    private WeixinShareManager shareManager;
    private String shareTitle;
    private String shareContent;
    private String sharePic;
    /**
     * Filled by setInfoToView; each map helper refuses to start while mAddress is empty.
     */
    private String mAddress;
    /**
     * Stay 0.0 unless a coordinate string containing a comma has been received.
     */
    private double latx, laty;
    private LocationManager lm;
    /**
     * Stays -1 when there are no extras, but becomes 0 when extras exist without from_type, since
     * getInt defaults to 0. Value 1 makes the add-space buttons go back and lets onBackPressed
     * post the not-followed event.
     */
    private int fromType = -1;
    private String currentUser;
    /**
     * Stays empty without an account uid; owner uids become non-empty strings, so an empty uid
     * never matches and the admin panel stays hidden.
     */
    private String uid = "";
    /**
     * Null when accountService is null, yet it is still passed to every presenter request.
     */
    private String token;
    private CommonNetWork commonNetWork;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_class_room_num_details;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The Dagger component takes this activity as the view and supplies mPresenter;
        // ARouter.inject then fills accountService. initData reads both, so both must be done
        // first.
        DaggerHomeComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Extras are null when the page is opened without a bundle; classRoomId then keeps its
        // empty default.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            classRoomId = extras.getString("classroom_no_id");
            fromType = extras.getInt("from_type");
        }
        // Accepts ids with or without the prefix: "classroom_no_42" becomes "42", while a bare
        // "42" is left as is.
        if (classRoomId.contains("classroom_no_")) {
            classRoomId = classRoomId.replace("classroom_no_", "").trim();
        }
        // Order matters: token and uid are read and the adapters created before the two requests
        // whose results use them.
        initTopBarAndView();
        initRecycle();
        getClassRoomDetailsInfo();
        getAllResourcesList();
    }

    private void initTopBarAndView() {
        if (accountService != null) {
            token = accountService.getToken();
            if (accountService.getUserInfo() != null && !TextUtils.isEmpty(accountService.getUserInfo().getUid()))
                uid = accountService.getUserInfo().getUid();
        }
        topBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_00000000));
        // The back button goes through onBackPressed, so the not-followed event logic also runs
        // for the top bar.
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        topBarLayout.setTitleGravity(Gravity.CENTER);
        topBarLayout.addRightImageButton(R.drawable.icon_share_normal, R.id.add).setOnClickListener(v -> shareClassRoom());
        topBarLayout.setBottomDividerAlpha(0);
        followTv.setOnClickListener(this);
        noMoreAttentionTv.setOnClickListener(this);
        adminAddSpaceTv.setOnClickListener(this);
        moreVideoImg.setOnClickListener(this);
        addSpaceTv.setOnClickListener(this);
        mapIcon.setOnClickListener(this);
        shareManager = WeixinShareManager.getInstance(this);
    }

    private void initRecycle() {
        // The video list scrolls horizontally; the admin list gets its own vertical manager,
        // because a layout manager serves only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        if (videoRecyclerView != null) {
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            videoRecyclerView.setLayoutManager(layoutManager);
            resourceAdapter = new ClassRoomNumVRAdapter(R.layout.class_room_vr_list_item);
            videoRecyclerView.setAdapter(resourceAdapter);

            resourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (resources != null) {
                        Intent intent = new Intent(ClassRoomNumDetailsActivity.this, ClassRoomShowResListActivity.class);
                        Bundle bundle = new Bundle();
                        // The cast relies on the list's runtime class being Serializable; the next
                        // screen receives the whole list and opens at selected_index.
                        bundle.putSerializable("resources_list", (Serializable) resources);
                        bundle.putInt("selected_index", position);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
        }
        if (adminRecyclerView != null) {
            LinearLayoutManager adminLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            adminRecyclerView.setLayoutManager(adminLayoutManager);
            adminsAdapter = new ClassRoomNumAdminsAdapter(R.layout.class_room_details_admin_list_item_layout);
            adminRecyclerView.setAdapter(adminsAdapter);
            DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            adminRecyclerView.addItemDecoration(decoration);

            adminsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Items are the owner beans supplied by setAdminRecycle; the id of the tapped
                    // child decides between opening that person and listing the classrooms they
                    // manage.
                    final ClassRoomDetailsInfoBean.OwnerBean item = (ClassRoomDetailsInfoBean.OwnerBean) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.class_room_admins_item_root:
                            // The logged-in IM user is read at tap time so the profile screen can
                            // tell whether the tapped admin is the viewer.
                            currentUser = TIMManager.getInstance().getLoginUser();
                            if (item != null) {
                                // IM ids are the admin's numeric uid with the "ndm_" prefix, so
                                // uid 7 is checked as "ndm_7"; onError is empty, so a failed check
                                // leaves the tap without effect.
                                UtilIm.checkFriends(Collections.singletonList("ndm_" + item.getUid()), new TIMValueCallBack<List<TIMCheckFriendResult>>() {
                                    @Override
                                    public void onError(int code, String desc) {
                                    }

                                    @Override
                                    public void onSuccess(List<TIMCheckFriendResult> timCheckFriendResults) {
                                        // One id was checked, so the first result is the only one.
                                        TIMCheckFriendResult result = timCheckFriendResults.get(0);
                                        // result type 3: already friends, open the chat directly
                                        if (result.getResultType() == 3) {
                                            ChatActivity.startActivity(TIMConversationType.C2C.value(), "ndm_" + item.getUid());
                                        } else {
                                            // Non-friends open the profile; the flag is true when
                                            // the prefixed id matches currentUser, ignoring case.
                                            UserInfoActivity.startActivity("ndm_" + item.getUid(), ("ndm_" + item.getUid()).equalsIgnoreCase(currentUser));
                                        }
                                    }
                                });
                            }
                            break;
                        case R.id.admin_list_item_space_tv:
                            getUserManageClassRoomNumList(item.getUid());
                            break;
                    }
                }
            });
        }
    }

    /**
     * Fetches the classrooms the given admin manages. One result opens its official page directly,
     * several fill a picker popup whose choice opens the same page, and none shows a notice. A new
     * CommonNetWork is created on every call.
     */
    private void getUserManageClassRoomNumList(int uid) {
        commonNetWork = new CommonNetWork(this);
        commonNetWork.getUserManageClassRoomList(uid + "");
        commonNetWork.setCallback(new TencentImInterface() {
            @Override
            public void getUserManageClassRoomListSuccess(UserManageClassRoomBean bean) {
                if (bean != null) {
                    // Both a positive total and a non-empty list are needed; a total above 0 with
                    // an empty list also gives the notice.
                    if (bean.getTotal() > 0 && bean.getList().size() > 0) {
                        List<UserManageClassRoomBean.ListBean> list = bean.getList();
                        if (list.size() == 1) {
                            ClassRoomOfficialActivity.startActivity(false, true, 1, "classroom_no_" + list.get(0).getClassroom_no_id());
                        } else {
                            UserManageClassRoomPop userManageClassRoomPop = new UserManageClassRoomPop(ClassRoomNumDetailsActivity.this);
                            userManageClassRoomPop.setRecyclerView(list);
                            userManageClassRoomPop.setCallBack(new UserManageClassRoomPop.PopItemClickCallBack() {
                                @Override
                                public void itemClick(String uid) {
                                    // The string the popup returns is appended to the classroom
                                    // prefix to form the page id.
                                    ClassRoomOfficialActivity.startActivity(false, true, 1, "classroom_no_" + uid);
                                }
                            });
                        }
                    } else {
                        showMessage("您暂时没有管理的教室号");
                    }
                }
            }

            // Failures are ignored, so the tap shows nothing.
            @Override
            public void getUserManageClassRoomListFailed() {
            }
        });
    }

    /**
     * The answer arrives in onGetClassRoomDetailsInfoSuccess or onGetClassRoomDetailsInfoFailed.
     */
    private void getClassRoomDetailsInfo() {
        mPresenter.getClassRoomDetails(token, classRoomId);
    }

    /**
     * Sends the token and the bare classroom id; the answer arrives in getClassRoomResourceSuccess
     * or getClassRoomResourceFailed.
     */
    private void getAllResourcesList() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("classroom_no_id", classRoomId);
        mPresenter.getAllResourcesList(map);
    }

    /**
     * Only friendShare acts; the other three callbacks are empty. It builds the shared card from
     * fields that setInfoToView fills, so title and address are null until details have loaded.
     */
    private void shareClassRoom() {
        sharePopupWindow = new SharePopupWindow(this);
        sharePopupWindow.setSingleShare();
        sharePopupWindow.setShareCallBack(new SharePopupWindow.shareCallBack() {
            @Override
            public void weChatShare() {

            }

            @Override
            public void circleShare() {

            }

            @Override
            public void friendShare() {
                ClassRoomNumContent cover = new ClassRoomNumContent();
                cover.id = "classroom_no_" + classRoomId;
                cover.title = shareTitle;
                cover.address = mAddress;
                // Uses the default course cover when no logo was received.
                cover.imageUrl = TextUtils.isEmpty(sharePic) ? NDUtils.defaultCourseCover() : sharePic;
                ShareFriendActivity.startActivity(ClassRoomNumDetailsActivity.this, cover);
            }

            @Override
            public void MomentsShare() {
            }
        });
    }


    /**
     * Handles the views registered in initTopBarAndView; other ids fall through with no action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.class_room_num_no_attention_fellow_tv:
                followClassRoom();
                break;
            case R.id.class_room_no_more_attention_tv:
                unFollowClassRoom();
                break;
            case R.id.class_room_admin_add_space:
            case R.id.class_room_add_space:
                // With fromType 1, both add-space buttons go back instead of opening this
                // classroom's official page.
                if (fromType == 1)
                    onBackPressed();
                else
                    ClassRoomOfficialActivity.startActivity(false, true, 1, "classroom_no_" + classRoomId);
                break;
            case R.id.class_room_video_more_icon:
                // Passes the bare id and the details title, which is null until details load.
                Intent intent = new Intent(this, ClassRoomAdminVideosActivity.class);
                intent.putExtra("class_room_id", classRoomId);
                intent.putExtra("class_room_title", shareTitle);
                startActivity(intent);
                break;
            case R.id.class_room_num_address_img:
                openNavigation();
                break;
        }
    }

    /**
     * GPS must be on before the location permission group is requested; only a grant goes on to
     * the map choice, while denial or GPS being off shows a toast.
     */
    private void openNavigation() {
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            PermissionUtils.permission("android.permission-group.LOCATION")
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> granted) {
                            showNavigationPop();
                        }

                        @Override
                        public void onDenied(List<String> deniedForever, List<String> denied) {
                            ToastUtils.showLong("请同意相关权限,否则导航功能不能正常使用");
                        }
                    }).request();
        } else {
            ToastUtils.showLong("请开启GPS后再次尝试");
        }
    }

    /**
     * Each map choice runs its helper, which checks mAddress before handing over the coordinates.
     */
    private void showNavigationPop() {
        NavigationPopupWindow navigationPopupWindow = new NavigationPopupWindow(this);
        navigationPopupWindow.setNavigationCallBack(new NavigationPopupWindow.CallBack() {
            @Override
            public void gaoDeMap() {
                openGaoDeMap();
            }

            @Override
            public void baiDuMap() {
                openBaiDuMap();
            }

            @Override
            public void tenCentMap() {
                openTenCentMap();
            }
        });
    }

    /**
     * The result lands in unFollowClassRoomSuccess or unFollowClassRoomFailed, which switch the
     * panels.
     */
    private void unFollowClassRoom() {
        Map<String, String> map = new HashMap<>();
        map.put("classroom_no_id", classRoomId);
        mPresenter.setUnFollowClassRoom(token, map);
    }


    /**
     * The result lands in followClassRoomSuccess or followClassRoomFailed; token may be null here
     * as well.
     */
    private void followClassRoom() {
        Map<String, String> map = new HashMap<>();
        map.put("classroom_no_id", classRoomId);
        mPresenter.followClassRoom(token, map);
    }

    @Override
    public void onGetClassRoomDetailsInfoSuccess(ClassRoomDetailsInfoBean bean) {
        // A null bean changes nothing on screen.
        if (bean != null) {
            setInfoToView(bean);
            setAdminRecycle(bean);
        }
    }

    @Override
    public void onGetClassRoomDetailsInfoFailed(ClassRoomDetailsInfoBean bean) {
        // Only a message is shown; the panels keep their layout or earlier state.
        showMessage("操作失败");
    }

    @Override
    public void followClassRoomSuccess(BaseResponse<ClassRoomDetailsInfoBean> bean) {
        // Only a non-null response switches to the followed panel; a failure forces the
        // not-followed panel back.
        if (bean != null) {
            attentionParent.setVisibility(View.VISIBLE);
            noAttentionParent.setVisibility(View.GONE);
        }
    }

    @Override
    public void followClassRoomFailed(BaseResponse<ClassRoomDetailsInfoBean> bean) {
        showMessage("关注失败");
        attentionParent.setVisibility(View.GONE);
        noAttentionParent.setVisibility(View.VISIBLE);
    }

    @Override
    public void unFollowClassRoomSuccess(BaseResponse<ClassRoomDetailsInfoBean> bean) {
        attentionParent.setVisibility(View.GONE);
        noAttentionParent.setVisibility(View.VISIBLE);
        // Also deletes the local chat with this classroom, keyed by the prefixed id, for example
        // "classroom_no_42".
        TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C, "classroom_no_" + classRoomId);
    }

    @Override
    public void unFollowClassRoomFailed(BaseResponse<ClassRoomDetailsInfoBean> bean) {
        showMessage("取消关注失败");
        // Puts the followed panel back, since the unfollow did not go through.
        attentionParent.setVisibility(View.VISIBLE);
        noAttentionParent.setVisibility(View.GONE);
    }

    @Override
    public void getClassRoomResourceSuccess(VideoListBean bean) {
        // Needs a positive total and a non-null list; otherwise the section is hidden and
        // resources keeps any earlier value, which item clicks still use.
        if (bean.getTotal() > 0 && bean.getList() != null) {
            resourcesParent.setVisibility(View.VISIBLE);
            setResourcesList(bean);
            resources = bean.getList();
        } else {
            resourcesParent.setVisibility(View.GONE);
        }
    }

    @Override
    public void getClassRoomResourceFailed() {
        showMessage("获取资源列表失败");
    }


    private void setResourcesList(VideoListBean bean) {
        resourceAdapter.setNewData(bean.getList());
    }

    private void setInfoToView(ClassRoomDetailsInfoBean bean) {
        // Only type 1 shows the map icon, so only that type can start navigation.
        if (bean.getType() == 1)
            mapIcon.setVisibility(View.VISIBLE);
        else
            mapIcon.setVisibility(View.GONE);
        // Each field is copied only when non-empty, so an empty value in a later response keeps
        // the earlier text and share data.
        if (!TextUtils.isEmpty(bean.getIntroduction()))
            shareContent = bean.getIntroduction();
        if (!TextUtils.isEmpty(bean.getLogo())) {
            sharePic = bean.getLogo();
            ImageLoaderUtils.loadRadiusNoCacheImage(this, bean.getLogo(), 4, headerIcon);
        }
        if (!TextUtils.isEmpty(bean.getTitle())) {
            shareTitle = bean.getTitle();
            classRoomTitleTv.setText(bean.getTitle());
        }
        if (!TextUtils.isEmpty(bean.getNumber()))
            classRoomNumTv.setText("教室号：" + bean.getNumber());
        if (!TextUtils.isEmpty(bean.getLocation())) {
            classRoomAddressTv.setText(bean.getLocation());
            mAddress = bean.getLocation();
        }
        // The first part goes to laty and the second to latx, so "30.5,114.3" gives laty 30.5 and
        // latx 114.3. Without a comma, both keep their old values.
        if (!TextUtils.isEmpty(bean.getCoordinate()) && bean.getCoordinate().contains(",")) {
            String[] split = bean.getCoordinate().split(",");
            laty = Double.parseDouble(split[0]);
            latx = Double.parseDouble(split[1]);
        }
        boolean isAdmin = false;
        // Owner uids are numbers, so they are turned into strings to compare with the account uid.
        // As in setAdminRecycle, a null owner list is skipped.
        if (bean.getOwner() != null)
            for (ClassRoomDetailsInfoBean.OwnerBean ownerBean : bean.getOwner()) {
                if (TextUtils.equals(uid, ownerBean.getUid() + "")) {
                    isAdmin = true;
                }
            }
        // Admins see only the admin panel; everyone else sees the followed or not-followed panel,
        // with only is_follow 1 counting as followed.
        if (isAdmin) {
            adminParent.setVisibility(View.VISIBLE);
            noAttentionParent.setVisibility(View.GONE);
            attentionParent.setVisibility(View.GONE);
        } else {
            adminParent.setVisibility(View.GONE);
            if (bean.getIs_follow() == 1) {
                noAttentionParent.setVisibility(View.GONE);
                attentionParent.setVisibility(View.VISIBLE);
            } else {
                noAttentionParent.setVisibility(View.VISIBLE);
                attentionParent.setVisibility(View.GONE);
            }
        }

    }

    private void setAdminRecycle(ClassRoomDetailsInfoBean bean) {
        // With no owners, the list parent keeps its layout visibility; the adapter is null when
        // initRecycle found no admin RecyclerView.
        if (bean.getOwner() != null && bean.getOwner().size() > 0) {
            adminRecyclerParent.setVisibility(View.VISIBLE);
            if (adminsAdapter != null)
                adminsAdapter.setNewData(bean.getOwner());
        }
    }

    private void openGaoDeMap() {
        // Stops with a toast when no address arrived; otherwise latx, laty and mAddress go to
        // MapUtil with zero start values.
        if (TextUtils.isEmpty(mAddress)) {
            ToastUtils.showShort("教室号地址为空");
            return;
        }
        MapUtil.openGaoDeNavi(this, 0, 0, null, latx, laty, mAddress);
    }

    private void openBaiDuMap() {
        if (TextUtils.isEmpty(mAddress)) {
            ToastUtils.showShort("教室号地址为空");
            return;
        }
        MapUtil.openBaiDuNavi(this, 0, 0, null, latx, laty, mAddress);
    }

    private void openTenCentMap() {
        if (TextUtils.isEmpty(mAddress)) {
            ToastUtils.showShort("教室号地址为空");
            return;
        }
        MapUtil.openTencentMap(this, 0, 0, null, latx, laty, mAddress);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after leaving: when the not-followed panel shows and fromType is 1, it posts the
        // not-attention event on the event bus for its listeners.
        if (noAttentionParent != null && noAttentionParent.getVisibility() == View.VISIBLE && fromType == 1) {
            EventMessage<Boolean> message = new EventMessage<>("app/msg_class_room_not_attention", null);
            EventBusManager.getInstance().post(message);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only drops this screen's reference to the share manager.
        if (shareManager != null)
            shareManager = null;
    }

}
