/*
 * Binds an order-detail screen's views to an OrderDetailBean, and binds its clicks to an
 * OrderDetailActivity, using Android data binding. The constructor pulls thirty views out of the
 * inflated hierarchy once. setActivity and setBean each store a value, set a dirty bit and request
 * a rebind. The framework later calls executeBindings, which snapshots and clears the bits under a
 * lock and then writes only the views those bits cover. Integer status codes read from the bean
 * decide each panel's visibility and each button's text, color, background and enabled state, and
 * one shared ItemClickListener forwards every bound click to the activity.
 */
package com.quanoto.redhat.databinding;

import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.activity.OrderDetailActivity;
import com.quanoto.redhat.ui.bean.OrderDetailBean;
import com.quanoto.redhat.ui.bean.OrderType;
import com.quanoto.redhat.utils.BindingAdapterUtils;
import com.view.CommonTitleView;
import com.view.TextViewDrawable;

import java.util.ArrayList;

/**
 * Public view fields are for callers that wire those views themselves. Private ones are written
 * only by executeBindings.
 */
public class ActivityOrderDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the views that have only an id, not a binding tag, to fixed slots 26 to 29 of the
     * bindings array. The other slots, 0 to 25, are filled from the binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.orderDetailTitle, 26);
        sViewsWithIds.put(R.id.fl_layout1, 27);
        sViewsWithIds.put(R.id.tabLayout, 28);
        sViewsWithIds.put(R.id.child_view, 29);
    }
    public final FrameLayout childView;
    public final CardView flLayout1Card;
    public final LinearLayout footerLayout;
    /**
     * Bit 0x2 means the activity changed, 0x4 means the bean changed and 0x8 means everything is
     * invalid. Higher bits are branch markers set during executeBindings. The value -1 before the
     * constructor's invalidateAll marks everything dirty.
     */
    private long dirtyFlags = -1L;
    /**
     * Second word of branch markers, needed because the first long ran out of bits. Only 0x1
     * (acceptance status not 0) and 0x2 (acceptance status 0) are used.
     */
    private long dirtyFlags2 = -1L;
    private final LinearLayout rootLayout;
    private final TextView statusDescText;
    private final TextView areaText;
    private final TextView priceText;
    private final RelativeLayout actionRow;
    private final TextView completeTimeText;
    private final TextView createTimeText;
    private final TextView orderIdText;
    private final CardView reapplyCard;
    private final LinearLayout attachContractRow;
    private final LinearLayout detailRow;
    private final TextView reasonLabel;
    private final TextView refuseReasonText;
    private final View divider;
    private final ImageView workerCover;
    private final TextView workerTypeText;
    private final TextView ownerNameText;
    private final LinearLayout tagsLayout;
    private final TextViewDrawable addressText;
    public final TextView payButton;
    public final TextView reapplyButton;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final CommonTitleView titleView;
    public final TabLayout tabLayout;
    public final TextView contractButton;
    public final TextView attachContractButton;
    private OrderType orderType;
    private OrderDetailActivity activity;
    private OrderDetailBean bean;
    /**
     * Created lazily on the first bind that has a non-null activity, then reused. Later activity
     * changes only rebind its target.
     */
    private ItemClickListener clickListener;

    /**
     * Must receive the root of the activity_order_detail layout. bind() checks that before calling
     * here.
     */
    public ActivityOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the hierarchy once and returns 30 slots, indexed by binding tag or by the
        // sViewsWithIds table.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.childView = (FrameLayout) bindings[29];
        this.flLayout1Card = (CardView) bindings[27];
        this.footerLayout = (LinearLayout) bindings[17];
        // Each tagged view has its binding tag cleared once it is captured, so the tag does not
        // linger on the view. childView, flLayout1Card, titleView and tabLayout carry ids only and
        // keep their tags.
        this.footerLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusDescText = (TextView) bindings[1];
        this.statusDescText.setTag(null);
        this.areaText = (TextView) bindings[10];
        this.areaText.setTag(null);
        this.priceText = (TextView) bindings[11];
        this.priceText.setTag(null);
        this.actionRow = (RelativeLayout) bindings[12];
        this.actionRow.setTag(null);
        this.completeTimeText = (TextView) bindings[13];
        this.completeTimeText.setTag(null);
        this.createTimeText = (TextView) bindings[14];
        this.createTimeText.setTag(null);
        this.orderIdText = (TextView) bindings[15];
        this.orderIdText.setTag(null);
        this.reapplyCard = (CardView) bindings[16];
        this.reapplyCard.setTag(null);
        this.attachContractRow = (LinearLayout) bindings[18];
        this.attachContractRow.setTag(null);
        this.detailRow = (LinearLayout) bindings[2];
        this.detailRow.setTag(null);
        this.reasonLabel = (TextView) bindings[25];
        this.reasonLabel.setTag(null);
        this.refuseReasonText = (TextView) bindings[3];
        this.refuseReasonText.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.workerCover = (ImageView) bindings[5];
        this.workerCover.setTag(null);
        this.workerTypeText = (TextView) bindings[6];
        this.workerTypeText.setTag(null);
        this.ownerNameText = (TextView) bindings[7];
        this.ownerNameText.setTag(null);
        this.tagsLayout = (LinearLayout) bindings[8];
        this.tagsLayout.setTag(null);
        this.addressText = (TextViewDrawable) bindings[9];
        this.addressText.setTag(null);
        this.payButton = (TextView) bindings[21];
        this.payButton.setTag(null);
        this.reapplyButton = (TextView) bindings[24];
        this.reapplyButton.setTag(null);
        this.cancelButton = (TextView) bindings[22];
        this.cancelButton.setTag(null);
        this.confirmButton = (TextView) bindings[23];
        this.confirmButton.setTag(null);
        this.titleView = (CommonTitleView) bindings[26];
        this.tabLayout = (TabLayout) bindings[28];
        this.contractButton = (TextView) bindings[20];
        this.contractButton.setTag(null);
        this.attachContractButton = (TextView) bindings[19];
        this.attachContractButton.setTag(null);
        // Marks the root so DataBindingUtil can find this binding again from the view.
        setRootTag(root);
        // Forces a first full bind, so the views reflect the default state even before any setter
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
                dirtyFlags2 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0x0L || dirtyFlags2 != 0x0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (56 == variableId) {
                setOrderType((OrderType) variable);
            }
            else if (37 == variableId) {
                setActivity((OrderDetailActivity) variable);
            }
            else if (53 == variableId) {
                setBean((OrderDetailBean) variable);
            }
            else {
                // Unknown ids are reported as not handled instead of throwing, so the caller can
                // try another binding.
                variableSet = false;
            }
        return variableSet;
    }

    public void setOrderType(OrderType OrderType) {
        this.orderType = OrderType;
    }
    public OrderType getOrderType() {
        return orderType;
    }

    /**
     * A null activity is accepted. On the next bind it removes the click listeners from all seven
     * clickable views.
     */
    public void setActivity(OrderDetailActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        // Only schedules the work. Views change when executeBindings runs, not inside this call.
        super.requestRebind();
    }
    public OrderDetailActivity getActivity() {
        return activity;
    }

    /**
     * A null bean is accepted. Every field then keeps its default, so every status code reads as
     * 0, which for example turns reapplyCard visible and hides the cancel and confirm buttons.
     */
    public void setBean(OrderDetailBean Bean) {
        this.bean = Bean;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public OrderDetailBean getBean() {
        return bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags2 = 0;
        // Copies and clears the flags in one locked step. A setter that runs during binding then
        // marks fresh bits for the next pass instead of having them wiped at the end of this one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0x0L;
            this.dirtyFlags = 0x0L;
        }
        // 0x2 marks a changed activity, 0x4 a changed bean; the higher bits record
        // which branch each condition took and gate the dependent expressions
        OrderDetailActivity activity = this.activity;
        OrderDetailBean bean = this.bean;
        ArrayList<String> constructionInfo = null;
        String refuseReason = null;
        String createAt = null;
        String completeAt = null;
        String professionId = null;
        String wokerType = null;
        String houseAreaRange = null;
        String addressDetail = null;
        String orderId = null;
        String ownerName = null;
        String orderStatusDesc = null;
        // Zero defaults double as the bean-is-null case, so isContractIs0, acceptanceStatusIs0 and
        // additionalContractIs0 all become true when no bean is set.
        int isContract = 0;
        int acceptanceStatus = 0;
        int isAdditionalContract = 0;
        boolean initiatePaymentedIs0 = false;
        boolean initiatePaymentedNot1 = false;
        boolean isContractIs0 = false;
        boolean isContractIs2 = false;
        boolean orderStatusIs20 = false;
        boolean orderStatusIs30 = false;
        boolean orderStatusIs50 = false;
        boolean orderStatusIs70 = false;
        boolean acceptanceStatusIs0 = false;
        boolean additionalContractIs0 = false;
        String estimatedPriceText = null;
        String reapplyButtonText = null;
        int payButtonTextColor = 0;
        Drawable payButtonBackground = null;
        int dividerVisibility = 0;
        int detailRowVisibility = 0;
        int reapplyCardVisibility = 0;
        int cancelConfirmVisibility = 0;
        int actionRowVisibility = 0;
        int reapplyVisibility = 0;
        int contractButtonVisibility = 0;
        ItemClickListener activityClickListener = null;

        // Runs on an activity change or a full invalidate. Otherwise activityClickListener stays
        // null, but it is applied only under the same mask, so existing listeners are left alone.
        if ((dirtyFlags & 0xaL) != 0 && activity != null) {
            if (clickListener == null) {
                clickListener = new ItemClickListener();
            }
            // bindActivity returns the same listener instance, so the views keep one shared object
            // whose target is swapped.
            activityClickListener = clickListener.bindActivity(activity);
        }
        // Everything derived from the bean is recomputed together whenever the bean changes or all
        // is invalidated. The bean-driven view writes further down use the same 0xc mask.
        if ((dirtyFlags & 0xcL) != 0) {
            String estimatedPrice = null;
            int initiatePaymented = 0;
            int orderStatus = 0;
            // All fields are read from the bean up front. Later blocks re-read only
            // isAdditionalContract.
            if (bean != null) {
                refuseReason = bean.getRefuseReason();
                initiatePaymented = bean.getInitiatePaymented();
                constructionInfo = bean.getConstructionInfo();
                isContract = bean.getIsContract();
                createAt = bean.getCreateAt();
                orderStatus = bean.getOrderStatus();
                acceptanceStatus = bean.getAcceptanceStatus();
                completeAt = bean.getCompleteAt();
                professionId = bean.getProfessionId();
                wokerType = bean.getWokerType();
                houseAreaRange = bean.getHouseAreaRange();
                addressDetail = bean.getAddressDetail();
                orderId = bean.getOrderId();
                isAdditionalContract = bean.getIsAdditionalContract();
                estimatedPrice = bean.getEstimatedPrice();
                ownerName = bean.getOwnerName();
                orderStatusDesc = bean.getOrderStatusDesc();
            }
            // Example: initiatePaymented = 1 gives Is0 false, Not1 false and Is1 true. That later
            // selects the reapply_money text.
            initiatePaymentedIs0 = initiatePaymented == 0;
            initiatePaymentedNot1 = initiatePaymented != 1;
            boolean initiatePaymentedIs1 = initiatePaymented == 1;
            isContractIs0 = isContract == 0;
            isContractIs2 = isContract == 2;
            orderStatusIs70 = orderStatus == 70;
            boolean orderStatusIs40 = orderStatus == 40;
            boolean orderStatusIs10 = orderStatus == 10;
            orderStatusIs50 = orderStatus == 50;
            orderStatusIs20 = orderStatus == 20;
            orderStatusIs30 = orderStatus == 30;
            acceptanceStatusIs0 = acceptanceStatus == 0;
            additionalContractIs0 = isAdditionalContract == 0;
            // Resource prefix followed by the estimated price. For a price of "120" the text is
            // the R.string.money value with "120" appended.
            estimatedPriceText = new StringBuilder().append(this.priceText.getResources().getString(R.string.money)).append(estimatedPrice).toString();
            if ((dirtyFlags & 0xcL) != 0) {
                // Each pair of markers records which side of a condition was taken. Later blocks
                // test a marker instead of re-evaluating the condition. Here 0x200 (paid flag 0)
                // is what lets the attach-contract block at the 0x20c mask run.
                if (initiatePaymentedIs0) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (initiatePaymentedIs1) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // 0x1000 (contract status not 0) gates the recontract or contracted text chosen
                // further down. With status 0 that lookup is skipped, because the plain contract
                // string is used instead.
                if (isContractIs0) {
                    dirtyFlags |= 0x2000L | 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x1000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (isContractIs2) {
                    dirtyFlags |= 0x800000L | 0x20000000000L;
                } else {
                    dirtyFlags |= 0x400000L | 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // Status 70 swaps the divider for the detail row and also hides the
                // attach-contract row below.
                if (orderStatusIs70) {
                    dirtyFlags |= 0x80L | 0x8000000000L | 0x800000000000L;
                } else {
                    dirtyFlags |= 0x40L | 0x4000000000L | 0x400000000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (orderStatusIs40) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (orderStatusIs10) {
                    dirtyFlags |= 0x800000000L | 0x200000000000L;
                } else {
                    dirtyFlags |= 0x400000000L | 0x100000000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (orderStatusIs50) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (orderStatusIs20) {
                    dirtyFlags |= 0x20L | 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x10L | 0x10000000000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (acceptanceStatusIs0) {
                    dirtyFlags2 |= 0x2L;
                } else {
                    dirtyFlags2 |= 0x1L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // 0x10000 and 0x40000000000 (additional contract not 0) make the later block read
                // isAdditionalContract again and compute its ==2 and ==3 tests.
                if (additionalContractIs0) {
                    dirtyFlags |= 0x20000L | 0x80000000000L;
                } else {
                    dirtyFlags |= 0x10000L | 0x40000000000L;
                }
            }
            if ((dirtyFlags & 0x20cL) != 0) {
                if (additionalContractIs0) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                if (additionalContractIs0) {
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }
            // initiatePaymented == 1 selects reapply_money. Any other value, including 0 from a
            // null bean, selects apply_money.
            reapplyButtonText = initiatePaymentedIs1 ? this.reapplyButton.getResources().getString(R.string.reapply_money) : this.reapplyButton.getResources().getString(R.string.apply_money);
            // The pay button looks active, with white text and a solid background, only for
            // contract status 2. The same flag sets its enabled state further down.
            payButtonTextColor = isContractIs2 ? getColorFromResource(this.payButton, R.color.color_ffffff) : getColorFromResource(this.payButton, R.color.color_cccccc);
            payButtonBackground = isContractIs2 ? getDrawableFromResource(this.payButton, R.drawable.bg_3f3f63_corner_solid) : getDrawableFromResource(this.payButton, R.drawable.bg_cccccc_corner);
            // Divider and detail row are mutually exclusive: exactly one of them is visible.
            dividerVisibility = orderStatusIs70 ? View.GONE : View.VISIBLE;
            detailRowVisibility = orderStatusIs70 ? View.VISIBLE : View.GONE;
            // Status 10 hides reapplyCard and shows cancel and confirm. Every other status,
            // including 0 from a null bean, does the reverse.
            reapplyCardVisibility = orderStatusIs10 ? View.GONE : View.VISIBLE;
            cancelConfirmVisibility = orderStatusIs10 ? View.VISIBLE : View.GONE;
            // Each of these three views is visible for a single status only: actionRow for 50, the
            // reapply button for 40 and the contract button for 20.
            actionRowVisibility = orderStatusIs50 ? View.VISIBLE : View.GONE;
            reapplyVisibility = orderStatusIs40 ? View.VISIBLE : View.GONE;
            contractButtonVisibility = orderStatusIs20 ? View.VISIBLE : View.GONE;
        }
        // first holds IsContract() == 3, later widened to IsContract() == 0 || IsContract() == 3
        boolean contractEnabled = false;
        String contractedText = null;
        // Runs only for contract status not 0. Status 0 is handled later, where contractEnabled is
        // forced true and the plain contract text is used.
        if ((dirtyFlags & 0x1001000L) != 0) {
            contractEnabled = isContract == 3;
            if ((dirtyFlags & 0x1000L) != 0) {
                if (contractEnabled) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                // Example: contract status 3 gives the recontract text. Status 1 gives the
                // contracted text with the button disabled.
                contractedText = contractEnabled ? this.contractButton.getResources().getString(R.string.recontract) : this.contractButton.getResources().getString(R.string.contracted);
            }
        }
        boolean showPayButton = false;
        // Bit 0x10 means status is not 20. Status 20 skips this and sets showPayButton true
        // directly further down.
        if ((dirtyFlags & 0x10L) != 0) {
            // Combines status 30 with acceptance status 2 through BindingAdapterUtils.Logical. The
            // result is the pay button's visibility for every status other than 20.
            showPayButton = BindingAdapterUtils.Logical(orderStatusIs30, acceptanceStatus == 2);
        }
        boolean acceptanceStatusIs1 = false;
        // Computed only when acceptance status is not 0. When it is 0, acceptanceStatusIs0Or1
        // below short-circuits to true without reading this.
        if ((dirtyFlags2 & 0x1L) != 0) {
            acceptanceStatusIs1 = acceptanceStatus == 1;
        }
        int attachContractRowVisibility = 0;
        if ((dirtyFlags & 0xcL) != 0) {
            // from here on also true for OrderStatus() == 70
            if (orderStatusIs70) {
                // Reuses the status-50 flag after the actionRow visibility was already taken from
                // it. Changing this order would also show actionRow for status 70.
                orderStatusIs50 = true;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (orderStatusIs50) {
                    dirtyFlags |= 0x80000000000000L;
                } else {
                    dirtyFlags |= 0x40000000000000L;
                }
            }
            // Example: status 50 or 70 hides the attach-contract row. Status 20 leaves it visible.
            attachContractRowVisibility = orderStatusIs50 ? View.GONE : View.VISIBLE;
        }
        boolean additionalContractIs2 = false;
        // first holds IsAdditionalContract() == 3, later widened by IsAdditionalContract() == 0
        boolean additionalContractIs3 = false;
        String attachContractedText = null;
        // The mask covers only markers set when isAdditionalContract is not 0. The status-0 case
        // needs neither the ==2 test nor the attach_recontract or attach_contracted text.
        if ((dirtyFlags & 0x40000050000L) != 0) {
            if (bean != null) {
                isAdditionalContract = bean.getIsAdditionalContract();
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                // Feeds additionalContractIs0Or2 below. Skipping it for status 0 is harmless
                // because that ternary short-circuits to true.
                additionalContractIs2 = isAdditionalContract == 2;
            }
            if ((dirtyFlags & 0x40000040000L) != 0) {
                additionalContractIs3 = isAdditionalContract == 3;
                if ((dirtyFlags & 0x40000000000L) != 0) {
                    if (additionalContractIs3) {
                        dirtyFlags |= 0x8000000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000000L;
                    }
                }
                if ((dirtyFlags & 0x40000000000L) != 0) {
                    // Example: additional contract status 3 shows attach_recontract, and status 1
                    // shows attach_contracted. Status 0 is replaced by attach_contract further
                    // down.
                    attachContractedText = additionalContractIs3 ? this.attachContractButton.getResources().getString(R.string.attach_recontract) : this.attachContractButton.getResources().getString(R.string.attach_contracted);
                }
            }
        }
        boolean reapplyEnabled = false;
        int contractButtonTextColor = 0;
        boolean contractLeftImage = false;
        int reapplyButtonTextColor = 0;
        Drawable contractButtonBackground = null;
        String contractButtonText = null;
        String attachContractButtonText = null;
        Drawable reapplyButtonBackground = null;
        int payButtonVisibility = 0;
        int reasonLabelVisibility = 0;
        if ((dirtyFlags & 0xcL) != 0) {
            // Status 20 forces the pay button visible whatever Logical returned above. Status 20
            // skips that call, leaving false until this line.
            if (orderStatusIs20) {
                showPayButton = true;
            }
            contractButtonText = isContractIs0 ? this.contractButton.getResources().getString(R.string.contract) : contractedText;
            boolean additionalContractIs0Or2 = additionalContractIs0 ? true : additionalContractIs2;
            // Enables the contract button for status 0 as well as 3, after the status-0 case
            // picked the plain contract text. The enabled flag, text color, background and left
            // image below all follow this combined value.
            if (isContractIs0) {
                contractEnabled = true;
            }
            attachContractButtonText = additionalContractIs0 ? this.attachContractButton.getResources().getString(R.string.attach_contract) : attachContractedText;
            // Example: acceptance 0 gives true without reading acceptanceStatusIs1, acceptance 1
            // gives true, and acceptance 2 gives false. This then decides whether reasonLabel can
            // show with status 30.
            boolean acceptanceStatusIs0Or1 = acceptanceStatusIs0 ? true : acceptanceStatusIs1;
            if ((dirtyFlags & 0xcL) != 0) {
                if (showPayButton) {
                    dirtyFlags |= 0x800000000000000L;
                } else {
                    dirtyFlags |= 0x400000000000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (contractEnabled) {
                    dirtyFlags |= 0x800L | 0x8000L;
                } else {
                    dirtyFlags |= 0x400L | 0x4000L;
                }
            }
            payButtonVisibility = showPayButton ? View.VISIBLE : View.GONE;
            // Inputs are whether additional contract status is 0 or 2, and whether the paid flag
            // is not 1. The result drives the reapply button's enabled state, text color and
            // background.
            reapplyEnabled = BindingAdapterUtils.Logical(additionalContractIs0Or2, initiatePaymentedNot1);
            // Shows the left image only while the contract button is disabled. Example: contract
            // status 1 gives true, and status 0 or 3 gives false.
            contractLeftImage = !contractEnabled;
            contractButtonTextColor = contractEnabled ? getColorFromResource(this.contractButton, R.color.color_ffffff) : getColorFromResource(this.contractButton, R.color.color_cccccc);
            contractButtonBackground = contractEnabled ? getDrawableFromResource(this.contractButton, R.drawable.bg_3f3f63_corner_solid) : getDrawableFromResource(this.contractButton, R.drawable.bg_empty);
            // Reason label visibility comes from status 30 combined with acceptance 0 or 1 through
            // Logical. Every other status hides it.
            boolean showReasonLabel = BindingAdapterUtils.Logical(orderStatusIs30, acceptanceStatusIs0Or1);
            if ((dirtyFlags & 0xcL) != 0) {
                if (reapplyEnabled) {
                    dirtyFlags |= 0x200000L | 0x200000000000000L;
                } else {
                    dirtyFlags |= 0x100000L | 0x100000000000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (showReasonLabel) {
                    dirtyFlags |= 0x2000000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000000L;
                }
            }
            reapplyButtonTextColor = reapplyEnabled ? getColorFromResource(this.reapplyButton, R.color.color_ffffff) : getColorFromResource(this.reapplyButton, R.color.color_cccccc);
            reapplyButtonBackground = reapplyEnabled ? getDrawableFromResource(this.reapplyButton, R.drawable.bg_3f3f63_corner_solid) : getDrawableFromResource(this.reapplyButton, R.drawable.bg_cccccc_corner);
            reasonLabelVisibility = showReasonLabel ? View.VISIBLE : View.GONE;
        }
        boolean attachLeftImage = false;
        boolean attachContractEnabled = false;
        int attachContractTextColor = 0;
        if ((dirtyFlags & 0x20cL) != 0) {
            // Widens the ==3 flag to cover status 0 too, so attach-contract enabling and its left
            // image treat statuses 0 and 3 alike.
            if (additionalContractIs0) {
                additionalContractIs3 = true;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // Enabled only when the paid flag is 0 and the additional contract status is 0 or
                // 3. Example: paid flag 1 with status 0 stays disabled and shows grey text.
                attachContractEnabled = initiatePaymentedIs0 ? additionalContractIs3 : false;
                // Example: status 0 or 3 hides the left image, and status 1 or 2 shows it.
                attachLeftImage = !additionalContractIs3;
                if ((dirtyFlags & 0xcL) != 0) {
                    if (attachContractEnabled) {
                        dirtyFlags |= 0x20000000L | 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x10000000L | 0x1000000000L;
                    }
                }
                attachContractTextColor = attachContractEnabled ? getColorFromResource(this.attachContractButton, R.color.color_ffffff) : getColorFromResource(this.attachContractButton, R.color.color_cccccc);
            }
        }
        // Marker 0x10000000 means attach-contract is disabled. The disabled background is
        // grey-cornered for status 0 and empty otherwise. Example: paid flag 1 with status 0 gets
        // the grey-cornered background.
        Drawable attachContractBackground = (dirtyFlags & 0x10000000L) != 0
                ? additionalContractIs0 ? getDrawableFromResource(this.attachContractButton, R.drawable.bg_cccccc_corner) : getDrawableFromResource(this.attachContractButton, R.drawable.bg_empty) : null;
        // An enabled button replaces the disabled background with the solid one. It is tested
        // separately because both markers can appear on the same pass.
        if ((dirtyFlags & 0xcL) != 0) {
            if (attachContractEnabled) {
                attachContractBackground = getDrawableFromResource(this.attachContractButton, R.drawable.bg_3f3f63_corner_solid);
            }
        } else {
            // Without a bean change nothing below writes the attach-contract background, so
            // clearing the local has no visible effect.
            attachContractBackground = null;
        }
        // All seven clickable views share the one listener. A null listener, from a null activity,
        // removes their click handling.
        if ((dirtyFlags & 0xaL) != 0) {
            this.footerLayout.setOnClickListener(activityClickListener);
            this.payButton.setOnClickListener(activityClickListener);
            this.reapplyButton.setOnClickListener(activityClickListener);
            this.cancelButton.setOnClickListener(activityClickListener);
            this.confirmButton.setOnClickListener(activityClickListener);
            this.contractButton.setOnClickListener(activityClickListener);
            this.attachContractButton.setOnClickListener(activityClickListener);
        }
        // Every bean-driven view is written in one pass, so each view always reflects the same
        // bean snapshot.
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusDescText, orderStatusDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, houseAreaRange);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, estimatedPriceText);
            this.actionRow.setVisibility(actionRowVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.completeTimeText, completeAt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, createAt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdText, orderId);
            this.reapplyCard.setVisibility(reapplyCardVisibility);
            // Set from the status-50 flag after status 70 was folded into it, not from the
            // actionRow value computed earlier.
            this.attachContractRow.setVisibility(attachContractRowVisibility);
            this.detailRow.setVisibility(detailRowVisibility);
            this.reasonLabel.setVisibility(reasonLabelVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.refuseReasonText, refuseReason);
            this.divider.setVisibility(dividerVisibility);
            BindingAdapterUtils.setWorkerCover(this.workerCover, professionId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.workerTypeText, wokerType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ownerNameText, ownerName);
            // Fills tagsLayout from the construction info list using the item_tag layout, through
            // BindingAdapterUtils. The list is null when the bean is null.
            BindingAdapterUtils.setEntries(this.tagsLayout, constructionInfo, R.layout.item_tag);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressDetail);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.payButton, payButtonBackground);
            // Enabled state follows contract status 2, matching the colors and background picked
            // for it.
            this.payButton.setEnabled(isContractIs2);
            this.payButton.setTextColor(payButtonTextColor);
            this.payButton.setVisibility(payButtonVisibility);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.reapplyButton, reapplyButtonBackground);
            this.reapplyButton.setEnabled(reapplyEnabled);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.reapplyButton, reapplyButtonText);
            this.reapplyButton.setTextColor(reapplyButtonTextColor);
            this.reapplyButton.setVisibility(reapplyVisibility);
            this.cancelButton.setVisibility(cancelConfirmVisibility);
            this.confirmButton.setVisibility(cancelConfirmVisibility);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.contractButton, contractButtonBackground);
            this.contractButton.setEnabled(contractEnabled);
            BindingAdapterUtils.setLeftsImage(this.contractButton, contractLeftImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contractButton, contractButtonText);
            this.contractButton.setTextColor(contractButtonTextColor);
            this.contractButton.setVisibility(contractButtonVisibility);
            // Background, enabled flag, text color and left image come from the attach-contract
            // rules above.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.attachContractButton, attachContractBackground);
            this.attachContractButton.setEnabled(attachContractEnabled);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.attachContractButton, attachContractButtonText);
            this.attachContractButton.setTextColor(attachContractTextColor);
            // Uses the reapply button's visibility, so this button appears only for order status
            // 40.
            this.attachContractButton.setVisibility(reapplyVisibility);
            BindingAdapterUtils.setLeftsImage(this.attachContractButton, attachLeftImage);
        }
    }
    /**
     * Uses the app-wide default binding component.
     */
    public static ActivityOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets DataBindingUtil inflate the layout and create this binding, optionally attaching it to
     * root.
     */
    public static ActivityOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityOrderDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quanoto.redhat.R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then runs bind's tag check on the new root.
     */
    public static ActivityOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quanoto.redhat.R.layout.activity_order_detail, null, false), bindingComponent);
    }
    public static ActivityOrderDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout's first configuration, so a wrong view
        // cannot be cast into the fields.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }
    /**
     * Static so it holds no reference to the binding. Its target activity is swapped by
     * bindActivity on each activity change.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener {
        private OrderDetailActivity activity;
        public ItemClickListener bindActivity(OrderDetailActivity activity) {
            this.activity = activity;
            // Returning null for a null activity means the binding clears the listeners instead of
            // installing one that has no target.
            return this.activity == null ? null : this;
        }
        public void onClick(android.view.View view) {
            // Every bound view reaches the same method. The activity tells clicks apart by the
            // view it receives.
            this.activity.onClickItem(view);
        }
    }
}
