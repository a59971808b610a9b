/*
 * Lets the user edit a course introduction text. start passes the current text in the arguments,
 * initData styles the two buttons and fills the editor from that text, and confirm posts the
 * edited text on the EventBus before going back. Cancel and both back paths return through
 * CommonFragmentPageController without posting anything. The path start uses must match the @Route
 * path.
 */
package com.jallanix.common.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.R;
import com.jallanix.common.R2;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.contract.CommonContract;
import com.jallanix.common.di.DaggerCommonComponent;
import com.jallanix.common.presenter.CommonPresenter;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

@Route(path = "/common/fragment/course_introduce")
public class CourseIntroduceFragment extends BaseFragment<CommonPresenter> implements CommonContract.View, FragmentUtils.OnBackClickListener, View.OnClickListener {
    //顶部标题栏
    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R2.id.edit_content)
    EditText editContent;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        // ARouter's injection runs after Dagger's on the same instance.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_introduce, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        initConfig();
    }

    private void initConfig() {
        // Cancel gets a near-white fill inside a 1-width border with radius 2; confirm is filled
        // in its own border colour with radius 4, so it reads as a solid button.
        CommonBackground cancelBackground = new CommonBackground.Builder().stateNormal(new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(2)
                .borderColor("#F9BA00")
                .borderWidth(1)
                .solid("#FFFFFFFE")
                .build()).build();
        CommonBackground confirmBackground = new CommonBackground.Builder().stateNormal(new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(4)
                .borderColor("#FFC727")
                .borderWidth(1)
                .solid("#FFC727")
                .build()).build();
        tvCancel.setBackground(cancelBackground);
        tvConfirm.setBackground(confirmBackground);
        // A missing, null or empty text leaves the editor with whatever the layout puts in it.
        String coachContent = getArguments().getString("course_introduce_content");
        if (!TextUtils.isEmpty(coachContent)) {
            editContent.setText(coachContent);
        }
    }

    /**
     * 初始化顶部
     */
    private void initTopBar() {
        //返回
        mTopBar.addLeftBackImageButton().setOnClickListener(v ->
                onBackClick());
        mTopBar.setTitle("简介描述");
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
     * Opens this page through CommonFragmentPageController with the given text under the key
     * initData reads.
     */
    public static void start(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("course_introduce_content", content);
        CommonFragmentPageController.startFragmentPage("/common/fragment/course_introduce", bundle);
    }

    @Override
    public boolean onBackClick() {
        // Returning true marks the back press as handled here.
        CommonFragmentPageController.back();
        return true;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_confirm})
    @Override
    public void onClick(View view) {
        // Both buttons share this method, so the view id decides whether the text is posted.
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            onBackClick();

        } else if (id == R.id.tv_confirm) {
            // Receivers must listen for this exact key; the text goes in as data and may be an
            // empty string when the editor is cleared.
            EventMessage eventMessage = new EventMessage("common/course_introduce_content", null);
            eventMessage.setData(editContent.getText().toString());
            EventBusManager.getInstance().post(eventMessage);
            // The message is posted before navigating back, so the page is left only after the
            // text has been sent.
            onBackClick();
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
