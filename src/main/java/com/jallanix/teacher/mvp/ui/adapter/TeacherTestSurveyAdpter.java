/*
 * Binds one test-or-survey row: title, a coloured type tag, a selection icon and a results line
 * showing the attempt count. A mode string set from outside through setStatus switches rows
 * between screen mode (selection column hidden) and edit mode (selection column shown, results
 * line hidden). The row, the results line (only when there are attempts) and the select icon (only
 * in edit mode) are reported as child clicks.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.ColorUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.TeacherTestSurveyBean;

public class TeacherTestSurveyAdpter extends BaseQuickAdapter<TeacherTestSurveyBean.ListBean, BaseViewHolder> {

    /**
     * Read on every bind, so after changing it the caller must rebind the rows, for example with
     * notifyDataSetChanged, for the new mode to show. The values "key_screen" and "key_edit" have
     * their own branches. Any other value, including null, leaves the selection column as the view
     * had it.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public TeacherTestSurveyAdpter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Applies a radius-2, one-pixel bordered background from two colour strings: the border
     * colour, then the fill.
     */
    private void setViewBackground(View v, String color, String back) {
        v.setBackground(new CommonBackground.Builder()
                .stateNormal(
                        new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(2)
                                .borderColor(color)
                                .borderWidth(1)
                                .solid(back)
                                .build())
                .build());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(final BaseViewHolder holder, final TeacherTestSurveyBean.ListBean item) {
        final TextView type_text = holder.getView(R.id.type_text);
        final TextView tv_title = holder.getView(R.id.tv_title);
        final TextView tv_time_title = holder.getView(R.id.tv_time_title);
        final LinearLayout linear_select = holder.getView(R.id.linear_select);
        final LinearLayout ll_item = holder.getView(R.id.ll_test_survey);
        ImageView iv_select = holder.getView(R.id.iv_select);
        setViewBackground(ll_item, "#FFFFFF", "#FFFFFFFE");

        tv_title.setText(item.getTitle());

        // The results line is made visible again first, because edit mode hides it and recycled
        // views would otherwise stay hidden.
        tv_time_title.setVisibility(View.VISIBLE);

        if (item.isSelect()) {
            iv_select.setImageResource(R.drawable.icon_teacher_message_item_hover);
        } else {
            iv_select.setImageResource(R.drawable.icon_teacher_message_normal_circle);
        }

        // TextUtils.equals accepts null, so an unset status simply matches neither mode.
        if (TextUtils.equals(status, "key_screen")) {
            linear_select.setVisibility(View.GONE);
        } else if (TextUtils.equals(status, "key_edit")) {
            // The select icon is clickable only in edit mode.
            holder.addOnClickListener(R.id.iv_select);
            linear_select.setVisibility(View.VISIBLE);
            tv_time_title.setVisibility(View.GONE);
        }

        // getQuiz_type() must not be null, since equals is called on it. Only "1" gets the test
        // label and blue styling; every other value gets the survey label and yellow styling.
        if (item.getQuiz_type().equals("1")) {
            type_text.setText(mContext.getString(R.string.teacher_test));
            type_text.setTextColor(ColorUtils.getColor(R.color.teacher_63B8FF));
            setViewBackground(type_text, "#63B8FF", "#FFFFFF");
        } else {
            type_text.setText(mContext.getString(R.string.teacher_survey));
            type_text.setTextColor(ColorUtils.getColor(R.color.teacher_F9BA00));
            setViewBackground(type_text, "#F9BA00", "#FFFFFF");
        }
        // getAttempted() must not be null. Any value other than "0", such as "3", makes the line
        // clickable and blue and shows the result text followed by "(3" plus the times label and
        // ")". For "0" the plain grey result text is shown.
        if (!item.getAttempted().equals("0")) {
            holder.addOnClickListener(R.id.tv_time_title);
            tv_time_title.setTextColor(ColorUtils.getColor(R.color.teacher_63B8FF));
            tv_time_title.setText(String.format(mContext.getString(R.string.teacher_test_result) + "(%s" + mContext.getString(R.string.teacher_test_times) + ")", item.getAttempted()));
        } else {
            tv_time_title.setTextColor(ColorUtils.getColor(R.color.teacher_FF737E83));
            tv_time_title.setText(mContext.getString(R.string.teacher_test_result));
        }

        // The whole row is registered as a child click on every bind.
        holder.addOnClickListener(R.id.ll_test_survey);
    }
}
