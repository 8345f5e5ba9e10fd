/*
 * Binds one ContractListItemBean to a row of item_common_contract_list: seven texts from the item
 * and a text color for stateText chosen from contractState. The item is set through setItem or
 * setVariable with id 25 and observed in slot 0; position arrives through setPosition or id 62, is
 * kept for getPosition and takes no part in binding. Bit 0x1 marks a new item or a whole-object
 * change and 0x4 marks invalidateAll. Within executeBindings, bit 0x20 is added to the local copy
 * to record that contractState is not "3", which controls whether the "1" comparison runs.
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
import com.quanoto.redhat.ui.bean.ContractListItemBean;

public class ContractListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views occupy slots 8 to 10; amountText sits inside moneyLayout but is bound, so it
     * has slot 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_money, 8);
        sViewsWithIds.put(R.id.tv_money_tag, 9);
        sViewsWithIds.put(R.id.tv_starttime_title, 10);
    }

    public final RelativeLayout moneyLayout;
    public final TextView moneyTagText;
    public final TextView amountText;
    public final TextView startTimeTitleText;
    private final LinearLayout rootLayout;
    private final TextView contractTypeText;
    private final TextView stateText;
    private final TextView ownerText;
    private final TextView professionText;
    private final TextView modeText;
    private final TextView createTimeText;
    private ContractListItemBean item;
    private Integer position;
    /**
     * Pending-change bits under synchronized(this); the initial -1 is replaced by 0x4 when the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ContractListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields, matching registration slot 0 in setItem.
        super(bindingComponent, root, 1);
        // 11 slots: bound views in 0 to 7 and id-only views in 8 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contractTypeText = (TextView) bindings[1];
        this.contractTypeText.setTag(null);
        this.stateText = (TextView) bindings[2];
        this.stateText.setTag(null);
        this.ownerText = (TextView) bindings[3];
        this.ownerText.setTag(null);
        this.professionText = (TextView) bindings[4];
        this.professionText.setTag(null);
        this.modeText = (TextView) bindings[5];
        this.modeText.setTag(null);
        this.createTimeText = (TextView) bindings[7];
        this.createTimeText.setTag(null);
        this.moneyLayout = (RelativeLayout) bindings[8];
        this.amountText = (TextView) bindings[6];
        this.amountText.setTag(null);
        this.moneyTagText = (TextView) bindings[9];
        this.startTimeTitleText = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public static ContractListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ContractListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ContractListItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_common_contract_list, root, attachToRoot, bindingComponent);
    }

    public static ContractListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ContractListItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_common_contract_list, null, false), bindingComponent);
    }

    public static ContractListItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ContractListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws a
        // RuntimeException.
        if (!"layout/item_common_contract_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContractListItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 with 0x1 forms the 0x5 mask that guards every computation and write in
            // executeBindings.
            dirtyFlags = 0x4L;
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
            // Two ids are accepted, 25 for the item and 62 for the position; any other returns
            // false, and a wrong value type fails on the cast.
            case 25:
                setItem((ContractListItemBean) variable);
                break;
            case 62:
                setPosition((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(ContractListItemBean item) {
        // Moves the slot 0 observer to the new item; null only removes the old one.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public ContractListItemBean getItem() {
        return item;
    }

    public void setPosition(Integer position) {
        // Only stores the value: it sets no dirty bit and requests no rebind.
        this.position = position;
    }

    public Integer getPosition() {
        return position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int changeId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((ContractListItemBean) variable, changeId);
        }
        return false;
    }

    private boolean onChangeItem(ContractListItemBean item, int changeId) {
        switch (changeId) {
            // Only change id 0, meaning all properties, marks the row dirty; other change ids
            // return false.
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
            // Takes and clears the bits under the lock so changes during this pass are kept for
            // the next one.
            this.dirtyFlags = 0;
        }
        java.lang.String itemContractAmount = null;
        java.lang.String itemProfessionName = null;
        java.lang.String itemContractStateDesc = null;
        ContractListItemBean item = this.item;
        java.lang.String itemContractModeDesc = null;
        java.lang.String itemCreateTime = null;
        int colorStateText = 0;
        java.lang.String itemOwnerName = null;
        java.lang.String itemContractState = null;
        java.lang.String itemContractTypeDesc = null;
        boolean itemContractStateEquals3 = false;
        // Decides between the two state text colors; false by default, which also covers a null
        // item.
        boolean highlightState = false;

        // All item values are read only when the item was replaced or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.contractAmount
                    itemContractAmount = item.getContractAmount();
                    // read item.professionName
                    itemProfessionName = item.getProfessionName();
                    // read item.contractStateDesc
                    itemContractStateDesc = item.getContractStateDesc();
                    // read item.contractModeDesc
                    itemContractModeDesc = item.getContractModeDesc();
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                    // read item.ownerName
                    itemOwnerName = item.getOwnerName();
                    // read item.contractState
                    itemContractState = item.getContractState();
                    // read item.contractTypeDesc
                    itemContractTypeDesc = item.getContractTypeDesc();
                }


                // read item.contractState.equals("3")
                if (itemContractState != null) {
                    // The comparison is on the string "3", made only for a non-null state; null
                    // stays false.
                    itemContractStateEquals3 = itemContractState.equals("3");
                }
            if((dirtyFlags & 0x5L) != 0) {
                // The local copy gains 0x40 for "3" or 0x20 for any other state, including null;
                // only 0x20 is tested later.
                if(itemContractStateEquals3) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // read item.contractState.equals("1")
        if ((dirtyFlags & 0x20L) != 0 && itemContractState != null) {
            // Runs only when 0x20 was just set, that is when the state is not "3"; for example "1"
            // makes highlightState true.
            highlightState = itemContractState.equals("1");
        }
        // Trace of the color: "1" sets 0x20 and matches above, giving color_fc4e4e; "3" is forced
        // true by the next lines, also color_fc4e4e; "2" or null stays false and gives
        // color_3f3f63. getColorFromResource resolves the color through stateText's resources.
        if((dirtyFlags & 0x5L) != 0) {

                // state "3" or "1" shows the state text highlighted
                if (itemContractStateEquals3) {
                    // A "3" state skips the "1" comparison, so it is made true here;
                    // highlightState ends true for "1" or "3" only.
                    highlightState = true;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(highlightState) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read highlightState ? @color/color_fc4e4e : @color/color_3f3f63
                colorStateText = highlightState ? getColorFromResource(stateText, R.color.color_fc4e4e) : getColorFromResource(stateText, R.color.color_3f3f63);
        }
        // All seven texts and the state color are written together, in the same pass that computed
        // them.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contractTypeText, itemContractTypeDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, itemContractStateDesc);
            // A null item leaves highlightState false, so stateText gets the color_3f3f63 color
            // along with null text.
            this.stateText.setTextColor(colorStateText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ownerText, itemOwnerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.professionText, itemProfessionName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.modeText, itemContractModeDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, itemCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, itemContractAmount);
        }
    }
}
