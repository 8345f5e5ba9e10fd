/*
 * Shows a CheckOrderNotesBean in the item_check row by writing its check number, status
 * description and check time into three TextViews. The setter and the bean's own field callbacks
 * only set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and rewrites just the texts they cover. Bit 0x1 stands for a new bean, 0x2 to 0x8 for
 * single fields, and 0x10 for a full redraw.
 */
package com.quanoto.redhat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.bean.CheckOrderNotesBean;

public class CheckItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView checkNumText;
    private final TextView checkStatusText;
    private final TextView checkTimeText;
    private final RelativeLayout rootLayout;
    private CheckOrderNotesBean checkOrderNotes;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x10.
     */
    private long dirtyFlags = -1L;

    public CheckItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observable slots; slot 0 is the one setCheckOrderNotes registers
        // and onFieldChange receives back.
        super(bindingComponent, root, 1);
        // Fills a four-slot array with the root at index 0 and the three texts at 1 to 3, matching
        // the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkNumText = (TextView) bindings[1];
        this.checkNumText.setTag(null);
        this.checkStatusText = (TextView) bindings[2];
        this.checkStatusText.setTag(null);
        this.checkTimeText = (TextView) bindings[3];
        this.checkTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask executeBindings tests (31, 19, 21 and 25), so the next
            // pass rewrites all three texts even if no bean was ever set.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Only variable id 9 is known; any other id leaves the binding untouched and returns
        // false.
        switch (variableId) {
            case 9:
                setCheckOrderNotes((CheckOrderNotesBean) variable);
                variableSet = true;
                break;
        }
        return variableSet;
    }

    public void setCheckOrderNotes(CheckOrderNotesBean checkOrderNotes) {
        // Points slot 0 at the new bean so that its field changes arrive through onFieldChange.
        updateRegistration(0, checkOrderNotes);
        this.checkOrderNotes = checkOrderNotes;
        synchronized (this) {
            // 0x1 is in all three text masks, so a new bean refreshes every text.
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public CheckOrderNotesBean getCheckOrderNotes() {
        return this.checkOrderNotes;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCheckOrderNotesChange((CheckOrderNotesBean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onCheckOrderNotesChange(CheckOrderNotesBean object, int fieldId) {
        // Field 0 sets the same bit as a new bean. Fields 10, 12 and 13 set 0x2, 0x4 and 0x8,
        // which the masks below pair with the number, the status description and the time. Unknown
        // fields return false, so no rebind is asked for.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1;
                }
                return true;
            case 10:
                synchronized (this) {
                    this.dirtyFlags |= 0x2;
                }
                return true;
            case 12:
                synchronized (this) {
                    this.dirtyFlags |= 0x4;
                }
                return true;
            case 13:
                synchronized (this) {
                    this.dirtyFlags |= 0x8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String checkNotesCheckStatusDesc = null;
        String checkNotesCheckTime = null;
        String checkNotesCheckNum = null;
        // Takes and clears the flags under the lock, so a change that arrives while the texts are
        // being written sets fresh bits and asks for a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CheckOrderNotesBean checkOrderNotes = this.checkOrderNotes;
        if ((dirtyFlags & 31) != 0) {
            // 19 is 0x10|0x2|0x1. Example: a callback for field 10 leaves only 0x2, so 2 & 19 is
            // nonzero and the number is read, while 2 & 21 and 2 & 25 are zero and the other two
            // getters are skipped.
            if (!((dirtyFlags & 19) == 0 || checkOrderNotes == null)) {
                checkNotesCheckNum = checkOrderNotes.getCheckNum();
            }
            if (!((dirtyFlags & 21) == 0 || checkOrderNotes == null)) {
                checkNotesCheckStatusDesc = checkOrderNotes.getCheckStatusDesc();
            }
            if (!((dirtyFlags & 25) == 0 || checkOrderNotes == null)) {
                checkNotesCheckTime = checkOrderNotes.getCheckTime();
            }
        }
        // The setter runs whenever its mask matches, even with a null bean, so setting a null bean
        // writes null and the old number does not stay.
        if ((dirtyFlags & 19) != 0) {
            TextViewBindingAdapter.setText(this.checkNumText, checkNotesCheckNum);
        }
        if ((dirtyFlags & 21) != 0) {
            TextViewBindingAdapter.setText(this.checkStatusText, checkNotesCheckStatusDesc);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.checkTimeText, checkNotesCheckTime);
        }
    }

    public static CheckItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CheckItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CheckItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_check, root, attachToRoot, bindingComponent);
    }

    public static CheckItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CheckItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_check, null, false), bindingComponent);
    }

    public static CheckItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CheckItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws with the tag
        // it had.
        if ("layout/item_check_0".equals(view.getTag())) {
            return new CheckItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
