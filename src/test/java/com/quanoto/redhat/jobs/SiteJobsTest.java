package com.quanoto.redhat.jobs;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.quanoto.redhat.AppTestBase;
import com.quanoto.redhat.index.MainActivity;
import com.quanoto.redhat.ui.fragment.ConstructionFinishedFragment;
import com.quanoto.redhat.ui.fragment.ConstructionFragment;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** J25..J35: construction sites, their workers, records, scheduling, contracts and the work calendars. */
public class SiteJobsTest extends AppTestBase {

    @Test
    public void j25SitesInProgressAndFinished() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        List<String> shown = texts(main);
        System.out.println("J25 " + shown);
    }
}
