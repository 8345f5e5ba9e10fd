/*
 * Looks up three views by resource id (a title view, an edit text with a counter and an image
 * upload view) and exposes them as fields. No variable feeds these views, so each bind pass only
 * clears the dirty bits and writes nothing.
 */
package com.quanoto.redhat.databinding;

import android.view.View;

import com.quanoto.redhat.R;

public class ActivityApplyCheckBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view is found by id and stored in the slot listed here, from 1 to 3; slot 0 is the
     * root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.activity_title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.measure_uploadView, 3);
    }
    // views
    public final com.view.CommonTitleView titleView;
    public final com.view.EditTextViewWithCounter contentEdit;
    public final com.view.uploadimage.UploadImageView uploadView;

    private final android.widget.LinearLayout root;

    public ActivityApplyCheckBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and the three views from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleView = (com.view.CommonTitleView) bindings[1];
        this.contentEdit = (com.view.EditTextViewWithCounter) bindings[2];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; the views found by id keep their tags.
        this.root.setTag(null);
        this.uploadView = (com.view.uploadimage.UploadImageView) bindings[3];
        setRootTag(root);
        // Sets the single bit, so hasPendingBindings reports true until the first pass clears it.
        invalidateAll();
    }
    /**
     * Only bit 0x1 is used, for a full invalidate.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock is the whole pass; once it runs,
        // hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityApplyCheckBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityApplyCheckBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityApplyCheckBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_apply_check, root, attachToRoot, bindingComponent);
    }
    public static ActivityApplyCheckBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityApplyCheckBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_apply_check, null, false), bindingComponent);
    }
    public static ActivityApplyCheckBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityApplyCheckBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this exact layout tag, including one with a null tag, makes this throw.
        if (!"layout/activity_apply_check_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplyCheckBinding(bindingComponent, view);
    }
}
