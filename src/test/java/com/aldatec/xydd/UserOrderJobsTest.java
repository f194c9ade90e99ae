package com.aldatec.xydd;

import static com.aldatec.xydd.UserHomeJobsTest.click;
import static com.aldatec.xydd.UserHomeJobsTest.clickItem;
import static com.aldatec.xydd.UserHomeJobsTest.dialogWith;
import static com.aldatec.xydd.UserHomeJobsTest.fragment;
import static com.aldatec.xydd.UserHomeJobsTest.newUser;
import static com.aldatec.xydd.UserHomeJobsTest.post;
import static com.aldatec.xydd.UserHomeJobsTest.toast;
import static com.aldatec.xydd.UserHomeJobsTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.ui.main.adapter.ChargeMultiItem2Adapter;
import com.aldatec.xydd.ui.main.adapter.ChargeMultiItemAdapter;
import com.aldatec.xydd.ui.main.adapter.ChargeMultiItemNewAdapter;
import com.aldatec.xydd.ui.main.bean.ChargeMultiItemBean;
import com.aldatec.xydd.ui.publish.adapter.PublishMultiItemAdapter;
import com.aldatec.xydd.ui.publish.bean.PublishMultiItemBean;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.main.group.teaching.AddressAddActivity;
import com.aldatec.xydd.ui.main.group.teaching.AddressEditActivity;
import com.aldatec.xydd.ui.main.group.teaching.AddressListActivity;
import com.aldatec.xydd.ui.main.group.teaching.TeachingOrderActivity;
import com.aldatec.xydd.ui.main.PlayOrderActivity;
import com.aldatec.xydd.ui.main.PlayerInSkillNewActivity;
import com.aldatec.xydd.ui.main.group.companion.CompanionOrderSuccessActivity;
import com.aldatec.xydd.ui.mine.OrderActivity;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.order.activity.OrderDetailActivity;
import com.aldatec.xydd.utils.SPHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * User jobs: booking, the order list and what the order detail screen offers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk") // its classes lack stack map frames; instrumenting rewrites them
public class UserOrderJobsTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    // ------------------------------------------------------------------ helpers

    /** An unpaid order of the logged-in user for 小红's 逛街陪伴 at a Shenzhen address (server setup). */
    private static String placeOrder() {
        String token = SPHelper.getToken();
        post("app/gamePlayer/addressAdd", "{\"addressLatitude\":22.5431,\"addressLongitude\":114.0579,"
                + "\"addressName\":\"广东省深圳市福田区福中三路深圳市民中心\",\"market\":\"深圳市\",\"addressDetail\":\"无\","
                + "\"addressPhone\":\"13900000000\",\"nickName\":\"张三\",\"isDefault\":1}", token);
        String addressId = data(post("app/gamePlayer/addressList", "{}", token)).getAsJsonArray("rows")
                .get(0).getAsJsonObject().get("id").getAsString();
        post("app/gamePlayer/placeAnOrder", "[{\"playSkillId\":\"201\",\"playmateId\":\"51001\",\"playerAddressId\":\""
                + addressId + "\",\"payType\":\"alipay\",\"skillTitle\":\"逛街陪伴\",\"timeSlot\":\"2026-12-20 10:00\",\"quantity\":2}]", token);
        return AppTestSupport.server().lastPaymentId();
    }

    /** The companion (小红, 51001) moves the order through the given steps. */
    private static void companion(String orderId, String... steps) {
        String token = token("13800000002", 51);
        for (String step : steps) {
            JsonObject answer = new Gson().fromJson(post("app/playmate/" + step, "{\"id\":\"" + orderId + "\"}", token), JsonObject.class);
            assertEquals(step + ": " + answer, 0, answer.get("code").getAsInt());
        }
    }

    private static JsonObject data(String answer) {
        return new Gson().fromJson(answer, JsonObject.class).getAsJsonObject("data");
    }

    private static JsonObject serverOrder(String id) {
        return new Gson().fromJson(AppTestSupport.server().order(id), JsonObject.class);
    }

    /** The order row as the order list hands it to the detail screen. */
    private static OrderBean.OrderSubBean row(String id) {
        OrderBean page = new Gson().fromJson(data(post("app/gamePlayer/myOrderPag",
                "{\"currentPage\":0,\"pageSize\":100}", SPHelper.getToken())), OrderBean.class);
        for (OrderBean.OrderSubBean b : page.rows) {
            if (id.equals(b.id)) return b;
        }
        throw new AssertionError("no order " + id);
    }

    private static java.util.List<?> cancelReasons(OrderDetailActivity detail) {
        try {
            java.lang.reflect.Field f = OrderDetailActivity.class.getDeclaredField("options1Items");
            f.setAccessible(true);
            return (java.util.List<?>) f.get(detail);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean showing(int id) {
        try {
            return dialogWith(id) != null;
        } catch (AssertionError e) {
            return false;
        }
    }

    private static OrderDetailActivity detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("bean", row(id));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> AppTestSupport.texts(detail).contains(id));
        return detail;
    }

    @Test
    public void unpaidOrderTrackedFromMineBadgeToDetail() {
        newUser("13900000025");
        String id = placeOrder();
        SPHelper.setIsAgreeRule(true);
        SPHelper.setConfirmYoungModel(true);
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        click(home.getWindow().getDecorView(), R.id.layoutMine);
        View mine = fragment(home, "MineFragment").getView();
        AppTestSupport.waitFor(() -> ((TextView) mine.findViewById(R.id.textNoPayCount)).getText().toString().equals("1"));

        click(mine, R.id.layoutOrderNoPay);
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(1, list.getIntExtra("index", -1));
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, list).setup().get();
        ShadowLooper.idleMainLooper();
        View noPay = null;
        for (androidx.fragment.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.aldatec.xydd.ui.mine.order.fragment.OrderNoPayFragment) noPay = f.getView();
        }
        RecyclerView rows = noPay.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        clickItem(rows, 0);
        Intent open = shadowOf(orders).getNextStartedActivity();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        AppTestSupport.waitFor(() -> AppTestSupport.texts(detail).contains(id));
        String shown = AppTestSupport.texts(detail);
        assertTrue(shown, shown.contains("逛街陪伴") && shown.contains("小红"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnGoPay).getVisibility());
        // unpaid, it shows the travel fare and the whole amount due
        JsonObject placed = serverOrder(id);
        java.text.DecimalFormat money = new java.text.DecimalFormat("0.00");
        assertTrue(placed.get("extraAmount").getAsFloat() >= 20);
        assertEquals("￥" + money.format(placed.get("extraAmount").getAsFloat()), text(detail, R.id.textProjectTravelPrice));
        assertEquals("￥" + money.format(placed.get("payablePrice").getAsFloat()), text(detail, R.id.textProjectTotalPrice));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void payingUnpaidOrderThatBillingLeavesUnpaidKeepsItOpen() {
        newUser("13900000026");
        String id = placeOrder();
        OrderDetailActivity detail = detail(id);
        click(detail.getWindow().getDecorView(), R.id.btnGoPay);
        AppTestSupport.waitFor(() -> id.equals(AppTestSupport.server().lastPaymentId()));
        long end = System.currentTimeMillis() + 500;
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(detail.isFinishing());
        assertFalse(toast().equals("支付成功"));
        assertEquals(0, serverOrder(id).get("payState").getAsInt());
    }

    @Test
    public void cancellingShowsServerNoticeAndSendsPickedReason() {
        newUser("13900000027");
        String id = placeOrder();
        AppTestSupport.server().markPaid(id);
        OrderDetailActivity detail = detail(id);
        AppTestSupport.waitFor(() -> !cancelReasons(detail).isEmpty());   // the picker's rows come from the server
        click(detail.getWindow().getDecorView(), R.id.btnCancel);
        AppTestSupport.waitFor(() -> {
            try {
                return ((TextView) dialogWith(R.id.textContent).findViewById(R.id.textContent)).getText().toString().contains("全额退回");
            } catch (AssertionError e) {
                return false;
            }
        });
        Dialog notice = dialogWith(R.id.textContent);
        click(notice.getWindow().getDecorView(), R.id.textConfirm);
        click(detail.getWindow().getDecorView(), R.id.txt_confirm);
        AppTestSupport.waitFor(() -> toast().equals("订单已取消"));
        assertTrue(detail.isFinishing());
        JsonObject order = serverOrder(id);
        assertEquals(5, order.get("state").getAsInt());
        assertFalse(order.get("cancelReason").getAsString().isEmpty());
        // not yet accepted: the whole payment is refunded
        assertEquals(order.get("actualPaymentPrice").getAsFloat(), order.get("refundAmount").getAsFloat(), 0.001f);
    }

    @Test
    public void confirmingStartedServiceCompletesOrder() {
        newUser("13900000028");
        String id = placeOrder();
        AppTestSupport.server().markPaid(id);
        companion(id, "receivingOrder", "setOut", "reachOrder", "startOrder");
        post("app/gamePlayer/readingCompliance", "{\"id\":\"" + id + "\"}", SPHelper.getToken());   // the compliance notice, read before
        OrderDetailActivity detail = detail(id);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnConfirmOrder).getVisibility());
        click(detail.getWindow().getDecorView(), R.id.btnConfirmOrder);
        click(dialogWith(R.id.textConfirm).getWindow().getDecorView(), R.id.textConfirm);
        AppTestSupport.waitFor(() -> toast().equals("订单已确认"));
        assertTrue(detail.isFinishing());
        assertEquals(4, serverOrder(id).get("state").getAsInt());
    }

    @Test
    public void startOfServiceNoticeShownUntilAcknowledged() {
        newUser("13900000029");
        String id = placeOrder();
        AppTestSupport.server().markPaid(id);
        companion(id, "receivingOrder", "setOut", "reachOrder", "startOrder");
        detail(id);
        AppTestSupport.waitFor(() -> showing(R.id.textConfirm));   // its own answer, apart from the order's
        Dialog notice = dialogWith(R.id.textConfirm);
        click(notice.getWindow().getDecorView(), R.id.textConfirm);
        AppTestSupport.waitFor(() -> post("app/gamePlayer/complianceState", "{\"id\":\"" + id + "\"}",
                SPHelper.getToken()).contains("\"data\":true"));

        // acknowledged: opening the order again shows no notice
        int before = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        detail(id);
        ShadowLooper.idleMainLooper();
        for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs().subList(before, org.robolectric.shadows.ShadowDialog.getShownDialogs().size())) {
            assertFalse(d.isShowing() && d.findViewById(R.id.textConfirm) != null);
        }
    }

    @Test
    public void addressesAddedEditedDeletedAndPicked() {
        newUser("13900000024");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_address);
        AppTestSupport.waitFor(() -> list.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE);

        // add: the map point is required, then detail, name and phone
        click(list.getWindow().getDecorView(), R.id.btn_add_address);
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class, addIntent).setup().get();
        click(add.getWindow().getDecorView(), R.id.btn_confirm);
        assertEquals("请选择服务地址", toast());
        click(add.getWindow().getDecorView(), R.id.layoutSelectAddress);
        UserHomeJobsTest.pickShenzhenOnMap(add);
        ((EditText) add.findViewById(R.id.editAddressDetail)).setText("3楼");
        ((EditText) add.findViewById(R.id.editAddressName)).setText("张三");
        ((EditText) add.findViewById(R.id.editAddressPhone)).setText("13900000000");
        click(add.getWindow().getDecorView(), R.id.btn_confirm);
        AppTestSupport.waitFor(add::isFinishing);
        shadowOf(list).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(AppTestSupport.texts(list).contains("张三"));

        // edit the contact name
        assertTrue(UserHomeJobsTest.item(rows, 0).findViewById(R.id.layoutEdit).performClick());
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, editIntent).setup().get();
        ((EditText) edit.findViewById(R.id.editAddressName)).setText("李四");
        click(edit.getWindow().getDecorView(), R.id.btn_confirm);
        AppTestSupport.waitFor(edit::isFinishing);
        shadowOf(list).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        AppTestSupport.waitFor(() -> AppTestSupport.texts(list).contains("李四"));
        assertTrue(post("app/gamePlayer/addressList", "{}", SPHelper.getToken()).contains("李四"));

        // picking a row returns it to the caller
        clickItem(rows, 0);
        assertTrue(list.isFinishing());
        assertEquals("李四", ((AddressBean.AddressSubBean) shadowOf(list).getResultIntent()
                .getSerializableExtra("addressBean")).nickName);

        // delete after confirming
        AddressListActivity again = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView rows2 = again.findViewById(R.id.recycler_address);
        AppTestSupport.waitFor(() -> rows2.getAdapter().getItemCount() == 1);
        assertTrue(UserHomeJobsTest.item(rows2, 0).findViewById(R.id.textDelete).performClick());
        ShadowLooper.idleMainLooper();
        click(dialogWith(R.id.textConfirm).getWindow().getDecorView(), R.id.textConfirm);
        AppTestSupport.waitFor(() -> again.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE);
        assertFalse(post("app/gamePlayer/addressList", "{}", SPHelper.getToken()).contains("李四"));
    }

    /** Fills the booking form of the screen: contact, 陪伴类型, service date, agreement; then orders. */
    private static void fillAndOrder(PlayOrderActivity order) {
        View root = order.getWindow().getDecorView();
        // the form's rows come with the skill's answer, apart from the address, fare and price
        AppTestSupport.waitFor(() -> ((RecyclerView) order.findViewById(R.id.recycler_charge_item)).getAdapter().getItemCount() > 0);
        click(root, R.id.layoutInputPersonal);
        Dialog contact = dialogWith(R.id.editPhone);
        ((EditText) contact.findViewById(R.id.editName)).setText("张三");
        ((EditText) contact.findViewById(R.id.editPhone)).setText("13900000000");
        click(contact.getWindow().getDecorView(), R.id.textConfirm);
        AppTestSupport.waitFor(() -> post("app/gamePlayer/addressList", "{}", SPHelper.getToken()).contains("张三"));

        click(root, R.id.btn_do_order);
        assertEquals("请选择服务时间", toast());
        clickIn(order.findViewById(R.id.recycler_charge_item), "服务时间");
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        click(root, R.id.btn_do_order);
        assertEquals("请选择或填写陪伴类型", toast());
        clickIn(order.findViewById(R.id.recycler_selection_item), "陪伴类型");
        clickItem(dialogWith(R.id.recyclerView).findViewById(R.id.recyclerView), 1);

        click(root, R.id.btn_do_order);
        assertEquals("请勾选支付和免责协议", toast());
        click(root, R.id.layoutCheck);
        click(root, R.id.btn_do_order);
    }

    /** Taps the row of the form list whose name is the given text. */
    private static void clickIn(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = UserHomeJobsTest.item(list, i);
            TextView label = row.findViewById(R.id.textName);
            if (label != null && label.getText().toString().contains(name)) {
                assertTrue(row.findViewById(R.id.layoutItem).performClick());
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void bookingFromCompanionListPricesTravelAndPays() {
        newUser("13900000022");
        Activity detail = UserHomeJobsTest.skillDetailWithShenzhenAddress(1, 0);
        click(detail.getWindow().getDecorView(), R.id.btn_appointment);
        Activity players = Robolectric.buildActivity(PlayerInSkillNewActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView list = players.findViewById(R.id.recycler_player);
        AppTestSupport.waitFor(() -> UserHomeJobsTest.rowWith(list, "小红") >= 0);
        assertTrue(UserHomeJobsTest.item(list, UserHomeJobsTest.rowWith(list, "小红")).findViewById(R.id.textDoOrder).performClick());
        Intent book = shadowOf(players).getNextStartedActivity();
        assertEquals(PlayOrderActivity.class.getName(), book.getComponent().getClassName());

        // the fare for 小红's trip and the Shenzhen price come from the server
        PlayOrderActivity order = Robolectric.buildActivity(PlayOrderActivity.class, book).setup().get();
        TextView fare = order.findViewById(R.id.textProjectTravelPrice);
        AppTestSupport.waitFor(() -> fare.getText().toString().startsWith("+￥"));
        AppTestSupport.waitFor(() -> ((TextView) order.findViewById(R.id.textPrice)).getText().toString().equals("60"));
        // a skill without charge fields opens too, with no unit of its own
        MainSkillBean.SkillFieldBean bare = (MainSkillBean.SkillFieldBean) book.getSerializableExtra("skillFieldBean");
        bare.chargeField = new ArrayList<>();
        PlayOrderActivity free = Robolectric.buildActivity(PlayOrderActivity.class, new Intent(book).putExtra("skillFieldBean", bare)).setup().get();
        assertEquals("元/0小时", ((TextView) free.findViewById(R.id.textUnit)).getText().toString());

        // youth mode refuses any order
        SPHelper.setYoungModelPwd("654321");
        click(order.getWindow().getDecorView(), R.id.btn_do_order);
        assertEquals("青少年模式下不允许下单", toast());
        SPHelper.setYoungModelPwd("");

        // the billing stand-in leaves it unpaid: failure page, order unpaid on the server
        fillAndOrder(order);
        AppTestSupport.waitFor(order::isFinishing);
        Intent result = shadowOf(order).getNextStartedActivity();
        assertEquals(1, result.getIntExtra("flag", -1));
        Activity failed = Robolectric.buildActivity(CompanionOrderSuccessActivity.class, result).setup().get();
        assertEquals("下单失败", ((TextView) failed.findViewById(R.id.textOrderResult)).getText().toString());
        String unpaid = AppTestSupport.server().lastPaymentId();
        JsonObject first = serverOrder(unpaid);
        assertEquals(0, first.get("payState").getAsInt());
        assertEquals("51001", first.get("playmateStaffId").getAsString());
        java.util.Calendar today = java.util.Calendar.getInstance();
        assertEquals(today.get(java.util.Calendar.YEAR) + "-" + (today.get(java.util.Calendar.MONTH) + 1) + "-"
                + today.get(java.util.Calendar.DAY_OF_MONTH), first.get("timeSlot").getAsString());
        // the fare shown is charged: 20 for a round trip of up to 6 km, 3.5 for each km beyond
        float oneWay = first.get("distance").getAsFloat();
        assertEquals(20 + Math.max(0, 2 * oneWay - 6) * 3.5f, first.get("extraAmount").getAsFloat(), 0.02f);
        assertEquals("+￥" + first.get("extraAmount").getAsFloat(), fare.getText().toString());
        assertEquals(((TextView) order.findViewById(R.id.textProjectTotalPrice)).getText().toString(),
                "￥" + new java.text.DecimalFormat("#.##").format(first.get("payablePrice").getAsFloat()));

        // paid once: the success page, and the server learns of the payment
        com.alipay.sdk.app.PayTask.setResultStatusForTest("9000");
        try {
            PlayOrderActivity again = Robolectric.buildActivity(PlayOrderActivity.class, book).setup().get();
            AppTestSupport.waitFor(() -> ((TextView) again.findViewById(R.id.textProjectTravelPrice)).getText().length() > 0);
            fillAndOrder(again);
            AppTestSupport.waitFor(again::isFinishing);
            assertEquals("支付成功", toast());
            assertEquals(0, shadowOf(again).getNextStartedActivity().getIntExtra("flag", -1));
        } finally {
            com.alipay.sdk.app.PayTask.setResultStatusForTest("6001");
        }
        String paid = AppTestSupport.server().lastPaymentId();
        assertTrue(AppTestSupport.server().markPaid(paid));
        assertEquals(1, serverOrder(paid).get("state").getAsInt());
        assertEquals(0, serverOrder(unpaid).get("payState").getAsInt());
    }

    /** The quote screen (nothing starts it: opened directly) shows the server's estimate for the stars asked. */
    @Test
    public void quoteShowsEstimateForStarsAsked() {
        newUser("13900000044");
        com.aldatec.xydd.entity.MainSkillBean.SkillFieldBean leveling = new Gson().fromJson(
                new Gson().fromJson(post("app/gamePlayer/skillList", "{}", null), JsonObject.class).getAsJsonArray("data").get(2)
                        .getAsJsonObject().getAsJsonArray("children").get(0), com.aldatec.xydd.entity.MainSkillBean.SkillFieldBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.aldatec.xydd.ui.main.GetPricePublishActivity.class)
                .putExtra("publishItemCellBean", leveling).putExtra("parenSkillId", "3");
        Activity quote = Robolectric.buildActivity(com.aldatec.xydd.ui.main.GetPricePublishActivity.class, intent).setup().get();
        RecyclerView charge = quote.findViewById(R.id.recycler_charge_item);
        AppTestSupport.waitFor(() -> charge.getAdapter().getItemCount() > 0);
        for (int i = 0; i < 3; i++) {
            assertTrue(UserHomeJobsTest.item(charge, 0).findViewById(R.id.layoutAdd).performClick());
            ShadowLooper.idleMainLooper();
        }
        // publishing before any estimate does nothing
        String lastPayment = AppTestSupport.server().lastPaymentId();
        click(quote.getWindow().getDecorView(), R.id.btn_publish);
        assertFalse(quote.isFinishing());
        click(quote.getWindow().getDecorView(), R.id.btn_get_price);
        AppTestSupport.waitFor(() -> showing(R.id.textValue));
        assertEquals("40元", ((TextView) dialogWith(R.id.textValue).findViewById(R.id.textValue)).getText().toString());
        assertEquals(lastPayment, AppTestSupport.server().lastPaymentId());
    }

    @Test
    public void appointmentFromProfileNeedsAddressAndPlacesOrder() {
        newUser("13900000023");
        Activity profile = UserHomeJobsTest.profile("51001");
        click(profile.getWindow().getDecorView(), R.id.btn_appointment);
        Intent open = shadowOf(profile).getNextStartedActivity();
        TeachingOrderActivity order = Robolectric.buildActivity(TeachingOrderActivity.class, open).setup().get();
        AppTestSupport.waitFor(() -> ((RecyclerView) order.findViewById(R.id.recycler_charge_item)).getAdapter().getItemCount() > 0);
        assertEquals("小红", ((TextView) order.findViewById(R.id.textName)).getText().toString());

        click(order.getWindow().getDecorView(), R.id.btn_do_order);
        assertEquals("请选择地址", toast());

        // an address saved elsewhere is picked from the address list
        post("app/gamePlayer/addressAdd", "{\"addressLatitude\":22.5431,\"addressLongitude\":114.0579,\"addressName\":\"深圳市民中心\","
                + "\"market\":\"深圳市\",\"addressDetail\":\"无\",\"addressPhone\":\"13900000000\",\"nickName\":\"张三\",\"isDefault\":0}",
                SPHelper.getToken());
        click(order.getWindow().getDecorView(), R.id.layoutSelectAddress);
        Intent pick = shadowOf(order).getNextStartedActivity();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_address);
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        clickItem(rows, 0);
        shadowOf(order).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        ShadowLooper.idleMainLooper();

        click(order.getWindow().getDecorView(), R.id.btn_do_order);
        AppTestSupport.waitFor(order::isFinishing);
        assertEquals(1, shadowOf(order).getNextStartedActivity().getIntExtra("flag", -1));
        JsonObject placed = serverOrder(AppTestSupport.server().lastPaymentId());
        assertEquals("51001", placed.get("playmateStaffId").getAsString());
        assertEquals(0, placed.get("payState").getAsInt());

        // the profile closes when the appointment screen reports back
        shadowOf(profile).receiveResult(open, shadowOf(order).getResultCode(), shadowOf(order).getResultIntent());
        assertTrue(profile.isFinishing());
    }

    /** A switch or upload row shows its field's value on every bind, in each list of charge or request rows. */
    @Test
    public void rowsShowTheirFieldsValueOnEveryBind() {
        Activity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        List<ChargeMultiItemBean> charge = new ArrayList<>();
        List<PublishMultiItemBean> publish = new ArrayList<>();
        for (String value : new String[]{"true", "false"}) {
            MainSkillBean.SkillFieldSubBean field = new MainSkillBean.SkillFieldSubBean();
            field.name = "加急";
            field.value = value;
            charge.add(new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_SWITCH, field));
            publish.add(new PublishMultiItemBean(PublishMultiItemBean.TYPE_SWITCH, field));
        }
        for (RecyclerView.Adapter<?> adapter : new RecyclerView.Adapter<?>[]{new ChargeMultiItemAdapter(host, charge),
                new ChargeMultiItem2Adapter(host, charge), new ChargeMultiItemNewAdapter(host, charge),
                new PublishMultiItemAdapter(host, publish)}) {
            RecyclerView list = new RecyclerView(host);
            list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
            list.setAdapter(adapter);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int row = 0; row < 2; row++) {
                View switchView = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.switchView);
                assertEquals(adapter.getClass().getSimpleName() + " row " + row, row == 0,
                        (boolean) ReflectionHelpers.getField(switchView, "opened"));
            }
        }
        // an upload row whose picture is taken away shows the add image again
        MainSkillBean.SkillFieldSubBean upload = new MainSkillBean.SkillFieldSubBean();
        charge.set(0, new ChargeMultiItemBean(ChargeMultiItemBean.TYPE_UPLOAD, upload));
        publish.set(0, new PublishMultiItemBean(PublishMultiItemBean.TYPE_UPLOAD, upload));
        for (RecyclerView.Adapter<?> adapter : new RecyclerView.Adapter<?>[]{new ChargeMultiItemAdapter(host, charge),
                new ChargeMultiItem2Adapter(host, charge), new ChargeMultiItemNewAdapter(host, charge),
                new PublishMultiItemAdapter(host, publish)}) {
            upload.value = AppTestSupport.server().baseUrl() + "none.png";
            RecyclerView list = new RecyclerView(host);
            list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
            list.setAdapter(adapter);
            list.setItemAnimator(null); // the row's own holder is bound again
            UserHomeJobsTest.item(list, 0);
            upload.value = "";
            adapter.notifyItemChanged(0);
            android.widget.ImageView image = UserHomeJobsTest.item(list, 0).findViewById(R.id.imageAdd);
            assertEquals(adapter.getClass().getSimpleName(), R.drawable.placeholder_image, shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

}
