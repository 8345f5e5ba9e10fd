/*
 * Holds one image URL and pushes it into the image view through BindingAdapterUtils.loadImage
 * whenever the URL is set or the binding is invalidated. setImageUrl and invalidateAll only mark
 * bits and request a rebind; executeBindings later takes and clears the bits under the lock and
 * does the load. Several changes before that pass therefore give one load, with the URL held at
 * that time.
 */
package com.quanoto.redhat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quanoto.redhat.R;
import com.quanoto.redhat.utils.BindingAdapterUtils;

/**
 * Binds one image URL string into the full-size ImageView of a big image page. Bit 0x1 marks
 * setImageUrl and bit 0x2 marks invalidateAll.
 */
public class FragmentBigImageBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView imageView;
    private final FrameLayout rootLayout;
    /**
     * Set to -1 in the constructor and narrowed to 0x2 by invalidateAll before the first pass
     * runs.
     */
    private long dirtyFlags;
    /**
     * Read only in executeBindings, so the value present when the pass runs is the one loaded.
     */
    private String imageUrl;

    public FragmentBigImageBinding(DataBindingComponent bindingComponent, View root) {
        // There are no observable slots. The URL is a plain String, so only setImageUrl triggers a
        // reload.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // The array has 2 slots: the root and the image view, both found by their layout tags.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        // The image view was also found by its binding tag, so its tag is cleared too, not just
        // the root's.
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced; 0x2 alone still passes the
            // mask in executeBindings and the image still loads.
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 42 is imageUrl, as in CheckOrderImageItemBinding. Any other id returns
            // false.
            case 42:
                setImageUrl((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            // Example: setImageUrl("a") then setImageUrl("b") before a pass leaves the flags at
            // 0x1, and only "b" is loaded.
            this.dirtyFlags |= 0x1;
        }
        // Observers of property 42 hear of the change now, even though the view only updates on
        // the scheduled pass.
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
            // Reading and zeroing together means a setImageUrl arriving after this point sets 0x1
            // again and gets its own pass.
            this.dirtyFlags = 0;
        }
        String path = this.imageUrl;
        // Mask 3 covers both bits: the image reloads after every setImageUrl and every
        // invalidate. A null URL shows the loader's error image.
        if ((dirtyFlags & 0x3) != 0) {
            BindingAdapterUtils.loadImage(this.imageView, path);
        }
    }

    public static FragmentBigImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBigImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentBigImageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_big_image, root, attachToRoot, bindingComponent);
    }

    public static FragmentBigImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBigImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; bind then checks the root's layout tag.
        return bind(inflater.inflate(R.layout.fragment_big_image, null, false), bindingComponent);
    }

    public static FragmentBigImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBigImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root freshly inflated from fragment_big_image still carries this tag; the
        // constructor clears it, so a view that is already bound is rejected.
        if ("layout/fragment_big_image_0".equals(view.getTag())) {
            return new FragmentBigImageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
