/*
 * Runs the user-center settings screen: six rows in a RecyclerView plus a logout button.
 * setupFragmentComponent injects the presenter through Dagger and accountService through ARouter.
 * initData then reads the token and builds the rows. onResume asks the presenter for the face
 * status, and onCheckFaceStatusSuccess writes the result into row 0. The WeChat flow gets an auth
 * code, passes it to the presenter, and getWeChatBindSuccess updates row 1. Row indexes are shared
 * by packageData, the click listener and both callbacks, so reordering the titles means changing
 * all of them together.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.EventBusManager;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.fragment.AgreementWebFragment;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.AppUtils;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.NDPermissionDialogUtil;
import com.jallanix.common.utils.PermissionUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerUserCenterComponent;
import com.jallanix.ss.mvp.home.ui.adapter.MineFragmentAdapter;
import com.jallanix.ss.mvp.home.ui.fragment.HomeMineFragment;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.model.bean.GetFaceStatusBean;
import com.jallanix.ss.mvp.usercenter.model.bean.WeChatBindBean;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.jallanix.ss.mvp.usercenter.ui.fragment.face.FaceSettingStateFragment;
import com.jallanix.thirdpart.ThirdPartLogin;
import com.jallanix.thirdpart.callback.WeChatLoginCallback;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

@Route(path = "/app/fragment/user_center/action_mine_setting")
public class MineSettingFragment extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View, FragmentUtils.OnBackClickListener {

    /**
     * Filled by ARouter.inject in setupFragmentComponent, not by Dagger. It is package-private so
     * the ARouter injector in this package can assign it.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.rv_setting)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    /**
     * Row models in display order, where index equals position equals type. The adapter holds this
     * same list, so callbacks change entries in place and then call notify.
     */
    private List<HomeMineFragment.MineItemBean> itemBeans = new ArrayList<>();
    private MineFragmentAdapter mListAdapter;
    /**
     * Cached in initData and used for face-status checks. weChatBind reads a fresh token from
     * accountService instead.
     */
    private String token;


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so row 0 shows any change made on the face-setting page after the
        // user comes back. It uses the token cached in initData.
        mPresenter.checkFaceStatus(token);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the user-center component with this fragment as the view and injects mPresenter
        // through MineSettingFragment_MembersInjector.
        DaggerUserCenterComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        // Resolves the @Autowired accountService. Everything in initData that uses accountService
        // depends on this having run.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_setting, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // accountService must already be injected here. packageData, called from initList, also
        // calls accountService.getUserInfo().
        token = accountService.getToken();
        initTopBarLayout();
        initList();
        // In the pressed state the background is a solid red fill with 4-radius corners. Otherwise
        // it is a 1-wide red border with a transparent fill, so the button appears outlined until
        // it is touched.
        CommonBackground background =
                new CommonBackground.Builder().statePressed(
                        new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(4.0F)
                                .solid("#FE3F3F")
                                .build(),
                        new CommonBackground.DrawableBuilder(mContext)
                                .borderWidth(1)
                                .borderRadius(4.0F)
                                .borderColor("#FE3F3F")
                                .solid("#00000000")
                                .build()
                ).build();
        // Android uses the first state set that matches: pressed gives white text and unpressed
        // gives red. The text therefore inverts together with the background.
        ColorStateList colorStateList = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{-android.R.attr.state_pressed}
        }, new int[]{
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#FE3F3F")

        });
        tvLogout.setBackground(background);
        tvLogout.setTextColor(colorStateList);
        // Logout clears the account first. It then passes the current top activity's class to
        // killAll, which AppManager treats as the class to keep, and navigates from that activity
        // to the login page. Once the login page has arrived, it finishes this fragment's host
        // activity. top must be non-null.
        tvLogout.setOnClickListener(v -> {
            accountService.logout();
            Activity top = AppManager.getAppManager().getCurrentActivity();
            AppManager.getAppManager().killAll(top.getClass());
            ARouter.getInstance().build("/login/activity/main").navigation(top, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    getActivity().finish();
                }
            });
        });
    }

    private void initTopBarLayout() {
        // The top-bar back arrow goes through onBackClick, the same path the system back key uses.
        topBarLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        topBarLayout.setTitle(R.string.home_mine_item_setting);
    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }

    public static void start() {
        // The path must match this class's @Route value, or the page controller cannot find the
        // fragment.
        CommonFragmentPageController.startFragmentPage("/app/fragment/user_center/action_mine_setting", new Bundle());
    }

    private void initList() {
        // Must run before the adapter is created, because the adapter receives this list instance
        // and draws from it.
        packageData();
        mListAdapter = new MineFragmentAdapter(R.layout.fragment_home_mineitem, itemBeans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mListAdapter.bindToRecyclerView(mRecyclerView);

        // Positions follow packageData's index order. Position 3, the version row, has no click
        // action.
        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 0) {
                //人脸设置
                initPermissions();
            } else if (position == 1) {
                //微信绑定
                weChatBind();
            } else if (position == 2) {
                //修改密码
                CommonRouter.startModifyPwdActivity(getActivity());
            } else if (position == 4) {
                //隐私政策
                AgreementWebFragment.start("https://api.learning.example/h5/app/privacy_policy", "隐私政策");
            } else if (position == 5) {
                //用户协议
                AgreementWebFragment.start("https://api.learning.example/h5/app/user_agreement", "用户协议");
            }
        });
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 10dp gap below every row, including the last one.
                outRect.bottom = QMUIDisplayHelper.dp2px(parent.getContext(), 10);
            }
        });
    }

    private void weChatBind() {
        // The login SDK returns an auth code rather than a session. An empty code shows a failure
        // tip and stops. A non-empty code goes to the presenter, whose response arrives in
        // getWeChatBindSuccess or getWeChatBindFailed.
        ThirdPartLogin.loginByWeChat(mContext, new WeChatLoginCallback() {
            @Override
            public void onSuccess(String weChatCode) {
                if (TextUtils.isEmpty(weChatCode)) {
                    Tip.showFailureTip(mContext, "%s2131821022");
                    return;
                }

                String tpid = "2";
                String appId = "YOUR_WECHAT_APP_ID";

                Timber.e("getWeChatBind----" + "%s", tpid + "----" + appId);

                // Reads the current token from accountService rather than the cached field.
                mPresenter.getWeChatBind(accountService.getToken(), tpid, weChatCode, appId);
            }

            @Override
            public void onFailed() {
                // Failure is only logged. No tip is shown.
                Timber.e("%s", R.string.home_onFailed);
            }
        });
    }

    /**
     * Builds one bean per title, with type set to its index, and sets flags per index. For
     * example, i = 3 gets no arrow and shows the app version name as its subtitle. Row 0 starts as
     * "not set" until the face-status response arrives. Only rows 4 and 5 hide their icon, and the
     * other rows keep the bean's default.
     */
    private void packageData() {
        String versionName = AppUtils.getAppVersionName();
        int[] titles = {
                R.string.home_mine_setting_face_recognition,
                R.string.home_mine_setting_bind_wechat,
                R.string.home_mine_setting_modify_password,
                R.string.home_mine_setting_current_version,
                R.string.home_mine_item_privacy,
                R.string.home_mine_item_agreement
        };

        for (int i = 0; i < titles.length; i++) {
            HomeMineFragment.MineItemBean bean = new HomeMineFragment.MineItemBean();
            bean.setTitle(titles[i]);
            bean.setType(i);
            if (i == 0) {
                //人脸设置
                bean.setShowArrow(true);
                bean.setShowSubTitle(true);
                bean.setSubTitle(getString(R.string.home_mine_face_set_status_no_set));
            } else if (i == 1) {
                //微信绑定
                bean.setShowArrow(true);
                bean.setShowSubTitle(true);
                // Any non-null tpuid_2 counts as bound, including an empty string. getUserInfo()
                // must not return null here.
                if (accountService.getUserInfo().getTpuid_2() != null)
                    bean.setSubTitle(getString(R.string.home_bind));
                else
                    bean.setSubTitle(getString(R.string.home_unbind));
            } else if (i == 2) {
                //修改密码
                bean.setShowArrow(true);
                bean.setShowSubTitle(false);
            } else if (i == 3) {
                //当前版本
                bean.setShowArrow(false);
                bean.setShowSubTitle(true);
                bean.setSubTitle(versionName);
            } else if (i == 4) {
                //隐私政策
                bean.setShowIcon(false);
                bean.setShowArrow(true);
                bean.setShowSubTitle(false);
            } else if (i == 5) {
                //用户协议
                bean.setShowIcon(false);
                bean.setShowArrow(true);
                bean.setShowSubTitle(false);
            }
            itemBeans.add(bean);
        }
    }

    @Override
    public void onCheckFaceStatusSuccess(BaseResponse<GetFaceStatusBean> response) {
        // Only errcode 0 updates the row. Status 0 maps to waiting, 1 to success and 2 to failed,
        // and any other value keeps "not set". For example, status 1 shows the success text on row
        // 0. getData() must be non-null when errcode is 0.
        if (response.getErrcode() == 0) {
            String subTitle = getString(R.string.home_mine_face_set_status_no_set);
            if (response.getData().getStatus() == 0) {
                subTitle = getString(R.string.home_mine_face_set_status_wait);
            } else if (response.getData().getStatus() == 1) {
                subTitle = getString(R.string.home_mine_face_set_status_success);
            } else if (response.getData().getStatus() == 2) {
                subTitle = getString(R.string.home_mine_face_set_status_failed);
            }
            itemBeans.get(0).setSubTitle(subTitle);
            // Refreshes the whole list, even though only row 0 changed.
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getWeChatBindSuccess(BaseResponse<WeChatBindBean> weChatBindBean) {
        Tip.showSuccessTip(mContext, weChatBindBean.getErrmsg());
        // The stored tpuid_2 is updated only when the server returns a non-empty value. Row 1 is
        // switched to "bound" either way.
        if (weChatBindBean != null && !TextUtils.isEmpty(weChatBindBean.getData().getTpuid_2())) {
            accountService.setTpuid2(weChatBindBean.getData().getTpuid_2());
        }

        itemBeans.get(1).setSubTitle(getString(R.string.home_bind));
        mListAdapter.notifyDataSetChanged();

        //发送用户信息已修改的消息
        EventMessage eventMessage = new EventMessage<>("app/user_info_modified", null);
        // Tells other screens that user info changed. The null payload means subscribers reload
        // the data themselves.
        EventBusManager.getInstance().post(eventMessage);
    }

    @Override
    public void getWeChatBindFailed(BaseResponse baseResponse) {
        // Shows the server's error message for a failed bind.
        Tip.showFailureTip(mContext, baseResponse.getErrmsg());
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }


    private void initPermissions() {
        // Asks for both the storage and camera permission groups. Granting them opens the
        // face-setting page. Any denial shows the permission explanation dialog instead.
        PermissionUtils.permission("android.permission-group.STORAGE", "android.permission-group.CAMERA")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        FaceSettingStateFragment.start();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        NDPermissionDialogUtil.showMessagePositiveDialog(mContext);
                    }
                })
                .request();
    }
}
