/*
 * Binds the construction-list fragment layout and exposes its refresh layout and order
 * RecyclerView, keeping the RelativeLayout root private. The constructor fills a three-slot array
 * from the view tree, clears the root's marker tag, attaches this binding to the root and requests
 * a first pass. The static inflate and bind overloads all reach that constructor. With no
 * variables bound, the pass only resets the dirty flag.
 */
package com.quanoto.redhat.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quanoto.redhat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentConstructionListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The refresh layout is slot 1 and the order list slot 2, with the RelativeLayout root in
        // slot 0.
        sViewsWithIds.put(R.id.smart_layout, 1);
        sViewsWithIds.put(R.id.rvOrderList, 2);
    }
    // views
    private final RelativeLayout rootLayout;
    public final RecyclerView rvOrderList;
    public final SmartRefreshLayout smartLayout;

    /**
     * Every bit is set until the constructor's invalidateAll leaves only 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentConstructionListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 3 matches the highest mapped slot, 2, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's marker tag is cleared; the id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        this.rvOrderList = (RecyclerView) bindings[2];
        this.smartLayout = (SmartRefreshLayout) bindings[1];
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Reports a pending pass whenever any flag bit remains set.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so the result is always false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the constructor passes zero observable slots.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass; there are no views to update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentConstructionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConstructionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate into the parent and return the binding matched to this
        // layout id.
        return (FragmentConstructionListBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_construction_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentConstructionListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConstructionListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation followed by the same tag check that bind applies.
        return bind(inflater.inflate(R.layout.fragment_construction_list, null, false), bindingComponent);
    }

    public static FragmentConstructionListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConstructionListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view missing this layout's root marker tag is refused with a RuntimeException that
        // shows its tag.
        if (!"layout/fragment_construction_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConstructionListBinding(bindingComponent, view);
    }
}
