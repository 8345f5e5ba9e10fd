// Stand-in for the ldf calendar library's CalendarViewAdapter: three month grids reused along the pager.
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

public class CalendarViewAdapter extends PagerAdapter {

    private final ArrayList<Calendar> pagers = new ArrayList<>();
    /** The month shown at MonthPager.CURRENT_DAY_INDEX. */
    private CalendarDate seedDate = new CalendarDate();
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;

    public CalendarViewAdapter(Context context, OnSelectDateListener listener, CalendarAttr.CalendarType calendarType,
                               CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayRenderer) {
        // calendarType is ignored and only month grids are made, whereas the library can also
        // start in week mode.
        for (int i = 0; i < 3; i++) {
            pagers.add(new Calendar(context, dayRenderer, listener, weekArrayType));
        }
    }

    public ArrayList<Calendar> getPagers() {
        return pagers;
    }

    /** Shows marks keyed "yyyy-MM-dd"; the map is kept, so later changes show on the next redraw. */
    public void setMarkData(HashMap<String, String> markData) {
        Utils.setMarkData(markData);
        for (Calendar calendar : pagers) {
            calendar.refresh();
        }
    }

    /** Shows the month of date at the current position, and the months around it. */
    public void notifyDataChanged(CalendarDate date) {
        seedDate = date.modifyMonth(MonthPager.CURRENT_DAY_INDEX - currentPosition);
        for (Calendar calendar : pagers) {
            Integer position = (Integer) calendar.getTag();
            if (position != null) {
                calendar.showDate(seedDate.modifyMonth(position - MonthPager.CURRENT_DAY_INDEX));
            }
        }
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar calendar = pagers.get(position % pagers.size());
        calendar.setTag(position);
        calendar.showDate(seedDate.modifyMonth(position - MonthPager.CURRENT_DAY_INDEX));
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Calendar calendar = (Calendar) object;
        // The grid may already show another position (it is reused); then it stays.
        if (Integer.valueOf(position).equals(calendar.getTag())) {
            container.removeView(calendar);
            calendar.setTag(null);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentPosition = position;
    }
}
