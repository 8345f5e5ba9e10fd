/*
 * Shows one order's payment details by copying fields of an OrderDetailBean into six views.
 * setOrderDetail stores the bean, raises dirty bit 0x1 and requests a rebind, while invalidateAll
 * raises bit 0x2. executeBindings takes and clears the flags under the lock, then, if either bit
 * is set, reads the bean's strings. It hides the additional-amount row when that amount is empty
 * and builds the money text from a currency prefix plus the total amount or a zero string. The
 * bean is not observed, so changes inside it show only after setOrderDetail or invalidateAll is
 * called again.
 */
package com.quanoto.redhat.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.bean.OrderDetailBean;

public class FragmentCollectMoneyBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the data block and the no-data text are found by id, in slots 7 and 8; slots 1 to 6
        // hold the tagged views that executeBindings writes.
        sViewsWithIds.put(R.id.ll_data, 7);
        sViewsWithIds.put(R.id.tv_no_data, 8);
    }
    // views
    public final LinearLayout llData;
    private final RelativeLayout rootLayout;
    private final TextView tvStatusDesc;
    private final TextView tvLaunchMoneyAt;
    private final TextView tvContractAmount;
    private final RelativeLayout layoutAdditional;
    private final TextView tvAdditionalAmount;
    private final TextView tvMoney;
    public final TextView tvNoData;
    // variables
    private OrderDetailBean orderDetail;

    /**
     * Bit 0x1 marks a new bean and 0x2 a full invalidation; higher bits are only ever set on the
     * local copy in executeBindings, to record which branch was chosen.
     */
    private long mDirtyFlags = -1L;

    public FragmentCollectMoneyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0, the six expression views at 1 to 6 and the two id-mapped
        // views at 7 and 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llData = (LinearLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvStatusDesc = (TextView) bindings[1];
        // Each view written by executeBindings has its marker tag cleared after mapping; llData
        // and tvNoData, fetched only by id, keep theirs.
        this.tvStatusDesc.setTag(null);
        this.tvLaunchMoneyAt = (TextView) bindings[2];
        this.tvLaunchMoneyAt.setTag(null);
        this.tvContractAmount = (TextView) bindings[3];
        this.tvContractAmount.setTag(null);
        this.layoutAdditional = (RelativeLayout) bindings[4];
        this.layoutAdditional.setTag(null);
        this.tvAdditionalAmount = (TextView) bindings[5];
        this.tvAdditionalAmount.setTag(null);
        this.tvMoney = (TextView) bindings[6];
        this.tvMoney.setTag(null);
        this.tvNoData = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2 rather than 0x1 so a full refresh stays distinct from a bean change;
            // executeBindings treats both alike through mask 0x3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts true and is reset only by the default branch, so the result tells the caller
        // whether the id belonged to this binding.
        boolean variableSet = true;
        switch(variableId) {
            // Id 36 is the one this binding routes to setOrderDetail; a value of another type
            // throws ClassCastException at the cast.
            case 36 :
                setOrderDetail((OrderDetailBean) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        // The field is written before the dirty bit is raised, so the pass requested below sees
        // the new bean.
        this.orderDetail = orderDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that id 36 changed before the pass is
        // scheduled.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is never registered for change callbacks, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderDetailAdditionalContractAmount = null;
        java.lang.String orderDetailContractAmount = null;
        java.lang.String orderDetailOrderStatusDesc = null;
        boolean additionalAmountEmpty = false;
        int layoutAdditionalVisibility = 0;
        java.lang.String orderDetailLaunchMoneyAt = null;
        java.lang.String moneyText = null;
        boolean totalAmountEmpty = false;
        com.quanoto.redhat.ui.bean.OrderDetailBean orderDetail = this.orderDetail;
        java.lang.String orderDetailContractTotalAmount = null;

        // Mask 0x3 covers both a new bean and a full invalidation; with neither bit set, nothing
        // is read and no view is written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all five strings stay null, which TextUtils.isEmpty treats as
                // empty.
                if (orderDetail != null) {
                    // read orderDetail.additionalContractAmount
                    orderDetailAdditionalContractAmount = orderDetail.getAdditionalContractAmount();
                    // read orderDetail.contractAmount
                    orderDetailContractAmount = orderDetail.getContractAmount();
                    // read orderDetail.contractTotalAmount
                    orderDetailContractTotalAmount = orderDetail.getContractTotalAmount();
                    // read orderDetail.orderStatusDesc
                    orderDetailOrderStatusDesc = orderDetail.getOrderStatusDesc();
                    // read orderDetail.launchMoneyAt
                    orderDetailLaunchMoneyAt = orderDetail.getLaunchMoneyAt();
                }


                // read orderDetail.additionalContractAmount.isEmpty()
                additionalAmountEmpty = android.text.TextUtils.isEmpty(orderDetailAdditionalContractAmount);
            // Bits 0x4 and 0x8 record, on the local copy only, whether the additional amount was
            // present or empty.
            if((dirtyFlags & 0x3L) != 0) {
                if(additionalAmountEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read orderDetail.contractTotalAmount.isEmpty()
                totalAmountEmpty = android.text.TextUtils.isEmpty(orderDetailContractTotalAmount);
            // Bits 0x10 and 0x20 likewise record whether the total amount was present or empty.
            if((dirtyFlags & 0x3L) != 0) {
                if(totalAmountEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // GONE rather than INVISIBLE, so the additional row takes no space: an additional
            // amount of "" or null hides it, while "500" shows it.
            if((dirtyFlags & 0x3L) != 0) {
                // read orderDetail.additionalContractAmount.isEmpty() ? View.GONE : View.VISIBLE
                layoutAdditionalVisibility = additionalAmountEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // The total becomes prefix plus value: a total of "1200" gives the money string
            // followed by 1200, and an empty or null total gives the money string followed by the
            // zero string.
            if((dirtyFlags & 0x3L) != 0) {
                if(totalAmountEmpty) {
                        // read @string/zero
                        moneyText = tvMoney.getResources().getString(R.string.zero);
                }
                else {
                        // read orderDetail.contractTotalAmount
                        moneyText = orderDetailContractTotalAmount;
                }
                // read @string/money
                java.lang.String moneyPrefix = tvMoney.getResources().getString(R.string.money);
                // read (@string/money) + (orderDetail.contractTotalAmount.isEmpty() ? @string/zero : orderDetail.contractTotalAmount)
                moneyText = moneyPrefix + moneyText;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are written only in the same dirty case and only after every value is
            // computed; null strings leave the affected text views empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusDesc, orderDetailOrderStatusDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLaunchMoneyAt, orderDetailLaunchMoneyAt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContractAmount, orderDetailContractAmount);
            this.layoutAdditional.setVisibility(layoutAdditionalVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdditionalAmount, orderDetailAdditionalContractAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, moneyText);
        }
    }

    public static FragmentCollectMoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCollectMoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentCollectMoneyBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_collect_money, root, attachToRoot, bindingComponent);
    }

    public static FragmentCollectMoneyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCollectMoneyBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Builds a detached view tree and validates it through bind, so the tag check below
        // applies here too.
        return bind(inflater.inflate(R.layout.fragment_collect_money, null, false), bindingComponent);
    }

    public static FragmentCollectMoneyBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCollectMoneyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker is accepted; anything else throws before the
        // constructor casts the slots.
        if (!"layout/fragment_collect_money_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCollectMoneyBinding(bindingComponent, view);
    }
}
