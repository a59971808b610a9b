// Stand-in for NCalendar (com.necer.ncalendar): the month calendar; each page is a month, paging
// selects the first day of the next or previous month. Written from the app's callers only.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

import org.joda.time.LocalDate;

public class Miui9Calendar extends BaseCalendar {

    public Miui9Calendar(Context context) {
        super(context);
    }

    public Miui9Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LocalDate getPageFirstDate(LocalDate date) {
        return date.withDayOfMonth(1);
    }

    @Override
    protected int getPageDayCount(LocalDate pageFirstDate) {
        return pageFirstDate.dayOfMonth().getMaximumValue();
    }

    @Override
    protected LocalDate getPagedDate(LocalDate date, int pages) {
        return date.withDayOfMonth(1).plusMonths(pages);
    }
}
