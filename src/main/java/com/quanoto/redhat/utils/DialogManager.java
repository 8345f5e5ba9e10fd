/*
 * Single shared factory for dialogs. Each creat method passes its arguments straight to a dialog
 * constructor and returns the result, leaving the caller to set listeners and show it.
 * showTimePcikerDialog instead builds, configures and shows a date picker in one step. The factory
 * holds no state, so its one instance serves any screen with that screen's Context.
 */
package com.quanoto.redhat.utils;

import android.content.Context;

import com.view.BottomSheetListDialog;
import com.view.ConfirmDialog;
import com.view.ConfirmEditDialog;
import com.view.IntroduceConfirmEditDialog;
import com.view.SelectDialog;
import com.view.timepicker.TimePickerView;

import java.util.Date;
import java.util.List;

/**
 * Makes the app's dialogs. The creat... methods return the dialog unshown, for the caller to set
 * up and show; showTimePcikerDialog shows its picker.
 */
public class DialogManager {
    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static final DialogManager instance = new DialogManager();

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        return instance;
    }

    /** A confirm/cancel dialog with message. */
    public ConfirmDialog creatConfirmDialog(Context context, String message) {
        return new ConfirmDialog(context, message);
    }

    /**
     * Resolves the resource with the given context, then delegates to the String form.
     */
    public ConfirmDialog creatConfirmDialog(Context context, int messageResId) {
        return creatConfirmDialog(context, context.getString(messageResId));
    }

    /** A one-line editor titled message, taking at most maxSize characters. */
    public ConfirmEditDialog creatConfirmEditDialog(Context context, String message, int maxSize) {
        return new ConfirmEditDialog(context, message, maxSize);
    }

    /** A multi-line editor titled message, taking at most maxSize characters. */
    public IntroduceConfirmEditDialog creatIntroduceEditDialog(Context context, String message, int maxSize) {
        return new IntroduceConfirmEditDialog(context, message, maxSize);
    }

    /**
     * A list of items to pick from, titled title; selected (may be null) are the items ticked
     * at first; single allows one pick only.
     */
    public SelectDialog creatSelectDialog(Context context, String title, List<String> items,
                                          List<String> selected, boolean single) {
        // Passes selected on as given, null included.
        return new SelectDialog(context, title, items, selected, single);
    }

    /** A sheet from the bottom with one row per name, made from itemLayoutId. */
    public BottomSheetListDialog creatBottomSheetListDialog(Context context, int itemLayoutId, String[] itemNames,
                                                            BottomSheetListDialog.BottomItemClick itemClick) {
        return new BottomSheetListDialog(context, itemLayoutId, itemNames, itemClick);
    }

    /**
     * Shows a year-month-day picker titled title, starting at today; confirming hands the picked
     * date to listener and closes the picker.
     */
    public void showTimePcikerDialog(Context context, String title, TimePickerView.OnTimeSelectListener listener) {
        TimePickerView picker = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        picker.setTitle(title);
        // Starts at the current moment; no earliest or latest limit is set here.
        picker.setTime(new Date());
        // Non-cyclic, so each wheel stops at its ends instead of wrapping around.
        picker.setCyclic(false);
        // Lets the picker be dismissed without a choice.
        picker.setCancelable(true);
        // Set before show, so a quick confirm cannot miss the listener.
        picker.setOnTimeSelectListener(listener);
        picker.show();
    }
}
