package com.aldatec.xydd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.aldatec.xydd.agent.AgentMainActivity;
import com.aldatec.xydd.agent.agent_model.AgentPersonOrderActivity;
import com.aldatec.xydd.agent.agent_model.AgentModifyPlayWithBenefitActivity;
import com.aldatec.xydd.agent.agent_model.income.AgentMyIncomeActivity;
import com.aldatec.xydd.agent.agent_model.income.AgentWithdrawalActivity;
import com.aldatec.xydd.agent.agent_model.message.AgentMessageActivity;
import com.aldatec.xydd.agent.agent_model.message.AgentMessageListActivity;
import com.aldatec.xydd.agent.agent_model.order.AgentOrderActivity;
import com.aldatec.xydd.agent.agent_model.order.AgentOrderDetailActivity;
import com.aldatec.xydd.agent.agent_model.order.AssignPlayWithActivity;
import com.aldatec.xydd.agent.agent_model.play_with.AddPlayWithPersonalInfoActivity;
import com.aldatec.xydd.agent.agent_model.play_with.AddPlayWithSelectProjectActivity;
import com.aldatec.xydd.agent.agent_model.play_with.AgentPlayWithPersonalActivity;
import com.aldatec.xydd.agent.agent_model.play_with.AgentSkillListActivity;
import com.aldatec.xydd.agent.agent_model.play_with.AgentSubPlayWithDetailActivity;
import com.aldatec.xydd.agent.agent_model.play_with.AgentVerifyPlayWithActivity;
import com.aldatec.xydd.agent.agent_model.play_with.AgentVerifySkillActivity;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.utils.SPHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * Agent jobs (role 52): the top agent of 深圳市 drives its screens from AgentMainActivity's tabs. Orders,
 * applicants and companions are made in setup through the stub server as the user and companion apps would.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentJobsTest {
    private static final String AGENT = "13800000004";
    private static final String USER = "13800000001";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static int nextPhone;

    private StubServer server;
    private String agentToken;

    @Before
    public void setUp() throws Exception {
        // ButterKnife takes one click per main-looper turn; a turn dropped at the end of a test would block the next test's clicks
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = AppTestSupport.server();
        agentToken = login(AGENT, "PLAYER_AGENT", true);
    }

    // ------------------------------------------------------------------ jobs

    /** The home tab shows balance, order counters and the daily-active chart, all from the server. */
    @Test
    public void dashboardShowsBalanceCountersAndCharts() {
        paidOrder();
        JsonObject labels = call(agentToken, "app/agent/orderCornerLabel", "{}");
        JsonObject overview = call(agentToken, "app/agent/orderOverview", "{}");
        JsonObject account = call(agentToken, "app/agent/accountInfo", "{}");
        AgentMainActivity main = Robolectric.buildActivity(AgentMainActivity.class).setup().get();
        waitFor(() -> text(main, R.id.textAllOrderNumber).equals(overview.get("allOrders").getAsString())
                && text(main, R.id.textNoAssignNumber).equals(labels.get("11").getAsString())
                && text(main, R.id.textAccountAmount).length() > 0);
        assertTrue(Integer.parseInt(text(main, R.id.textNoAssignNumber)) >= 1);
        assertEquals(overview.get("todaySOrders").getAsString(), text(main, R.id.textTodayOrderNumber));
        assertEquals(account.get("balance").getAsFloat() + "元", text(main, R.id.textAccountAmount));
        com.github.mikephil.charting.charts.BarChart bars = main.findViewById(R.id.barChart);
        waitFor(() -> bars.getXAxis().getLabelCount() == 7);
        assertEquals(new java.text.SimpleDateFormat("MM-dd").format(new java.util.Date()), bars.getXAxis().getFormattedLabel(6));
    }

    /**
     * A settled order credits the agent; the income screen lists it and the withdrawals, and opens
     * the order, whose detail shows the agent's own share.
     */
    @Test
    public void incomeListsSettledOrderAndOpensIt() {
        orderTo(4);   // a second order's share pays for the withdrawal, so the agent's balance stays as the other jobs need it
        String id = orderTo(4);
        call(agentToken, "app/agent/withdrawal", "{\"amount\":1,\"withdrawalAccount\":\"agent@example.com\"}");
        AgentMainActivity main = Robolectric.buildActivity(AgentMainActivity.class).setup().get();
        tap(main.findViewById(R.id.layoutIncomeInfo));
        AgentMyIncomeActivity income = start(main, AgentMyIncomeActivity.class).get();
        RecyclerView list = income.findViewById(R.id.recycler_income_info);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && text(income, R.id.textMyInCome).length() > 0);
        float balance = call(agentToken, "app/agent/accountInfo", "{}").get("balance").getAsFloat();
        assertEquals(balance + "", text(income, R.id.textMyInCome));
        tap(income.findViewById(R.id.textWithdrawalInfo));
        RecyclerView withdrawals = income.findViewById(R.id.recycler_withdrawal_info);
        waitFor(() -> withdrawals.getAdapter().getItemCount() > 0);
        tap(income.findViewById(R.id.textInComeInfo));
        click(list, 1);   // row 0 is the withdrawal's expenditure line
        Intent detail = shadowOf(income).getNextStartedActivity();
        assertEquals(AgentOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, ((com.aldatec.xydd.ui.mine.bean.OrderBean.OrderSubBean) detail.getSerializableExtra("bean")).id);

        float mine = 0;
        for (JsonElement e : call(agentToken, "app/agent/incomeAndExpenditureDetails", "{\"pageSize\":100}").getAsJsonArray("rows")) {
            if (e.getAsJsonObject().has("playOrderFormId") && id.equals(e.getAsJsonObject().get("playOrderFormId").getAsString())) {
                mine = e.getAsJsonObject().get("commission").getAsFloat();
            }
        }
        String share = "￥" + new java.text.DecimalFormat("0.00").format(mine);
        AgentOrderDetailActivity order = Robolectric.buildActivity(AgentOrderDetailActivity.class, detail).setup().get();
        waitFor(() -> text(order, R.id.textAgentBenefit).equals(share));
    }

    /** Withdrawing binds the Alipay account, then takes the amount off the balance. */
    @Test
    public void withdrawalBindsAccountAndTakesAmount() {
        orderTo(4);
        float before = call(agentToken, "app/agent/accountInfo", "{}").get("balance").getAsFloat();
        AgentMainActivity main = Robolectric.buildActivity(AgentMainActivity.class).setup().get();
        tap(main.findViewById(R.id.btnWithdrawal));
        AgentWithdrawalActivity w = start(main, AgentWithdrawalActivity.class).get();
        waitFor(() -> text(w, R.id.textWithdrawalAmount).contains("元"));
        ((EditText) w.findViewById(R.id.editWithdrawalAmount)).setText("1");
        tap(w.findViewById(R.id.btn_confirm));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editAccount)).setText("agent@example.com");
        ((EditText) d.findViewById(R.id.editIdName)).setText("张三");
        ((EditText) d.findViewById(R.id.editIdNum)).setText("440301199001011234");
        ((EditText) d.findViewById(R.id.editVerifyCode)).setText("123456");
        tap(d.findViewById(R.id.textConfirm));
        waitFor(w::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject after = call(agentToken, "app/agent/accountInfo", "{}");
        assertEquals(before - 1, after.get("balance").getAsFloat(), 0.001);
        assertEquals("agent@example.com", after.get("alipayAccount").getAsString());
    }

    /** A settle-in application reaches the agent as a review message; opening the list marks it read. */
    @Test
    public void reviewMessageListedAndMarkedRead() {
        call(login(USER, "PLAYER", false), "app/agent/settleIn/save",
                "{\"companyName\":\"南山公司\",\"telephone\":\"" + USER + "\",\"targetCity\":\"深圳市\"}");
        AgentMainActivity main = Robolectric.buildActivity(AgentMainActivity.class).setup().get();
        tap(main.findViewById(R.id.layoutMessageList));
        AgentMessageActivity messages = start(main, AgentMessageActivity.class).setup().get();
        waitFor(() -> messages.findViewById(R.id.textVerifyMessageNumber).getVisibility() == View.VISIBLE);
        tap(messages.findViewById(R.id.layoutVerifyMessage));
        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("newsType", -1));
        AgentMessageListActivity list = Robolectric.buildActivity(AgentMessageListActivity.class, next).setup().get();
        waitFor(() -> unread(2) == 0);   // the server marks it read when it answers; the screen shows it a moment later
        waitFor(() -> AppTestSupport.texts(list).contains("南山公司"));
    }

    /** The waiting-for-assignment tab finds the order by id and its detail shows state, people and price. */
    @Test
    public void orderFoundByIdAndDetailShown() {
        String id = paidOrder();
        AgentOrderDetailActivity detail = openDetail(1, id);
        waitFor(() -> text(detail, R.id.textOrderCode).equals(id));
        assertEquals("待派单", text(detail, R.id.textState));
        assertEquals("￥40.00", text(detail, R.id.textOrderPrice));
        assertEquals("小明", text(detail, R.id.textOrderName));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutExchangePlayWith).getVisibility());
    }

    /** Dispatching from the detail to one of the agent's companions hands the order to it. */
    @Test
    public void dispatchHandsOrderToCompanion() {
        String id = paidOrder();
        String companion = newCompanion();
        AgentOrderDetailActivity detail = openDetail(1, id);
        waitFor(() -> detail.findViewById(R.id.layoutExchangePlayWith).getVisibility() == View.VISIBLE);
        tap(detail.findViewById(R.id.layoutExchangePlayWith));
        AssignPlayWithActivity assign = start(detail, AssignPlayWithActivity.class).setup().get();
        RecyclerView list = assign.findViewById(R.id.recycler_play_with);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        int row = rowOf(list, name("陪", companion));
        tap(assign.findViewById(R.id.btn_confirm));
        assertEquals("请选择分配嗒嗒", ShadowToast.getTextOfLatestToast());
        click(list, row);
        tap(assign.findViewById(R.id.btn_confirm));
        waitFor(assign::isFinishing);
        assertEquals("派单成功", ShadowToast.getTextOfLatestToast());
        JsonObject o = JsonParser.parseString(server.order(id)).getAsJsonObject();
        assertEquals(1, o.get("state").getAsInt());
        assertEquals(staffIdOf(companion), o.get("playmateStaffId").getAsString());
    }

    /** An after-sale order is refunded with the amount typed, or refused with a reason. */
    @Test
    public void afterSaleRefundedOrRefused() {
        String refund = orderTo(42);
        AgentOrderDetailActivity detail = openDetail(6, refund);
        waitFor(() -> "售后".equals(text(detail, R.id.textState)));
        tap(detail.findViewById(R.id.btnReturn));
        Dialog d = ShadowDialog.getLatestDialog();
        EditText amount = findEdit(d.getWindow().getDecorView());
        assertEquals("40.0", amount.getText().toString());
        amount.setText("15");
        clickConfirm(d);
        waitFor(detail::isFinishing);
        JsonObject o = JsonParser.parseString(server.order(refund)).getAsJsonObject();
        assertEquals(820, o.get("state").getAsInt());
        assertEquals(15f, o.get("refundAmount").getAsFloat(), 0.001);

        String refuse = orderTo(42);
        AgentOrderDetailActivity detail2 = openDetail(6, refuse);
        waitFor(() -> "售后".equals(text(detail2, R.id.textState)));
        tap(detail2.findViewById(R.id.btnNoAgree));
        Dialog d2 = ShadowDialog.getLatestDialog();
        findEdit(d2.getWindow().getDecorView()).setText("服务已完成");
        clickConfirm(d2);
        waitFor(detail2::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(83, JsonParser.parseString(server.order(refuse)).getAsJsonObject().get("state").getAsInt());
    }

    /** The companions tab lists the agent's companions, sorts by orders both ways, searches, and dials. */
    @Test
    public void companionsListedSortedSearchedAndDialled() {
        String busy = newCompanion();
        orderTo(2, busy);
        AgentMainActivity main = Robolectric.buildActivity(AgentMainActivity.class).setup().get();
        tap(main.findViewById(R.id.layoutPlayWith));
        Fragment tab = fragment(main, "AgentPlayWithFragment");
        RecyclerView list = tab.getView().findViewById(R.id.recycler_play_with);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        settle();   // the tab may load more than once on opening
        String most = firstName(list);
        assertTrue(firstOrders(list) >= 1);
        int[] answers = {0};   // each answer refills the list; a later one may overwrite an earlier one
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answers[0]++;
            }
        });
        tap(tab.getView().findViewById(R.id.layoutOrderNumberFilter));
        waitFor(() -> answers[0] >= 1);
        settle();
        tap(tab.getView().findViewById(R.id.layoutOrderNumberFilter));
        waitFor(() -> answers[0] >= 2);
        settle();
        assertFalse(firstName(list).equals(most));
        assertEquals(0, firstOrders(list));
        ((EditText) tab.getView().findViewById(R.id.editSearch)).setText(name("陪", busy));
        tap(tab.getView().findViewById(R.id.textSearch));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutPhone));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + busy, dial.getDataString());
    }

    /**
     * The companions tab's add sheet opens the profile form, which refuses an empty form; the project
     * screen, given the profile as the form passes it on, takes a project, the phone and the share, and adds the companion.
     */
    @Test
    public void companionAdded() {
        AgentMainActivity main = Robolectric.buildActivity(AgentMainActivity.class).setup().get();
        tap(main.findViewById(R.id.layoutPlayWith));
        tap(fragment(main, "AgentPlayWithFragment").getView().findViewById(R.id.layoutAddPlayWith));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.textNormal));
        Intent info = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(0, info.getIntExtra("isVirtual", -1));
        AddPlayWithPersonalInfoActivity form = Robolectric.buildActivity(AddPlayWithPersonalInfoActivity.class, info).setup().get();
        tap(form.findViewById(R.id.btn_submit));
        assertEquals("请上传嗒嗒清晰正脸照", ShadowToast.getTextOfLatestToast());

        String phone = freshPhone();
        PersonalSettledBean profile = new PersonalSettledBean();
        profile.aliasName = name("陪", phone);
        profile.avatar = "a.png";
        profile.contactNumber = AGENT;
        profile.lifePhotos = "l.png";
        profile.frontOfIDCard = "f.png";
        profile.market = "深圳市";
        profile.acceptanceDistance = 10;
        profile.age = 22;
        profile.sex = 1;
        profile.height = 170;
        profile.weight = 55;
        profile.label = "温柔,阳光,幽默";
        profile.orderReceivingAddress = "深圳市南山区";
        Intent next = new Intent(form, AddPlayWithSelectProjectActivity.class).putExtra("personalSettledBean", profile).putExtra("isVirtual", 0);
        AddPlayWithSelectProjectActivity pick = Robolectric.buildActivity(AddPlayWithSelectProjectActivity.class, next).setup().get();
        RecyclerView cells = pick.findViewById(R.id.recycler_publish_item_cell);
        waitFor(() -> cells.getAdapter().getItemCount() > 0);
        View confirm = ((android.view.ViewGroup) pick.findViewById(R.id.titleBar)).getChildAt(2);
        tap(confirm);
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        click(cells, rowOf(cells, "王者荣耀"));
        tap(confirm);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editPhone)).setText(phone);
        ((EditText) d.findViewById(R.id.editRate)).setText("75");
        tap(d.findViewById(R.id.textConfirm));
        waitFor(pick::isFinishing);
        assertEquals("嗒嗒添加成功", ShadowToast.getTextOfLatestToast());
        String id = staffIdOf(phone);
        JsonElement groups = post(agentToken, "app/agent/playWithSkillPage", "{\"staffId\":\"" + id + "\"}").get("data");
        assertEquals(1, groups.getAsJsonArray().size());
        assertEquals(0.75f, groups.getAsJsonArray().get(0).getAsJsonObject().get("proportion").getAsFloat(), 0.001);
    }

    /** An applicant from the agent's city is reviewed and approved; the queue reloads without it. */
    @Test
    public void applicantApproved() {
        String phone = applicant();
        AgentVerifyPlayWithActivity verify = openVerifyQueue();
        RecyclerView queue = verify.findViewById(R.id.recyclerView);
        waitFor(() -> rowOf(queue, name("申请", phone)) >= 0);
        click(queue, rowOf(queue, name("申请", phone)));
        Intent next = shadowOf(verify).getNextStartedActivityForResult().intent;
        AgentPlayWithPersonalActivity personal = Robolectric.buildActivity(AgentPlayWithPersonalActivity.class, next).setup().get();
        waitFor(() -> AppTestSupport.texts(personal).contains(name("申请", phone)));
        tap(personal.findViewById(R.id.btn_agree));
        waitFor(personal::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        shadowOf(verify).receiveResult(next, Activity.RESULT_OK, null);
        waitFor(() -> rowOf(queue, name("申请", phone)) < 0);
        assertEquals(1, companionRow(phone).get("state").getAsInt());
    }

    /** A skill application is approved, and another one is refused with the typed reason. */
    @Test
    public void skillApplicationApprovedOrRefused() {
        for (int round = 0; round < 2; round++) {
            String phone = applicant();
            String id = staffIdOf(phone);
            call(agentToken, "app/agent/toExaminePlayWith", "{\"staffId\":\"" + id + "\",\"state\":1}");
            AgentVerifyPlayWithActivity verify = openVerifyQueue();
            tap(verify.findViewById(R.id.layoutShow));
            RecyclerView skills = verify.findViewById(R.id.recyclerView2);
            waitFor(() -> rowOf(skills, name("申请", phone)) >= 0);
            click(skills, rowOf(skills, name("申请", phone)));
            Intent next = shadowOf(verify).getNextStartedActivityForResult().intent;
            assertEquals(AgentVerifySkillActivity.class.getName(), next.getComponent().getClassName());
            AgentVerifySkillActivity skill = Robolectric.buildActivity(AgentVerifySkillActivity.class, next).setup().get();
            RecyclerView fields = skill.findViewById(R.id.recycler_selection_item);
            waitFor(() -> fields.getAdapter().getItemCount() > 0);
            if (round == 0) {
                tap(skill.findViewById(R.id.btn_agree));
            } else {
                tap(skill.findViewById(R.id.btn_no_agree));
                Dialog d = ShadowDialog.getLatestDialog();
                findEdit(d.getWindow().getDecorView()).setText("截图不清楚");
                clickConfirm(d);
            }
            waitFor(skill::isFinishing);
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
            JsonObject row = call(agentToken, "app/agent/auditPlayWithMeSkill", "{\"staffId\":\"" + id + "\",\"playSkillId\":\"101\"}");
            assertEquals(round == 0 ? 1 : 2, row.get("state").getAsInt());
            if (round == 1) assertEquals("截图不清楚", row.get("remark").getAsString());
        }
    }

    /** A companion's detail shows its account, its skills screen lists its skills and its orders screen its orders. */
    @Test
    public void companionDetailShowsAccountAndSkills() {
        String phone = newCompanion();
        orderTo(2, phone);
        Intent open = openCompanion(phone);
        AgentSubPlayWithDetailActivity detail = Robolectric.buildActivity(AgentSubPlayWithDetailActivity.class, open).setup().get();
        waitFor(() -> text(detail, R.id.textOrderNumber).equals("1"));
        assertEquals("0.0", text(detail, R.id.textMyInCome));
        com.github.mikephil.charting.charts.LineChart trend = detail.findViewById(R.id.lineChart);
        waitFor(() -> !"0".equals(trend.getXAxis().getFormattedLabel(0)));   // the month trend first, or it may land after the year's
        tap(detail.findViewById(R.id.textYear));
        String year = new java.text.SimpleDateFormat("yyyy").format(new java.util.Date());
        waitFor(() -> trend.getXAxis().getLabelCount() == 6 && year.equals(trend.getXAxis().getFormattedLabel(5)));
        tap(detail.findViewById(R.id.layoutSkillList));
        Intent next = shadowOf(detail).getNextStartedActivity();
        AgentSkillListActivity skills = Robolectric.buildActivity(AgentSkillListActivity.class, next).setup().get();
        waitFor(() -> AppTestSupport.texts(skills).contains("王者荣耀"));
        tap(detail.findViewById(R.id.layoutSubOrderList));
        AgentPersonOrderActivity orders = Robolectric.buildActivity(AgentPersonOrderActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1", text(orders, R.id.textOrderNumber));
    }

    /** A companion's share is set per skill group and read back when the screen opens again. */
    @Test
    public void companionShareSetAndReadBack() {
        String phone = newCompanion();
        Intent open = openCompanion(phone);
        AgentSubPlayWithDetailActivity detail = Robolectric.buildActivity(AgentSubPlayWithDetailActivity.class, open).setup().get();
        tap(detail.findViewById(R.id.layoutBenefitModify));
        Intent next = shadowOf(detail).getNextStartedActivity();
        AgentModifyPlayWithBenefitActivity modify = Robolectric.buildActivity(AgentModifyPlayWithBenefitActivity.class, next).setup().get();
        RecyclerView list = modify.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            ((EditText) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.editRate)).setText(i == 0 ? "70" : "65");
        }
        tap(modify.findViewById(R.id.btn_confirm));
        waitFor(modify::isFinishing);
        assertEquals("修改完成", ShadowToast.getTextOfLatestToast());
        AgentModifyPlayWithBenefitActivity again = Robolectric.buildActivity(AgentModifyPlayWithBenefitActivity.class, next).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recyclerView);
        waitFor(() -> list2.getAdapter().getItemCount() == 2);
        String shown = AppTestSupport.texts(again);
        assertTrue(shown, shown.contains("70.00") && shown.contains("65.00"));
    }

    // ------------------------------------------------------------------ screens

    private static void waitFor(BooleanSupplier condition) {
        AppTestSupport.waitFor(condition);
    }

    /** Idles the main looper for half a second, so that answers still in flight arrive. */
    private static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Clicks, then lets the main looper run what the click posted. */
    private static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null || v.getText() == null ? "" : v.getText().toString();
    }

    /** Builds the activity the screen just started, with the Intent it passed. */
    private static <T extends Activity> ActivityController<T> start(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, next);
        return type == AgentMessageActivity.class || type == AssignPlayWithActivity.class ? c : c.setup();
    }

    private static Fragment fragment(FragmentActivity a, String tag) {
        return a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppTestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The row of a list whose texts contain the given text, scrolling as needed; -1 when none. */
    private static int rowOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int p = i;
            list.scrollToPosition(p);
            AppTestSupport.waitFor(() -> p >= list.getAdapter().getItemCount() || list.findViewHolderForAdapterPosition(p) != null);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(p);
            StringBuilder out = new StringBuilder();
            if (row != null) collect(row.itemView, out);
            if (out.toString().contains(name)) return p;
        }
        return -1;
    }

    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    private static String firstName(RecyclerView list) {
        list.scrollToPosition(0);
        AppTestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textName)).getText().toString();
    }

    private static int firstOrders(RecyclerView list) {
        String s = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textOrderNumber)).getText().toString();
        return Integer.parseInt(s.substring(s.indexOf('：') + 1));
    }

    private static EditText findEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    private static void clickConfirm(Dialog d) {
        View confirm = d.findViewById(R.id.textConfirm);
        if (confirm == null) confirm = d.findViewById(R.id.btn_confirm);
        tap(confirm);
    }

    /** Home -> order list at the given tab -> search the id -> its detail, with the bean the list passes. */
    private AgentOrderDetailActivity openDetail(int tab, String orderId) {
        AgentMainActivity main = Robolectric.buildActivity(AgentMainActivity.class).setup().get();
        tap(main.findViewById(tab == 1 ? R.id.layoutNoAssignOrder : R.id.layoutAfterSaleOrder));
        AgentOrderActivity orders = start(main, AgentOrderActivity.class).get();
        Fragment page = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("state") == (tab == 1 ? 11 : 42)) page = f;
        }
        View root = page.getView();
        RecyclerView list = root.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);   // the page's first load, or it may land after the search's
        ((EditText) root.findViewById(R.id.editSearch)).setText(orderId);
        tap(root.findViewById(R.id.textSearch));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(list, 0);
        // the order names no agent, so its row says so instead of a made-up name
        assertEquals("所属代理：无", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.textParentAgentName)).getText().toString());
        Intent next = shadowOf(orders).getNextStartedActivityForResult().intent;
        assertEquals(AgentOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AgentOrderDetailActivity.class, next).setup().get();
    }

    /** Companions tab -> verify queue. */
    private AgentVerifyPlayWithActivity openVerifyQueue() {
        AgentMainActivity main = Robolectric.buildActivity(AgentMainActivity.class).setup().get();
        tap(main.findViewById(R.id.layoutPlayWith));
        tap(fragment(main, "AgentPlayWithFragment").getView().findViewById(R.id.layoutPlayWithVerify));
        return start(main, AgentVerifyPlayWithActivity.class).get();
    }

    /** Companions tab -> search the companion -> the detail Intent its row starts. */
    private Intent openCompanion(String phone) {
        AgentMainActivity main = Robolectric.buildActivity(AgentMainActivity.class).setup().get();
        tap(main.findViewById(R.id.layoutPlayWith));
        View tab = fragment(main, "AgentPlayWithFragment").getView();
        RecyclerView list = tab.findViewById(R.id.recycler_play_with);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        ((EditText) tab.findViewById(R.id.editSearch)).setText(name("陪", phone));
        tap(tab.findViewById(R.id.textSearch));
        waitFor(() -> list.getAdapter().getItemCount() == 1 && firstName(list).equals(name("陪", phone)));
        click(list, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AgentSubPlayWithDetailActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private int unread(int newsType) {
        return call(agentToken, "app/agent/messagePag", "{\"newsType\":" + newsType + "}").get("other").getAsInt();
    }

    // ------------------------------------------------------------------ server setup, as the other apps would

    private JsonObject post(String token, String path, String json) {
        Request.Builder b = new Request.Builder().url(server.baseUrl() + path).post(RequestBody.create(json, JSON));
        if (token != null) b.header("token", token);
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Calls an endpoint that must succeed and returns its data (an empty object when none). */
    private JsonObject call(String token, String path, String json) {
        JsonObject a = post(token, path, json);
        assertEquals(path + ": " + a, 0, a.get("code").getAsInt());
        JsonElement d = a.get("data");
        return d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
    }

    /** Signs in with the seed password; save keeps token and accounts as LoginActivity does. */
    private String login(String phone, String role, boolean save) {
        JsonObject d = call(null, "app/login", "{\"account\":\"" + phone + "\",\"pws\":\"123456\",\"merchantRoleType\":\"" + role + "\"}");
        return token(d, phone, save);
    }

    private String loginByCode(String phone, String role) {
        call(null, "app/login/code", "{\"account\":\"" + phone + "\"}");
        JsonObject d = call(null, "app/login", "{\"account\":\"" + phone + "\",\"code\":\"" + server.lastCode(phone)
                + "\",\"merchantRoleType\":\"" + role + "\"}");
        return token(d, phone, false);
    }

    private static String token(JsonObject d, String phone, boolean save) {
        if (save) {
            SPHelper.setToken(d.get("token").getAsString());
            SPHelper.setUsername(phone);
            JsonArray list = d.getAsJsonArray("accountList");
            SPHelper.setLoginAccountListJson(list.toString());
            for (JsonElement e : list) {
                if (e.getAsJsonObject().get("isLogin").getAsBoolean()) {
                    SPHelper.setLoginAccountBeanJson(e.toString());
                    SPHelper.setUserId(e.getAsJsonObject().get("id").getAsString());
                }
            }
        }
        return d.get("token").getAsString();
    }

    private static synchronized String freshPhone() {
        return String.format("1390%07d", (System.nanoTime() / 1000 + nextPhone++) % 10_000_000L);
    }

    private static String name(String prefix, String phone) {
        return prefix + phone.substring(5);
    }

    /** The companion as the agent's companion list shows it. */
    private JsonObject companionRow(String phone) {
        JsonObject page = call(agentToken, "app/agent/juniorAgentPlayWithMePage", "{\"aliasName\":\"" + phone.substring(5) + "\"}");
        return page.getAsJsonArray("rows").get(0).getAsJsonObject();
    }

    private String staffIdOf(String phone) {
        return companionRow(phone).get("staffId").getAsString();
    }

    private static String profile(String name, String phone) {
        return "\"aliasName\":\"" + name + "\",\"sex\":1,\"age\":24,\"height\":\"175\",\"weight\":\"60\",\"contactNumber\":\"" + phone
                + "\",\"market\":\"深圳市\",\"economize\":\"广东省\",\"distinguish\":\"南山区\",\"lat\":22.53,\"lon\":113.93,"
                + "\"lifePhotos\":\"a.png,b.png\",\"frontOfIDCard\":\"f.png\",\"reverseOfIDCard\":\"r.png\",\"idName\":\"李四\","
                + "\"idNumber\":\"440301199001011234\",\"workHours\":\"10:00-22:00\"";
    }

    private static final String SKILL_101 = "{\"playSkillId\":\"101\",\"skillField\":[],"
            + "\"auditingField\":[{\"key\":\"rank_pic\",\"name\":\"段位截图\",\"inputMethod\":\"upload\",\"value\":\"p.png\"}],"
            + "\"skuField\":[{\"uniPrice\":\"20/局\",\"chargeField\":[{\"key\":\"mode\",\"name\":\"选择模式\",\"inputMethod\":\"select\",\"value\":\"0\","
            + "\"options\":[{\"label\":\"单排\",\"value\":\"单排\"},{\"label\":\"双排\",\"value\":\"双排\"}]}]}]}";
    private static final String SKILL_201 = "{\"playSkillId\":\"201\",\"skillField\":[],\"auditingField\":[],"
            + "\"skuField\":[{\"uniPrice\":\"60/小时\",\"chargeField\":[{\"key\":\"time\",\"name\":\"小时\",\"value\":\"1\"}]}]}";

    /** A companion the agent adds (the request the add sheet makes), working, named 陪 + its last six digits. */
    private String newCompanion() {
        String phone = freshPhone();
        call(agentToken, "app/agent/addPlaymate", "{\"account\":\"" + phone + "\",\"isVirtual\":0,\"proportion\":0.8,"
                + profile(name("陪", phone), phone) + ",\"playSkillStaffRelReqList\":[" + SKILL_101 + "," + SKILL_201 + "]}");
        return phone;
    }

    /** A user of 深圳市 who applies to join as a companion with one skill, named 申请 + its last six digits. */
    private String applicant() {
        String phone = freshPhone();
        String token = loginByCode(phone, "PLAYER");
        call(token, "app/gamePlayer/applyToJoin", "{" + profile(name("申请", phone), phone) + ",\"playSkillStaffRelReqList\":[" + SKILL_101 + "]}");
        return phone;
    }

    /** The user books two rounds of skill 101 at an address in 深圳市 and pays: state 11, waiting for dispatch. */
    private String paidOrder() {
        String user = login(USER, "PLAYER", false);
        JsonArray addresses = call(user, "app/gamePlayer/addressList", "{}").getAsJsonArray("rows");
        String address = null;
        for (JsonElement e : addresses) {
            if ("深圳市".equals(e.getAsJsonObject().get("market").getAsString())) address = e.getAsJsonObject().get("id").getAsString();
        }
        if (address == null) {
            call(user, "app/gamePlayer/addressAdd", "{\"addressName\":\"深圳市南山区科技园\",\"addressPhone\":\"" + USER
                    + "\",\"market\":\"深圳市\",\"addressLatitude\":\"22.53\",\"addressLongitude\":\"113.93\",\"isDefault\":1}");
            return paidOrder();
        }
        call(user, "app/gamePlayer/placeAnOrder", "{\"playSkillId\":\"101\",\"playerAddressId\":\"" + address + "\",\"quantity\":2,"
                + "\"payType\":\"alipay\",\"skillField\":[{\"key\":\"area\",\"name\":\"区服\",\"value\":\"QQ区\"}],"
                + "\"chargeField\":[{\"key\":\"time\",\"name\":\"局数\",\"value\":\"2\"}]}");
        String id = server.lastPaymentId();
        assertTrue(server.markPaid(id));
        return id;
    }

    private String orderTo(int state) {
        return orderTo(state, newCompanion());
    }

    /** A paid order dispatched to the companion and carried on to state 2, 41, 42 (after-sale) or 4 (settled). */
    private String orderTo(int state, String companionPhone) {
        String id = paidOrder();
        String pm = loginByCode(companionPhone, "PLAY_WITH_ME");
        String pmId = call(pm, "app/loginInfo", "{}").get("id").getAsString();
        call(agentToken, "app/agent/assignPlaymates", "{\"id\":\"" + id + "\",\"playmateStaffId\":\"" + pmId + "\"}");
        call(pm, "app/playmate/receivingOrder", "{\"id\":\"" + id + "\"}");
        if (state == 2) return id;
        call(pm, "app/playmate/startOrder", "{\"id\":\"" + id + "\"}");
        call(pm, "app/playmate/endOrder", "{\"id\":\"" + id + "\"}");
        String user = login(USER, "PLAYER", false);
        if (state == 42) {
            call(user, "app/gamePlayer/afterSales", "{\"id\":\"" + id + "\",\"afterSalesType\":1,\"afterSalesReason\":\"服务不满意\","
                    + "\"afterSalesDescr\":\"迟到\"}");
        } else if (state == 4) {
            call(user, "app/gamePlayer/confirm", "{\"id\":\"" + id + "\"}");
        }
        return id;
    }
}
