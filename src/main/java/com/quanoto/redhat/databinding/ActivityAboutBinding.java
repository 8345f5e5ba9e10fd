/*
 * Binds the about-screen layout to typed view fields; no data expressions are involved. The
 * constructor maps the inflated tree into an array by tag and id, takes the title view and version
 * text out of it, then marks everything dirty and requests a rebind. Each static inflate or bind
 * helper ends in that constructor, either through DataBindingUtil or directly after a tag check.
 * Since nothing is bound to data, executeBindings only clears the dirty flag.
 */
package com.quanoto.redhat.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanoto.redhat.R;
import com.view.CommonTitleView;

public class ActivityAboutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array: the title view goes to slot 1 and the
     * version text to slot 2, while slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.tv_version_name, 2);
    }
    // views
    public final CommonTitleView titleView;
    public final TextView versionName;
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs; 0x1 is the only bit this class sets afterwards.
     */
    private long mDirtyFlags = -1L;

    public ActivityAboutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots cover indices 0 to 2, the root plus the two id-mapped views; a slot index at
        // or beyond this size could not be stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's plain tag held the layout marker that bind checks; it is cleared once mapping
        // has used it.
        this.rootLayout.setTag(null);
        this.titleView = (CommonTitleView) bindings[1];
        this.versionName = (TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, so hasPendingBindings stays true
        // until that first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is rejected and false is
        // returned.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the same lock as invalidateAll, so a flag raised in
            // between is not lost; afterwards hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAboutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through the tag-checked bind path
        // rather than DataBindingUtil.
        return bind(inflater.inflate(R.layout.activity_about, null, false), bindingComponent);
    }

    public static ActivityAboutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout: the root must carry this exact tag string,
        // and a null or different tag throws with that tag in the message.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutBinding(bindingComponent, view);
    }
}
