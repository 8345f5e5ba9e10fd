/*
 * Binds a ContractListBean to a card whose LinearLayout itemContainer is filled from the bean's
 * beans list. BindingAdapterUtils.setEntries1 receives that list together with
 * item_common_contract_list, the row layout bound by ContractListItemBinding. The bean is set
 * through setListBean or setVariable with id 22 and observed in slot 0. Bit 0x1 marks a new bean
 * or a whole-object change and 0x2 marks invalidateAll; executeBindings reruns setEntries1 when
 * either is set.
 */
package com.quanoto.redhat.databinding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.bean.ContractListBean;
import com.quanoto.redhat.ui.bean.ContractListItemBean;
import com.quanoto.redhat.utils.BindingAdapterUtils;

import java.util.List;

public class ContractListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No id-only views, so mapBindings finds both views through their binding tags.
        sViewsWithIds = null;
    }

    /**
     * Container handed to setEntries1; it is public so callers can reach it directly.
     */
    public final LinearLayout itemContainer;
    private final CardView cardView;
    private ContractListBean listBean;
    /**
     * Pending-change bits under synchronized(this); the constructor's invalidateAll replaces the
     * initial -1 with 0x2.
     */
    private long dirtyFlags = -1L;

    public ContractListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 2 slots: cardView at 0 and itemContainer at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.itemContainer = (LinearLayout) bindings[1];
        this.itemContainer.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ContractListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ContractListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ContractListBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_contract_list, root, attachToRoot, bindingComponent);
    }

    public static ContractListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ContractListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_contract_list, null, false), bindingComponent);
    }

    public static ContractListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ContractListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root that does not carry this layout's tag, throwing a RuntimeException
        // instead of mapping the wrong views.
        if (!"layout/item_contract_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContractListBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 with 0x1 forms the 0x3 mask, so invalidateAll always reruns setEntries1.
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
            // 22 is the only variable id this layout accepts; others return false.
            case 22:
                setListBean((ContractListBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setListBean(ContractListBean listBean) {
        // Moves the slot 0 observer to the new bean; null only removes the old one.
        updateRegistration(0, listBean);
        this.listBean = listBean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public ContractListBean getListBean() {
        return listBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int changeId) {
        switch (localFieldId) {
            case 0:
                return onChangeListBean((ContractListBean) variable, changeId);
        }
        return false;
    }

    private boolean onChangeListBean(ContractListBean listBean, int changeId) {
        switch (changeId) {
            // Only change id 0, meaning all properties, marks the list dirty; other change ids
            // return false and do not refill the container.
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
            dirtyFlags = this.dirtyFlags;
            // Takes and clears the bits under the lock so a change arriving during this pass is
            // bound in the next one.
            this.dirtyFlags = 0;
        }
        List<ContractListItemBean> listBeanBeans = null;
        ContractListBean listBean = this.listBean;
        if ((dirtyFlags & 0x3L) != 0) {


                // A null listBean leaves listBeanBeans null, and that null is what setEntries1
                // receives.
                if (listBean != null) {
                    // read listBean.beans
                    listBeanBeans = listBean.getBeans();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each pass hands the whole list and the row layout to setEntries1, whichever bit
            // triggered it.
            BindingAdapterUtils.setEntries1(this.itemContainer, listBeanBeans, R.layout.item_common_contract_list);
        }
    }
}
