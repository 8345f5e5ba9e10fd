/*
 * Adds a clear button to an EditText, using the right compound drawable set on it. init saves that
 * drawable and then hides it. The text watcher shows it while the field has text, and the focus
 * listener shows it on focus only if text is present. A tap released over its area empties the
 * field. Callers can also receive afterTextChanged through OnTextAfterChangeListener.
 */
package com.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

//含有清除功能的EditText
public class CleanableEditText extends AppCompatEditText {
    private Drawable mRightDrawable;
    private boolean isHasFocus;
    OnTextAfterChangeListener onTextAfterChangeListener;

    public CleanableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public CleanableEditText(Context context) {
        super(context);
        init();
    }


    private void init() {
        // Index 2 is the right drawable. It is saved before setClearDrawableVisible(false) removes
        // it, so the icon can be restored later.
        mRightDrawable = getCompoundDrawables()[2];
        //给EditText设置焦点改变事件
        setOnFocusChangeListener(new FocusChangeListenerImpl());
        //给EditText设置文字改变事件
        addTextChangedListener(new TextWatcherImpl());
        //初始化删除图标隐藏
        setClearDrawableVisible(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The hit area lies between the drawable's left edge and the right padding. With
                // width 400, padding 20, a 40 px icon and 10 px drawable padding, the total right
                // padding is 70, so x must fall between 330 and 380. While the icon is hidden both
                // bounds are equal, so no tap clears the text.
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight()) &&
                        (event.getX() < ((getWidth() - getPaddingRight()))));

                if (isInnerWidth) {
                    //清空文本内容
                    setText("");
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    //设置删除图片
    protected void setClearDrawableVisible(boolean isVisible) {
        Drawable rightDrawable;
        if(isVisible) {
            rightDrawable = mRightDrawable;

        } else {
            rightDrawable = null;
        }
        // setCompoundDrawables uses the drawable's existing bounds, so the saved drawable must
        // already have them. The other three sides keep their current drawables.
        this.setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                rightDrawable, getCompoundDrawables()[3]);
    }

    //设置文本监听接口
    public interface OnTextAfterChangeListener {
        void afterTextChanged(Editable s);
    }

    //当输入框里面内容发生变化的时候回调的方法
    private class TextWatcherImpl implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs for every change, including setText("") from a tap, which hides the icon again
            // before the external listener is called.
            boolean isVisible = getText().toString().length() >= 1;
            setClearDrawableVisible(isVisible);

            if(onTextAfterChangeListener != null) {
                onTextAfterChangeListener.afterTextChanged(s);
            }
        }
    }

    //焦点改变的监听器
    private class FocusChangeListenerImpl implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            isHasFocus = hasFocus;
            if (isHasFocus) {
                boolean isVisible = getText().toString().length() >= 1;
                setClearDrawableVisible(isVisible);
            } else {
                setClearDrawableVisible(false);
            }
        }
    }

    /**
     * 文本改变监听器
     */
    public void setOnTextAfterChangeListener(OnTextAfterChangeListener onTextAfterChangeListener) {
        this.onTextAfterChangeListener = onTextAfterChangeListener;
    }
}
