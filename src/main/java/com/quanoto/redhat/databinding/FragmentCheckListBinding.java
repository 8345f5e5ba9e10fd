/*
 * Wraps the check-list fragment layout so callers get its list view and its no-data text as
 * fields. The constructor resolves both from the mapped bindings array, clears the root's marker
 * tag, records this object as the root's binding and schedules a first pass. Every static inflate
 * or bind overload leads to that constructor. With no variables, the pass has nothing to write and
 * only resets the dirty state.
 */
package com.quanoto.redhat.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanoto.redhat.R;

public class FragmentCheckListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for views found by id: the list is slot 1 and the empty-state text slot 2,
     * after the root at 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_check_list, 1);
        sViewsWithIds.put(R.id.tv_no_data, 2);
    }
    // views
    public final RecyclerView rvCheckList;
    private final RelativeLayout rootLayout;
    public final TextView tvNoData;

    /**
     * -1 sets all bits so a pending pass is reported from the start; invalidateAll in the
     * constructor then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentCheckListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array size 3 covers slots 0 through 2; an id mapped to a slot at or beyond this size
        // could not be stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvCheckList = (RecyclerView) bindings[1];
        this.tvNoData = (TextView) bindings[2];
        // Stores this binding on the root view so the library can look it up again from the view.
        setRootTag(root);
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
            // Any non-zero flag, including the initial -1, means a rebind was requested but has
            // not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so no id is ever matched and the call returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable objects, so there are never field changes to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock pairs with invalidateAll; after this,
        // hasPendingBindings is false until the next invalidation.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentCheckListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCheckListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent, attaching to it only when attachToRoot
        // is true, and picks the binding class from the layout id.
        return (FragmentCheckListBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_check_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentCheckListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCheckListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_check_list, null, false), bindingComponent);
    }

    public static FragmentCheckListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCheckListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, such as one from another layout or one
        // whose tag was already cleared, is refused with a RuntimeException.
        if (!"layout/fragment_check_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCheckListBinding(bindingComponent, view);
    }
}
