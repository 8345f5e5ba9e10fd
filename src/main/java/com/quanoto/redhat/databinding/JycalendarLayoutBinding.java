/*
 * Gives typed access to the title view of the calendar layout and nothing else. It declares no
 * variables and registers no observables, so setVariable and onFieldChange always return false.
 * executeBindings just clears the dirty flag. Views are mapped once in the constructor, and bind
 * checks the root's tag before building an instance.
 */
package com.quanoto.redhat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quanoto.redhat.R;
import com.view.CommonTitleView;

public class JycalendarLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the title is found by id; it takes slot 1, and the root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    public final CommonTitleView titleView;
    /**
     * All bits start set until the constructor's invalidateAll sets the value to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.title, 1);
    }

    public JycalendarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The zero means this binding watches no observable objects.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the title is located by id, so its tag is not touched.
        this.rootLayout.setTag(null);
        this.titleView = (CommonTitleView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 keeps hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                // Every variable id falls to the default case and returns false.
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered slots, any change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags ends the pass; no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static JycalendarLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static JycalendarLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (JycalendarLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.activity_jycalendar_layout, root, attachToRoot, bindingComponent);
    }

    public static JycalendarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static JycalendarLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_jycalendar_layout, null, false), bindingComponent);
    }

    public static JycalendarLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static JycalendarLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for another layout, or one with a null tag, causes a RuntimeException that
        // names the tag.
        if (!"layout/activity_jycalendar_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JycalendarLayoutBinding(bindingComponent, view);
    }
}
