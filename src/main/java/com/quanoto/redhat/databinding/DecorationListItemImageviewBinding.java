/*
 * Wraps the layout_decoration_list_item_imageview layout, whose LinearLayout root holds a single
 * ImageView with id iv_image, and exposes that image view as a field. Instances come from an
 * inflate overload or from bind on a view that is already inflated, and the constructor looks the
 * views up once. With no variables, the dirty flags only record that a rebind is pending, and
 * executeBindings clears them.
 */
package com.quanoto.redhat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quanoto.redhat.R;

public class DecorationListItemImageviewBinding extends android.databinding.ViewDataBinding  {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array from mapBindings; iv_image takes slot 1 because slot 0
     * is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
    }
    // views
    public final ImageView imageView;
    private final LinearLayout rootLayout;

    /**
     * Every bit set means pending until the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    
    public DecorationListItemImageviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag associates this binding with
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        // Holds no variables, so any id is refused with false.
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
            // Swapping the flags to zero under the lock makes hasPendingBindings return false
            // afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static DecorationListItemImageviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DecorationListItemImageviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (DecorationListItemImageviewBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quanoto.redhat.R.layout.layout_decoration_list_item_imageview, root, attachToRoot, bindingComponent);
    }
    public static DecorationListItemImageviewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DecorationListItemImageviewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(com.quanoto.redhat.R.layout.layout_decoration_list_item_imageview, null, false), bindingComponent);
    }
    public static DecorationListItemImageviewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DecorationListItemImageviewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, such as the root of another layout, raises
        // a RuntimeException naming the tag found.
        if (!"layout/layout_decoration_list_item_imageview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DecorationListItemImageviewBinding(bindingComponent, view);
    }
    
}
