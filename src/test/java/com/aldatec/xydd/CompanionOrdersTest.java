package com.aldatec.xydd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aldatec.xydd.play_with.MainPlayWithActivity;
import com.aldatec.xydd.play_with.accept.AcceptPublishDetailActivity;
import com.aldatec.xydd.play_with.accept.PlayWithAcceptFragment;
import com.aldatec.xydd.play_with.order.PlayWithOrderDetailActivity;
import com.aldatec.xydd.play_with.order.PlayWithOrderReachActivity;
import com.aldatec.xydd.play_with.order.fragment.PlayWithOrderAllFragment;
import com.aldatec.xydd.play_with.order.fragment.PlayWithOrderNoAcceptFirstFragment;
import com.aldatec.xydd.play_with.order.fragment.PlayWithOrderNoAcceptFragment;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import com.aldatec.xydd.network.RetrofitClient;
import com.aldatec.xydd.utils.SPHelper;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Companion (role 51) order jobs, from MainPlayWithActivity's grab-square and order tabs: grab a published request,
 * see and accept an order, set out, check in with location and photo, start and finish with rank screenshots.
 * The user's side (placing and paying) is done through the stub server as the user app would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompanionOrdersTest {
    static final String COMPANION = "51001";
    private String companionToken;

    @Before
    public void signIn() {
        AppTestSupport.server();
        companionToken = signInCompanion("13800000002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void grabPublishedRequestFromSquare() {
        String publishId = publishPaidRequest("201");
        MainPlayWithActivity main = Robolectric.buildActivity(MainPlayWithActivity.class).setup().get();
        Fragment square = main.getSupportFragmentManager().findFragmentByTag("PlayWithAcceptSquareFragment");
        AppTestSupport.waitFor(() -> square.getChildFragmentManager().getFragments().size() == 2);
        layout(main);
        Fragment offline = null;
        for (Fragment f : square.getChildFragmentManager().getFragments()) {
            if ("2".equals(f.getArguments().getString("parenSkullId"))) offline = f;
        }
        assertTrue(offline instanceof PlayWithAcceptFragment);
        Intent detail = clickRow(main, offline, publishId);
        assertEquals(AcceptPublishDetailActivity.class.getName(), detail.getComponent().getClassName());

        AcceptPublishDetailActivity grab = Robolectric.buildActivity(AcceptPublishDetailActivity.class, detail).setup().get();
        click(grab.findViewById(R.id.btn_grab));
        AppTestSupport.waitFor(grab::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(grab).getResultCode());
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        JsonObject order = null;
        for (JsonElement e : myOrders()) {
            if (publishId.equals(str(e.getAsJsonObject(), "publishId"))) order = e.getAsJsonObject();
        }
        assertNotNull(order);
        assertEquals(2, order.get("state").getAsInt());

        // A request already taken is refused, and the screen stays.
        AcceptPublishDetailActivity again = Robolectric.buildActivity(AcceptPublishDetailActivity.class, detail).setup().get();
        click(again.findViewById(R.id.btn_grab));
        AppTestSupport.waitFor(() -> "该需求已被接单或已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void newPaidOrderIsListedAsWaitingAndOpensItsDetail() {
        String id = paidOrder("201");
        MainPlayWithActivity main = orderTab();
        assertEquals(-1, indexOf(page(main, PlayWithOrderNoAcceptFragment.class), id));
        // copy and a screenshot slot tapped before the detail has arrived do nothing
        PlayWithOrderDetailActivity early = Robolectric.buildActivity(PlayWithOrderDetailActivity.class,
                clickRow(main, page(main, PlayWithOrderNoAcceptFirstFragment.class), id)).create().get();
        early.findViewById(R.id.textCopy).performClick();
        ShadowLooper.idleMainLooper();
        early.findViewById(R.id.imageLevelLeft).performClick();
        PlayWithOrderDetailActivity detail = openDetail(main, PlayWithOrderNoAcceptFirstFragment.class, id);
        assertEquals("待接单", text(detail, R.id.textState));
        assertEquals("逛街陪伴", text(detail, R.id.textServiceTime));
        assertEquals("张三", text(detail, R.id.textAddressName));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnGoReceiveOrder).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnStartOrder).getVisibility());
    }

    @Test
    public void acceptOrder() {
        String id = paidOrder("201");
        PlayWithOrderDetailActivity detail = openDetail(orderTab(), PlayWithOrderNoAcceptFirstFragment.class, id);
        click(detail.findViewById(R.id.btnGoReceiveOrder));
        AppTestSupport.waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(2, state(id));
    }

    @Test
    public void setOutOnSiteOrder() {
        String id = paidOrder("201");
        companionStep("app/playmate/receivingOrder", id);
        PlayWithOrderDetailActivity detail = openDetail(orderTab(), PlayWithOrderAllFragment.class, id);
        assertEquals("已接单", text(detail, R.id.textState));
        assertEquals(View.GONE, detail.findViewById(R.id.btnStartService).getVisibility());
        click(detail.findViewById(R.id.btnStartOrder));
        AppTestSupport.waitFor(detail::isFinishing);
        assertEquals(21, state(id));
    }

    @Test
    public void checkInOnArrivalWithLocationAndPhoto() {
        String id = paidOrder("201");
        companionStep("app/playmate/receivingOrder", id);
        companionStep("app/playmate/setOut", id);
        PlayWithOrderDetailActivity detail = openDetail(orderTab(), PlayWithOrderAllFragment.class, id);
        assertEquals("嗒嗒已出发", text(detail, R.id.textState));
        click(detail.findViewById(R.id.btnReachOrder));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayWithOrderReachActivity.class.getName(), next.getComponent().getClassName());

        PlayWithOrderReachActivity reach = Robolectric.buildActivity(PlayWithOrderReachActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("浙江省杭州市拱墅区武林广场", text(reach, R.id.textLocation));
        click(reach.findViewById(R.id.btn_confirm_reach));
        assertEquals("请上传定位图片", ShadowToast.getTextOfLatestToast());
        assertEquals(21, state(id));

        // when the upload info can't be had, the upload ends: its progress closes and no picture counts
        String base = RetrofitClient.getInstance().getBaseUrl();
        RetrofitClient.getInstance().switchBaseUrl(base + "unreachable/");
        click(reach.findViewById(R.id.imageAddPic));
        pickPhoto(reach);
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        RetrofitClient.getInstance().switchBaseUrl(base);
        click(reach.findViewById(R.id.btn_confirm_reach));
        assertEquals("请上传定位图片", ShadowToast.getTextOfLatestToast());

        click(reach.findViewById(R.id.imageAddPic));
        pickPhoto(reach);
        // The upload progress shown after the crop closes once the photo is on the server.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        click(reach.findViewById(R.id.btn_confirm_reach));
        AppTestSupport.waitFor(() -> {
            try {
                return dialogWith(R.id.textConfirm) != null;
            } catch (AssertionError e) {
                return false;
            }
        });
        click(dialogWith(R.id.textConfirm).findViewById(R.id.textConfirm));
        assertTrue(reach.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reach).getResultCode());

        JsonObject order = order(id);
        assertEquals(22, order.get("state").getAsInt());
        JsonArray records = order.getAsJsonArray("playOrderFormStateRecordVos");
        JsonObject last = records.get(records.size() - 1).getAsJsonObject();
        assertTrue(str(last, "descr").contains("浙江省杭州市拱墅区武林广场"));
        assertTrue(str(last, "pictures").startsWith(AppTestSupport.server().baseUrl()));

        // no screen starts an arrived order: the server does after a while (stub.startDelaySeconds); the companion ends it
        AppTestSupport.waitFor(() -> state(id) == 3);
        PlayWithOrderDetailActivity serving = openDetail(orderTab(), PlayWithOrderAllFragment.class, id);
        assertEquals("进行中", text(serving, R.id.textState));
        click(serving.findViewById(R.id.btnEndService));
        AppTestSupport.waitFor(serving::isFinishing);
        assertEquals("嗒嗒服务完成", text(openDetail(orderTab(), PlayWithOrderAllFragment.class, id), R.id.textState));

        // leaving the screen while a photo uploads: the upload's end reaches a destroyed screen and shows nothing
        ActivityController<PlayWithOrderReachActivity> left = Robolectric.buildActivity(PlayWithOrderReachActivity.class, next).setup();
        click(left.get().findViewById(R.id.imageAddPic));
        pickPhoto(left.get());
        AppTestSupport.waitFor(() -> ReflectionHelpers.getField(left.get(), "cosBean") != null);
        left.pause().stop().destroy();
        Handler handler = ReflectionHelpers.getField(left.get(), "handler");
        for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end
                && !handler.hasMessages(0) && !handler.hasMessages(1); ) {
            Thread.yield();
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startAndFinishLevelingOrderWithRankScreenshots() {
        String id = paidOrder("301");
        companionStep("app/playmate/receivingOrder", id);
        PlayWithOrderDetailActivity detail = openDetail(orderTab(), PlayWithOrderAllFragment.class, id);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutLevelingModel).getVisibility());
        click(detail.findViewById(R.id.btnStartService));
        assertEquals("请上传初始接单段位图", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.imageLevelLeft));
        pickPhoto(detail);
        AppTestSupport.waitFor(() -> field(detail, "imageLevelLeftUrl") != null);
        click(detail.findViewById(R.id.btnStartService));
        AppTestSupport.waitFor(detail::isFinishing);
        assertEquals(3, state(id));
        assertEquals(field(detail, "imageLevelLeftUrl"), str(order(id), "startPicture"));

        PlayWithOrderDetailActivity serving = openDetail(orderTab(), PlayWithOrderAllFragment.class, id);
        assertEquals("进行中", text(serving, R.id.textState));
        assertEquals(View.VISIBLE, serving.findViewById(R.id.btnEndService).getVisibility());
        click(serving.findViewById(R.id.btnEndService));
        assertEquals("请上传结算段位图", ShadowToast.getTextOfLatestToast());
        click(serving.findViewById(R.id.imageLevelRight));
        pickPhoto(serving);
        AppTestSupport.waitFor(() -> field(serving, "imageLevelRightUrl") != null);
        click(serving.findViewById(R.id.btnEndService));
        AppTestSupport.waitFor(serving::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(serving).getResultCode());
        assertEquals(41, state(id));
        assertEquals(field(serving, "imageLevelRightUrl"), str(order(id), "endPicture"));
    }

    // ---------------------------------------------------------------- screens

    private static MainPlayWithActivity orderTab() {
        MainPlayWithActivity main = Robolectric.buildActivity(MainPlayWithActivity.class).setup().get();
        click(main.findViewById(R.id.layoutOrder));
        layout(main);
        return main;
    }

    private static Fragment page(MainPlayWithActivity main, Class<? extends Fragment> type) {
        Fragment orders = main.getSupportFragmentManager().findFragmentByTag("PlayWithOrderFragment");
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            if (f.getClass() == type) {
                AppTestSupport.waitFor(() -> f.getView().findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE
                        || ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
                return f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Opens the order from the given order-list page, as a tap on its row does. */
    private static PlayWithOrderDetailActivity openDetail(MainPlayWithActivity main, Class<? extends Fragment> type, String id) {
        Intent intent = clickRow(main, page(main, type), id);
        assertEquals(PlayWithOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        PlayWithOrderDetailActivity detail = Robolectric.buildActivity(PlayWithOrderDetailActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> id.equals(text(detail, R.id.textOrderCode)));
        return detail;
    }

    /** Taps the list row of the record with this id and returns the screen it starts. */
    private static Intent clickRow(FragmentActivity host, Fragment page, String id) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> indexOf(page, id) >= 0);
        int pos = indexOf(page, id);
        list.scrollToPosition(pos);
        layout(host);
        click(list.findViewHolderForAdapterPosition(pos).itemView);
        return shadowOf(host).getNextStartedActivity();
    }

    private static int indexOf(Fragment page, String id) {
        List<?> rows = ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            Object row = rows.get(i);
            String rowId = row instanceof OrderBean.OrderSubBean ? ((OrderBean.OrderSubBean) row).id : ((MyPublishBean.MyPublishSubBean) row).id;
            if (id.equals(rowId)) return i;
        }
        return -1;
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }

    /** The photo a camera or gallery gives: picked from the source dialog, cropped by the crop screen, then uploaded. */
    static void pickPhoto(Activity activity) {
        Dialog sources = dialogWith(R.id.textGallery);
        click(sources.findViewById(R.id.textGallery));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(activity.getCacheDir(), "photo_" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view and lets the main looper run what the tap posts (the click debouncer re-arms there). */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The showing dialog that holds the view, newest first. */
    static Dialog dialogWith(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) return shown.get(i);
        }
        throw new AssertionError("no dialog showing view " + viewId);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Object field(Object target, String name) {
        ShadowLooper.idleMainLooper();
        try {
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // ---------------------------------------------------------------- server

    /** Signs the companion in on the server and saves what LoginActivity saves. Returns the token. */
    static String signInCompanion(String phone) {
        JsonObject data = call("app/login", null, "{\"account\":\"" + phone + "\",\"pws\":\"123456\",\"merchantRoleType\":\"PLAY_WITH_ME\"}")
                .getAsJsonObject("data");
        String token = str(data, "token");
        SPHelper.setToken(token);
        SPHelper.setLoginAccountListJson(data.get("accountList").toString());
        for (JsonElement e : data.getAsJsonArray("accountList")) {
            if (e.getAsJsonObject().get("isLogin").getAsBoolean()) {
                SPHelper.setUserId(str(e.getAsJsonObject(), "id"));
                SPHelper.setLoginAccountBeanJson(e.toString());
            }
        }
        SPHelper.setRoleType("PLAY_WITH_ME");
        return token;
    }

    private static String userToken() {
        return str(call("app/login", null, "{\"account\":\"13800000001\",\"pws\":\"123456\",\"merchantRoleType\":\"PLAYER\"}")
                .getAsJsonObject("data"), "token");
    }

    /** A user books this companion's skill with an on-site address and pays (the payment notice marks it paid). */
    private static String paidOrder(String skillId) {
        call("app/gamePlayer/placeAnOrder", userToken(), "{\"playSkillId\":\"" + skillId + "\",\"playmateId\":\"" + COMPANION
                + "\",\"quantity\":1,\"payType\":\"alipay\",\"skillField\":[],\"chargeField\":[{\"key\":\"location\","
                + "\"name\":\"位置\",\"value\":\"张三/13800000001/深圳市南山区科技园\"}]}");
        String id = AppTestSupport.server().lastPaymentId();
        assertTrue(AppTestSupport.server().markPaid(id));
        return id;
    }

    private static String publishPaidRequest(String skillId) {
        call("app/gamePlayer/publishProject", userToken(), "{\"skillId\":\"" + skillId + "\",\"payChannel\":\"alipay\","
                + "\"skillField\":[],\"skuField\":[{\"uniPrice\":\"120/小时\",\"unitName\":\"小时\",\"chargeField\":["
                + "{\"name\":\"时长\",\"value\":\"2\"},{\"name\":\"预估价格\",\"value\":\"120\"}]}]}");
        String id = AppTestSupport.server().lastPaymentId();
        assertTrue(AppTestSupport.server().markPaid(id));
        return id;
    }

    private void companionStep(String path, String id) {
        call(path, companionToken, "{\"id\":\"" + id + "\"}");
    }

    private JsonArray myOrders() {
        return call("app/playmate/myOrderPag", companionToken, "{\"currentPage\":1,\"pageSize\":1000}")
                .getAsJsonObject("data").getAsJsonArray("rows");
    }

    private static JsonObject order(String id) {
        return JsonParser.parseString(AppTestSupport.server().order(id)).getAsJsonObject();
    }

    private static int state(String id) {
        return order(id).get("state").getAsInt();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static JsonObject call(String path, String token, String json) {
        Request.Builder b = new Request.Builder().url(AppTestSupport.server().baseUrl() + path)
                .post(RequestBody.create(json, MediaType.parse("application/json; charset=utf-8")));
        if (token != null) b.header("token", token);
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            JsonObject answer = JsonParser.parseString(r.body().string()).getAsJsonObject();
            assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
            return answer;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
