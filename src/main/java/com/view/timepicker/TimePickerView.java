/*
 * Builds five NumberPicker wheels from one layout and shows the date wheels, the time wheels or
 * both, according to the Type. Year and month changes rerun updateDayRange, which sets the day
 * wheel's upper end from the calendar and then restores wrapping on all wheels. setRange and
 * setTime run it too. setTime must set the year and month before the day, so that the day lands
 * within that month's range. onSubmit builds the Date from the five wheel values in the default
 * time zone.
 */
package com.view.timepicker;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.quanoto.redhat.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date/time picker in a bottom sheet, with year, month, day, hour and minute wheels; the Type
 * says which of them show. The day wheel follows the chosen year and month. Confirm hands the
 * picked time (seconds 0) to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {
    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS
    }

    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;
    private NumberPicker hour;
    private NumberPicker minute;
    private boolean cyclic = true;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        super(context, R.layout.pickerview_time);
        year = (NumberPicker) contentView.findViewById(R.id.picker_year);
        month = (NumberPicker) contentView.findViewById(R.id.picker_month);
        day = (NumberPicker) contentView.findViewById(R.id.picker_day);
        hour = (NumberPicker) contentView.findViewById(R.id.picker_hour);
        minute = (NumberPicker) contentView.findViewById(R.id.picker_minute);
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Locale.US keeps the digits ASCII whatever the device locale is; 7 shows as 07.
                return String.format(Locale.US, "%02d", value);
            }
        };
        // The year wheel gets no formatter and shows its plain number.
        for (NumberPicker picker : new NumberPicker[]{month, day, hour, minute}) {
            picker.setFormatter(twoDigits);
        }
        year.setMinValue(1900);
        year.setMaxValue(2100);
        month.setMinValue(1);
        month.setMaxValue(12);
        // updateDayRange sets the day's upper end, first through setTime at the end of this
        // constructor.
        day.setMinValue(1);
        hour.setMinValue(0);
        hour.setMaxValue(23);
        minute.setMinValue(0);
        minute.setMaxValue(59);
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        year.setOnValueChangedListener(dayRange);
        month.setOnValueChangedListener(dayRange);

        // ALL shows both groups, YEAR_MONTH_DAY hides the time wheels and HOURS_MINS hides the
        // date wheels. Hidden wheels still hold values, and onSubmit reads them on confirm.
        boolean showDate = type != Type.HOURS_MINS;
        boolean showTime = type != Type.YEAR_MONTH_DAY;
        year.setVisibility(showDate ? View.VISIBLE : View.GONE);
        month.setVisibility(showDate ? View.VISIBLE : View.GONE);
        day.setVisibility(showDate ? View.VISIBLE : View.GONE);
        hour.setVisibility(showTime ? View.VISIBLE : View.GONE);
        minute.setVisibility(showTime ? View.VISIBLE : View.GONE);
        // The wheels start on the current date and time.
        setTime(new Date());
    }

    /**
     * Years offered, both ends included.
     */
    public void setRange(int startYear, int endYear) {
        year.setMinValue(startYear);
        year.setMaxValue(endYear);
        // A new year range can move the year value, so the day range is computed again.
        updateDayRange();
    }

    /**
     * Turns the wheels to date; a year outside the range stops at its end.
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        // A null date leaves the calendar on the current time.
        if (date != null) {
            calendar.setTime(date);
        }
        year.setValue(calendar.get(Calendar.YEAR));
        // Calendar months start at 0 and the month wheel at 1, so January is MONTH 0 and wheel
        // value 1.
        month.setValue(calendar.get(Calendar.MONTH) + 1);
        // The day range follows the new year and month before the day is set. Otherwise setting 31
        // while the wheel still ends at 28 would not give 31.
        updateDayRange();
        day.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        hour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minute.setValue(calendar.get(Calendar.MINUTE));
    }

    /**
     * Whether the wheels wrap around from their last value to their first.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        applyCyclic();
    }

    private void applyCyclic() {
        for (NumberPicker picker : new NumberPicker[]{year, month, day, hour, minute}) {
            picker.setWrapSelectorWheel(cyclic);
        }
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current time fields, so only the values set next count. The day is
        // set to 1 so that no overflowing day rolls into the next month before getActualMaximum is
        // read; year 2024 with wheel month 2 gives 29.
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        // Lowering the maximum below the current day moves the day down to it, for example from 31
        // to 30 when April is chosen.
        day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Changing a range resets the wrap flag.
        applyCyclic();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    @Override
    protected void onSubmit() {
        if (timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            // Cleared so that the milliseconds, and every field not set on the next line, are
            // zero.
            calendar.clear();
            // The month wheel counts from 1 and Calendar from 0, hence the minus one. Hidden
            // wheels still supply values, so a HOURS_MINS picker confirms on the date it was set
            // to.
            calendar.set(year.getValue(), month.getValue() - 1, day.getValue(), hour.getValue(), minute.getValue(), 0);
            timeSelectListener.onTimeSelect(calendar.getTime());
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
