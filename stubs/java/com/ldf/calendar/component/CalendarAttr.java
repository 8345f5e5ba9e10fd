// Stand-in for the ldf calendar library's CalendarAttr: the calendar's display options.
package com.ldf.calendar.component;

public class CalendarAttr {

    /** One month per page. */
    public enum CalendarType {
        MONTH
    }

    /** The weekday of the grid's first column. */
    public enum WeekArrayType {
        Sunday,
        Monday
    }
}
