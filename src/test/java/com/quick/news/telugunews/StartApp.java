package com.quick.news.telugunews;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here: the back-end stand-in on 127.0.0.1:8089 with
 * the JVM's proxy setting pointing at it, then the launcher activity, and Next to the home screen.
 * README's start command runs it; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Host.startBackend(8089);
        System.out.println("Back-end stand-in on 127.0.0.1:" + Host.backend.port());
        WelcomeActivity welcome = Host.launch();
        System.out.println("Config stored: app id " + WelcomeActivity.id);
        welcome.findViewById(R.id.btn_next).performClick();
        First first = Host.next(welcome, First.class);
        System.out.println("Home screen reached: " + first.getLocalClassName() + ", button " + ((Button) first.findViewById(R.id.btntop1)).getText());
        Host.backend.stop();
    }
}
