package com.fendanix.android;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** What the tests and the launcher share: the backend stand-in, waiting on the main looper, the screen's text. */
public final class AppRun {
    private static BackendServer server;
    private static Object application;

    private AppRun() {
    }

    /**
     * Starts the backend stand-in, fresh for each test (each has its own application), and points
     * the fixed hosts the app names at it.
     */
    public static synchronized BackendServer backend() {
        if (server == null || application != RuntimeEnvironment.getApplication()) {
            if (server != null) {
                server.stop();
            }
            application = RuntimeEnvironment.getApplication();
            try {
                server = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        System.setProperty("fendanix.server.url", server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds; network answers arrive from other threads. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first view of the given type in a view tree, depth first, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The index-th direct child of a view group that has the given type (for lists without ids). */
    public static <T extends View> T find(ViewGroup group, Class<T> type, int index) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (type.isInstance(group.getChildAt(i)) && index-- == 0) {
                return type.cast(group.getChildAt(i));
            }
        }
        return null;
    }

    /** The visible text of a view tree, one line per shown TextView. */
    public static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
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
