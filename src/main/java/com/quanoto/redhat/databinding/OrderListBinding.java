/*
 * Exposes the views of fragment_order_list, a SmartRefreshLayout and a RecyclerView found by id,
 * and keeps the LinearLayout root private. With no variables and no observed fields, it tracks a
 * single dirty bit that a pass only clears, and setVariable and onFieldChange always return false.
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

public class OrderListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // smart_layout goes to index 1 and rvOrderList to 2. The constructor's casts depend on
        // this order: swapping the entries would cast each view to the other's type and fail.
        sViewsWithIds.put(R.id.smart_layout, 1);
        sViewsWithIds.put(R.id.rvOrderList, 2);
    }

    private final LinearLayout rootLayout;
    /**
     * Public, so callers reach the list and the refresh layout directly; nothing in this binding
     * writes to them.
     */
    public final RecyclerView rvOrderList;
    public final SmartRefreshLayout smartLayout;
    private long dirtyFlags;

    public OrderListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Three slots: the root at 0 and the two id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvOrderList = (RecyclerView) bindings[2];
        this.smartLayout = (SmartRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit, because there is no variable to track separately.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The pass only clears the flags, since no view here gets a bound value.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static OrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrderListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_order_list, root, attachToRoot, bindingComponent);
    }

    public static OrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_order_list, null, false), bindingComponent);
    }

    public static OrderListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_order_list passes; anything else throws with its tag.
        if ("layout/fragment_order_list_0".equals(view.getTag())) {
            return new OrderListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
