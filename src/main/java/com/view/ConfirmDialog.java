/*
 * Shows a fixed-width dialog with two buttons. The constructors inflate the layout and set the
 * title, and the chainable setters fill the content line, the button label and the listeners,
 * either before or after show(). onClick tells the buttons apart by id, runs the matching listener
 * and then dismisses.
 */
package com.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quanoto.redhat.R;

/**
 * Question dialog: a title (the question), an optional content line under it, and cancel and
 * confirm buttons. Either button runs its listener, if any, and closes the dialog.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvConfirm;
    private TextView tvCancel;
    private View.OnClickListener confirmClick;
    private View.OnClickListener cancelClick;

    public ConfirmDialog(Context context, String title) {
        super(context, R.style.customDialogStyle);
        // init must run first, because it assigns tvTitle.
        init(context);
        tvTitle.setText(title);
    }

    public ConfirmDialog(Context context, int titleResId) {
        this(context, context.getString(titleResId));
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_confirm, null);
        tvTitle = (TextView) view.findViewById(R.id.confirm_dialog_title);
        tvContent = (TextView) view.findViewById(R.id.confirm_dialog_content);
        tvConfirm = (TextView) view.findViewById(R.id.confirm);
        tvCancel = (TextView) view.findViewById(R.id.cancel);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        setContentView(view);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // 280 dp in pixels, rounded: at density 3.0 that is 840 + 0.5, cast to 840.
        attributes.width = (int) (280 * context.getResources().getDisplayMetrics().density + 0.5f);
        getWindow().setAttributes(attributes);
    }

    /**
     * Second line under the title; empty text hides it.
     */
    public ConfirmDialog setContent(String content) {
        tvContent.setText(content);
        // Null counts as empty here too.
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ConfirmDialog setContent(int resId) {
        return setContent(getContext().getString(resId));
    }

    public ConfirmDialog setConfirmClick(View.OnClickListener listener) {
        this.confirmClick = listener;
        return this;
    }

    public ConfirmDialog setCancelClick(View.OnClickListener listener) {
        this.cancelClick = listener;
        return this;
    }

    /**
     * Relabels the confirm button (for example "删除") and sets its listener.
     */
    public ConfirmDialog setConfirm(String text, View.OnClickListener listener) {
        tvConfirm.setText(text);
        // Shares the field with setConfirmClick, so whichever is called last decides the listener.
        this.confirmClick = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only confirm and cancel have this listener, so any id other than confirm means cancel.
        if (v.getId() == R.id.confirm) {
            if (confirmClick != null) {
                confirmClick.onClick(v);
            }
        } else if (cancelClick != null) {
            cancelClick.onClick(v);
        }
        // Runs after the listener, so the listener still sees the dialog showing, and the dialog
        // closes even when no listener is set.
        dismiss();
    }
}
