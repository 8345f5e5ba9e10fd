/*
 * Binds the account safety screen layout to typed view fields and holds no data variables, so it
 * only exposes views for callers to wire up. The constructor passes the root to mapBindings, which
 * fills a six-slot array. The static id table puts the title view, phone item, password item and
 * exit text in slots 2 to 5, and slots 0 and 1 hold the root and the inner LinearLayout. Callers
 * get an instance through inflate or bind and then attach behaviour to the public views
 * themselves.
 */
package com.quanoto.redhat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quanoto.redhat.R;

public class ActivityAccountSafetyBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings returns; the slot
     * numbers must match the casts in the constructor, for example the exit id goes to slot 5,
     * which is read back as exitButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final LinearLayout rootLayout;
    private final android.widget.LinearLayout contentLayout;
    public final com.view.MenuItem phoneItem;
    public final com.view.CommonTitleView titleView;
    public final com.view.MenuItem passwordItem;
    public final android.widget.TextView exitButton;

    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.phone, 3);
        sViewsWithIds.put(R.id.upadate_password, 4);
        sViewsWithIds.put(R.id.exit, 5);
    }

    public ActivityAccountSafetyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.exitButton = (android.widget.TextView) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on, so the view's tag is free again.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.phoneItem = (com.view.MenuItem) bindings[3];
        this.titleView = (com.view.CommonTitleView) bindings[2];
        this.passwordItem = (com.view.MenuItem) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass; the
     * constructor's invalidateAll call narrows it to 0x1 at once.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        return false;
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
    }

    public static ActivityAccountSafetyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountSafetyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAccountSafetyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_account_safety, root, attachToRoot, bindingComponent);
    }
    public static ActivityAccountSafetyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountSafetyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the inflated root must carry
        // the expected layout tag or bind throws.
        return bind(inflater.inflate(R.layout.activity_account_safety, null, false), bindingComponent);
    }

    public static ActivityAccountSafetyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not exactly this layout's tag string, including a null tag,
     * with a RuntimeException that quotes the tag it found.
     */
    public static ActivityAccountSafetyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_account_safety_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountSafetyBinding(bindingComponent, view);
    }

}
