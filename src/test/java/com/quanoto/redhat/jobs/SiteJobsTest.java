/*
 * Drives the app's construction-site screens under Robolectric against a test server whose JSON
 * data each test reads and changes through server.data(). A typical test logs in, opens the main
 * screen on its sites tab, taps a button on a site card, checks the intent that was started, then
 * opens that activity itself with the same intent and waits for server-loaded content before
 * acting. Assertions check both what the views show and what the server's data holds after a
 * submit. The helpers at the end look up server entries by id, compute calendar grid positions and
 * dates relative to today, and drive the confirm, edit and date-picker dialogs found through
 * ShadowDialog.
 */
package com.quanoto.redhat.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.Observable;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.ldf.calendar.view.MonthPager;
import com.quanoto.android.common.event.EventMessage;
import com.quanoto.redhat.AppTestBase;
import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.index.MainActivity;
import com.quanoto.redhat.index.WebViewActivity;
import com.quanoto.redhat.ui.activity.AddAgreementActivity;
import com.quanoto.redhat.ui.activity.CalendarActivity;
import com.quanoto.redhat.ui.activity.CommitRecordActivity;
import com.quanoto.redhat.ui.activity.ConstructionCalendarActivity;
import com.quanoto.redhat.ui.activity.ContractDetailActivity;
import com.quanoto.redhat.ui.activity.ContractListActivity;
import com.quanoto.redhat.ui.activity.DecorationRecordActivity;
import com.quanoto.redhat.ui.activity.IntelligentSchedulingActivity;
import com.quanoto.redhat.ui.activity.OrderDetailActivity;
import com.quanoto.redhat.ui.activity.PictureEnlargeActivity;
import com.quanoto.redhat.ui.activity.WorkerListActivity;
import com.quanoto.redhat.ui.bean.ConstructionFinishedItemBean;
import com.quanoto.redhat.ui.bean.ConstructionWorkingItemBean;
import com.quanoto.redhat.ui.fragment.ConstructionFinishedFragment;
import com.quanoto.redhat.ui.fragment.ConstructionFragment;
import com.quanoto.redhat.ui.fragment.ConstructionListFragment;
import com.quanoto.redhat.utils.Constants;
import com.quanoto.redhat.utils.EventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.view.CommonTitleView;
import com.view.ConfirmEditDialog;
import com.view.EditTextViewWithCounter;
import com.view.uploadimage.UploadImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25..J35: construction sites, their workers, records, scheduling, contracts and the work calendars. */
public class SiteJobsTest extends AppTestBase {

    // ------------------------------------------------------------------ J25 .. J27

    @Test
    public void j25SitesTabListsSitesInProgressAndFinishedAndRefreshes() throws Exception {
        // openSites has already waited for two sites in progress and one finished, so the counts
        // checked below are read from settled adapters.
        login();
        MainActivity main = openSites();
        Fragment working = child(main, ConstructionFragment.class);
        Fragment finished = child(main, ConstructionFinishedFragment.class);
        assertEquals(2, list(working).getAdapter().getItemCount());
        assertEquals(1, list(finished).getAdapter().getItemCount());
        assertTrue(texts(list(working)).toString(), texts(list(working)).contains("翠湖雅苑8-1-1202"));
        assertTrue(texts(list(finished)).contains("金色家园5-3-301"));

        // the server finishes one site: a pull on the list in progress shows one site less ...
        site("202501002").addProperty("constructionState", "3");
        // The fragment's root view is the refresh layout, and pulling it is what starts the
        // reload; waitFor then polls until the adapter drops from 2 to 1.
        pull((SmartRefreshLayout) working.getView());
        waitFor("the list in progress to reload", () -> list(working).getAdapter().getItemCount() == 1);
        assertFalse(texts(list(working)).contains("翠湖雅苑8-1-1202"));
        // ... and going back to the sites tab (event 55) reloads the finished ones
        selectMainTab(main, 1);
        selectMainTab(main, 0);
        // The one site that was finished before plus the one just moved gives the expected count
        // of 2.
        waitFor("the finished list to reload", () -> list(finished).getAdapter().getItemCount() == 2);
        assertTrue(texts(list(finished)).contains("翠湖雅苑8-1-1202"));
    }

    @Test
    public void j26CallOwnerOrStewardFromSiteCard() throws Exception {
        login();
        MainActivity main = openSites();
        RecyclerView sites = list(child(main, ConstructionFragment.class));
        // Child 0 of the recycler is the first site card; its owner and steward numbers are the
        // ones the dialogs below must show.
        View card = sites.getChildAt(0);

        // without the permission the tap only asks for it
        card.findViewById(R.id.bt_call_customer).performClick();
        // The dialog count is read after the ungranted tap, so the assertion after the granted tap
        // proves that exactly one new dialog appears and the first tap showed none.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        int dialogs = ShadowDialog.getShownDialogs().size();

        // Granting on the shadow application makes later permission checks pass without any system
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        card.findViewById(R.id.bt_call_customer).performClick();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        // confirmLatestDialog checks the number is in the dialog's text before pressing confirm;
        // nextCall then expects an ACTION_CALL intent whose data is the tel: URI.
        confirmLatestDialog("13900000001");
        assertEquals("tel:13900000001", nextCall(main));

        // With the permission already held, the steward row goes straight to its confirm dialog
        // with no second request.
        card.findViewById(R.id.rl_manager).performClick();
        confirmLatestDialog("13700000001");
        assertEquals("tel:13700000001", nextCall(main));
    }

    @Test
    public void j27SiteWorkersListedAndCalled() throws Exception {
        login();
        // Granting before the screen opens lets the call on a worker row go straight to the
        // confirm dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = openSites();
        list(child(main, ConstructionFragment.class)).getChildAt(0).findViewById(R.id.bt_worker_list).performClick();
        // nextStarted returns the intent the main screen tried to start; the test then opens
        // WorkerListActivity itself from that intent.
        Intent intent = nextStarted(main);
        assertEquals(WorkerListActivity.class.getName(), intent.getComponent().getClassName());

        WorkerListActivity workers = open(WorkerListActivity.class, intent);
        RecyclerView rows = workers.findViewById(R.id.rv_list);
        waitFor("the workers", () -> rows.getAdapter().getItemCount() > 0);
        // Four rows come back; the trade and name checks below read the texts of the whole screen,
        // not of one row.
        assertEquals(4, rows.getAdapter().getItemCount());
        List<String> shown = texts(workers);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("水工", "张建国", "电工", "木工", "李木匠")));
        // no call row on one's own card
        assertFalse(texts(rows.getChildAt(0)).contains("拨打电话"));

        // Row index 2 is expected to be the carpenter; the text check guards against a different
        // row order before the call text is tapped.
        View carpenter = rows.getChildAt(2);
        assertTrue(texts(carpenter).contains("李木匠"));
        tap(carpenter, "拨打电话");
        confirmLatestDialog("13800000003");
        assertEquals("tel:13800000003", nextCall(workers));
    }


    @Test
    public void j28DecorationRecordsByTradePagedWithPhotoViewer() throws Exception {
        login();
        MainActivity main = openSites();
        list(child(main, ConstructionFragment.class)).getChildAt(0).findViewById(R.id.ll_decoration_record).performClick();
        Intent intent = nextStarted(main);
        assertEquals(DecorationRecordActivity.class.getName(), intent.getComponent().getClassName());
        DecorationRecordActivity records = open(DecorationRecordActivity.class, intent);
        // waitForRecords blocks until the trade tabs, the posting bar and the first plumbing
        // records are all present; the steps below rely on all three.
        waitForRecords(records);

        TabLayout tabs = records.findViewById(R.id.tabLayout);
        // One tab per trade of the site.
        assertEquals(4, tabs.getTabCount());
        assertTrue(texts(tabs).containsAll(java.util.Arrays.asList("水工", "电工", "木工", "瓦工")));
        // the worker is a plumber here: the plumbing tab offers to post a record
        assertTrue(records.findViewById(R.id.ll_commit_record).isShown());

        // page 1 holds the 10 newest of the 12 plumbing records; scrolling to the end loads page 2, the last
        RecyclerView plumbing = list(recordsOf(records, "01"));
        // recordsOf finds the page by its RECORD_TYPE argument "01", not by tab position, so it
        // works whichever tab is selected.
        assertEquals(10, plumbing.getAdapter().getItemCount());
        // The twelfth record is on page 1, which shows the records are ordered newest first.
        assertTrue(texts(plumbing).contains("水路施工第12天：管路敷设完成96%"));
        // Scrolling far past the end reaches the last row, which is what starts the load of the
        // next page.
        plumbing.scrollBy(0, 100000);
        waitFor("page 2", () -> plumbing.getAdapter().getItemCount() == 12);
        // A second scroll to the end after the last page must load nothing more, so the count
        // stays at 12.
        plumbing.scrollBy(0, 100000);
        settle();
        assertEquals(12, plumbing.getAdapter().getItemCount());

        // a photo opens the viewer on that photo
        plumbing.scrollToPosition(0);
        settle();
        // Each record card holds its own nested RecyclerView of photos under the same rv_list id,
        // so the lookup starts from the card.
        RecyclerView photos = plumbing.getChildAt(0).findViewById(R.id.rv_list);
        photos.getChildAt(0).findViewById(R.id.iv_image).performClick();
        Intent viewer = nextStarted(records);
        assertEquals(PictureEnlargeActivity.class.getName(), viewer.getComponent().getClassName());
        // picPaths holds only the photos of the tapped record, here one, ending with
        // record-12.png, the newest record's file.
        assertEquals(1, viewer.getStringArrayListExtra("picPaths").size());
        assertTrue(viewer.getStringArrayListExtra("picPaths").get(0).endsWith("/files/record-12.png"));

        // the carpenter's tab: his one record, and no posting for a plumber
        tabs.getTabAt(2).select();
        settle();
        assertFalse(records.findViewById(R.id.ll_commit_record).isShown());
        waitFor("the carpentry records", () -> list(recordsOf(records, "03")).getAdapter().getItemCount() == 1);
    }

    @Test
    public void j29PostRecordWithTextAndPhotoAndRefuseEmptyOne() throws Exception {
        login();
        // Opens the records screen directly for site 202501001 instead of going through a site
        // card.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DecorationRecordActivity.class)
                .putExtra(Constants.CONSTRUCTIONSITE_ID_TAG, "202501001");
        DecorationRecordActivity records = open(DecorationRecordActivity.class, open);
        waitForRecords(records);
        records.findViewById(R.id.bt_commit_record).performClick();
        Intent intent = nextStarted(records);
        assertEquals(CommitRecordActivity.class.getName(), intent.getComponent().getClassName());
        CommitRecordActivity commit = open(CommitRecordActivity.class, intent);
        // The server's record count before posting; the new record is expected at exactly this
        // index afterwards.
        int before = server.data().getAsJsonArray("records").size();

        // nothing written, no photo: refused
        title(commit).getRightText().performClick();
        settle();
        assertEquals("内容不能为空", toast());
        assertEquals(before, server.data().getAsJsonArray("records").size());

        // text and a photo from the album
        ((EditTextViewWithCounter) commit.findViewById(R.id.edit_content)).getEditText().setText("卫生间水管打压合格");
        // the back key with text written asks first; cancelled, the screen stays
        commit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        commit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Cancel closes the dialog and the activity keeps running with the text still written.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertFalse(commit.isFinishing());
        GridView grid = commit.findViewById(R.id.gr_images);
        // Clicking grid item 0 opens the picture picker; answerAlbum answers it with one picture,
        // which the upload view then counts.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        answerAlbum(commit, picture("pipes.jpg"));
        assertEquals(1, ((UploadImageView) commit.findViewById(R.id.up_list)).getImageCount());

        // The second submit has both content and a photo; waitFor polls until the activity
        // finishes.
        title(commit).getRightText().performClick();
        waitFor("the record to be posted", commit::isFinishing);
        assertEquals("提交成功", toast());
        // get(before) is the record just appended; it must carry the written text, the plumbing
        // profession id and one photo url.
        JsonObject posted = server.data().getAsJsonArray("records").get(before).getAsJsonObject();
        assertEquals("卫生间水管打压合格", posted.get("comment").getAsString());
        assertEquals("01", posted.get("professionId").getAsString());
        assertEquals(1, posted.getAsJsonArray("urls").size());

        // event 39: the plumbing records show it first
        RecyclerView plumbing = list(recordsOf(records, "01"));
        waitFor("the records to reload", () -> texts(plumbing).contains("卫生间水管打压合格"));
        // The first card is the newest record, and index 2 of its texts is where the record's
        // comment sits in that card.
        assertEquals("卫生间水管打压合格", texts(plumbing.getChildAt(0)).get(2));
    }

    @Test
    public void j30SchedulingPageLoadsWithUserAndSiteAndClosesOnSignal() throws Exception {
        login();
        MainActivity main = openSites();
        list(child(main, ConstructionFragment.class)).getChildAt(0).findViewById(R.id.ll_intelligent_scheduling).performClick();
        Intent intent = nextStarted(main);
        assertEquals(IntelligentSchedulingActivity.class.getName(), intent.getComponent().getClassName());
        IntelligentSchedulingActivity scheduling = open(IntelligentSchedulingActivity.class, intent);

        WebView web = scheduling.findViewById(R.id.webView);
        // The page is loaded asynchronously, so waitFor polls the shadow's last loaded URL until
        // it is set.
        waitFor("the page", () -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL carries the login token, the site id and the worker's user id as query
        // parameters after the site's page path.
        assertEquals(server.getBaseUrl() + "pages/scheduling/202501001?tokenId=token-10001&buildingSiteId=202501001&workerUserId=10001", url);
        // what the page shows
        try (okhttp3.Response page = RetrofitClient.getClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("阳光花园3-2-501 施工排期"));
        }
        assertFalse(scheduling.isFinishing());
        // a phone link without the call permission asks for it, and the call follows the grant
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:13700000001");
        // The permission request uses code 2011; the test delivers the granted result itself under
        // that same code, after which the call intent is started.
        assertEquals(2011, shadowOf(scheduling).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        scheduling.onRequestPermissionsResult(2011, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = nextStarted(scheduling);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000001", call.getDataString());
        // A link to closewindow finishes the activity.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://closewindow/");
        assertTrue(scheduling.isFinishing());
    }

    @Test
    public void j31ContractListOfSiteReloadsOnEvent50() throws Exception {
        login();
        MainActivity main = openSites();
        list(child(main, ConstructionFragment.class)).getChildAt(0).findViewById(R.id.ll_decoration_contract).performClick();
        Intent intent = nextStarted(main);
        assertEquals(ContractListActivity.class.getName(), intent.getComponent().getClassName());
        ContractListActivity contracts = open(ContractListActivity.class, intent);

        RecyclerView groups = contracts.findViewById(R.id.rv_list);
        waitFor("the contracts", () -> groups.getAdapter().getItemCount() > 0);
        // Three contract rows; the owner, the trade and the refused state must all be among the
        // shown texts.
        assertEquals(3, groups.getAdapter().getItemCount());
        List<String> shown = texts(groups);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("王先生", "电工", "业主已拒绝")));

        // another order's contract reaches the server: event 50 shows it
        JsonObject added = server.data().getAsJsonArray("contracts").get(1).getAsJsonObject().deepCopy();
        added.addProperty("contractId", "C0100");
        added.addProperty("orderId", "O10016");
        added.addProperty("ownerName", "陈女士");
        added.addProperty("professionName", "水工");
        server.data().getAsJsonArray("contracts").add(added);
        // Posting event 50 on the app's EventBus is the only trigger for the reload; no screen
        // action is involved.
        EventBus.getDefault().post(new EventMessage<>(50));
        waitFor("the list to reload", () -> groups.getAdapter().getItemCount() == 4);
        // Row 3 may lie below the visible area; scrolling to it binds its views so its texts can
        // be read.
        groups.scrollToPosition(3);
        settle();
        assertTrue(texts(groups).contains("陈女士"));
    }

    @Test
    public void j32ContractDetailAndItsProtocolPage() throws Exception {
        login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContractListActivity.class)
                .putExtra(Constants.CONSTRUCTIONSITE_ID_TAG, "202501002");
        ContractListActivity contracts = open(ContractListActivity.class, open);
        RecyclerView groups = contracts.findViewById(R.id.rv_list);
        waitFor("the contracts", () -> groups.getAdapter().getItemCount() > 0);
        ((ViewGroup) first(groups.getChildAt(0), LinearLayout.class)).getChildAt(0).performClick();
        Intent intent = nextStarted(contracts);
        assertEquals(ContractDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The contract id travels in the contractID extra.
        assertEquals("C0001", intent.getStringExtra("contractID"));

        ContractDetailActivity detail = open(ContractDetailActivity.class, intent);
        waitFor("the contract", () -> texts(detail).contains("C0001"));
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("冯先生", "水工", "2025-02-05", "2025-02-25", "全包", "已签订")));

        detail.findViewById(R.id.mi_service_protocol).performClick();
        Intent web = nextStarted(detail);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The protocol row hands the server's contract page URL to the web screen in STRING_TAG.
        assertEquals(server.getBaseUrl() + "pages/contract/O10014-1", web.getStringExtra(Constants.STRING_TAG));
    }

    @Test
    public void j33ResubmitRefusedContractFromSiteRefusingEndBeforeStart() throws Exception {
        login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContractListActivity.class)
                .putExtra(Constants.CONSTRUCTIONSITE_ID_TAG, "202501001");
        ContractListActivity contracts = open(ContractListActivity.class, open);
        RecyclerView groups = contracts.findViewById(R.id.rv_list);
        waitFor("the contracts", () -> groups.getAdapter().getItemCount() > 0);
        ((ViewGroup) first(groups.getChildAt(0), LinearLayout.class)).getChildAt(0).performClick();
        Intent intent = nextStarted(contracts);
        assertEquals(AddAgreementActivity.class.getName(), intent.getComponent().getClassName());
        // For this refused contract the list opens the agreement form, not the detail screen, with
        // contractType 3.
        assertEquals(3, intent.getIntExtra("contractType", 0));

        AddAgreementActivity form = open(AddAgreementActivity.class, intent);
        waitFor("the contract", () -> texts(form).contains("C0002"));
        List<String> shown = texts(form);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("王先生", "电工", "业主已拒绝", "C0002", "半包", "¥3600", "重新提交装修合同")));
        View submit = form.findViewById(R.id.tv_submit);
        // Submit stays disabled until both checkboxes are ticked and both dates are picked.
        assertFalse(submit.isEnabled());

        ((CheckBox) form.findViewById(R.id.cb_check1)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.cb_check2)).setChecked(true);
        pickDate(form, R.id.mi_start_time, 5);
        // The end is picked as today plus 2, before the start at today plus 5.
        pickDate(form, R.id.mi_end_time, 2);
        assertTrue(submit.isEnabled());

        // the end before the start: refused, the server is not asked
        submit.performClick();
        // The date order is checked only after the confirm dialog is accepted, and the server's
        // contractState stays "3".
        confirmLatestDialog("您是否要提交装修合同?");
        assertEquals("开始时间应该在结束时间之前", toast());
        assertEquals("3", contract("C0002").get("contractState").getAsString());

        // Moving the end to today plus 30 puts it after the start, so the same submit now goes
        // through.
        pickDate(form, R.id.mi_end_time, 30);
        submit.performClick();
        confirmLatestDialog("您是否要提交装修合同?");
        waitFor("the contract to be resubmitted", form::isFinishing);
        JsonObject resubmitted = contract("C0002");
        assertEquals("待业主确认", resubmitted.get("contractStateDesc").getAsString());
        assertEquals(day(5), resubmitted.get("startDate").getAsString());
        assertEquals(day(30), resubmitted.get("endDate").getAsString());
        // 1800.00 is half of the ¥3600 shown on the form.
        assertEquals("1800.00", resubmitted.get("contractAmount").getAsString());
        // event 50: the site's list shows the new state
        waitFor("the list to reload", () -> texts(groups).contains("待业主确认"));
    }

    @Test
    public void j34TradeCalendarsFromMePage() throws Exception {
        login();
        MainActivity main = openSites();
        // Tab 2 is the page with the calendar entry; the test waits for the verified state before
        // tapping it.
        selectMainTab(main, 2);
        waitFor("the verified state", () -> texts(main).contains("已认证"));
        main.findViewById(R.id.my_calendar).performClick();
        Intent intent = nextStarted(main);
        assertEquals(ConstructionCalendarActivity.class.getName(), intent.getComponent().getClassName());

        ConstructionCalendarActivity trades = open(ConstructionCalendarActivity.class, intent);
        // The trade list has no id lookup here; first returns the first RecyclerView found under
        // the decor view.
        RecyclerView rows = first(trades.getWindow().getDecorView(), RecyclerView.class);
        waitFor("the trades", () -> rows.getAdapter().getItemCount() > 0);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The exact list checks both the trades and their order.
        assertEquals(java.util.Arrays.asList("水工工作日历", "电工工作日历"), texts(rows));
        rows.getChildAt(1).performClick();
        Intent calendar = nextStarted(trades);
        assertEquals(CalendarActivity.class.getName(), calendar.getComponent().getClassName());
        // Row 1, the electrician's calendar, passes trade id "02" in STRING_TAG.
        assertEquals("02", calendar.getStringExtra(Constants.STRING_TAG));
    }

    @Test
    public void j35WorkCalendarMarksEditsFromTodayOnAndSaves() throws Exception {
        login();
        // Adds today to user 10001's plumbing days before the screen opens, so today starts marked
        // and tomorrow does not.
        server.data().getAsJsonObject("calendars").getAsJsonObject("10001").getAsJsonArray("01").add(day(0));
        CalendarActivity calendar = openCalendar("01");
        assertTrue(texts(calendar).contains("水工施工日历"));
        assertTrue(marked(calendar, 0));
        assertFalse(marked(calendar, 1));

        // taps do nothing until edit mode
        cell(calendar, 1).performClick();
        assertFalse(marked(calendar, 1));
        CommonTitleView title = calendar.findViewById(R.id.title);
        // The right text switches to edit mode and its label becomes the save label.
        title.getRightText().performClick();
        assertEquals("保存", title.getRightText().getText().toString());
        // from today on a tap toggles the day; a day gone by stays as it is
        cell(calendar, 0).performClick();
        cell(calendar, 1).performClick();
        assertFalse(marked(calendar, 0));
        assertTrue(marked(calendar, 1));
        // The guard skips the past-day check when yesterday would fall before the grid's first
        // cell.
        if (index(-1) >= 0) {
            cell(calendar, -1).performClick();
            assertFalse(marked(calendar, -1));
        }

        // Pressing the right text again saves; the success toast is polled, and the label returns
        // to the edit label.
        title.getRightText().performClick();
        waitFor("the calendar to be saved", () -> "上传成功！".equals(toast()));
        assertEquals("编辑", title.getRightText().getText().toString());
        com.google.gson.JsonArray saved = server.data().getAsJsonObject("calendars").getAsJsonObject("10001").getAsJsonArray("01");
        assertTrue(saved.toString(), saved.contains(new com.google.gson.JsonPrimitive(day(1))));
        assertFalse(saved.contains(new com.google.gson.JsonPrimitive(day(0))));
        // A date not tapped in this session stays in the saved list.
        assertTrue(saved.contains(new com.google.gson.JsonPrimitive("2025-02-10")));

        // opened again, the saved days come back marked
        CalendarActivity again = openCalendar("01");
        assertTrue(marked(again, 1));
        assertFalse(marked(again, 0));
    }

    // ------------------------------------------------------------------ rules and error paths

    /** Type 1 from an order in progress: the measured quantities price the works; submitContract. */
    @Test
    public void contractType1PricesMeasuresAndSubmitsConstructionContract() throws Exception {
        login();
        // contractForm opens the detail of T10013 and uses its upload_agreement button to reach
        // the form.
        AddAgreementActivity form = contractForm("T10013", R.id.upload_agreement);
        assertTrue(texts(form).contains("提交装修合同"));
        // The measures list is found from the root view of the submit button, not by id.
        RecyclerView list = first(form.findViewById(R.id.tv_submit).getRootView(), RecyclerView.class);
        waitFor("the measures", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        // nothing measured yet: the form cannot be sent
        ((CheckBox) form.findViewById(R.id.cb_check1)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.cb_check2)).setChecked(true);
        pickDate(form, R.id.mi_start_time, 1);
        pickDate(form, R.id.mi_end_time, 20);
        // Even with both checks and both dates, submit stays disabled while no quantity is
        // measured.
        assertFalse(form.findViewById(R.id.tv_submit).isEnabled());
        // 30 m of plumbing at 35 and 20 pressure tests at 100: 3050, half before the works
        measure(list, 0, "30");
        measure(list, 1, "20");
        waitFor("the price", () -> texts(form).contains("¥3050.00"));
        assertTrue(texts(form).contains("¥1525.00"));

        fillAndSubmit(form);
        // After submit the order is flagged as contracted and points to the new contract through
        // contractId.
        JsonObject order = order("O10013");
        assertEquals(1, order.get("isContract").getAsInt());
        JsonObject k = contract(order.get("contractId").getAsString());
        assertEquals(1, k.get("contractType").getAsInt());
        // projectMoney holds the full price and contractAmount the part paid before the works.
        assertEquals("3050.00", k.get("projectMoney").getAsString());
        assertEquals("1525.00", k.get("contractAmount").getAsString());
        assertEquals("待业主确认", k.get("contractStateDesc").getAsString());
    }

    /** Type 2: the additional contract takes the money typed in; submitAttachContract with the order id. */
    @Test
    public void contractType2SubmitsAdditionalContractWithTypedMoney() throws Exception {
        login();
        AddAgreementActivity form = contractForm("T10014", R.id.upload_attach_agreement);
        assertTrue(texts(form).contains("提交附加合同"));
        // The money row opens a ConfirmEditDialog for the amount.
        form.findViewById(R.id.mi_money).performClick();
        ConfirmEditDialog edit = (ConfirmEditDialog) ShadowDialog.getLatestDialog();
        edit.getEditCount().setText("0");
        // Zero is refused inside the dialog: it stays open and shows the error text.
        edit.findViewById(R.id.confirm).performClick();
        assertTrue(edit.isShowing());
        assertTrue(texts(edit.getWindow().getDecorView()).contains("工程款必须大于0"));
        // Clear empties the field first; appending to the "0" left in it would give "02000".
        edit.findViewById(R.id.clear).performClick();
        edit.getEditCount().append("2000");
        edit.findViewById(R.id.confirm).performClick();
        assertFalse(edit.isShowing());
        // The amount is shown with two decimals.
        assertTrue(texts(form).contains("¥2000.00"));

        fillAndSubmit(form);
        JsonObject order = order("O10014");
        assertEquals(1, order.get("isAdditionalContract").getAsInt());
        assertEquals("2000.00", order.get("additionalContractAmount").getAsString());
        // The additional contract is recorded on the order itself, against the order's existing
        // contract C0001.
        assertEquals("C0001", order.get("contractId").getAsString());
    }

    /** Records page by the server's total pages: ten records make one page, no load-more; a pull starts again at page 1. */
    @Test
    public void recordsLoadMoreOnlyUpToTotalPagesAndPullStartsOver() throws Exception {
        login();
        // Nine copies plus the carpentry record already on the server make ten, exactly one page.
        for (int i = 2; i <= 10; i++) {
            addCarpentryRecord("木工第" + i + "条");
        }
        DecorationRecordActivity records = open(DecorationRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DecorationRecordActivity.class).putExtra(Constants.CONSTRUCTIONSITE_ID_TAG, "202501001"));
        waitForRecords(records);
        ((TabLayout) records.findViewById(R.id.tabLayout)).getTabAt(2).select();
        settle();
        ConstructionListFragment carpentry = recordsOf(records, "03");
        RecyclerView list = list(carpentry);
        waitFor("the carpentry records", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
        // With a single page in total, scrolling to the end must load nothing and the count stays
        // 10.
        list.scrollBy(0, 100000);
        settle();
        assertEquals(10, list.getAdapter().getItemCount());

        // The eleventh record makes a second page on the server, but the list learns of it only
        // after a refresh.
        addCarpentryRecord("木工第11条");
        list.scrollToPosition(0);
        settle();
        // The pull starts over at page 1: the new record shows as newest with the count still 10,
        // and only then does scrolling load page 2.
        pull(first(carpentry.getView(), SmartRefreshLayout.class));
        waitFor("page 1 again", () -> texts(list).contains("木工第11条"));
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 11);
    }

    /** A construction item's name and picture announce different properties, so a view bound to either refreshes. */
    @Test
    public void constructionItemNameAndPictureAnnounceDifferentProperties() throws Exception {
        List<Integer> ids = new ArrayList<>();
        // Records every property id announced, in the order the setters fire.
        Observable.OnPropertyChangedCallback heard = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ids.add(propertyId);
            }
        };
        ConstructionWorkingItemBean working = new ConstructionWorkingItemBean();
        ConstructionFinishedItemBean finished = new ConstructionFinishedItemBean();
        working.addOnPropertyChangedCallback(heard);
        finished.addOnPropertyChangedCallback(heard);
        working.setName("水电");
        working.setImageview("a.png");
        finished.setName("水电");
        finished.setImageview("a.png");
        // Ids 0 and 1 come from the working bean's name and picture setters and must differ; ids 2
        // and 3 from the finished bean must repeat the same pair in the same order.
        assertNotEquals(ids.toString(), ids.get(0), ids.get(1));
        assertEquals(ids.subList(0, 2), ids.subList(2, 4));
    }

    // ------------------------------------------------------------------ helpers

    private void addCarpentryRecord(String comment) {
        // At least one carpentry record must already exist; the last one found with professionId
        // "03" is the one copied.
        com.google.gson.JsonArray all = server.data().getAsJsonArray("records");
        JsonObject record = null;
        for (com.google.gson.JsonElement r : all) {
            if (r.getAsJsonObject().get("professionId").getAsString().equals("03")) {
                record = r.getAsJsonObject().deepCopy();
            }
        }
        // "RT" plus the array size gives each call a new id, since every call grows the array by
        // one.
        record.addProperty("id", "RT" + all.size());
        record.addProperty("comment", comment);
        all.add(record);
    }

    private CalendarActivity openCalendar(String trade) {
        CalendarActivity calendar = open(CalendarActivity.class, new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class)
                .putExtra(Constants.STRING_TAG, trade));
        // The calendar is ready once its MonthPager has an adapter.
        waitFor("the calendar", () -> ((MonthPager) calendar.findViewById(R.id.calendar_view)).getAdapter() != null);
        return calendar;
    }

    /** Where today plus that many days sits in the grid of this month (weeks from Sunday). */
    private static int index(int fromToday) {
        // Example: if the 1st is a Wednesday, lead is 3; on the 10th, index(0) is 3 + 10 - 1 = 12
        // and index(1) is 13. Nothing bounds the result to this month's cells.
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so the difference is the count, 0 to
        // 6, of cells before the 1st.
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        return lead + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH) - 1 + fromToday;
    }

    /** The day cell of today plus that many days in this month's page. */
    private static View cell(CalendarActivity activity, int fromToday) {
        MonthPager pager = activity.findViewById(R.id.calendar_view);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Only the page tagged with CURRENT_DAY_INDEX is taken as this month's page.
            if (Integer.valueOf(MonthPager.CURRENT_DAY_INDEX).equals(page.getTag())) {
                View cell = ((ViewGroup) page).getChildAt(index(fromToday));
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.add(java.util.Calendar.DAY_OF_MONTH, fromToday);
                // Checking the cell's day number confirms that the index arithmetic landed on the
                // intended day.
                assertTrue(texts(cell).contains(String.valueOf(c.get(java.util.Calendar.DAY_OF_MONTH))));
                return cell;
            }
        }
        throw new AssertionError("no page of this month");
    }

    /** A marked day is tinted. */
    private static boolean marked(CalendarActivity activity, int fromToday) {
        // Any background other than a ColorDrawable, or a transparent one, counts as unmarked.
        android.graphics.drawable.Drawable background = cell(activity, fromToday).getBackground();
        return background instanceof android.graphics.drawable.ColorDrawable
                && ((android.graphics.drawable.ColorDrawable) background).getColor() != Color.TRANSPARENT;
    }

    private JsonObject order(String orderId) {
        // Throws an AssertionError rather than returning null when no order has that id.
        for (com.google.gson.JsonElement o : server.data().getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("orderId").getAsString().equals(orderId)) {
                return o.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    /** The contract form as the order's detail screen opens it with that button. */
    private AddAgreementActivity contractForm(String id, int button) {
        // The form is reached as a user would, through the order detail screen opened with
        // EXTRA_ID.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra(OrderDetailActivity.EXTRA_ID, id);
        OrderDetailActivity detail = open(OrderDetailActivity.class, open);
        // The button's text is empty until the order loads, so a non-empty text marks the detail
        // as ready to tap.
        waitFor("the order", () -> ((android.widget.TextView) detail.findViewById(button)).length() > 0);
        detail.findViewById(button).performClick();
        Intent intent = nextStarted(detail);
        assertEquals(AddAgreementActivity.class.getName(), intent.getComponent().getClassName());
        AddAgreementActivity form = open(AddAgreementActivity.class, intent);
        // The contract money text filling in shows the form has loaded the contract information.
        waitFor("the contract information", () -> ((android.widget.TextView) form.findViewById(R.id.tv_contractMoney)).length() > 0);
        return form;
    }

    private static void measure(RecyclerView list, int row, String value) {
        // Clicking a row opens its edit dialog; the value is appended to whatever the field
        // already holds.
        list.getChildAt(row).performClick();
        ConfirmEditDialog edit = (ConfirmEditDialog) ShadowDialog.getLatestDialog();
        edit.getEditCount().append(value);
        edit.findViewById(R.id.confirm).performClick();
        assertFalse(edit.isShowing());
        settle();
    }

    /** Agrees to both texts, picks the dates and submits with confirm. */
    private static void fillAndSubmit(AddAgreementActivity form) {
        ((CheckBox) form.findViewById(R.id.cb_check1)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.cb_check2)).setChecked(true);
        pickDate(form, R.id.mi_start_time, 1);
        pickDate(form, R.id.mi_end_time, 20);
        form.findViewById(R.id.tv_submit).performClick();
        // The submit asks for confirmation first, and the form finishes only after that confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor("the contract to be submitted", form::isFinishing);
    }

    private JsonObject contract(String id) {
        for (com.google.gson.JsonElement k : server.data().getAsJsonArray("contracts")) {
            if (k.getAsJsonObject().get("contractId").getAsString().equals(id)) {
                return k.getAsJsonObject();
            }
        }
        throw new AssertionError("no contract " + id);
    }

    /** yyyy-MM-dd of today plus that many days. */
    private static String day(int fromToday) {
        // Locale.US keeps the digits plain whatever the default locale, so the string matches the
        // server's yyyy-MM-dd dates.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, fromToday);
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(c.getTime());
    }

    /** Taps the date row and turns the picker's wheels to today plus that many days. */
    private static void pickDate(Activity activity, int row, int fromToday) {
        activity.findViewById(row).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The month wheel counts from 1 while Calendar.MONTH counts from 0, hence the plus one
        // below.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, fromToday);
        ((NumberPicker) picker.findViewById(R.id.picker_year)).setValue(c.get(java.util.Calendar.YEAR));
        ((NumberPicker) picker.findViewById(R.id.picker_month)).setValue(c.get(java.util.Calendar.MONTH) + 1);
        ((NumberPicker) picker.findViewById(R.id.picker_day)).setValue(c.get(java.util.Calendar.DAY_OF_MONTH));
        // After submitting, the row must show the picked date in the same yyyy-MM-dd form that
        // day() produces.
        picker.findViewById(R.id.picker_submit).performClick();
        assertTrue(texts(activity).contains(day(fromToday)));
    }

    private static CommonTitleView title(Activity activity) {
        return activity.findViewById(R.id.title_view);
    }


    /** The main screen on its sites tab, the sites in progress and finished shown. */
    private MainActivity openSites() {
        // The main screen opens on its sites tab; the wait requires both lists to reach their
        // expected counts of 2 and 1.
        MainActivity main = open(MainActivity.class);
        waitFor("the sites", () -> list(child(main, ConstructionFragment.class)).getAdapter().getItemCount() == 2
                && list(child(main, ConstructionFinishedFragment.class)).getAdapter().getItemCount() == 1);
        return main;
    }

    /** Waits for the trades' tabs, the posting bar where the worker may post, and the first page of records. */
    private static void waitForRecords(DecorationRecordActivity records) {
        // The waits run in order: tabs first, then the posting bar, then the plumbing page's first
        // records.
        waitFor("the trades", () -> ((TabLayout) records.findViewById(R.id.tabLayout)).getTabCount() > 0);
        waitFor("the worker's trades", () -> records.findViewById(R.id.ll_commit_record).isShown());
        waitFor("the records", () -> list(recordsOf(records, "01")).getAdapter().getItemCount() > 0);
    }

    /** The records page of that trade. */
    private static ConstructionListFragment recordsOf(FragmentActivity activity, String professionId) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A records page is matched by its RECORD_TYPE argument, so every
            // ConstructionListFragment here must carry arguments.
            if (f instanceof ConstructionListFragment && professionId.equals(f.getArguments().getString(Constants.RECORD_TYPE))) {
                return (ConstructionListFragment) f;
            }
        }
        throw new AssertionError("no records page of " + professionId);
    }

    private JsonObject site(String id) {
        for (com.google.gson.JsonElement site : server.data().getAsJsonArray("sites")) {
            if (site.getAsJsonObject().get("constructionPlantId").getAsString().equals(id)) {
                return site.getAsJsonObject();
            }
        }
        throw new AssertionError("no site " + id);
    }

    /**
     * Takes the first RecyclerView under the fragment's view.
     */
    private static RecyclerView list(Fragment fragment) {
        return first(fragment.getView(), RecyclerView.class);
    }

    private static void selectMainTab(MainActivity main, int position) {
        // settle runs after the selection so the tab change's effects finish before the caller
        // continues.
        mainTabs(main).getTabAt(position).select();
        settle();
    }

    private static void confirmLatestDialog(String expectedTitle) {
        // Fails unless the latest dialog is showing and contains the expected text, and after
        // confirm it must be closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(expectedTitle));
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
    }

    private static String nextCall(Activity activity) {
        // Fails unless the next started intent is ACTION_CALL, and returns its data string for the
        // caller to compare.
        Intent call = nextStarted(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getDataString();
    }
}
