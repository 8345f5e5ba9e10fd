/*
 * Maps the views of activity_order_setting to typed final fields once, at construction, and keeps
 * one dirty flag that records whether a rebind is pending. The static inflate and bind methods are
 * the ways in: with a parent they go through DataBindingUtil, and without one they inflate
 * detached and hand the root to bind, which checks the layout tag before constructing.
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
import com.view.CommonTitleView;

/**
 * Binds the order setting screen: title, refresh container and the list of profession states. It
 * has no variables, so it only exposes views and each binding pass only clears the pending flag.
 */
public class ActivityOrderSettingBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must match the indices read from the bindings array in the
        // constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.smart_layout, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
    }
    // views
    public final CommonTitleView title;
    public final SmartRefreshLayout smartLayout;
    public final RecyclerView rvList;
    private final LinearLayout rootLayout;

    /**
     * Any nonzero value means a rebind is pending; the constructor narrows it to 1 through
     * invalidateAll, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 says no fields are observed, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills a 4-slot array: the root at slot 0 plus the three ids
        // in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind looked for, so passing this same root to bind again
        // throws.
        this.rootLayout.setTag(null);
        this.title = (CommonTitleView) bindings[1];
        this.smartLayout = (SmartRefreshLayout) bindings[2];
        this.rvList = (RecyclerView) bindings[3];
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag here and means a full rebind is pending.
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame cost a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flag is checked; there are no included child bindings to ask.
            if (mDirtyFlags != 0) {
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
        // No observable fields are registered, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the same lock invalidateAll uses;
            // hasPendingBindings then returns false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityOrderSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, so this cast holds for
        // activity_order_setting.
        return (ActivityOrderSettingBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_order_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivityOrderSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderSettingBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the root's layout params are not resolved
        // against a parent; the caller places the view.
        return bind(inflater.inflate(R.layout.activity_order_setting, null, false), bindingComponent);
    }

    public static ActivityOrderSettingBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderSettingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a fresh root inflated from activity_order_setting carries this tag; any other view throws here.
        if (!"layout/activity_order_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderSettingBinding(bindingComponent, view);
    }
}
