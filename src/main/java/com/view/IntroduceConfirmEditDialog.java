/*
 * Shows a fixed-width dialog with a message, a length-limited text field, a live character count
 * against a total label, a clear button, and confirm and cancel buttons. The constructor stores
 * maxSize before init() builds the views, because init() uses it for the length filter and the
 * total label. The dialog is its own TextWatcher: each edit blanks the error label, refreshes the
 * count and shows or hides the clear button. Confirm hands the trimmed text to the listener, and
 * callers can show errors, swap the cancel handler or replace the input filters.
 */
package com.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.android.common.utils.UIUtil;
import com.quanoto.redhat.R;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class IntroduceConfirmEditDialog extends Dialog implements TextWatcher, View.OnClickListener {

    TextView     tvMessage;
    TextView     tvConfirm;
    TextView     tvCancel;
    EditText     editCount;
    TextView     tvError;
    TextView     tvCount;
    ImageView    clear;
    View         line;
    TextView     tvMaxCount;
    /**
     * Starts at 20, but the constructor always overwrites it before init() reads it.
     */
    int          maxSize = 20;
    View         view;
    private OnEditFinishedListener listener;
    private Activity               context;

    public IntroduceConfirmEditDialog(Context context, String message, int maxSize) {
        super(context, R.style.customDialogStyle);
        // The cast means the constructor needs an Activity; any other Context throws
        // ClassCastException here.
        this.context = (Activity) context;
        this.maxSize = maxSize;
        init();
        // Comes after init() because the views are only looked up there.
        tvMessage.setText(message);
        setCanceledOnTouchOutside(false);

    }

    /**
     * Only the confirm button calls this listener, so confirm does nothing until one is set.
     */
    public void setEditFinishedListener(OnEditFinishedListener listener) {
        this.listener = listener;

    }


    public void setHint(String hint){
        editCount.setHint(hint);

    }

    private void init() {
        // Inflated with no parent; it becomes the window's content further down.
        view = View.inflate(context, R.layout.dialog_introduce_edit, null);
        tvMessage = (TextView) view.findViewById(R.id.confirm_dialog_message);
        tvConfirm = (TextView) view.findViewById(R.id.confirm);
        tvCancel = (TextView) view.findViewById(R.id.cancel);
        editCount = (EditText) view.findViewById(R.id.edit_count);
        tvError = (TextView) view.findViewById(R.id.tv_error);
        tvCount = (TextView) view.findViewById(R.id.tv_current);
        clear = (ImageView) view.findViewById(R.id.clear);
        line = view.findViewById(R.id.line);
        tvMaxCount = (TextView) view.findViewById(R.id.tv_total);
        // Runs once after 200 ms on the Timer's own thread, not the main thread, then ends that
        // thread.
        final Timer timer = new Timer();
        // The delay counts from construction, not from show(), so the keyboard request fires 200
        // ms later whether or not the dialog is showing yet.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editCount, 0);
                timer.cancel();
            }
        }, 200);

        tvMaxCount.setText(maxSize + "");
        editCount.addTextChangedListener(this);
        // Caps typed or pasted text at maxSize characters; setFiltereRuler later replaces this
        // whole array.
        editCount.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxSize) });
        //设置确定按钮被点击后，向外界提供监听
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        clear.setOnClickListener(this);


        getWindow().setContentView(view);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // Fixes the width at 280 dp, converted to pixels; the height keeps the window's own value.
        attributes.width = UIUtil.dip2px(context, 280);
        dialogWindow.setAttributes(attributes);
    }

    /**
     * The message stays until the next edit, which blanks it in onTextChanged.
     */
    public void showError(String error) {
        tvError.setText(error);

    }

    /**
     * Hides the separator line with the cancel button, so confirm stands alone.
     */
    public void hideCanle(){
        tvCancel.setVisibility(View.GONE);
        line.setVisibility(View.GONE);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit, including one from the clear button, wipes a shown error.
        tvError.setText("");
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts characters now in the field; for example "abc" shows 3 beside the maxSize total.
        tvCount.setText(editCount.length()+"");
        if(editCount.length()==0){
            clear.setVisibility(View.GONE);
        }else{
            clear.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                if (listener != null) {
                    // Trimmed, so "  hi " reaches the listener as "hi". The dialog stays open, so
                    // closing it is up to the listener.
                    listener.onFinished(editCount.getText().toString().trim());
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.clear:
                // setText fires afterTextChanged, which sets the count to 0 and the button to
                // GONE; the next line then leaves it INVISIBLE, keeping its space.
                editCount.setText("");
                clear.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Replaces the default dismiss handler, so the new listener must dismiss the dialog itself if
     * needed; null keeps the default.
     */
    public void setCancleEvent(View.OnClickListener listener) {
        if(listener!=null){
            tvCancel.setOnClickListener(listener);
        }
    }

    /**
     * Gives callers the field itself, for example to read or preset its text.
     */
    public EditText getEditCount(){

        return  editCount;
    }

    public interface OnEditFinishedListener {
        void onFinished(String text);
    }

    /**
     * Replaces both filters. The regex is tested against the text the edit would give, with the
     * inserted chunk in place of the replaced range. For example, text "12", typing "a", regex
     * "\\d*": "12a" fails, so the whole chunk is dropped. Deletions and an empty regex always
     * pass. maxLength replaces maxSize for input, but the total label still shows maxSize.
     */
    public void setFiltereRuler(final String regex,int maxLength){
        editCount.setFilters(new InputFilter[]{
                new InputFilter(){
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        if(!TextUtils.isEmpty(regex)){
                            if(!TextUtils.isEmpty(source)){

                                String concatStr=dest.subSequence(0, dstart)+source.subSequence(start, end).toString()
                                        +dest.subSequence(dend, dest.length());

                                if(!Pattern.matches(regex, concatStr)){
                                    return "";
                                }
                            }


                        }


                        // Null keeps the source as typed, and the LengthFilter next in the array
                        // then applies maxLength.
                        return null;

                    }
                }, new InputFilter.LengthFilter(maxLength) });

    }
}
