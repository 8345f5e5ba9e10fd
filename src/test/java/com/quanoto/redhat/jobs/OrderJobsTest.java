/*
 * Robolectric end-to-end tests drive the main screen and the order screens against the stub server
 * from AppTestBase, checking both what the screens show and what reaches the server's data. Each
 * test logs in, opens MainActivity, and moves through it with the helpers: showTab selects the
 * orders tab and a status tab, row scrolls to a list row, withText and dialogView find what to
 * tap. A test taps, polls the server's live JSON with waitFor until the expected change lands,
 * calls settle so the UI catches up, then checks the toast, the texts or the list counts.
 * server.data() is one mutable JSON tree shared by the test and the stub, so editing it before a
 * reload shows whether the reload really fetched again.
 */
package com.quanoto.redhat.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quanoto.redhat.AppTestBase;
import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.index.MainActivity;
import com.quanoto.redhat.index.fragment.ConstructionSiteFragment;
import com.quanoto.redhat.index.fragment.OrderFragment;
import com.quanoto.redhat.ui.activity.ApplyCheckActivity;
import com.quanoto.redhat.ui.activity.CheckOrderDetailActivity;
import com.quanoto.redhat.ui.activity.CollectMoneyActivity;
import com.quanoto.redhat.ui.activity.MeasureHouseActivity;
import com.quanoto.redhat.ui.activity.OrderDetailActivity;
import com.quanoto.redhat.ui.activity.OrderSettingActivity;
import com.quanoto.redhat.ui.activity.PictureEnlargeActivity;
import com.quanoto.redhat.ui.bean.OrderDetailBean;
import com.quanoto.redhat.ui.fragment.CheckListView;
import com.quanoto.redhat.ui.fragment.CollectMoneyView;
import com.quanoto.redhat.ui.fragment.MeasureHouseView;
import com.quanoto.redhat.ui.fragment.OrderDetailView;
import com.quanoto.redhat.ui.fragment.OrderListFragment;
import com.view.CommonTitleView;
import com.view.EditTextViewWithCounter;
import com.view.uploadimage.UploadImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J13..J24: the main tabs and the order screens, run from the main screen after logging in against
 * the stub server (seed: 12 new orders T10001..T10012, in progress T10013..T10015, waiting for the
 * check T10016/17, to be paid T10018/19, finished T10020/30, cancelled T10031/32).
 */
public class OrderJobsTest extends AppTestBase {

    @Test
    public void j13MainTabsReloadTheirPagesShowTheOrdersDotAndBackTwiceExits() throws Exception {
        // openMain logs in before opening the screen, so every page below loads data for the
        // logged-in worker.
        MainActivity main = openMain();
        TabLayout tabs = mainTabs(main);
        ViewPager pager = main.findViewById(R.id.viewPagerMain);
        // three unread new orders: the order list's event 57 reaches OrderFragment, whose 56 lights the tab
        assertEquals(View.VISIBLE, tabs.getTabAt(1).getCustomView().findViewById(R.id.iv_dot).getVisibility());

        // The seed is changed before the tab is selected, so the new name can only appear if
        // selecting the tab sends a fresh request rather than showing the page it already had.
        order("T10001").addProperty("ownerName", "欧阳业主");
        tabs.getTabAt(1).select();
        settle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue("event 49 reloads the order list", texts(main).contains("欧阳业主"));

        // Editing worker record 10001 in the live server data works the same way: only a reload of
        // the me page can show the new name.
        server.data().getAsJsonObject("workers").getAsJsonObject("10001").addProperty("workerName", "张师傅");
        tabs.getTabAt(2).select();
        settle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue("event 54 reloads the me page", texts(main).contains("张师傅"));

        // The first site's name is changed in place, so the sites page only shows it after it
        // fetches again.
        server.data().getAsJsonArray("sites").get(0).getAsJsonObject().addProperty("constructionPlantName", "新工地1-1-101");
        tabs.getTabAt(0).select();
        settle();
        assertEquals(0, pager.getCurrentItem());
        assertTrue("event 55 reloads the sites", texts(main).contains("新工地1-1-101"));

        // a page whose view is destroyed, made again from the kept view and destroyed again
        ConstructionSiteFragment sites = child(main, ConstructionSiteFragment.class);
        // Two detach/attach rounds cover both cases: the first builds the view again, and the
        // second destroys and rebuilds a view that was itself made from the kept one.
        for (int i = 0; i < 2; i++) {
            main.getSupportFragmentManager().beginTransaction().detach(sites).commitNow();
            main.getSupportFragmentManager().beginTransaction().attach(sites).commitNow();
        }
        assertTrue(texts(sites.getView()).contains("工地"));

        // The first back press only shows the toast and keeps the activity. The second press comes
        // with no time advanced in between, so it finishes the screen.
        main.onBackPressed();
        assertEquals("再按一次退出程序...", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void j14OrderListPagesRefreshesAndShowsEachStatusTab() throws Exception {
        MainActivity main = openMain();
        RecyclerView list = showTab(main, 0);
        // The first page holds 10 of the 12 seeded new orders. The remaining two only arrive with
        // the next page.
        assertEquals(10, list.getAdapter().getItemCount());
        TabLayout statusTabs = child(main, OrderFragment.class).getView().findViewById(R.id.tabLayout);
        // Status tab 0, the new orders, carries the unread dot. Tab 1 has no unread orders, so its
        // dot is gone.
        assertEquals(View.VISIBLE, statusTabs.getTabAt(0).getCustomView().findViewById(R.id.iv_dot).getVisibility());
        assertEquals(View.GONE, statusTabs.getTabAt(1).getCustomView().findViewById(R.id.iv_dot).getVisibility());

        // scrolling to the end loads the second page: the last two new orders
        list.scrollToPosition(9);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 12);
        // Row 11 is the twelfth new order. Its creation time is read from the seed instead of
        // being written here, so the check follows the seed.
        assertTrue(texts(row(list, 11)).contains(order("T10012").get("createAt").getAsString()));

        // pull to refresh starts again from page 1
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) listFragment(main, 0).getView()
                .findViewById(R.id.smart_layout)).autoRefresh();
        // A count back at 10 rather than 22 shows that the refresh replaced the rows instead of
        // appending page 1 to them.
        waitFor("page 1 again", () -> list.getAdapter().getItemCount() == 10);

        // a load-more that fails is tried again for the same page
        RetrofitClient.setBaseUrl("http://127.0.0.1:1/");
        // Port 1 on the loopback address refuses the connection, so this load-more request for
        // page 2 fails.
        list.scrollToPosition(9);
        settle();
        RetrofitClient.setBaseUrl(server.getBaseUrl());
        // Scrolling to the top and then to the end again triggers load-more a second time.
        list.scrollToPosition(0);
        settle();
        list.scrollToPosition(9);
        // Reaching 12 shows that the retry asked for page 2 again. Had the failure moved the page
        // counter on, the retry would ask for page 3, which holds nothing of the 12 seeded orders,
        // and the count would stay at 10.
        waitFor("page 2 after a failed try", () -> list.getAdapter().getItemCount() == 12);

        // Status tab 5 lists the cancelled orders, and the seed holds two.
        RecyclerView cancelled = showTab(main, 5);
        assertEquals(2, cancelled.getAdapter().getItemCount());
        assertTrue(texts(cancelled).contains("陈女士"));
        assertEquals("back on the tab: page 1, no order twice", 10, showTab(main, 0).getAdapter().getItemCount());
    }

    @Test
    public void j15RowOpensTheOrderDetailWithItsTabs() throws Exception {
        MainActivity main = openMain();
        // Status tab 2 lists the orders waiting for the check, and its first row is T10016.
        RecyclerView list = showTab(main, 2);
        row(list, 0).performClick();
        Intent intent = nextStarted(main);
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail screen reads the order through the extra key "Id" with a capital I, while
        // other screens in these tests use "id" or "orderId".
        assertEquals("T10016", intent.getStringExtra("Id"));

        OrderDetailActivity detail = open(OrderDetailActivity.class, intent);
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("订单详情"));
        // The order number O10016 is shown, which is a different field from the id T10016 passed
        // in the intent.
        assertTrue(shown.contains("O10016"));
        assertTrue(shown.contains("待验收"));
        assertTrue(shown.contains("暂无量房结果"));
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        // Detail tab 1 holds the check records and tab 2 the payment records. Each tab needs a
        // settle before its contents can be read.
        tabs.getTabAt(1).select();
        settle();
        assertTrue(texts(detail).toString(), texts(detail).contains("第1次验收"));
        tabs.getTabAt(2).select();
        settle();
        assertTrue(texts(detail).contains("暂无收款记录"));
    }

    @Test
    public void j16AcceptFromTheListAndFromTheDetail() throws Exception {
        MainActivity main = openMain();
        RecyclerView list = showTab(main, 0);
        // Keeping the creation time lets the test tell whether row 0 is still T10001 without
        // depending on the row's layout.
        String created = order("T10001").get("createAt").getAsString();
        assertTrue(texts(row(list, 0)).contains(created));
        withText(row(list, 0), "接单").performClick();
        // waitFor polls the server's own record, so the test goes on only once the accept request
        // has changed the order's status to 20.
        waitFor("accepted", () -> order("T10001").get("orderStatus").getAsInt() == 20);
        settle();
        assertEquals("接单成功", toast());
        // event 49 reloads the new orders: T10001 has left them
        assertEquals(10, list.getAdapter().getItemCount());
        assertFalse(texts(row(list, 0)).contains(created));

        row(list, 0).performClick();
        OrderDetailActivity detail = open(OrderDetailActivity.class, nextStarted(main));
        // With T10001 gone, the first row is now T10002.
        assertEquals("T10002", detail.getIntent().getStringExtra("Id"));
        assertTrue(texts(detail).contains("待处理"));
        detail.findViewById(R.id.order_detail_take_order).performClick();
        waitFor("accepted", () -> order("T10002").get("orderStatus").getAsInt() == 20);
        settle();
        // event 50 reloads the detail behind: now in progress, without the accept and reject buttons
        assertTrue(texts(detail).contains("进行中"));
        assertFalse(detail.findViewById(R.id.order_detail_take_order).isShown());
        assertFalse(detail.findViewById(R.id.order_detail_refuse_order).isShown());
        showTab(main, 1);
        // The in-progress tab now holds its three seeded orders plus the two just accepted: 3 + 2
        // = 5.
        assertEquals(5, listFragmentRows(main, 1).getAdapter().getItemCount());
    }

    @Test
    public void j17RejectWithAReasonRemovesTheOrderFromTheList() throws Exception {
        MainActivity main = openMain();
        RecyclerView list = showTab(main, 0);
        // Row 1 of the new orders is T10002, and its reject button opens the dialog of reasons.
        withText(row(list, 1), "拒单").performClick();
        tap(dialogView(), "临时有事，无法接单");
        // The reason chosen in the dialog is sent with the reject. The order's status changes to
        // 70, the value that lands it among the cancelled orders.
        waitFor("rejected", () -> order("T10002").get("orderStatus").getAsInt() == 70);
        settle();
        assertEquals("拒单成功", toast());
        assertEquals("临时有事，无法接单", order("T10002").get("refuseReason").getAsString());
        // The rejected order's creation time no longer shows anywhere in the list after the
        // reload.
        assertFalse(texts(list).contains("2025-02-03 09:02"));
        RecyclerView cancelled = showTab(main, 5);
        // The two seeded cancelled orders plus the one just rejected make 3.
        assertEquals(3, cancelled.getAdapter().getItemCount());
    }

    @Test
    public void j18ApplyForTheCheckWithTextAndAPhoto() throws Exception {
        MainActivity main = openMain();
        RecyclerView list = showTab(main, 1);
        // T10014 has its contract signed: its row offers 申请验收
        withText(row(list, 1), "申请验收").performClick();
        Intent intent = nextStarted(main);
        assertEquals(ApplyCheckActivity.class.getName(), intent.getComponent().getClassName());
        // The apply screen gets the order number under "orderId", not the T-prefixed id.
        assertEquals("O10014", intent.getStringExtra("orderId"));
        ApplyCheckActivity apply = open(ApplyCheckActivity.class, intent);
        // One photo is attached through the album answer, and the upload below is expected to
        // carry exactly that one.
        pickPhotos(apply, picture("check-a.jpg"));
        ((EditTextViewWithCounter) apply.findViewById(R.id.content)).getEditText().setText("水电完工，请验收");
        ((CommonTitleView) apply.findViewById(R.id.activity_title)).getRightText().performClick();
        // The apply request moves T10014 to status 30. Waiting on the server's record makes sure
        // it has arrived before the screen is checked.
        waitFor("check launched", () -> order("T10014").get("orderStatus").getAsInt() == 30);
        settle();
        assertEquals("成功", toast());
        assertTrue(apply.isFinishing());
        // The server keeps the check as the order's first checkDetails entry, with the text and
        // one URL for each uploaded photo.
        JsonObject check = order("T10014").getAsJsonArray("checkDetails").get(0).getAsJsonObject();
        assertEquals("水电完工，请验收", check.get("content").getAsString());
        assertEquals(1, check.getAsJsonArray("urls").size());
        // events 55/49/50 reloaded the list behind
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void j19CheckRecordOpensFromTheDetailAndItsPhotoInTheViewer() throws Exception {
        MainActivity main = openMain();
        row(showTab(main, 2), 0).performClick();
        OrderDetailActivity detail = open(OrderDetailActivity.class, nextStarted(main));
        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(1).select();
        settle();
        RecyclerView checks = detail.findViewById(R.id.rv_check_list);
        // Row 0 of the check list is the first check record, and tapping it opens that record's
        // screen.
        row(checks, 0).performClick();
        Intent intent = nextStarted(detail);
        assertEquals(CheckOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The record screen is keyed by the order number, O10016.
        assertEquals("O10016", intent.getStringExtra("orderId"));

        CheckOrderDetailActivity record = open(CheckOrderDetailActivity.class, intent);
        List<String> shown = texts(record);
        assertTrue(shown.toString(), shown.contains("第1次验收"));
        assertTrue(shown.contains("水电施工完成，申请验收"));
        assertTrue(shown.contains("张建国"));
        GridView photos = record.findViewById(R.id.gr_check_order_images);
        assertEquals(1, photos.getAdapter().getCount());
        // The grid item is clicked at position 0 with id 0, on its first child view, just as a tap
        // on the only photo would be.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        intent = nextStarted(record);
        assertEquals(PictureEnlargeActivity.class.getName(), intent.getComponent().getClassName());
        PictureEnlargeActivity viewer = open(PictureEnlargeActivity.class, intent);
        // The viewer's counter "1/1" shows that it opened on the one photo of the record.
        assertTrue(texts(viewer).contains("1/1"));
        assertFalse("browsing has no delete", viewer.findViewById(R.id.iv_delete).isShown());
    }

    @Test
    public void j20CollectPaymentFromTheListRow() throws Exception {
        MainActivity main = openMain();
        RecyclerView list = showTab(main, 3);
        withText(row(list, 0), "申请收款").performClick();
        Intent intent = nextStarted(main);
        assertEquals(CollectMoneyActivity.class.getName(), intent.getComponent().getClassName());
        // The collect screen gets the order id under the lower-case key "id".
        assertEquals("T10018", intent.getStringExtra("id"));
        CollectMoneyActivity collect = open(CollectMoneyActivity.class, intent);
        // The amount the screen must show comes from the seed's estimatedPrice, so the check
        // follows the seed.
        String should = order("T10018").get("estimatedPrice").getAsString();
        assertTrue(texts(collect).toString(), texts(collect).toString().contains(should));
        ((CommonTitleView) collect.findViewById(R.id.activity_title)).getRightText().performClick();
        // The request counts as arrived once the server sets initiatePaymented on the order to 1.
        waitFor("payment launched", () -> order("T10018").get("initiatePaymented").getAsInt() == 1);
        settle();
        assertEquals("成功", toast());
        assertTrue(collect.isFinishing());
        // the row behind now offers to launch it again
        assertTrue(texts(row(list, 0)).contains(collect.getString(R.string.reapply_money)));

        server.stop(); // no amounts arrive: the screen shows none, and no "null"
        // The same intent is opened again, so the screen asks for T10018 while the server is down.
        // Its fields must stay empty instead of showing text made from missing values.
        CollectMoneyActivity blank = open(CollectMoneyActivity.class, intent);
        assertFalse(texts(blank).toString(), texts(blank).toString().contains("null"));
    }

    @Test
    public void j21MeasurementsFromTheDetailOfAnOrderWaitingForThem() throws Exception {
        MainActivity main = openMain();
        // Row 0 of the in-progress tab is T10013, the order that still waits for its measurement.
        row(showTab(main, 1), 0).performClick();
        OrderDetailActivity detail = open(OrderDetailActivity.class, nextStarted(main));
        assertEquals("T10013", detail.getIntent().getStringExtra("Id"));
        // The "no measurement" text on the detail opens the measurement screen while the order
        // still waits for its result.
        withText(detail.getWindow().getDecorView(), "暂无量房结果").performClick();
        Intent intent = nextStarted(detail);
        assertEquals(MeasureHouseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("T10013", intent.getStringExtra("id"));

        MeasureHouseActivity measure = open(MeasureHouseActivity.class, intent);
        assertTrue(texts(measure).toString(), texts(measure).contains("水路改造(元/米)"));
        CommonTitleView title = measure.findViewById(R.id.activity_title);
        // The title's right text submits the form. With the first item empty, the screen refuses
        // it before any request, so the server's upload flag stays false.
        title.getRightText().performClick();
        assertEquals("水路改造不能空", toast());
        assertFalse(order("T10013").get("upload").getAsBoolean());

        RecyclerView items = measure.findViewById(R.id.rv_upload_measure);
        // Both rows must hold a value before the form is sent. fillMeasure types each one into its
        // editor dialog and confirms it.
        fillMeasure(row(items, 0), "12.5");
        fillMeasure(row(items, 1), "2");
        title.getRightText().performClick();
        waitFor("measured", () -> order("T10013").get("upload").getAsBoolean());
        settle();
        assertEquals("上传成功", toast());
        assertTrue(measure.isFinishing());
        // The first sku's result is stored on the server as the string "12.5", just as it was
        // typed.
        assertEquals("12.5", order("T10013").getAsJsonArray("skuInfoVRList").get(0).getAsJsonObject()
                .get("measuringResult").getAsString());
        // event 50 reloaded the detail: the order no longer waits for its measurement
        withText(detail.getWindow().getDecorView(), "暂无量房结果").performClick();
        // No activity was started, so the text no longer leads to the measurement screen.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void j22CallTheOwnerFromTheOrderDetail() throws Exception {
        MainActivity main = openMain();
        row(showTab(main, 0), 0).performClick();
        OrderDetailActivity detail = open(OrderDetailActivity.class, nextStarted(main));
        View call = detail.findViewById(R.id.ll_call);
        call.performClick();
        // Without CALL_PHONE, the tap only requests that permission, with request code 2018.
        assertEquals(2018, shadowOf(detail).getLastRequestedPermission().requestCode);
        assertFalse("no call without the permission", Intent.ACTION_CALL.equals(nextStarted(detail).getAction()));

        // The permission is granted on the shadow application, so the second tap goes on to the
        // confirm dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        call.performClick();
        // The dialog shows the owner's phone number before any call is made.
        assertTrue(texts(dialogView()).contains("13900000002"));
        withText(dialogView(), "确定").performClick();
        Intent dial = nextStarted(detail);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The call uses ACTION_CALL with a tel: URI, so the number is called straight away rather
        // than only put into the dialer.
        assertEquals("tel:13900000002", dial.getData().toString());
    }

    @Test
    public void j23PictureViewerSwipesAndDeletesAPickedPhoto() throws Exception {
        MainActivity main = openMain();
        // Row 1 of the in-progress tab is T10014, whose signed contract enables 申请验收.
        withText(row(showTab(main, 1), 1), "申请验收").performClick();
        ApplyCheckActivity apply = open(ApplyCheckActivity.class, nextStarted(main));
        UploadImageView upload = apply.findViewById(R.id.measure_uploadView);
        pickPhotos(apply, picture("a.jpg"), picture("b.jpg"));
        // Both picked paths end up in the form's upload view.
        assertEquals(2, upload.getImageCount());
        GridView grid = upload.findViewById(R.id.gr_images);
        // Tapping the first photo, rather than the camera cell that comes last, opens the viewer
        // on that photo.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent intent = nextStarted(apply);
        assertEquals(PictureEnlargeActivity.class.getName(), intent.getComponent().getClassName());

        PictureEnlargeActivity viewer = open(PictureEnlargeActivity.class, intent);
        assertTrue(texts(viewer).contains("1/2"));
        ViewPager pages = viewer.findViewById(R.id.view_pager);
        // Moving the pager to page 1 stands in for a swipe, and the counter follows it.
        pages.setCurrentItem(1);
        settle();
        assertTrue(texts(viewer).contains("2/2"));
        // The delete icon is offered for photos picked in the form. Record photos only browse, as
        // j19 checks.
        viewer.findViewById(R.id.iv_delete).performClick();
        withText(dialogView(), "删除").performClick();
        settle();
        // event 1 removed the second photo from the form behind
        assertEquals(1, upload.getImageCount());
        // The viewer also drops the deleted page, so its counter falls to one page.
        assertTrue(texts(viewer).contains("1/1"));
    }

    @Test
    public void j24OrderTakingSettingsSwitchAndRefuseAnUnapprovedTrade() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.order_setting).performClick();
        Intent intent = nextStarted(main);
        assertEquals(OrderSettingActivity.class.getName(), intent.getComponent().getClassName());
        OrderSettingActivity settings = open(OrderSettingActivity.class, intent);
        RecyclerView rows = settings.findViewById(R.id.rv_list);
        assertTrue(texts(rows).toString(), texts(rows).contains("水工接单状态"));
        // The first Switch inside each row is its trade's taking toggle. Row 0 is the water trade
        // and row 1 the electric one.
        Switch water = first(row(rows, 0), Switch.class);
        Switch electric = first(row(rows, 1), Switch.class);
        assertTrue(water.isChecked());
        assertFalse(electric.isChecked());

        water.performClick();
        JsonObject taking = server.data().getAsJsonObject("workers").getAsJsonObject("10001").getAsJsonObject("orderStates");
        // The server keeps the taking states per trade code. Unchecking the water trade moves "01"
        // from 1 to 2.
        waitFor("paused", () -> taking.get("01").getAsInt() == 2);
        settle();
        assertEquals("已暂停接单", toast());

        // The electric trade is not approved, so the tap is refused on the screen with a toast and
        // the switch is turned back.
        electric.performClick();
        assertEquals("未通过审核无法编辑", toast());
        assertFalse("flipped back", electric.isChecked());
        settle();
        // "02" keeps its value of 2, so the refused toggle changed nothing on the server.
        assertEquals(2, taking.get("02").getAsInt());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void emptyCheckFormIsRefused() throws Exception {
        MainActivity main = openMain();
        withText(row(showTab(main, 1), 1), "申请验收").performClick();
        ApplyCheckActivity apply = open(ApplyCheckActivity.class, nextStarted(main));
        ((CommonTitleView) apply.findViewById(R.id.activity_title)).getRightText().performClick();
        settle();
        // An empty form is refused on the screen with a toast, and the form stays open.
        assertEquals("内容为空", toast());
        assertFalse(apply.isFinishing());
        // The order keeps status 20 and gets no check entry, so no request was sent.
        assertEquals(20, order("T10014").get("orderStatus").getAsInt());
        assertEquals(0, order("T10014").getAsJsonArray("checkDetails").size());
    }

    @Test
    public void rowButtonsFollowTheOrderStatusAndContract() throws Exception {
        MainActivity main = openMain();
        // Reject and accept are listed without a "+" or "-" marker, because buttons() never adds
        // one to them.
        assertEquals(asList("拒单", "接单"), buttons(row(showTab(main, 0), 0)));

        RecyclerView going = showTab(main, 1);
        // no contract yet: sign it, no check; signed: check; refused by the owner: sign again
        assertEquals(asList("签订合同+", "申请验收-"), buttons(row(going, 0)));
        assertEquals(asList("已签合同-", "申请验收+"), buttons(row(going, 1)));
        assertEquals(asList("重新签订合同+", "申请验收-"), buttons(row(going, 2)));

        // The waiting-for-check row shows only a plain label, with no click listener.
        assertEquals(asList("验收中"), buttons(row(showTab(main, 2), 0)));
        assertEquals(asList("签订附加合同+", "申请收款+"), buttons(row(showTab(main, 3), 0)));
        // Finished and cancelled rows show no action buttons at all.
        assertEquals(asList(), buttons(row(showTab(main, 4), 0)));
        assertEquals(asList(), buttons(row(showTab(main, 5), 0)));
    }

    @Test
    public void rejectReasonsSendTheirCodesAndCancelSendsNothing() throws Exception {
        MainActivity main = openMain();
        RecyclerView list = showTab(main, 0);
        String[] reasons = {"施工地址不合适", "临时有事，无法接单", "其他原因"};
        for (int i = 0; i < reasons.length; i++) {
            // The ids run T10001..T10003. This string concatenation only holds while i + 1 stays a
            // single digit.
            final String id = "T1000" + (i + 1);
            // Every reject removes the order from the list, so row 0 is always the next order
            // still new.
            withText(row(list, 0), "拒单").performClick();
            tap(dialogView(), reasons[i]);
            // The reason's text must reach the server unchanged as refuseReason.
            waitFor(id + " rejected", () -> order(id).get("orderStatus").getAsInt() == 70);
            assertEquals(reasons[i], order(id).get("refuseReason").getAsString());
            settle();
        }
        withText(row(list, 0), "拒单").performClick();
        tap(dialogView(), "取消");
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // T10004 keeps status 10 after the cancel, so cancelling the dialog sends no request.
        assertEquals(10, order("T10004").get("orderStatus").getAsInt());
        // Twelve new orders minus the three rejected leaves 9 rows, all on the first page.
        assertEquals(9, list.getAdapter().getItemCount());
    }

    @Test
    public void readOrdersClearTheDots() throws Exception {
        MainActivity main = openMain();
        showTab(main, 0);
        // reading the three new orders clears the tab's dot and the main tab's dot after a reload
        for (String id : new String[]{"T10001", "T10002", "T10003"}) {
            // Opening each detail directly, with no row tap, is enough to mark that order as read.
            open(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                    .putExtra(OrderDetailActivity.EXTRA_ID, id));
        }
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) listFragment(main, 0).getView()
                .findViewById(R.id.smart_layout)).autoRefresh();
        // The dots are only worked out again when the list reloads, so the refresh and this settle
        // must come before the checks.
        settle();
        TabLayout statusTabs = child(main, OrderFragment.class).getView().findViewById(R.id.tabLayout);
        assertEquals(View.GONE, statusTabs.getTabAt(0).getCustomView().findViewById(R.id.iv_dot).getVisibility());
        assertEquals(View.GONE, mainTabs(main).getTabAt(1).getCustomView().findViewById(R.id.iv_dot).getVisibility());
    }

    @Test
    public void measureEditorRefusesAnEmptyValue() throws Exception {
        // Only a login is needed here, because the measurement screen is opened straight from an
        // intent carrying EXTRA_ID.
        login();
        MeasureHouseActivity measure = open(MeasureHouseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MeasureHouseActivity.class).putExtra(MeasureHouseActivity.EXTRA_ID, "T10013"));
        row((RecyclerView) measure.findViewById(R.id.rv_upload_measure), 0).performClick();
        View editor = dialogView();
        // Confirming with the field left empty shows the error inside the editor, and the dialog
        // stays open.
        editor.findViewById(R.id.confirm).performClick();
        assertTrue(texts(editor).toString(), texts(editor).contains("水路改造不能为空"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A switch row rebound for another trade reports nothing for the trade it showed before. */
    @Test
    public void reboundOrderSwitchRowReportsNothing() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.order_setting).performClick();
        OrderSettingActivity settings = open(OrderSettingActivity.class, nextStarted(main));
        RecyclerView rows = settings.findViewById(R.id.rv_list);
        // The holder bound at position 0 shows the water trade's row.
        RecyclerView.ViewHolder water = rows.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) rows.getAdapter()).onBindViewHolder(water, 1);   // recycled for 电工
        // The settle lets any request started by the rebinding reach the server before the checks.
        settle();
        // After rebinding to position 1, the switch shows the electric trade's state, which is
        // unchecked.
        assertFalse(first(water.itemView, Switch.class).isChecked());
        // Water's "01" is still 1, so flipping the switch during the rebind sent nothing for the
        // water trade.
        assertEquals(1, server.data().getAsJsonObject("workers").getAsJsonObject("10001").getAsJsonObject("orderStates").get("01").getAsInt());
    }

    /** The order detail's tab views also work when a layout inflates them with attributes. */
    @Test
    public void orderTabViewsInflatedWithAttributesShowAnOrder() throws Exception {
        // An empty AttributeSet is enough to reach the two-argument constructor that layout
        // inflation uses.
        AttributeSet attrs = Robolectric.buildAttributeSet().build();
        android.content.Context app = RuntimeEnvironment.getApplication();
        for (OrderDetailView view : new OrderDetailView[]{new MeasureHouseView(app, attrs),
                new CheckListView(app, attrs), new CollectMoneyView(app, attrs)}) {
            // An empty OrderDetailBean has no records, so each view must fall back to its no-data
            // text.
            view.setData(new OrderDetailBean());
            assertEquals(View.VISIBLE, ((View) view).findViewById(R.id.tv_no_data).getVisibility());
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The shown action texts at the bottom of an order row, "+" / "-" marking an enabled / disabled button. */
    private static List<String> buttons(View row) {
        List<String> out = new ArrayList<>();
        // The action bar is the fourth child of the row's first child. A change to the row layout
        // breaks this lookup.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(3);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View b = bar.getChildAt(i);
            // isShown leaves out buttons that are gone or invisible, so only what a user would see
            // is listed.
            if (b.isShown()) {
                String text = ((TextView) b).getText().toString();
                // Only buttons with a click listener get a "+" or "-". Reject and accept are left
                // plain, and labels without a listener, such as 验收中, come out as bare text.
                out.add(b.hasOnClickListeners() && !"拒单".equals(text) && !"接单".equals(text) ? text + (b.isEnabled() ? "+" : "-") : text);
            }
        }
        return out;
    }

    private static List<String> asList(String... items) {
        // Arrays.asList gives a fixed-size list, and List.equals compares element by element, so
        // it matches the ArrayList from buttons().
        return java.util.Arrays.asList(items);
    }

    private static RecyclerView listFragmentRows(MainActivity main, int position) {
        // No tab is selected here, so the status page must already have been created, for example
        // by an earlier showTab.
        return listFragment(main, position).getView().findViewById(R.id.rvOrderList);
    }


    /** Taps the grid's camera entry and answers the album's picker with the paths. */
    private static void pickPhotos(Activity screen, String... paths) {
        GridView grid = screen.findViewById(R.id.measure_uploadView).findViewById(R.id.gr_images);
        // The camera cell is the grid's last item, after the photos already picked.
        int icon = grid.getAdapter().getCount() - 1;
        // The click passes the camera cell's index as both its position and its id.
        grid.performItemClick(grid.getChildAt(icon), icon, icon);
        // answerAlbum returns the given paths as the album's result to the screen that asked for
        // it.
        answerAlbum(screen, paths);
    }

    /** Taps a measurement row and confirms the value in its editor. */
    private static void fillMeasure(View row, String value) {
        row.performClick();
        View editor = dialogView();
        ((TextView) editor.findViewById(R.id.edit_count)).setText(value);
        editor.findViewById(R.id.confirm).performClick();
        // The settle lets the confirmed value reach the row before the next step.
        settle();
    }

    private MainActivity openMain() throws Exception {
        // Logging in must come first, because the main screen loads the worker's data as soon as
        // it opens.
        login();
        return open(MainActivity.class);
    }

    private JsonObject order(String id) {
        // A linear scan of the live server data. It returns that same object, so edits to it, as
        // in j13, reach the stub server.
        for (JsonElement e : server.data().getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        // An unknown id fails the test straight away with the id in the message.
        throw new AssertionError("no order " + id);
    }

    private static OrderListFragment listFragment(MainActivity main, int position) {
        // The status pages are child fragments of OrderFragment. Each is matched by its
        // KEY_POSITION argument rather than its index, since the manager may hold only some pages
        // and not in tab order.
        for (Fragment f : child(main, OrderFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && f.getArguments().getInt(OrderListFragment.KEY_POSITION) == position) {
                return (OrderListFragment) f;
            }
        }
        throw new AssertionError("no order list at " + position);
    }

    /** Selects the orders tab of the main screen and its status tab at position; returns that list. */
    private static RecyclerView showTab(MainActivity main, int position) {
        // The orders tab must be selected first so that OrderFragment's view, and its status tabs,
        // exist.
        mainTabs(main).getTabAt(1).select();
        ((TabLayout) child(main, OrderFragment.class).getView().findViewById(R.id.tabLayout)).getTabAt(position).select();
        // The settle lets the page's fragment get created and its first load finish before its
        // list is looked up.
        settle();
        return listFragment(main, position).getView().findViewById(R.id.rvOrderList);
    }

    /** The row at the adapter position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition finds nothing for a row that is not laid out, so the
        // list is scrolled and settled first.
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The shown view under root whose text is text. */
    private static View withText(View root, String text) {
        // find searches under root for a shown view with that text, and the assert fails the test
        // when none matches.
        View found = find(root, text);
        assertNotNull("no view shows " + text, found);
        return found;
    }

    private static View dialogView() {
        // Only the latest dialog is checked, so a step must read its dialog before opening
        // another.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertTrue("dialog not showing", dialog.isShowing());
        // The decor view covers the whole dialog window, so the text helpers see every view in it.
        return dialog.getWindow().getDecorView();
    }
}
