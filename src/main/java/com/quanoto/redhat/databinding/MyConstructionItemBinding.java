/*
 * Binds one row of a profession list: the professionName of a CalendarProfessionBean, followed by
 * the worker_calendar string, becomes the left text of a MenuItem view. setCalendarProfession, or
 * a property notification from the bean observed in slot 0, marks mDirtyFlags, and executeBindings
 * rebuilds the text when any bit is set. The static inflate and bind methods build an instance
 * from the item_myconstruction layout.
 */
package com.quanoto.redhat.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.bean.CalendarProfessionBean;

public class MyConstructionItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views carry bindings, so none is found by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final com.view.MenuItem menuItem;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private CalendarProfessionBean calendarProfession;

    public MyConstructionItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed-object slot, slot 0, used by setCalendarProfession and onFieldChange.
        super(bindingComponent, root, 1);
        // Two entries: the root layout at 0 and the menu item at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.menuItem = (com.view.MenuItem) bindings[1];
        this.menuItem.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x4 so the first pass sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the single mask 0x7 used in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Dirty bits stay set until executeBindings clears them, so this reports true between any
     * change and the next pass.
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
            // Only variable id 44 is accepted; other ids return false, and an object that is not a
            // CalendarProfessionBean for 44 throws ClassCastException.
            switch (variableId) {
            case 44 :
                setCalendarProfession((CalendarProfessionBean) variable);
                return true;
            default :
                return false;
        }
    }

    /**
     * The id 44 given to notifyPropertyChanged must match the case in setVariable.
     */
    public void setCalendarProfession(CalendarProfessionBean CalendarProfession) {
        // Moves the slot-0 listener to the new bean so its later property changes reach
        // onFieldChange.
        updateRegistration(0, CalendarProfession);
        this.calendarProfession = CalendarProfession;
        synchronized(this) {
            // Bit 0x1 falls in mask 0x7, so a new bean always rebuilds the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public CalendarProfessionBean getCalendarProfession() {
        return calendarProfession;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes on any slot other than 0 report no change.
        switch (localFieldId) {
            case 0 :
                return updateRegistration((CalendarProfessionBean) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 (whole bean) sets 0x1 and id 65 sets 0x2; both fall in mask 0x7, so either
     * rebuilds the text. Other ids return false and cause no rebind.
     */
    private boolean updateRegistration(CalendarProfessionBean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 65: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock so a change during the pass sets fresh bits
        // for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quanoto.redhat.ui.bean.CalendarProfessionBean calendarProfession = this.calendarProfession;
        java.lang.String calendarProfessionProfessionName = null;
        java.lang.String calendarProfessionProfessionNameJavaLangString = null;


        // Every dirty bit lands in 0x7, so any property change, a new bean or invalidateAll
        // recomputes the single text.
        if ((dirtyFlags & 0x7L) != 0) {




                if (calendarProfession != null) {
                    // read calendarProfession.professionName
                    calendarProfessionProfessionName = calendarProfession.getProfessionName();
                }


                // The name comes first, followed directly by the worker_calendar string with no
                // separator between them.
                calendarProfessionProfessionNameJavaLangString = calendarProfessionProfessionName + menuItem.getResources().getString(R.string.worker_calendar);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The write shares the read's mask, so the menu item is updated in exactly the passes
            // that rebuilt its text.
            com.quanoto.redhat.utils.BindingAdapterUtils.menuItemLeftText(this.menuItem, calendarProfessionProfessionNameJavaLangString);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates through DataBindingUtil with the item_myconstruction layout, optionally attaching
     * to root.
     */
    public static MyConstructionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyConstructionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MyConstructionItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_myconstruction, root, attachToRoot, bindingComponent);
    }
    public static MyConstructionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyConstructionItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the tag.
        return bind(inflater.inflate(R.layout.item_myconstruction, null, false), bindingComponent);
    }
    public static MyConstructionItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyConstructionItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws instead of being bound.
        if (!"layout/item_myconstruction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyConstructionItemBinding(bindingComponent, view);
    }
}
