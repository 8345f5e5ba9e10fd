/*
 * Connects OrderFragment's injected fields to views in the inflated layout: the constructor finds
 * the title, tab layout and pager by id, and unbind sets them back to null. findRequiredViewAsType
 * fails if a view is missing or of another type, so the layout must contain all three ids.
 */
package com.quanoto.redhat.index.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.redhat.R;
import com.view.CommonTitleView;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
    protected T target;

    @UiThread
    public OrderFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", CommonTitleView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind can run only once; a second call finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.commonTitle = null;
        target.tabLayout = null;
        target.viewPager = null;

        this.target = null;
    }
}
