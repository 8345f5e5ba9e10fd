/*
 * Binds one measurement row: a SkuInfoVRListBean supplies a project name and a measuring result to
 * two text views. setSkuInfo, or a property notification from the bean registered in slot 0, sets
 * bits in mDirtyFlags, and executeBindings then reads and writes only the values whose bits are
 * set. The static inflate and bind methods build an instance from the item_measure layout.
 */
package com.quanoto.redhat.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanoto.redhat.ui.bean.SkuInfoVRListBean;

public class MeasureItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this row carries a binding, so none is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView projectNameView;
    private final android.widget.TextView measuringResultView;
    // variables
    private SkuInfoVRListBean skuInfo;

    public MeasureItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observed-object slot, slot 0, shared by setSkuInfo and onFieldChange.
        super(bindingComponent, root, 1);
        // Three entries: the root at 0 and the two text views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.projectNameView = (android.widget.TextView) bindings[1];
        this.projectNameView.setTag(null);
        this.measuringResultView = (android.widget.TextView) bindings[2];
        this.measuringResultView.setTag(null);
        setRootTag(root);
        // Swaps the all-ones start value for 0x8, so the first pass writes both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks in executeBindings (0xb and 0xd), so both texts refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Dirty bits stay set until executeBindings clears them, so this reports true between a change
     * and the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Accepts only variable id 48; other ids return false, and an object of the wrong type for 48
     * throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
            switch (variableId) {
            case 48 :
                setSkuInfo((SkuInfoVRListBean) variable);
                return true;
            default :
                return false;
        }
    }

    /**
     * The id 48 given to notifyPropertyChanged must match the case in setVariable.
     */
    public void setSkuInfo(SkuInfoVRListBean SkuInfo) {
        // Re-points the slot-0 listener at the new bean; with null, both views get null text on
        // the next pass.
        updateRegistration(0, SkuInfo);
        this.skuInfo = SkuInfo;
        synchronized(this) {
            // Bit 0x1 is in both masks, so a new bean refreshes both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public SkuInfoVRListBean getSkuInfo() {
        return skuInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so other slots report no change.
        switch (localFieldId) {
            case 0 :
                return updateRegistration((SkuInfoVRListBean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a bean property id into a dirty bit: 0 marks the whole bean, 73 feeds the project name
     * (mask 0xb) and 49 the measuring result (mask 0xd). Unlisted ids return false and trigger
     * nothing.
     */
    private boolean updateRegistration(SkuInfoVRListBean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 73: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 49: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock so changes arriving mid-pass set new bits for
        // a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quanoto.redhat.ui.bean.SkuInfoVRListBean skuInfo = this.skuInfo;
        java.lang.String skuInfoProjectName = null;
        java.lang.String skuInfoMeasuringResult = null;

        // Example: after only property 49 changes, dirtyFlags is 0x4, so the 0xd branch reads the
        // measuring result and the 0xb branch is skipped, leaving the project name view untouched.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        // read skuInfo.measuringResult
                        skuInfoMeasuringResult = ((skuInfo) != (null)) ? skuInfo.getMeasuringResult() : null;
                }
                if ((dirtyFlags & 0xbL) != 0) {

                        // read skuInfo.projectName
                        skuInfoProjectName = ((skuInfo) != (null)) ? skuInfo.getProjectName() : null;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // Each write uses the same mask as its read, so a view is set only from a value read
            // in this pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.projectNameView, skuInfoProjectName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.measuringResultView, skuInfoMeasuringResult);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates through DataBindingUtil for the item_measure layout, optionally attaching to root.
     */
    public static MeasureItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MeasureItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MeasureItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quanoto.redhat.R.layout.item_measure, root, attachToRoot, bindingComponent);
    }
    public static MeasureItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MeasureItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(com.quanoto.redhat.R.layout.item_measure, null, false), bindingComponent);
    }
    public static MeasureItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MeasureItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from item_measure, or one with no tag at all, throws instead of
        // being bound.
        if (!"layout/item_measure_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeasureItemBinding(bindingComponent, view);
    }
}
