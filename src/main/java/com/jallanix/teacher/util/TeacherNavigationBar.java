/*
 * Custom top bar for a teacher screen that inflates its layout into itself, binds its child views
 * with ButterKnife, and switches which children are visible depending on whether a unit has
 * started, whether the current teacher is the main one, and whether live is on. Clicks on four of
 * the bound ids are forwarded to a TeacherNavigationBarClickListener set through
 * setOnClickListener; clicks on the others reach onClick but do nothing. liveStatus is updated by
 * setLiveStatus and the two live-status methods and is passed to onStartLive. Binding first
 * happens in the constructors; it is undone on detach and redone on reattach.
 */
package com.jallanix.teacher.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jallanix.common.ui.CommonBackground;
import com.jallanix.teacher.R;

import timber.log.Timber;

public class TeacherNavigationBar extends RelativeLayout {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_liveStatus)
    ImageView ivLiveStatus;
    @BindView(R.id.tv_noStart)
    TextView tvNoStart;
    @BindView(R.id.tv_startAction)
    TextView tvStartAction;
    @BindView(R.id.ll_rightStatus)
    LinearLayout llRightStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_data)
    ImageView ivData;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;

    /**
     * inflate with attachToRoot true returns the root, so this is the bar itself, not the inflated
     * child.
     */
    private View mView;
    private Unbinder unbinder;
    /**
     * Stays null until setOnClickListener is called; every branch in onClick checks for null, so
     * clicks before then are ignored.
     */
    private TeacherNavigationBarClickListener onClickListener;

    /**
     * Last known live state; it is changed by setLiveStatus, showUnitLiveStatus and
     * showUnitNoLiveStatus, and read only when iv_liveStatus is clicked.
     */
    boolean liveStatus=false;

    public TeacherNavigationBar(Context context) {
        super(context);
        initmView(context);
    }

    public TeacherNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initmView(context);
    }

    public TeacherNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initmView(context);
    }

    /**
     * unbind throws on a second call, so the binding is dropped on detach and made again when the
     * view is reattached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initmView(Context context) {
        // Inflating must come before ButterKnife.bind, because the binding looks up ids among
        // children that exist only after this call.
        mView = LayoutInflater.from(context).inflate(R.layout.teacher_view_navitionbar, this, true);
        // Binding here lets callers use the setters right after construction; onAttachedToWindow
        // then finds a non-null unbinder and skips a second bind.
        unbinder = ButterKnife.bind(this);
        // Gives the start button a rounded solid background for its normal state.
        CommonBackground background = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(context)
                        .borderRadius(4.0F)
                        .solid("#4AC663")
                        .build())
                .build();
        tvStartAction.setBackground(background);
    }

    /**
     * This overloads View.setOnClickListener with a different parameter type instead of overriding
     * it, so a plain click listener on the bar itself is not affected.
     */
    public void setOnClickListener(TeacherNavigationBarClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @OnClick({R.id.iv_back, R.id.ll_status, R.id.tv_title, R.id.iv_liveStatus, R.id.tv_noStart, R.id.tv_startAction, R.id.ll_rightStatus, R.id.tv_time, R.id.iv_data})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            if (onClickListener != null) {
                onClickListener.onBack();
            }

        } else if (id == R.id.iv_liveStatus) {
            if (onClickListener != null) {
                // Passes the stored liveStatus, so if no live-state setter has run yet the
                // listener receives false.
                onClickListener.onStartLive(liveStatus);
            }

        } else if (id == R.id.tv_startAction) {
            if (onClickListener != null) {
                onClickListener.onStartUnit();
            }

        } else if (id == R.id.iv_data) {
            if (onClickListener != null) {
                onClickListener.onShowData();
            }

        }
    }

    public void setCourseTitle(String title){
        tvTitle.setText(title);
    }
    public void setLiveStatus(boolean isLive){
        liveStatus=isLive;
    }
    public void showMainTeacherStatus(){

    }
    /**
     * Shows the not-started label and the start button and hides both status groups; tvTeacher is
     * left as it was.
     */
    public void showUnitNoStartStatus(){
        Timber.i("showUnitNoStartStatus");
        ivBack.setImageResource(R.drawable.qmui_icon_topbar_back_black);
        tvNoStart.setVisibility(VISIBLE);
        llStatus.setVisibility(GONE);
        tvStartAction.setVisibility(VISIBLE);
        llRightStatus.setVisibility(GONE);
    }
    /**
     * Hides only the not-started label and the start button; llStatus and llRightStatus stay
     * hidden until showMeMainTeacher shows them.
     */
    public void showUnitStartedStatus(){
        Timber.i("showUnitStartedStatus");
        ivBack.setImageResource(R.drawable.iv_class_over_back);
        tvNoStart.setVisibility(GONE);
        tvStartAction.setVisibility(GONE);
    }
    public void showUnitLiveStatus(){
        liveStatus=true;
        ivLiveStatus.setImageResource(R.drawable.icon_teacher_home_camera_on);
    }
    public void showUnitNoLiveStatus(){
        liveStatus=false;
        ivLiveStatus.setImageResource(R.drawable.icon_teacher_home_camera_off);
    }
    public void setUnitTimeLength(String timeLength){
        // The binding nulls tvTime on detach, so a time update that arrives while the bar is
        // detached is dropped here instead of throwing.
        if(tvTime!=null){
            tvTime.setText(timeLength);
        }
    }
    public void showOtherMainTeacher(String teacherName){
        Timber.i("showOtherMainTeacher");
        llRightStatus.setVisibility(GONE);
        tvStartAction.setVisibility(GONE);
        llStatus.setVisibility(GONE);
        tvTeacher.setVisibility(VISIBLE);
        // teacherName is appended to a fixed prefix by string concatenation, so a null name
        // appears in the text as null.
        tvTeacher.setText("活动进行中，当前主讲："+teacherName);
        tvNoStart.setVisibility(GONE);

    }
    /**
     * The reverse of showOtherMainTeacher: it shows both status groups and hides the teacher line,
     * the start button and the not-started label.
     */
    public void showMeMainTeacher(){
        Timber.i("showMeMainTeacher");
        llRightStatus.setVisibility(VISIBLE);
        tvStartAction.setVisibility(GONE);
        llStatus.setVisibility(VISIBLE);
        tvTeacher.setVisibility(GONE);
        tvNoStart.setVisibility(GONE);

    }
}
