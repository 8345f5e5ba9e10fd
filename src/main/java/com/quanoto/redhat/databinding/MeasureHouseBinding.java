/*
 * Gives typed access to the title and the RecyclerView of the measure-house layout. No variables
 * or observables are declared, so executeBindings only clears the dirty flag, and setVariable and
 * onFieldChange return false. The constructor resolves both views by id through mapBindings. The
 * inflate overloads and bind create instances, and bind rejects a root whose tag names another
 * layout.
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
import com.view.CommonTitleView;

public class MeasureHouseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title goes to slot 1 and the rv_upload_measure list to slot 2; the root is slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CommonTitleView activityTitle;
    private final LinearLayout rootLayout;
    public final RecyclerView measureRecycler;
    /**
     * All bits start set until invalidateAll in the constructor sets the value to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.activity_title, 1);
        sViewsWithIds.put(R.id.rv_upload_measure, 2);
    }

    public MeasureHouseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots are the root and two id'd views; the zero passed to super means no observed
        // objects.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.activityTitle = (CommonTitleView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carries a tag to clear, since the other views are found by id.
        this.rootLayout.setTag(null);
        this.measureRecycler = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only marks a pass as pending.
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
            default:
                // Any variable id falls through to false.
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags is all the work; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MeasureHouseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MeasureHouseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast needs activity_measure_house to map to this class in DataBindingUtil.
        return (MeasureHouseBinding) DataBindingUtil.inflate(inflater, R.layout.activity_measure_house, root, attachToRoot, bindingComponent);
    }

    public static MeasureHouseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MeasureHouseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.activity_measure_house, null, false), bindingComponent);
    }

    public static MeasureHouseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MeasureHouseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any other tag, null included, and names the tag it found.
        if (!"layout/activity_measure_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeasureHouseBinding(bindingComponent, view);
    }
}
