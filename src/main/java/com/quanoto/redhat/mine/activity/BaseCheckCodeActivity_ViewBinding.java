/*
 * Connects BaseCheckCodeActivity's annotated handlers to its views: the get-code and Next clicks
 * go to onGetCodeClick and onNextClick, and text watchers on the phone and code fields go to
 * afterInputTextChanged. The constructor saves each view and watcher in fields, so unbind can
 * detach exactly those listeners and drop its reference to the target.
 */
package com.quanoto.redhat.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.redhat.R;

public class BaseCheckCodeActivity_ViewBinding<T extends BaseCheckCodeActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can reach the views and remove the same watcher instances it added.
     */
    private View getCodeView;
    private View nextView;
    private View userNameView;
    private TextWatcher userNameWatcher;
    private View checkCodeView;
    private TextWatcher checkCodeWatcher;

    @UiThread
    public BaseCheckCodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source lacks the id, and the described method name goes into
        // the error message.
        view = Utils.findRequiredView(source, R.id.tv_check_code, "method 'onGetCodeClick'");
        getCodeView = view;
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a quick double tap starts one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetCodeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onNextClick'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick(p0);
            }
        });
        // Both fields call the same afterInputTextChanged, so editing either one re-evaluates both
        // buttons.
        view = Utils.findRequiredView(source, R.id.user_name, "method 'afterInputTextChanged'");
        userNameView = view;
        userNameWatcher = new TextWatcher() {
            // Only afterTextChanged is forwarded; the other two callbacks are required by
            // TextWatcher and left empty.
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterInputTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(userNameWatcher);
        view = Utils.findRequiredView(source, R.id.et_check_code, "method 'afterInputTextChanged'");
        checkCodeView = view;
        checkCodeWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterInputTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(checkCodeWatcher);
    }

    /**
     * A second call throws because target is cleared last; listeners are removed before the fields
     * are nulled, so the views no longer hold references to the activity.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        getCodeView.setOnClickListener(null);
        getCodeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        ((TextView) userNameView).removeTextChangedListener(userNameWatcher);
        userNameWatcher = null;
        userNameView = null;
        ((TextView) checkCodeView).removeTextChangedListener(checkCodeWatcher);
        checkCodeWatcher = null;
        checkCodeView = null;

        this.target = null;
    }
}
