/*
 * Displays a merge code passed in through start and lets the user copy it to the clipboard. start
 * skips empty codes and opens this fragment's route with the code as an argument. initData then
 * sets up the top bar and the copy button's background and shows the code. Copying places the code
 * on the system clipboard and reports success through a snackbar. The presenter is injected by
 * Dagger in setupFragmentComponent.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

@Route(path = "/teacher/fragment/action_teacher_merge_code")
public class TeacherMergeCodeFragment extends BaseFragment<MainPresenter> implements MainContract.View, View.OnClickListener, FragmentUtils.OnBackClickListener {

    /**
     * Set from the arguments in initData. It stays null if the key is missing, in which case the
     * copy click does nothing.
     */
    private String mergeCode;

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_merge_code)
    TextView tvMergeCode;


    @OnClick(R.id.tv_copy)
    @Override
    public void onClick(View v) {
        // Only the copy button is bound to this handler. The empty check keeps an absent code off
        // the clipboard.
        switch (v.getId()) {
            case R.id.tv_copy:
                if (!TextUtils.isEmpty(mergeCode))
                copyCode(mergeCode);
                break;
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
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.teacher_fragment_merge_code, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        initTopBar();
        initConfigUI();
        // The code is read after the UI setup. When the code is empty, the label is left with its
        // layout text.
        mergeCode = getArguments().getString("key_merge_code");
        if (!TextUtils.isEmpty(mergeCode)){
            tvMergeCode.setText(String.format("本活动并班码：%s",mergeCode));
        }
    }

    private void initConfigUI() {

        // Builds a rounded, bordered background for the copy button with only the normal state
        // defined.
        CommonBackground background = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(4)
                        .borderColor("#FFB327")
                        .borderWidth(1)
                        .solid("#FFFFFE")
                        .build())
                .build();
        tvCopy.setBackground(background);
    }

    private void initTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopBar.setTitleGravity(Gravity.CENTER);
        mTopBar.setTitle("并班码");
    }

    @Override
    public void setData(@Nullable Object o) {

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



    private void copyCode(String teacher_code) {

        // The label "code" is the ClipData description; the copied text is the merge code itself.
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

// 将文本内容放到系统剪贴板里。

        cm.setPrimaryClip(ClipData.newPlainText("code",teacher_code));

        // The success message is shown as soon as setPrimaryClip returns, with no check on the
        // clipboard's result.
        showMessage("复制成功");

    }

    /**
     * Empty or null codes open nothing, so a fragment launched through here always receives a
     * non-empty code.
     */
    public static void start(String mergeCode) {
        if (TextUtils.isEmpty(mergeCode)){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_merge_code",mergeCode);
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_merge_code", bundle);
    }

    /**
     * Finishes the whole hosting activity instead of going back one page. Returns true to mark the
     * back press as handled.
     */
    @Override
    public boolean onBackClick() {
        getActivity().finish();
        return true;
    }
}
