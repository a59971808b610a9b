/*
 * Shows an editor for a note remark with a live character counter and a save button that is
 * enabled only while the trimmed text has 1 to 100 characters. Dagger supplies the presenter in
 * setupFragmentComponent, and initView inflates the layout. initData then builds the top bar,
 * styles the save button and attaches a TextWatcher, in that order. After setup, the watcher is
 * the only code here that changes the save button's enabled state. The page opens through start(),
 * which routes to the same path declared in @Route.
 */
package com.jallanix.common.ui.note;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.R;
import com.jallanix.common.R2;
import com.jallanix.common.contract.CommonContract;
import com.jallanix.common.di.DaggerCommonComponent;
import com.jallanix.common.presenter.CommonPresenter;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

@Route(path = "/common/fragment/note/remark")
public class NoteRemarkFragment extends BaseFragment<CommonPresenter> implements CommonContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R2.id.edit_note_remark)
    EditText editNoteRemark;
    @BindView(R2.id.tv_remark_num)
    TextView tvRemarkNum;
    @BindView(R2.id.tv_remark_save)
    TextView tvRemarkSave;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the common Dagger component with this fragment as its view and injects the
        // fragment, which sets the presenter. ARouter injection runs only after that.
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_note_remark, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: initDefaultView disables the save button before the watcher is attached,
        // so the button stays disabled until the first edit.
        initTopBar();
        initDefaultView();
        initDefaultDispose();
    }

    private void initDefaultDispose() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Context.getColor needs API 23, hence the annotation on the only method that calls
            // it.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text, so leading and trailing spaces are not counted and a
                // remark of only spaces leaves save disabled. The button is disabled first and
                // re-enabled only when the count is between 1 and 100. When the trimmed text is
                // empty, the counter text is left as it was.
                int length = editNoteRemark.getText().toString().trim().length();
                tvRemarkSave.setEnabled(false);
                if (length > 0) {
                    tvRemarkSave.setEnabled(true);
                    tvRemarkNum.setText(length + "/" + 100);
                    tvRemarkNum.setTextColor(mContext.getColor(R.color.public_black));
                    if (length > 100) {
                        // Highlight the over-limit count in red
                        Spannable spannable = new SpannableString(tvRemarkNum.getText().toString());
                        // Colors the first three characters, which cover the whole count while it
                        // is 101 to 999. For 105 characters the counter reads "105/100", so "105"
                        // turns red and save is disabled again.
                        spannable.setSpan(new ForegroundColorSpan(Color.RED), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        tvRemarkNum.setText(spannable);
                        tvRemarkSave.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editNoteRemark.addTextChangedListener(watcher);
    }

    private void initDefaultView() {
        editNoteRemark.setHint(getString(R.string.note_remark_edit_hint));
        // Builds a state-based background with the first drawable for the enabled state and the
        // second for the disabled state, both with radius 2. The button's look then follows the
        // setEnabled calls made by the watcher.
        Drawable drawableEnable = new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(2)
                .solid("#5393FF")
                .build();
        Drawable drawableDisenable = new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(2)
                .solid("#A9C9FF")
                .build();
        Drawable background = new CommonBackground.Builder()
                .stateEnable(drawableEnable, drawableDisenable)
                .build();
        tvRemarkSave.setBackground(background);
        tvRemarkSave.setEnabled(false);
    }

    private void initTopBar() {
        // Inflates the custom bar with no parent and adds it to the QMUI top bar. Its close icon
        // runs onBackClick, the same path as a back click, and the title is set to a fixed string.
        View topBar = LayoutInflater.from(mContext).inflate(R.layout.fragment_note_history_list_topbar, null);
        topBar.findViewById(R.id.iv_close).setOnClickListener(v -> onBackClick());
        ((TextView) topBar.findViewById(R.id.tv_activity_name)).setText("备注");
        mTopBar.addView(topBar);
    }

    @Override
    public void showLoading() {
        // Presenter loading callbacks go to the Tip helper, and messages go to a snackbar.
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
    public void setData(@Nullable Object data) {

    }

    @Override
    public boolean onBackClick() {
        // Goes back through the page controller, then returns true.
        CommonFragmentPageController.back();
        return true;
    }

    public static void start() {
        // Uses the same path string as the @Route annotation, so the two must change together. An
        // empty bundle is passed, so the page receives no arguments.
        CommonFragmentPageController.startFragmentPage("/common/fragment/note/remark", new Bundle());
    }

}
