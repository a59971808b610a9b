/*
 * Displays a QR code image built for the unit that start passes in. initData reads the account
 * token and the unit_id argument, then asks the presenter for a UUID. onGetUUidSuccess joins an
 * environment-specific base URL, the unit id, the UUID and the token into the image address and
 * loads it into ivQrCode. The close icon and the back callback both finish the hosting activity.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.jallanix.common.arch.http.ApiManager;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.UUIDBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

@Route(path = "/teacher/fragment/action_teacher_add_teachers")
public class TeacherAddTeachersFragment extends BaseFragment<MainPresenter> implements MainContract.View, View.OnClickListener, FragmentUtils.OnBackClickListener {

    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.iv_qr_code)
    ImageView ivQrCode;
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /**
     * Set in initData and read later in onGetUUidSuccess, so that callback depends on initData
     * having run first.
     */
    private String token;

    private String unitId;

    /**
     * Only the close icon leads to a back action; clicks from any other view are ignored.
     */
    @OnClick({R2.id.iv_close})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            onBackClick();
        }
    }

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

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_add_teachers, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        token = accountService.getToken();
        Bundle bundle = getArguments();
        unitId = bundle.getString("unit_id");
        mPresenter.getUUId("2");
    }

    @Override
    public void onGetUUidSuccess(BaseResponse<UUIDBean> data) {
        // A non-zero errcode or a missing data body leaves the QR view unchanged and shows no
        // message.
        if (data.getErrcode() != 0 || null == data.getData()) {
            return;
        }
        String uuid = data.getData().getUuid();
        // Env type 0 picks the first base URL and any other value picks the second; both end in a
        // slash so the relative path can be appended directly.
        String baseUrl = ApiManager.getInstance().getEnvType() == 0 ? "https://account.service.example/" : "https://api.test.service.example/account/";
        // For example, unitId 7 and uuid ab12 give the path qrcode/14?unit_id=7&uuid=ab12&token=
        // followed by the token. Plain string concatenation turns a null unitId into the text
        // null.
        String url = baseUrl + "v1/webapp/qrcode/14?unit_id=" + unitId + "&uuid=" + uuid + "&token=" + token;
        ImageLoaderUtils.loadImage(mContext, url, ivQrCode);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public boolean onBackClick() {
        getActivity().finish();
        return true;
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
     * Stores unitId under the same unit_id key that initData reads, then opens this page by its
     * route.
     */
    public static void start(String unitId) {
        Bundle bundle = new Bundle();
        bundle.putString("unit_id", unitId);
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_add_teachers", bundle);
    }

}
