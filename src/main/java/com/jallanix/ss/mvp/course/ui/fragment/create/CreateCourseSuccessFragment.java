/*
 * Shows the result of creating a course. It reads the course id and title from its arguments,
 * requests an invitation code for that course, and on success shows the code and loads a QR image.
 * The image URL is built from the returned object id. The url field also marks readiness: both
 * share buttons do nothing until that response has set it. One button shares the QR image through
 * WeixinShareManager, another shares a web page for the course with the default cover, and the
 * third opens the course detail page.
 */
package com.jallanix.ss.mvp.course.ui.fragment.create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.jallanix.common.arch.http.Api;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.GenerateInvitationCodeBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailSubscribedFragment;
import com.jallanix.thirdpart.WeixinShareManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.jalrovik.utils.TextUtils;

import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * 新建课程成功的的 fragment
 *
 */
@Route(path = "/app/fragment/course/create_success")
public class CreateCourseSuccessFragment extends BaseFragment<CoursePresenter> implements CourseContract.View, FragmentUtils.OnBackClickListener, View.OnClickListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.tv_course_inv_code)
    TextView tvCourseInvCode;
    @BindView(R.id.iv_course_qr_code)
    ImageView ivCourseQrCode;
    @BindView(R.id.tv_share_qr_code)
    TextView tvShareQrCode;
    @BindView(R.id.tv_share_link)
    TextView tvShareLink;
    @BindView(R.id.tv_into_course)
    TextView tvIntoCourse;

    @Autowired(name = "/login/service/account", desc = "账户服务")
    AccountService accountService;

    private String token;
    /**
     * The QR image address; it stays null until onCreateInvCodeSuccess. Both share branches check
     * it before sharing.
     */
    private String url;
    private String courseId;
    private String title;
    /**
     * Reassigned from WeixinShareManager.getInstance on each share tap.
     */
    private WeixinShareManager instance;

    @OnClick({R.id.tv_into_course,R.id.tv_share_qr_code,R.id.tv_share_link})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_into_course:
                // Works before the invitation code arrives, since it only needs the course id from
                // the arguments.
                CourseDetailSubscribedFragment.start(courseId);
                break;
            case R.id.tv_share_qr_code:
                // With no invitation code yet, url is empty and the tap does nothing.
                if (!TextUtils.isEmpty(url)) {
                    Timber.i("url------"+url);
                    instance = WeixinShareManager.getInstance(mContext);
                    WeixinShareManager.ShareContentPic shareContentPic = instance.new ShareContentPic
                            (url,mContext);
                    instance.shareByWeixin(shareContentPic, 0);
                }
                break;
            // 转发朋友
            case R.id.tv_share_link:
                if (!TextUtils.isEmpty(url)) {
                    // This local url shadows the field. The field only gates the tap, and the
                    // shared link comes from the course id.
                    String url = NDUtils.getCourseUrl(courseId);
                    instance = WeixinShareManager.getInstance(mContext);
                    String coverUrl = NDUtils.defaultCourseCover();
                    WeixinShareManager.ShareContentWebpage shareContentWebpage = instance.new ShareContentWebpage
                            (title, "暂无描述", url, coverUrl, mContext);
                    instance.shareByWeixin(shareContentWebpage, 0);
                }
                break;
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_course_success, container, false);
        return view;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        initConfigUI();
        token = accountService.getToken();
        // Assumes the page was opened through start. Otherwise getArguments can return null and
        // this line throws.
        courseId = getArguments().getString("course_id");
        title = getArguments().getString("course_title");

        // Example: course id "42" sends object_id "42" and type "1".
        HashMap<String, String> invCodeParams = new HashMap<>();
        invCodeParams.put("object_id", courseId);
        invCodeParams.put("type", "1");

        // 创建课程邀请码
        mPresenter.createInvCode(token, invCodeParams);
    }


    /**
     * The back button finishes the host activity through onBackClick.
     */
    private void initTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v ->
                onBackClick());
    }

    /**
     * Gives the enter-course button a filled background and both share buttons the same outlined
     * white one.
     */
    private void initConfigUI() {
        CommonBackground bg_config = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(4)
                        .borderColor("#FFC727")
                        .borderWidth(1)
                        .solid("#FFC727").build())
                .build();
        CommonBackground bg_conirm = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(4)
                        .borderColor("#FFB327")
                        .borderWidth(1)
                        .solid("#FFFFFE").build())
                .build();

        tvIntoCourse.setBackground(bg_config);
        tvShareLink.setBackground(bg_conirm);
        tvShareQrCode.setBackground(bg_conirm);
    }


    /***
     * 创建课程邀请码
     */

    @Override
    public void onCreateInvCodeSuccess(BaseResponse<GenerateInvitationCodeBean> data) {
        // The response needs errcode 0, non-null data and a non-null list; otherwise the code
        // text, QR image and url stay unset.
        if (data.getErrcode() == 0 && data.getData() != null && data.getData().getList() != null) {
            List<GenerateInvitationCodeBean.ListBean> invList = data.getData().getList();
            // Only the first list entry is read, for both the code and the object id.
            String invitecode = invList.get(0).getInvitecode();
            tvCourseInvCode.setText(String.format("课程邀请码：%s", invitecode));
            /*获取邀请二维码图片*/
            url = Api.DOMAIN_ACCOUNT + "v1/webapp/qrcode/11?course_id=" + invList.get(0).getObject_id();
            ImageLoaderUtils.loadImage(mContext, url, ivCourseQrCode);

        }
    }


    @Override
    public void showLoading() {
        Tip.showLoadingTip(mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }


    /**
     * Finishes the whole host activity instead of calling CommonFragmentPageController.back, so
     * back leaves the page stack rather than returning to the create form.
     */
    @Override
    public boolean onBackClick() {
        getActivity().finish();
        return true;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * When TextUtils.isEmpty reports the course id empty, no page opens. A null title is stored as
     * is.
     */
    public static void start(String courseId, String title) {
        if (TextUtils.isEmpty(courseId)) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("course_id", courseId);
        args.putString("course_title", title);
        CommonFragmentPageController.startFragmentPage("/app/fragment/course/create_success", args);

    }
}
