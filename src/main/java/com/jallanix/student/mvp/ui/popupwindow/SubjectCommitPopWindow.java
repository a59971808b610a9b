/*
 * Shows centred answer popups for a student, each with close and submit buttons. One kind is a
 * grid of options parsed from comma-separated text with multi-selection. The other is a true/false
 * radio choice. The popup, the option adapter and the true/false result live in static fields, so
 * only one popup is tracked at a time and each show call overwrites them. Submit only hands the
 * current answer to the listener. Closing happens through dissPop, which the close button calls
 * and which callers may call after a commit.
 */
package com.jallanix.student.mvp.ui.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhouwei.library.CustomPopWindow;
import com.jallanix.student.R;
import com.jallanix.student.mvp.model.bean.StudentAnswerBean;
import com.jallanix.student.mvp.ui.adapter.StudentSubjectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 显示提交答案列表弹框
 */
public class SubjectCommitPopWindow {


    /**
     * Both show methods share this field and dissPop clears it; a later show call replaces it.
     */
    private static CustomPopWindow answerPopup;
    private static StudentSubjectAdapter adapter;

    public static void showAnswerPopup(@LayoutRes int resId, Context mContext, View contentView, String answersubject, AnswerDialogListener listener) {
        //处理popWindow 显示内容
        View mview = LayoutInflater.from(mContext).inflate(resId, null);
        //添加控件
        final RecyclerView rv_recyclerView = (RecyclerView) mview.findViewById(R.id.recycler_view);
        final TextView tv_submit = (TextView) mview.findViewById(R.id.tv_commit);
        final ImageView iv_close = (ImageView) mview.findViewById(R.id.iv_close);
        //添加答案列表
        List<StudentAnswerBean.ListBean> list = new ArrayList<>();
        // Options are the comma-separated parts of the text; a single option such as "A" gives one.
        if (!answersubject.isEmpty()) {
            // String.split drops trailing empty parts. So "," yields an empty array and no adapter
            // is built, while "A,,B" yields three options with an empty middle one.
            String[] arry = answersubject.split(",");
            if (arry.length > 0) {
                for (int i = 0; i < arry.length; i++) {
                    StudentAnswerBean.ListBean listBean = new StudentAnswerBean.ListBean();
                    listBean.setAnswersubject(arry[i]);
                    listBean.setSelected(false);
                    list.add(listBean);
                }
                adapter = new StudentSubjectAdapter(R.layout.student_subject_item);
                // The column count follows the option count up to four. For example, "A,B" gives a
                // two-column row, while "A,B,C,D,E" gives four columns and wraps E onto a second
                // row.
                if (list.size() > 3) {
                    rv_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                } else {
                    rv_recyclerView.setLayoutManager(new GridLayoutManager(mContext, list.size()));
                }
                //给Recyclerview添加适配器
                adapter.bindToRecyclerView(rv_recyclerView);
                adapter.setNewData(list);
            }
        }
        // Outside touches are disabled, so the popup stays until the close button or dissPop
        // removes it.
        answerPopup = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(mview)
                .size(LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(com.jallanix.common.R.style.pop_animation)
                .setFocusable(true)
                .enableBackgroundDark(true)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create()
                .showAtLocation(contentView, Gravity.CENTER, 0, 0);
        // The adapter is used here outside the options branch, so the text must hold an option.
        adapter.setonClickSelectedListener(selectedListener -> {
            // The adapter keeps the selection state, and submit later reads it back through
            // getSelectedBeans.
            adapter.setSelectAnswer(selectedListener);
        });
        //关闭PopWindow
        iv_close.setOnClickListener(v -> {
            dissPop();
        });
        // 答案提交
        tv_submit.setOnClickListener(v -> {
            // The popup stays open after submitting; the listener gets the selected beans and
            // decides whether to call dissPop.
            listener.onCommit(adapter.getSelectedBeans());
        });

    }

    /**
     * Holds the true/false choice of the single-answer popup; an empty string means nothing has
     * been picked.
     */
    private static String result;

    public static void showSingleAnswerPopup(@LayoutRes int resId, Context mContext, View contentView, String answersubject, AnswerSingleListener listener) {
        View mview = LayoutInflater.from(mContext).inflate(resId, null);
        RadioGroup rg_group = mview.findViewById(R.id.rg_answer);
        RadioButton button1 = mview.findViewById(R.id.rb_true);
        RadioButton button2 = mview.findViewById(R.id.rb_false);
        final TextView tv_submit = (TextView) mview.findViewById(R.id.tv_commit);
        final ImageView iv_close = (ImageView) mview.findViewById(R.id.iv_close);
        answerPopup = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(mview)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(com.jallanix.common.R.style.pop_animation)
                .setFocusable(true)
                .enableBackgroundDark(true)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create()
                .showAtLocation(contentView, Gravity.CENTER, 0, 0);
        // Reset after the popup is built, so a submit without any choice passes an empty string
        // rather than a value left from an earlier popup.
        result = "";
        rg_group.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than rb_true counts as false. Both buttons are set explicitly
            // to match the recorded answer.
            if (checkedId == button1.getId()) {
                button1.setChecked(true);
                button2.setChecked(false);
                result = "true";

            } else {
                button1.setChecked(false);
                button2.setChecked(true);
                result = "false";

            }
        });

        //关闭PopWindow
        iv_close.setOnClickListener(v -> {
            dissPop();
        });
        // 答案提交
        tv_submit.setOnClickListener(v -> {
            listener.onCommit(result);
        });

    }


    public interface AnswerDialogListener {
        void onCommit(List<StudentAnswerBean.ListBean> result);
    }

    public interface AnswerSingleListener {
        void onCommit(String result);
    }

    public static void dissPop() {
        if (answerPopup != null) {
            answerPopup.dissmiss();
            // Nulling the reference makes repeated calls harmless. result is cleared even when no
            // popup is showing.
            answerPopup = null;
        }

        result = "";
    }

}
