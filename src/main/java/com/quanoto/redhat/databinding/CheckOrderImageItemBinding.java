/*
 * Loads one image URL into the ImageView of the item_check_order_image row. The URL is a plain
 * String with no observable slot, so setImageUrl is the only trigger besides invalidateAll. It
 * sets bit 0x1 and asks for a rebind, and executeBindings passes the URL to
 * BindingAdapterUtils.loadImage when either that bit or the full-redraw bit 0x2 is set.
 */
package com.quanoto.redhat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quanoto.redhat.R;
import com.quanoto.redhat.utils.BindingAdapterUtils;

public class CheckOrderImageItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView imageView;
    private final LinearLayout rootLayout;
    private long dirtyFlags;
    private String imageUrl;

    public CheckOrderImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange below has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Two slots: the root at index 0 and the image at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies outside what setImageUrl sets but inside the mask 3 tested in
            // executeBindings, so the first pass calls the loader even if no URL was ever set.
            this.dirtyFlags = 0x2;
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
        switch (variableId) {
            // 42 is the URL variable; other ids return false.
            case 42:
                setImageUrl((String) variable);
                variableSet = true;
                break;
        }
        return variableSet;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            // Every call sets 0x1, even with an unchanged URL, so the loader runs again on the
            // next pass.
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taken and cleared under the lock, so a URL set during the pass marks a new pass
            // instead of being dropped.
            this.dirtyFlags = 0;
        }
        String path = this.imageUrl;
        // 3 is 0x1|0x2; when neither bit is set the loader is not called.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapterUtils.loadImage(this.imageView, path);
        }
    }

    public static CheckOrderImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CheckOrderImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CheckOrderImageItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_check_order_image, root, attachToRoot, bindingComponent);
    }

    public static CheckOrderImageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CheckOrderImageItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_check_order_image, null, false), bindingComponent);
    }

    public static CheckOrderImageItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CheckOrderImageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other view throws with its actual tag.
        if ("layout/item_check_order_image_0".equals(view.getTag())) {
            return new CheckOrderImageItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
