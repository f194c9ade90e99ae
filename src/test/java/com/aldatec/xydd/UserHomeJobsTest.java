package com.aldatec.xydd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.ui.main.MainSkillDetailNewActivity;
import com.aldatec.xydd.ui.main.PlayerDetailActivity;
import com.aldatec.xydd.ui.main.PlayerInSkillNewActivity;
import com.aldatec.xydd.ui.main.group.teaching.AddressLocationActivity;
import com.aldatec.xydd.ui.mine.ComplaintActivity;
import com.aldatec.xydd.ui.mine.MyCareActivity;
import com.aldatec.xydd.ui.mine.MyFansActivity;
import com.aldatec.xydd.ui.mine.WebRuleActivity;
import com.aldatec.xydd.ui.mine.YoungModelActivity;
import com.aldatec.xydd.utils.SPHelper;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * User jobs driven from MainNewActivity's tabs and the screens they open.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomeJobsTest {

    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in through the server's app/login and saves the answer as the app does after a login. */
    static void login(String phone) {
        saveLogin(post("app/login", "{\"account\":\"" + phone + "\",\"pws\":\"123456\",\"merchantRoleType\":50}", null));
    }

    private static void saveLogin(String answer) {
        LoginEntity login = new Gson().fromJson(new Gson().fromJson(answer, com.google.gson.JsonObject.class)
                .get("data"), LoginEntity.class);
        SPHelper.setToken(login.token);
        SPHelper.setLoginAccountListJson(new Gson().toJson(login.accountList));
        for (LoginEntity.AccountBean a : login.accountList) {
            if (a.isLogin) {
                SPHelper.setUsername(a.account);
                SPHelper.setLoginAccountBeanJson(new Gson().toJson(a));
                SPHelper.setUserId(a.id);
            }
        }
    }

    /** A POST to the stub server (JSON body), with the saved token when given; returns the answer text. */
    static String post(String path, String json, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppTestSupport.server().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (token != null) c.setRequestProperty("token", token);
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The home screen as SplashPage opens it, past the first-run agreement and the youth-mode sheet. */
    private MainNewActivity home() {
        SPHelper.setIsAgreeRule(true);
        SPHelper.setConfirmYoungModel(true);
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    static <T extends Fragment> T fragment(FragmentActivity a, String tag) {
        @SuppressWarnings("unchecked")
        T f = (T) a.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, f);
        return f;
    }

    static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull(root.getResources().getResourceEntryName(id), v);
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** The shown dialog that holds the view id (the progress dialog may be shown over it). */
    static Dialog dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        throw new AssertionError("no dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    /** Lays the list out at a phone size and taps its item, as a finger would. */
    static void clickItem(RecyclerView list, int position) {
        assertTrue(item(list, position).performClick());
        ShadowLooper.idleMainLooper();
    }

    /** The position of the first row showing the text (other tests may add companions). */
    static int rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            StringBuilder shown = new StringBuilder();
            collectTexts(item(list, i), shown);
            if (shown.indexOf(text) >= 0) return i;
        }
        return -1;
    }

    private static void collectTexts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectTexts(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The row at the position, laid out on a phone-sized list. */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Registers a new user through the SMS-code login and saves the session as the app does. */
    static void newUser(String phone) {
        post("app/login/code", "{\"account\":\"" + phone + "\"}", null);
        saveLogin(post("app/login", "{\"account\":\"" + phone + "\",\"code\":\""
                + AppTestSupport.server().lastCode(phone) + "\"}", null));
    }

    /** The token of a seed account's role, without touching the app's saved session. */
    static String token(String phone, int role) {
        String answer = post("app/login", "{\"account\":\"" + phone + "\",\"pws\":\"123456\",\"merchantRoleType\":" + role + "}", null);
        return new Gson().fromJson(answer, com.google.gson.JsonObject.class).getAsJsonObject("data").get("token").getAsString();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstRunAgreementBuildsTabsAndOpensRulePages() {
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Dialog notice = dialogWith(R.id.textAgree);
        assertTrue(notice.isShowing());
        assertFalse(shadowOf(notice).isCancelable());
        assertFalse(home.findViewById(R.id.layoutMain).isSelected());

        // the link in the notice text opens the privacy policy page
        TextView content = notice.findViewById(R.id.textContent);
        Spanned text = (Spanned) content.getText();
        int at = text.toString().indexOf("《隐私政策》");
        ClickableSpan[] link = text.getSpans(at, at + 1, ClickableSpan.class);
        link[0].onClick(content);
        Intent rule = shadowOf(home).getNextStartedActivity();
        assertEquals(WebRuleActivity.class.getName(), rule.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(WebRuleActivity.class, rule).setup().get();
        assertTrue(AppTestSupport.texts(page).startsWith("隐私政策"));

        click(notice.getWindow().getDecorView(), R.id.textAgree);
        assertTrue(SPHelper.getIsAgreeRule());
        AppTestSupport.waitFor(() -> home.addressSwitchStatus == 1);
        assertNotNull(fragment(home, "MainNewFragment"));
        assertTrue(home.findViewById(R.id.layoutMain).isSelected());
    }

    @Test
    public void youthModeSetsPasswordGatesLaunchAndTurnsOff() {
        SPHelper.setIsAgreeRule(true);
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Dialog sheet = dialogWith(R.id.textSettingYoungModel);
        click(sheet.getWindow().getDecorView(), R.id.textSettingYoungModel);
        assertTrue(SPHelper.getConfirmYoungModel());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(YoungModelActivity.class.getName(), next.getComponent().getClassName());

        YoungModelActivity young = Robolectric.buildActivity(YoungModelActivity.class, next).setup().get();
        TextView state = young.findViewById(R.id.textIsOpen);
        assertEquals("青少年模式未开启", state.getText().toString());
        click(young.getWindow().getDecorView(), R.id.btn_confirm);
        Dialog input = dialogWith(R.id.editPwd);
        ((EditText) input.findViewById(R.id.editPwd)).setText("12345");
        click(input.getWindow().getDecorView(), R.id.textConfirm);
        assertEquals("请输入不少于6位监护密码", toast());
        ((EditText) input.findViewById(R.id.editPwd)).setText("654321");
        click(input.getWindow().getDecorView(), R.id.textConfirm);
        assertEquals("654321", SPHelper.getYoungModelPwd());
        assertEquals("青少年模式已开启", state.getText().toString());

        // the next launch is held by a password gate that a wrong password does not pass
        Robolectric.buildActivity(MainNewActivity.class).setup();
        ShadowLooper.idleMainLooper();
        Dialog gate = dialogWith(R.id.editPwd);
        assertFalse(shadowOf(gate).isCancelable());
        ((EditText) gate.findViewById(R.id.editPwd)).setText("000000");
        click(gate.getWindow().getDecorView(), R.id.textConfirm);
        assertTrue(gate.isShowing());
        ((EditText) gate.findViewById(R.id.editPwd)).setText("654321");
        click(gate.getWindow().getDecorView(), R.id.textConfirm);
        assertFalse(gate.isShowing());

        // turning it off asks for the same password
        YoungModelActivity again = Robolectric.buildActivity(YoungModelActivity.class).setup().get();
        click(again.getWindow().getDecorView(), R.id.btn_confirm);
        Dialog off = dialogWith(R.id.editPwd);
        ((EditText) off.findViewById(R.id.editPwd)).setText("654321");
        click(off.getWindow().getDecorView(), R.id.textConfirm);
        assertEquals("", SPHelper.getYoungModelPwd());
        assertEquals("开启青少年模式", ((TextView) again.findViewById(R.id.btn_confirm)).getText().toString());
    }

    @Test
    public void clipboardLinkIsKeptAndScannedPartnerCodeBinds() {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", "xydd://53001"));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        login("13800000001");
        MainNewActivity home = home();
        assertEquals("53001", SPHelper.getPartnerId());

        click(home.getWindow().getDecorView(), R.id.layoutMine);
        Fragment mine = fragment(home, "MineFragment");
        click(mine.getView(), R.id.layoutScan);
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals("com.aldatec.xydd.ui.mine.QrScanActivity", scan.getComponent().getClassName());

        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qr", "53001"));
        AppTestSupport.waitFor(() -> toast().equals("绑定成功"));
    }

    @Test
    public void homeShowsCategoriesOfLocatedCity() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainNewActivity home = home();
        Fragment main = fragment(home, "MainNewFragment");
        View root = main.getView();
        RecyclerView top = root.findViewById(R.id.recycler_top_project);
        RecyclerView items = root.findViewById(R.id.recycler_project_type);
        AppTestSupport.waitFor(() -> top.getAdapter().getItemCount() == 3);
        assertEquals("杭州市", ((TextView) root.findViewById(R.id.textCityName)).getText().toString());
        assertEquals("杭州市", SPHelper.getSelectCity());
        assertEquals(2, items.getAdapter().getItemCount());

        // the third category (游戏代练) has one item
        clickItem(top, 2);
        assertEquals(1, items.getAdapter().getItemCount());

        // another city from the city picker
        AppTestSupport.waitFor(() -> home.addressSwitchStatus == 1);
        click(root, R.id.layoutSelectCity);
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals("杭州市", pick.getStringExtra("locationCity"));
        Activity cities = Robolectric.buildActivity(com.aldatec.xydd.ui.publish.PublishSelectCityActivity.class, pick).setup().get();
        RecyclerView hot = cities.findViewById(R.id.recyclerHotCity);
        AppTestSupport.waitFor(() -> hot.getAdapter().getItemCount() > 0);
        for (int i = 0; !cities.isFinishing(); i++) {
            if (((TextView) item(hot, i).findViewById(R.id.textName)).getText().toString().equals("深圳市")) clickItem(hot, i);
        }
        shadowOf(home).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("深圳市", ((TextView) root.findViewById(R.id.textCityName)).getText().toString());
        assertEquals("深圳市", SPHelper.getSelectCity());
        // the categories reload with the first one highlighted, and the sub-list is the first one's
        AppTestSupport.waitFor(() -> item(top, 0).findViewById(R.id.imageTab).getVisibility() == View.VISIBLE);
        assertEquals(2, items.getAdapter().getItemCount());

        // the older home page (nothing shows it) takes a bottom tab tapped before its categories arrive
        com.aldatec.xydd.fragment.MainFragment older = new com.aldatec.xydd.fragment.MainFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, older).commitNow();
        assertTrue(older.getView().findViewById(R.id.layoutGameLeveling).performClick());
        RecyclerView leveling = older.getView().findViewById(R.id.recycler_project_type);
        AppTestSupport.waitFor(() -> leveling.getAdapter().getItemCount() == 1);
    }

    /** Home -> category -> service item: the detail screen, with a Shenzhen address picked on the map. */
    static Activity skillDetailWithShenzhenAddress(int category, int item) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SPHelper.setIsAgreeRule(true);
        SPHelper.setConfirmYoungModel(true);
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        View root = fragment(home, "MainNewFragment").getView();
        RecyclerView top = root.findViewById(R.id.recycler_top_project);
        AppTestSupport.waitFor(() -> top.getAdapter().getItemCount() == 3);
        clickItem(top, category);
        clickItem(root.findViewById(R.id.recycler_project_type), item);
        Intent detailIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(MainSkillDetailNewActivity.class.getName(), detailIntent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(MainSkillDetailNewActivity.class, detailIntent).setup().get();
        click(detail.getWindow().getDecorView(), R.id.layoutSelectAddress);
        pickShenzhenOnMap(detail);
        return detail;
    }

    /** The map screen the caller just started: searches 深圳市民中心 and confirms it back to the caller. */
    static void pickShenzhenOnMap(Activity caller) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent pick = shadowOf(caller).getNextStartedActivity();
        assertEquals(AddressLocationActivity.class.getName(), pick.getComponent().getClassName());
        Activity map = Robolectric.buildActivity(AddressLocationActivity.class, pick).setup().get();
        RecyclerView places = map.findViewById(R.id.recycler_address);
        AppTestSupport.waitFor(() -> places.getAdapter().getItemCount() > 0);
        ((EditText) map.findViewById(R.id.editSearch)).setText("深圳市民中心");
        AppTestSupport.waitFor(() -> places.getAdapter().getItemCount() == 1);
        click(map.getWindow().getDecorView(), R.id.btn_confirm);
        assertTrue(map.isFinishing());
        shadowOf(caller).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void serviceItemPricedForPickedAddressWhichIsSaved() {
        String agent = token("13800000004", 52);
        post("app/agent/skillPriceSave", "{\"city\":\"深圳市\",\"playSkillId\":\"202\",\"price\":88}", agent);
        newUser("13900000017");
        Activity detail = skillDetailWithShenzhenAddress(1, 1);
        TextView price = detail.findViewById(R.id.textSkillPrice);
        assertEquals("运动健身", ((TextView) detail.findViewById(R.id.textSkillName)).getText().toString());
        AppTestSupport.waitFor(() -> price.getText().toString().equals("88"));
        assertTrue(((TextView) detail.findViewById(R.id.textAddressInfo)).getText().toString().contains("深圳市民中心"));
        AppTestSupport.waitFor(() -> post("app/gamePlayer/addressList", "{}", SPHelper.getToken()).contains("深圳市民中心"));
    }

    @Test
    public void companionsListedForSkillAndAddressWithFilters() {
        newUser("13900000018");
        Activity detail = skillDetailWithShenzhenAddress(1, 0);
        click(detail.getWindow().getDecorView(), R.id.btn_appointment);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayerInSkillNewActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(PlayerInSkillNewActivity.class, next).setup().get();
        RecyclerView players = list.findViewById(R.id.recycler_player);
        AppTestSupport.waitFor(() -> rowWith(players, "小红") >= 0);

        // only the companions I follow: none yet
        click(list.getWindow().getDecorView(), R.id.textCare);
        AppTestSupport.waitFor(() -> players.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.layoutNoData).getVisibility());

        // the 陪玩师 tab in 深圳市 (the city picked on the home tab): 男 lists 阿杰 and not 小红, 女 the other way round
        MainNewActivity home = home();
        click(home.getWindow().getDecorView(), R.id.layoutPublish);
        View all = fragment(home, "PlayerAllFragment").getView();
        RecyclerView everyone = all.findViewById(R.id.recycler_player);
        SPHelper.setSelectCity("深圳市");
        String[][] shown = {{"阿杰", "小红"}, {"小红", "阿杰"}};
        for (int sex = 1; sex <= 2; sex++) {
            String[] names = shown[sex - 1];
            click(all, R.id.layoutSelectSex);
            clickItem(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_distance), sex);
            AppTestSupport.waitFor(() -> rowWith(everyone, names[0]) >= 0);
            assertTrue(rowWith(everyone, names[1]) < 0);
        }
    }

    static Activity profile(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerDetailActivity.class)
                .putExtra("playerDetailId", id);
        Activity detail = Robolectric.buildActivity(PlayerDetailActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> ((TextView) detail.findViewById(R.id.textName)).getText().length() > 0);
        return detail;
    }

    @Test
    public void profileShowsCompanionSkillsAndRating() {
        newUser("13900000019");
        Activity detail = profile("51001");
        assertEquals("小红", ((TextView) detail.findViewById(R.id.textName)).getText().toString());
        // on duty: free, or busy while one of her orders is under way (other tests leave some)
        int work = new Gson().fromJson(post("app/gamePlayer/playmateInfo", "{\"id\":\"51001\"}", null),
                com.google.gson.JsonObject.class).getAsJsonObject("data").get("workState").getAsInt();
        assertEquals(work == 1 ? "可预约" : "忙碌中", ((TextView) detail.findViewById(R.id.textOnline)).getText().toString());
        AppTestSupport.waitFor(() -> ((TextView) detail.findViewById(R.id.textStarNumber)).getText().toString().endsWith(".0"));
        String shown = AppTestSupport.texts(detail);
        assertTrue(shown, shown.contains("王者荣耀") && shown.contains("逛街陪伴"));
    }

    @Test
    public void followShowsInMyFollowsAndInCompanionFans() {
        newUser("13900000020");
        Activity detail = profile("51002");
        click(detail.getWindow().getDecorView(), R.id.layoutCollect);
        AppTestSupport.waitFor(() -> post("app/gamePlayer/myCollectionPage", "{}", SPHelper.getToken()).contains("阿杰"));

        MainNewActivity home = home();
        click(home.getWindow().getDecorView(), R.id.layoutMine);
        click(fragment(home, "MineFragment").getView(), R.id.layoutMyCare);
        Intent care = shadowOf(home).getNextStartedActivity();
        Activity mine = Robolectric.buildActivity(MyCareActivity.class, care).setup().get();
        RecyclerView follows = mine.findViewById(R.id.recycler_care);
        AppTestSupport.waitFor(() -> follows.getAdapter().getItemCount() == 1);
        assertTrue(AppTestSupport.texts(mine).contains("阿杰"));

        // the companion sees the new fan
        String user = SPHelper.getToken();
        SPHelper.setToken(token("13800000003", 51));
        Activity fans = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        AppTestSupport.waitFor(() -> AppTestSupport.texts(fans).contains("用户0020"));

        // unfollow from the profile again
        SPHelper.setToken(user);
        Activity again = profile("51002");
        click(again.getWindow().getDecorView(), R.id.layoutCollect);
        AppTestSupport.waitFor(() -> !post("app/gamePlayer/myCollectionPage", "{}", SPHelper.getToken()).contains("阿杰"));
    }

    @Test
    public void complaintNeedsReasonAndIsSubmitted() {
        newUser("13900000021");
        Activity detail = profile("51001");
        click(detail.getWindow().getDecorView(), R.id.layoutMenu);
        click(dialogWith(R.id.textComplaint).getWindow().getDecorView(), R.id.textComplaint);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals("51001", next.getStringExtra("staffId"));
        Activity complaint = Robolectric.buildActivity(ComplaintActivity.class, next).setup().get();
        RecyclerView reasons = complaint.findViewById(R.id.recycler_complaint);
        AppTestSupport.waitFor(() -> reasons.getAdapter().getItemCount() == 4);

        click(complaint.getWindow().getDecorView(), R.id.btn_confirm);
        assertEquals("请选择投诉原因", toast());
        clickItem(reasons, 1);
        ((EditText) complaint.findViewById(R.id.editComplaintDesc)).setText("迟到了半小时");
        click(complaint.getWindow().getDecorView(), R.id.btn_confirm);
        AppTestSupport.waitFor(() -> toast().equals("提交成功"));
        assertTrue(complaint.isFinishing());
    }
}
