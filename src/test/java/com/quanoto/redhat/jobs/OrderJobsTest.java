package com.quanoto.redhat.jobs;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quanoto.redhat.AppTestBase;
import com.quanoto.redhat.R;
import com.quanoto.redhat.index.MainActivity;
import com.quanoto.redhat.index.fragment.OrderFragment;
import com.quanoto.redhat.ui.fragment.OrderListFragment;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J13..J24: the main tabs and the order screens, run from the main screen against the stub server. */
public class OrderJobsTest extends AppTestBase {

    @Test
    public void j13MainTabs() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        System.out.println("MAIN " + texts(main));
        TabLayout tabs = main.findViewById(R.id.bottomNavigation);
        tabs.getTabAt(1).select();
        settle();
        System.out.println("ORDERS " + texts(main));
    }
}
