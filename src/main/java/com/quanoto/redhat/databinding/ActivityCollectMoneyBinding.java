/*
 * Binds a ReceiveMoneyBean to the collect-money screen. Each string the bean exposes is written
 * into its own TextView, four amounts are prefixed with the R.string.money text, and the
 * additional-contract card is shown only when the bean has a non-empty additional contract id.
 * Setting the bean through setReceiveMoney or setVariable marks bit 0x1 dirty and requests a
 * rebind, while invalidateAll marks bit 0x2. executeBindings later takes and clears those bits
 * and, when either is set, recomputes and writes every view at once. Instances come from the
 * static inflate and bind factories, which all end in the constructor.
 */
package com.quanoto.redhat.databinding;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.bean.ReceiveMoneyBean;
import com.view.CommonTitleView;

public class ActivityCollectMoneyBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array. Only the title view is found by id, at
     * slot 11; the other eleven slots are filled from views tagged for binding.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CommonTitleView activityTitle;
    private final LinearLayout contentLayout;
    private final TextView tvHouseAreaRange;
    private final TextView tvContractTotalAmount;
    private final TextView tvEstimatedPrice;
    private final TextView tvContractAmount;
    private final TextView tvContractId;
    private final TextView tvCreateContract;
    private final CardView cardAdditionalContract;
    private final TextView tvAdditionalContractAmount;
    private final TextView tvAdditionalContractId;
    private final TextView tvCreateAdditionalContract;
    /**
     * Only a whole reassignment through setReceiveMoney triggers a rebind. The bean is not
     * registered for property changes, so edits inside it stay off screen until it is set again or
     * invalidateAll runs.
     */
    private ReceiveMoneyBean receiveMoneyBean;
    /**
     * Dirty bits: 0x1 means the bean was set and 0x2 means rebind everything. The field starts
     * with every bit set, and the constructor's invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.activity_title, 11);
    }

    public ActivityCollectMoneyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns 12 views indexed by slot. Slot 0 is the root
        // layout, slots 1 to 10 are the bound TextViews and the card, and slot 11 is the title
        // found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.activityTitle = (CommonTitleView) bindings[11];
        this.contentLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view. Views found by id,
        // such as the title, keep their tags.
        this.contentLayout.setTag(null);
        this.tvHouseAreaRange = (TextView) bindings[1];
        this.tvHouseAreaRange.setTag(null);
        this.tvContractTotalAmount = (TextView) bindings[10];
        this.tvContractTotalAmount.setTag(null);
        this.tvEstimatedPrice = (TextView) bindings[2];
        this.tvEstimatedPrice.setTag(null);
        this.tvContractAmount = (TextView) bindings[3];
        this.tvContractAmount.setTag(null);
        this.tvContractId = (TextView) bindings[4];
        this.tvContractId.setTag(null);
        this.tvCreateContract = (TextView) bindings[5];
        this.tvCreateContract.setTag(null);
        this.cardAdditionalContract = (CardView) bindings[6];
        this.cardAdditionalContract.setTag(null);
        this.tvAdditionalContractAmount = (TextView) bindings[7];
        this.tvAdditionalContractAmount.setTag(null);
        this.tvAdditionalContractId = (TextView) bindings[8];
        this.tvAdditionalContractId.setTag(null);
        this.tvCreateAdditionalContract = (TextView) bindings[9];
        this.tvCreateAdditionalContract.setTag(null);
        // Marks the root so this binding can be retrieved from it later, then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR. Any earlier bits are covered anyway, because 0x2 alone
        // passes the 0x3 check in executeBindings.
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work, including the state right
            // after construction before the first bind.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 17 is the variable id for the receive-money bean. Any other id returns false so the
        // caller can tell it was not handled, and a value of the wrong type throws
        // ClassCastException.
        switch (variableId) {
            case 17:
                setReceiveMoney((ReceiveMoneyBean) variable);
                return true;
        }
        return false;
    }

    public void setReceiveMoney(ReceiveMoneyBean receiveMoney) {
        this.receiveMoneyBean = receiveMoney;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses, so a concurrent bind either
            // sees it or leaves it for the next pass.
            mDirtyFlags |= 0x1;
        }
        // Tells observers of this binding that variable 17 changed, then schedules executeBindings
        // rather than binding immediately.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public ReceiveMoneyBean getReceiveMoney() {
        return receiveMoneyBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero observed fields, so there is never a field change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so bits set by another thread after this
        // point survive for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String contractTotalAmountTitle = null;
        java.lang.String contractTotalAmount = null;
        java.lang.String contractAmountTitle = null;
        java.lang.String contractAmount = null;
        java.lang.String estimatedPriceTitle = null;
        java.lang.String contractId = null;
        java.lang.String createContract = null;
        java.lang.String estimatedPrice = null;
        java.lang.String additionalContractAmount = null;
        java.lang.String houseAreaRange = null;
        boolean additionalContractIdEmpty = false;
        int receiveMoneyAdditionalContractIdVisibility = 0;
        java.lang.String additionalContractAmountTitle = null;
        java.lang.String additionalContractId = null;
        java.lang.String receiveMoneyCreateAdditionalContract = null;

        ReceiveMoneyBean receiveMoneyBean = this.receiveMoneyBean;

        // 0x3 covers both the bean bit and the full-rebind bit. If the bean is null every value
        // stays null, so all texts are cleared and, because TextUtils.isEmpty(null) is true, the
        // card is hidden.
        if ((dirtyFlags & 0x3L) != 0) {


            if (receiveMoneyBean != null) {
                // read receiveMoney.contractTotalAmount
                contractTotalAmount = receiveMoneyBean.getContractTotalAmount();
                // read receiveMoney.contractAmount
                contractAmount = receiveMoneyBean.getContractAmount();
                // read receiveMoney.contractId
                contractId = receiveMoneyBean.getContractId();
                // read receiveMoney.createContract
                createContract = receiveMoneyBean.getCreateContract();
                // read receiveMoney.estimatedPrice
                estimatedPrice = receiveMoneyBean.getEstimatedPrice();
                // read receiveMoney.additionalContractAmount
                additionalContractAmount = receiveMoneyBean.getAdditionalContractAmount();
                // read receiveMoney.houseAreaRange
                houseAreaRange = receiveMoneyBean.getHouseAreaRange();
                // read receiveMoney.additionalContractId
                additionalContractId = receiveMoneyBean.getAdditionalContractId();
                // read receiveMoney.createAdditionalContract
                receiveMoneyCreateAdditionalContract = receiveMoneyBean.getCreateAdditionalContract();
            }


            // read @string/money + receiveMoney.contractTotalAmount
            contractTotalAmountTitle = contractTotalAmount == null ? null : this.tvContractTotalAmount.getResources().getString(R.string.money) + contractTotalAmount;
            // read @string/money + receiveMoney.contractAmount
            contractAmountTitle = contractAmount == null ? null : tvContractAmount.getResources().getString(R.string.money) + contractAmount;
            // read @string/money + receiveMoney.estimatedPrice
            estimatedPriceTitle = estimatedPrice == null ? null : tvEstimatedPrice.getResources().getString(R.string.money) + estimatedPrice;
            // read @string/money + receiveMoney.additionalContractAmount
            additionalContractAmountTitle = additionalContractAmount == null ? null : tvAdditionalContractAmount.getResources().getString(R.string.money) + additionalContractAmount;
            // read TextUtils.isEmpty(receiveMoney.additionalContractId)
            additionalContractIdEmpty = TextUtils.isEmpty(additionalContractId);
            if ((dirtyFlags & 0x3L) != 0) {
                if (additionalContractIdEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read TextUtils.isEmpty(receiveMoney.additionalContractId) ? View.GONE : View.VISIBLE
            receiveMoneyAdditionalContractIdVisibility = additionalContractIdEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Writes all views together under the same mask, so any rebind refreshes the whole screen.
        // For example, a contractAmount of "5000" shows the R.string.money text followed by 5000,
        // and a null amount shows nothing. An additionalContractId of "" hides the card with GONE,
        // while its text views are still set.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateAdditionalContract, receiveMoneyCreateAdditionalContract);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdditionalContractId, additionalContractId);
            this.cardAdditionalContract.setVisibility(receiveMoneyAdditionalContractIdVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateContract, createContract);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContractId, contractId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContractTotalAmount, contractTotalAmountTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContractAmount, contractAmountTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEstimatedPrice, estimatedPriceTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdditionalContractAmount, additionalContractAmountTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHouseAreaRange, houseAreaRange);
        }
    }

    /**
     * Uses the default binding component. With a parent, the root goes through
     * DataBindingUtil.inflate, which attaches it only if attachToRoot is true.
     */
    public static ActivityCollectMoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCollectMoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCollectMoneyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_collect_money, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and passes the result to bind, so the tag check still applies.
     */
    public static ActivityCollectMoneyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCollectMoneyBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_collect_money, null, false), bindingComponent);
    }

    public static ActivityCollectMoneyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCollectMoneyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root carries this tag. Any other view, or one with no tag, is refused with
        // a RuntimeException before the constructor casts its children.
        if (!"layout/activity_collect_money_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCollectMoneyBinding(bindingComponent, view);
    }
}
