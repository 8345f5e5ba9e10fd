/*
 * Binds a single String variable, tagName, into a TextView inside a LinearLayout row. setTagName
 * stores the string, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings writes the current tagName to the text view when either bit is pending. A plain
 * String cannot be observed, so onFieldChange has nothing to handle and the text changes only
 * through the setter.
 */
package com.quanoto.redhat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quanoto.redhat.R;

public class ItemTagBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final android.widget.TextView tagText;
    // variables
    private String tagName;

    public ItemTagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Uses two slots: slot 0 is the root layout and slot 1 is the text view; the lookup tags
        // on both are cleared just below.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagText = (android.widget.TextView) bindings[1];
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1L sets every bit, so the binding reports pending work until the first pass; the
     * constructor then sets it to 0x2 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // variable id from the generated BR class
        switch (variableId) {
            // Only id 32 is accepted; a non-null object that is not a String fails the cast with a
            // ClassCastException.
            case 32 :
                setTagName((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);

        super.requestRebind();
    }
    public String getTagName() {
        return this.tagName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read after the bits are taken, so the text shows the value at execution
        // time. Several setTagName calls before one pass write only the last value.
        java.lang.String tagName = this.tagName;

        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, tagName);
        }
    }

    public static ItemTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemTagBinding)DataBindingUtil.inflate(inflater, R.layout.item_tag, root, attachToRoot, bindingComponent);
    }
    public static ItemTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTagBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_tag, null, false), bindingComponent);
    }

    public static ItemTagBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTagBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's tag string, null included, makes bind throw.
        if (!"layout/item_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTagBinding(bindingComponent, view);
    }

}
