/*
 * Builds a titled list dialog whose rows are the strings of data and lets the user tick one or
 * several of them. The constructor wires the list, its adapter and both buttons, then applies the
 * starting ticks. setSelect and setSelectData can change the ticks afterwards, while the dialog
 * lives. On confirm, onClick turns the list's checked positions into a boolean array as long as
 * data and passes it to the ResultListener set beforehand. Without a listener, confirm only closes
 * the dialog.
 */
package com.view;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quanoto.redhat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List of options to tick, one (single) or several. Confirm reports one flag per entry of data,
 * in data's order, and closes the dialog; cancel just closes it.
 */
public class SelectDialog extends Dialog implements View.OnClickListener {
    /**
     * The options, in the order of the flags given to the listener.
     */
    public List<String> data;
    private ListView listView;
    private ResultListener resultListener;

    /**
     * @param selectData options ticked at start, by name; may be null
     * @param single     true for a single choice, false for several
     */
    public SelectDialog(Context context, String title, List<String> data, List<String> selectData, boolean single) {
        super(context, R.style.customDialogStyle);
        // A null list becomes an empty one, so data.size() is safe everywhere below. Confirm then
        // reports an empty array.
        this.data = data != null ? data : new ArrayList<String>();
        View view = View.inflate(context, R.layout.dialog_select, null);
        ((TextView) view.findViewById(R.id.select_dialog_title)).setText(title);
        listView = (ListView) view.findViewById(R.id.select_list);
        listView.setChoiceMode(single ? AbsListView.CHOICE_MODE_SINGLE : AbsListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<String>(context, R.layout.item_select_dialog, R.id.select_item_name, this.data));
        view.findViewById(R.id.confirm).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        setContentView(view);
        // Ticks are applied only after the adapter is set, so setItemChecked has rows to refer to.
        setSelectData(selectData);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // 280 dp are converted to pixels and rounded to the nearest one: at density 2 this gives
        // 560.5, which the cast cuts to 560.
        attributes.width = (int) (280 * context.getResources().getDisplayMetrics().density + 0.5f);
        getWindow().setAttributes(attributes);
    }

    /**
     * Ticks the option at index; an index outside data is ignored.
     */
    public void setSelect(int index) {
        if (index >= 0 && index < data.size()) {
            listView.setItemChecked(index, true);
        }
    }

    /**
     * Ticks exactly the options whose names are in selectData.
     */
    public void setSelectData(List<String> selectData) {
        // Clearing first makes the result exactly the given names and drops ticks set earlier. In
        // single mode, several matching names leave only the last one ticked, because each
        // setItemChecked clears the others.
        listView.clearChoices();
        if (selectData != null) {
            for (int i = 0; i < data.size(); i++) {
                if (selectData.contains(data.get(i))) {
                    listView.setItemChecked(i, true);
                }
            }
        }
        // Asks for a new layout so the rows redraw even when clearing was the only change.
        listView.requestLayout();
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm && resultListener != null) {
            // Flags come from the list's checked positions, not from row views, so rows that are
            // off screen count too. Positions missing from the array read as false.
            boolean[] selects = new boolean[data.size()];
            SparseBooleanArray checked = listView.getCheckedItemPositions();
            for (int i = 0; i < selects.length; i++) {
                selects[i] = checked != null && checked.get(i);
            }
            resultListener.confirmClik(selects);
        }
        // Runs for both buttons, which are the only views given this listener.
        dismiss();
    }

    public interface ResultListener {
        void confirmClik(boolean[] selects);
    }
}
