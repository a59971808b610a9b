// Stand-in for NCalendar (com.necer.ncalendar): the week calendar; each page is a week, paging
// moves the selected date by seven days. Written from the app's callers only.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

import org.joda.time.LocalDate;

public class WeekCalendar extends BaseCalendar {

    public WeekCalendar(Context context) {
        super(context);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LocalDate getPageFirstDate(LocalDate date) {
        // Sunday-first weeks
        return date.minusDays(date.getDayOfWeek() % 7);
    }

    @Override
    protected int getPageDayCount(LocalDate pageFirstDate) {
        return 7;
    }

    @Override
    protected LocalDate getPagedDate(LocalDate date, int pages) {
        return date.plusWeeks(pages);
    }
}
