package com.quick.news.telugunews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Shared by the tests: the back-end stand-in behind the proxy setting, and the main looper. */
final class Host {
    static BackendServer backend;

    /** A fresh back end from its seed, which the app reaches through the JVM's proxy setting. */
    static BackendServer startBackend() throws IOException {
        if (backend != null) {
            backend.stop();
        }
        backend = new BackendServer(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        return backend;
    }

    /** Runs the main looper, as the device would, until the condition holds. */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, for what the app does in the background. */
    static void settle() {
        long end = System.currentTimeMillis() + 300;
        until(() -> System.currentTimeMillis() > end);
    }

    /** Starts the activity that the given one asked for last (the host does not start it). */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The launcher activity with its config come in. */
    static WelcomeActivity launch() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        until(() -> welcome.checkstatus);
        return welcome;
    }

    /** From the launcher, Next to the home screen. */
    static First home() {
        WelcomeActivity welcome = launch();
        welcome.findViewById(R.id.btn_next).performClick();
        return next(welcome, First.class);
    }
}
