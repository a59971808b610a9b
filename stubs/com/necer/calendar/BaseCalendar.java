// Stand-in for NCalendar (com.necer.ncalendar): a calendar page of day cells (a month, or a week),
// with a selected date, paging, a painter that marks days with a point, and a change listener that
// is told the page's year, month (1-12) and the selected date. Written from the app's callers only.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

public abstract class BaseCalendar extends LinearLayout {
    private OnCalendarChangedListener onCalendarChangedListener;
    private CalendarPainter calendarPainter = new InnerPainter();
    private LocalDate selectedDate = new LocalDate();

    public BaseCalendar(Context context) {
        this(context, null);
    }

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        post(this::notifyCalendar);
    }

    /** First and last day shown for the page that holds the date. */
    protected abstract LocalDate getPageFirstDate(LocalDate date);

    protected abstract int getPageDayCount(LocalDate pageFirstDate);

    /** The date selected when paging by the given number of pages. */
    protected abstract LocalDate getPagedDate(LocalDate date, int pages);

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.onCalendarChangedListener = listener;
    }

    public CalendarPainter getCalendarPainter() {
        return calendarPainter;
    }

    public void setCalendarPainter(CalendarPainter calendarPainter) {
        this.calendarPainter = calendarPainter;
        notifyCalendar();
    }

    public void toLastPager() {
        select(getPagedDate(selectedDate, -1));
    }

    public void toNextPager() {
        select(getPagedDate(selectedDate, 1));
    }

    public void toToday() {
        select(new LocalDate());
    }

    public LocalDate getSelectedDate() {
        return selectedDate;
    }

    /** Selects a date, redraws its page and tells the listener. */
    public void select(LocalDate date) {
        selectedDate = date;
        notifyCalendar();
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, date.getYear(), date.getMonthOfYear(), date);
        }
    }

    /** Redraws the page of the selected date: seven cells a row, a point under marked days. */
    public void notifyCalendar() {
        removeAllViews();
        LocalDate first = getPageFirstDate(selectedDate);
        int count = getPageDayCount(first);
        // Sunday-first rows, as the library's default
        int offset = first.getDayOfWeek() % 7;
        int cells = ((offset + count + 6) / 7) * 7;
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 12, 0, 12);
            int index = i - offset;
            if (index >= 0 && index < count) {
                LocalDate date = first.plusDays(index);
                boolean point = calendarPainter.hasPoint(date);
                cell.setText(date.getDayOfMonth() + (point ? "\n•" : "\n "));
                cell.setTextColor(date.equals(selectedDate) ? Color.WHITE : Color.BLACK);
                cell.setBackgroundColor(date.equals(selectedDate) ? Color.parseColor("#4BB9FF") : Color.TRANSPARENT);
                cell.setOnClickListener(v -> select(date));
            }
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
