/*
 * Binds the construction-finished fragment layout, whose root is a SmartRefreshLayout, and exposes
 * that root, an inner content LinearLayout and a RecyclerView as fields. Construction maps the
 * view tree into a three-slot array, clears the root's marker tag, attaches this binding to the
 * root and schedules a first pass. All static helpers funnel into the constructor. No data is
 * bound, so executeBindings just clears the dirty state.
 */
package com.quanoto.redhat.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quanoto.redhat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentConstructionFinishedBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The content container goes to slot 1 and the list to slot 2; the root fills slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
    }
    // views
    public final LinearLayout llContent;
    public final RecyclerView rvList;
    /**
     * Taken from slot 0, so this field and the binding's root refer to the same view.
     */
    public final SmartRefreshLayout smartLayout;

    /**
     * All bits stay set until invalidateAll runs in the constructor and replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentConstructionFinishedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, one for the root and one for each id-mapped child.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llContent = (LinearLayout) bindings[1];
        this.rvList = (RecyclerView) bindings[2];
        this.smartLayout = (SmartRefreshLayout) bindings[0];
        // Only the root had a marker tag to clear; the two id-mapped views are left as they are.
        this.smartLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit suffices here because no value has to be recomputed.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until the first executeBindings clears the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Any id is refused because the layout declares no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observables, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the pending state under the lock; no view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentConstructionFinishedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConstructionFinishedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class from the layout id and attaches the result to
        // root only when attachToRoot is true.
        return (FragmentConstructionFinishedBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_construction_finished, root, attachToRoot, bindingComponent);
    }

    public static FragmentConstructionFinishedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConstructionFinishedBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the result through the tag-checked bind below.
        return bind(inflater.inflate(R.layout.fragment_construction_finished, null, false), bindingComponent);
    }

    public static FragmentConstructionFinishedBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConstructionFinishedBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view lacking this layout's root marker tag and reports the tag it actually
        // found.
        if (!"layout/fragment_construction_finished_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConstructionFinishedBinding(bindingComponent, view);
    }
}
