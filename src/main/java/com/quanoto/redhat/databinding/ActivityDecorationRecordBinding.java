/*
 * Holds typed references to the decoration-record screen: a title bar, a tab layout, a view pager,
 * and a commit-record row with its button, all located by view id in the
 * activity_decoration_record layout. It declares no binding variables, so setVariable accepts
 * nothing and executeBindings only clears the pending flag. Callers configure the views through
 * the public fields. Instances come from the inflate and bind factories, and bind refuses a root
 * that lacks this layout's tag.
 */
package com.quanoto.redhat.databinding;

import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanoto.redhat.R;
import com.view.CommonTitleView;

public class ActivityDecorationRecordBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids fill slots 1 to 5. Slot 0 is the root, so mapBindings is asked for six slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView btnCommitRecord;
    public final LinearLayout llCommitRecord;
    private final RelativeLayout rootLayout;
    public final TabLayout tabLayout;
    public final CommonTitleView titleView;
    public final ViewPager viewPager;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.ll_commit_record, 4);
        // The bt_commit_record id is exposed as btnCommitRecord and cast to TextView, so the
        // layout must declare that view as a TextView or a subclass, or the constructor throws
        // ClassCastException.
        sViewsWithIds.put(R.id.bt_commit_record, 5);
    }

    public ActivityDecorationRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCommitRecord = (TextView) bindings[5];
        this.llCommitRecord = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root was found by its binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.titleView = (CommonTitleView) bindings[1];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. It keeps hasPendingBindings true until executeBindings
            // clears it.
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
        synchronized (this) {
            // Clearing the flags is the whole bind, and it is what makes hasPendingBindings turn
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityDecorationRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDecorationRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityDecorationRecordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_decoration_record, root, attachToRoot, bindingComponent);
    }

    public static ActivityDecorationRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDecorationRecordBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result through bind, so the tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.activity_decoration_record, null, false), bindingComponent);
    }

    public static ActivityDecorationRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDecorationRecordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not this layout's root tag, throwing RuntimeException
        // before the constructor casts its children.
        if (!"layout/activity_decoration_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDecorationRecordBinding(bindingComponent, view);
    }
}
