/*
 * Drives OrderDetailActivity into the screens it opens for an order, under Robolectric, against
 * the shared stub server. Static helpers post JSON straight to the server over one OkHttpClient.
 * They sign users in, place and pay an order for companion 51001, and advance it with companion
 * actions, so the order is in the needed state before any screen is built. The detail screen is
 * then opened with the row the server's order list returns. A button is clicked, and the intent it
 * started is built into the next activity. Each test checks what the screen shows and what the
 * stub stored, and a @Before step re-enables the click debouncer's shared flag.
 */
package com.aldatec.xydd;

import static com.aldatec.xydd.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.aldatec.xydd.ui.main.PlayOrderAddActivity;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.order.activity.AfterSaleOrderSubmitActivity;
import com.aldatec.xydd.ui.mine.order.activity.AfterSaleOrderSubmitDetailActivity;
import com.aldatec.xydd.ui.mine.order.activity.CommentOrderActivity;
import com.aldatec.xydd.ui.mine.order.activity.ExchangePlayWithActivity;
import com.aldatec.xydd.ui.mine.order.activity.OrderDetailActivity;
import com.aldatec.xydd.ui.main.group.companion.CompanionOrderSuccessActivity;
import com.aldatec.xydd.utils.SPHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * The user's jobs on an order, started from OrderDetailActivity with the list row the order lists pass
 * ("bean"): add service time, swap the companion, review, ask for an after-sale refund. Each test takes
 * a new account and brings its order to the state the job needs through the server, as the companion's
 * app would.
 */
@RunWith(RobolectricTestRunner.class)
public class UserOrderFollowUpJobsTest {

    /**
     * One client serves every call; each response is closed by try-with-resources in answer so its
     * connection is released.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Seeded from the clock's nanoseconds modulo one million, so separate runs start at different
     * numbers; incrementAndGet keeps phones distinct within a run.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1_000_000));

    /** A server call; fails the test unless the answer is code 0. Returns the answer's data. */
    static JsonElement call(String path, String token, String json) {
        JsonObject answer = answer(path, token, json);
        // The whole answer goes into the failure message, so a non-zero code shows the server's
        // msg next to the path.
        assertEquals(path + ": " + answer, 0, answer.get("code").getAsInt());
        // Gives null when the answer has no data member; callers chain getAsJsonObject or
        // getAsJsonArray only on calls whose answer carries data.
        return answer.get("data");
    }

    /** A server call's whole answer {code, msg, data}. */
    static JsonObject answer(String path, String token, String json) {
        StubServer server = AppTestSupport.server();
        Request.Builder rb = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(json, MediaType.parse("application/json; charset=utf-8")));
        // Anonymous calls such as the logins and the comment page pass null and send no token
        // header.
        if (token != null) rb.header("token", token);
        try (Response response = HTTP.newCall(rb.build()).execute()) {
            // A body that isn't a JSON object makes Gson throw here rather than fail the code
            // assertion.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            // Network failures surface as assertion failures, so test methods need no throws
            // clause.
            throw new AssertionError(e);
        }
    }

    static String newPhone() {
        // Always eight digits after 139: counter 123456 formats as 13900123456, and the modulo
        // keeps larger counters to eight digits.
        return String.format("139%08d", PHONES.incrementAndGet() % 100_000_000);
    }

    /** Signs a phone in by SMS code (a new phone becomes a user) and returns the token. */
    static String token(String phone) {
        // The code is requested first; the stub keeps the last code per phone, which is read back
        // in place of an SMS.
        call("app/login/code", null, "{\"account\":\"" + phone + "\"}");
        String code = AppTestSupport.server().lastCode(phone);
        return call("app/login", null, "{\"account\":\"" + phone + "\",\"code\":\"" + code + "\"}")
                .getAsJsonObject().get("token").getAsString();
    }

    /** Signs in with the password as the app does for a role, returns the token. */
    static String token(String phone, String role) {
        // Password login for a seeded staff account, with the role sent as merchantRoleType; the
        // tests pass PLAY_WITH_ME for the companion and PLAYER_AGENT for the agent.
        return call("app/login", null, "{\"account\":\"" + phone + "\",\"pws\":\"123456\",\"merchantRoleType\":\"" + role + "\"}")
                .getAsJsonObject().get("token").getAsString();
    }

    /** Signs a new user in and saves the session as LoginActivity does; returns the token. */
    static String signInNewUser() {
        String phone = newPhone();
        String token = token(phone);
        // The account list must be fetched with the fresh token before SPHelper is filled; its
        // first entry becomes the stored current account and user id.
        JsonArray accounts = call("app/loginInfoList", token, "{}").getAsJsonArray();
        SPHelper.setToken(token);
        SPHelper.setUsername(phone);
        SPHelper.setLoginAccountListJson(accounts.toString());
        SPHelper.setLoginAccountBeanJson(accounts.get(0).toString());
        SPHelper.setUserId(accounts.get(0).getAsJsonObject().get("id").getAsString());
        // Both flags are stored as already accepted before any activity is built by the tests.
        SPHelper.setIsAgreeRule(true);
        SPHelper.setConfirmYoungModel(true);
        return token;
    }

    /** Books companion 51001's 逛街陪伴 (14:00-15:00) and has it paid: state 1. Returns the order id. */
    static String paidOrder(String userToken) {
        // Placing the order makes the stub record a payment whose id is also the order id used by
        // every later call.
        call("app/gamePlayer/placeAnOrder", userToken,
                "{\"playSkillId\":\"201\",\"playmateId\":\"51001\",\"payType\":\"alipay\",\"timeSlot\":\"14:00-15:00\"}");
        String id = AppTestSupport.server().lastPaymentId();
        // markPaid gives false if the stub holds no such payment, so the test fails here rather
        // than at a later state check.
        assertTrue(AppTestSupport.server().markPaid(id));
        return id;
    }

    /** Moves the order on as the companion's app does: each step is one companion action. */
    static void companion(String orderId, String... steps) {
        // A fresh companion token is taken on each call, so no token is shared between tests.
        String pm = token("13800000002", "PLAY_WITH_ME");
        for (String step : steps) {
            // Steps run in the order given and each must be valid from the state the previous one
            // left, e.g. receivingOrder before startOrder; otherwise call fails on the non-zero
            // code.
            call("app/playmate/" + step, pm, "{\"id\":\"" + orderId + "\"}");
        }
    }

    /** The order as the order lists hand it to OrderDetailActivity. */
    static OrderBean.OrderSubBean listRow(String userToken, String orderId) {
        // A new account holds only the orders its test placed, so one page of 100 rows is enough
        // to find the id.
        OrderBean page = new Gson().fromJson(call("app/gamePlayer/myOrderPag", userToken,
                "{\"currentPage\":1,\"pageSize\":100}"), OrderBean.class);
        for (OrderBean.OrderSubBean row : page.rows) {
            if (orderId.equals(row.id)) return row;
        }
        // Reached when the id isn't in this user's list, e.g. an order placed under another token.
        throw new AssertionError("order not listed: " + orderId);
    }

    static JsonObject serverOrder(String id) {
        // Reads the stub's stored order directly, so fields such as addOrderTimes, payablePrice
        // and state can be checked.
        return JsonParser.parseString(AppTestSupport.server().order(id)).getAsJsonObject();
    }

    private static OrderDetailActivity openDetail(String userToken, String orderId) {
        // The row is passed as the bean extra as the list screens do; the screen starts from list
        // data and the wait below covers its own load.
        Intent intent = new Intent().putExtra("bean", listRow(userToken, orderId));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TextView code = detail.findViewById(R.id.textOrderCode);
        waitFor(() -> orderId.equals(code.getText().toString()));   // shown with the state, once loaded
        return detail;
    }

    /** Clicks a view and builds the activity it started, with the started intent. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from, int viewId, Class<T> expected) {
        View view = from.findViewById(viewId);
        // Fails early when the button is hidden, which is how the order's state is checked to
        // allow the job.
        assertEquals(View.VISIBLE, view.getVisibility());
        click(view);
        // The shadow records the started intent instead of running it, so the next screen is built
        // from it by hand.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // setup runs create, start and resume, so the built screen takes clicks right away.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Clicks as a user does: the committed binders take one click per turn of the main looper. */
    static void click(View view) {
        view.performClick();
        // Idling runs the tasks the click posted, the debouncer's re-enable among them, before the
        // caller goes on.
        ShadowLooper.idleMainLooper();
    }

    /** A click the binders' debouncer took from a test that ended before the looper turned would block every later one. */
    @Before
    public void clicksEnabled() throws Exception {
        // The flag is a private static, so it is reached by reflection; setBoolean with a null
        // target writes the static field.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private static void clickRow(RecyclerView list, int position) {
        // The rows arrive asynchronously, and position must exist before it can be scrolled to.
        waitFor(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        // Robolectric makes no layout pass here, so the list is measured and laid out by hand at
        // 1080 wide and up to 4000 tall; without it findViewHolderForAdapterPosition gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void addServiceTimeToAnOrderInService() {
        String user = signInNewUser();
        String id = paidOrder(user);
        // Accepting and starting by the companion put the order in service, which the 进行中 label
        // confirms.
        companion(id, "receivingOrder", "startOrder");
        OrderDetailActivity detail = openDetail(user, id);
        assertEquals("进行中", ((TextView) detail.findViewById(R.id.textState)).getText().toString());

        PlayOrderAddActivity add = follow(detail, R.id.btnAddServiceTime, PlayOrderAddActivity.class);
        TextView slot = add.findViewById(R.id.textTimeSlot);
        waitFor(() -> "15:00-16:00".equals(slot.getText().toString()));   // the hour after 14:00-15:00
        // One tap on layoutAdd adds an hour: 15:00-16:00 becomes 15:00-17:00, two hours priced at
        // ￥120.
        click(add.findViewById(R.id.layoutAdd));
        assertEquals("15:00-17:00", slot.getText().toString());
        assertEquals("￥120", ((TextView) add.findViewById(R.id.textProjectTotalPrice)).getText().toString());

        // 9000 makes the pay step report success; finally restores 6001 even when the wait fails,
        // so later tests keep the default result.
        PayTask.setResultStatusForTest("9000");
        try {
            click(add.findViewById(R.id.btn_do_order));
            waitFor(add::isFinishing);
        } finally {
            PayTask.setResultStatusForTest("6001");
        }
        // flag 0 asks CompanionOrderSuccessActivity for its success page; the unpaid case below
        // sees flag 1.
        Intent done = shadowOf(add).getNextStartedActivity();
        assertEquals(CompanionOrderSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(0, done.getIntExtra("flag", -1));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // the provider's notice reaches the server: the order now holds two more hours
        assertTrue(AppTestSupport.server().markPaid(AppTestSupport.server().lastPaymentId()));
        JsonObject order = serverOrder(id);
        // The paid extension adds its two hours, and payablePrice becomes 180: the first hour's 60
        // plus the 120 just paid.
        assertEquals(2, order.get("addOrderTimes").getAsInt());
        assertEquals(180f, order.get("payablePrice").getAsFloat(), 0.01f);
    }

    @Test
    public void addServiceTimeThatIsNotPaidOpensTheFailurePage() {
        String user = signInNewUser();
        String id = paidOrder(user);
        companion(id, "receivingOrder", "startOrder");
        PlayOrderAddActivity add = follow(openDetail(user, id), R.id.btnAddServiceTime, PlayOrderAddActivity.class);
        waitFor(() -> "15:00-16:00".equals(((TextView) add.findViewById(R.id.textTimeSlot)).getText().toString()));
        // No status is set, so the 6001 left by the finally blocks applies: the toast reports a
        // cancel and flag 1 opens the failure page.
        click(add.findViewById(R.id.btn_do_order));
        waitFor(add::isFinishing);
        assertEquals("用户中途取消", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(add).getNextStartedActivity().getIntExtra("flag", -1));
        // The unpaid extension never reaches the stored order.
        assertEquals(0, serverOrder(id).get("addOrderTimes").getAsInt());
    }

    @Test
    public void swapTheCompanionOfAnOrderWhoseCompanionWasBookedElsewhere() {
        // a second companion offering the same skill, added by the city agent
        String agent = token("13800000004", "PLAYER_AGENT");
        // The companion's phone is new each run; only the alias 小新 is used to find its row.
        String newPhone = newPhone();
        // Added under skill 201 and market 深圳市, so it is offered as a swap for this order's skill.
        call("app/agent/addPlaymate", agent, "{\"account\":\"" + newPhone + "\",\"aliasName\":\"小新\",\"sex\":2,\"label\":\"温柔\","
                + "\"market\":\"深圳市\",\"playSkillId\":\"201\"}");
        String user = signInNewUser();
        String id = paidOrder(user);
        // Another new user books 51001 for the same slot and the companion accepts that order,
        // after which the detail screen labels this order 原嗒嗒已被加单.
        String other = paidOrder(token(newPhone()));
        companion(other, "receivingOrder");

        OrderDetailActivity detail = openDetail(user, id);
        assertEquals("原嗒嗒已被加单", ((TextView) detail.findViewById(R.id.textState)).getText().toString());
        ExchangePlayWithActivity swap = follow(detail, R.id.layoutExchangePlayWith, ExchangePlayWithActivity.class);
        RecyclerView list = swap.findViewById(R.id.recycler_play_with);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Confirming with no row picked is refused with a toast and the screen stays open.
        click(swap.findViewById(R.id.btn_confirm));
        assertEquals("请选择嗒嗒", ShadowToast.getTextOfLatestToast());

        clickRow(list, UserHomeJobsTest.rowWith(list, "小新"));   // other test classes add companions of this skill too
        click(swap.findViewById(R.id.btn_confirm));
        waitFor(swap::isFinishing);
        assertEquals("嗒嗒更换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(swap).getResultCode());
        // The server's order now names the new companion, checked by its contact phone.
        assertEquals(newPhone, call("app/gamePlayer/orderInfo", user, "{\"id\":\"" + id + "\"}").getAsJsonObject()
                .getAsJsonObject("playmateStaffInfoVo").get("contactNumber").getAsString());
    }

    @Test
    public void reviewAFinishedOrder() {
        String user = signInNewUser();
        String id = paidOrder(user);
        companion(id, "receivingOrder", "startOrder", "endOrder");
        // endOrder by the companion and confirm by the user finish the order, after which the
        // comment button shows.
        call("app/gamePlayer/confirm", user, "{\"id\":\"" + id + "\"}");
        OrderDetailActivity detail = openDetail(user, id);
        CommentOrderActivity comment = follow(detail, R.id.btnGoComment, CommentOrderActivity.class);
        RecyclerView tags = comment.findViewById(R.id.recycler_tag);
        waitFor(() -> tags.getAdapter().getItemCount() == 3);   // the tags for five stars
        click(comment.findViewById(R.id.btn_confirm));
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());

        clickRow(comment.findViewById(R.id.recycler_star), 3);       // four stars: the tags for four
        assertEquals("4.0", ((TextView) comment.findViewById(R.id.textStarNumber)).getText().toString());
        waitFor(() -> tags.getAdapter().getItemCount() == 2);
        // Two tags are picked in order; the saved comment joins their texts with a comma, 满意,有耐心.
        clickRow(tags, 0);
        clickRow(tags, 1);
        click(comment.findViewById(R.id.btn_confirm));
        waitFor(comment::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
        // The submitted review moves the stored state to 43.
        assertEquals(43, serverOrder(id).get("state").getAsInt());
        // The comment page is read without a token; its first row, with pageSize 1, is taken as
        // this review for companion 51001.
        JsonObject saved = call("app/gamePlayer/playmateSkillCommentPage", null,
                "{\"staffId\":\"51001\",\"pageSize\":1}").getAsJsonObject().getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals(4, saved.get("fiveStarRating").getAsInt());
        assertEquals("满意,有耐心", saved.get("comment").getAsString());
    }

    @Test
    public void askForAnAfterSaleRefundAndFollowIt() {
        String user = signInNewUser();
        String id = paidOrder(user);
        // Ended by the companion but not confirmed by the user, the order offers the after-sale
        // button.
        companion(id, "receivingOrder", "startOrder", "endOrder");
        OrderDetailActivity detail = openDetail(user, id);
        AfterSaleOrderSubmitActivity submit = follow(detail, R.id.btnApplyAfterSale, AfterSaleOrderSubmitActivity.class);
        // The refundable amount shown is the 60 the order cost.
        waitFor(() -> "60.0元".equals(((TextView) submit.findViewById(R.id.textReturnPrice)).getText().toString()));
        click(submit.findViewById(R.id.btn_confirm));
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        // Opening the picker before the server's reasons arrive would show it empty.
        waitFor(() -> !reasons(submit).isEmpty());           // the reasons come from the server
        click(submit.findViewById(R.id.layoutSelectRefundReason));
        click(submit.findViewById(R.id.txt_confirm));        // the picker's first reason
        assertEquals("服务未完成", ((TextView) submit.findViewById(R.id.textRefundReason)).getText().toString());
        ((EditText) submit.findViewById(R.id.editReason)).setText("只陪了半小时");
        click(submit.findViewById(R.id.btn_confirm));
        waitFor(submit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());
        // The request moves the stored state to 42.
        assertEquals(42, serverOrder(id).get("state").getAsInt());

        // the order now reads 售后; its state opens the request, read-only
        OrderDetailActivity after = openDetail(user, id);
        assertEquals("售后", ((TextView) after.findViewById(R.id.textState)).getText().toString());
        // On an after-sale order the state label itself takes the click and opens the request.
        AfterSaleOrderSubmitDetailActivity view = follow(after, R.id.textState, AfterSaleOrderSubmitDetailActivity.class);
        waitFor(() -> AppTestSupport.texts(view).contains("只陪了半小时"));
        assertTrue(AppTestSupport.texts(view).contains("服务未完成"));
    }

    /**
     * Reads the private reasonList by reflection; a missing field turns into an AssertionError.
     */
    private static java.util.List<?> reasons(AfterSaleOrderSubmitActivity screen) {
        try {
            java.lang.reflect.Field f = AfterSaleOrderSubmitActivity.class.getDeclaredField("reasonList");
            f.setAccessible(true);
            return (java.util.List<?>) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
