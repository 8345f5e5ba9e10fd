/*
 * Robolectric tests that drive the worker's profile, ID card and certificate photo screens, and
 * the price list and price editor, through real taps against the test server held by the base
 * class. Each test edits `server.data()` first when it needs a different worker, then logs in,
 * reaches the screen from the Me tab of a main screen this class builds and tears down itself, and
 * checks both what the screens show and the JSON the server kept. Screens are chained: a row click
 * queues an Intent, `nextStarted` takes it and `open` starts that screen. Shared helpers fill
 * dialogs, pickers and address popups in the order the profile rows expect.
 */
package com.quanoto.redhat.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quanoto.android.common.utils.AESUtil;
import com.quanoto.redhat.AppTestBase;
import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.index.MainActivity;
import com.quanoto.redhat.ui.activity.EditeReportPriceActivity;
import com.quanoto.redhat.ui.activity.MyPriceAcitvity;
import com.quanoto.redhat.ui.activity.PersonalInfoVerifyActivity;
import com.quanoto.redhat.ui.activity.UploadIdPicActivity;
import com.quanoto.redhat.ui.activity.UploadVerifyPicActivity;
import com.quanoto.redhat.utils.Constants;
import com.quanoto.redhat.utils.UploadFile;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J36..J42: the worker's profile, its verification photos and the price sheets, from the Me page. */
public class ProfileJobsTest extends AppTestBase {

    /** J36: the Me page opens the profile, which shows the worker as the server holds it, bank fields in plain text. */
    @Test
    public void meOpensProfileShowingWorkerAndBankFieldsInPlainText() throws Exception {
        // Logging in must come first, because the Me page and the profile load the worker for the
        // session it creates.
        login();
        PersonalInfoVerifyActivity profile = openProfileFromMe();

        List<String> shown = texts(profile);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("张建国", "13800138000", "1980-01-01",
                "河北省-石家庄市-长安区", "130102198001011234", "6222020200112233445", "中国工商银行", "工商银行北京朝阳支行",
                "12年", "北京市(朝阳区、海淀区)", "水工、电工")));
        // The stored worker is not under review, so the "verifying" label must be absent.
        assertFalse(shown.contains(profile.getString(R.string.setting_is_verifying)));
        // Both certificate rows are visible because the worker's trades are 水工 and 电工, the only
        // two trades that have certificate rows.
        assertTrue(shown.toString(), profile.findViewById(R.id.plum_verify).isShown() && profile.findViewById(R.id.elect_verify).isShown());
        assertEquals("已上传", rightText(profile, R.id.id_pic));
        // the server keeps the bank account only as ciphertext
        String stored = worker().getAsJsonObject("bankAccountInfo").get("bankAccountNum").getAsString();
        // If the plain account number had been stored, its leading digits would appear here; their
        // absence shows that only ciphertext is kept.
        assertFalse(stored.contains("6222"));
        // Decrypting with the app's key gives back exactly the number the profile showed, so the
        // screen decrypts what it loads.
        assertEquals("6222020200112233445", AESUtil.decrypt(stored, "<AES_KEY>"));
    }

    /** J37: a verified worker edits his rows, picks two trades and submits; the profile comes back "verifying". */
    @Test
    public void editedProfileIsSubmittedAsUpdateAndComesBackVerifying() throws Exception {
        login();
        PersonalInfoVerifyActivity profile = openProfileFromMe();
        // On a viewed profile, the first title-right click switches to edit mode; the same button
        // later submits.
        titleRight(profile);                                   // 编辑

        profile.findViewById(R.id.sex).performClick();
        // The sex dialog is answered by tapping its "女" entry; the server later stores this choice
        // as 0.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
        // The years option 8 shows as "8年", while the server stores only "8". Ticking 电工 removes
        // it and ticking 木工 adds it, so the trades become 水工 and 木工.
        fillProfile(profile, new String[]{"张建华", "13020219850315123X", "6217000010002223334", "中国建设银行",
                "建设银行唐山路南支行", "水工木工都做，手艺扎实。"}, new int[]{1985, 3, 15}, new String[]{"河北省", "唐山市", "路南区"},
                8, new String[]{"上海市", "黄浦区", "徐汇区"}, "电工", "木工");   // "8年"; 电工 off, 木工 on

        List<String> edited = texts(profile);
        assertTrue(edited.toString(), edited.containsAll(Arrays.asList("张建华", "女", "1985-03-15",
                "河北省-唐山市-路南区", "6217000010002223334", "中国建设银行", "建设银行唐山路南支行",
                "水工木工都做，手艺扎实。", "8年", "上海市(黄浦区、徐汇区)", "水工、木工")));
        // The water row stays because 水工 is still ticked; the electric row goes away with 电工.
        assertTrue(profile.findViewById(R.id.plum_verify).isShown());
        assertFalse(profile.findViewById(R.id.elect_verify).isShown());

        // leaving now asks first; staying keeps the edits
        profile.onBackPressed();
        // Once rows have been edited, Back asks for confirmation instead of closing the screen.
        assertEquals(profile.getString(R.string.activity_quit_edit), dialogText(R.id.confirm_dialog_title));
        // Cancel keeps the screen open and the edits in place, so the submit below sends them.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertFalse(profile.isFinishing());

        // In edit mode the title-right button now submits, and asks for confirmation first.
        titleRight(profile);                                   // 提交审核
        assertEquals("您确认要提交审核吗", dialogText(R.id.confirm_dialog_title));
        confirmDialog();
        waitFor("the submit", () -> "资料上传成功".equals(toast()));

        JsonObject w = worker();
        assertEquals("张建华", w.get("workerName").getAsString());
        // The "女" picked above reaches the server as 0.
        assertEquals(0, w.get("sex").getAsInt());
        assertEquals("1985-03-15", w.get("birthDate").getAsString());
        assertEquals("唐山市", w.getAsJsonObject("originPlace").get("cityName").getAsString());
        assertEquals("13020219850315123X", w.get("idNumber").getAsString());
        // The shown "8年" is stored as the bare number of years.
        assertEquals("8", w.get("workLife").getAsString());
        // The work area is stored as ids, with the city held under `orderArea.cityId`.
        assertEquals("310100", w.getAsJsonObject("orderArea").get("cityId").getAsString());
        assertEquals(2, w.getAsJsonObject("orderArea").getAsJsonArray("countys").size());
        // The trade ids keep list order, so 水工 then 木工 gives ["01","03"].
        assertEquals("[\"01\",\"03\"]", professionIds(w));
        JsonObject bank = w.getAsJsonObject("bankAccountInfo");
        // This comparison holds only if the same plaintext and key always encrypt to the same
        // text, which the test relies on.
        assertEquals(AESUtil.encrypt("6217000010002223334", "<AES_KEY>"), bank.get("bankAccountNum").getAsString());
        assertEquals(AESUtil.encrypt("中国建设银行", "<AES_KEY>"), bank.get("bankName").getAsString());
        // After a submit the account's state is 0, which the Me page and the profile show as
        // "审核中".
        assertEquals(0, account().get("verifyState").getAsInt());
        assertTrue(texts(profile).contains(profile.getString(R.string.setting_is_verifying)));

        // opened again, the profile reads the saved worker back, bank fields in plain text
        backToMe(profile);
        assertTrue(texts(main).toString(), texts(main).containsAll(Arrays.asList("张建华", "审核中")));
        PersonalInfoVerifyActivity again = openProfileFromMe();
        List<String> reloaded = texts(again);
        assertTrue(reloaded.toString(), reloaded.containsAll(Arrays.asList("张建华", "6217000010002223334",
                "中国建设银行", "建设银行唐山路南支行", "上海市(黄浦区、徐汇区)", "水工、木工",
                again.getString(R.string.setting_is_verifying))));
    }


    /** J38: in edit mode the head row opens the album; the picked picture is uploaded and its url becomes the portrait. */
    @Test
    public void pickedAvatarIsUploadedAndBecomesThePortrait() throws Exception {
        // The head row opens the album only in edit mode, so `titleRight` must come before
        // `pickHead`.
        login();
        PersonalInfoVerifyActivity profile = openProfileFromMe();
        titleRight(profile);
        ImageView head = pickHead(profile, "me.jpg");

        submit(profile);
        String portrait = worker().get("headPortrait").getAsString();
        // The url the image view is loading is the url the server stored, so the portrait is shown
        // straight from the upload.
        assertEquals(shownUrl(head), portrait);
        assertTrue(isImage(fetch(portrait)));
        // Submitting also copies the portrait to the account's photo.
        assertEquals(portrait, account().get("photo").getAsString());
    }

    /** J39: the ID card row opens the upload screen; front and back are picked and uploaded, and the row shows "已上传". */
    @Test
    public void idCardPhotosAreUploadedAndShownAsUploaded() throws Exception {
        // The stored worker is changed before login so that the app loads a worker with no ID
        // photos.
        worker().remove("idCardPhotos");                      // a worker who never sent his ID card
        login();
        PersonalInfoVerifyActivity profile = openProfileFromMe();
        // With no photos stored, the ID row's right text is empty rather than "已上传".
        assertEquals("", rightText(profile, R.id.id_pic));
        titleRight(profile);
        profile.findViewById(R.id.id_pic).performClick();
        UploadIdPicActivity upload = open(UploadIdPicActivity.class, nextStarted(profile));

        upload.findViewById(R.id.upload_head).performClick();
        answerAlbum(upload, picture("front.jpg"));
        // Saving with only the front picked is refused with a toast, and the screen stays open.
        titleRight(upload);                                    // the back side is still missing
        assertEquals("请上传国徽页！", toast());
        assertFalse(upload.isFinishing());
        upload.findViewById(R.id.upload_back).performClick();
        answerAlbum(upload, picture("back.jpg"));
        titleRight(upload);
        // With both sides picked, saving uploads them and closes the upload screen, which updates
        // the profile row.
        waitFor("the ID upload", upload::isFinishing);

        assertEquals("已上传", rightText(profile, R.id.id_pic));
        // tapped again, the row hands the two uploaded urls, front first, to the upload screen
        profile.findViewById(R.id.id_pic).performClick();
        Intent again = nextStarted(profile);
        // The two extras carry the front and back urls; both must be files uploaded to this
        // server, and they must differ.
        String front = again.getStringExtra(Constants.STRING_TAG);
        String back = again.getStringExtra(Constants.STRING_TAG_ANOTHER);
        assertTrue(front, front.startsWith(server.getBaseUrl() + "files/") && front.contains("IMG_"));
        assertTrue(back, back.startsWith(server.getBaseUrl() + "files/") && !back.equals(front));
        assertTrue(isImage(fetch(front)) && isImage(fetch(back)));
    }

    /** J40: the water and electric certificate rows open the photo screen; photos are deleted and added, uploaded, and submitted with the trades. */
    @Test
    public void certificatePhotosAreReplacedUploadedAndSubmitted() throws Exception {
        login();
        PersonalInfoVerifyActivity profile = openProfileFromMe();
        titleRight(profile);

        profile.findViewById(R.id.plum_verify).performClick();
        UploadVerifyPicActivity water = open(UploadVerifyPicActivity.class, nextStarted(profile));
        assertEquals(profile.getString(R.string.setting_plum_elect), ((TextView) water.findViewById(R.id.title_msg)).getText().toString());
        GridView photos = (GridView) water.findViewById(R.id.gr_images);
        // The grid holds the one stored certificate plus the trailing add icon.
        assertEquals(2, photos.getCount());                   // the stored certificate and the add icon
        // Deleting asks for confirmation first; only after confirming does the count drop to 1.
        photos.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals("您确认删除此照片吗？", dialogText(R.id.confirm_dialog_title));
        confirmDialog();
        assertEquals(1, photos.getCount());
        // With the stored photo gone, the add icon moves to position 0.
        photos.performItemClick(photos.getChildAt(0), 0, 0);  // the add icon
        answerAlbum(water, picture("water.jpg"));
        assertEquals(2, photos.getCount());
        titleRight(water);
        waitFor("the water certificate upload", water::isFinishing);
        assertEquals("已上传", rightText(profile, R.id.plum_verify));

        profile.findViewById(R.id.elect_verify).performClick();
        UploadVerifyPicActivity electric = open(UploadVerifyPicActivity.class, nextStarted(profile));
        photos = (GridView) electric.findViewById(R.id.gr_images);
        // The electric trade has one stored certificate, so the add icon is at position 1, and the
        // stored photo stays.
        photos.performItemClick(photos.getChildAt(1), 1, 1);  // keeps the stored one, adds a second
        answerAlbum(electric, picture("electric.jpg"));
        titleRight(electric);
        waitFor("the electric certificate upload", electric::isFinishing);
        assertEquals("已上传", rightText(profile, R.id.elect_verify));

        submit(profile);
        JsonArray trades = worker().getAsJsonArray("professions");
        JsonArray waterCerts = trades.get(0).getAsJsonObject().getAsJsonArray("certificates");
        JsonArray electricCerts = trades.get(1).getAsJsonObject().getAsJsonArray("certificates");
        assertEquals(1, waterCerts.size());
        // The replacement water certificate is a file uploaded in this test, with a stored name
        // beginning with "u".
        assertTrue(waterCerts.toString(), waterCerts.get(0).getAsString().startsWith(server.getBaseUrl() + "files/u"));
        assertEquals(2, electricCerts.size());
        // The stored certificate keeps first place, and the new upload is appended after it.
        assertTrue(electricCerts.toString(), electricCerts.get(0).getAsString().endsWith("files/cert-02.png"));
        assertTrue(isImage(fetch(electricCerts.get(1).getAsString())));
    }


    /** J41: the Me page opens the price list; a pull reloads it with what the server holds now. */
    @Test
    public void myPricesListTradesAndReloadOnPull() throws Exception {
        login();
        MyPriceAcitvity prices = openPrices();
        // The list shows its title, one entry per trade and, for the rejected electric sheet, the
        // rejection reason.
        assertEquals(Arrays.asList("我的报价", "水工报价", "电工报价", "审核未通过，原因：开关插座报价过低，请核实"), texts(prices));

        // meanwhile the electric prices pass review
        JsonObject electric = server.data().getAsJsonObject("prices").getAsJsonObject("10001").getAsJsonObject("02");
        electric.addProperty("state", 1);
        electric.addProperty("reason", "");
        // Pulling the refresh layout reloads the list from the server.
        pull(prices.findViewById(R.id.smart_layout));
        waitFor("the reload", () -> !texts(prices).contains("审核未通过，原因：开关插座报价过低，请核实"));
        assertTrue(texts(prices).toString(), texts(prices).containsAll(Arrays.asList("水工报价", "电工报价")));
    }

    /** J42: a trade's prices are edited and submitted; the list behind reloads (event 53) and shows them under review. */
    @Test
    public void editedPricesAreSavedAndTheListReloads() throws Exception {
        login();
        MyPriceAcitvity prices = openPrices();
        tap(prices.findViewById(R.id.recycle), "电工报价");
        EditeReportPriceActivity edit = open(EditeReportPriceActivity.class, nextStarted(prices));
        // The editor opens showing the trade's current units and skills with their stored prices.
        assertTrue(texts(edit).toString(), texts(edit).containsAll(Arrays.asList("电工报价", "编辑", "电路改造", "30",
                "开关插座安装", "10", "强弱电布线(元/米)", "12")));

        titleRight(edit);
        TextView submit = (TextView) edit.findViewById(R.id.tv_commonToolbar_ok);
        assertEquals("提交审核", submit.getText().toString());
        // The submit button stays disabled until a price is changed.
        assertFalse(submit.isEnabled());                       // nothing touched yet
        tap(edit.findViewById(R.id.recyclerUnit), "开关插座安装");
        // The price dialog opens already filled with the current price.
        assertEquals("10", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_count)).getText().toString());
        typeAndConfirm("15");
        tap(edit.findViewById(R.id.recyclerSkills), "强弱电布线(元/米)");
        typeAndConfirm("14");
        assertTrue(texts(edit).containsAll(Arrays.asList("15", "14")));
        assertTrue(submit.isEnabled());
        titleRight(edit);
        waitFor("the save", edit::isFinishing);
        assertEquals("编辑报价成功，请在耐心等候审核", toast());

        JsonObject saved = server.data().getAsJsonObject("prices").getAsJsonObject("10001").getAsJsonObject("02");
        // A saved sheet goes back to state 0, under review.
        assertEquals(0, saved.get("state").getAsInt());
        // "开关插座安装" is the second unit, so its new price is at index 1.
        assertEquals("15", saved.getAsJsonArray("professionUnits").get(1).getAsJsonObject().get("floorSpacePrice").getAsString());
        assertEquals("14", saved.getAsJsonArray("professionSkills").get(0).getAsJsonObject().get("professionSkillPrice").getAsString());
        // Saving fires the event that makes the list behind reload, and the electric entry then
        // shows the verifying label in place of the reason.
        waitFor("the list reload", () -> texts(prices).equals(Arrays.asList("我的报价", "水工报价", "电工报价",
                prices.getString(R.string.setting_is_verifying))));
    }

    // ---------------------------------------------------------------- rules and error paths

    /** A worker who never sent a profile fills it in; a required row left empty stops the submit; complete, it is added (not updated). */
    @Test
    public void newWorkersProfileIsAddedOnlyWhenComplete() throws Exception {
        // A second account is added with state 3 and no worker entry, so the profile starts empty
        // and submitting must add a worker rather than update one.
        server.data().getAsJsonArray("accounts").add(new com.google.gson.JsonParser().parse("{\"userId\": \"10077\", "
                + "\"mobile\": \"13900139000\", \"password\": \"654321\", \"tokenid\": \"token-10077\", \"name\": \"\", "
                + "\"photo\": \"\", \"sex\": \"1\", \"verifyState\": 3, \"userType\": \"1\"}"));
        loginAs("13900139000", "654321");
        PersonalInfoVerifyActivity profile = openProfileFromMe();
        titleRight(profile);
        pickHead(profile, "new-me.jpg");
        fillProfile(profile, new String[]{"李木匠", "310104199007011234", "6228480010001112223", "中国农业银行",
                "农业银行徐汇支行", "专做木工和油漆。"}, new int[]{1990, 7, 1}, new String[]{"上海市", "上海市", "徐汇区"},
                0, new String[]{"上海市", "全选"}, "木工", "油漆工");    // "1年以下"
        // Neither 木工 nor 油漆工 has a certificate row, so both rows stay hidden.
        assertFalse(profile.findViewById(R.id.plum_verify).isShown());
        assertFalse(profile.findViewById(R.id.elect_verify).isShown());

        // Every other row is filled, so the only refusal left is the missing ID photos, and
        // nothing reaches the server.
        titleRight(profile);                                   // the ID card photos are still missing
        confirmDialog();
        assertEquals("请上传身份证照片！", toast());
        assertFalse(server.data().getAsJsonObject("workers").has("10077"));

        profile.findViewById(R.id.id_pic).performClick();
        UploadIdPicActivity upload = open(UploadIdPicActivity.class, nextStarted(profile));
        upload.findViewById(R.id.upload_head).performClick();
        answerAlbum(upload, picture("new-front.jpg"));
        upload.findViewById(R.id.upload_back).performClick();
        answerAlbum(upload, picture("new-back.jpg"));
        titleRight(upload);
        waitFor("the ID upload", upload::isFinishing);

        submit(profile);
        JsonObject added = server.data().getAsJsonObject("workers").getAsJsonObject("10077");
        assertNotNull("worker/add keeps the new worker", added);
        assertEquals("李木匠", added.get("workerName").getAsString());
        assertEquals("[\"03\",\"05\"]", professionIds(added));
        assertEquals(2, added.getAsJsonObject("orderArea").getAsJsonArray("countys").size());
        // The new account sits at index 1, after the account the other tests use.
        assertEquals(0, server.data().getAsJsonArray("accounts").get(1).getAsJsonObject().get("verifyState").getAsInt());
        assertTrue(texts(profile).contains(profile.getString(R.string.setting_is_verifying)));

        // edited again on the same screen, the second submit updates the worker just added
        titleRight(profile);
        profile.findViewById(R.id.re_introduce).performClick();
        typeAndConfirm("也做瓦工。");
        // `submit` waits for the success toast; clearing toasts here makes it wait for this submit
        // instead of matching the previous one.
        ShadowToast.reset();
        submit(profile);
        assertEquals("也做瓦工。", server.data().getAsJsonObject("workers").getAsJsonObject("10077").get("introduce").getAsString());
    }

    /** Only water and electric trades show their certificate rows; a chosen one without its certificate stops the submit. */
    @Test
    public void certificateRowsFollowTheChosenTradesAndAreRequired() throws Exception {
        // The worker's trades are replaced with 木工 alone, so no certificate row shows.
        worker().add("professions", new com.google.gson.JsonParser().parse("[{\"professionId\": \"03\", \"professionName\": \"木工\"}]"));
        login();
        PersonalInfoVerifyActivity profile = openProfileFromMe();
        View water = profile.findViewById(R.id.plum_verify);
        View electric = profile.findViewById(R.id.elect_verify);
        assertFalse(water.isShown() || electric.isShown());

        titleRight(profile);
        profile.findViewById(R.id.select_worker_type).performClick();
        tick("电工");
        confirmDialog();
        assertTrue(electric.isShown());
        assertFalse(water.isShown());
        assertEquals("", rightText(profile, R.id.elect_verify));
        profile.findViewById(R.id.select_worker_type).performClick();
        tick("水工");
        confirmDialog();
        assertTrue(water.isShown() && electric.isShown());
        // The summary keeps list order, not tick order: 电工 was ticked before 水工, yet 水工 comes
        // first.
        assertEquals("水工、电工、木工", rightText(profile, R.id.select_worker_type));

        titleRight(profile);
        confirmDialog();
        // The electric row is empty, so the submit stops with a toast before any request is sent.
        assertEquals("电工资质认证不能为空！", toast());
        // Because nothing was sent, the account keeps its state 1.
        assertEquals(1, account().get("verifyState").getAsInt());   // nothing was sent

        // Ticking an already ticked trade unticks it; once neither water nor electric is chosen,
        // both rows hide again.
        profile.findViewById(R.id.select_worker_type).performClick();
        tick("水工");
        tick("电工");
        tick("瓦工");
        confirmDialog();
        assertFalse(water.isShown() || electric.isShown());
        assertEquals("木工、瓦工", rightText(profile, R.id.select_worker_type));
    }

    /** A price left empty is refused by its dialog, and the sheet cannot be submitted until every price is filled. */
    @Test
    public void priceSheetIsSubmittedOnlyWhenEveryPriceIsFilled() throws Exception {
        // 木工 is added without a price sheet, so its editor starts with empty prices and nothing
        // stored under "03".
        worker().getAsJsonArray("professions").add(new com.google.gson.JsonParser().parse("{\"professionId\": \"03\", \"professionName\": \"木工\"}"));
        login();
        MyPriceAcitvity prices = openPrices();
        tap(prices.findViewById(R.id.recycle), "木工报价");
        EditeReportPriceActivity edit = open(EditeReportPriceActivity.class, nextStarted(prices));
        titleRight(edit);
        TextView submit = (TextView) edit.findViewById(R.id.tv_commonToolbar_ok);

        tap(edit.findViewById(R.id.recyclerUnit), "吊顶");
        // An empty price is refused inside the dialog, which stays open and shows the error.
        typeAndConfirm("");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("区间报价不能为空", ((TextView) dialog.findViewById(R.id.tv_error)).getText().toString());
        typeAndConfirm("80");
        // A filled price closes the dialog, yet submit stays disabled while the skill price is
        // empty.
        assertFalse(dialog.isShowing());
        assertFalse("the skill price is still empty", submit.isEnabled());
        assertFalse(server.data().getAsJsonObject("prices").getAsJsonObject("10001").has("03"));

        tap(edit.findViewById(R.id.recyclerSkills), "柜体制作(元/延米)");
        typeAndConfirm("600");
        // With every unit and skill priced, submit becomes enabled.
        assertTrue(submit.isEnabled());
    }

    /** A place list that fails to load (network down) leaves both address popups taking taps; the work area has no province tab. */
    @Test
    public void addressPopupsTakeTapsAgainAfterAFailedLoad() throws Exception {
        login();
        PersonalInfoVerifyActivity profile = openProfileFromMe();
        titleRight(profile);                                   // 编辑
        profile.findViewById(R.id.origin).performClick();
        settle();
        View origin = popup().getContentView().findViewById(R.id.list_address_address);
        // Pointing the client at a closed local port makes the city load fail.
        RetrofitClient.setBaseUrl("http://127.0.0.1:1/");
        tap(origin, "河北省");
        Dialog loading = ShadowDialog.getLatestDialog();
        // Waiting for the loading dialog to close shows the failed load has ended before the tap
        // is retried.
        waitFor("the failed load to end", () -> !loading.isShowing());
        RetrofitClient.setBaseUrl(server.getBaseUrl());
        // With the real server restored, the same tap must work again, so a failed load must not
        // leave the list ignoring taps.
        tap(origin, "河北省");
        waitFor("the cities", () -> texts(origin).contains("唐山市"));
        popup().dismiss();

        profile.findViewById(R.id.receive_area).performClick();
        settle();
        View area = popup().getContentView().findViewById(R.id.list_address_address);
        // The work-area popup hides its province tab.
        assertFalse(popup().getContentView().findViewById(R.id.tv_wv_address_select_province).isShown());
        RetrofitClient.setBaseUrl("http://127.0.0.1:1/");
        tap(area, "上海市");
        Dialog areaLoading = ShadowDialog.getLatestDialog();
        waitFor("the failed load to end", () -> !areaLoading.isShowing());
        RetrofitClient.setBaseUrl(server.getBaseUrl());
        tap(area, "上海市");
        waitFor("the areas", () -> texts(area).contains("黄浦区"));
    }

    /** A picked file that is gone is left out of an upload, and the files after it still go. */
    @Test
    public void uploadPartsKeepTheFilesAfterAMissingOne() throws Exception {
        // The first path names a file in the cache dir that is never created; the second is a real
        // picture.
        List<String> paths = Arrays.asList(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg").getPath(),
                picture("kept.jpg"));
        // Only the existing file becomes a part, and the missing file does not stop the file after
        // it.
        assertEquals(1, UploadFile.filesToMultipartBody(paths).size());
    }

    // ---------------------------------------------------------------- helpers

    private ActivityController<MainActivity> mainScreen;
    /**
     * Set by `openMe`; `openProfileFromMe` reuses it, so later calls in one test tap the same Me
     * page.
     */
    private MainActivity main;

    /** Opens the main screen and taps the "我" tab (log in first). */
    private MainActivity openMe() {
        // A new main screen is built on every call, and its controller is kept so that `closeMain`
        // and `backToMe` can drive its lifecycle.
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainScreen.get();
        settle();
        // Tab index 2 is the "我" tab.
        mainTabs(main).getTabAt(2).select();
        settle();
        return main;
    }

    /** Closes the main screen opened by openMe, as the base does with the screens it opens. */
    @After
    public void closeMain() {
        // Tests that never open the Me page leave the controller null, so there is nothing to
        // close.
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
    }

    /** The screen on top closes and the Me page comes back to the front (and reloads, as it does on resume). */
    private void backToMe(Activity top) {
        top.finish();
        // Pausing and resuming the main screen triggers the Me page's reload on resume.
        mainScreen.pause().resume();
        settle();
    }

    /** Taps the user row of the Me page, as a user does. */
    private PersonalInfoVerifyActivity openProfileFromMe() {
        // A main screen is built only on the first call, so the profile can be reopened from the
        // same Me page.
        if (main == null) {
            openMe();
        }
        main.findViewById(R.id.re_user).performClick();
        return open(PersonalInfoVerifyActivity.class, nextStarted(main));
    }

    /** The Me page's price entry, opened (log in first). */
    private MyPriceAcitvity openPrices() {
        // Unlike the profile path, this always builds a fresh main screen.
        openMe();
        main.findViewById(R.id.my_price).performClick();
        return open(MyPriceAcitvity.class, nextStarted(main));
    }

    /**
     * The worker with id 10001 in the server data, which the tests read and change in place.
     */
    private JsonObject worker() {
        return server.data().getAsJsonObject("workers").getAsJsonObject("10001");
    }

    /**
     * The first account in the server data, the one `login()` signs in with.
     */
    private JsonObject account() {
        return server.data().getAsJsonArray("accounts").get(0).getAsJsonObject();
    }

    /**
     * Collects the trade ids in stored order into a JSON array string, for example ["01","03"] for
     * 水工 then 木工.
     */
    private static String professionIds(JsonObject w) {
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement p : w.getAsJsonArray("professions")) {
            ids.add(p.getAsJsonObject().get("professionId"));
        }
        return ids.toString();
    }

    /**
     * Clicks the toolbar's right-hand button, whose meaning depends on the screen and mode (edit,
     * submit, save), then lets pending work run.
     */
    private static void titleRight(Activity screen) {
        screen.findViewById(R.id.tv_commonToolbar_ok).performClick();
        settle();
    }

    /**
     * Reads the right-hand text of a profile row, such as "已上传" or the trade summary.
     */
    private static String rightText(Activity screen, int item) {
        return ((com.view.MenuItem) screen.findViewById(item)).getRightText().getText().toString();
    }

    /** Clears the open edit dialog's field, types the text key by key and presses confirm. */
    private static void typeAndConfirm(String text) {
        // Fails at once if no dialog is showing, instead of typing into a closed one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText field = (EditText) dialog.findViewById(R.id.edit_count);
        // Clearing first replaces the current value, because price and text dialogs open already
        // filled.
        field.setText("");
        // Each `append` is a separate text change, so text watchers see every keystroke; an empty
        // string leaves the field empty.
        for (char key : text.toCharArray()) {
            field.append(String.valueOf(key));
        }
        dialog.findViewById(R.id.confirm).performClick();
        settle();
    }

    /**
     * Confirms the latest dialog, whether it is a yes/no prompt or a choice list.
     */
    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        settle();
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * Sets year, month and day on the date picker. Month is passed as shown, so 3 gives "03" in
     * "1985-03-15".
     */
    private static void pickDate(int year, int month, int day) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.picker_year)).setValue(year);
        ((NumberPicker) picker.findViewById(R.id.picker_month)).setValue(month);
        ((NumberPicker) picker.findViewById(R.id.picker_day)).setValue(day);
        picker.findViewById(R.id.picker_submit).performClick();
        settle();
    }

    /**
     * Sets the first wheel of the option picker to an index, where 0 is "1年以下" and 8 is "8年".
     */
    private static void pickOption(int index) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.picker_options1)).setValue(index);
        picker.findViewById(R.id.picker_submit).performClick();
        settle();
    }

    /** Ticks or unticks a name in the open choice list. */
    private static void tick(String name) {
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.select_list);
        for (int i = 0; i < list.getCount(); i++) {
            // Items are compared by value, so the adapter must hold the trade names as strings.
            if (name.equals(list.getItemAtPosition(i))) {
                // `getChildAt` counts only visible rows, so the adapter position is shifted by the
                // first visible position.
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                return;
            }
        }
        // A name that is not in the list fails the test instead of doing nothing.
        throw new AssertionError("no " + name + " to tick");
    }

    private static PopupWindow popup() {
        // Returns the most recent popup, so this must be called after the click that opens it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", popup);
        return popup;
    }

    /**
     * Walks the edit rows but sex: typed holds name, ID number, bank account, bank, bank branch and introduction;
     * then the birthday, the home town, the work years' option, the work area (confirmed) and the trades to tick.
     */
    private static void fillProfile(Activity profile, String[] typed, int[] birthday, String[] origin, int years,
            String[] area, String... trades) {
        // The typed strings must come in this row order, six of them, or the index runs past the
        // array.
        int[] rows = {R.id.name, R.id.id_number, R.id.id_bankNum, R.id.id_bankName, R.id.id_bankAddress, R.id.re_introduce};
        for (int i = 0; i < rows.length; i++) {
            profile.findViewById(rows[i]).performClick();
            typeAndConfirm(typed[i]);
        }
        profile.findViewById(R.id.birthday).performClick();
        pickDate(birthday[0], birthday[1], birthday[2]);
        profile.findViewById(R.id.origin).performClick();
        settle();
        // Places are tapped level by level, such as province, city and district, each tap
        // reloading the same list.
        for (String place : origin) {
            tap(popup().getContentView().findViewById(R.id.list_address_address), place);
        }
        profile.findViewById(R.id.work_years).performClick();
        pickOption(years);
        profile.findViewById(R.id.receive_area).performClick();
        settle();
        for (String place : area) {
            tap(popup().getContentView().findViewById(R.id.list_address_address), place);
        }
        // The work area allows several districts, so it needs an explicit "确定", unlike the home
        // town.
        tap(popup().getContentView(), "确定");
        profile.findViewById(R.id.select_worker_type).performClick();
        for (String trade : trades) {
            tick(trade);
        }
        confirmDialog();
    }

    /** In edit mode the head row opens the album; waits until the picked picture is uploaded and shown as the portrait. */
    private ImageView pickHead(Activity profile, String name) throws Exception {
        profile.findViewById(R.id.re_head).performClick();
        answerAlbum(profile, picture(name));
        ImageView head = (ImageView) profile.findViewById(R.id.imgHad);
        // The wait ends only when the first uploaded file is what the head view is loading, so
        // upload and display have both finished.
        waitFor("the uploaded portrait shown", () -> !server.uploadedFiles().isEmpty()
                && shownUrl(head).endsWith("files/" + server.uploadedFiles().get(0)));
        return head;
    }

    /** Submits the profile for review and waits for the server's answer. */
    private static void submit(Activity profile) {
        // Submitting needs two clicks: the title button and then the confirmation dialog.
        titleRight(profile);
        confirmDialog();
        waitFor("the submit", () -> "资料上传成功".equals(toast()));
    }

    private static byte[] fetch(String url) throws Exception {
        // The response is closed by try-with-resources, and any code other than 200 fails with the
        // url in the message.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertEquals(url, 200, response.code());
            return response.body().bytes();
        }
    }

    /** The address of the picture the image view is showing (Glide keeps the view's request in its tag). */
    private static String shownUrl(ImageView view) throws Exception {
        // No tag means no request has been made, so no url is returned.
        Object request = view.getTag();
        if (request == null) {
            return null;
        }
        // `getDeclaredField` looks only at the tag's own class, so the field must be declared
        // there.
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(request));
    }

    /** Whether the bytes are a JPEG or PNG picture. */
    private static boolean isImage(byte[] bytes) {
        // Checks the two leading bytes for a JPEG start (FF D8) or a PNG start (89 'P'). A PNG
        // beginning 0x89 'P' 'N' 'G' passes, while four bytes or fewer always fail.
        return bytes.length > 4 && ((bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8)
                || (bytes[0] == (byte) 0x89 && bytes[1] == 'P'));
    }

}
