/*
 * Binds the "me" fragment layout and drives one menu entry, menuVerify, from an observable
 * WorkVerifyState. setWorkVerifyState registers the state as observed object 0, stores it and sets
 * dirty bit 0x1; later property changes arrive through onFieldChange, which sets 0x4 for the state
 * code and 0x2 for the status description, while invalidateAll sets 0x8. executeBindings clears
 * the flags, recomputes only what the raised bits reach, then passes the status text and a color
 * chosen from the state code to BindingAdapterUtils. Mask 0xd (object, state, full) gates the
 * color and 0xb (object, description, full) gates the text.
 */
package com.quanoto.redhat.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.bean.WorkVerifyState;
import com.quanoto.redhat.utils.BindingAdapterUtils;
import com.view.MenuItem;

public class FragmentLayoutMeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ten views are found by id in slots 5 to 14; slots 1 to 4 hold tagged views.
        sViewsWithIds.put(R.id.re_user, 5);
        sViewsWithIds.put(R.id.head, 6);
        sViewsWithIds.put(R.id.enter, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.my_price, 9);
        sViewsWithIds.put(R.id.settings, 10);
        sViewsWithIds.put(R.id.my_calendar, 11);
        sViewsWithIds.put(R.id.order_setting, 12);
        sViewsWithIds.put(R.id.service_call, 13);
        sViewsWithIds.put(R.id.about, 14);
    }
    // views
    public final MenuItem about;
    public final ImageView ivEnter;
    public final ImageView ivHead;
    private final android.widget.ScrollView scrollRoot;
    private final android.widget.LinearLayout llUser;
    private final android.widget.LinearLayout llSettings;
    private final android.widget.LinearLayout llOrderSetting;
    public final MenuItem myCalendar;
    public final MenuItem myPrice;
    public final TextView tvName;
    public final MenuItem orderSetting;
    public final MenuItem menuVerify;
    public final RelativeLayout reUser;
    public final MenuItem serviceCall;
    public final MenuItem settings;
    // variables
    private WorkVerifyState workVerifyState;

    /**
     * Bit 0x1 means a new object or a whole-object change, 0x2 the description, 0x4 the state code
     * and 0x8 a full invalidation; bits 0x10 to 0x80 are only set on the local copy during a pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentLayoutMeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which setWorkVerifyState fills with the state
        // object.
        super(bindingComponent, root, 1);
        // Fifteen slots, indices 0 to 14, matching the highest id-mapped slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.about = (MenuItem) bindings[14];
        this.ivEnter = (ImageView) bindings[7];
        this.ivHead = (ImageView) bindings[6];
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.llUser = (android.widget.LinearLayout) bindings[1];
        this.llUser.setTag(null);
        this.llSettings = (android.widget.LinearLayout) bindings[3];
        this.llSettings.setTag(null);
        this.llOrderSetting = (android.widget.LinearLayout) bindings[4];
        this.llOrderSetting.setTag(null);
        this.myCalendar = (MenuItem) bindings[11];
        this.myPrice = (MenuItem) bindings[9];
        this.tvName = (TextView) bindings[8];
        this.orderSetting = (MenuItem) bindings[12];
        this.menuVerify = (MenuItem) bindings[2];
        // menuVerify is the only menu entry the pass writes to; the other menu entries are plain
        // id lookups.
        this.menuVerify.setTag(null);
        this.reUser = (RelativeLayout) bindings[5];
        this.serviceCall = (MenuItem) bindings[13];
        this.settings = (MenuItem) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is outside the bits the setter and field callbacks use and lies inside both 0xd
            // and 0xb, so a full pass refreshes both text and color.
            mDirtyFlags = 8L;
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
        // Starts true and is cleared only for unknown ids, telling the caller whether the variable
        // belonged here.
        boolean variableSet = true;
        switch(variableId) {
            case 76 :
                // Id 76 routes here; a value of another type throws ClassCastException at the
                // cast.
                setWorkVerifyState((WorkVerifyState) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setWorkVerifyState(WorkVerifyState workVerifyState) {
        // Moves the change listener from any previous object to the new one before storing it, so
        // callbacks from the old object stop reaching onFieldChange.
        updateRegistration(0, workVerifyState);
        this.workVerifyState = workVerifyState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 76 before scheduling the pass.
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public WorkVerifyState getWorkVerifyState() {
        return workVerifyState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, so any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeWorkVerifyState((WorkVerifyState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWorkVerifyState(WorkVerifyState workVerifyState, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals that the whole object changed, so it raises the same bit as a new
            // object and both outputs are refreshed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // state
            case 84: {
                // A state change sets 0x4, which lies only in mask 0xd, so just the color is
                // recomputed.
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // statusDesc
            case 86: {
                // A description change sets 0x2, which lies only in mask 0xb, so just the
                // right-hand text is refreshed.
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Any other property id is ignored and reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String workVerifyStateStatusDesc = null;
        boolean workVerifyStateStateEqual0 = false;
        int workVerifyStateState = 0;
        int menuVerifyRightColor = 0;
        com.quanoto.redhat.ui.bean.WorkVerifyState workVerifyState = this.workVerifyState;

        // 0xf is any of the four stored bits; the inner masks then split the work between the
        // color and the text.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                    // With a null object the state code stays 0, so it gets the same color as
                    // state 0.
                    if (workVerifyState != null) {
                        // read workVerifyState.state
                        workVerifyStateState = workVerifyState.getState();
                    }
                    // read workVerifyState.state == 0
                    workVerifyStateStateEqual0 = workVerifyStateState == 0;
                // On the local copy, 0x20 marks state 0 and 0x10 any other code; the 0x10 bit
                // gates the block that picks a non-zero color.
                if((dirtyFlags & 0xdL) != 0) {
                    if(workVerifyStateStateEqual0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                }
            // The description is read only when the object, the description itself or a full
            // refresh is dirty.
            if ((dirtyFlags & 0xbL) != 0) {
                if (workVerifyState != null) {
                    // read workVerifyState.statusDesc
                    workVerifyStateStatusDesc = workVerifyState.getStatusDesc();
                }
            }
        }
        // Runs only when this pass computed a non-zero state, choosing between two colors.
        if ((dirtyFlags & 0x10L) != 0) {
                // read workVerifyState.state == 1
                boolean workVerifyStateStateEqual1 = workVerifyStateState == 1;
            // 0x80 records state 1 and 0x40 any other non-zero code.
            if((dirtyFlags & 0x10L) != 0) {
                if(workVerifyStateStateEqual1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read workVerifyState.state == 1 ? @color/color_333333 : @color/color_ff6464
                menuVerifyRightColor = workVerifyStateStateEqual1 ? getColorFromResource(menuVerify, R.color.color_333333) : getColorFromResource(menuVerify, R.color.color_ff6464);
        }
        // State 0 gets color_ffa109 here; for non-zero codes the value from the block above is
        // kept, so state 1 gives color_333333 and state 2 gives color_ff6464.
        if ((dirtyFlags & 0xdL) != 0) {
                if (workVerifyStateStateEqual0) {
                        // read @color/color_ffa109
                        menuVerifyRightColor = getColorFromResource(menuVerify, R.color.color_ffa109);
                }
        }
        else {
                // When no color input changed, the value is zeroed, but it is never applied
                // because the adapter call below checks the same mask.
                menuVerifyRightColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // Sets the verify entry's right-hand text; a null description is passed through
            // unchanged.
            BindingAdapterUtils.menuItemRightText(this.menuVerify, workVerifyStateStatusDesc);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The color is applied whenever the object, the state code or a full refresh was
            // dirty.
            BindingAdapterUtils.menuItemRightColor(this.menuVerify, menuVerifyRightColor);
        }
    }

    public static FragmentLayoutMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLayoutMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentLayoutMeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_layout_me, root, attachToRoot, bindingComponent);
    }

    public static FragmentLayoutMeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLayoutMeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation that still goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_layout_me, null, false), bindingComponent);
    }

    public static FragmentLayoutMeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLayoutMeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted; any other tag, including
        // null, throws before any slot is cast.
        if (!"layout/fragment_layout_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLayoutMeBinding(bindingComponent, view);
    }
}
