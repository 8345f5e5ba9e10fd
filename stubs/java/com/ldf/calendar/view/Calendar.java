// Stand-in for the ldf calendar library's Calendar view: the 6 x 7 day grid of one month.
package com.ldf.calendar.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;

public class Calendar extends ViewGroup {

    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final IDayRenderer[] cells = new IDayRenderer[ROWS * COLUMNS];
    private final CalendarDate[] dates = new CalendarDate[ROWS * COLUMNS];
    private final OnSelectDateListener listener;
    private final CalendarAttr.WeekArrayType weekArrayType;
    private CalendarDate seedDate;

    public Calendar(Context context, IDayRenderer renderer, OnSelectDateListener listener,
                    CalendarAttr.WeekArrayType weekArrayType) {
        super(context);
        this.listener = listener;
        this.weekArrayType = weekArrayType;
        for (int i = 0; i < cells.length; i++) {
            final int index = i;
            cells[i] = renderer.copy();
            View cell = cells[i].getView();
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(index);
                }
            });
            addView(cell);
        }
        showDate(new CalendarDate());
    }

    /** The first day of the month shown. */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /** Shows the month of date. */
    public void showDate(CalendarDate date) {
        seedDate = new CalendarDate(date.year, date.month, 1);
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(seedDate.year, seedDate.month - 1, 1);
        int weekday = day.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int lead = weekArrayType == CalendarAttr.WeekArrayType.Monday ? (weekday + 6) % 7 : weekday;
        day.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        for (int i = 0; i < dates.length; i++) {
            dates[i] = new CalendarDate(day);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        refresh();
    }

    /** Redraws the days (marks included). */
    public void refresh() {
        for (int i = 0; i < cells.length; i++) {
            cells[i].refreshContent(dates[i], dates[i].month == seedDate.month);
        }
    }

    private void onDayClick(int index) {
        CalendarDate date = dates[index];
        if (listener != null) {
            listener.onSelectDate(date);
            if (date.month != seedDate.month) {
                listener.onSelectOtherMonth(index < COLUMNS ? -1 : 1);
            }
        }
        refresh();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int cellWidth = MeasureSpec.makeMeasureSpec(width / COLUMNS, MeasureSpec.EXACTLY);
        int cellHeight = MeasureSpec.makeMeasureSpec(height / ROWS, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellWidth, cellHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / COLUMNS;
        int cellHeight = (b - t) / ROWS;
        for (int i = 0; i < getChildCount(); i++) {
            int left = (i % COLUMNS) * cellWidth;
            int top = (i / COLUMNS) * cellHeight;
            getChildAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
