/*
 * Inflates the teacher menu layout into this LinearLayout and binds its item views through
 * ButterKnife. Each click on a bound item is mapped to a TeacherMenuType and passed to the single
 * listener set by setClickListener.
 */
package com.jallanix.teacher.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;

/**
 * Menu bar whose item clicks are reported as TeacherMenuType values. Views are bound at
 * construction, unbound on detach and bound again on reattach.
 */
public class TeacherMenuView extends LinearLayout {
    private View mView;
    private Unbinder unbinder;
    /**
     * These fields are set by ButterKnife.bind and cleared by unbind, so they are null while the
     * view is detached.
     */
    @BindView(R2.id.ll_board)
    LinearLayout llBoard;

    @BindView(R2.id.ll_browser)
    LinearLayout llBrowser;
    @BindView(R2.id.ll_interact)
    LinearLayout llInteract;
    @BindView(R2.id.ll_storm)
    LinearLayout llBrainStorm;
    @BindView(R2.id.ll_quiz)
    LinearLayout llQuiz;
    @BindView(R2.id.ll_discuss)
    LinearLayout llGroupDiscuss;
    @BindView(R2.id.ll_show)
    LinearLayout llShowTime;
    @BindView(R2.id.ll_shake)
    LinearLayout llShake;

    /**
     * The constructor has already bound once, so the null check stops a second bind on first
     * attach and rebinds only after a detach.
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
        // The unbinder is renewed on reattach, so a view detached and then reattached is bound again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Holds one listener at a time; while it is null, clicks are ignored.
     */
    TeacherMenuViewListener clickListener;

    public TeacherMenuView(Context context) {
        super(context);
        initmView(context);
    }

    public TeacherMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initmView(context);
    }

    public TeacherMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initmView(context);
    }


    private void initmView(Context context) {
        // Attaching to this view makes the layout's items its children, which is what lets
        // bind(this) find them.
        mView = LayoutInflater.from(context).inflate(R.layout.teacher_view_menu, this, true);
        unbinder = ButterKnife.bind(this);
    }


    public void setClickListener(TeacherMenuViewListener listener) {
        this.clickListener = listener;
    }

    @OnClick({R2.id.ll_board, R2.id.ll_interact, R2.id.ll_storm, R2.id.ll_quiz, R2.id.ll_discuss, R2.id.ll_show, R2.id.ll_shake, R2.id.ll_browser})
    public void onClick(View view) {
        int id = view.getId();
        // Starts as MENU_BOARD, so a view id that matches no branch is reported as the board item.
        TeacherUtil.TeacherMenuType type = TeacherUtil.TeacherMenuType.MENU_BOARD;
        if (id == R.id.ll_board) {
            type = TeacherUtil.TeacherMenuType.MENU_BOARD;
        } else if (id == R.id.ll_interact) {
            type = TeacherUtil.TeacherMenuType.MENU_INTERACT;
        } else if (id == R.id.ll_storm) {
            type = TeacherUtil.TeacherMenuType.MENU_BRAINSTORM;
        } else  if (id == R.id.ll_quiz) {
            type = TeacherUtil.TeacherMenuType.MENU_QUIZ;
        } else if (id == R.id.ll_discuss) {
            type = TeacherUtil.TeacherMenuType.MENU_GROUPDISCUSS;
        } else if (id == R.id.ll_show) {
            type = TeacherUtil.TeacherMenuType.MENU_SHOWTIME;
        } else if (id == R.id.ll_shake) {
            type = TeacherUtil.TeacherMenuType.MENU_SHAKE;
        } else if (id == R.id.ll_browser) {
            type = TeacherUtil.TeacherMenuType.MENU_BROWSER;
        }

        if (clickListener != null) {
            clickListener.onClickListener(type);
        }
    }
}
