/*
 * Robolectric tests that log in against a local test server over HTTP, save that login in SPHelper
 * as the app would, then open the agent home and click through real screens. Server helpers (call,
 * ok, login, row) seed data, undo changes and check what was saved; screen helpers lay windows out
 * at a fixed phone size, find views by exact text, click rows of RecyclerViews and read dialogs
 * and fragments. Robolectric only records a started activity, so each next screen is built from
 * the intent the previous one recorded, and picker results are handed back by hand. A login must
 * come before a screen opens, because screens read the saved token and account when created. The
 * tests share server state, so several put back what they change (unban, unfreeze, restore a
 * share) through the API.
 */
package com.aldatec.xydd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aldatec.xydd.agent.AgentMainActivity;
import com.aldatec.xydd.agent.agent_model.AgentAddActivity;
import com.aldatec.xydd.agent.agent_model.AgentBenefitInfoActivity;
import com.aldatec.xydd.agent.agent_model.AgentForbiddenAccountActivity;
import com.aldatec.xydd.agent.agent_model.AgentFreezeFundActivity;
import com.aldatec.xydd.agent.agent_model.AgentModifyBenefitActivity;
import com.aldatec.xydd.agent.agent_model.AgentOpenFreezeFundActivity;
import com.aldatec.xydd.agent.agent_model.AgentPartnerDetailActivity;
import com.aldatec.xydd.agent.agent_model.AgentPersonDetailActivity;
import com.aldatec.xydd.agent.agent_model.AgentSelectCityActivity;
import com.aldatec.xydd.agent.agent_model.AgentSubListActivity;
import com.aldatec.xydd.agent.agent_model.AgentVerifyActivity;
import com.aldatec.xydd.agent.agent_model.AgentVerifyDetailActivity;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.agent_model.UpdateServicePriceActivity;
import com.aldatec.xydd.agent.agent_model.UpdateServicePriceInCityActivity;
import com.aldatec.xydd.utils.SPHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Agent jobs (ban, banned list, sub-agents, funds, partners, city-agent applications, service
 * prices), each driven from the agent main screen's tabs through the screens they open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AgentAdminJobsTest {

    /**
     * The agent whose home, sub-agent list and token every test works through; agentHome logs in
     * as it each time.
     */
    private static final String TOP = "13800000004";
    /**
     * Account the ban tests check by logging in with the shared password;
     * drillIntoJuniorsSubAgents also logs in as it to add a sub-agent of its own.
     */
    private static final String JUNIOR = "13800000006";

    @Before
    public void setUp() {
        // Run before each test so call can build URLs from baseUrl(); the rule-agreement flag is
        // then set before any screen is built.
        AppTestSupport.server();
        SPHelper.setIsAgreeRule(true);
    }

    /** ButterKnife's click debounce is re-enabled by a posted task: run it so the next test's clicks count. */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    // ------------------------------------------------------------------ server

    static JsonObject call(String token, String path, String json) {
        // Every request is a JSON POST, list queries included (they send "{}"); path is appended
        // unchanged to baseUrl(), so it may carry a query string, as in setServicePriceInCity.
        Request.Builder b = new Request.Builder().url(AppTestSupport.server().baseUrl() + path)
                .post(RequestBody.create(json, MediaType.parse("application/json; charset=utf-8")));
        // A null token sends no token header, which login and the banned-account login checks rely
        // on.
        if (token != null) {
            b.header("token", token);
        }
        // A fresh client per call; try-with-resources closes the response, and an IOException
        // becomes an AssertionError so tests need not declare it. A body that is not a JSON object
        // throws from getAsJsonObject.
        try (Response resp = new OkHttpClient().newCall(b.build()).execute()) {
            return JsonParser.parseString(resp.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject ok(String token, String path, String json) {
        JsonObject answer = call(token, path, json);
        // The whole answer is the failure message, so a non-zero code shows the server's reply; an
        // answer with no code field throws NullPointerException instead.
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer;
    }

    /** Logs in on the server with the password and saves what LoginByPwdActivity saves; returns the token. */
    static String login(String phone, String role) {
        // Every account shares the password 123456; the role string picks which kind of login the
        // server makes, and tests pass PLAYER_AGENT or PLAYER.
        JsonObject data = ok(null, "app/login", "{\"account\":\"" + phone + "\",\"pws\":\"123456\",\"merchantRoleType\":\"" + role + "\"}")
                .getAsJsonObject("data");
        String token = data.get("token").getAsString();
        SPHelper.setToken(token);
        JsonArray list = data.getAsJsonArray("accountList");
        SPHelper.setLoginAccountListJson(list.toString());
        // Each entry with isLogin true overwrites the saved id, name and bean, so if several are
        // true the last one wins, and if none is the previous login's values stay.
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("isLogin").getAsBoolean()) {
                SPHelper.setUserId(a.get("id").getAsString());
                SPHelper.setUsername(a.get("account").getAsString());
                SPHelper.setLoginAccountBeanJson(a.toString());
            }
        }
        return token;
    }

    /** The first row of a list endpoint (rows) whose text holds key. */
    static JsonObject row(String token, String path, String json, String key) {
        // The match is a substring test on the row's whole JSON text, so key can hit any field;
        // null when no row matches, which tests use to prove a row is absent.
        for (JsonElement e : ok(token, path, json).getAsJsonObject("data").getAsJsonArray("rows")) {
            if (e.toString().contains(key)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ screens

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume; the layout after it gives
        // lists and pagers their children before tests search them.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        layout(a);
        return a;
    }

    static <T extends Activity> T open(Intent started) {
        // The intent must name a component; the class is loaded by name, so a screen whose class
        // is not imported, as in drillIntoJuniorsSubAgents, can still be opened.
        assertNotNull("no screen started", started);
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(started.getComponent().getClassName());
            return open(type, started);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Measures and lays out the window at phone size (ViewPager pages and list rows appear on layout). */
    static void layout(Activity a) {
        layout(a.getWindow().getDecorView());
    }

    static void layout(View root) {
        // Idling first runs posted work such as adapter updates; the exact 1080x1920 specs match
        // the qualifiers (360dp and 640dp at xxhdpi's 3x: 360*3=1080, 640*3=1920); idling after
        // runs work posted during layout.
        ShadowLooper.idleMainLooper();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }

    static Intent next(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each started intent is seen
        // once and a second call gives the following one or null.
        return shadowOf(a).getNextStartedActivity();
    }

    static Intent nextFor(Activity a, Class<?> type) {
        // Fails unless something was started and its class name equals type's, so a click that
        // opened a different screen is caught here.
        Intent i = next(a);
        assertNotNull("nothing started", i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    static void waitToast(String text) {
        try {
            // String.valueOf turns "no toast yet" into the text null instead of throwing, so the
            // poll simply keeps waiting.
            AppTestSupport.waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        } catch (AssertionError e) {
            // The AssertionError raised by waitFor is replaced by one naming both the wanted and
            // the last toast.
            throw new AssertionError("wanted toast " + text + ", last was " + ShadowToast.getTextOfLatestToast());
        }
    }

    static void waitText(Activity a, String text) {
        AppTestSupport.waitFor(() -> {
            // Lays out on every poll, because rows that arrive from the server only become
            // children after a layout pass.
            layout(a);
            return AppTestSupport.texts(a).contains(text);
        });
    }

    static View find(View root, String text) {
        // An invisible or gone view prunes its whole subtree, so hidden text never matches.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Needs the exact full text, not a substring; the search is depth-first and returns the
        // first match in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view says " + text, v);
        // The idle lets work posted by the click handler, such as a dialog or a request, run
        // before the test goes on.
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Clicks the child id (0: the row itself) in the first row holding text of any list with listId under root. */
    static void clickInRow(View root, int listId, String text, int childId) {
        View rowView = rowWith(root, listId, text);
        if (rowView == null) {
            throw new AssertionError("no row with " + text);
        }
        (childId == 0 ? rowView : rowView.findViewById(childId)).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View rowWith(View view, int listId, String text) {
        // Only direct children of a RecyclerView with listId count as rows, so only rows currently
        // laid out can be found.
        if (view instanceof RecyclerView && view.getId() == listId) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        // The search goes on past a list with no matching row, into its children and later
        // siblings, so a second list with the same id can still supply the row.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowWith(((ViewGroup) view).getChildAt(i), listId, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Dialog dialog() {
        // Takes the most recently shown dialog, so the dialog must have been shown by the click
        // just before.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        // Laying out the dialog's window gives its views size before tests click them.
        layout(d.getWindow().getDecorView());
        return d;
    }

    static View fragmentView(FragmentActivity a, String tag) {
        // The fragment is found by its tag; the failure message lists the fragments present and
        // the saved login bean to show which home variant opened.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " " + a.getSupportFragmentManager().getFragments() + " " + SPHelper.getLoginAccountBeanJson(), f);
        return f.getView();
    }

    /** The agent home after a click on a bottom tab. */
    static AgentMainActivity agentHome(String phone, int tabId) {
        // Logging in first matters: the home reads the saved token and account when it is created.
        login(phone, "PLAYER_AGENT");
        AgentMainActivity home = open(AgentMainActivity.class, new Intent());
        // tabId is a bottom tab's view id; the click comes before layout so the chosen tab's
        // fragment is laid out.
        home.findViewById(tabId).performClick();
        layout(home);
        return home;
    }

    /** The Agents tab (sub-agent list) of the top agent, with the row of the junior agent shown. */
    static View agentsTab(AgentMainActivity home) {
        View tab = fragmentView(home, "AgentFragment");
        // Waits for the junior's row, so the list has loaded before tests look for rows in it.
        waitText(home, "南山代理");
        return tab;
    }

    // ------------------------------------------------------------------ jobs

    /** The top agent bans the junior from its dashboard; the junior is locked out, then unbanned. */
    @Test
    public void banAndUnbanJuniorFromItsDashboard() {
        AgentMainActivity home = agentHome(TOP, R.id.layoutAgent);
        View tab = agentsTab(home);
        // The row's detail link opens the junior's dashboard.
        clickInRow(tab, R.id.recyclerView, "南山代理", R.id.layoutAgentDetail);
        AgentPersonDetailActivity detail = open(nextFor(home, AgentPersonDetailActivity.class));
        waitText(detail, "封禁账号");
        clickText(detail.getWindow().getDecorView(), "封禁账号");
        // The ban asks for confirmation in a dialog before anything is sent.
        dialog().findViewById(R.id.textConfirm).performClick();
        waitToast("操作成功");
        // The dashboard closes itself once the ban succeeds.
        assertTrue(detail.isFinishing());
        // The junior's login must now answer code -4 instead of 0.
        assertEquals(-4, call(null, "app/login", "{\"account\":\"" + JUNIOR + "\",\"pws\":\"123456\"}").get("code").getAsInt());

        // The unban goes through the API with a fresh token, leaving the junior usable for later
        // tests.
        String token = login(TOP, "PLAYER_AGENT");
        ok(token, "app/agent/unseal", "{\"staffId\":\"52002\"}");
        assertEquals(0, call(null, "app/login", "{\"account\":\"" + JUNIOR + "\",\"pws\":\"123456\"}").get("code").getAsInt());
    }

    /** The banned list (Mine -> 封禁账号) finds the banned junior by name and unbans it from its detail. */
    @Test
    public void bannedListFindsAndUnbansJunior() {
        String token = login(TOP, "PLAYER_AGENT");
        // The ban is made through the API so the banned list has a row to show.
        ok(token, "app/agent/accountBan", "{\"staffId\":\"52002\"}");
        AgentMainActivity home = agentHome(TOP, R.id.layoutMine);
        fragmentView(home, "AgentMineFragment").findViewById(R.id.layoutForbiddenAccount).performClick();
        AgentForbiddenAccountActivity list = open(nextFor(home, AgentForbiddenAccountActivity.class));
        // The name filter is typed first and only the search button sends it.
        type(list.getWindow().getDecorView(), R.id.editSearch, "南山");
        list.findViewById(R.id.textSearch).performClick();
        waitText(list, "南山代理");
        // Rows in this list carry the unban action.
        assertTrue(AppTestSupport.texts(list).contains("解封账号"));
        // childId 0 clicks the row itself, which opens the same dashboard as the sub-agent list.
        clickInRow(list.getWindow().getDecorView(), R.id.recyclerView, "南山代理", 0);
        AgentPersonDetailActivity detail = open(nextFor(list, AgentPersonDetailActivity.class));
        waitText(detail, "解封账号");
        clickText(detail.getWindow().getDecorView(), "解封账号");
        dialog().findViewById(R.id.textConfirm).performClick();
        waitToast("操作成功");
        // The unban made from the banned list lets the junior log in again with code 0.
        assertEquals(0, call(null, "app/login", "{\"account\":\"" + JUNIOR + "\",\"pws\":\"123456\"}").get("code").getAsInt());
    }

    /** Freezing part of the junior's funds from its row; more than it holds is refused. */
    @Test
    public void freezeJuniorFunds() {
        AgentMainActivity home = agentHome(TOP, R.id.layoutAgent);
        View tab = agentsTab(home);
        clickInRow(tab, R.id.recyclerView, "南山代理", R.id.layoutFreezeAmount);
        // Taken without nextFor, so the started class is only checked by the cast.
        AgentFreezeFundActivity freeze = open(shadowOf(home).getNextStartedActivity());
        waitText(freeze, "南山代理");
        // An amount far above the junior's funds must be refused with the insufficient-amount
        // toast before the valid 30 is sent.
        type(freeze.getWindow().getDecorView(), R.id.editFreezeAmount, "100000");
        freeze.findViewById(R.id.btn_confirm).performClick();
        waitToast("可冻结金额不足");
        type(freeze.getWindow().getDecorView(), R.id.editFreezeAmount, "30");
        freeze.findViewById(R.id.btn_confirm).performClick();
        waitToast("资金冻结成功");
        // agentHome's login left the top agent's token saved in SPHelper.
        String token = SPHelper.getToken();
        JsonObject info = ok(token, "app/agent/accountInfo", "{\"staffIds\":[\"52002\"]}").getAsJsonObject("data");
        // The server must now report exactly the 30 frozen, within 0.001.
        assertEquals(30f, info.get("frozenAmount").getAsFloat(), 0.001f);
        // Unfreezes the same 30 so later tests meet the junior's frozen amount as before.
        ok(token, "app/agent/unfreezingAmount", "{\"staffId\":\"52002\",\"freezeAmount\":30}");
    }

    /** Releasing frozen funds from the freeze screen's link. */
    @Test
    public void releaseFrozenFunds() {
        String token = login(TOP, "PLAYER_AGENT");
        // Freezes 20 through the API so the release screen has something to release.
        ok(token, "app/agent/freezeAmount", "{\"staffId\":\"52002\",\"freezeAmount\":20}");
        AgentMainActivity home = agentHome(TOP, R.id.layoutAgent);
        clickInRow(agentsTab(home), R.id.recyclerView, "南山代理", R.id.layoutFreezeAmount);
        AgentFreezeFundActivity freeze = open(shadowOf(home).getNextStartedActivity());
        // The freeze screen links to the release screen rather than releasing itself.
        freeze.findViewById(R.id.textGoOpenFreeze).performClick();
        AgentOpenFreezeFundActivity open = open(nextFor(freeze, AgentOpenFreezeFundActivity.class));
        // Waits until the release screen shows the frozen 20 before releasing all of it.
        waitText(open, "20");
        type(open.getWindow().getDecorView(), R.id.editOpenFreezeAmount, "20");
        open.findViewById(R.id.btn_confirm).performClick();
        waitToast("资金解冻成功");
        JsonObject info = ok(SPHelper.getToken(), "app/agent/accountInfo", "{\"staffIds\":[\"52002\"]}").getAsJsonObject("data");
        // The test needs the frozen amount back at 0, so the 20 released must be all that was
        // frozen.
        assertEquals(0f, info.get("frozenAmount").getAsFloat(), 0.001f);
    }

    /** Adding a partner on the 合伙人 tab, editing its share and opening its dashboard. */
    @Test
    public void addEditAndInspectPartner() {
        AgentMainActivity home = agentHome(TOP, R.id.layoutAgent);
        View tab = agentsTab(home);
        com.google.android.material.tabs.TabLayout tabs = tab.findViewById(R.id.tabLayout);
        // Index 1 is the partner tab; selecting it swaps the list, and layout shows its rows.
        tabs.getTabAt(1).select();
        layout(home);
        waitText(home, "13800000005");   // the partner tab's first load, or it may land after the reload that adding makes
        tab.findViewById(R.id.layoutAddAgentOrPartner).performClick();
        // The add button on this tab opens a dialog, not a screen.
        Dialog add = dialog();
        ((EditText) add.findViewById(R.id.editPhone)).setText("13900000085");
        ((EditText) add.findViewById(R.id.editRate)).setText("20");
        // The rate 20 and the account are sent on confirm, and the list reloads with the new
        // partner.
        add.findViewById(R.id.textConfirm).performClick();
        waitText(home, "13900000085");
        String token = SPHelper.getToken();
        JsonObject partner = row(token, "app/agent/partnerPage", "{}", "13900000085");
        // A rate typed as 20 is stored as proportion 0.2, so the screen divides by 100.
        assertEquals(0.2f, partner.get("proportion").getAsFloat(), 0.001f);

        // In a partner row the benefit link opens an edit dialog rather than a screen.
        clickInRow(tab, R.id.recyclerView, "13900000085", R.id.layoutBenefitInfo);
        Dialog edit = dialog();
        ((EditText) edit.findViewById(R.id.editRate)).setText("30");
        edit.findViewById(R.id.textConfirm).performClick();
        waitToast("修改成功");
        partner = row(token, "app/agent/partnerPage", "{}", "13900000085");
        // The edited 30 is stored as 0.3 by the same division.
        assertEquals(0.3f, partner.get("proportion").getAsFloat(), 0.001f);

        // The list reloaded after the edit; layout makes the new rows children before the click.
        layout(home);
        clickInRow(tab, R.id.recyclerView, "13900000085", R.id.layoutAgentDetail);
        AgentPartnerDetailActivity detail = open(shadowOf(home).getNextStartedActivity());
        // A new partner has earned nothing, shown as 0.0元 (a float 0 printed by Java).
        waitText(detail, "0.0元");
    }

    /** A city-agent application for the agent's city shows in 代理审核 and opens its detail. */
    @Test
    public void reviewCityAgentApplication() {
        // A plain player files the application; the top agent's login afterwards replaces the
        // saved account.
        String user = login("13800000001", "PLAYER");
        ok(user, "app/agent/settleIn/save", "{\"companyName\":\"深南贸易\",\"companySize\":\"10\",\"telephone\":\"13900000086\",\"targetCity\":\"深圳市\"}");
        AgentMainActivity home = agentHome(TOP, R.id.layoutAgent);
        // The review entry sits on the Agents tab.
        agentsTab(home).findViewById(R.id.layoutAgentVerify).performClick();
        AgentVerifyActivity list = open(nextFor(home, AgentVerifyActivity.class));
        waitText(list, "深南贸易");
        clickInRow(list.getWindow().getDecorView(), R.id.recyclerView, "深南贸易", 0);
        AgentVerifyDetailActivity detail = open(nextFor(list, AgentVerifyDetailActivity.class));
        // The texts are read once, without waiting, so the detail must show the phone and city as
        // soon as it opens.
        String texts = AppTestSupport.texts(detail);
        assertTrue(texts, texts.contains("13900000086") && texts.contains("深圳市"));
    }

    /** Adding a sub-agent from the Agents tab with a city picked per category and a share for each. */
    @Test
    public void addSubAgentWithCitiesAndShares() {
        AgentMainActivity home = agentHome(TOP, R.id.layoutAgent);
        agentsTab(home).findViewById(R.id.layoutAddAgentOrPartner).performClick();
        AgentAddActivity add = open(nextFor(home, AgentAddActivity.class));
        // Waits for a category name, so the category rows exist before rates are typed.
        waitText(add, "游戏代练");
        View root = add.getWindow().getDecorView();
        type(root, R.id.editAgentName, "宝安代理");
        type(root, R.id.editAgentAccount, "13900000079");
        RecyclerView rows = add.findViewById(R.id.recyclerView);
        // Only laid-out rows are children, so this loop sets 20 on the visible category rows only.
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.editRate)).setText("20");
        }
        // The form's shared picker chooses 深圳市 for the categories at once.
        add.findViewById(R.id.layoutSelectCity).performClick();
        Intent pick = nextFor(add, AgentSelectCityActivity.class);
        AgentSelectCityActivity cities = open(pick);
        waitText(cities, "深圳市");
        clickInRow(cities.getWindow().getDecorView(), R.id.recyclerView, "深圳市", 0);
        cities.findViewById(R.id.btn_confirm).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast() + AppTestSupport.texts(cities), cities.isFinishing());
        // Robolectric does not pass results between separately built activities, so the picker's
        // code and data are handed back to the form with the intent it was started with.
        shadowOf(add).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        layout(add);
        // the first category's own picker gives it 广州市 alone
        rows.getChildAt(0).findViewById(R.id.layoutSelectCity).performClick();
        Intent rowPick = nextFor(add, AgentSelectCityActivity.class);
        AgentSelectCityActivity rowCities = open(rowPick);
        waitText(rowCities, "广州市");
        // The first row must end with 广州市 and without 深圳市, so this click on 深圳市 has to take it off
        // before 广州市 is picked.
        clickInRow(rowCities.getWindow().getDecorView(), R.id.recyclerView, "深圳市", 0);
        clickInRow(rowCities.getWindow().getDecorView(), R.id.recyclerView, "广州市", 0);
        rowCities.findViewById(R.id.btn_confirm).performClick();
        shadowOf(add).receiveResult(rowPick, shadowOf(rowCities).getResultCode(), shadowOf(rowCities).getResultIntent());
        layout(add);
        ((EditText) rows.getChildAt(0).findViewById(R.id.editRate)).setText(".");
        add.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入正确的分润比例", ShadowToast.getTextOfLatestToast());
        assertNull(row(SPHelper.getToken(), "app/agent/juniorAgentPage", "{}", "13900000079"));
        ((EditText) rows.getChildAt(0).findViewById(R.id.editRate)).setText("20");
        layout(add);
        add.findViewById(R.id.btn_confirm).performClick();
        waitToast("添加成功");
        JsonObject junior = row(SPHelper.getToken(), "app/agent/juniorAgentPage", "{}", "13900000079");
        assertNotNull(junior);
        assertEquals("宝安代理", junior.get("nickName").getAsString());
        JsonArray skills = ok(SPHelper.getToken(), "app/agent/juniorSkillList", "{\"staffId\":\"" + junior.get("id").getAsString() + "\"}")
                .getAsJsonArray("data");
        // The first category's 20 is stored as 0.2.
        assertEquals(0.2f, skills.get(0).getAsJsonObject().get("proportion").getAsFloat(), 0.001f);
        String first = skills.get(0).getAsJsonObject().get("authCityList").toString();
        // The first category keeps only its own picker's city, the second only the shared one.
        assertTrue(first, first.contains("广州市") && !first.contains("深圳市"));
        String second = skills.get(1).getAsJsonObject().get("authCityList").toString();
        assertTrue(second, second.contains("深圳市") && !second.contains("广州市"));
    }

    /** The junior's dashboard shows its income, frozen funds and team from the server. */
    @Test
    public void juniorDashboardShowsIncome() {
        AgentMainActivity home = agentHome(TOP, R.id.layoutAgent);
        clickInRow(agentsTab(home), R.id.recyclerView, "南山代理", R.id.layoutAgentDetail);
        AgentPersonDetailActivity detail = open(nextFor(home, AgentPersonDetailActivity.class));
        // The expected figures come from the server, not constants; the screen must print them as
        // Java's float text plus 元, so 12.5 shows as 12.5元 and 0 as 0.0元.
        JsonObject info = ok(SPHelper.getToken(), "app/agent/accountInfo", "{\"staffIds\":[\"52002\"]}").getAsJsonObject("data");
        waitText(detail, info.get("cumulativeGain").getAsFloat() + "元");
        assertEquals(info.get("frozenAmount").getAsFloat() + "元", ((TextView) detail.findViewById(R.id.textFreezeAccount)).getText().toString());
    }

    /** From the junior's dashboard, its own sub-agents are listed and open their dashboard. */
    @Test
    public void drillIntoJuniorsSubAgents() {
        String junior = login(JUNIOR, "PLAYER_AGENT");
        // The junior's own sub-agent is added only when missing, so a server that still holds it
        // gets no duplicate.
        if (row(junior, "app/agent/juniorAgentPage", "{}", "13900000081") == null) {
            ok(junior, "app/agent/addJuniorAgent", "{\"account\":\"13900000081\",\"nickName\":\"蛇口代理\",\"proportion\":0.1}");
        }
        // agentHome logs in as the top agent again, replacing the junior's saved token.
        AgentMainActivity home = agentHome(TOP, R.id.layoutAgent);
        clickInRow(agentsTab(home), R.id.recyclerView, "南山代理", R.id.layoutAgentDetail);
        AgentPersonDetailActivity detail = open(nextFor(home, AgentPersonDetailActivity.class));
        detail.findViewById(R.id.layoutSubAgentList).performClick();
        AgentSubListActivity subs = open(nextFor(detail, AgentSubListActivity.class));
        waitText(subs, "蛇口代理");
        clickInRow(subs.getWindow().getDecorView(), R.id.recyclerView, "蛇口代理", R.id.layoutModifyBenefit);
        // The modify link's intent is checked but that screen is never opened.
        Intent modify = nextFor(subs, AgentModifyBenefitActivity.class);
        // The row's data travels as a serializable AgentPersonSubBean extra, and its nickName must
        // be the row's.
        assertEquals("蛇口代理", ((AgentPersonBean.AgentPersonSubBean) modify.getSerializableExtra("agentPersonSubBean")).nickName);
        clickInRow(subs.getWindow().getDecorView(), R.id.recyclerView, "蛇口代理", R.id.layoutSubAgentDetail);
        Intent sub = next(subs);
        // The detail class is checked by name, and open below loads it the same way.
        assertEquals("com.aldatec.xydd.agent.agent_model.AgentSubPersonDetailActivity", sub.getComponent().getClassName());
        // isSub must be set so the detail knows it shows a sub-agent.
        assertTrue(sub.getBooleanExtra("isSub", false));
        open(sub);
    }

    /** Changing the junior's share from its benefit page. */
    @Test
    public void changeJuniorShare() {
        AgentMainActivity home = agentHome(TOP, R.id.layoutAgent);
        clickInRow(agentsTab(home), R.id.recyclerView, "南山代理", R.id.layoutBenefitInfo);
        AgentBenefitInfoActivity info = open(nextFor(home, AgentBenefitInfoActivity.class));
        // Waits for the skill list, so the benefit data has loaded before the modify button is
        // used.
        waitText(info, "游戏陪玩");
        info.findViewById(R.id.btn_modify_rate).performClick();
        com.aldatec.xydd.agent.agent_model.AgentModifyBenefitActivity modify = open(nextFor(info,
                com.aldatec.xydd.agent.agent_model.AgentModifyBenefitActivity.class));
        // Waits for the city text, so the share rows exist before the first is edited.
        waitText(modify, "深圳市");
        RecyclerView rows = modify.findViewById(R.id.recyclerView);
        ((EditText) rows.getChildAt(0).findViewById(R.id.editRate)).setText("25");
        modify.findViewById(R.id.layoutRefuseModify).performClick();
        // Idles so what the refuse-modify click posts has run before confirm reads the form.
        ShadowLooper.idleMainLooper();
        modify.findViewById(R.id.btn_confirm).performClick();
        waitToast("修改完成");
        JsonArray skills = ok(SPHelper.getToken(), "app/agent/juniorSkillList", "{\"staffId\":\"52002\"}").getAsJsonArray("data");
        // The typed 25 is stored as 0.25 on the first skill.
        assertEquals(0.25f, skills.get(0).getAsJsonObject().get("proportion").getAsFloat(), 0.001f);
        // Sends 0.3 for that skill through the API afterwards, so later tests do not meet 0.25;
        // this body is a JSON array, unlike the other calls.
        ok(SPHelper.getToken(), "app/agent/setUpProfitSharing", "[{\"staffId\":\"52002\",\"playParentId\":\"1\",\"proportion\":0.3}]");
    }

    /** Setting a skill's price in one of the agent's cities (Mine -> 服务价格). */
    @Test
    public void setServicePriceInCity() {
        AgentMainActivity home = agentHome(TOP, R.id.layoutMine);
        fragmentView(home, "AgentMineFragment").findViewById(R.id.layoutServicePrice).performClick();
        UpdateServicePriceActivity prices = open(nextFor(home, UpdateServicePriceActivity.class));
        waitText(prices, "深圳市");
        clickInRow(prices.getWindow().getDecorView(), R.id.recyclerView, "深圳市", 0);
        Intent inCity = nextFor(prices, UpdateServicePriceInCityActivity.class);
        // The chosen city reaches the next screen as the string extra city.
        assertEquals("深圳市", inCity.getStringExtra("city"));
        UpdateServicePriceInCityActivity city = open(inCity);
        waitText(city, "游戏陪玩");
        // Clicking the category shows its skills, which the layout below makes visible to find.
        clickText(city.getWindow().getDecorView(), "游戏陪玩");
        layout(city);
        // find stops at the skill's name label, so parents are climbed until one holds a price
        // field: that ancestor is the skill's row.
        View row = find(city.getWindow().getDecorView(), "王者荣耀");
        View item = (View) row.getParent();
        while (item.findViewById(R.id.editPrice) == null) {
            item = (View) item.getParent();
        }
        ((EditText) item.findViewById(R.id.editPrice)).setText("28");
        item.findViewById(R.id.textConfirm).performClick();
        waitToast("价格修改已生效");
        // The query parameter rides on path, since call appends it unchanged, with an empty JSON
        // body.
        JsonArray saved = ok(SPHelper.getToken(), "app/agent/skillPriceList?city=%E6%B7%B1%E5%9C%B3%E5%B8%82", "{}").getAsJsonArray("data");
        // A substring check on the saved list: the id and price must both come back as the strings
        // shown.
        assertTrue(saved.toString(), saved.toString().contains("\"playSkillId\":\"101\"") && saved.toString().contains("\"price\":\"28\""));
    }
}
