/*
 * Maps the views of activity_pic_enlarge to typed final fields once, at construction, and keeps
 * one dirty flag that records whether a rebind is pending. The static inflate and bind methods are
 * the ways in: with a parent they go through DataBindingUtil, and without one they inflate
 * detached and pass the root to bind, which checks the layout tag before constructing.
 */
package com.quanoto.redhat.databinding;

import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanoto.redhat.R;

/**
 * Binds the picture enlarge screen: a pager of pictures under a bar with back, page title and
 * delete. It has no variables, so it only exposes views and each binding pass only clears the
 * pending flag.
 */
public class ActivityPicEnlargeBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must match the indices read from the bindings array in the
        // constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final ImageView ivDelete;
    public final ViewPager viewPager;
    private final RelativeLayout rootLayout;

    /**
     * Any nonzero value means a rebind is pending; the constructor sets it to 1 through
     * invalidateAll, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityPicEnlargeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields, matching an onFieldChange that always returns false.
        super(bindingComponent, root, 0);
        // Fills a 5-slot array in one walk of the tree: slot 0 is the root and slots 1 to 4 are
        // the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removing the layout tag from the root means bind rejects this view if it is passed in a
        // second time.
        this.rootLayout.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.ivDelete = (ImageView) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        // Attaches this binding to the root view so the library can look it up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag here and means a full rebind is pending.
            mDirtyFlags = 1L;
        }
        // Only schedules the pass; repeated calls before it runs still give one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag alone decides, since there are no included bindings to ask.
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
        // With no observed fields this can only report that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock makes hasPendingBindings false until the
            // next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityPicEnlargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPicEnlargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, so the cast to
        // ActivityPicEnlargeBinding holds here.
        return (ActivityPicEnlargeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_pic_enlarge, root, attachToRoot, bindingComponent);
    }

    public static ActivityPicEnlargeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPicEnlargeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with a null parent and never attached; the caller decides where the view goes.
        return bind(inflater.inflate(R.layout.activity_pic_enlarge, null, false), bindingComponent);
    }

    public static ActivityPicEnlargeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPicEnlargeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a fresh root inflated from activity_pic_enlarge carries this tag; any other view throws here.
        if (!"layout/activity_pic_enlarge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPicEnlargeBinding(bindingComponent, view);
    }
}
