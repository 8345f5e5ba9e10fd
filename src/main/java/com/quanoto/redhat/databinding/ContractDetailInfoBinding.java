/*
 * Binds one ContractDetailBean.InfoListBean to a row of item_contract_detail_info, showing its
 * name in titleText and its value in valueText. The item is set through setInfoItem or setVariable
 * with id 46 and observed in slot 0. Setting it, or a change of all its properties, sets bit 0x1,
 * and invalidateAll sets 0x2. executeBindings consumes those bits and rewrites both texts when
 * either is set; a null item passes null to both.
 */
package com.quanoto.redhat.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.bean.ContractDetailBean;

public class ContractDetailInfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views: all three views are bound and found by their tags in slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView valueText;
    private ContractDetailBean.InfoListBean infoItem;
    /**
     * Pending-change bits under synchronized(this); the initial -1 is replaced by 0x2 when the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ContractDetailInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields, matching registration slot 0 in
        // setInfoItem.
        super(bindingComponent, root, 1);
        // 3 slots: rootLayout at 0, titleText at 1 and valueText at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ContractDetailInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ContractDetailInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ContractDetailInfoBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_contract_detail_info, root, attachToRoot, bindingComponent);
    }

    public static ContractDetailInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ContractDetailInfoBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_contract_detail_info, null, false), bindingComponent);
    }

    public static ContractDetailInfoBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ContractDetailInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws a
        // RuntimeException instead of being mapped with the wrong slots.
        if (!"layout/item_contract_detail_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContractDetailInfoBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the all-views bit; together with 0x1 it forms the 0x3 mask tested in
            // executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 46 is the only variable id this layout accepts; others return false.
            case 46:
                setInfoItem((ContractDetailBean.InfoListBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setInfoItem(ContractDetailBean.InfoListBean infoItem) {
        // Moves the slot 0 observer to the new item so only its changes reach onFieldChange; null
        // just removes the old observer.
        updateRegistration(0, infoItem);
        this.infoItem = infoItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id 46 as setVariable to report the change.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    public ContractDetailBean.InfoListBean getInfoItem() {
        return infoItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int changeId) {
        switch (localFieldId) {
            case 0:
                return onChangeInfoItem((ContractDetailBean.InfoListBean) variable, changeId);
        }
        return false;
    }

    private boolean onChangeInfoItem(ContractDetailBean.InfoListBean infoItem, int changeId) {
        switch (changeId) {
            // Only change id 0, meaning all properties, marks the row dirty; any other change id
            // returns false and triggers no rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock so changes during this pass are kept for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String infoItemValue = null;
        java.lang.String infoItemName = null;
        ContractDetailBean.InfoListBean infoItem = this.infoItem;
        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves name and value null, and both texts receive null.
                if (infoItem != null) {
                    // read infoItem.value
                    infoItemValue = infoItem.getValue();
                    // read infoItem.name
                    infoItemName = infoItem.getName();
                }
        }
        // Both texts are always written together, whether 0x1 or 0x2 caused the pass.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, infoItemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, infoItemValue);
        }
    }
}
