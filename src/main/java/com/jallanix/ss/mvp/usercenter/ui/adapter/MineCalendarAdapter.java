/*
 * Binds calendar event rows with the event title and a "start~end" range, each end formatted as
 * HH:mm by TimeUtils.converTime in the fixed GMT+8 zone rather than the device's zone.
 */
package com.jallanix.ss.mvp.usercenter.ui.adapter;

import android.annotation.SuppressLint;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.usercenter.model.bean.CalendarEventBean;

import java.util.TimeZone;

public class MineCalendarAdapter extends BaseQuickAdapter<CalendarEventBean, BaseViewHolder> {
    public MineCalendarAdapter(int layoutResId) {
        super(layoutResId);
    }


    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    @Override
    protected void convert(BaseViewHolder helper, CalendarEventBean bean) {
        LinearLayout ll_calendar = helper.getView(R.id.ll_calendar);
        TextView tv_calendar_time = helper.getView(R.id.tv_calendar_time);

        helper.setText(R.id.tv_calendar_title, bean.getTitle());
        // Both ends use the same pattern and zone and are joined by "~". For example, an event
        // from 09:00 to 10:30 in GMT+8 reads "09:00~10:30" whatever the device's zone.
        tv_calendar_time.setText(TimeUtils.converTime(bean.getStart_at(), "HH:mm", TimeZone.getTimeZone("GMT+8")) + "~" + TimeUtils.converTime(bean.getEnd_at(), "HH:mm", TimeZone.getTimeZone("GMT+8")));

    }

}
