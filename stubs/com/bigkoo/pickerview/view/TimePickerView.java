// Stand-in for com.bigkoo.pickerview (Android-PickerView, not served): the time picker, shown as a
// dialog with the platform DatePicker (and TimePicker when hours or minutes are asked for).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder builder;
    private AlertDialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
    }

    public void show() {
        final Calendar initial = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(builder.context);
        datePicker.init(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH), null);
        if (builder.startDate != null) datePicker.setMinDate(builder.startDate.getTimeInMillis());
        if (builder.endDate != null) datePicker.setMaxDate(builder.endDate.getTimeInMillis());
        layout.addView(datePicker);
        // Only hours and minutes get a TimePicker, and seconds (type[5]) never show, while
        // Android-PickerView gives each of the six type flags its own wheel; the builder's labels
        // and isDialog go unused here.
        final boolean withTime = builder.type != null && builder.type.length > 4 && (builder.type[3] || builder.type[4]);
        final TimePicker timePicker = withTime ? new TimePicker(builder.context) : null;
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            timePicker.setHour(initial.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(initial.get(Calendar.MINUTE));
            layout.addView(timePicker);
        }
        dialog = new AlertDialog.Builder(builder.context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    if (timePicker != null) {
                        c.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                        c.set(Calendar.MINUTE, timePicker.getMinute());
                    }
                    if (builder.listener != null) builder.listener.onTimeSelect(c.getTime(), null);
                })
                .create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
