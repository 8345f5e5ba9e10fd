/*
 * Binds one price-setting row: a PriceProfession drives a cover image, a title, a status icon and
 * a reason text, while the card view is only exposed to callers. setPriceProfession, or a property
 * notification from the object observed in slot 0, sets bits in mDirtyFlags: one bit per watched
 * property, plus 0x1 for the whole object and 0x20 for invalidateAll. executeBindings then reads
 * only the properties whose bits are set and writes only the views that depend on them. The static
 * inflate and bind methods build an instance from the item_myprice layout.
 */
package com.quanoto.redhat.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.bean.PriceProfession;

public class MyPriceItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no binding; mapBindings places each one at its mapped index.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The card view goes to index 5, after the root at 0 and the four bound views at 1 to 4,
        // hence the 6 entries below.
        sViewsWithIds.put(R.id.cardView, 5);
    }
    // views
    public final android.widget.ImageView coverView;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView statusIconView;
    public final android.widget.TextView reasonView;
    public final android.widget.TextView titleView;
    public final android.support.v7.widget.CardView cardView;
    // variables
    private PriceProfession priceProfession;

    public MyPriceItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed-object slot, slot 0, shared by setPriceProfession and onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.coverView = (android.widget.ImageView) bindings[1];
        this.coverView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusIconView = (android.widget.ImageView) bindings[3];
        this.statusIconView.setTag(null);
        this.reasonView = (android.widget.TextView) bindings[4];
        this.reasonView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        // The card view, found by id, keeps its tag; only the views found by binding tag have
        // theirs cleared above.
        this.cardView = (android.support.v7.widget.CardView) bindings[5];
        setRootTag(root);
        // Swaps the all-ones start value for 0x20 so the first pass writes all four outputs.
        invalidateAll();
    }

    /**
     * 0x20 is in every mask in executeBindings(), so all four outputs refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Dirty bits stay set until executeBindings clears them, so this reports true between a change
     * and the next pass.
     */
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
            // Accepts only variable id 44; other ids return false, and an object that is not a
            // PriceProfession for 44 throws ClassCastException.
            switch (variableId) {
            case 44 :
                setPriceProfession((PriceProfession) variable);
                return true;
            default :
                return false;
        }
    }

    /**
     * The id 44 given to notifyPropertyChanged must match the case in setVariable.
     */
    public void setPriceProfession(PriceProfession PriceProfession) {
        // Re-points the slot-0 listener at the new object so its property changes reach
        // onFieldChange; with null, state reads as 0 and the id, name and reason as null.
        updateRegistration(0, PriceProfession);
        this.priceProfession = PriceProfession;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new object refreshes all four outputs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public PriceProfession getPriceProfession() {
        return priceProfession;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateRegistration((PriceProfession) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into a dirty bit. Traced through the masks, 63 refreshes the cover, 65
     * the title, 84 both the status icon and the reason, and 78 only the reason, while 0 counts as
     * a whole-object change. Unlisted ids return false and cause no rebind.
     */
    private boolean updateRegistration(PriceProfession object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 63: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 65: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 84: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 78: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock so changes arriving mid-pass set fresh bits
        // and schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quanoto.redhat.ui.bean.PriceProfession priceProfession = this.priceProfession;
        java.lang.String priceProfessionProfessionId = null;
        java.lang.String priceProfessionProfessionName = null;
        boolean priceProfessionStateInt11 = false;
        java.lang.String priceProfessionReason = null;
        int priceProfessionStateInt1VISIBLEGONE = 0;
        int priceProfessionStateInt = 0;
        java.lang.String priceProfessionProfessionNameJavaLangString = null;


        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x23L) != 0) {

                        // read priceProfession.professionId
                        priceProfessionProfessionId = ((priceProfession) != (null)) ? priceProfession.getProfessionId() : null;
                }
                // Mask 0x39 covers state (0x8) and reason (0x10) together because the reason view
                // needs both, so a reason-only change still re-reads state.
                if ((dirtyFlags & 0x39L) != 0) {

                        // read priceProfession.state
                        priceProfessionStateInt = (priceProfession != null) ? priceProfession.getState() : 0;
                        // read priceProfession.reason
                        priceProfessionReason = ((priceProfession) != (null)) ? priceProfession.getReason() : null;
                }
                // Mask 0x29 leaves out the reason bit, so a reason change does not touch the icon.
                // Example: state 1 gives View.VISIBLE; state 0 (also the value for a null object)
                // or 2 gives View.GONE.
                if ((dirtyFlags & 0x29L) != 0) {

                        // read priceProfession.state == 1
                        priceProfessionStateInt11 = (priceProfessionStateInt) == (1);
                    if((dirtyFlags & 0x29L) != 0) {
                        if(priceProfessionStateInt11) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read priceProfession.state == 1 ? View.VISIBLE : View.GONE
                        priceProfessionStateInt1VISIBLEGONE = priceProfessionStateInt11 ? View.VISIBLE : View.GONE;
                }
                // The title is the profession name followed directly by the setting_price string,
                // rebuilt on bit 0x4 (property 65).
                if ((dirtyFlags & 0x25L) != 0) {

                        // read priceProfession.professionName
                        priceProfessionProfessionName = ((priceProfession) != (null)) ? priceProfession.getProfessionName() : null;


                        // read priceProfession.professionName + setting_price
                        priceProfessionProfessionNameJavaLangString = priceProfessionProfessionName + titleView.getResources().getString(R.string.setting_price);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {

            // Each write reuses the mask of its read, so only views whose inputs were read in this
            // pass change.
            com.quanoto.redhat.utils.BindingAdapterUtils.setWorkerCover(this.coverView, priceProfessionProfessionId);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.statusIconView.setVisibility(priceProfessionStateInt1VISIBLEGONE);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // The reason helper receives the reason, the raw state and the setting_is_verifying
            // string together.
            com.quanoto.redhat.utils.BindingAdapterUtils.showRegectReason(this.reasonView, priceProfessionReason, priceProfessionStateInt, reasonView.getResources().getString(R.string.setting_is_verifying));
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, priceProfessionProfessionNameJavaLangString);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates through DataBindingUtil with the item_myprice layout, optionally attaching to root.
     */
    public static MyPriceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyPriceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MyPriceItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quanoto.redhat.R.layout.item_myprice, root, attachToRoot, bindingComponent);
    }
    public static MyPriceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyPriceItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the tag.
        return bind(inflater.inflate(com.quanoto.redhat.R.layout.item_myprice, null, false), bindingComponent);
    }
    public static MyPriceItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyPriceItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from item_myprice, or one with no tag, throws instead of being
        // bound.
        if (!"layout/item_myprice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyPriceItemBinding(bindingComponent, view);
    }
}
