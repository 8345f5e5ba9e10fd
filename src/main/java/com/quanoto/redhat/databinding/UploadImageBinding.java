/*
 * Binds the view_upload_image layout, a LinearLayout root containing a GridView with id gr_images,
 * and publishes the grid as gridView. Callers reach the constructor through inflate, which
 * delegates to DataBindingUtil or to bind, and the constructor resolves both views in one
 * mapBindings call. Having no variables, it only tracks whether a rebind is pending.
 */
package com.quanoto.redhat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.quanoto.redhat.R;

public class UploadImageBinding extends android.databinding.ViewDataBinding  {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // gr_images is resolved by id into slot 1 of the bindings array; slot 0 holds the root.
        sViewsWithIds.put(R.id.gr_images, 1);
    }
    // views
    public final GridView gridView;
    private final LinearLayout rootLayout;

    /**
     * Starts fully set so the binding reads as pending before the constructor's invalidateAll sets
     * it to 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    
    public UploadImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.gridView = (android.widget.GridView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removing the root's layout tag here is followed by setRootTag, which links this binding
        // to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings once the flag is set.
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
        // Returns false for all ids; there is nothing to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clears pending state under the lock; there are no bound values to push into the
            // grid.
            this.dirtyFlags = 0;
        }
    }
    public static UploadImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UploadImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (UploadImageBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quanoto.redhat.R.layout.view_upload_image, root, attachToRoot, bindingComponent);
    }
    public static UploadImageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UploadImageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then hands the view to bind for the tag check.
        return bind(inflater.inflate(com.quanoto.redhat.R.layout.view_upload_image, null, false), bindingComponent);
    }
    public static UploadImageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UploadImageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException showing the actual tag when it differs from the
        // view_upload_image marker, a null tag included.
        if (!"layout/view_upload_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UploadImageBinding(bindingComponent, view);
    }
    
}
