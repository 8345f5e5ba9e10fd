/*
 * Holds typed references to the commit-record screen's title bar, counted text editor and image
 * upload list, found by their view ids in the activity_commit_record layout. It has no binding
 * variables: setVariable accepts nothing and executeBindings only consumes the dirty flag, so
 * callers drive all content through the public fields. The static inflate and bind overloads
 * create instances, and bind refuses a root without the expected layout tag.
 */
package com.quanoto.redhat.databinding;

import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quanoto.redhat.R;
import com.view.CommonTitleView;
import com.view.EditTextViewWithCounter;
import com.view.uploadimage.UploadImageView;

public class ActivityCommitRecordBinding extends android.databinding.ViewDataBinding {

    /**
     * Three ids map to slots 1 to 3. Slot 0 is the root layout, so mapBindings is asked for four
     * slots.
     */
    private static final SparseIntArray sViewsWithIds;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.edit_content, 2);
        sViewsWithIds.put(R.id.up_list, 3);
    }

    public final EditTextViewWithCounter editContent;
    private final LinearLayout rootLayout;
    public final CommonTitleView titleView;
    public final UploadImageView upList;
    /**
     * Only bit 0x1 is ever used, meaning rebind everything. Since nothing is bound, it only keeps
     * hasPendingBindings true until the next executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityCommitRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.editContent = (EditTextViewWithCounter) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root was located by its binding tag, so only its tag is cleared; the views
        // found by id keep theirs.
        this.rootLayout.setTag(null);
        this.titleView = (CommonTitleView) bindings[1];
        this.upList = (UploadImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every call returns false.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is all a bind does here, and it is what makes hasPendingBindings turn
        // false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityCommitRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCommitRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCommitRecordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_commit_record, root, attachToRoot, bindingComponent);
    }

    public static ActivityCommitRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCommitRecordBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_commit_record, null, false), bindingComponent);
    }

    public static ActivityCommitRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCommitRecordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, throwing RuntimeException
        // before any cast happens.
        if (!"layout/activity_commit_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommitRecordBinding(bindingComponent, view);
    }
}
