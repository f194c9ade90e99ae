/*
 * Launches the app the way the system would. It resolves the manifest's LAUNCHER activity, lets
 * its delay pass, and reads which home screen it started from the saved token and account list.
 * testStart builds the user home, prints its texts and any dialog's texts, and draws both into a
 * 1080x1920 PNG. The role tests seed SPHelper through saveAccount before launch, so saveAccount,
 * launch and assertHomeShown must run in that order.
 */
package com.aldatec.xydd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;

import com.aldatec.xydd.agent.AgentMainActivity;
import com.aldatec.xydd.partner.PartnerMainActivity;
import com.aldatec.xydd.play_with.MainPlayWithActivity;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.utils.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the manifest's launcher activity routes by the saved account's role. testStart is also the
 * README's start command: it prints the landing screen's texts and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    /** Launches the LAUNCHER activity and returns the screen it started, or null. */
    private Intent launch() {
        // Called only for its side effect; the returned server is not used here.
        AppTestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher is resolved from the manifest instead of being named, so the test follows
        // whichever activity is declared; found.get(0) throws if none is.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, found.get(0).activityInfo.name);
        Activity splash = Robolectric.buildActivity(splashClass(main), main).setup().get();
        // Advances the main looper 1100 ms so the splash's delayed routing has run; by then the
        // splash must be finishing.
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Loads the resolved class by name so buildActivity gets a Class. The cast is unchecked, and a
     * class that is not found fails the test as an AssertionError.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> splashClass(Intent main) {
        try {
            return (Class<? extends Activity>) Class.forName(main.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Seeds one account with id 1, whose isLogin flag and single role come from the caller. For
     * example, role 51 with isLogin true leads launch to MainPlayWithActivity.
     */
    private static void saveAccount(String token, boolean isLogin, int role) {
        SPHelper.setToken(token);
        SPHelper.setLoginAccountListJson("[{\"id\":\"1\",\"account\":\"13800000001\",\"isLogin\":" + isLogin
                + ",\"merchantRoleType\":[" + role + "]}]");
    }

    @Test
    public void testStart() throws Exception {
        Intent next = launch();
        assertEquals(MainNewActivity.class.getName(), next.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(MainNewActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        View root = home.getWindow().getDecorView();
        System.out.println("== landing screen: " + home.getClass().getSimpleName());
        System.out.print(AppTestSupport.texts(home));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog over it:");
            collectDialog(dialog);
        }
        // Nothing lays out the decor view for drawing here, so it is measured exactly at 1080x1920
        // and laid out by hand.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            dialogView.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
            dialogView.layout(0, 0, dialogView.getMeasuredWidth(), dialogView.getMeasuredHeight());
            Canvas canvas = new Canvas(bitmap);
            // Dims the screen with a translucent black layer, then centers the dialog. For
            // example, a 900x600 dialog is drawn at (90, 660).
            canvas.drawARGB(100, 0, 0, 0);
            canvas.translate((1080 - dialogView.getMeasuredWidth()) / 2f, (1920 - dialogView.getMeasuredHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // A relative path, so the PNG lands under the test's working directory.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + png.getAbsolutePath());
    }

    /**
     * Walks the dialog's view tree breadth first. A view that is not VISIBLE is skipped together
     * with its whole subtree. Each non-empty TextView's text is printed on its own line, in
     * visiting order.
     */
    private static void collectDialog(Dialog dialog) {
        StringBuilder out = new StringBuilder();
        View view = dialog.getWindow().getDecorView();
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(view);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v.getVisibility() != View.VISIBLE) continue;
            if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
                out.append(((android.widget.TextView) v).getText()).append('\n');
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    queue.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        System.out.print(out);
    }

    /** Opens the role home SplashPage started and checks that its tab bar (views) and first tab are shown. */
    private static void assertHomeShown(Intent next, Class<? extends FragmentActivity> home, String firstTab, int... views) {
        // Each listed view must be shown and, when firstTab isn't null, the fragment with that tag
        // must be visible. The partner home passes null and is checked through its views alone.
        assertEquals(home.getName(), next.getComponent().getClassName());
        FragmentActivity screen = Robolectric.buildActivity(home, next).setup().get();
        ShadowLooper.idleMainLooper();
        for (int id : views) {
            assertTrue(screen.findViewById(id).isShown());
        }
        if (firstTab != null) {
            assertTrue(screen.getSupportFragmentManager().findFragmentByTag(firstTab).isVisible());
        }
    }

    @Test
    public void companionLandsOnCompanionHome() {
        saveAccount("t51", true, 51);
        assertHomeShown(launch(), MainPlayWithActivity.class, "PlayWithAcceptSquareFragment",
                R.id.layoutAcceptSquare, R.id.layoutOrder, R.id.layoutMessage, R.id.layoutMine);
    }

    @Test
    public void agentLandsOnAgentHome() {
        saveAccount("t52", true, 52);
        assertHomeShown(launch(), AgentMainActivity.class, "AgentHomeFragment",
                R.id.layoutHome, R.id.layoutPlayWith, R.id.layoutAgent, R.id.layoutMine);
    }

    @Test
    public void partnerLandsOnPartnerHome() {
        saveAccount("t53", true, 53);
        assertHomeShown(launch(), PartnerMainActivity.class, null, R.id.textMyInCome, R.id.recycler_income_info);
    }

    @Test
    public void tokenWithoutLoggedInAccountLandsOnUserHome() {
        // A token with no account flagged isLogin must still land on the user home.
        saveAccount("t50", false, 50);
        assertEquals(MainNewActivity.class.getName(), launch().getComponent().getClassName());
    }
}
