// Stand-in for the ldf calendar library's IDayRenderer: the view of one day cell.
package com.ldf.calendar.interf;

import android.view.View;

import com.ldf.calendar.model.CalendarDate;

public interface IDayRenderer {

    /** A new renderer like this one, for one more cell. */
    IDayRenderer copy();

    View getView();

    /** Shows date; inMonth is false for the days of the neighbouring months. */
    void refreshContent(CalendarDate date, boolean inMonth);
}
