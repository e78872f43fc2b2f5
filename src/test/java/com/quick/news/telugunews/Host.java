package com.quick.news.telugunews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.robolectric.Robolectric;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Shared by the tests: the back-end stand-in behind the proxy setting, and the main looper. */
final class Host {
    static BackendServer backend;
    static HttpServer answering;

    /** A fresh back end from its seed, which the app reaches through the JVM's proxy setting. */
    static void startBackend() throws IOException {
        startBackend(0);
    }

    static void startBackend(int port) throws IOException {
        if (backend != null) {
            backend.stop();
        }
        if (answering != null) {
            answering.stop(0);
            answering = null;
        }
        backend = new BackendServer(port);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
    }

    /** Stops the back end; behind the proxy setting, a server gives every request this answer instead. */
    static void answer(int status, String body) throws IOException {
        backend.stop();
        answering = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answering.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        answering.start();
        System.setProperty("http.proxyPort", String.valueOf(answering.getAddress().getPort()));
    }

    /** Runs the main looper, as the device would, until the condition holds. */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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

    /** The next intent the app asked to start, once it has asked. */
    static Intent started(Activity from) {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts the activity that the given one asked for last (the host does not start it). */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first view of this type in the tree, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The media list that a home screen button opens, once it is filled. */
    static Detail list(First first, int button) {
        first.findViewById(button).performClick();
        Detail detail = next(first, Detail.class);
        until(() -> detail.recyclerView.getChildCount() > 0);
        return detail;
    }

    /** The detail of the first news paper, opened from the home screen. */
    static Alldetail open(First first) {
        Detail detail = list(first, R.id.btnchannel);
        detail.recyclerView.getChildAt(0).performClick();
        return next(detail, Alldetail.class);
    }

    /** The launcher activity with its config come in. */
    static WelcomeActivity launch() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        until(() -> welcome.checkstatus);
        return welcome;
    }

    /** What Google's sign-in screen hands back for an account with this id and name, or for a failure. */
    static Intent signInResult(String id, String name) throws Exception {
        if (id == null) {
            return new Intent().putExtra("googleSignInStatus", Status.RESULT_CANCELED);
        }
        GoogleSignInAccount account = GoogleSignInAccount.zaa(String.format("{\"id\":\"%s\",\"email\":\"%s@mail.example\",\"displayName\":\"%s\","
                + "\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"%s\",\"grantedScopes\":[]}", id, name, name, id));
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    /** LoginActivity as it stands after the sign-in screen answered with this result. */
    static LoginActivity login(First first, Intent result) {
        first.findViewById(R.id.btntop1).performClick();
        LoginActivity login = next(first, LoginActivity.class);
        login.findViewById(R.id.google_custom).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, result);
        return login;
    }

    /** Signed in with Google through the home screen's LOGIN: home again. */
    static First signIn(First home, String id, String name) throws Exception {
        LoginActivity login = login(home, signInResult(id, name));
        until(login::isFinishing);
        return next(login, First.class);
    }

    /** From the launcher, Next to the home screen. */
    static First home() {
        WelcomeActivity welcome = launch();
        welcome.findViewById(R.id.btn_next).performClick();
        return next(welcome, First.class);
    }
}
