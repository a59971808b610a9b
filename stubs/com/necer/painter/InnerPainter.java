// Stand-in for NCalendar (com.necer.ncalendar): the default painter, which marks the days of its
// point list ("yyyy-MM-dd") with a point. Written from the app's callers only.
package com.necer.painter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class InnerPainter implements CalendarPainter {
    private final List<LocalDate> pointList = new ArrayList<>();

    public void setPointList(List<String> list) {
        pointList.clear();
        for (String s : list) {
            try {
                pointList.add(new LocalDate(s));
            } catch (IllegalArgumentException e) {
                // the library skips dates it cannot parse
            }
        }
    }

    @Override
    public boolean hasPoint(LocalDate date) {
        return pointList.contains(date);
    }
}
