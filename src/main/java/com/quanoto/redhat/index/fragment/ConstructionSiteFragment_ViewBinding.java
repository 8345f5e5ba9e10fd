/*
 * Connects ConstructionSiteFragment's injected fields to views in the inflated layout: the
 * constructor finds three required views by id and assigns them, and unbind sets them back to
 * null. findRequiredViewAsType fails if a view is missing or of another type. The bottomNavigation
 * id fills the tabNavigation field.
 */
package com.quanoto.redhat.index.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.redhat.R;
import com.view.CommonTitleView;
import com.view.NoScrollViewPager;

public class ConstructionSiteFragment_ViewBinding<T extends ConstructionSiteFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ConstructionSiteFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_titleview = Utils.findRequiredViewAsType(source, R.id.tv_titleview, "field 'tv_titleview'", CommonTitleView.class);
        target.viewPagerMain = Utils.findRequiredViewAsType(source, R.id.viewPagerMain, "field 'viewPagerMain'", NoScrollViewPager.class);
        target.tabNavigation = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'tabNavigation'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind can run only once; a second call finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_titleview = null;
        target.viewPagerMain = null;
        target.tabNavigation = null;

        this.target = null;
    }
}
