/*
 * Cleans the text of one EditText after every change when the watcher was built with TYPE_PRICE,
 * and leaves it alone for any other type value. The watcher holds the field it watches, so it
 * writes the cleaned text back into that same field.
 */
package com.quanoto.redhat.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Checks the text of an EditText as it is typed, by type. TYPE_PRICE keeps a price: a whole
 * number without leading zeros ("0" alone stays); anything else typed is dropped.
 */
public class ExamineTextWatcher implements TextWatcher {
    public static final int TYPE_PRICE = 3;

    private final int type;
    private final EditText editText;

    public ExamineTextWatcher(int type, EditText editText) {
        this.type = type;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (type != TYPE_PRICE) {
            return;
        }
        String text = s.toString();
        // Strips every non-digit, then leading zeros that have a digit after them: "a012b" becomes
        // "012" and then "12", and "000" becomes "0" because the lookahead keeps the last zero.
        String checked = text.replaceAll("[^0-9]", "").replaceFirst("^0+(?=\\d)", "");
        if (!checked.equals(text)) {
            // Replacing the text runs this watcher again, with text that is already right.
            editText.setText(checked);
            // setText drops the old cursor position; this puts the cursor after the last digit.
            editText.setSelection(checked.length());
        }
    }
}
