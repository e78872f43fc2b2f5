/*
 * Drives the home screen that Host.home reaches from the launcher, with a fresh back end before
 * each test, and checks that drawer items, the options menu and back start the expected intents or
 * dialogs. Each intent is taken with Host.started, which pumps the main looper until the activity
 * has asked to start something and then removes it from the queue. Checks therefore must consume
 * intents in the order the app issues them. The drawer's closing is driven by hand, because its
 * slide only advances when computeScroll is called.
 */
package com.quick.news.telugunews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's drawer, options menu and back. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * Home activity built anew in setUp, so each test starts logged out.
     */
    private First first;

    @Before
    public void setUp() throws Exception {
        // The back end must start first: Host.home waits for the launcher's config, which comes
        // through the proxy setting that startBackend points at the new server.
        Host.startBackend();
        first = Host.home();
    }

    /** Runs the drawer's slide, which a device moves on at each drawn frame, until it is shut. */
    private static void untilClosed(DrawerLayout drawer) {
        Host.until(() -> {
            // With no frame loop, the drawer's scroller moves only when computeScroll is called;
            // Host.until pumps the looper in 20 ms steps between calls and fails after 15 s.
            drawer.computeScroll();
            return !drawer.isDrawerOpen(GravityCompat.START);
        });
    }

    /**
     * Checks that the chooser wraps a plain-text send whose text holds both the invite line and
     * the link; the text is the assertion message, so a failure shows what was sent.
     */
    private static void assertShares(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Install Telugu News now !") && text.contains("https://play.google.com/store/apps/details?id=com.quick.news.telugunews"));
    }

    @Test
    public void theLoggedOutDrawerItemsDoWhatTheySayAndCloseIt() {
        DrawerLayout drawer = first.findViewById(R.id.drawer_layout);
        Menu menu = ((NavigationView) first.findViewById(R.id.nav_view)).getMenu();
        // The logged-out menu has no logout item; LoginTest shows that it appears after sign-in.
        assertNull(menu.findItem(R.id.nav_manage));
        // Opening without animation makes the drawer open at once, so share runs against an open
        // drawer and untilClosed then shows that the item shuts it.
        drawer.openDrawer(GravityCompat.START, false);
        menu.performIdentifierAction(R.id.nav_share, 0);
        assertShares(Host.started(first));
        untilClosed(drawer);

        // The options menu's settings item shares too, giving the same chooser as the drawer item.
        shadowOf(first).clickMenuItem(R.id.action_settings);
        assertShares(Host.started(first));
        menu.performIdentifierAction(R.id.nav_send, 0);
        assertEquals("market://search?q=pub:QuickNewsApps", Host.started(first).getDataString());
        menu.performIdentifierAction(R.id.nav_camera, 0);
        assertEquals(LoginActivity.class.getName(), Host.started(first).getComponent().getClassName());

        // The declaration dialog's title is read through the platform alert title id.
        menu.performIdentifierAction(R.id.nav_manage1, 0);
        Dialog declaration = ShadowDialog.getLatestDialog();
        assertEquals("Declaration", ((TextView) declaration.findViewById(R.id.alertTitle)).getText().toString());

        // This item opens a custom dialog; its visit button starts an activity with the page
        // address in a "link" extra, and its other button dismisses it.
        menu.performIdentifierAction(R.id.nav_manage2, 0);
        Dialog world = ShadowDialog.getLatestDialog();
        world.findViewById(R.id.visitworld).performClick();
        assertEquals("http://www.worldenewspaper.com/", Host.started(first).getStringExtra("link"));
        world.findViewById(R.id.leterworld).performClick();
        assertFalse(world.isShowing());
    }

    @Test
    public void backClosesAnOpenDrawerElseAsksToExit() {
        DrawerLayout drawer = first.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, the first back only starts closing it, so the activity must not
        // finish.
        first.onBackPressed();
        untilClosed(drawer);
        assertFalse(first.isFinishing());

        // With the drawer shut, back shows an alert asking for a rating instead of finishing; its
        // neutral button opens the store listing by market URI.
        first.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Would You Like To Rate Us !!", shadowOf(exit).getMessage().toString());
        exit.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals("market://details?id=com.quick.news.telugunews", Host.started(first).getDataString());
    }
}
