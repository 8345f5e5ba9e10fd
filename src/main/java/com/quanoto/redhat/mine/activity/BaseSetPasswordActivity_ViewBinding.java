/*
 * Wires BaseSetPasswordActivity's click and text handlers to its views when constructed and
 * detaches them in unbind. Every view and watcher is stored in a field for that purpose. Each
 * watcher passes its own field's Editable to the handler.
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

/**
 * Binds the confirm click and one watcher per field. pass_word routes to afterPasswordTextChanged
 * and affirm_word to afterConfirmTextChanged.
 */
public class BaseSetPasswordActivity_ViewBinding<T extends BaseSetPasswordActivity> implements Unbinder {
    protected T target;

    /**
     * Retained for unbind, which detaches these exact listener instances.
     */
    private View confirmView;
    private View passWordView;
    private TextWatcher passWordWatcher;
    private View affirmWordView;
    private TextWatcher affirmWordWatcher;

    @UiThread
    public BaseSetPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the id, naming the bound method in the message.
        view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
        confirmView = view;
        // Debounced, so rapid repeated taps produce a single confirm call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.pass_word, "method 'afterPasswordTextChanged'");
        passWordView = view;
        // Only afterTextChanged is forwarded, passing the password field's Editable, which
        // afterPasswordTextChanged measures.
        passWordWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterPasswordTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(passWordWatcher);
        view = Utils.findRequiredView(source, R.id.affirm_word, "method 'afterConfirmTextChanged'");
        affirmWordView = view;
        affirmWordWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterConfirmTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(affirmWordWatcher);
    }

    /**
     * A second call throws because target is nulled last; each watcher is removed from its own
     * field before both references are cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        confirmView.setOnClickListener(null);
        confirmView = null;
        ((TextView) passWordView).removeTextChangedListener(passWordWatcher);
        passWordWatcher = null;
        passWordView = null;
        ((TextView) affirmWordView).removeTextChangedListener(affirmWordWatcher);
        affirmWordWatcher = null;
        affirmWordView = null;

        this.target = null;
    }
}
