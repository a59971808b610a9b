/*
 * Shows a unit's summary: title, price, number of students, schedule and description. initData
 * reads the unit id from the arguments set by getInstance and asks the presenter for the unit info
 * using the account token. onGetUnitInfoSuccess then fills the views. setupFragmentComponent must
 * run first, because it injects the presenter and lets ARouter set accountService.
 */
package com.jallanix.student.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.student.R;
import com.jallanix.student.R2;
import com.jallanix.student.di.component.DaggerMainComponent;
import com.jallanix.student.mvp.contract.MainContract;
import com.jallanix.student.mvp.model.bean.UnitInfoBean;
import com.jallanix.student.mvp.presenter.MainPresenter;
import com.jalrovik.utils.TextUtils;

import java.util.TimeZone;

public class StudentMainBriefFragment extends BaseFragment<MainPresenter> implements MainContract.View, View.OnClickListener{
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R2.id.empty_layout)
    FEmptyViewUtils empty_layout;
    @BindView(R2.id.brief_tittles)
     TextView brief_tittles;
    @BindView(R2.id.brief_price)
     TextView brief_price;
    @BindView(R2.id.brief_people)
     TextView brief_people;
    @BindView(R2.id.brief_details)
     TextView brief_details;
    @BindView(R2.id.brief_time)
     TextView brief_time;
    private String unit_id;
    /**
     * Kept across responses: if a later response has no start or end time, the earlier value
     * stays.
     */
    private  String startTime;
    private  String endTime;
    @BindView(R2.id.image_brief)
    ImageView image_brief;

    public static StudentMainBriefFragment getInstance(String unitId) {
        Bundle bundle = new Bundle();
        bundle.putString("unitId",unitId);
        StudentMainBriefFragment fragment = new StudentMainBriefFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.student_fragment_brief, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Needs the arguments from getInstance and the token service set by ARouter in
        // setupFragmentComponent.
        unit_id = getArguments().getString("unitId");
        mPresenter.getUnitInfo(unit_id,accountService.getToken());
    }

    @Override
    public void onGetUnitInfoSuccess(UnitInfoBean unitInfo) {
        // Exact string match: "0.00" shows the free label in green, while "12.50" shows as ¥12.50,
        // and "0" or "0.0" would also get the ¥ prefix.
        if (unitInfo.getPrice().equals("0.00")) {
            brief_price.setText("免费");
            brief_price.setTextColor(Color.parseColor("#6ED4BE"));
        } else {
            brief_price.setText("¥" + unitInfo.getPrice());
        }
        brief_tittles.setText(unitInfo.getTitle());
        brief_people.setText(unitInfo.getUnitStudentNum() + "人已参加");
        String start_time = unitInfo.getStart_time();
        String classroom_start_time = unitInfo.getClassroom_start_time();
        // Classroom times take precedence over the unit's own times; if both are empty, startTime
        // keeps its earlier value.
        if (!TextUtils.isEmpty(classroom_start_time)) {
            startTime = classroom_start_time;
        } else if (!TextUtils.isEmpty(start_time)) {
            startTime = start_time;
        }
        String end_time = unitInfo.getEnd_time();
        String classroom_end_time = unitInfo.getClassroom_end_time();
        if (!TextUtils.isEmpty(classroom_end_time)) {
            endTime = classroom_end_time;
        } else if (!TextUtils.isEmpty(end_time)) {
            endTime = end_time;
        }
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) ) {
            // The converted string has the form date, space, HH:mm:ss. The start date is the text
            // before the first space, and the times run from the space to the last colon, so
            // "09:30:00" becomes " 09:30". The result reads date, two spaces, " 09:30 - 11:00",
            // and the end date is not shown.
            String times_start = TimeUtils.converTimes(startTime, "yyyy年MM月dd日 HH:mm:ss", TimeZone.getTimeZone("GMT00:00"));
            String start_year = times_start.substring(0, times_start.indexOf(" "));
            String start_times = times_start.substring(times_start.indexOf(" "), times_start.lastIndexOf(":"));
            String times_end = TimeUtils.converTimes(endTime, "yyyy年MM月dd日 HH:mm:ss", TimeZone.getTimeZone("GMT00:00"));
            String end_times = times_end.substring(times_end.indexOf(" "), times_end.lastIndexOf(":"));
            brief_time.setText(start_year + "  " + start_times + " -" + end_times);
        } else {
            // Hidden when either the start or the end time is missing.
            brief_time.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(unitInfo.getDesc())) {
            brief_details.setText(unitInfo.getDesc());
        } else {
            // An empty description is replaced with a fixed placeholder text.
            brief_details.setText("暂无图文详情");
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
