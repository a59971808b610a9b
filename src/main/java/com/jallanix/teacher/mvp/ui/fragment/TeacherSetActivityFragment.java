/*
 * Lets the user edit an activity unit's name, start time and end time. Setup runs in a fixed
 * order: setupFragmentComponent injects the presenter through Dagger and accountService through
 * ARouter, and only then does initData read the token and fill the views from the TeacherManager
 * singleton. Tapping the date or time label opens a picker that writes "yyyy-MM-dd HH:mm" text
 * back into that label. Confirm copies the entered values into the manager and its UnitInfoBean,
 * checks the time order with timeCompare, and asks the presenter to amend the unit only when the
 * end is after the start. onAmendUnitSuccess stores the values again when the response's errcode
 * is 0.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.UnitInfoBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.util.TeacherManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

/**
 * start() uses this same path, so the two strings must stay equal.
 */
@Route(path = "/teacher/fragment/action_teacher_activity_set")
public class TeacherSetActivityFragment extends BaseFragment<MainPresenter> implements MainContract.View, View.OnClickListener, FragmentUtils.OnBackClickListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.edit_live_name)
    EditText editLiveName;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_classroom)
    TextView tvClassRoom;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Null until ARouter.inject runs in setupFragmentComponent; initData reads the token from it.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /**
     * Both fields are set in initData, and onClick and saveToManager depend on them.
     */
    private TeacherManager manager;
    private String token;

    /**
     * Opens this fragment through the shared page controller, with an empty argument bundle.
     */
    public static void start() {
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_activity_set", new Bundle());
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // Must run before initData, because initData calls accountService.getToken().
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_set_activity, container, false);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        initTopBar();

        initConfigUI();
        manager = TeacherManager.getInstance();
        token = accountService.getToken();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        tvDate.setText(sdf.format(new Date()));

        editLiveName.setText(manager.getSettingUnitName());
        tvCourseName.setText(manager.getSettingCourseName());
        tvClassRoom.setText(manager.getSettingClassRoomName());
        // Places the cursor at the end of the prefilled name instead of at its start.
        editLiveName.setSelection(editLiveName.getText().toString().length());
        tvDate.setText(manager.getSettingUnitStartTime());
        tvTime.setText(manager.getSettingUnitFinishTime());
    }


    private void initConfigUI() {
        // The second argument becomes the border colour and the third the fill colour, so cancel
        // gets a filled background of a different colour from its border, while confirm uses one
        // colour for both.
        setViewBackground(tvCancel, "#F9BA00", "#FFFFFE");
        setViewBackground(tvConfirm, "#F9BA00", "#F9BA00");
    }

    /**
     * Builds a normal-state background with rounded 4-unit corners and a 1-unit border.
     */
    private void setViewBackground(View view, String solid, String color) {
        view.setBackground(new CommonBackground.Builder()
                .stateNormal(
                        new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(4.0F)
                                .borderColor(solid)
                                .borderWidth(1)
                                .solid(color)
                                .build()
                )
                .build());
    }


    @OnClick({R.id.tv_date, R.id.tv_time, R.id.tv_cancel, R.id.tv_confirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                setDate(tvDate);
                break;
            case R.id.tv_time:
                setDate(tvTime);
                break;
            case R.id.tv_cancel:
                onBackClick();
                break;
            case R.id.tv_confirm:
                // A null bean skips the validation and the server call below, but the edited
                // values are still saved to the manager first.
                UnitInfoBean unitInfoBean = manager.getUnitInfoBean();
                String unitName = editLiveName.getText().toString();
                String startTime = tvDate.getText().toString();
                String finishTime = tvTime.getText().toString();
                // Saving happens before the time check, so the manager and bean hold the typed
                // values even when the check rejects them.
                saveToManager(unitName, startTime, finishTime);
                if (unitInfoBean != null) {
                    // Example: a start of 10:00 and an end of 09:30 on the same day give a
                    // negative difference and result 1; with the end at 10:30 the result is 3.
                    int compare = timeCompare(startTime, finishTime);
                    Timber.e("compare:----" + compare);
                    // A result of 0, from text that does not parse, matches none of these
                    // branches, so no message is shown and no request is sent.
                    if (compare == 1) {
                        showMessage("\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e\u5f00\u59cb\u65f6\u95f4");
                    } else if (compare == 2) {
                        showMessage("\u5f00\u59cb\u65f6\u95f4\u4e0e\u7ed3\u675f\u65f6\u95f4\u76f8\u540c");
                    } else if (compare == 3) {
                        // A unit with an empty or null id is never sent to the presenter.
                        if (!TextUtils.isEmpty(unitInfoBean.getUnit_id())) {
                            mPresenter.amendUnit(unitInfoBean.getUnit_id(), token, unitName, startTime, finishTime);
                        }
                    }
                }
                break;
        }
    }

    @SuppressLint("SimpleDateFormat")
    private String getTime(Date date) {
        // Uses the same pattern as timeCompare, so any text the picker writes can be parsed back
        // there.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Writes the three values to the manager's settings and, if present, to the manager's
     * UnitInfoBean.
     */
    private void saveToManager(String unitName, String startTime, String finishTime) {
        manager.setSettingUnitName(unitName);
        manager.setSettingUnitStartTime(startTime);
        manager.setSettingUnitFinishTime(finishTime);

        UnitInfoBean unitInfoBean = manager.getUnitInfoBean();
        if (unitInfoBean != null) {
            unitInfoBean.setTitle(unitName);
            unitInfoBean.setStart_time(startTime);
            unitInfoBean.setEnd_time(finishTime);
        }
    }


    @Override
    public void onAmendUnitSuccess(BaseResponse response, String unitName, String startTime, String finishTime) {
        // Any other errcode leaves the stored values as they are and shows nothing.
        if (response.getErrcode() == 0) {
            saveToManager(unitName, startTime, finishTime);
            showMessage("\u8bbe\u7f6e\u6210\u529f");
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    private void initTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick());
        mTopBar.setTitleGravity(Gravity.CENTER);
        mTopBar.setTitle(getString(R.string.teacher_set_activity_set));
    }


    @Override
    public boolean onBackClick() {
        // Closes the host activity instead of popping a fragment; returning true reports the back
        // press as handled.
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


    private void setDate(TextView tv) {
        // The flags show month, day, hour and minute and hide year and second; the chosen Date is
        // formatted by getTime and written into whichever label was passed in.
        TimePickerView pv = new TimePickerBuilder(mContext, (date, v) -> tv.setText(getTime(date))).setType(new boolean[]{false, true, true, true, true, false})
                .setLabel("", "\u6708", "\u65e5", "\u65f6", "\u5206", "")
                .build();
        pv.show();

    }

    /**
     * Returns 1 if stop is before dateStart, 2 if equal, 3 if after, 0 if parsing fails.
     */
    public static int timeCompare(String dateStart, String stop) {
        int result;

        // A new formatter on each call keeps this static method from sharing one SimpleDateFormat
        // instance between callers.
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            Date date1 = myFmt2.parse(dateStart);
            Date date2 = myFmt2.parse(stop);
            // The difference is in milliseconds, and minutes are the finest unit in the pattern,
            // so two times in the same minute compare as equal (2).
            long diff = date2.getTime() - date1.getTime();
            if (diff < 0) {
                result = 1;
            } else if (diff == 0) {
                result = 2;
            } else {
                result = 3;
            }


        } catch (Exception e) {
            // A parse failure, including a null argument, ends up here and yields 0.
            return 0;
        }
        return result;
    }
}
