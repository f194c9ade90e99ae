/*
 * Checks the partner role with the helpers from AgentAdminJobsTest (login, open, nextFor, ok,
 * waitText) and the stub server. shownCode signs the partner in, follows the home's share entry to
 * PartnerShareActivity, and decodes the QR bitmap shown there with ZXing.
 * completedOrderOfBoundUser builds a confirmed order from a user bound to a given partner, running
 * every user and companion step directly on the server. The tests compare these results with what
 * the partner endpoints and the partner home report. Fixed screen qualifiers and native graphics
 * give the QR bitmap real pixels to decode.
 */
package com.aldatec.xydd;

import static com.aldatec.xydd.AgentAdminJobsTest.login;
import static com.aldatec.xydd.AgentAdminJobsTest.nextFor;
import static com.aldatec.xydd.AgentAdminJobsTest.ok;
import static com.aldatec.xydd.AgentAdminJobsTest.open;
import static com.aldatec.xydd.AgentAdminJobsTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.aldatec.xydd.partner.PartnerMainActivity;
import com.aldatec.xydd.partner.PartnerShareActivity;
import com.aldatec.xydd.utils.SPHelper;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * Partner jobs: the partner home's earnings, and the partner code users bind with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PartnerJobsTest {

    /**
     * Phone of the partner account, always signed in with role PLAYER_PARTNER.
     */
    private static final String PARTNER = "13800000005";

    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        SPHelper.setIsAgreeRule(true);
    }

    /** The partner's home, then the code screen its share entry opens; returns the text the QR code holds. */
    private String shownCode() {
        // login leaves the partner's session in SPHelper, which the tests read after this returns.
        login(PARTNER, "PLAYER_PARTNER");
        PartnerMainActivity home = open(PartnerMainActivity.class, new Intent());
        home.findViewById(R.id.layoutShare).performClick();
        PartnerShareActivity share = open(nextFor(home, PartnerShareActivity.class));
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.imageQrCode)).getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row, which is the layout
        // RGBLuminanceSource takes.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            // Any decode failure, such as no finder pattern found, fails the test with its cause.
            throw new AssertionError("QR code does not decode", e);
        }
    }

    /** A user bound to the partner orders companion 51001's 王者荣耀 and confirms it done; returns the order id. */
    private String completedOrderOfBoundUser(String partnerId) {
        String user = login("13800000001", "PLAYER");
        // Binding comes before ordering, so the order belongs to a user already tied to that
        // partner.
        ok(user, "app/gamePlayer/bindingPartner", "{\"staffId\":\"" + partnerId + "\"}");
        // Two units of skill 101 from companion 51001, paid through the stub's payment notice
        // below.
        ok(user, "app/gamePlayer/placeAnOrder", "{\"playSkillId\":\"101\",\"playmateId\":\"51001\",\"payType\":\"alipay\",\"quantity\":2,\"skillTitle\":\"王者荣耀陪玩\"}");
        String id = server.lastPaymentId();
        assertTrue(server.markPaid(id));
        String mate = login("13800000002", "PLAY_WITH_ME");
        // The companion steps run in this order on the companion's own session. The user's confirm
        // then completes the order.
        for (String step : new String[]{"receivingOrder", "startOrder", "endOrder"}) {
            ok(mate, "app/playmate/" + step, "{\"id\":\"" + id + "\"}");
        }
        ok(user, "app/gamePlayer/confirm", "{\"id\":\"" + id + "\"}");
        return id;
    }

    /** The partner code decodes to the partner's own id; a new user binds with it, a non-partner id is refused. */
    @Test
    public void partnerCodeDecodesToIdUsersBindWith() {
        String code = shownCode();
        // The code decodes to the partner's own user id.
        assertEquals(SPHelper.getUserId(), code);
        String partner = SPHelper.getToken();
        // The recruit count is read before the new user binds, so the change can be measured.
        int before = ok(partner, "app/partner/cancel", "{}").getAsJsonObject("data").get("recruitNewPlayers").getAsInt();
        // A new phone signs in by SMS code to get a user token.
        ok(null, "app/login/code", "{\"account\":\"13900000089\"}");
        String user = ok(null, "app/login", "{\"account\":\"13900000089\",\"code\":\"" + server.lastCode("13900000089") + "\"}")
                .getAsJsonObject("data").get("token").getAsString();
        // Binding with 52001 answers code 1, because that id is not a partner.
        assertEquals(1, AgentAdminJobsTest.call(user, "app/gamePlayer/bindingPartner", "{\"staffId\":\"52001\"}").get("code").getAsInt());
        ok(user, "app/gamePlayer/bindingPartner", "{\"staffId\":\"" + code + "\"}");
        // Binding with the decoded id raises the partner's recruit count by exactly one.
        assertEquals(before + 1, ok(partner, "app/partner/cancel", "{}").getAsJsonObject("data").get("recruitNewPlayers").getAsInt());
    }

    /** A bound user's finished order shows as the partner's share on the partner home. */
    @Test
    public void partnerHomeShowsShareOfBoundUsersOrder() {
        String orderId = completedOrderOfBoundUser("53001");
        login(PARTNER, "PLAYER_PARTNER");
        // The income comes over the API before the home opens, so the screen's figure can be
        // compared with it.
        JsonObject income = ok(SPHelper.getToken(), "app/partner/cancel", "{}").getAsJsonObject("data");
        PartnerMainActivity home = open(PartnerMainActivity.class, new Intent());
        waitText(home, "订单号：" + orderId);
        // The expected text is "¥" plus the float as Java prints it, so 12.5 gives "¥12.5".
        waitText(home, "¥" + income.get("cumulativeGain").getAsFloat());   // the income comes in an answer of its own
        assertTrue(income.toString(), income.get("cumulativeGain").getAsFloat() > 0);
    }
}
