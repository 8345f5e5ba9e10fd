/*
 * Builds the dialog from its layout and routes the constructor's message through setMessage, so a
 * null or empty message starts hidden. setMessage can be called again while the dialog is showing
 * to change or hide the line.
 */
package com.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quanoto.redhat.R;

/**
 * Spinner with an optional message line, shown while a request runs. Only back closes it.
 */
public class CustomProgressDialog extends Dialog {
    private TextView tvMessage;

    public CustomProgressDialog(Context context, String message) {
        super(context, R.style.customDialogStyle);
        View view = View.inflate(context, R.layout.dialog_custom_progress, null);
        tvMessage = (TextView) view.findViewById(R.id.progress_message);
        setContentView(view);
        // Back still cancels, because cancelable stays at its default.
        setCanceledOnTouchOutside(false);
        setMessage(message);
    }

    /**
     * Empty text hides the message line.
     */
    public void setMessage(String message) {
        tvMessage.setText(message);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
