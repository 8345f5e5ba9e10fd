// Stand-in for the calendar demo's CustomDayView: one day cell inflated from the given layout.
package com.hqyxjy.ldf.supercalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout's first TextView shows the day of the month, its second TextView (if any) the day's mark.
 * A marked day is also tinted, today is bold, days of other months are grey.
 */
public class CustomDayView extends FrameLayout implements IDayRenderer {

    private final int layoutResource;
    private final TextView dateText;
    private final TextView markText;

    public CustomDayView(Context context, int layoutResource) {
        super(context);
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
        List<TextView> texts = new ArrayList<>();
        findTexts(this, texts);
        if (texts.isEmpty()) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            texts.add(text);
        }
        dateText = texts.get(0);
        markText = texts.size() > 1 ? texts.get(1) : null;
    }

    private static void findTexts(View view, List<TextView> texts) {
        if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findTexts(group.getChildAt(i), texts);
            }
        }
    }

    @Override
    public IDayRenderer copy() {
        return new CustomDayView(getContext(), layoutResource);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void refreshContent(CalendarDate date, boolean inMonth) {
        // Marks are keyed "yyyy-MM-dd", which is CalendarDate.toString().
        String mark = Utils.loadMarkData().get(date.toString());
        boolean today = date.equals(new CalendarDate());
        dateText.setText(String.valueOf(date.day));
        dateText.setTextColor(inMonth ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        dateText.setTypeface(null, today ? Typeface.BOLD : Typeface.NORMAL);
        if (markText != null) {
            markText.setText(mark == null ? "" : mark);
        }
        setBackgroundColor(mark == null ? Color.TRANSPARENT : Color.parseColor("#FFE0B2"));
    }
}
