/*
 * Shows a course bulletin row with its title, its creation time followed by a localized release
 * suffix, and its message turned from HTML into styled text.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.CourseBulltinBean;

public class CourseBulltinAdapter extends BaseQuickAdapter<CourseBulltinBean.ListBean, BaseViewHolder> {

    public CourseBulltinAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBulltinBean.ListBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_device = helper.getView(R.id.tv_device);

        String message = item.getMessage();
        Spanned sp;
        // From API 24 the overload with flags is used in legacy mode, which keeps the older
        // one-argument parsing. Earlier versions only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sp = Html.fromHtml(message,Html.FROM_HTML_MODE_LEGACY);
        }else{
            sp = Html.fromHtml(message);
        }

        tv_title.setText(item.getTitle());
        // The time and the suffix are joined with no separator.
        tv_time.setText(item.getCreated_at()+mContext.getString(R.string.course_release));
        tv_device.setText(sp);
    }
}
