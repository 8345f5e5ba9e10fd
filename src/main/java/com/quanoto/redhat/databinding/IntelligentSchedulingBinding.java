/*
 * Gives direct access to the web view and the back text of the intelligent-scheduling layout. It
 * declares no variables and observes nothing. The constructor finds both views by id through
 * mapBindings, and executeBindings only clears the dirty flag because there is nothing to compute.
 * Instances come from the inflate overloads or from bind, which checks the root's tag first.
 */
package com.quanoto.redhat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanoto.redhat.R;

public class IntelligentSchedulingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the web view in slot 1 and the back text in slot 2 of the bindings array; slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView backText;
    public final WebView webView;
    private final RelativeLayout rootLayout;
    /**
     * All bits start set; the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
    }

    public IntelligentSchedulingBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, because no variable is declared.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backText = (TextView) bindings[2];
        this.webView = (WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 only marks a pending pass; executeBindings has nothing to
            // recompute.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                // No variables exist, so every id is rejected with false.
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags is the whole pass, which makes hasPendingBindings
            // false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static IntelligentSchedulingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IntelligentSchedulingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast needs activity_intelligent_scheduling to map to this class in DataBindingUtil.
        return (IntelligentSchedulingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_intelligent_scheduling, root, attachToRoot, bindingComponent);
    }

    public static IntelligentSchedulingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IntelligentSchedulingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent and then calling bind keeps the tag check on this path.
        return bind(inflater.inflate(R.layout.activity_intelligent_scheduling, null, false), bindingComponent);
    }

    public static IntelligentSchedulingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IntelligentSchedulingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the root's tag is not this layout's, for example when it
        // is null.
        if (!"layout/activity_intelligent_scheduling_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntelligentSchedulingBinding(bindingComponent, view);
    }
}
