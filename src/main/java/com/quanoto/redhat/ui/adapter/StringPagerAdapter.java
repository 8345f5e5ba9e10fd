/*
 * Pages through strings, and each page is a BigImageFragment built from its string. Because
 * getItemPosition always returns POSITION_NONE, every setItems call makes the pager drop its
 * fragments and build them again from the new list.
 */
package com.quanoto.redhat.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quanoto.redhat.ui.fragment.BigImageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter for String Items
 */

public class StringPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> items = new ArrayList<>();

    public StringPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 加载数据
     */
    public void setItems(List<String> items) {
        // Kept without copying, and a null list gives zero pages.
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public Fragment getItem(int position) {
        // A new fragment is made each time the pager needs this page.
        return BigImageFragment.newInstance(items.get(position));
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Force the page views to refresh each time
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
