/*
 * Test helpers that start one stub server for the whole JVM and publish its address as the
 * "xydd.server" system property, so every test's requests reach the same server. waitFor pumps the
 * paused main looper until a condition holds, because answers arrive on background threads but
 * their callbacks run on the main looper. texts flattens a screen's visible text so tests can
 * assert on content.
 */
package com.aldatec.xydd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Shared by the tests: one stub server for the whole JVM (the app's ApiConfig reads its address from the
 * "xydd.server" setting once), and waiting on the paused main looper while a request is in flight.
 */
public final class AppTestSupport {
    /**
     * Created on the first server() call and then kept for the whole JVM; the synchronized
     * accessor stops two threads from starting two servers.
     */
    private static StubServer server;

    private AppTestSupport() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            System.setProperty("stub.startDelaySeconds", "2");
            // Port 0 lets the server pick a free port, so the address property can only be written
            // after start, once port() is known.
            server = StubServer.start(0);
            System.setProperty("xydd.server", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    /** Runs the main looper until the condition holds (the network runs on real background threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline, checked before each pump. A condition that never holds fails with
        // an AssertionError and does not hang the run.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            try {
                // The short sleep gives the network threads time to deliver, so the loop does not
                // spin.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last pump runs callbacks posted in the same turn that made the condition true.
        ShadowLooper.idleMainLooper();
    }

    /** The visible texts of a screen, in layout order. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is INVISIBLE or GONE is skipped together with all its children, so hidden
        // rows never reach the output.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // These checks are independent, so a view that is both a TextView and a ViewGroup adds its
        // own text before its children's.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
