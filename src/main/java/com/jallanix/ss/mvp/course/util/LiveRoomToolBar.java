/*
 * Tool bar for the live room that inflates its layout into itself, binds four text views and
 * forwards taps on the return, board and take-down views to one listener. The show methods switch
 * between a courseware mode, which hides the board button and titles the bar with the courseware
 * name, and a board mode, which shows the button under a fixed title. The listener has to be set
 * before any of the three views can be tapped, because onClick calls it without a null check.
 */
package com.jallanix.ss.mvp.course.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jallanix.ss.R;

public class LiveRoomToolBar extends RelativeLayout {
    private View mView;
    @BindView(R.id.tv_return_data)
    TextView tv_return_data;
    @BindView(R.id.tv_broad)
    TextView tv_broad;
    @BindView(R.id.tv_take_down)
    TextView tv_take_down;
    @BindView(R.id.courseware_title)
    TextView courseware_title;
    private Context context;
    /**
     * Holds the current ButterKnife binding; null means the views are unbound and their click
     * listeners removed.
     */
    private Unbinder unbinder;
    private LiveRoomToolBarListener liveRoomToolBarListener;

    public LiveRoomToolBar(Context context) {
        super(context);
        initView(context);
    }


    /**
     * Releases the ButterKnife binding on detach; a reattached toolbar is bound again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first attach finds the binding already made in initView, so the views are not bound
        // a second time.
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

    public LiveRoomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setLiveRoomToolBarListener(LiveRoomToolBarListener liveRoomToolBarListener) {
        this.liveRoomToolBarListener = liveRoomToolBarListener;
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true places the layout's views under this RelativeLayout,
        // which must happen before binding so that the ids can be found.
        mView = LayoutInflater.from(context).inflate(R.layout.living_room_tool_bar, this, true);
        unbinder = ButterKnife.bind(this);
        this.context = context;
    }

    @OnClick({R.id.tv_return_data, R.id.tv_broad, R.id.tv_take_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_return_data:
                liveRoomToolBarListener.onClickGoBackCourseWare();
                break;
            case R.id.tv_broad:
                liveRoomToolBarListener.onClickNewBoard();
                break;
            case R.id.tv_take_down:
                liveRoomToolBarListener.onClickDown();
                break;
        }
    }


    /**
     * Hides the board button and puts the given courseware name after the fixed prefix in the
     * title.
     */
    public void showCourseWareStyle(String name) {
        tv_broad.setVisibility(View.GONE);
        courseware_title.setText("当前:" + name);
    }

    public void showBoardStyle() {
        tv_broad.setVisibility(View.VISIBLE);
        courseware_title.setText("当前:板书演示");
    }

    /**
     * Shows the return button when true, and removes it from layout with GONE otherwise.
     */
    public void showGoBackCourseWareButton(boolean isCanclick) {
        if (isCanclick) {
            tv_return_data.setVisibility(View.VISIBLE);
        } else {
            tv_return_data.setVisibility(View.GONE);
        }
    }

    public interface LiveRoomToolBarListener {
        void onClickGoBackCourseWare();

        void onClickNewBoard();

        void onClickDown();
    }
}
