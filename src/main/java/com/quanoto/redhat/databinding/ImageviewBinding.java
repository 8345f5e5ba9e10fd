/*
 * Gives typed access to the layout_imageview layout: a LinearLayout root with one ImageView, id
 * iv_image, published as imageView. The static inflate and bind methods lead to the constructor,
 * which fills the view fields from a single mapBindings pass. No variables are bound, so
 * invalidation, hasPendingBindings and executeBindings only set, test and clear a pending flag.
 */
package com.quanoto.redhat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quanoto.redhat.R;

public class ImageviewBinding extends android.databinding.ViewDataBinding  {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings: iv_image goes to slot 1, leaving slot 0 for the root view.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
    }
    // views
    public final ImageView imageView;
    private final LinearLayout rootLayout;

    private long dirtyFlags = 0xffffffffffffffffL;
    
    public ImageviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A size of 2 covers the root at index 0 and the image view at index 1; the casts fail if
        // the layout's views change type.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Narrows the initial all-ones value to one bit; any non-zero value keeps
            // hasPendingBindings true until the next executeBindings.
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
        // Every variable id is rejected since this binding has none.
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
            // Reads and zeroes the flags inside the lock; no views depend on variables, so nothing
            // else follows.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ImageviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ImageviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ImageviewBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quanoto.redhat.R.layout.layout_imageview, root, attachToRoot, bindingComponent);
    }
    public static ImageviewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ImageviewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Parent-less inflation followed by bind, so the layout tag is verified like that of any
        // other view.
        return bind(inflater.inflate(com.quanoto.redhat.R.layout.layout_imageview, null, false), bindingComponent);
    }
    public static ImageviewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ImageviewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_imageview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImageviewBinding(bindingComponent, view);
    }
    
}
