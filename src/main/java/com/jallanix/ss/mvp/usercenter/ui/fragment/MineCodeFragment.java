/*
 * Shows the signed-in user's code page. initData reads the token, the avatar URL and the user info
 * from AccountService, then fills in the nickname, a sex icon, two avatar images and a region
 * label. It then passes the token to NDUtils.intoCode and loads the returned string into img_code.
 * The download button saves that same string through DownLoadImageToGalleryUtils, so it depends on
 * initData having set code. Injection in setupFragmentComponent must run before initData, because
 * initData dereferences accountService.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.imgaEngine.config.CommonImageConfigImpl;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.UserInfo;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.DownLoadImageToGalleryUtils;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerUserCenterComponent;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * This path must match the string in start, since the page controller opens the fragment by route.
 */
@Route(path = "/app/fragment/user_center/action_code")
public class MineCodeFragment extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View, FragmentUtils.OnBackClickListener,View.OnClickListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.iv_avater_type)
    ImageView iv_avater_type;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.img_code)
    ImageView img_code;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;

    @BindView(R.id.img_download)
    ImageView img_download;
    @BindView(R.id.img_icon)
    ImageView img_icon;

    @Autowired(name = "/login/service/account")
    AccountService accountService;
    private String token;
    /**
     * Built up from the city and county names in initData and shown in tv_region.
     */
    private String name;
    /**
     * Set in initData and read again by the download click.
     */
    private String code;

    /**
     * The checked and unchecked states use identical #FFFFFE drawables with corner radius 5, so
     * ll_code looks the same in either state.
     */
    CommonBackground bgPadding = new CommonBackground.Builder()
            .stateChecked(
                    new CommonBackground.DrawableBuilder(mContext) .solid("#FFFFFE").borderRadius(5).build(),
                    new CommonBackground.DrawableBuilder(mContext) .solid("#FFFFFE").borderRadius(5).build())
            .build();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserCenterComponent.builder().view(this).appComponent(appComponent).build().inject(this);
        // Dagger injects the presenter first; ARouter then fills accountService, which initData
        // needs.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_code, container, false);
    }



    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        token=accountService.getToken();
        initTopBar();
        // The same URL feeds both avatar loads below.
        String url = accountService.getAvatarUrl();
        String nikeName = accountService.getUserInfo().getNickname();
        tv_nickname.setText(nikeName);
        int sex = accountService.getUserInfo().getSex();
        // 1 = male, 2 = female
        if (sex == 1) {
            ImageLoaderUtils.loadDrawableImage(mContext, R.drawable.icon_male, iv_avater_type);
        } else if (sex == 2) {
            ImageLoaderUtils.loadDrawableImage(mContext, R.drawable.icon_female, iv_avater_type);
        } else {
            // Any other sex value, for example 0, hides the sex icon rather than showing a default
            // one.
            iv_avater_type.setVisibility(View.GONE);
        }

        // The avatar is loaded twice, into iv_avatar and img_icon, each time with fit-center
        // scaling and a 3 dp corner radius converted to pixels for that view's context, for
        // example about 6 px at density 2.
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(iv_avatar.getContext());
        appComponent.imageLoader()
                .loadImage(
                        iv_avatar.getContext(),
                        CommonImageConfigImpl
                                .builder()
                                .imageView(iv_avatar)
                                .url(url)
                                .imageRadius(QMUIDisplayHelper.dp2px(iv_avatar.getContext(), 3))
                                .isFitCenter(true)
                                .build());
        AppComponent appComponent2 = ArmsUtils.obtainAppComponentFromContext(img_icon.getContext());
        appComponent2.imageLoader()
                .loadImage(
                        img_icon.getContext(),
                        CommonImageConfigImpl
                                .builder()
                                .imageView(img_icon)
                                .url(url)
                                .imageRadius(QMUIDisplayHelper.dp2px(img_icon.getContext(), 3))
                                .isFitCenter(true)
                                .build());

        UserInfo.District district= accountService.getUserInfo().getDistrict();

        // With no district, tv_region keeps whatever the layout gave it; the no-position text is
        // used only when a district exists but yields no name.
        if (district != null) {
            UserInfo.DistrictInfo city=district.getCity();
            if (city != null) {
                // If city is null, name stays null and the county name is used on its own.
                name = city.getName();
            }

            UserInfo.DistrictInfo county=district.getCounty();
            if (county != null) {
                // Names join with no separator: city "A" and county "B" give "AB", a county alone
                // gives "B", and a city alone stays "A".
                name = name == null ? county.getName() : name + county.getName();
            }

            // TextUtils.isEmpty treats null and an empty name alike, so missing city and county
            // both fall to the no-position text.
            if (!TextUtils.isEmpty(name)) {
                tv_region.setText(name);
            } else {
                tv_region.setText(getString(R.string.home_no_position));
            }
        }


        ll_code.setBackground(bgPadding);
        // The string returned for the token becomes the image source for img_code; the log line
        // records only that it was made, not its value.
        code = NDUtils.intoCode(token);
        Timber.i("code--- generated");
        ImageLoaderUtils.loadImage(mContext, code, img_code);

    }


    private void initTopBar() {
        // Takes the background from the color_00000000 resource, and the divider alpha of 0 below
        // hides the bottom line.
        topBarLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000));
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        topBarLayout.setTitle(getString(R.string.title_home_code));
        topBarLayout.setTitleGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        topBarLayout.setBottomDividerAlpha(0);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {
        // Paired with hideLoading, which closes it with Tip.hideTip.
        Tip.showLoadingTip(mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    @Override
    public boolean onBackClick() {
        // Asks the page controller to go back, then returns true to report the back press as
        // handled.
        CommonFragmentPageController.back();
        return true;
    }
    /**
     * 启动当前Fragment
     */
    public static void start() {
        // Passes an empty Bundle, so the fragment opens with no arguments.
        CommonFragmentPageController.startFragmentPage("/app/fragment/user_center/action_code", new Bundle());
    }

    /**
     * The view binding routes img_download clicks here, and the switch picks the branch by view
     * id.
     */
    @OnClick({R.id.img_download})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_download:
                List<String> list = new ArrayList<>();
                // A null or empty code shows a failure tip instead of starting a download.
                if(!TextUtils.isEmpty(code)) {
                    // The download helper takes a list, which here holds the single code string.
                    list.add(code);
                    DownLoadImageToGalleryUtils.getInstance().intiData(getContext(), list);
                }else{
                    Tip.showFailureTip(mContext,getString(R.string.home_code_is_empty));
                }
                break;
        }
    }
}
