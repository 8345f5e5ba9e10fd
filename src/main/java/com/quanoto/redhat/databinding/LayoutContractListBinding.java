/*
 * Wraps an inflated layout_contract_list view tree. The static id table tells mapBindings which
 * views to pick out, the constructor stores them in public fields and marks the binding dirty, and
 * executeBindings later only clears that mark. The static inflate methods either go through
 * DataBindingUtil or inflate the layout themselves and pass the result to bind, which checks the
 * root's tag before constructing. With no variables or observed fields, the dirty flag is the only
 * state, and it is guarded by synchronizing on the instance.
 */
package com.quanoto.redhat.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.quanoto.redhat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.view.CommonTitleView;

/**
 * Holds view references for layout_contract_list: title, refresh container and list. It declares
 * no variables, so nothing is ever bound and the class only locates views.
 */
public class LayoutContractListBinding extends android.databinding.ViewDataBinding  {
    
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three are found by id into slots 1 to 3 of the 4-slot array. Their tags are left
        // as they are.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.smart_layout, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
    }
    // views
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout smartLayout;
    public final CommonTitleView titleView;
    /**
     * Kept private because only the constructor uses it, to clear its tag.
     */
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll resets it to 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    
    /**
     * The 0 passed to super is the number of observed local fields, which matches onFieldChange
     * never reporting a change. mapBindings gets 4 slots: slot 0 for the root and slots 1 to 3
     * from sViewsWithIds.
     */
    public LayoutContractListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Slot 0 holds the LinearLayout, whose tag is cleared once it is found.
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.smartLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.titleView = (com.view.CommonTitleView) bindings[1];
        // Links the root view to this binding, so looking up the binding from that view later
        // finds this instance.
        setRootTag(root);
        // Runs last, after every field is assigned, because it requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit in use. It only keeps hasPendingBindings true until the next
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings write it with.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; no view is touched.
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a concurrent invalidateAll is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static LayoutContractListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout into root and returns its binding, which is cast to this
     * class.
     */
    public static LayoutContractListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutContractListBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quanoto.redhat.R.layout.layout_contract_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Like the four-argument form, but with no parent and the default component.
     */
    public static LayoutContractListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutContractListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach the result.
        return bind(inflater.inflate(com.quanoto.redhat.R.layout.layout_contract_list, null, false), bindingComponent);
    }
    public static LayoutContractListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutContractListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view is the root of layout_contract_list.
        if (!"layout/layout_contract_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutContractListBinding(bindingComponent, view);
    }
    
}
