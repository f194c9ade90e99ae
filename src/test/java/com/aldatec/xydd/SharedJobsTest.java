package com.aldatec.xydd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.aldatec.xydd.play_with.MainPlayWithActivity;
import com.aldatec.xydd.service.RecordService;
import com.aldatec.xydd.ui.LoginActivity;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.ui.mine.AnswerQuestionActivity;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.feedback.FeedbackActivity;
import com.aldatec.xydd.ui.mine.feedback.FeedbackRecordActivity;
import com.aldatec.xydd.ui.mine.order.activity.OrderDetailActivity;
import com.aldatec.xydd.utils.PictureUtils;
import com.aldatec.xydd.utils.SPHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * The jobs every role shares: upgrade, switching role, log out, delete the account, feedback, SOS
 * and recording during an order, each from the screen the program opens it from.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharedJobsTest {

    private static final OkHttpClient HTTP = new OkHttpClient();
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        SPHelper.setIsAgreeRule(true);
        SPHelper.setConfirmYoungModel(true);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject call(String method, String path, String token, String json) throws IOException {
        Request.Builder b = new Request.Builder().url(AppTestSupport.server().baseUrl() + path);
        if (token != null) b.header("token", token);
        RequestBody body = json == null ? null : RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
        try (Response response = HTTP.newCall(b.method(method, body).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static JsonObject post(String path, String token, String json) throws IOException {
        return call("POST", path, token, json);
    }

    /** Signs in with an SMS code on the server and saves the answer as the login screens do. Returns the login data. */
    private JsonObject login(String phone, String role) throws IOException {
        post("app/login/code", null, "{\"account\":\"" + phone + "\"}");
        JsonObject data = post("app/login", null, "{\"account\":\"" + phone + "\",\"code\":\"" + server.lastCode(phone)
                + "\",\"markEnum\":\"BMP\",\"merchantRoleType\":\"" + role + "\"}").getAsJsonObject("data");
        SPHelper.setToken(data.get("token").getAsString());
        SPHelper.setUsername(phone);
        JsonArray list = data.getAsJsonArray("accountList");
        SPHelper.setLoginAccountListJson(list.toString());
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("isLogin").getAsBoolean()) {
                SPHelper.setLoginAccountBeanJson(a.toString());
                SPHelper.setUserId(a.get("id").getAsString());
            }
        }
        SPHelper.setRoleType(role);
        return data;
    }

    private static String loginId(JsonObject data) {
        for (JsonElement e : data.getAsJsonArray("accountList")) {
            if (e.getAsJsonObject().get("isLogin").getAsBoolean()) return e.getAsJsonObject().get("id").getAsString();
        }
        return null;
    }

    /** Opens a main screen's tab and returns its fragment once shown. */
    private static Fragment openTab(FragmentActivity main, int tabId, String tag) {
        main.findViewById(tabId).performClick();
        AppTestSupport.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && main.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The user's Mine tab on MainNewActivity. */
    private static Fragment userMine() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        return openTab(main, R.id.layoutMine, "MineFragment");
    }

    /** Taps an entry of the Mine tab and builds the screen it starts. */
    private <T extends Activity> T openFromMine(int entryId, Class<T> screen) {
        userMine().getView().findViewById(entryId).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void clickInLatestDialog(int id) {
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private Intent waitForStarted(String className) {
        AppTestSupport.waitFor(() -> {
            Intent i = shadowOf(app).peekNextStartedActivity();
            if (i != null && i.getComponent() != null && !className.equals(i.getComponent().getClassName())) {
                shadowOf(app).getNextStartedActivity();
            }
            return i != null && i.getComponent() != null && className.equals(i.getComponent().getClassName());
        });
        return shadowOf(app).getNextStartedActivity();
    }

    // ---------------------------------------------------------------- jobs

    /** A forced upgrade shows a dialog that can't be dismissed; "update" downloads the APK and opens the installer. */
    @Test
    public void forcedUpgradeDownloadsAndInstalls() throws IOException {
        byte[] apk = "apk-bytes".getBytes();
        call("PUT", "files/apk/xydd-1.1.0.apk", null, new String(apk));
        server.publishVersion(2, "1.1.0", 1, server.baseUrl() + "files/apk/xydd-1.1.0.apk");
        try {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath());
            shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
            shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
            Robolectric.buildActivity(MainNewActivity.class).setup().get();
            AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.aldatec.xydd.dialog.UpgradeDialog);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertFalse(shadowOf(dialog).isCancelable());
            assertEquals("V1.1.0", ((TextView) dialog.findViewById(R.id.textVersion)).getText().toString());
            clickInLatestDialog(R.id.textUpdate);
            AppTestSupport.waitFor(() -> {
                Intent i = shadowOf(app).peekNextStartedActivity();
                return i != null && Intent.ACTION_VIEW.equals(i.getAction());
            });
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // the package waits for the installer in the app's own folder, out of other apps' reach
            File saved = new File(app.getFilesDir(), "mqsz/mqsz.apk");
            assertEquals(new String(apk), new String(java.nio.file.Files.readAllBytes(saved.toPath())));
            assertFalse(new File(Environment.getExternalStorageDirectory(), "mqsz/mqsz.apk").exists());
        } finally {
            server.publishVersion(1, "1.0.0", 0, "");
        }
    }

    /** The help pages list their questions; tapping one shows its answer under it. */
    @Test
    public void helpPagesAnswerTheirQuestions() {
        AnswerQuestionActivity help = Robolectric.buildActivity(AnswerQuestionActivity.class).setup().get();
        View root = help.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView list = null;
        for (androidx.fragment.app.Fragment page : help.getSupportFragmentManager().getFragments()) {
            if (page instanceof com.aldatec.xydd.ui.mine.fragment.AuthorizeFragment) list = page.getView().findViewById(R.id.recyclerView);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(4, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1.app授权过程中需要哪些信息？", ((TextView) row.findViewById(R.id.textQuestion)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.textAnswer).getVisibility());
        row.performClick();
        ShadowLooper.idleMainLooper();
        list.layout(0, 0, 1080, 1920);
        TextView answer = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textAnswer);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertTrue(answer.getText().toString().startsWith("授权过程中可能需要"));
    }

    /** Mine -> switch role -> the companion account: the server issues its token and the companion home opens. */
    @Test
    public void switchRoleOpensThatRolesHome() throws IOException {
        String before = login("13800000002", "PLAYER").get("token").getAsString();
        userMine().getView().findViewById(R.id.layoutSwitchRole).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        int companion = SPHelper.getLoginAccountListJson().indexOf("51001") < SPHelper.getLoginAccountListJson().indexOf("50002") ? 0 : 1;
        list.findViewHolderForAdapterPosition(companion).itemView.performClick();
        Intent home = waitForStarted(MainPlayWithActivity.class.getName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("51001", SPHelper.getUserId());
        assertEquals("PLAY_WITH_ME", SPHelper.getRoleType());
        assertNotEquals(before, SPHelper.getToken());
        assertEquals("51001", post("app/loginInfo", SPHelper.getToken(), "{}").getAsJsonObject("data").get("id").getAsString());
    }

    /** Mine -> settings -> log out: the token is dropped on both sides, the account stays, login reopens. */
    @Test
    public void logOutDropsTokenAndKeepsAccount() throws IOException {
        String phone = "13911110009";
        JsonObject data = login(phone, "PLAYER");
        String token = data.get("token").getAsString();
        Activity settings = openFromMine(R.id.layoutMineMenu, com.aldatec.xydd.ui.mine.PersonalInfoActivity.class);
        settings.findViewById(R.id.btn_logout).performClick();
        clickInLatestDialog(R.id.textConfirm);
        AppTestSupport.waitFor(() -> {
            try {
                return post("app/loginInfo", token, "{}").get("code").getAsInt() == -3;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("", SPHelper.getToken());
        waitForStarted(LoginActivity.class.getName());
        assertEquals(loginId(data), loginId(login(phone, "PLAYER")));
    }

    /** Settings -> delete account -> confirm: the account is cancelled and login opens. */
    @Test
    public void deleteAccountCancelsIt() throws IOException {
        String phone = "13911110037";
        JsonObject data = login(phone, "PLAYER");
        Activity settings = openFromMine(R.id.layoutMineMenu, com.aldatec.xydd.ui.mine.PersonalInfoActivity.class);
        settings.findViewById(R.id.layoutLogOff).performClick();
        Activity logOff = Robolectric.buildActivity(com.aldatec.xydd.ui.mine.LogOffActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        logOff.findViewById(R.id.btn_logout).performClick();
        clickInLatestDialog(R.id.textConfirm);
        Intent next = waitForStarted(LoginActivity.class.getName());
        assertEquals("账户已注销", ShadowToast.getTextOfLatestToast());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", SPHelper.getToken());
        assertEquals(-3, post("app/loginInfo", data.get("token").getAsString(), "{}").get("code").getAsInt());
        assertNotEquals(loginId(data), loginId(login(phone, "PLAYER")));
    }

    /** Mine -> feedback: a picked photo is uploaded, the text and photo are sent, and the history lists it. */
    @Test
    public void feedbackWithPhotoIsSentAndListed() throws IOException {
        login("13911110010", "PLAYER");
        FeedbackActivity a = openFromMine(R.id.layoutFeedback, FeedbackActivity.class);
        File picked = new File(app.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PictureUtils.PHOTO_DIR.mkdirs();
        LocalMedia media = LocalMedia.generateLocalMedia(picked.getAbsolutePath(), "image/png");
        media.setRealPath(picked.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        shadowOf(a).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, PictureSelector.putIntentResult(result));
        AppTestSupport.waitFor(() -> a.gridImageAdapter.getData().size() == 1);

        ((EditText) a.findViewById(R.id.editFeedback)).setText("订单页面加载太慢");
        ((EditText) a.findViewById(R.id.editPhone)).setText("13911110010");
        a.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject sent = post("app/feedbackList", SPHelper.getToken(), "{}").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("订单页面加载太慢", sent.get("title").getAsString());
        String image = sent.get("image").getAsString();
        try (Response r = HTTP.newCall(new Request.Builder().url(image).build()).execute()) {
            assertEquals("image/png", r.header("Content-Type"));
        }
        FeedbackRecordActivity records = Robolectric.buildActivity(FeedbackRecordActivity.class).setup().get();
        AppTestSupport.waitFor(() -> AppTestSupport.texts(records).contains("订单页面加载太慢"));
    }

    /** SOS from the user's Mine tab dials 110; from the companion's Mine tab "platform" dials the platform. */
    @Test
    public void sosDialsPoliceOrPlatform() throws IOException {
        login("13800000001", "PLAYER");
        userMine().getView().findViewById(R.id.layoutCallPolice).performClick();
        clickInLatestDialog(R.id.textPolice);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:110", dial.getDataString());

        login("13800000003", "PLAY_WITH_ME");
        MainPlayWithActivity companion = Robolectric.buildActivity(MainPlayWithActivity.class).setup().get();
        openTab(companion, R.id.layoutMine, "PlayWithMineFragment").getView().findViewById(R.id.layoutCallPolice).performClick();
        clickInLatestDialog(R.id.textPlatform);
        dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    /** Order detail -> record -> confirm: RecordService records for that order until the button stops it. */
    @Test
    public void recordDuringOrder() throws IOException {
        login("13911110012", "PLAYER");
        post("app/gamePlayer/placeAnOrder", SPHelper.getToken(), "{\"playSkillId\":\"101\",\"quantity\":1,\"payType\":\"1\"}");
        String orderId = server.lastPaymentId();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES);
        OrderBean.OrderSubBean bean = new OrderBean.OrderSubBean();
        bean.id = orderId;
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(app, OrderDetailActivity.class).putExtra("bean", bean)).setup().get();
        TextView record = detail.findViewById(R.id.textRecord);
        assertEquals("开始录音", record.getText().toString());
        detail.findViewById(R.id.layoutRecord).performClick();
        clickInLatestDialog(R.id.textConfirm);
        assertEquals("录音中...", record.getText().toString());
        assertEquals(orderId, SPHelper.getCurrentOrderId());
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(RecordService.ACTION_START, start.getAction());
        ServiceController<RecordService> service = Robolectric.buildService(RecordService.class, start).create().startCommand(0, 1);
        assertTrue(RecordService.isRecording());

        detail.findViewById(R.id.layoutRecord).performClick();
        assertEquals("开始录音", record.getText().toString());
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(RecordService.ACTION_STOP, stop.getAction());
        service.withIntent(stop).startCommand(0, 2);
        assertFalse(RecordService.isRecording());
    }
}
