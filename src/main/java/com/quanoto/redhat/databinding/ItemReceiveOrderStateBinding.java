/*
 * Shows one order-state row: a title made of the bean's professionName followed by the
 * setting_order_state_title string, and a Switch that is checked when the bean's orderState equals
 * 1. setOrderState stores the bean, sets bit 0x1 and requests a rebind, and invalidateAll sets
 * 0x2. executeBindings refreshes both views whenever either bit is pending. No observer is
 * registered for the bean, so later changes inside the same bean object reach the views only after
 * setOrderState or invalidateAll is called again.
 */
package com.quanoto.redhat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.bean.OrderStateControlBean;

public class ItemReceiveOrderStateBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final Switch orderSwitch;
    private final LinearLayout rootLayout;
    private final android.widget.TextView titleText;
    // variables
    private OrderStateControlBean.OrderStatesBean orderState;

    public ItemReceiveOrderStateBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument gives zero observer slots, so onFieldChange has no cases and always
        // returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.orderSwitch = (Switch) bindings[2];
        this.orderSwitch.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // variable id from the generated BR class
        switch (variableId) {
            // Only id 57 is accepted; any other id returns false to signal that this layout has no
            // such variable.
            case 57 :
                setOrderState((com.quanoto.redhat.ui.bean.OrderStateControlBean.OrderStatesBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrderState(OrderStateControlBean.OrderStatesBean orderState) {
        // Stores the reference without calling updateRegistration, so this binding does not listen
        // to the bean itself.
        this.orderState = orderState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);

        super.requestRebind();
    }
    public OrderStateControlBean.OrderStatesBean getOrderState() {
        return this.orderState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean orderStateOrderStateEquals1 = false;
        java.lang.String orderStateProfessionName = null;
        com.quanoto.redhat.ui.bean.OrderStateControlBean.OrderStatesBean orderState = this.orderState;
        int orderStateOrderState = 0;
        java.lang.String professionTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null orderState the state stays 0, so the Switch is unchecked, and the
                // null professionName is joined as the text "null" ahead of the title string. For
                // example, professionName "Tiler" with orderState 1 gives "Tiler" plus the title
                // string and a checked Switch, while orderState 2 leaves the Switch unchecked.
                if (orderState != null) {
                    // read orderState.orderState
                    orderStateOrderState = orderState.getOrderState();
                    // read orderState.professionName
                    orderStateProfessionName = orderState.getProfessionName();
                }


                // read orderState.orderState == 1
                orderStateOrderStateEquals1 = orderStateOrderState == 1;
                // read orderState.professionName + @string/setting_order_state_title
                professionTitle = orderStateProfessionName + this.titleText.getResources().getString(R.string.setting_order_state_title);
            if((dirtyFlags & 0x3L) != 0) {
                if(orderStateOrderStateEquals1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Both views are updated together under the same 0x3 mask that gated the values computed
        // above.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, professionTitle);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.orderSwitch, orderStateOrderStateEquals1);
        }
    }

    public static ItemReceiveOrderStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReceiveOrderStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemReceiveOrderStateBinding)DataBindingUtil.inflate(inflater, R.layout.item_receive_order_state, root, attachToRoot, bindingComponent);
    }
    public static ItemReceiveOrderStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReceiveOrderStateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_receive_order_state, null, false), bindingComponent);
    }

    public static ItemReceiveOrderStateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReceiveOrderStateBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag string; any other tag, null included,
        // throws instead of binding.
        if (!"layout/item_receive_order_state_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReceiveOrderStateBinding(bindingComponent, view);
    }

}
