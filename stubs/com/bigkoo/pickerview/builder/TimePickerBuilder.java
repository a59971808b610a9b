// Stand-in for com.bigkoo.pickerview (Android-PickerView, not served): the time picker's builder.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    public final Context context;
    public final OnTimeSelectListener listener;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels;
    public boolean isDialog;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        this.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /**
     * The flag is dropped here, while Android-PickerView uses it to choose whether unit labels
     * show only on the centre row.
     */
    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
