/*
 * Gives each dialog fragment the same view setup: onCreateView drops the title bar, inflates the
 * subclass layout, binds its ButterKnife fields and only then calls initViews, so subclasses can
 * use those fields there; onDestroyView releases the bindings again.
 */
package com.quanoto.redhat.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A dialog fragment showing the layout getContentViewID() without a title bar. Its ButterKnife
 * fields are bound before initViews runs; the dialog exists by then.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView and released in onDestroyView, so bound fields do not keep a destroyed
     * view alive.
     */
    private Unbinder unbinder;

    protected abstract int getContentViewID();

    protected abstract void initViews(View view);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is shown embedded rather than as a dialog, hence the
        // check; the title feature has to be requested before the dialog gets its content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(getContentViewID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only if onCreateView never ran for this view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
