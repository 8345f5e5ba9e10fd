/*
 * Binds a ContractDetailBean and a ContractDetailActivity to the contract-detail screen. The bean
 * supplies the texts, a nested info list and a state code. The state code picks the state text
 * color, and an empty operateContractAt or contractAmount hides the operate layout or the amount
 * label. The activity is wrapped in a reused ClickHandler through which both menu items forward
 * clicks. Setters, bean property callbacks and invalidateAll set dirty bits (0x1 bean, 0x2
 * activity, 0x4 bean field 24, 0x8 everything). executeBindings consumes those bits and refreshes
 * only the groups of views whose mask matches.
 */
package com.quanoto.redhat.databinding;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.activity.ContractDetailActivity;
import com.quanoto.redhat.ui.bean.ContractDetailBean;
import com.quanoto.redhat.utils.BindingAdapterUtils;
import com.view.CommonTitleView;
import com.view.MenuItem;

import java.util.List;

public class ActivityContractDetailBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the title bar is found by id, at slot 11; the other slots come from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    public final TextView tvContractAmount;
    public final TextView tvAmountLabel;
    private final TextView tvContractStateDesc;
    private final TextView tvOperateContractAt;
    private final LinearLayout layoutInfoList;
    private final TextView tvContractId;
    private final TextView tvCreateTime;
    private final LinearLayout layoutOperateContract;
    public final MenuItem menuItemFirst;
    public final MenuItem menuItemSecond;
    public final CommonTitleView titleView;
    /**
     * Target of menu clicks. When it is null, the menu items get no listener on the next bind.
     */
    private com.quanoto.redhat.ui.activity.ContractDetailActivity activity;
    /**
     * Cached across binds, so a new activity reuses the same listener object instead of allocating
     * another.
     */
    private ClickHandler clickHandler;
    private ContractDetailBean contractDetailBean;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x8.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.title, 11);
    }

    public ActivityContractDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, slot 0, which setContractDetailBean uses for
        // the bean.
        super(bindingComponent, root, 1);
        // 12 slots: 0 is the root, 1 to 10 are the tagged views, and 11 is the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContractStateDesc = (TextView) bindings[1];
        this.tvContractStateDesc.setTag(null);
        this.tvOperateContractAt = (TextView) bindings[10];
        this.tvOperateContractAt.setTag(null);
        this.layoutInfoList = (LinearLayout) bindings[2];
        this.layoutInfoList.setTag(null);
        this.tvContractId = (TextView) bindings[7];
        this.tvContractId.setTag(null);
        this.tvCreateTime = (TextView) bindings[8];
        this.tvCreateTime.setTag(null);
        this.layoutOperateContract = (LinearLayout) bindings[9];
        this.layoutOperateContract.setTag(null);
        this.menuItemFirst = (MenuItem) bindings[6];
        this.menuItemFirst.setTag(null);
        this.menuItemSecond = (MenuItem) bindings[5];
        this.menuItemSecond.setTag(null);
        // Found by id, so unlike the tagged views its tag is not cleared.
        this.titleView = (CommonTitleView) bindings[11];
        this.tvContractAmount = (TextView) bindings[4];
        this.tvContractAmount.setTag(null);
        this.tvAmountLabel = (TextView) bindings[3];
        this.tvAmountLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings (0xa, 0xd and 0x9), so it forces every
            // view group to refresh.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 51 maps to the activity and 23 to the bean. Unknown ids return false, and a value of
            // the wrong type throws ClassCastException.
            case 51:
                setActivity((com.quanoto.redhat.ui.activity.ContractDetailActivity) variable);
                return true;
            case 23:
                setContractDetailBean((ContractDetailBean) variable);
                return true;
        }
        return false;
    }

    public void setActivity(com.quanoto.redhat.ui.activity.ContractDetailActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x2 feeds only the 0xa mask, so changing the activity rebinds the click
            // listeners and nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public com.quanoto.redhat.ui.activity.ContractDetailActivity getActivity() {
        return activity;
    }

    public void setContractDetailBean(ContractDetailBean contractDetailBean) {
        // Registers the new bean in observed slot 0, replacing any earlier one, so that its
        // property changes reach onFieldChange. This happens before the field is assigned.
        updateRegistration(0, contractDetailBean);
        this.contractDetailBean = contractDetailBean;
        synchronized (this) {
            // Bit 0x1 is in both the 0x9 and 0xd masks, so a new bean refreshes every text, the
            // list, the color and both visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public ContractDetailBean getContractDetailBean() {
        return contractDetailBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the bean registered in setContractDetailBean, and no other slot exists.
        switch (localFieldId) {
            case 0:
                return onChangeContractDetailBean((ContractDetailBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContractDetailBean(ContractDetailBean contractDetailBean, int fieldId) {
        // Field id 0, which the binding library uses for a change to every property, marks the
        // whole bean dirty. Field id 24 marks only bit 0x4, which refreshes just the contract id
        // text. Any other property change returns false and schedules nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 24: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the flags under the lock, so bits set during this pass wait for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler clickHandler = null;
        java.lang.String contractStateDesc = null;
        int contractStateDescColor = 0;
        java.lang.String contractStateField = null;
        boolean contractStateFinished = false;
        boolean contractStateHighlighted = false;
        com.quanoto.redhat.ui.activity.ContractDetailActivity activity = this.activity;
        java.lang.String operateContractAt = null;
        List<List<ContractDetailBean.InfoListBean>> infoList = null;
        java.lang.String contractAmount = null;
        java.lang.String contractId = null;
        java.lang.String createTime = null;
        int amountLabelVisibility = 0;
        boolean operateContractAtEmpty = false;
        boolean contractDetailAmountEmpty = false;
        ContractDetailBean contractDetailBean = this.contractDetailBean;
        int operateContractVisibility = 0;

        // Runs when the activity or everything changed. With a null activity the local
        // clickHandler stays null, so the menu items lose their listener.
        if ((dirtyFlags & 0xaL) != 0) {
            if (activity != null) {

                if (this.clickHandler == null) {
                    clickHandler = new ClickHandler();
                    this.clickHandler = clickHandler;
                } else {
                    clickHandler = this.clickHandler;
                }
                // For a non-null activity, setActivity returns the handler itself, so this keeps
                // the cached instance.
                clickHandler = clickHandler.setActivity(activity);
            }
        }
        // The contract id is read under its own mask 0xd, so a field-24 change refreshes it
        // without rereading the rest of the bean.
        if ((dirtyFlags & 0xdL) != 0) {

            if (contractDetailBean != null) {
                // read contractDetailBean.contractId
                contractId = contractDetailBean.getContractId();
            }
        }
        // Everything else is read from the bean only on a bean change or a full rebind. A null
        // bean leaves all values null, which clears the texts and passes null to the list adapter.
        // It also hides the operate layout and the amount label, since TextUtils.isEmpty(null) is
        // true.
        if ((dirtyFlags & 0x9L) != 0) {


            if (contractDetailBean != null) {
                // read contractDetailBean.operateContractAt
                operateContractAt = contractDetailBean.getOperateContractAt();
                // read contractDetailBean.createTime
                createTime = contractDetailBean.getCreateTime();
                // read contractDetailBean.contractAmount
                contractAmount = contractDetailBean.getContractAmount();
                // read contractDetailBean.contractStateDesc
                contractStateDesc = contractDetailBean.getContractStateDesc();
                // read contractDetailBean.contractState
                contractStateField = contractDetailBean.getContractState();
                // read contractDetailBean.infoList
                infoList = contractDetailBean.getInfoList();
            }


            // read TextUtils.isEmpty(contractDetailBean.operateContractAt)
            operateContractAtEmpty = TextUtils.isEmpty(operateContractAt);
            // read TextUtils.isEmpty(contractDetailBean.contractAmount)
            contractDetailAmountEmpty = TextUtils.isEmpty(contractAmount);
            if ((dirtyFlags & 0x9L) != 0) {
                if (operateContractAtEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (contractDetailAmountEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read contractDetailBean.contractState.equals("3")
            if (contractStateField != null) {
                // Called on the field only after the null case is excluded; state "3" sets
                // contractStateFinished.
                contractStateFinished = contractStateField.equals("3");
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (contractStateFinished) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }


            // read TextUtils.isEmpty(contractDetailBean.operateContractAt) ? View.GONE : View.VISIBLE
            operateContractVisibility = operateContractAtEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // read TextUtils.isEmpty(contractDetailBean.contractAmount) ? View.GONE : View.VISIBLE
            amountLabelVisibility = contractDetailAmountEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // read contractDetailBean.contractState.equals("1")
        if ((dirtyFlags & 0x400L) != 0 && contractStateField != null) {
            // Bit 0x400 was set above only when the state is not "3", so "1" is tested only in
            // that case. Example: state "1" gives false for "3" and then true here, so it is
            // highlighted. State "2" fails both tests, and a null state stays false.
            contractStateHighlighted = contractStateField.equals("1");
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // states "1" and "3" are shown in the highlight color
            if (contractStateFinished) {
                // A state of "3" overrides the earlier result, since the "1" test was skipped for
                // it.
                contractStateHighlighted = true;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (contractStateHighlighted) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Highlighted states use the color_fc4e4e resource and all others use color_3f3f63,
            // both resolved against the state text view.
            contractStateDescColor = contractStateHighlighted
                    ? getColorFromResource(this.tvContractStateDesc, R.color.color_fc4e4e)
                    : getColorFromResource(this.tvContractStateDesc, R.color.color_3f3f63);
        }
        // Writes every bean-driven view together. setEntries2 receives the nested info list and
        // the activity_contract_include_recycleview layout, which is the layout
        // ActivityContractIncludeRecycleviewBinding binds.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContractStateDesc, contractStateDesc);
            this.tvContractStateDesc.setTextColor(contractStateDescColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperateContractAt, operateContractAt);
            BindingAdapterUtils.setEntries2(this.layoutInfoList, infoList, R.layout.activity_contract_include_recycleview);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, createTime);
            this.layoutOperateContract.setVisibility(operateContractVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContractAmount, contractAmount);
            this.tvAmountLabel.setVisibility(amountLabelVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContractId, contractId);
        }
        // Both menu items share one listener; clickHandler is null here when the activity was
        // null.
        if ((dirtyFlags & 0xaL) != 0) {

            this.menuItemFirst.setOnClickListener(clickHandler);
            this.menuItemSecond.setOnClickListener(clickHandler);
        }
    }

    public static ActivityContractDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContractDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityContractDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_contract_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityContractDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContractDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_contract_detail, null, false), bindingComponent);
    }

    public static ActivityContractDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContractDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any root not tagged with this layout's tag, throwing RuntimeException before the
        // constructor casts its children.
        if (!"layout/activity_contract_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContractDetailBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to the activity set on it. executeBindings installs the handler only when
     * that activity is non-null.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        private ContractDetailActivity activity;

        public ClickHandler setActivity(ContractDetailActivity value) {
            this.activity = value;
            // Returns null for a null activity, so the caller clears the listeners instead of
            // installing one whose onClick would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Hands the clicked view itself to onClickItem, so both menu items reach the same
            // method.
            this.activity.onClickItem(arg0);
        }
    }
}
