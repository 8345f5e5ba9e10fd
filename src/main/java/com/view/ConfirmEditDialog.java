/*
 * Builds an input dialog that is also its own TextWatcher and click listener. Each edit clears the
 * error line and shows the clear button only while there is text. Confirm passes the trimmed text
 * to the listener, cancel dismisses, and clear empties the field. Input limits come from filters:
 * a length filter set at construction, which setFiltereRuler swaps out wholesale.
 */
package com.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.regex.Pattern;

import com.quanoto.redhat.R;

/**
 * One-line input dialog: the message says what to enter, the field takes at most maxSize
 * characters and has a clear button. Confirm hands the trimmed text to the listener and leaves
 * closing (or showError) to it; cancel closes.
 */
public class ConfirmEditDialog extends Dialog implements TextWatcher, View.OnClickListener {
    private TextView tvMessage;
    private EditText editCount;
    private TextView tvError;
    private ImageView clear;
    private OnEditFinishedListener listener;

    public ConfirmEditDialog(Context context, String message, int maxSize) {
        super(context, R.style.customDialogStyle);
        View view = View.inflate(context, R.layout.dialog_confirm_edit, null);
        tvMessage = (TextView) view.findViewById(R.id.confirm_dialog_message);
        editCount = (EditText) view.findViewById(R.id.edit_count);
        tvError = (TextView) view.findViewById(R.id.tv_error);
        clear = (ImageView) view.findViewById(R.id.clear);
        view.findViewById(R.id.confirm).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        clear.setOnClickListener(this);
        editCount.addTextChangedListener(this);
        // setFiltereRuler replaces this array, and from then on its maxLength applies instead of
        // maxSize.
        editCount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxSize)});
        tvMessage.setText(message);
        setContentView(view);
        // Only tapping outside is blocked; back still cancels.
        setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = (int) (280 * context.getResources().getDisplayMetrics().density + 0.5f);
        getWindow().setAttributes(attributes);
        // The keyboard comes up with the dialog.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void setEditFinishedListener(OnEditFinishedListener listener) {
        this.listener = listener;
    }

    public EditText getEditCount() {
        return editCount;
    }

    public void setHint(String hint) {
        editCount.setHint(hint);
    }

    public void showError(String error) {
        // The message stays until the next edit, because onTextChanged clears it.
        tvError.setText(error);
    }

    /**
     * Replaces the field's filters: an edit is dropped when the text it would give no longer
     * matches regex (an empty regex lets everything through), and the length is capped at
     * maxLength.
     */
    public void setFiltereRuler(final String regex, int maxLength) {
        editCount.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Deletions come with an empty source and skip the regex, so they always
                        // go through.
                        if (!TextUtils.isEmpty(regex) && !TextUtils.isEmpty(source)) {
                            // Builds the text the edit would leave: dest before dstart, then the
                            // new characters, then dest after dend. With the money regex and
                            // "12.5", typing "0" gives "12.50", which is kept. Typing "1" after
                            // that gives "12.501", and returning "" drops it.
                            String concatStr = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                                    + dest.subSequence(dend, dest.length());
                            if (!Pattern.matches(regex, concatStr)) {
                                return "";
                            }
                        }
                        // null keeps the edit as typed, and it then passes on to the length
                        // filter.
                        return null;
                    }
                }, new InputFilter.LengthFilter(maxLength)});
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any change, including one made from code, empties the error line.
        tvError.setText("");
    }

    @Override
    public void afterTextChanged(Editable s) {
        clear.setVisibility(editCount.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirm) {
            if (listener != null) {
                // With no listener, confirm just closes the dialog and the text is dropped.
                listener.onFinished(editCount.getText().toString().trim());
            } else {
                dismiss();
            }
        } else if (id == R.id.cancel) {
            dismiss();
        } else if (id == R.id.clear) {
            // This fires the watcher, so the error clears and the clear button hides as well.
            editCount.setText("");
        }
    }

    public interface OnEditFinishedListener {
        void onFinished(String text);
    }
}
