// Stand-in for NCalendar (com.necer.ncalendar): what a calendar asks of its painter. Written from
// the app's callers only.
package com.necer.painter;

import org.joda.time.LocalDate;

public interface CalendarPainter {
    /** Whether the day gets a point under its number. */
    boolean hasPoint(LocalDate date);
}
