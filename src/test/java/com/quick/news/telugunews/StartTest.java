package com.quick.news.telugunews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.quick.news.telugunews.Extra.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The config fetch at launch, Next to home, the category buttons and the ads. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        Host.startBackend();
    }

    @Test
    public void launcherStoresConfigShowsBannerAndNextOpensHome() {
        WelcomeActivity welcome = Host.launch();
        PreferenceHelper prefs = new PreferenceHelper(welcome);
        assertEquals("1", WelcomeActivity.id);
        assertEquals("QuickNewsApps", prefs.getmore());
        assertEquals("banner-unit-1", prefs.getAd1());
        assertEquals("interstitial-unit-1", prefs.getAd2());
        assertEquals("more-unit-1", prefs.getAd3());
        Host.settle();
        ViewGroup banner = welcome.findViewById(R.id.adMobView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0).getMinimumHeight() > 0);

        welcome.findViewById(R.id.btn_next).performClick();
        First first = Host.next(welcome, First.class);
        assertEquals("LOGIN", ((Button) first.findViewById(R.id.btntop1)).getText().toString());
    }

    @Test
    public void categoryButtonsOpenTheirListAfterTheInterstitialCloses() {
        First first = Host.home();
        int[] buttons = {R.id.btnchannel, R.id.btntop2, R.id.btnmedia, R.id.btntop3, R.id.btnother};
        String[] titles = {"News Papers List", "News Papers List", "News Channel List", "News Channel List", "Daily Special"};
        for (int i = 0; i < buttons.length; i++) {
            Host.until(() -> first.interstitial.isLoaded());
            first.findViewById(buttons[i]).performClick();
            assertTrue(shadowOf(first).peekNextStartedActivity() == null);
            Host.until(() -> shadowOf(first).peekNextStartedActivity() != null);
            assertEquals(titles[i], Host.next(first, Detail.class).getTitle().toString());
            first.interstitial.loadAd(first.adRequest1);
        }
    }

    @Test
    public void withoutAnInterstitialTheListOpensAtOnce() {
        Host.backend.app("com.quick.news.telugunews").put("unit2", "");
        First first = Host.home();
        Host.settle();
        first.findViewById(R.id.btnother).performClick();
        assertEquals("Daily Special", Host.next(first, Detail.class).getTitle().toString());
    }

    @Test
    public void withoutNetworkTheDialogsOkClosesTheScreen() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.until(welcome::isFinishing);
    }

    @Test
    public void afterAServerFailureOrARefusalNextAndRetryPostAgain() throws Exception {
        Host.backend.stop();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Host.until(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        Dialog first = ShadowDialog.getLatestDialog();
        welcome.findViewById(R.id.btn_next).performClick();
        assertEquals("Weak internet connection please try again.", ShadowToast.getTextOfLatestToast());
        Host.until(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog && ShadowDialog.getLatestDialog() != first);
        android.support.v7.app.AlertDialog weak = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Weak Internet Connection !!", ((android.widget.TextView) weak.findViewById(android.R.id.message)).getText().toString());

        Host.answer(200, "{\"status\":\"false\",\"msg\":\"Application not found\",\"data\":[]}");
        weak.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Dialog refused = weak;
        Host.until(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog && ShadowDialog.getLatestDialog() != refused);
        weak = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();

        Host.startBackend();
        weak.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.until(() -> welcome.checkstatus);
        welcome.findViewById(R.id.btn_next).performClick();
        Host.next(welcome, First.class);
    }
}
