/*
 * Base for the bottom-sheet pickers. The constructor inflates the subclass's layout, wires the
 * bar's buttons and pins the window to the bottom at full width. Subclasses look up their wheels
 * in contentView after calling super, and implement onSubmit. onSubmit reads the wheels while the
 * dialog is still showing, just before it closes.
 */
package com.view.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quanoto.redhat.R;

/**
 * Bottom sheet shared by the pickers: a bar with cancel, title and confirm above the wheels.
 * Cancel closes; confirm calls onSubmit, then closes.
 */
abstract class BasePickerView extends Dialog {
    protected final View contentView;
    private TextView tvTitle;

    BasePickerView(Context context, int layoutId) {
        super(context, R.style.customDialogStyle);
        contentView = View.inflate(context, layoutId, null);
        tvTitle = (TextView) contentView.findViewById(R.id.picker_title);
        contentView.findViewById(R.id.picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.picker_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
                dismiss();
            }
        });
        setContentView(contentView);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Bottom gravity, a full-width window and a wrapping height make the dialog a strip along
        // the lower edge of the screen. The attributes are applied only after setContentView.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.bottom_in_out_alpha_stay);
        window.setAttributes(params);
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    protected abstract void onSubmit();
}
