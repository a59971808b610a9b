/*
 * Fills an invitation page purely from its arguments. The texts and code go straight into views,
 * the cover and a QR image load through the image loader, and a copy button puts the code on the
 * clipboard. start is the only place that packs those arguments, and the keys it writes must match
 * what initData reads. There is no presenter call and no later state; everything is set once in
 * initData.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.utils.NDUtils;

/**
 * 邀请分享：邀请码、二维码（课程活动用课程码，其他用单元码）、活动名称与简介；可复制邀请码。
 */
@Route(path = "/teacher/fragment/action_teacher_invitation_code")
public class TeacherInvitationCodeFragment extends BaseFragment<MainPresenter> implements MainContract.View, FragmentUtils.OnBackClickListener {

    /**
     * Only this ctype selects the course QR; every other value, null included, gets the unit QR.
     */
    private static final String TYPE_COURSE_ACTIVITY = "1";//课程活动
    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R2.id.iv_cover)
    ImageView ivCover;
    @BindView(R2.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    @BindView(R2.id.tv_code)
    TextView tvCode;
    @BindView(R2.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R2.id.tv_copy)
    TextView tvCopy;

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
        return inflater.inflate(R.layout.teacher_fragment_invitation_code, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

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

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        String courseId = bundle.getString("course_id");
        String code = bundle.getString("key_code");
        String cover = bundle.getString("key_cover");
        String unitId = bundle.getString("unit_id");
        String ctype = bundle.getString("key_ctype");
        // The back arrow routes through onBackClick, so it closes the page the same way the back
        // key does.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopBar.setTitle(getString(R.string.teacher_invitation_share));
        mTopBar.setTitleGravity(Gravity.CENTER);
        // The text views get the raw argument strings; a missing key gives null, which setText
        // shows as empty.
        tvCourseTitle.setText(bundle.getString("course_title"));
        tvTitle.setText(bundle.getString("key_title"));
        tvDesc.setText(bundle.getString("key_desc"));
        tvCode.setText(code);
        // An empty or missing cover skips loading and leaves the image view as the layout defines
        // it.
        if (!TextUtils.isEmpty(cover)) {
            ImageLoaderUtils.loadImage(mContext, cover, ivCover);
        }
        // For example, ctype "1" builds the QR from courseId, while ctype "2" or null uses unitId
        // instead, so the caller must supply the id that the chosen branch needs.
        String qrUrl = TextUtils.equals(ctype, TYPE_COURSE_ACTIVITY) ? NDUtils.getInvitationCode(courseId) : NDUtils.getUnitInvitationCode(unitId);
        // A null QR URL leaves the image view untouched.
        if (qrUrl != null) {
            ImageLoaderUtils.loadImage(mContext, qrUrl, ivQrCode);
        }
        // The copied text is the code captured from the arguments, not the text view's current
        // content.
        tvCopy.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Replaces whatever clip was there before; "Label" is only the clip's description.
            cm.setPrimaryClip(ClipData.newPlainText("Label", code));
            showMessage(getString(R.string.teacher_set_toast_copy_code));
        });
    }

    /**
     * Parameters come in the order courseId, code, desc, cover, courseTitle, unitId, ctype, title;
     * all are strings, so a swap compiles silently.
     */
    public static void start(String courseId, String code, String desc, String cover, String courseTitle, String unitId, String ctype, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("key_code", code);
        bundle.putString("key_desc", desc);
        bundle.putString("key_cover", cover);
        bundle.putString("course_title", courseTitle);
        bundle.putString("unit_id", unitId);
        bundle.putString("key_ctype", ctype);
        bundle.putString("key_title", title);
        // This route string must equal the @Route path on this class, or the page will not
        // resolve.
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_invitation_code", bundle);
    }
}
