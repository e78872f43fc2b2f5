package com.quick.news.telugunews;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        Host.startBackend();
    }

    @Test
    public void launcherStoresConfigAndNextOpensHome() {
        First first = Host.home();
        assertEquals("1", WelcomeActivity.id);
        assertEquals("LOGIN", ((Button) first.findViewById(R.id.btntop1)).getText().toString());
    }
}
