/*
 * Shows an optional setup screen for brainstorming data on one unit: a top bar with a back button,
 * a filter button, a theme-name field, images and a tip area. setupFragmentComponent first injects
 * the presenter through Dagger and the account service through ARouter. initData then reads the
 * unit and graffiti ids from the arguments, takes the token from the account service, styles the
 * views and asks the presenter for the theme list. The presenter reports back through
 * onBrainGetThemeListSuccess. Leaving the page always goes through
 * CommonFragmentPageController.back.
 */
package com.jallanix.teacher.mvp.ui.fragment.brainstorming;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.BrainStormingObtainThemeListBean;
import com.jallanix.teacher.mvp.model.bean.TeacherCampBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherBrainCampAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The start method opens the page with this same path string, so both must change together.
 */
@Route(path = "/teacher/fragment/action_teacher_brian_look_data")
public class TeacherBrainLookDataFragment extends BaseFragment<MainPresenter>
    implements MainContract.View, FragmentUtils.OnBackClickListener, View.OnClickListener {

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R2.id.tv_screen)
    TextView tvScreen;
    @BindView(R2.id.edit_theme_name)
    EditText editThemeName;
    @BindView(R2.id.iv_theme_image)
    ImageView ivThemeImage;
    @BindView(R2.id.iv_remove_image)
    ImageView ivRemoveImage;
    @BindView(R2.id.include_tip_view)
    LinearLayout includeTipView;
    @BindView(R2.id.tv_tip_no_set_data)
    TextView tvTipNoSetData;

    /**
     * ARouter's inject call in setupFragmentComponent fills this field, and initData reads the
     * token from it, so that injection must happen before initData.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    private List<TeacherCampBean> mCampList = new ArrayList<>();
    private TeacherBrainCampAdapter campAdapter;

    private String unitId;
    private String wechatGraffitiId;
    private String wechatGraffitiTitle;
    private String token;

    /**
     * Paging arguments for the theme list request: page stays 1 and limit stays 50, since nothing
     * in this class changes them.
     */
    private int limit = 50;
    private int page = 1;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    /**
     * Builds an instance with the two ids under the same keys that initData reads; unlike start,
     * it does not reject an empty unit id.
     */
    public static TeacherBrainLookDataFragment getInstance(String unitId, String id) {
        TeacherBrainLookDataFragment fragment = new TeacherBrainLookDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("unit_id", unitId);
        bundle.putString("key_wechat_graffitiid", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.teacher_fragment_brain_look_data, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Arguments must have been set, through getInstance or start, before this runs; each id is
        // null if its key was never put.
        unitId = getArguments().getString("unit_id");
        wechatGraffitiId = getArguments().getString("key_wechat_graffitiid");
        // The token is read once here and passed to the theme list request below.
        token = accountService.getToken();

        initTopBar();

        // 配置界面
        initConfigUI();

        // 获取主题列表
        mPresenter.getThemeList(limit, page, token, unitId, wechatGraffitiId);
    }

    private void initConfigUI() {
        // Corner radius 4, a border width of 1, and both border and fill in #FFC727, so the filter
        // button shows as a solid rounded block of one color.
        CommonBackground tvScreenRadius = new CommonBackground.Builder()
                .stateNormal(
                        new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(4)
                                .borderColor("#FFC727")
                                .borderWidth(1)
                                .solid("#FFC727")
                                .build())
                .build();
        tvScreen.setBackground(tvScreenRadius);
    }

    @Override
    public void onBrainGetThemeListSuccess(BaseResponse<BrainStormingObtainThemeListBean> body) {
        // Logs the response's errmsg through Timber; body must not be null, or this line throws.
        Timber.i("获取头脑风暴主题列表：%s", body.getErrmsg());

    }

    private void initTopBar() {
        // The top bar's back button goes through onBackClick, so it leaves the page the same way
        // as any other caller of that method.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopBar.setTitle("选填，可不设置");
        mTopBar.setTitleGravity(Gravity.CENTER);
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
     * Puts the same argument keys that getInstance uses and initData reads, then opens the page by
     * the route path declared on this class.
     */
    public static void start(String wechatUnitId, String wechatGraffitiId, String unitTitle) {
        // 没有单元 id 时不执行跳转
        if (TextUtils.isEmpty(wechatUnitId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("unit_id", wechatUnitId);
        bundle.putString("key_wechat_graffitiid", wechatGraffitiId);
        CommonFragmentPageController.startFragmentPage(
                "/teacher/fragment/action_teacher_brian_look_data",
                bundle);
    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }

    /**
     * The binding class puts a listener on tv_screen that calls this method; the id check lets any
     * other view routed here do nothing.
     */
    @OnClick({
            R2.id.tv_screen
    })
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_screen) {
            // 筛选

        }
    }

    @Override
    public void setData(@Nullable Object o) {

    }
}
