/*
 * Binds the views of the activity_myprice_layout layout to typed fields, so callers reach the
 * title bar, the refresh container and the list without lookups. The static inflate and bind
 * methods create the binding. The constructor resolves the views through mapBindings using the
 * id-to-slot table, then marks the binding dirty. The layout declares no variables, so a rebind
 * only clears the dirty flag.
 */
package com.quanoto.redhat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quanoto.redhat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.view.CommonTitleView;

public class ActivityMypriceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 holds the root,
     * so ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.smart_layout, 2);
        sViewsWithIds.put(R.id.recycle, 3);
    }
    // views
    private final LinearLayout root;
    public final RecyclerView recycle;
    public final SmartRefreshLayout smartLayout;
    public final CommonTitleView title;

    public ActivityMypriceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots hold the root plus the three id-mapped views; the casts below rely on these
        // indices matching the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // The layout tag has already been checked in bind, so it is cleared before setRootTag ties
        // this binding to the view.
        this.root.setTag(null);
        this.recycle = (RecyclerView) bindings[3];
        this.smartLayout = (SmartRefreshLayout) bindings[2];
        this.title = (CommonTitleView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 marks pending work; the field starts at -1, so it is non-zero until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work from the time invalidateAll sets the flag until executeBindings
        // resets it to 0.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only resets the flags to 0 under the lock, since there are no expressions to evaluate.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ActivityMypriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMypriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMypriceBinding)DataBindingUtil.inflate(inflater, com.quanoto.redhat.R.layout.activity_myprice_layout, root, attachToRoot, bindingComponent);
    }
    public static ActivityMypriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMypriceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies on this
        // path.
        return bind(inflater.inflate(com.quanoto.redhat.R.layout.activity_myprice_layout, null, false), bindingComponent);
    }
    public static ActivityMypriceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMypriceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout, judged by the tag on their root; a view
        // from any other layout throws a RuntimeException.
        if (!"layout/activity_myprice_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMypriceBinding(bindingComponent, view);
    }
}
