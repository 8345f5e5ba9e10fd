/*
 * Lays out a text field and a counter vertically from one layout and reads the hint and maxCount
 * from XML. It then keeps the counter current: setMaxCount installs the length filter and
 * refreshes the counter, and a watcher refreshes it after every edit.
 */
package com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.redhat.R;

/**
 * Multi-line text field with a "typed/max" counter under it. The length is capped at maxCount
 * (200 unless set in XML); android:hint sets the field's hint.
 */
public class EditTextViewWithCounter extends LinearLayout {
    private EditText editText;
    private TextView counter;
    private int maxCount = 200;

    public EditTextViewWithCounter(Context context) {
        this(context, null);
    }

    public EditTextViewWithCounter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextViewWithCounter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_edit_text_with_counter, this);
        editText = (EditText) findViewById(R.id.counter_edit);
        counter = (TextView) findViewById(R.id.counter_text);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EditTextViewWithCounter);
        String hint = ta.getString(R.styleable.EditTextViewWithCounter_android_hint);
        // Falls back to the field's 200 when the attribute is missing.
        maxCount = ta.getInt(R.styleable.EditTextViewWithCounter_maxCount, maxCount);
        ta.recycle();
        if (hint != null) {
            editText.setHint(hint);
        }
        // This also draws the first "0/200" before the watcher exists.
        setMaxCount(maxCount);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCounter();
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        // Replaces every filter on the field, including any added through getEditText().
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        updateCounter();
    }

    private void updateCounter() {
        // A length filter only stops new input, so lowering maxCount below the text already there
        // keeps that text: 250 characters then show "250/200".
        counter.setText(editText.length() + "/" + maxCount);
    }
}
