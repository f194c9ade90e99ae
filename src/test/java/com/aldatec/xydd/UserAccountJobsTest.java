/*
 * Runs the user's account jobs end to end against the stub server. They start from the home
 * screen's tabs and the personal info screen, and use the sign-in, order and HTTP helpers of
 * UserOrderFollowUpJobsTest. Screens are chained by hand: a click's started Intent is caught, the
 * next activity is built from it, and its result is passed back with receiveResult, because
 * separately built activities don't return results to each other. Gallery, album, crop, map and
 * signature steps work the same way, with files written to the cache dir. Checks read views,
 * toasts and the server's own answers.
 */
package com.aldatec.xydd;

import static com.aldatec.xydd.AppTestSupport.waitFor;
import static com.aldatec.xydd.UserOrderFollowUpJobsTest.answer;
import static com.aldatec.xydd.UserOrderFollowUpJobsTest.call;
import static com.aldatec.xydd.UserOrderFollowUpJobsTest.click;
import static com.aldatec.xydd.UserOrderFollowUpJobsTest.companion;
import static com.aldatec.xydd.UserOrderFollowUpJobsTest.newPhone;
import static com.aldatec.xydd.UserOrderFollowUpJobsTest.paidOrder;
import static com.aldatec.xydd.UserOrderFollowUpJobsTest.signInNewUser;
import static com.aldatec.xydd.UserOrderFollowUpJobsTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.aldatec.xydd.fragment.MessagePageFragment;
import com.aldatec.xydd.fragment.MineFragment;
import com.aldatec.xydd.network.ApiConfig;
import com.aldatec.xydd.network.RetrofitClient;
import com.aldatec.xydd.ui.LoginActivity;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.ui.message.MessageListActivity;
import com.aldatec.xydd.ui.mine.ModifyNicknameActivity;
import com.aldatec.xydd.ui.mine.ModifyPhoneVerifyNewActivity;
import com.aldatec.xydd.ui.mine.PersonalInfoActivity;
import com.aldatec.xydd.ui.main.group.teaching.AddressLocationActivity;
import com.aldatec.xydd.ui.mine.settled.SettledAgentPersonalInfoActivity;
import com.aldatec.xydd.ui.mine.settled.SettledPersonalInfoActivity;
import com.aldatec.xydd.ui.mine.settled.SettledRuleActivity;
import com.aldatec.xydd.ui.mine.settled.SignatureActivity;
import com.aldatec.xydd.ui.publish.PublishMainActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.aldatec.xydd.utils.PictureUtils;
import com.aldatec.xydd.utils.SPHelper;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The user's account jobs, started where the program starts them: the home screen's message and mine
 * tabs, and the personal info screen the mine tab opens.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAccountJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clicksEnabled() throws Exception {
        // Resets the static enabled flag of Butter Knife's debouncing listener before each test. A
        // click clears that flag until a posted task sets it back, and a flag left cleared would
        // swallow the next test's first click.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The home screen with one of its tabs chosen. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(MainNewActivity home, int tabId, Class<T> type) {
        // Returns the first visible fragment of the asked type without waiting, so the tab must be
        // shown by the time click returns.
        click(home.findViewById(tabId));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return (T) f;
        }
        throw new AssertionError("tab not shown: " + type.getSimpleName());
    }

    private static MainNewActivity home() {
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // Drains the main looper so work the home screen posted during setup has run before tabs
        // are used.
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** Clicks a view and builds the screen it started. */
    private <T extends Activity> T follow(View root, int viewId, Class<T> expected) {
        Intent next = clickAndCatch(root, viewId);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private Intent clickAndCatch(View root, int viewId) {
        // Empties the started queue first, so the Intent returned is one this click started and
        // not one left by building earlier screens.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what the screens started before
        }
        click(root.findViewById(viewId));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent clickRowAndCatch(RecyclerView list, int position) {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what the screens started before
        }
        clickRow(list, position);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static void clickRow(RecyclerView list, int position) {
        // Waits until the adapter holds the row, scrolls to it, then lays the list out 1080 wide
        // and up to 4000 tall so the row has a view holder to click.
        waitFor(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private PersonalInfoActivity personalInfo() {
        MineFragment mine = tab(home(), R.id.layoutMine, MineFragment.class);
        PersonalInfoActivity info = follow(mine.getView(), R.id.layoutMineMenu, PersonalInfoActivity.class);
        TextView id = info.findViewById(R.id.textID);
        // The screen shows the saved user id once its account data has loaded; later steps rely on
        // that data being present.
        waitFor(() -> SPHelper.getUserId().equals(id.getText().toString()));
        return info;
    }

    private static View dialogView(int id) {
        // Doesn't wait: it fails at once unless the latest dialog is already showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(id);
    }

    private static JsonObject me(String token) {
        // The fields the tests read below, such as gender, avatar, nickName, account and id, are
        // read straight from this object.
        return call("app/loginInfo", token, "{}").getAsJsonObject();
    }

    @Test
    public void readMyOrderMessages() {
        String user = signInNewUser();
        // The companion moves the user's paid order through receivingOrder and then setOut, and
        // the badge is expected to count two unread order messages.
        companion(paidOrder(user), "receivingOrder", "setOut");
        MessagePageFragment messages = tab(home(), R.id.layoutMessage, MessagePageFragment.class);
        TextView badge = messages.getView().findViewById(R.id.textOrderMessageNumber);
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString()));

        MessageListActivity list = follow(messages.getView(), R.id.layoutOrderMessage, MessageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_message);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Opening the list must mark the messages read on the server, so the unread count it
        // reports in other drops to 0.
        waitFor(() -> call("app/gamePlayer/messagePag", user, "{\"newsType\":0}").getAsJsonObject().get("other").getAsString().equals("0"));

        // back on the tab, a refresh shows nothing unread
        messages.getAllMessage();
        // getAllMessage is called directly to reload the counts; the badge hides once nothing is
        // unread.
        waitFor(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void editMyNicknameSexAndAvatar() throws Exception {
        String user = signInNewUser();
        PersonalInfoActivity info = personalInfo();
        TextView nickname = info.findViewById(R.id.textNickname);

        ModifyNicknameActivity modify = follow(info.getWindow().getDecorView(), R.id.layoutModifyNickName, ModifyNicknameActivity.class);
        EditText edit = modify.findViewById(R.id.editNickname);
        // The edit field opens holding the nickname currently shown.
        assertEquals(nickname.getText().toString(), edit.getText().toString());
        // An empty nickname is refused with a toast and the screen stays open.
        edit.setText("");
        click(modify.findViewById(R.id.btn_confirm));
        assertEquals("请输入新的昵称", ShadowToast.getTextOfLatestToast());
        edit.setText("阿花");
        click(modify.findViewById(R.id.btn_confirm));
        waitFor(modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The nickname screen's result is handed back by hand, and the info screen then shows the
        // new name.
        shadowOf(info).receiveResult(modify.getIntent(), shadowOf(modify).getResultCode(), null);
        waitFor(() -> "阿花".equals(nickname.getText().toString()));

        click(info.findViewById(R.id.layoutModifySex));
        click(dialogView(R.id.textWoman));
        // The choice is checked on the server, as gender 2, and on screen.
        waitFor(() -> me(user).get("gender").getAsInt() == 2);
        assertEquals("女", ((TextView) info.findViewById(R.id.textSex)).getText().toString());

        // the avatar: the gallery (a device) hands back a picture file; the app crops and uploads it
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info.findViewById(R.id.layoutSelectAvatar));
        // Starts from the avatar dialog's root view, since textGallery lives in the dialog and not
        // in the screen.
        Intent pick = clickAndCatch(dialogView(R.id.textGallery).getRootView(), R.id.textGallery);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands back a file Uri as the picked image; the next started activity must then be the
        // crop screen.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(app).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        // Whatever result the cropper holds after create is passed back to the info screen, which
        // then uploads the cropped picture.
        shadowOf(info).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> me(user).has("avatar"));
        // The saved avatar must be an address in the stub server's file store.
        assertTrue(me(user).get("avatar").getAsString().startsWith(AppTestSupport.server().baseUrl() + "files/"));
        // The earlier sex and nickname edits must still hold after the avatar upload.
        assertEquals(2, me(user).get("gender").getAsInt());
        assertEquals("阿花", me(user).get("nickName").getAsString());
    }

    @Test
    public void changeMyPhoneNumber() {
        String user = signInNewUser();
        PersonalInfoActivity info = personalInfo();
        ModifyPhoneVerifyNewActivity modify = follow(info.getWindow().getDecorView(), R.id.layoutModifyPhone, ModifyPhoneVerifyNewActivity.class);
        String phone = newPhone();
        ((EditText) modify.findViewById(R.id.edit_new_phone)).setText(phone);
        click(modify.findViewById(R.id.text_get_code));
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        EditText code = modify.findViewById(R.id.edit_verify_code);
        String sent = AppTestSupport.server().lastCode(phone);
        // Sends a code that surely differs from the real one: 111111 when the real code is 000000,
        // else 000000.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        click(modify.findViewById(R.id.btn_confirm));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the screen open so the right code can be tried.
        assertTrue(!modify.isFinishing());

        code.setText(sent);
        click(modify.findViewById(R.id.btn_confirm));
        waitFor(modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, me(user).get("account").getAsString());
        shadowOf(info).receiveResult(modify.getIntent(), shadowOf(modify).getResultCode(), null);
        TextView shown = info.findViewById(R.id.textPhone);
        // The number is shown masked. For example, 13912345678 becomes 139****5678: the first
        // three digits, four stars, then everything from index 7.
        waitFor(() -> (phone.substring(0, 3) + "****" + phone.substring(7)).equals(shown.getText().toString()));
    }

    @Test
    public void switchToTheTestServerLogsOut() {
        String user = signInNewUser();
        // Account and id are kept so the test can sign in again after the old token turns void.
        String account = SPHelper.getUsername();
        String id = SPHelper.getUserId();
        PersonalInfoActivity info = personalInfo();
        TextView mode = info.findViewById(R.id.textCurrentUrlMode);
        assertEquals("切换请求环境(当前正式环境)", mode.getText().toString());
        try {
            click(info.findViewById(R.id.layoutSwitchUrl));
            assertEquals("切换请求环境(当前测试环境)", mode.getText().toString());
            // The switch changes both the label and RetrofitClient's base URL straight away.
            assertEquals(ApiConfig.DEBUG_API_URL, RetrofitClient.getInstance().getBaseUrl());
            // the log-out, which the screen does not await, reaches the server through the test address
            // within the screen's 500 ms: the old token turns void, the account stays
            waitFor(() -> answer("app/loginInfo", user, "{}").get("code").getAsInt() == -3);
            // Signing in again gives the same id, so the switch kept the account.
            assertEquals(id, me(token(account)).get("id").getAsString());
            // Advances 600 ms, past the screen's 500 ms delay, so the login screen is started.
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertEquals("", SPHelper.getToken());
        } finally {
            // Puts the release address back even when an assertion fails, so later tests reach the
            // usual server.
            RetrofitClient.getInstance().switchBaseUrl(ApiConfig.RELEASE_API_URL);
        }
    }

    /** A picture from the gallery (a device): the file it hands back goes through the app's crop. */
    private void pickPicture(Activity screen, int viewId, File picture) {
        // Relies on the view opening a dialog with textGallery, and on the crop screen being the
        // very next activity started after the pick.
        click(screen.findViewById(viewId));
        Intent pick = clickAndCatch(dialogView(R.id.textGallery).getRootView(), R.id.textGallery);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(app).getNextStartedActivity();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    private File picture(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 300x200 PNG; only the file's existence and format matter to the flow.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Whether the screen holds the server address of an upload (it shows none in a view). */
    private static boolean uploaded(Activity screen, String field) {
        try {
            // Reads the screen's private field by reflection; a non-null value means the server
            // has answered with an address. A renamed field fails the test as an AssertionError.
            Field f = screen.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(screen) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void touch(View view, int action, float x, float y) {
        // A one-pointer event with zero times and meta state; it is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void applyToBecomeACompanion() throws Exception {
        String user = signInNewUser();
        MineFragment mine = tab(home(), R.id.layoutMine, MineFragment.class);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent settle = clickAndCatch(mine.getView(), R.id.layoutDoSettled);
        assertEquals(SettledPersonalInfoActivity.class.getName(), settle.getComponent().getClassName());
        SettledPersonalInfoActivity form = Robolectric.buildActivity(SettledPersonalInfoActivity.class, settle).setup().get();
        RecyclerView tags = form.findViewById(R.id.recyclerMyTag);
        // The five tag rows from the server must be in before any can be chosen.
        waitFor(() -> tags.getAdapter().getItemCount() == 5);

        // the face photo is compared with the ID card, so the card comes first
        click(form.findViewById(R.id.layoutSelectAvatar));
        // A face photo is refused while no ID card front has been uploaded.
        assertEquals("请先上传身份证人像面照片", ShadowToast.getTextOfLatestToast());
        pickPicture(form, R.id.imageIdFront, picture("id.png"));
        waitFor(() -> uploaded(form, "imageIdFrontUrl"));
        pickPicture(form, R.id.layoutSelectAvatar, picture("face.png"));
        waitFor(() -> "照片比对成功".equals(ShadowToast.getTextOfLatestToast()));
        // the OCR found no text: sex and age stay to be chosen
        assertEquals("", ((TextView) form.findViewById(R.id.textAge)).getText().toString());

        // a showcase photo from the album (a device)
        RecyclerView showcase = form.findViewById(R.id.recyclerPick);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);     // the album refuses a tap within its double-tap time
        // Row 0 of the showcase grid opens the album.
        Intent album = clickRowAndCatch(showcase, 0);
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture("me.png").getAbsolutePath());
        media.setPath(media.getRealPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // Clears earlier toasts so the wait below can't match the identical toast from the face
        // photo.
        ShadowToast.reset();
        PictureUtils.PHOTO_DIR.mkdirs();                            // a phone has its camera folder
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        waitFor(() -> "照片比对成功".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) form.findViewById(R.id.editNickname)).setText("小花");
        click(form.findViewById(R.id.layoutSelectSex));
        click(dialogView(R.id.textWoman));
        click(form.findViewById(R.id.layoutSelectAge));
        click(form.findViewById(R.id.txt_confirm));
        // The age picker is confirmed with whatever value it opens on, which fills the age field.
        assertTrue(((TextView) form.findViewById(R.id.textAge)).getText().length() > 0);
        ((EditText) form.findViewById(R.id.editDistance)).setText("15");
        AddressLocationActivity map = follow(form.getWindow().getDecorView(), R.id.layoutSelectMyLocation, AddressLocationActivity.class);
        RecyclerView places = map.findViewById(R.id.recycler_address);
        waitFor(() -> places.getAdapter().getItemCount() > 0);   // the places near the device, or they may land after the search's
        ((EditText) map.findViewById(R.id.editSearch)).setText("深圳市民中心");
        // The search narrows the places to exactly one before it is confirmed.
        waitFor(() -> places.getAdapter().getItemCount() == 1);
        click(map.findViewById(R.id.btn_confirm));
        // The map's result goes back to the form, which then asks the server for that place's city
        // agent.
        shadowOf(form).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        waitFor(() -> uploaded(form, "agentCity"));                // the place's city agent has answered
        click(form.findViewById(R.id.btn_submit));
        // With no tags chosen the form refuses to go on; three are chosen next.
        assertEquals("请添加至少3项标签", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            clickRow(tags, i);
        }

        PublishMainActivity skills = follow(form.getWindow().getDecorView(), R.id.btn_submit, PublishMainActivity.class);
        RecyclerView kinds = skills.findViewById(R.id.recycler_publish_item);
        waitFor(() -> kinds.getAdapter().getItemCount() > 0);
        clickRow(kinds, 1);                                                    // 线下陪伴
        Intent ruleIntent = clickRowAndCatch(skills.findViewById(R.id.recycler_publish_item_cell), 0);   // 逛街陪伴
        SettledRuleActivity rule = Robolectric.buildActivity(SettledRuleActivity.class, ruleIntent).setup().get();
        // The name starts empty, while the agent field already shows 52001, the agent found for
        // the chosen place.
        assertEquals("", ((EditText) rule.findViewById(R.id.editName)).getText().toString());
        assertEquals("52001", ((TextView) rule.findViewById(R.id.editAgentName)).getText().toString());

        Intent signIntent = clickAndCatch(rule.getWindow().getDecorView(), R.id.layoutSignature);
        SignatureActivity sign = Robolectric.buildActivity(SignatureActivity.class, signIntent).setup().get();
        View pad = sign.findViewById(R.id.signView);
        // A down, move and up stroke draws a line on the pad, so confirm has a signature to
        // return.
        touch(pad, MotionEvent.ACTION_DOWN, 20, 20);
        touch(pad, MotionEvent.ACTION_MOVE, 80, 60);
        touch(pad, MotionEvent.ACTION_UP, 120, 90);
        click(sign.findViewById(R.id.btnConfirm));
        shadowOf(rule).receiveResult(signIntent, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        // The signature's upload address must be held before the declaration can be sent.
        waitFor(() -> uploaded(rule, "declarantSign"));
        ((EditText) rule.findViewById(R.id.editName)).setText("李小花");
        ((EditText) rule.findViewById(R.id.editIds)).setText("44030519990101002X");
        // Clears earlier toasts so the check below reads the submission's own toast.
        ShadowToast.reset();
        click(rule.findViewById(R.id.btn_agree));
        waitFor(rule::isFinishing);
        assertEquals("提交成功，请等待审核结果", ShadowToast.getTextOfLatestToast());

        // each screen closes with RESULT_OK; the mine tab then reloads the account list with the new role
        shadowOf(skills).receiveResult(ruleIntent, shadowOf(rule).getResultCode(), null);
        // Each screen finishes once it gets its child's OK result, from the rule screen back to
        // the form.
        assertTrue(skills.isFinishing());
        shadowOf(form).receiveResult(skills.getIntent(), shadowOf(skills).getResultCode(), null);
        assertTrue(form.isFinishing());
        shadowOf(mine.getActivity()).receiveResult(settle, shadowOf(form).getResultCode(), null);
        // The mine tab's reload must bring role 51 into the saved account list.
        waitFor(() -> SPHelper.getLoginAccountListJson().contains("\"merchantRoleType\":[51]"));
        // The server's record of the application holds the values typed into the form.
        JsonObject applied = call("app/gamePlayer/applyToJoinBasicInformation", user, "{}").getAsJsonObject();
        assertEquals("小花", applied.get("aliasName").getAsString());
        assertEquals("深圳市", applied.get("market").getAsString());
        assertEquals("李小花", applied.get("idName").getAsString());
    }

    @Test
    public void applyToBecomeACityAgent() {
        signInNewUser();
        MineFragment mine = tab(home(), R.id.layoutMine, MineFragment.class);
        SettledAgentPersonalInfoActivity apply = follow(mine.getView(), R.id.layoutJoinAgent, SettledAgentPersonalInfoActivity.class);
        // Adds the last four digits of a fresh phone so the company name is unique per run and can
        // be found in the agent's list.
        String company = "嗒嗒文化" + newPhone().substring(7);
        ((EditText) apply.findViewById(R.id.editName)).setText(company);
        ((EditText) apply.findViewById(R.id.editPhone)).setText("1380000");
        click(apply.findViewById(R.id.btn_submit));
        // A seven-digit phone is refused before the city is checked.
        assertEquals("请输入11位联系电话", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.editPhone)).setText("13912345678");
        click(apply.findViewById(R.id.btn_submit));
        // The city is required next, and the form stays open until it is given.
        assertEquals("请输入目标城市", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.editCity)).setText("深圳市");
        ((EditText) apply.findViewById(R.id.editCompanyPersonNumber)).setText("20");
        click(apply.findViewById(R.id.btn_submit));
        waitFor(apply::isFinishing);
        assertEquals("您的加盟资料已登记，平台马上会联系您。请留意电话接听", ShadowToast.getTextOfLatestToast());
        // the city's agent reads the application
        String seen = call("app/agent/settleIn/page", token("13800000004", "PLAYER_AGENT"), "{\"currentPage\":1,\"pageSize\":100}")
                .toString();
        // The city agent's page of up to 100 applications must contain both the company name and
        // the phone.
        assertTrue(seen.contains(company) && seen.contains("13912345678"));
    }

    @Test
    public void callCustomerService() {
        signInNewUser();
        MineFragment mine = tab(home(), R.id.layoutMine, MineFragment.class);
        click(mine.getView().findViewById(R.id.layoutCustomer));
        // The number is read from the dialog, and the dial Intent must carry exactly that number.
        String number = ((TextView) dialogView(R.id.textPhone)).getText().toString();
        assertTrue(number.length() > 0);
        Intent dial = clickAndCatch(dialogView(R.id.textConfirm).getRootView(), R.id.textConfirm);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }
}
