/*
 * Holds the views of fragment_mesure_house_result for direct use: a RecyclerView and a no-data
 * TextView, both located through their ids. It declares no variables and observes nothing, so
 * setVariable and onFieldChange always return false, and a binding pass only clears the single
 * dirty bit that invalidateAll sets.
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
import android.widget.TextView;

import com.quanoto.redhat.R;

public class MeasureHouseResultBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to the index where mapBindings stores that view; index 0 is taken by
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_measure, 1);
        sViewsWithIds.put(R.id.tv_no_data, 2);
    }

    private final LinearLayout rootLayout;
    /**
     * Public final fields, so callers reach the views directly; the binding itself never writes to
     * them.
     */
    public final RecyclerView rvMeasure;
    public final TextView tvNoData;
    private long dirtyFlags;

    public MeasureHouseResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Three slots: the root plus the two id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other two are found through sViewsWithIds and their
        // tags are left as they are.
        this.rootLayout.setTag(null);
        this.rvMeasure = (RecyclerView) bindings[1];
        this.tvNoData = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since there is nothing finer to track.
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
        // Reading and clearing the flags under the lock is the whole pass, which leaves
        // hasPendingBindings false afterwards.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static MeasureHouseResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MeasureHouseResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MeasureHouseResultBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_mesure_house_result, root, attachToRoot, bindingComponent);
    }

    public static MeasureHouseResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MeasureHouseResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_mesure_house_result, null, false), bindingComponent);
    }

    public static MeasureHouseResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MeasureHouseResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; otherwise it throws with the tag found.
        if ("layout/fragment_mesure_house_result_0".equals(view.getTag())) {
            return new MeasureHouseResultBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
