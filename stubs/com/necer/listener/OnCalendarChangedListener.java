// Stand-in for NCalendar (com.necer.ncalendar): the listener the calendars call when the selected
// date changes. Written from the app's callers only.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate);
}
