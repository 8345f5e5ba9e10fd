/*
 * Fills one order card from an OrderItemBean, turning its contract, additional-contract,
 * acceptance, order-status and payment fields into the visibility, enabled state, colour,
 * background and text of the card's views. setOrderItem registers the item for change
 * notifications, sets a dirty bit and asks for a rebind. When the framework later runs
 * executeBindings, it takes and clears the dirty bits under the object's lock, derives every view
 * value in one pass and writes them all together. The static inflate and bind helpers create
 * instances, and bind first checks the root view's layout tag.
 */
package com.quanoto.redhat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.bean.OrderItemBean;
import com.quanoto.redhat.ui.bean.OrderType;
import com.quanoto.redhat.utils.BindingAdapterUtils;
import com.view.TextViewDrawable;

public class ItemOrderListBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts through mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts mIncludes;

    /**
     * Maps the two views that carry no binding expressions to slots 16 and 17 of the bindings
     * array, so mapBindings finds them by view id instead of by tag.
     */
    private static final SparseIntArray sViewsWithIds;

    public final TextView tvAction;

    public final CardView flLayout;

    public final ImageView ivRight;

    public final TextView tvApplyMoney;

    private final CardView rootCard;

    private final TextView tvDate;

    private final TextView tvHint;

    private final ImageView ivWorkerCover;

    private final TextView tvWorkerType;

    private final TextView tvOwnerName;

    private final TextView tvFloorSpace;

    private final TextView tvEstimatedPrice;

    private final TextViewDrawable tvAddress;

    private final View divider;

    public final TextView tvStatusA;

    public final TextView tvStatusB;

    public final TextView tvContract;

    public final TextView tvAttachContract;

    /**
     * The only observed source, registered under local field id 0; null is allowed and reads as
     * all-zero status values in executeBindings.
     */
    private OrderItemBean orderItem;

    private OrderType orderType;

    /**
     * Bit set of pending work, always read and written under synchronized(this); 0x1 means the
     * item changed and 0x4 means a full invalidate, and the constructor's invalidateAll replaces
     * the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        mIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_layout1, 16);
        sViewsWithIds.put(R.id.iv_right, 17);
    }

    public ItemOrderListBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observed local fields, matching the single
        // registration slot 0 that setOrderItem uses.
        super(bindingComponent, root, 1);
        // mapBindings walks the root's view tree and fills an 18-slot array, placing tagged views
        // by their tag index and the two untagged ones through sViewsWithIds; each bound view's
        // tag is then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, mIncludes, sViewsWithIds);
        this.tvAction = (TextView) bindings[11];
        this.tvAction.setTag(null);
        this.flLayout = (CardView) bindings[16];
        this.ivRight = (ImageView) bindings[17];
        this.tvApplyMoney = (TextView) bindings[14];
        this.tvApplyMoney.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.tvDate = (TextView) bindings[1];
        this.tvDate.setTag(null);
        this.tvHint = (TextView) bindings[15];
        this.tvHint.setTag(null);
        this.ivWorkerCover = (ImageView) bindings[2];
        this.ivWorkerCover.setTag(null);
        this.tvWorkerType = (TextView) bindings[3];
        this.tvWorkerType.setTag(null);
        this.tvOwnerName = (TextView) bindings[4];
        this.tvOwnerName.setTag(null);
        this.tvFloorSpace = (TextView) bindings[5];
        this.tvFloorSpace.setTag(null);
        this.tvEstimatedPrice = (TextView) bindings[6];
        this.tvEstimatedPrice.setTag(null);
        this.tvAddress = (TextViewDrawable) bindings[7];
        this.tvAddress.setTag(null);
        this.divider = (View) bindings[8];
        this.divider.setTag(null);
        this.tvStatusA = (TextView) bindings[12];
        this.tvStatusA.setTag(null);
        this.tvStatusB = (TextView) bindings[13];
        this.tvStatusB.setTag(null);
        this.tvContract = (TextView) bindings[10];
        this.tvContract.setTag(null);
        this.tvAttachContract = (TextView) bindings[9];
        this.tvAttachContract.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Schedules the first full bind so the card is filled even before an item is set.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4, which falls inside the 0x5 mask that executeBindings
     * tests, so the next pass recomputes and rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    /**
     * True from any setter, invalidate or item change until the next executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes variable ids 56 and 55 to the typed setters; any other id returns false so the caller
     * knows this layout has no such variable, and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 56:
                setOrderType((OrderType) variable);
                return true;
            case 55:
                setOrderItem((OrderItemBean) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * updateRegistration moves the change listener from the previous item to the new one before
     * the field is replaced; the 0x1 bit then makes executeBindings re-read every field of the
     * item.
     */
    public void setOrderItem(OrderItemBean orderItem) {
        updateRegistration(0, orderItem);
        this.orderItem = orderItem;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public OrderItemBean getOrderItem() {
        return orderItem;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    /**
     * Called when an observed object reports a change; only local field 0, the order item, is
     * registered here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOrderItemChanged((OrderItemBean) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the item dirty and returns true so a rebind follows; a notification for
     * any other field id returns false and changes nothing on screen.
     */
    private boolean onOrderItemChanged(OrderItemBean orderItem, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x1;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags inside the lock, so a change that arrives while views are
     * being written sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OrderItemBean orderItem = this.orderItem;
        String contractedText = null;
        String ownerName = null;
        String professionId = null;
        String createAt = null;
        int isContract = 0;
        boolean additionalContracted = false;
        int acceptanceStatus = 0;
        boolean attachContractEnabled = false;
        String wokerType = null;
        String estimatedPrice = null;
        String attachContractedText = null;
        String addressDetail = null;
        boolean contractEnabled = false;
        String floorSpace = null;
        boolean actionVisible = false;
        int isAdditionalContract = 0;
        int dividerVisibility;
        boolean paymentNotApplied;
        int contractVisibility;
        boolean status20;
        int actionTextColor;
        boolean noAdditionalContract;
        int status40Visibility;
        boolean notContracted;
        boolean status30;
        String applyMoneyText;
        boolean actionEnabled;
        boolean paymentNotInitiated;
        Drawable actionBackground;
        int status10Visibility;
        int hintVisibility;
        // 0x5 covers both an item change (0x1) and invalidateAll (0x4); every value that reaches
        // the views is computed inside this block.
        if ((dirtyFlags & 0x5L) != 0L) {
            int orderStatus;
            int initiatePaymented;
            if (orderItem != null) {
                ownerName = orderItem.getOwnerName();
                professionId = orderItem.getProfessionId();
                createAt = orderItem.getCreateAt();
                isContract = orderItem.getIsContract();
                acceptanceStatus = orderItem.getAcceptanceStatus();
                orderStatus = orderItem.getOrderStatus();
                wokerType = orderItem.getWokerType();
                estimatedPrice = orderItem.getEstimatedPrice();
                addressDetail = orderItem.getAddressDetail();
                initiatePaymented = orderItem.getInitiatePaymented();
                floorSpace = orderItem.getFloorSpace();
                isAdditionalContract = orderItem.getIsAdditionalContract();
            } else {
                // With a null item these two ints and all other numeric fields stay 0, so
                // notContracted and paymentNotInitiated become true and status 0 matches none of
                // the order-status tests.
                initiatePaymented = 0;
                orderStatus = 0;
            }
            // isContract 0 means no contract yet and 2 enables the action button; value 3 is
            // tested later to re-enable the contract button.
            notContracted = isContract == 0;
            actionEnabled = isContract == 2;
            boolean notAccepted = acceptanceStatus != 2;
            status30 = orderStatus == 30;
            boolean status40 = orderStatus == 40;
            status20 = orderStatus == 20;
            boolean status10 = orderStatus == 10;
            boolean status70 = orderStatus == 70;
            paymentNotApplied = initiatePaymented != 1;
            paymentNotInitiated = initiatePaymented == 0;
            boolean paymentInitiated = initiatePaymented == 1;
            noAdditionalContract = isAdditionalContract == 0;
            // Each of these blocks ORs branch bits into the local copy only, and later sections
            // test them instead of re-testing the condition; for example 0x8000000 (isContract not
            // 0) gates the contracted text and 0x80000 (not status 20) gates actionVisible. The
            // inner test repeats the outer mask and so always passes here.
            if ((dirtyFlags & 0x5L) != 0L) {
                if (notContracted) {
                    dirtyFlags = dirtyFlags | 0x10000000L | 0x4000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000000L | 0x2000000000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (actionEnabled) {
                    dirtyFlags = dirtyFlags | 0x1000000000L | 0x400000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800000000L | 0x200000000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (status40) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (status20) {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x100000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x80000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (status10) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (status70) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (paymentNotInitiated) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (paymentInitiated) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (noAdditionalContract) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x200000L;
                }
            }
            if ((dirtyFlags & 0x80000000L) != 0L) {
                if (noAdditionalContract) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            // The branch bits set here, and at 329, feed the additional-contract section below,
            // which runs only when isAdditionalContract is not 0.
            if ((dirtyFlags & 0x10000000005L) != 0L) {
                if (noAdditionalContract) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
            // isContract 2 gives the action button the solid background and white text; any other
            // value gives the grey corner background and grey text.
            actionBackground = actionEnabled ? getDrawableFromResource(tvAction, R.drawable.bg_3f3f63_corner_solid)
                : getDrawableFromResource(tvAction, R.drawable.bg_cccccc_corner);
            actionTextColor = actionEnabled ? getColorFromResource(tvAction, R.color.color_ffffff)
                : getColorFromResource(tvAction, R.color.color_cccccc);
            // The hint is shown or hidden by the result of Logical over order status 30 and an
            // acceptance status other than 2.
            boolean showHint = BindingAdapterUtils.Logical(status30, notAccepted);
            // Status 40 shows both apply money and attach
            // contract, 20 shows the contract button, 10 shows both status labels, and 70 hides
            // the divider. A null orderItem reads as status 0, so all of these are gone except the
            // divider.
            status40Visibility = status40 ? View.VISIBLE : View.GONE;
            contractVisibility = status20 ? View.VISIBLE : View.GONE;
            status10Visibility = status10 ? View.VISIBLE : View.GONE;
            dividerVisibility = status70 ? View.GONE : View.VISIBLE;
            // initiatePaymented 1 selects the reapply text; 0 and any other value select the apply
            // text.
            applyMoneyText = paymentInitiated ? tvApplyMoney.getResources().getString(R.string.reapply_money)
                : tvApplyMoney.getResources().getString(R.string.apply_money);
            if ((dirtyFlags & 0x5L) != 0L) {
                if (showHint) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
            hintVisibility = showHint ? View.VISIBLE : View.GONE;
        } else {
            // Defaults only: none of these reach a view, because the final write block is gated by
            // the same 0x5 mask.
            ownerName = null;
            paymentNotApplied = false;
            contractVisibility = 0;
            isContract = 0;
            wokerType = null;
            status20 = false;
            floorSpace = null;
            actionTextColor = 0;
            dividerVisibility = 0;
            isAdditionalContract = 0;
            addressDetail = null;
            noAdditionalContract = false;
            status40Visibility = 0;
            professionId = null;
            notContracted = false;
            status30 = false;
            applyMoneyText = null;
            createAt = null;
            actionEnabled = false;
            acceptanceStatus = 0;
            paymentNotInitiated = false;
            estimatedPrice = null;
            actionBackground = null;
            status10Visibility = 0;
            hintVisibility = 0;
        }
        // Runs only when an additional contract exists (bits 0x80, 0x200000 and 0x20000000000 are
        // set for a nonzero isAdditionalContract), and re-reads the value from the item.
        if ((dirtyFlags & 0x20000200080L) != 0L) {
            if (orderItem != null) {
                isAdditionalContract = orderItem.getIsAdditionalContract();
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                additionalContracted = isAdditionalContract == 2;
            }
            if ((dirtyFlags & 0x20000200000L) != 0L) {
                // For example, isAdditionalContract 3 enables the attach button and picks the
                // attach_recontract text, while 2 sets additionalContracted and, like 1, picks the
                // attach_contracted text.
                attachContractEnabled = isAdditionalContract == 3;
                if ((dirtyFlags & 0x200000L) != 0L) {
                    if (attachContractEnabled) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x200000L) != 0L) {
                    attachContractedText = attachContractEnabled
                        ? tvAttachContract.getResources().getString(R.string.attach_recontract)
                        : tvAttachContract.getResources().getString(R.string.attach_contracted);
                }
            }
        }
        // Only reached when the status is not 20; there, visibility follows Logical over status 30
        // and acceptance status 2, while status 20 is forced visible below.
        if ((dirtyFlags & 0x80000L) != 0L) {
            actionVisible = BindingAdapterUtils.Logical(status30, acceptanceStatus == 2);
        }
        // Only reached when isContract is not 0: value 3 re-enables the button with the recontract
        // text, and any other nonzero value leaves it disabled with the contracted text.
        if ((dirtyFlags & 0x2000008000000L) != 0L) {
            contractEnabled = isContract == 3;
            if ((dirtyFlags & 0x8000000L) != 0L) {
                if (contractEnabled) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x8000000L) != 0L) {
                contractedText = contractEnabled ? tvContract.getResources().getString(R.string.recontract)
                    : tvContract.getResources().getString(R.string.contracted);
            }
        }
        Drawable contractBackground;
        Drawable applyMoneyBackground;
        boolean showContractArrow;
        String contractText;
        int applyMoneyTextColor;
        String attachContractText;
        int actionVisibility;
        int contractTextColor;
        boolean applyMoneyEnabled;
        if ((dirtyFlags & 0x5L) != 0L) {
            // With no additional contract the contract counts as signed; otherwise only
            // isAdditionalContract 2 does.
            boolean contractSigned = noAdditionalContract ? true : additionalContracted;
            if (status20) {
                actionVisible = true;
            }
            attachContractText = noAdditionalContract
                ? tvAttachContract.getResources().getString(R.string.attach_contract) : attachContractedText;
            // isContract 0 shows the contract text and forces the button enabled; for example
            // isContract 1 instead gives the contracted text, bg_empty, grey text and
            // showContractArrow true.
            contractText = notContracted ? tvContract.getResources().getString(R.string.contract) : contractedText;
            if (notContracted) {
                contractEnabled = true;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (actionVisible) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (contractEnabled) {
                    dirtyFlags = dirtyFlags | 0x400L | 0x4000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 0x2000L;
                }
            }
            // The apply-money button is enabled by Logical over contractSigned and
            // initiatePaymented not being 1, and its background and text colour follow that
            // result.
            applyMoneyEnabled = BindingAdapterUtils.Logical(contractSigned, paymentNotApplied);
            actionVisibility = actionVisible ? View.VISIBLE : View.GONE;
            contractBackground = contractEnabled ? getDrawableFromResource(tvContract, R.drawable.bg_3f3f63_corner_solid)
                : getDrawableFromResource(tvContract, R.drawable.bg_empty);
            contractTextColor = contractEnabled ? getColorFromResource(tvContract, R.color.color_ffffff)
                : getColorFromResource(tvContract, R.color.color_cccccc);
            // showContractArrow is the inverse of the enabled state and is passed to setLeftsImage
            // when the views are written.
            showContractArrow = !contractEnabled;
            if ((dirtyFlags & 0x5L) != 0L) {
                if (applyMoneyEnabled) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x4000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x2000000L;
                }
            }
            applyMoneyBackground = applyMoneyEnabled
                ? getDrawableFromResource(tvApplyMoney, R.drawable.bg_3f3f63_corner_solid)
                : getDrawableFromResource(tvApplyMoney, R.drawable.bg_cccccc_corner);
            applyMoneyTextColor = applyMoneyEnabled ? getColorFromResource(tvApplyMoney, R.color.color_ffffff)
                : getColorFromResource(tvApplyMoney, R.color.color_cccccc);
        } else {
            contractBackground = null;
            applyMoneyBackground = null;
            contractTextColor = 0;
            applyMoneyEnabled = false;
            attachContractText = null;
            showContractArrow = false;
            contractText = null;
            applyMoneyTextColor = 0;
            contractEnabled = false;
            actionVisibility = 0;
        }
        boolean showAttachContractArrow;
        int attachContractTextColor;
        // No additional contract forces the attach button enabled before showAttachContractArrow
        // is taken, so the arrow reflects only contract state; afterwards any initiatePaymented
        // other than 0 disables it. Example: isAdditionalContract 0 with initiatePaymented 1 gives
        // no arrow, grey text and the grey corner background.
        if ((dirtyFlags & 0x10000000005L) != 0L) {
            if (noAdditionalContract) {
                attachContractEnabled = true;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                showAttachContractArrow = !attachContractEnabled;
                if (!paymentNotInitiated) {
                    attachContractEnabled = false;
                }
                if ((dirtyFlags & 0x5L) != 0L) {
                    if (attachContractEnabled) {
                        dirtyFlags = dirtyFlags | 0x1000000L | 0x100000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800000L | 0x80000000L;
                    }
                }
                attachContractTextColor = attachContractEnabled
                    ? getColorFromResource(tvAttachContract, R.color.color_ffffff)
                    : getColorFromResource(tvAttachContract, R.color.color_cccccc);
            } else {
                attachContractEnabled = false;
                attachContractTextColor = 0;
                showAttachContractArrow = false;
            }
        } else {
            attachContractEnabled = false;
            attachContractTextColor = 0;
            showAttachContractArrow = false;
        }
        // Bit 0x80000000 is set above only for a disabled attach button: grey corner background
        // when there is no additional contract, bg_empty otherwise.
        Drawable attachContractBackground = (dirtyFlags & 0x80000000L) != 0L
            ? noAdditionalContract ? getDrawableFromResource(tvAttachContract, R.drawable.bg_cccccc_corner)
                : getDrawableFromResource(tvAttachContract, R.drawable.bg_empty)
            : null;
        // An enabled attach button overrides that choice with the solid background.
        if ((dirtyFlags & 0x5L) != 0L) {
            if (attachContractEnabled) {
                attachContractBackground = getDrawableFromResource(tvAttachContract, R.drawable.bg_3f3f63_corner_solid);
            }
        } else {
            attachContractBackground = null;
        }
        // All view writes happen together, and only on an item change or invalidate; tvApplyMoney
        // and tvAttachContract share the status-40 visibility and both status labels share the
        // status-10 visibility.
        if ((dirtyFlags & 0x5L) != 0L) {
            ViewBindingAdapter.setBackground(tvAction, actionBackground);
            tvAction.setTextColor(actionTextColor);
            tvAction.setEnabled(actionEnabled);
            tvAction.setVisibility(actionVisibility);
            ViewBindingAdapter.setBackground(tvApplyMoney, applyMoneyBackground);
            tvApplyMoney.setTextColor(applyMoneyTextColor);
            tvApplyMoney.setEnabled(applyMoneyEnabled);
            tvApplyMoney.setVisibility(status40Visibility);
            TextViewBindingAdapter.setText(tvApplyMoney, applyMoneyText);
            TextViewBindingAdapter.setText(tvDate, createAt);
            tvHint.setVisibility(hintVisibility);
            // The cover image is chosen by BindingAdapterUtils from professionId; a null item
            // passes null.
            BindingAdapterUtils.setWorkerCover(ivWorkerCover, professionId);
            TextViewBindingAdapter.setText(tvWorkerType, wokerType);
            TextViewBindingAdapter.setText(tvOwnerName, ownerName);
            TextViewBindingAdapter.setText(tvFloorSpace, floorSpace);
            TextViewBindingAdapter.setText(tvEstimatedPrice, estimatedPrice);
            TextViewBindingAdapter.setText(tvAddress, addressDetail);
            divider.setVisibility(dividerVisibility);
            tvStatusA.setVisibility(status10Visibility);
            tvStatusB.setVisibility(status10Visibility);
            ViewBindingAdapter.setBackground(tvContract, contractBackground);
            tvContract.setTextColor(contractTextColor);
            BindingAdapterUtils.setLeftsImage(tvContract, showContractArrow);
            tvContract.setEnabled(contractEnabled);
            tvContract.setVisibility(contractVisibility);
            TextViewBindingAdapter.setText(tvContract, contractText);
            ViewBindingAdapter.setBackground(tvAttachContract, attachContractBackground);
            tvAttachContract.setTextColor(attachContractTextColor);
            BindingAdapterUtils.setLeftsImage(tvAttachContract, showAttachContractArrow);
            tvAttachContract.setEnabled(attachContractEnabled);
            tvAttachContract.setVisibility(status40Visibility);
            TextViewBindingAdapter.setText(tvAttachContract, attachContractText);
        }
    }


    /**
     * Inflates without a parent and goes through bind, so the layout tag check applies.
     */
    public static ItemOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_list, null, false), bindingComponent);
    }

    public static ItemOrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and returns its binding, attaching to root only when
     * attachToRoot is true.
     */
    public static ItemOrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemOrderListBinding) DataBindingUtil.inflate(inflater, R.layout.item_order_list, root, attachToRoot, bindingComponent);
    }

    public static ItemOrderListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException when the view's tag is not the item_order_list layout tag, so a
     * view from another layout cannot be bound here.
     */
    public static ItemOrderListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderListBinding(bindingComponent, view);
    }
}
