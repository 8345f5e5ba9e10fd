/*
 * Gives typed access to a layout with a title, a SmartRefreshLayout and a RecyclerView inside it.
 * It declares no variables and observes nothing, so executeBindings only clears the dirty flag.
 * The constructor maps the three id'd views once through mapBindings. Instances come from the
 * inflate overloads or from bind, which first checks the root's tag against
 * activity_myconstrucyion_layout.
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

public class MyConstructionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title takes slot 1, the refresh layout slot 2 and the list (id recycle) slot 3; slot 0
     * is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    public final RecyclerView recycler;
    public final SmartRefreshLayout smartLayout;
    public final CommonTitleView titleView;
    /**
     * All bits start set; the constructor's invalidateAll resets the value to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.smart_layout, 2);
        sViewsWithIds.put(R.id.recycle, 3);
    }

    public MyConstructionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots hold the root and three id'd views, and super gets zero observable slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the rest are located by id.
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[3];
        this.smartLayout = (SmartRefreshLayout) bindings[2];
        this.titleView = (CommonTitleView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks a pending pass; nothing depends on which bit it is.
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
            // Every variable id returns false because none are declared.
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so every change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the flags and ends the pass with no view writes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MyConstructionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MyConstructionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast needs activity_myconstrucyion_layout to map to this class in DataBindingUtil.
        return (MyConstructionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_myconstrucyion_layout, root, attachToRoot, bindingComponent);
    }

    public static MyConstructionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MyConstructionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_myconstrucyion_layout, null, false), bindingComponent);
    }

    public static MyConstructionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MyConstructionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for another layout, or untagged, throws a RuntimeException that shows the
        // tag.
        if (!"layout/activity_myconstrucyion_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyConstructionBinding(bindingComponent, view);
    }
}
