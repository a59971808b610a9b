/*
 * Binds one timeline entry to a recycled list row. convert registers the clickable and
 * long-clickable child views, then fills the icon, title, link, description and duration text. It
 * picks a status badge from the status code, paints the four action buttons with fixed colors, and
 * shows each button only when the matching flag on the entry is set. Clicks on the registered
 * views are reported through the adapter's listeners, not handled here.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.TimeLineListBean;

public class TeacherAxisTimeLineAdapter extends BaseQuickAdapter<TimeLineListBean.ListBean, BaseViewHolder> {
    public TeacherAxisTimeLineAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Gives the view a normal-state background with corner radius 2 and a border of width 1; when
     * stroke and fill are the same color the border blends in, which gives a solid button.
     */
    private void setViewBackground(View itemView, String strokeColor, String SolidColor) {
        itemView.setBackground(
                new CommonBackground.Builder()
                        .stateNormal(
                                new CommonBackground.DrawableBuilder(mContext)
                                        .borderRadius(2)
                                        .borderColor(strokeColor)
                                        .borderWidth(1)
                                        .solid(SolidColor)
                                        .build())
                        .build());
    }

    @Override
    public void convert(BaseViewHolder helper, TimeLineListBean.ListBean item) {
        // Listeners are registered on every bind because the holder may be reused for another
        // entry.
        helper.addOnClickListener(R.id.tv_post, R.id.tv_over, R.id.tv_check, R.id.tv_edit, R.id.btn_delete);
        helper.addOnLongClickListener(R.id.axis_linear);

        ((ImageView) helper.getView(R.id.iv_icon)).setImageResource(item.getIcon());
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getModule_name());

        // Link text has four cases. Title and url give two lines: the title, then the url label, a
        // colon and the url. Title alone shows just the title. Url alone shows only the label
        // line. Neither hides the view.
        TextView tv_link = helper.getView(R.id.tv_link);
        if (item.getModule_data() != null && !TextUtils.isEmpty(item.getModule_data().getTitle())) {
            tv_link.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getModule_data().getUrl())) {
                tv_link.setText(item.getModule_data().getTitle() + "\n" + mContext.getString(R.string.teacher_url) + ": " + item.getModule_data().getUrl());
            } else {
                tv_link.setText(item.getModule_data().getTitle());
            }
        } else {
            if (item.getModule_data() != null && !TextUtils.isEmpty(item.getModule_data().getUrl())) {
                tv_link.setVisibility(View.VISIBLE);
                tv_link.setText(mContext.getString(R.string.teacher_url) + ": " + item.getModule_data().getUrl());
            } else {
                tv_link.setVisibility(View.GONE);
                // Clearing the text as well as hiding the view stops a recycled row from holding
                // an old link.
                tv_link.setText(null);
            }
        }
        ((TextView) helper.getView(R.id.tv_desc)).setText(item.getDesc());
        // Duration is a string. Null, empty or exactly "0" hides the view; otherwise a value such
        // as "45" shows as 45 followed by the minute label.
        TextView tv_desc = helper.getView(R.id.tv_time);
        if (!TextUtils.isEmpty(item.getDuration())) {
            if (TextUtils.equals(item.getDuration(), "0")) {
                tv_desc.setVisibility(View.GONE);
            } else {
                tv_desc.setVisibility(View.VISIBLE);
                tv_desc.setText(item.getDuration() + mContext.getString(R.string.teacher_minute));
            }
        } else {
            tv_desc.setVisibility(View.GONE);
        }
        // Status "1" shows the in-progress badge and "2" the finished badge; any other value, null
        // included, hides the badge.
        TextView tv_state = ((TextView) helper.getView(R.id.tv_screen_bg));
        //进行中
        if (TextUtils.equals(item.getStatus(), "1")) {
            tv_state.setVisibility(View.VISIBLE);
            tv_state.setText(mContext.getString(R.string.teacher_processing));
            tv_state.setBackground(mContext.getDrawable(R.drawable.icon_teacher_axis_processing));
        } else {
            //已完成
            if (TextUtils.equals(item.getStatus(), "2")) {
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText(mContext.getString(R.string.teacher_over));
                tv_state.setBackground(mContext.getDrawable(R.drawable.icon_teacher_axis_over));
            } else {
                tv_state.setVisibility(View.GONE);
            }
        }

        TextView tv_post = helper.getView(R.id.tv_post);
        // Backgrounds are rebuilt on every bind; only the check button has a blue border with a
        // white fill, and the other three are solid.
        setViewBackground(tv_post, "#F9BA00", "#F9BA00");
        TextView tv_over = helper.getView(R.id.tv_over);
        setViewBackground(tv_over, "#FE7336", "#FE7336");
        TextView tv_check = helper.getView(R.id.tv_check);
        setViewBackground(tv_check, "#5393FF", "#FFFFFF");
        TextView tv_edit = helper.getView(R.id.tv_edit);
        setViewBackground(tv_edit, "#317EFF", "#317EFF");

        // Each flag sets VISIBLE or GONE explicitly, so a reused row never keeps the button state
        // of the previous entry.
        if (item.isShowCheck()) {
            tv_check.setVisibility(View.VISIBLE);
        } else {
            tv_check.setVisibility(View.GONE);

        }
        if (item.isShowEdit()) {
            tv_edit.setVisibility(View.VISIBLE);
        } else {
            tv_edit.setVisibility(View.GONE);
        }

        if (item.isShowOver()) {
            tv_over.setVisibility(View.VISIBLE);
        } else {
            tv_over.setVisibility(View.GONE);

        }
        if (item.isShowPost()) {
            tv_post.setVisibility(View.VISIBLE);
        } else {
            tv_post.setVisibility(View.GONE);
        }
    }


}
