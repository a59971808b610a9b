/*
 * A compound view that inflates a layout into itself, binds its child views with ButterKnife, and
 * switches between two states: a set of screen choices, or a showtime row with its text.
 * setTimeLineBean picks the starting state from the item's module data. Each tap on a bound child
 * reaches onClick, which may change the state through closedata and then reports a type plus the
 * current item to the registered listener. Bindings are made in the constructor, dropped on detach
 * and made again on attach, so visibility changes only work while bindings are in place.
 */
package com.jallanix.teacher.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.mvp.model.bean.TimeLineListBean;

import timber.log.Timber;

public class TeacherShowTimeView extends LinearLayout {

    @BindView(R2.id.ll_airplay)
    LinearLayout ll_airplay;
    @BindView(R2.id.ll_connect)
    LinearLayout ll_connect;
    @BindView(R2.id.tv_close)
    TextView tv_close;
    @BindView(R2.id.tv_screen_whole)
    TextView tv_screen_whole;
    @BindView(R2.id.tv_screen_1)
    TextView tv_screen_1;
    @BindView(R2.id.tv_screen_2)
    TextView tv_screen_2;
    @BindView(R2.id.tv_screen_3)
    TextView tv_screen_3;
    @BindView(R2.id.tv_text)
    TextView tv_text;
    @BindView(R2.id.ll_showtime)
    LinearLayout ll_showtime;

    private Unbinder unbinder;

    private View mView;

    /**
     * Starts as an empty item rather than null, so a click before setTimeLineBean still hands the
     * listener an object.
     */
    public  TimeLineListBean.ListBean timeLineBean = new TimeLineListBean.ListBean();

    public TeacherShowTimeView(Context context) {
        super(context);
        initmView(context);
    }

    public TeacherShowTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initmView(context);
    }

    public TeacherShowTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
       initmView(context);
    }

    public TimeLineListBean.ListBean getTimeLineBean() {
        return timeLineBean;
    }

    /**
     * The argument must not be null, since getModule_data is called on it. Items without module
     * data keep the current visibility. Otherwise only module_id "15" shows the screen choices;
     * "12" or any other id shows the showtime row and text instead.
     */
    public void setTimeLineBean(TimeLineListBean.ListBean timeLineBean) {
        this.timeLineBean = timeLineBean;
        if (timeLineBean.getModule_data() == null) {
            //  不作处理
        } else {
            if (TextUtils.equals(timeLineBean.getModule_id(), "12")) {
                closedata(View.GONE);
            } else if (TextUtils.equals(timeLineBean.getModule_id(), "15")) {
                closedata(View.VISIBLE);
            } else {
                closedata(View.GONE);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already bound, so the first attach skips this; only a re-attach
        // after onDetachedFromWindow creates new bindings.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Bindings are cleared here and set up again on re-attach.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initmView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.teacher_view_showtime, this, true);
        // Binding here, and not only on attach, lets setTimeLineBean and closedata reach the child
        // views before the view is added to a window.
        unbinder =  ButterKnife.bind(this);
    }

    /**
     * Package-private. When null, clicks still change visibility but are reported nowhere.
     */
    TeacherShowTimeViewListener clickListener;

    public void setClickListener(TeacherShowTimeViewListener clickListener) {
        this.clickListener = clickListener;
    }

    @OnClick({R2.id.ll_airplay, R2.id.ll_connect, R2.id.tv_close, R2.id.tv_screen_whole, R2.id.tv_screen_1, R2.id.tv_screen_2, R2.id.tv_screen_3})
    public void onClick(View view) {
        int id = view.getId();
        Timber.i("TeacherShowTimeView---%s",timeLineBean);
        // Stays SHOW_TIME_AIRPLAY for a view whose id matches none of the branches below.
        TeacherUtil.TeacherShowTimeType type = TeacherUtil.TeacherShowTimeType.SHOW_TIME_AIRPLAY;
        // Airplay and connect both open the screen choices and hide the showtime row and text.
        if (id == R.id.ll_airplay) {
            type = TeacherUtil.TeacherShowTimeType.SHOW_TIME_AIRPLAY;
            closedata(View.VISIBLE);
        } else if (id == R.id.ll_connect) {
            type = TeacherUtil.TeacherShowTimeType.SHOW_TIME_CONNECT;
            closedata(View.VISIBLE);
        } else if (id == R.id.tv_close) {
            type = TeacherUtil.TeacherShowTimeType.SHOW_TIME_CLOSE;
        } else if (id == R.id.tv_screen_whole) {
            type = TeacherUtil.TeacherShowTimeType.SHOW_TIME_WHOLE;
            closedata(View.GONE);
        } else if (id == R.id.tv_screen_1) {
            type = TeacherUtil.TeacherShowTimeType.SHOW_TIME_ONE;
            closedata(View.GONE);
        } else if (id == R.id.tv_screen_2) {
            type = TeacherUtil.TeacherShowTimeType.SHOW_TIME_TWO;
            closedata(View.GONE);
        } else if (id == R.id.tv_screen_3) {
            type = TeacherUtil.TeacherShowTimeType.SHOW_TIME_THREE;
            closedata(View.GONE);
        }
        if(clickListener != null){
            clickListener.onClickListener(type,this.timeLineBean);
        }
    }

    // Applies the given visibility to the screen choices; the showtime row and text take the opposite one.
    public void closedata(int state){
        // Only View.GONE shows the row and text. Any other value, such as View.INVISIBLE, hides
        // them both while the choices take that value.
        if (state == View.GONE){
            ll_showtime.setVisibility(View.VISIBLE);
            tv_text.setVisibility(View.VISIBLE);
        }else{
            ll_showtime.setVisibility(View.GONE);
            tv_text.setVisibility(View.GONE);
        }
        tv_screen_whole.setVisibility(state);
        tv_screen_1.setVisibility(state);
        tv_screen_2.setVisibility(state);
        tv_screen_3.setVisibility(state);
    }
}
