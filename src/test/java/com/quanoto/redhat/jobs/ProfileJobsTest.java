package com.quanoto.redhat.jobs;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.quanoto.redhat.AppTestBase;
import com.quanoto.redhat.R;
import com.quanoto.redhat.index.MainActivity;
import com.quanoto.redhat.index.fragment.MeFragment;
import com.quanoto.redhat.ui.activity.PersonalInfoVerifyActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ProfileJobsTest extends AppTestBase {

    @Test
    public void explore() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        
        System.out.println("MAIN " + texts(main));
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        ((android.support.design.widget.TabLayout) root.getChildAt(2)).getTabAt(2).select();
        settle();
        System.out.println("ME " + texts(main));
        main.findViewById(R.id.re_user).performClick();
        Intent next = nextStarted(main);
        PersonalInfoVerifyActivity p = open(PersonalInfoVerifyActivity.class, next);
        System.out.println("PROFILE " + texts(p));
    }
}
