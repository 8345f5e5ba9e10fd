/*
 * Binds the construction-working fragment layout, whose root is a SmartRefreshLayout and whose
 * only id-mapped child is a RecyclerView. The constructor maps the tree into a two-slot array,
 * clears the root's marker tag, attaches this binding to the root and requests a pass. All static
 * inflate and bind helpers end in that constructor. No data is bound, so a pass only resets the
 * dirty flag.
 */
package com.quanoto.redhat.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanoto.redhat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentConstructionWorkdingBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the list is looked up by id, in slot 1; the root is slot 0.
        sViewsWithIds.put(R.id.rv_list, 1);
    }
    // views
    public final RecyclerView rvList;
    public final SmartRefreshLayout smartLayout;

    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentConstructionWorkdingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots are enough: one for the root and one for the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rvList = (RecyclerView) bindings[1];
        this.smartLayout = (SmartRefreshLayout) bindings[0];
        // The root's marker tag is cleared after mapping; the list keeps its own tag.
        this.smartLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit marks the binding dirty, since there is nothing to recompute selectively.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A set bit means the requested pass has not run yet.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused because this layout has no variables.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observables were registered, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock is all the pass does.
            mDirtyFlags = 0;
        }
    }

    public static FragmentConstructionWorkdingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConstructionWorkdingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflation and attaches to root only when asked.
        return (FragmentConstructionWorkdingBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_construction_workding, root, attachToRoot, bindingComponent);
    }

    public static FragmentConstructionWorkdingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConstructionWorkdingBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes the view through the tag-checked bind.
        return bind(inflater.inflate(R.layout.fragment_construction_workding, null, false), bindingComponent);
    }

    public static FragmentConstructionWorkdingBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConstructionWorkdingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root marker tag, naming the tag found.
        if (!"layout/fragment_construction_workding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConstructionWorkdingBinding(bindingComponent, view);
    }
}
