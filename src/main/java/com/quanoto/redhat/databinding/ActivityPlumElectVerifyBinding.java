/*
 * Maps the views of activity_plum_elect_verify to typed final fields once, at construction, and
 * tracks with a single dirty flag whether a rebind is pending. Callers enter through the static
 * inflate and bind methods: with a parent the work goes through DataBindingUtil, and without one
 * the layout is inflated detached and its root passed to bind, which checks the layout tag before
 * constructing.
 */
package com.quanoto.redhat.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.redhat.R;
import com.view.CommonTitleView;
import com.view.uploadimage.uploadverifyimage.VerifyUploadImageView;

/**
 * Binds the certificate upload screen: title with the submit action, the info text and the image
 * upload view. It has no variables, so it only exposes views and each binding pass only clears the
 * pending flag.
 */
public class ActivityPlumElectVerifyBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must match the indices read from the bindings array in the
        // constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.info, 2);
        sViewsWithIds.put(R.id.upload_image, 3);
    }
    // views
    public final CommonTitleView title;
    public final TextView info;
    public final VerifyUploadImageView uploadImage;
    private final LinearLayout rootLayout;

    /**
     * Nonzero while a rebind is pending; invalidateAll in the constructor makes it 1 and
     * executeBindings returns it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityPlumElectVerifyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passing 0 registers no observable fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // A 4-slot array from one tree walk: the root in slot 0, then the three views listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared here, so a second bind on the same root fails the tag
        // check.
        this.rootLayout.setTag(null);
        this.title = (CommonTitleView) bindings[1];
        this.info = (TextView) bindings[2];
        this.uploadImage = (VerifyUploadImageView) bindings[3];
        // Keeps this binding on the root view so the library can retrieve it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag here and means a full rebind is pending.
            mDirtyFlags = 1L;
        }
        // Requests a pass instead of running one, so repeated invalidations before it runs are
        // merged.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included child bindings, so this flag is the whole answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock; hasPendingBindings reports
            // false afterwards until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityPlumElectVerifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlumElectVerifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil selects the binding class by layout id, which is what makes this cast
        // valid.
        return (ActivityPlumElectVerifyBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_plum_elect_verify, root, attachToRoot, bindingComponent);
    }

    public static ActivityPlumElectVerifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlumElectVerifyBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller has to add the view to a
        // container.
        return bind(inflater.inflate(R.layout.activity_plum_elect_verify, null, false), bindingComponent);
    }

    public static ActivityPlumElectVerifyBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlumElectVerifyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a fresh root inflated from activity_plum_elect_verify carries this tag; any other view throws here.
        if (!"layout/activity_plum_elect_verify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlumElectVerifyBinding(bindingComponent, view);
    }
}
