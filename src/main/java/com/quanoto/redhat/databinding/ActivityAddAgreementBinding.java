/*
 * Keeps the add-agreement screen's views in step with four inputs: a contract bean, the activity
 * that handles clicks, and two Integer check states. Each setter records its input in one bit of
 * dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the inputs they cover, works out texts and visibilities, and writes them to the
 * views. The first check state decides which groups, dividers and the attachment list show, and
 * the second chooses between two pairs of dates. The static inflate and bind methods build an
 * instance only over a layout root whose tag matches this layout.
 */
package com.quanoto.redhat.databinding;

import android.text.TextUtils;
import android.view.View;

import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.activity.AddAgreementActivity;
import com.quanoto.redhat.ui.bean.ContractBaseInfoBean;
import com.quanoto.redhat.utils.BindingAdapterUtils;

public class ActivityAddAgreementBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts are mapped, so mapBindings only resolves views inside this layout
     * itself.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views found by resource id rather than by binding tag, each with the slot it fills
     * in the bindings array (slots 26 to 29 here).
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.activity_title, 26);
        sViewsWithIds.put(R.id.tv_contractMoney, 27);
        sViewsWithIds.put(R.id.cb_check1, 28);
        sViewsWithIds.put(R.id.cb_check2, 29);
    }
    // views
    public final com.view.CommonTitleView titleView;
    /**
     * Like titleView, both check boxes come from the id table, and executeBindings never writes to
     * them.
     */
    public final android.widget.CheckBox checkBox1;
    public final android.widget.CheckBox checkBox2;
    // variables
    private ContractBaseInfoBean contractBean;
    /**
     * Receives every click on the seven clickable views through clickHandler; while it is null
     * those views carry no listener.
     */
    private AddAgreementActivity activity;
    /**
     * executeBindings reads null as 0. The value 1 shows the attachment list, 2 or 3 switch which
     * divider shows, and only 3 shows the pay layout, check layout and third divider.
     */
    private Integer firstCheckState;
    /**
     * executeBindings reads null as 0. The value 1 selects the party A launch and operate dates;
     * any other value selects the party B dates.
     */
    private Integer secondCheckState;
    /**
     * Created on the first bind that has an activity and then reused, with only its target
     * swapped.
     */
    private OnClickListenerImpl clickHandler;

    /**
     * The views from here on are reached through their binding tags and are driven only by
     * executeBindings.
     */
    private final android.widget.LinearLayout root;
    private final android.widget.RelativeLayout payLayout;
    private final android.widget.TextView paymentNodeView;
    private final android.widget.TextView paymentRatioView;
    private final android.view.View firstDivider;
    private final android.view.View secondDivider;
    private final android.widget.LinearLayout checkLayout;
    private final android.widget.TextView contractStatusView;
    private final android.widget.TextView contractIdView;
    private final android.widget.TextView launchAtView;
    private final android.widget.TextView operateAtView;
    private final android.view.View thirdDivider;
    private final android.widget.TextView ownerNameView;
    private final android.widget.TextView ownerMobileView;
    private final android.widget.TextView ownerIdCardView;
    private final android.widget.TextView addressView;
    private final android.widget.TextView floorSpaceView;
    private final android.widget.TextView professionView;
    /**
     * All four menu items get the shared click listener; moneyItem and styleItem also take values
     * from the contract bean.
     */
    public final com.view.MenuItem partyAItem;
    public final com.view.MenuItem moneyItem;
    public final com.view.MenuItem partyBItem;
    public final com.view.MenuItem styleItem;
    public final android.support.v7.widget.RecyclerView attachmentList;
    public final android.widget.TextView moneyView;
    public final android.widget.TextView submitView;
    public final android.widget.TextView cancelView;
    public final android.widget.TextView previewView;

    public ActivityAddAgreementBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills 30 slots: slots 26 to 29 come from sViewsWithIds, and
        // the rest come from the binding tags on the views. The casts below rely on each slot
        // holding the view type the layout puts there.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.titleView = (com.view.CommonTitleView) bindings[26];
        this.checkBox1 = (android.widget.CheckBox) bindings[28];
        this.checkBox2 = (android.widget.CheckBox) bindings[29];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag once the view has been found, as is done for every tagged view
        // below. Views taken from the id table keep their tags.
        this.root.setTag(null);
        this.payLayout = (android.widget.RelativeLayout) bindings[1];
        this.payLayout.setTag(null);
        this.paymentNodeView = (android.widget.TextView) bindings[10];
        this.paymentNodeView.setTag(null);
        this.paymentRatioView = (android.widget.TextView) bindings[11];
        this.paymentRatioView.setTag(null);
        this.firstDivider = (android.view.View) bindings[14];
        this.firstDivider.setTag(null);
        this.secondDivider = (android.view.View) bindings[15];
        this.secondDivider.setTag(null);
        this.checkLayout = (android.widget.LinearLayout) bindings[19];
        this.checkLayout.setTag(null);
        this.contractStatusView = (android.widget.TextView) bindings[2];
        this.contractStatusView.setTag(null);
        this.contractIdView = (android.widget.TextView) bindings[20];
        this.contractIdView.setTag(null);
        this.launchAtView = (android.widget.TextView) bindings[21];
        this.launchAtView.setTag(null);
        this.operateAtView = (android.widget.TextView) bindings[22];
        this.operateAtView.setTag(null);
        this.thirdDivider = (android.view.View) bindings[3];
        this.thirdDivider.setTag(null);
        this.ownerNameView = (android.widget.TextView) bindings[4];
        this.ownerNameView.setTag(null);
        this.ownerMobileView = (android.widget.TextView) bindings[5];
        this.ownerMobileView.setTag(null);
        this.ownerIdCardView = (android.widget.TextView) bindings[6];
        this.ownerIdCardView.setTag(null);
        this.addressView = (android.widget.TextView) bindings[7];
        this.addressView.setTag(null);
        this.floorSpaceView = (android.widget.TextView) bindings[8];
        this.floorSpaceView.setTag(null);
        this.professionView = (android.widget.TextView) bindings[9];
        this.professionView.setTag(null);
        this.partyAItem = (com.view.MenuItem) bindings[13];
        this.partyAItem.setTag(null);
        this.moneyItem = (com.view.MenuItem) bindings[18];
        this.moneyItem.setTag(null);
        this.partyBItem = (com.view.MenuItem) bindings[12];
        this.partyBItem.setTag(null);
        this.styleItem = (com.view.MenuItem) bindings[16];
        this.styleItem.setTag(null);
        this.attachmentList = (android.support.v7.widget.RecyclerView) bindings[17];
        this.attachmentList.setTag(null);
        // moneyView comes from the id table, so its tag is left as is.
        this.moneyView = (android.widget.TextView) bindings[27];
        this.submitView = (android.widget.TextView) bindings[23];
        this.submitView.setTag(null);
        this.cancelView = (android.widget.TextView) bindings[24];
        this.cancelView.setTag(null);
        this.previewView = (android.widget.TextView) bindings[25];
        this.previewView.setTag(null);
        // Tags the root with this binding so the view can be mapped back to it later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before any
        // variable is set.
        invalidateAll();
    }
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 stand for contractBean, activity, firstCheckState and
     * secondCheckState, and 0x10 means rebind everything. Higher bits are set only on the local
     * copy inside executeBindings, to record which branch was taken.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask that executeBindings tests (0x11, 0x12, 0x14, 0x19),
                // so a full invalidate runs every block.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, counts as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps the layout's variable ids to setters: 37 is the activity, 1 the bean, 27 and 28 the
        // two check states. Any other id returns false and changes nothing.
        switch(variableId) {
            case 37 :
                // A value of the wrong type makes this cast throw ClassCastException.
                setActivity((com.quanoto.redhat.ui.activity.AddAgreementActivity) variable);
                return true;
            case 1 :
                setContractBean((com.quanoto.redhat.ui.bean.ContractBaseInfoBean) variable);
                return true;
            case 27 :
                setFirstCheckState((java.lang.Integer) variable);
                return true;
            case 28 :
                setSecondCheckState((java.lang.Integer) variable);
                return true;
        }
        return false;
    }

    /**
     * The bean is not registered for change observation, so edits made inside it show up only
     * after this setter is called again or the binding is invalidated.
     */
    public void setContractBean(ContractBaseInfoBean contractBean) {
        this.contractBean = contractBean;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that variable 1 changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings. Bits set by several setters before that pass runs are all
        // handled by the same pass.
        super.requestRebind();
    }
    public ContractBaseInfoBean getContractBean() {
        return contractBean;
    }
    /**
     * Sets bit 0x2, which only reruns the click-listener block in executeBindings.
     */
    public void setActivity(AddAgreementActivity activity) {
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public AddAgreementActivity getActivity() {
        return activity;
    }
    /**
     * Sets bit 0x4, which reruns the visibility work for the groups, dividers and attachment list.
     */
    public void setFirstCheckState(Integer firstCheckState) {
        this.firstCheckState = firstCheckState;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public Integer getFirstCheckState() {
        return firstCheckState;
    }
    /**
     * Sets bit 0x8, which reruns only the choice between the two date pairs.
     */
    public void setSecondCheckState(Integer secondCheckState) {
        this.secondCheckState = secondCheckState;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public Integer getSecondCheckState() {
        return secondCheckState;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so a setter called during this pass marks
        // work for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value starts as null or 0. When the bean is null, the text views get null text and
        // the style helper gets mode 0.
        java.lang.String contractBeanPaymentRatio = null;
        OnClickListenerImpl activityOnClickItem = null;
        com.quanoto.redhat.ui.bean.ContractBaseInfoBean contractBean = this.contractBean;
        com.quanoto.redhat.ui.activity.AddAgreementActivity activity = this.activity;
        java.lang.Integer firstCheckState = this.firstCheckState;
        java.lang.Integer secondCheckState = this.secondCheckState;
        java.lang.String contractBeanOwnerAddress = null;
        java.lang.String contractBeanFloorSpace = null;
        java.lang.String contractBeanPaymentNode = null;
        java.lang.String contractBeanContractAStatusDesc = null;
        java.lang.String contractBeanOwnerIdCard = null;
        java.lang.String contractBeanOwnerName = null;
        java.lang.String contractBeanProjectMoney = null;
        int contractBeanContractMode = 0;
        java.lang.String contractBeanContractId = null;
        java.lang.String contractBeanOwnerMobile = null;
        java.lang.String contractBeanProfessionName = null;
        boolean textUtilsIsEmptyContractBeanProjectMoney = false;
        int firstCheckStateValue = 0;
        boolean firstCheckStateThree = false;
        int firstGroupVisibility = 0;
        int attachmentListVisibility = 0;
        boolean secondCheckStateOne = false;
        java.lang.String contractBeanLaunchContractAAt = null;
        java.lang.String contractBeanLaunchContractBAt = null;
        java.lang.String contractBeanOperateContractAAt = null;
        java.lang.String contractBeanOperateContractBAt = null;

        // Mask 0x11 holds the bean bit and the full-invalidate bit.
        if ((dirtyFlags & 0x11L) != 0) {
            // A null bean leaves all these locals at null or 0.
            if(contractBean != null) {
                // read contractBean.paymentRatio
                contractBeanPaymentRatio = contractBean.getPaymentRatio();
                // read contractBean.address
                contractBeanOwnerAddress = contractBean.getAddress();
                // read contractBean.contractAStatusDesc
                contractBeanContractAStatusDesc = contractBean.getContractAStatusDesc();
                // read contractBean.floorSpace
                contractBeanFloorSpace = contractBean.getFloorSpace();
                // read contractBean.paymentNode
                contractBeanPaymentNode = contractBean.getPaymentNode();
                // read contractBean.ownerIdCard
                contractBeanOwnerIdCard = contractBean.getOwnerIdCard();
                // read contractBean.ownerName
                contractBeanOwnerName = contractBean.getOwnerName();
                // read contractBean.professionName
                contractBeanProfessionName = contractBean.getProfessionName();
                // read contractBean.projectMoney
                contractBeanProjectMoney = contractBean.getProjectMoney();
                // read contractBean.contractMode
                contractBeanContractMode = contractBean.getContractMode();
                // read contractBean.contractId
                contractBeanContractId = contractBean.getContractId();
                // read contractBean.ownerMobile
                contractBeanOwnerMobile = contractBean.getOwnerMobile();
            }

            // True for both a null and an empty project money; that choice decides whether the
            // money prefix is added below.
            textUtilsIsEmptyContractBeanProjectMoney = TextUtils.isEmpty(contractBeanProjectMoney);
            if((dirtyFlags & 0x11L) != 0) {
                if(textUtilsIsEmptyContractBeanProjectMoney) {
                        // Records the empty branch (0x4000) or the non-empty branch (0x2000). Only
                        // 0x2000 is read later, to build moneyWithUnit.
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // With no activity, activityOnClickItem stays null and the click listeners below are
        // removed. One OnClickListenerImpl is kept and retargeted on each change rather than
        // allocated anew.
        if ((dirtyFlags & 0x12L) != 0 && activity != null) {
            OnClickListenerImpl listener;
            if (clickHandler == null) {
                listener = new OnClickListenerImpl();
                clickHandler = listener;
            } else {
                listener = clickHandler;
            }
            activityOnClickItem = listener.setValue(activity);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // safeUnbox turns null into 0, so an unset state hides the attachment list and both
            // groups, and shows the second divider.
            firstCheckStateValue = android.databinding.DynamicUtil.safeUnbox(firstCheckState);
            firstCheckStateThree = firstCheckStateValue == 3;
            boolean firstCheckStateOne = firstCheckStateValue == 1;
            if((dirtyFlags & 0x14L) != 0) {
                if(firstCheckStateThree) {
                        // Records whether the state is 3. The 0x20000 bit, set only when the state
                        // is not 3, is what lets firstCheckStateTwo be tested below.
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(firstCheckStateOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // the attachment list shows only for state 1, the pay and check groups only for state 3
            attachmentListVisibility = firstCheckStateOne ? View.VISIBLE : View.GONE;
            // One value drives three views: the pay layout, the check layout and the third
            // divider.
            firstGroupVisibility = firstCheckStateThree ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Mask 0x19 also holds the bean bit, because the chosen dates come from the bean. A
            // null state unboxes to 0 and so selects the B dates.
            secondCheckStateOne = android.databinding.DynamicUtil.safeUnbox(secondCheckState) == 1;
            if((dirtyFlags & 0x19L) != 0) {
                if(secondCheckStateOne) {
                        // State 1 marks the A operate date (0x400) and the A launch date (0x1000);
                        // the else branch marks the B pair (0x200 and 0x800). The next block reads
                        // only the marked pair.
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Each getter runs only when its date is the one selected and the bean exists. Otherwise
        // the unused date stays null.
        if ((dirtyFlags & 0x1E00L) != 0) {
            if ((dirtyFlags & 0x800L) != 0 && contractBean != null) {
                contractBeanLaunchContractBAt = contractBean.getLaunchContractBAt();
            }
            if ((dirtyFlags & 0x1000L) != 0 && contractBean != null) {
                contractBeanLaunchContractAAt = contractBean.getLaunchContractAAt();
            }
            if ((dirtyFlags & 0x400L) != 0 && contractBean != null) {
                contractBeanOperateContractAAt = contractBean.getOperateContractAAt();
            }
            if ((dirtyFlags & 0x200L) != 0 && contractBean != null) {
                contractBeanOperateContractBAt = contractBean.getOperateContractBAt();
            }
        }
        // read @string/money + contractBean.projectMoney
        java.lang.String moneyWithUnit = (dirtyFlags & 0x2000L) != 0 ? this.moneyItem.getResources().getString(R.string.money) + contractBeanProjectMoney : null;
        // Evaluated only when the state is not 3, so with state 2 it is true and in every other
        // case false. moneyWithUnit above is built only when project money is non-empty.
        boolean firstCheckStateTwo = (dirtyFlags & 0x20000L) != 0 && firstCheckStateValue == 2;
        java.lang.String operateAtText = null;
        java.lang.String launchAtText = null;
        // Picks the date pair whose getters were just called. The pair that was not selected stays
        // null and is never shown.
        if ((dirtyFlags & 0x19L) != 0) {
            // second check state 1 shows the party A dates, anything else the party B dates
            operateAtText = secondCheckStateOne ? contractBeanOperateContractAAt : contractBeanOperateContractBAt;
            launchAtText = secondCheckStateOne ? contractBeanLaunchContractAAt : contractBeanLaunchContractBAt;
        }
        // Example: projectMoney "5000" gives the R.string.money text followed by "5000", while
        // null or "" is passed through unchanged, so the item shows no prefix alone.
        java.lang.String moneyItemRightText = (dirtyFlags & 0x11L) != 0 ? (textUtilsIsEmptyContractBeanProjectMoney ? contractBeanProjectMoney : moneyWithUnit) : null;
        int firstDividerVisibility = 0;
        int secondDividerVisibility = 0;
        if ((dirtyFlags & 0x14L) != 0) {
            // Trace for state 2: three is false and two is true, so this is true; the first
            // divider shows, the second hides, and the pay layout, check layout, third divider and
            // attachment list are all gone.
            boolean firstCheckStateTwoOrThree = firstCheckStateThree || firstCheckStateTwo;
            if((dirtyFlags & 0x14L) != 0) {
                if(firstCheckStateTwoOrThree) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            // States 2 and 3 show the first divider and
            // hide the second, and every other state does the reverse, so exactly one of the two
            // is visible.
            secondDividerVisibility = firstCheckStateTwoOrThree ? View.GONE : View.VISIBLE;
            firstDividerVisibility = firstCheckStateTwoOrThree ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Applied whenever the first state changes or on a full invalidate, so every view here
            // always reflects the latest state together.
            this.payLayout.setVisibility(firstGroupVisibility);
            this.firstDivider.setVisibility(firstDividerVisibility);
            this.secondDivider.setVisibility(secondDividerVisibility);
            this.checkLayout.setVisibility(firstGroupVisibility);
            this.thirdDivider.setVisibility(firstGroupVisibility);
            this.attachmentList.setVisibility(attachmentListVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A null bean writes null text, which clears each of these views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.paymentNodeView, contractBeanPaymentNode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.paymentRatioView, contractBeanPaymentRatio);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contractStatusView, contractBeanContractAStatusDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contractIdView, contractBeanContractId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ownerNameView, contractBeanOwnerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ownerMobileView, contractBeanOwnerMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ownerIdCardView, contractBeanOwnerIdCard);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, contractBeanOwnerAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.floorSpaceView, contractBeanFloorSpace);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.professionView, contractBeanProfessionName);
            // The right-hand money text and the contract mode are handed to app helpers, which
            // decide how the two items display them.
            BindingAdapterUtils.menuItemRightText(this.moneyItem, moneyItemRightText);
            BindingAdapterUtils.getContractStyleDescribe(this.styleItem, contractBeanContractMode);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Both date views are updated together, so they always show the same party's dates.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.launchAtView, launchAtText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.operateAtView, operateAtText);
        }
        // All seven clickable views share one listener. The view passed to onClickItem is the
        // only way to tell which one was clicked.
        if ((dirtyFlags & 0x12L) != 0) {
            // With no activity, activityOnClickItem is null and each view's existing listener is
            // removed.
            this.partyAItem.setOnClickListener(activityOnClickItem);
            this.moneyItem.setOnClickListener(activityOnClickItem);
            this.partyBItem.setOnClickListener(activityOnClickItem);
            this.styleItem.setOnClickListener(activityOnClickItem);
            this.submitView.setOnClickListener(activityOnClickItem);
            this.cancelView.setOnClickListener(activityOnClickItem);
            this.previewView.setOnClickListener(activityOnClickItem);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the activity that clicks are forwarded to; it is replaced whenever the activity
         * variable changes.
         */
        private AddAgreementActivity value;
        /**
         * Returns null for a null activity, so the views get no listener instead of one that has
         * no target.
         */
        public OnClickListenerImpl setValue(AddAgreementActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on unchanged, so onClickItem can tell the seven views apart.
            this.value.onClickItem(arg0);
        }
    }

    /**
     * Uses the app's default binding component.
     */
    public static ActivityAddAgreementBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddAgreementBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil, which returns the binding for the inflated
        // root.
        return (ActivityAddAgreementBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_add_agreement, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddAgreementBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddAgreementBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the root to bind, which checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_add_agreement, null, false), bindingComponent);
    }
    /**
     * Uses the app's default binding component.
     */
    public static ActivityAddAgreementBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddAgreementBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other view, or one with a null tag,
        // makes this throw a RuntimeException that shows the tag it found.
        if (!"layout/activity_add_agreement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddAgreementBinding(bindingComponent, view);
    }
}
