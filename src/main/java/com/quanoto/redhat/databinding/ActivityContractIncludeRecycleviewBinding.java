/*
 * Binds a raw List of items into a LinearLayout inside the activity_contract_include_recycleview
 * layout by passing it to BindingAdapterUtils.setEntries3, together with the
 * item_contract_detail_info layout. The list arrives through setItems or setVariable with id 47,
 * which marks bit 0x1; invalidateAll marks bit 0x2. executeBindings reapplies the list whenever
 * either bit is set. ActivityContractDetailBinding names this same layout when it binds its nested
 * info list.
 */
package com.quanoto.redhat.databinding;

import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quanoto.redhat.R;
import com.quanoto.redhat.utils.BindingAdapterUtils;

import java.util.List;

public class ActivityContractIncludeRecycleviewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views are found by their binding tags, not by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout layoutItems;
    private final LinearLayout layoutRoot;
    /**
     * Raw type: elements are not checked here and are passed on unchanged. The list is not
     * observed, so only a new setItems call triggers a rebind.
     */
    private List items;
    private long mDirtyFlags = -1;

    public ActivityContractIncludeRecycleviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root layout and 1 is the inner item container, and both have their
        // binding tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutItems = (LinearLayout) bindings[1];
        this.layoutItems.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 rather than OR-ing is enough, because 0x2 alone passes the 0x3 check
            // in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other id returns false, and a value that is not a List throws
            // ClassCastException.
            case 47:
                setItems((List) variable);
                return true;
        }
        return false;
    }

    public void setItems(List items) {
        this.items = items;
        synchronized (this) {
            // Set under the same lock executeBindings uses, so a concurrent bind either sees the
            // bit or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public List getItems() {
        return items;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super constructor was given zero observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears under the lock, so a setItems arriving during this pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List items = this.items;

        // 0x3 covers both a new list and a full rebind. A null list is passed on to setEntries3 as
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapterUtils.setEntries3(this.layoutItems, items, R.layout.item_contract_detail_info);
        }
    }

    public static ActivityContractIncludeRecycleviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContractIncludeRecycleviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityContractIncludeRecycleviewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_contract_include_recycleview, root, attachToRoot, bindingComponent);
    }

    public static ActivityContractIncludeRecycleviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContractIncludeRecycleviewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_contract_include_recycleview, null, false), bindingComponent);
    }

    public static ActivityContractIncludeRecycleviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContractIncludeRecycleviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view not tagged with this layout's root tag, throwing RuntimeException.
        if (!"layout/activity_contract_include_recycleview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContractIncludeRecycleviewBinding(bindingComponent, view);
    }
}
