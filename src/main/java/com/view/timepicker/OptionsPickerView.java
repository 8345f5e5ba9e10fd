/*
 * Drives up to three NumberPicker wheels from nested lists. setPicker stores the lists and fills
 * the first wheel. fillLinked then refills the second wheel from the first wheel's index, and
 * fillThird refills the third from both indices. The first two wheels' change listeners rerun the
 * same chain, so the lower wheels always match the upper ones. fill keeps each wheel's index where
 * it still fits and hides a wheel that has nothing to show. onSubmit reads the three wheel values.
 */
package com.view.timepicker;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.quanoto.redhat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Options picker in a bottom sheet with up to three wheels. With one list it is a plain choice;
 * with linked lists (for example province, city, area) the second wheel shows the entries for the
 * first wheel's choice and the third those for the first two. Items show their toString().
 * Confirm hands the three indices (0 for a wheel not in use) to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;
    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private ArrayList<ArrayList<ArrayList<T>>> options3Items;
    /**
     * Kept so that fill can restore the wrap setting each time it changes a wheel's range.
     */
    private boolean cyclic = true;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context, R.layout.pickerview_options);
        wheel1 = (NumberPicker) contentView.findViewById(R.id.picker_options1);
        wheel2 = (NumberPicker) contentView.findViewById(R.id.picker_options2);
        wheel3 = (NumberPicker) contentView.findViewById(R.id.picker_options3);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A value set in code does not fire this listener. That is why setPicker also runs
                // the chain itself.
                fillLinked();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Only the third wheel depends on the second, so the first wheel stays as it is.
                fillThird();
            }
        });
    }

    public void setPicker(ArrayList<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /**
     * options2Items.get(i) lists the second wheel's entries for the first wheel's entry i, and
     * options3Items.get(i).get(j) the third wheel's for entries i and j. Either may be null.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(wheel1, options1Items);
        fillLinked();
    }

    private void fillLinked() {
        // When the first wheel's index is past the end of options2Items, pick returns null and the
        // second wheel is hidden.
        fill(wheel2, options2Items == null ? null : pick(options2Items, wheel1.getValue()));
        // The third wheel is refilled after the second, so it reads the second wheel's new,
        // possibly clamped, value.
        fillThird();
    }

    private void fillThird() {
        List<ArrayList<T>> forFirst = options3Items == null ? null : pick(options3Items, wheel1.getValue());
        // A hidden second wheel has the range 0..0 and the value 0. The third wheel then shows the
        // list at index 0 under the first wheel's entry.
        fill(wheel3, forFirst == null ? null : pick(forFirst, wheel2.getValue()));
    }

    private static <E> E pick(List<E> list, int index) {
        // Only the upper bound is checked. Wheel values never go below 0 here, because every range
        // starts at 0.
        return index < list.size() ? list.get(index) : null;
    }

    /**
     * Shows items on the wheel, keeping its index where it still fits; no items hide the wheel.
     */
    private void fill(NumberPicker wheel, List<T> items) {
        // A null or empty list hides the wheel and shrinks its range to 0..0, so its value reads 0
        // until it is filled again.
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        // Keeps the old index where possible: a wheel on index 4 that gets a 3-item list moves to
        // index 2.
        int current = Math.min(wheel.getValue(), names.length - 1);
        // The shown values must be cleared before the range can shrink below their count.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(current);
        // Set after the range, because range changes recompute the wheel's wrapping.
        wheel.setWrapSelectorWheel(cyclic);
        wheel.setVisibility(View.VISIBLE);
    }

    /**
     * Whether the wheels wrap around from their last entry to their first.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        // Applies to the wheels at once; later fills read the stored flag.
        wheel1.setWrapSelectorWheel(cyclic);
        wheel2.setWrapSelectorWheel(cyclic);
        wheel3.setWrapSelectorWheel(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    @Override
    protected void onSubmit() {
        // Nothing is reported when the first list is unset or empty, because the first wheel then
        // shows no entry.
        if (optionsSelectListener != null && options1Items != null && !options1Items.isEmpty()) {
            // Hidden wheels report 0 whatever value they hold. A one-list choice of the third
            // entry therefore reaches the listener as (2, 0, 0).
            optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                    wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0,
                    wheel3.getVisibility() == View.VISIBLE ? wheel3.getValue() : 0);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }
}
