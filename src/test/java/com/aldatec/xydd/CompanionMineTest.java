/*
 * Robolectric tests that drive the companion side of the app through its real activities and
 * fragments against the shared stub server. Each test signs in a companion, opens screens, taps
 * views and pumps the looper until the server's answers show. It then checks the result both on
 * screen and by calling the server directly with the same token. Server state lives for the whole
 * JVM, so tests that change the profile, work state or nickname set them back at the end. The
 * helpers at the bottom set up paid and confirmed orders, fetch a player token and force layout so
 * RecyclerView rows exist.
 */
package com.aldatec.xydd;

import static com.aldatec.xydd.CompanionOrdersTest.call;
import static com.aldatec.xydd.CompanionOrdersTest.click;
import static com.aldatec.xydd.CompanionOrdersTest.signInCompanion;
import static com.aldatec.xydd.CompanionOrdersTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.play_with.ApplySkillMainActivity;
import com.aldatec.xydd.play_with.InviteCodeActivity;
import com.aldatec.xydd.play_with.MainPlayWithActivity;
import com.aldatec.xydd.play_with.ModifyPlayWithNicknameActivity;
import com.aldatec.xydd.play_with.MyIncomeActivity;
import com.aldatec.xydd.play_with.MySkillListActivity;
import com.aldatec.xydd.play_with.PlayWithBindAccountActivity;
import com.aldatec.xydd.play_with.PlayWithPersonalInfoActivity;
import com.aldatec.xydd.play_with.PlayerWithMainPageActivity;
import com.aldatec.xydd.play_with.UpdatePlayWithPersonalInfoActivity;
import com.aldatec.xydd.play_with.WithdrawalActivity;
import com.aldatec.xydd.play_with.message.PlayWithMessageListActivity;
import com.aldatec.xydd.play_with.order.PlayWithOrderDetailActivity;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Companion (role 51) jobs from MainPlayWithActivity's "mine" and message tabs: work state, homepage, income,
 * withdrawal, payout binding, account settings, messages and the invite code.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanionMineTest {
    /**
     * Bearer token for the companion under test. signIn sets it before every test; the income and
     * withdrawal tests replace it with another companion's token, and all later calls in those
     * tests use that token.
     */
    private String token;

    @Before
    public void signIn() {
        // Called before signing in so the server is running and its address property is set before
        // any request or activity needs it.
        AppTestSupport.server();
        token = signInCompanion("13800000003");
    }

    @Test
    public void goOnAndOffDuty() {
        Fragment mine = mineTab(Robolectric.buildActivity(MainPlayWithActivity.class).setup().get());
        View on = mine.getView().findViewById(R.id.layoutWorkStateOpen);
        View off = mine.getView().findViewById(R.id.layoutWorkStateClose);
        // The account is expected to start off duty; the test ends by going off duty again, so a
        // rerun or a later test finds the same state.
        assertEquals(View.VISIBLE, off.getVisibility());
        click(off);
        AppTestSupport.waitFor(() -> on.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, off.getVisibility());
        assertEquals(1, info().get("workState").getAsInt());

        // Going off duty is refused while an order is in service.
        String id = orderFor("51002", "102");
        // Accepting and then starting the order puts it in service, which is the state that blocks
        // going off duty.
        call("app/playmate/receivingOrder", token, "{\"id\":\"" + id + "\"}");
        call("app/playmate/startOrder", token, "{\"id\":\"" + id + "\"}");
        // The tap is refused with a toast, and the server's workState stays 1, proving nothing was
        // sent or it was rejected.
        click(on);
        AppTestSupport.waitFor(() -> "您有进行中的订单，暂不能下班".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, info().get("workState").getAsInt());

        // Ending the order clears the block, so the same tap now succeeds and the off layout comes
        // back.
        call("app/playmate/endOrder", token, "{\"id\":\"" + id + "\"}");
        click(on);
        AppTestSupport.waitFor(() -> off.getVisibility() == View.VISIBLE);
        assertEquals(0, info().get("workState").getAsInt());
    }

    @Test
    public void viewMyHomepage() {
        MainPlayWithActivity main = Robolectric.buildActivity(MainPlayWithActivity.class).setup().get();
        click(mineTab(main).getView().findViewById(R.id.layoutMainPage));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerWithMainPageActivity.class.getName(), next.getComponent().getClassName());
        PlayerWithMainPageActivity page = Robolectric.buildActivity(PlayerWithMainPageActivity.class, next).setup().get();
        AppTestSupport.waitFor(() -> text(page, R.id.textName).length() > 0);
        // RecyclerView only creates rows during layout, so without this step texts() would miss
        // the skill rows and the "和平精英" check would fail.
        layout(page);
        assertEquals(str(info(), "aliasName"), text(page, R.id.textName));
        assertEquals(info().get("age").getAsString(), text(page, R.id.textAge));
        assertEquals(info().get("acceptanceDistance").getAsString() + "km", text(page, R.id.textDistance));
        assertEquals("吃鸡高手，健身教练", text(page, R.id.textPlayerDesc));
        assertEquals("修改主页信息", text(page, R.id.btn_update));
        assertTrue(AppTestSupport.texts(page).contains("和平精英"));
    }

    @Test
    public void editProfileForReview() {
        // An approved companion's profile holds the photos the settle-in sent.
        String files = AppTestSupport.server().baseUrl() + "files/image/";
        // Two life photos give the thumbnail strip exactly two items. The images point at the stub
        // server's file path so they can load.
        call("app/playmate/infoUpdate", token, "{\"aliasName\":\"" + str(info(), "aliasName") + "\",\"avatar\":\"" + files
                + "face.png\",\"frontOfIDCard\":\"" + files + "id.png\",\"lifePhotos\":\"" + files + "life.png," + files + "life2.png\"}");
        MainPlayWithActivity main = Robolectric.buildActivity(MainPlayWithActivity.class).setup().get();
        click(mineTab(main).getView().findViewById(R.id.layoutMainPage));
        PlayerWithMainPageActivity page = Robolectric.buildActivity(PlayerWithMainPageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppTestSupport.waitFor(() -> text(page, R.id.textName).length() > 0);
        // tapping the second thumbnail shows that photo in the looping banner (photo i is raw page i + 1)
        RecyclerView strip = page.findViewById(R.id.recycler_gallery);
        assertEquals(2, strip.getAdapter().getItemCount());
        click(UserHomeJobsTest.item(strip, 1));
        // The banner loops, so photo i sits at raw page i + 1: tapping thumbnail 1 moves the
        // banner to page 2.
        assertEquals(2, ((Banner) page.findViewById(R.id.banner)).getCurrentItem());
        click(page.findViewById(R.id.btn_update));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(UpdatePlayWithPersonalInfoActivity.class.getName(), next.getComponent().getClassName());
        UpdatePlayWithPersonalInfoActivity edit = Robolectric.buildActivity(UpdatePlayWithPersonalInfoActivity.class, next).setup().get();
        RecyclerView tags = edit.findViewById(R.id.recyclerMyTag);
        String name = str(info(), "aliasName");
        // the tags and the profile are two answers; the profile fills the form the test then edits
        AppTestSupport.waitFor(() -> tags.getAdapter().getItemCount() >= 5 && name.equals(text(edit, R.id.editNickname)));
        ((TextView) edit.findViewById(R.id.editDistance)).setText("15");
        click(edit.findViewById(R.id.btn_submit));
        // Submitting with too few tags selected is rejected at once, before any request, so the
        // toast can be checked without waiting.
        assertEquals("请添加至少3项标签", ShadowToast.getTextOfLatestToast());
        layout(edit);
        // Positions 0 and 2 are added to whatever tags the loaded profile already selected. The
        // saved label must then contain both tapped tags.
        click(tags.findViewHolderForAdapterPosition(0).itemView);
        click(tags.findViewHolderForAdapterPosition(2).itemView);
        click(edit.findViewById(R.id.btn_submit));
        AppTestSupport.waitFor(edit::isFinishing);
        assertEquals("提交成功，请等待审核结果", ShadowToast.getTextOfLatestToast());
        JsonObject saved = info();
        assertEquals(15, saved.get("acceptanceDistance").getAsInt());
        assertTrue(str(saved, "label").contains("温柔") && str(saved, "label").contains("幽默"));
        // Simulates the edit screen returning RESULT_OK, which makes the homepage reload and show
        // the new distance as "15km".
        shadowOf(page).receiveResult(next, Activity.RESULT_OK, null);
        AppTestSupport.waitFor(() -> "15km".equals(text(page, R.id.textDistance)));
        // Puts back distance 20 and a single label so other tests see the profile as before.
        call("app/playmate/infoUpdate", token, "{\"aliasName\":\"" + str(saved, "aliasName") + "\",\"acceptanceDistance\":20,\"label\":\"阳光\"}");
    }

    @Test
    public void addSkillForReview() {
        MainPlayWithActivity main = Robolectric.buildActivity(MainPlayWithActivity.class).setup().get();
        click(mineTab(main).getView().findViewById(R.id.layoutMySkill));
        MySkillListActivity skills = Robolectric.buildActivity(MySkillListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView tabs = skills.findViewById(R.id.recycler_tab);
        // Waiting for both tabs means the skill list has loaded before its texts are read.
        AppTestSupport.waitFor(() -> tabs.getAdapter().getItemCount() == 2);
        layout(skills);
        assertTrue(AppTestSupport.texts(skills).contains("和平精英"));

        click(skills.findViewById(R.id.btn_apply));
        Intent next = shadowOf(skills).getNextStartedActivity();
        assertEquals(ApplySkillMainActivity.class.getName(), next.getComponent().getClassName());
        ApplySkillMainActivity apply = Robolectric.buildActivity(ApplySkillMainActivity.class, next).setup().get();
        RecyclerView groups = apply.findViewById(R.id.recycler_publish_item);
        RecyclerView cells = apply.findViewById(R.id.recycler_publish_item_cell);
        AppTestSupport.waitFor(() -> groups.getAdapter().getItemCount() == 3);
        TextView confirm = titleRight(apply);
        // The title bar's confirm is tapped before anything is chosen, to check the
        // empty-selection toast.
        click(confirm);
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        layout(apply);
        click(groups.findViewHolderForAdapterPosition(0).itemView);
        // Choosing a group fills the cell list, which needs another layout before its first row
        // has a view holder.
        layout(apply);
        click(cells.findViewHolderForAdapterPosition(0).itemView);
        click(confirm);
        AppTestSupport.waitFor(apply::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        assertEquals("服务项目添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject added = null;
        // Searches every group's children for skill 101. If none matches, added stays null and the
        // assertion below fails with a NullPointerException.
        for (JsonElement g : call("app/playmate/skillList", token, "{}").getAsJsonArray("data")) {
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("children")) {
                if ("101".equals(str(c.getAsJsonObject(), "playSkillId"))) added = c.getAsJsonObject();
            }
        }
        // State 0 means the added skill waits for review and is not live yet.
        assertEquals(0, added.get("state").getAsInt());
    }

    @Test
    public void seeMyIncome() {
        // Uses the second companion account, so earnings and the bound payout account never touch
        // the account that the other tests share.
        token = signInCompanion("13800000002");
        String id = servedAndConfirmedOrder();
        // The "cancel" endpoint is read here for its data object, which carries the balance and
        // payout account. Its answer before any screen opens is the value the screens must match.
        JsonObject before = call("app/playmate/cancel", token, "{}").getAsJsonObject("data");
        MainPlayWithActivity main = Robolectric.buildActivity(MainPlayWithActivity.class).setup().get();
        Fragment mine = mineTab(main);
        // The screen shows the balance as Java float-to-string, so a balance of 10 must appear as
        // "10.0", not "10".
        AppTestSupport.waitFor(() -> text(mine, R.id.textMyInCome).equals("" + before.get("balance").getAsFloat()));
        click(mine.getView().findViewById(R.id.layoutMyIncome));
        MyIncomeActivity income = Robolectric.buildActivity(MyIncomeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppTestSupport.waitFor(() -> text(income, R.id.textMyInCome).length() > 0);
        assertEquals("" + before.get("balance").getAsFloat(), text(income, R.id.textMyInCome));
        RecyclerView lines = income.findViewById(R.id.recycler_income_info);
        AppTestSupport.waitFor(() -> lines.getAdapter().getItemCount() > 0);
        layout(income);
        // Assumes the newest income line is first and belongs to the order just confirmed. The
        // click must open that order's detail with its id in the "bean" extra.
        click(lines.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = shadowOf(income).getNextStartedActivity();
        assertEquals(PlayWithOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, ((OrderBean.OrderSubBean) detail.getSerializableExtra("bean")).id);
    }

    @Test
    public void withdrawMyEarnings() {
        token = signInCompanion("13800000002");
        servedAndConfirmedOrder();
        JsonObject before = call("app/playmate/cancel", token, "{}").getAsJsonObject("data");
        MyIncomeActivity income = Robolectric.buildActivity(MyIncomeActivity.class).setup().get();
        click(income.findViewById(R.id.btn_do_withdrawal));
        WithdrawalActivity withdraw = Robolectric.buildActivity(WithdrawalActivity.class, shadowOf(income).getNextStartedActivity()).setup().get();
        // Lets the screen's start-up work run before the amount is typed, so it cannot overwrite
        // the input.
        ShadowLooper.idleMainLooper();
        EditText amount = withdraw.findViewById(R.id.editWithdrawalAmount);
        // A lone "." cannot be read as a number, so the input is rejected and the screen stays
        // open.
        amount.setText(".");
        click(withdraw.findViewById(R.id.btn_confirm));
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        assertFalse(withdraw.isFinishing());
        // 0.05 parses but is below the 0.1 minimum. 5 passes both checks and opens the
        // verification dialog.
        amount.setText("0.05");
        click(withdraw.findViewById(R.id.btn_confirm));
        assertEquals("请输入大于等于0.1的提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText("5");
        click(withdraw.findViewById(R.id.btn_confirm));
        Dialog form = CompanionOrdersTest.dialogWith(R.id.textSendVerifyCode);
        click(form.findViewById(R.id.textSendVerifyCode));
        AppTestSupport.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.editAccount)).setText("pay@example.com");
        ((EditText) form.findViewById(R.id.editIdName)).setText("小红");
        ((EditText) form.findViewById(R.id.editIdNum)).setText("440300199001011234");
        ((EditText) form.findViewById(R.id.editVerifyCode)).setText(AppTestSupport.server().lastCode("13800000002"));
        click(form.findViewById(R.id.textConfirm));
        AppTestSupport.waitFor(withdraw::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject after = call("app/playmate/cancel", token, "{}").getAsJsonObject("data");
        // Floats are compared with a 0.001 tolerance. For example, a balance of 12.5 must become
        // 7.5 after withdrawing 5.
        assertEquals(before.get("balance").getAsFloat() - 5, after.get("balance").getAsFloat(), 0.001);
        assertEquals("pay@example.com", str(after, "alipayAccount"));
        // A page size of 1 returns only the latest withdrawal, which must be this one for 5.
        JsonObject last = call("app/playmate/withdrawalPage", token, "{\"currentPage\":1,\"pageSize\":1}")
                .getAsJsonObject("data").getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals(5, last.get("amount").getAsFloat(), 0.001);
    }

    @Test
    public void alipayAuthorisationNotGivenBindsNothing() {
        PlayWithPersonalInfoActivity settings = openSettings();
        click(settings.findViewById(R.id.layoutBindAccount));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(PlayWithBindAccountActivity.class.getName(), next.getComponent().getClassName());
        PlayWithBindAccountActivity bind = Robolectric.buildActivity(PlayWithBindAccountActivity.class, next).setup().get();
        click(bind.findViewById(R.id.layoutBindAliPay));
        // After the tap no authorisation result comes back, so the bind screen stays open and the
        // server still has no alipayAccount for this companion.
        ShadowLooper.idleMainLooper();
        assertFalse(bind.isFinishing());
        assertNull(str(call("app/playmate/cancel", token, "{}").getAsJsonObject("data"), "alipayAccount"));
    }

    @Test
    public void changeMyNickname() {
        PlayWithPersonalInfoActivity settings = openSettings();
        String old = text(settings, R.id.textNickname);
        click(settings.findViewById(R.id.layoutModifyNickName));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ModifyPlayWithNicknameActivity.class.getName(), next.getComponent().getClassName());
        // The settings screen passes the current account in the intent, and the edit screen starts
        // from that nickname.
        assertEquals(old, ((LoginEntity.AccountBean) next.getSerializableExtra("accountBean")).nickName);
        ModifyPlayWithNicknameActivity modify = Robolectric.buildActivity(ModifyPlayWithNicknameActivity.class, next).setup().get();
        ((TextView) modify.findViewById(R.id.editNickname)).setText("阿杰哥");
        click(modify.findViewById(R.id.btn_confirm));
        AppTestSupport.waitFor(modify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        assertEquals("阿杰哥", str(call("app/loginInfo", token, "{}").getAsJsonObject("data"), "nickName"));
        // Delivering RESULT_OK to settings makes it reload the nickname. The final update call
        // then restores the old name for other tests.
        shadowOf(settings).receiveResult(next, Activity.RESULT_OK, null);
        AppTestSupport.waitFor(() -> "阿杰哥".equals(text(settings, R.id.textNickname)));
        call("app/playmate/update", token, "{\"nickName\":\"" + old + "\"}");
    }

    @Test
    public void readOrderMessages() {
        // A freshly paid order for this companion leaves an unread order message, which makes the
        // badge visible.
        orderFor("51002", "102");
        MainPlayWithActivity main = Robolectric.buildActivity(MainPlayWithActivity.class).setup().get();
        click(main.findViewById(R.id.layoutMessage));
        Fragment messages = main.getSupportFragmentManager().findFragmentByTag("PlayWithMessagePageFragment");
        TextView unread = messages.getView().findViewById(R.id.textOrderMessageNumber);
        AppTestSupport.waitFor(() -> unread.getVisibility() == View.VISIBLE);
        click(messages.getView().findViewById(R.id.layoutOrderMessage));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayWithMessageListActivity.class.getName(), next.getComponent().getClassName());
        // The order-message entry opens the list with newsType 0.
        assertEquals(0, next.getIntExtra("newsType", -1));
        PlayWithMessageListActivity list = Robolectric.buildActivity(PlayWithMessageListActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_message);
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Polls the server until the messagePag answer's "other" field reads "0", which happens
        // only after loading the list has been recorded by the server.
        AppTestSupport.waitFor(() -> "0".equals(str(call("app/playmate/messagePag", token, "{\"newsType\":0}")
                .getAsJsonObject("data"), "other")));
        layout(list);
        assertTrue(AppTestSupport.texts(list).contains("新订单"));
    }

    @Test
    public void openInviteCode() {
        MainPlayWithActivity main = Robolectric.buildActivity(MainPlayWithActivity.class).setup().get();
        click(mineTab(main).getView().findViewById(R.id.layoutInviteCode));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InviteCodeActivity.class.getName(), next.getComponent().getClassName());
        InviteCodeActivity invite = Robolectric.buildActivity(InviteCodeActivity.class, next).setup().get();
        assertFalse(invite.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static Fragment mineTab(MainPlayWithActivity main) {
        // Clicking the tab creates or shows the fragment, so it can be looked up by tag only after
        // the click.
        click(main.findViewById(R.id.layoutMine));
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("PlayWithMineFragment");
        // A non-empty name shows the fragment's first profile answer has arrived, so the other
        // fields are filled too.
        AppTestSupport.waitFor(() -> text(mine, R.id.textName).length() > 0);
        return mine;
    }

    private PlayWithPersonalInfoActivity openSettings() {
        MainPlayWithActivity main = Robolectric.buildActivity(MainPlayWithActivity.class).setup().get();
        click(mineTab(main).getView().findViewById(R.id.layoutMineMenu));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayWithPersonalInfoActivity.class.getName(), next.getComponent().getClassName());
        PlayWithPersonalInfoActivity settings = Robolectric.buildActivity(PlayWithPersonalInfoActivity.class, next).setup().get();
        AppTestSupport.waitFor(() -> text(settings, R.id.textNickname).length() > 0);
        return settings;
    }

    /**
     * Scans only the title bar's direct children. contentEquals is used because getText returns a
     * CharSequence that may not be a String.
     */
    private static TextView titleRight(Activity activity) {
        android.view.ViewGroup bar = activity.findViewById(R.id.titleBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View v = bar.getChildAt(i);
            if (v instanceof TextView && "确认".contentEquals(((TextView) v).getText())) return (TextView) v;
        }
        throw new AssertionError("no 确认 on the title bar");
    }

    private JsonObject info() {
        // The server's own view of the signed-in companion's profile, read fresh on every call so
        // assertions see the current state.
        return call("app/playmate/info", token, "{}").getAsJsonObject("data");
    }

    /** A user's paid order for this companion's skill (the companion must be on duty). */
    private String orderFor(String playmateId, String skillId) {
        // Orders can only be placed with an on-duty companion, so duty is switched on just for the
        // order and switched off again only if it was off before.
        boolean wasOff = info().get("workState").getAsInt() != 1;
        if (wasOff) call("app/playmate/onWork", token, "{}");
        String user = userToken();
        call("app/gamePlayer/placeAnOrder", user, "{\"playSkillId\":\"" + skillId + "\",\"playmateId\":\"" + playmateId
                + "\",\"quantity\":2,\"payType\":\"alipay\",\"skillField\":[],\"chargeField\":[]}");
        if (wasOff) call("app/playmate/offWork", token, "{}");
        // The newest payment id is read right after placing the order and is then used as the
        // order id. markPaid must return true, which turns the unpaid order into a paid one.
        String id = AppTestSupport.server().lastPaymentId();
        assertTrue(AppTestSupport.server().markPaid(id));
        return id;
    }

    /** An order this companion served and the user confirmed, which credits the companion's share. */
    private String servedAndConfirmedOrder() {
        String id = orderFor("51001", "101");
        // The three companion steps must run in this order: accept, start, end. Only then does the
        // player's confirm credit the companion's share.
        for (String step : new String[]{"receivingOrder", "startOrder", "endOrder"}) {
            call("app/playmate/" + step, token, "{\"id\":\"" + id + "\"}");
        }
        call("app/gamePlayer/confirm", userToken(), "{\"id\":\"" + id + "\"}");
        return id;
    }

    private static String userToken() {
        // Logs in as the player account on every call and returns a fresh token, independent of
        // the companion token in the field.
        return str(call("app/login", null, "{\"account\":\"13800000001\",\"pws\":\"123456\",\"merchantRoleType\":\"PLAYER\"}")
                .getAsJsonObject("data"), "token");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * Forces a 1080×1920 measure and layout of the whole window so RecyclerViews create their
     * rows. The looper is then pumped to run anything the layout posted.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }
}
