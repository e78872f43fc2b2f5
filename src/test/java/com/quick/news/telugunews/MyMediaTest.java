/*
 * Signs in as one user before each test, creates that user's entries straight on the server, and
 * checks the My Medias list reached from the drawer, its empty and failure cases, its state
 * search, and an entry's detail down to the web view. Entries are posted with the app's own
 * Retrofit service, so they go through the same proxy setting to the fresh back end. Every listing
 * goes through myMedias, which fires the drawer item and builds the activity it started.
 */
package com.quick.news.telugunews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.webkit.WebView;
import android.widget.TextView;

import com.quick.news.telugunews.Network.RestApiBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The signed-in user's own media and their detail. */
@RunWith(RobolectricTestRunner.class)
public class MyMediaTest {
    /**
     * Home screen after sign-in as g-1; the back end gives this user the id "1", under which
     * create posts its entries.
     */
    private First home;

    @Before
    public void setUp() throws Exception {
        Host.startBackend();
        home = Host.signIn(Host.home(), "g-1", "Ravi");
    }

    /** An entry of this user's on the server, as AddMedia posts it. */
    private static void create(String name, String state, String link) {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", WelcomeActivity.id);
        params.put("user_id", "1");
        params.put("media_type", "1");
        params.put("name", name);
        params.put("description", name + " description");
        params.put("logo", "");
        params.put("state", state);
        params.put("language", "Telugu");
        // The links are a JSON array of name and url held in a string; this one Website link is
        // what the detail screen lists and opens.
        params.put("media_detail", "[{\"name\":\"Website\",\"url\":\"" + link + "\"}]");
        // toBlocking().first() waits for the server's answer, so the entry exists before the list
        // is opened.
        RestApiBuilder.buildRetrofitService().getJSON(params).toBlocking().first();
    }

    private MyMedias myMedias() {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_slideshow, 0);
        return Host.next(home, MyMedias.class);
    }

    @Test
    public void anEntryOfTheUserIsListedAndOpensWithItsLinks() {
        create("Coastal Times", "Andhra Pradesh", "http://coastaltimes.example/");
        MyMedias mine = myMedias();
        Host.until(() -> mine.recyclerView.getChildCount() == 1);
        // Own-media rows show their name in title2, not the title view of the public list.
        assertEquals("Coastal Times", ((TextView) mine.recyclerView.getChildAt(0).findViewById(R.id.title2)).getText().toString());
        mine.recyclerView.getChildAt(0).performClick();

        MyMediaDetail detail = Host.next(mine, MyMediaDetail.class);
        assertEquals("Coastal Times", detail.medai_name.getText().toString());
        assertEquals("Coastal Times description", detail.description.getText().toString());
        Host.until(() -> detail.recyclerView.getChildCount() == 1);
        detail.recyclerView.getChildAt(0).performClick();
        webview1Activity web = Host.next(detail, webview1Activity.class);
        assertEquals("http://coastaltimes.example/", shadowOf((WebView) web.findViewById(R.id.webview1)).getLastLoadedUrl());
    }

    @Test
    public void withoutEntriesOkClosesTheScreen() {
        // The latest alert is kept so the wait below can tell the new one from any earlier dialog.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        MyMedias mine = myMedias();
        Host.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Media not Available", shadowOf(dialog).getMessage().toString());
        // The positive button of the empty-list dialog finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.until(mine::isFinishing);
    }

    @Test
    public void noServerOrAnErrorAnswerEndsTheLoading() throws Exception {
        // With nothing behind the proxy port, the load fails with a toast and the loading dialog
        // must be dismissed.
        Host.backend.stop();
        myMedias();
        Host.until(() -> "CAN'T CONNECT".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // An error answer is handled like an empty list and shows the same Media not Available
        // dialog.
        Host.answer(500, "");
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        myMedias();
        Host.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        assertEquals("Media not Available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void searchFiltersByStateIgnoringCase() {
        create("Coastal Times", "Andhra Pradesh", "http://coastaltimes.example/");
        create("City Mail", "Telangana", "http://citymail.example/");
        MyMedias mine = myMedias();
        RecyclerView rows = mine.recyclerView;
        Host.until(() -> rows.getChildCount() == 2);
        // The search matches the state rather than the name: "TELAN" keeps only City Mail, in
        // Telangana.
        Host.find(mine.getWindow().getDecorView(), SearchView.class).setQuery("TELAN", false);
        Host.until(() -> rows.getChildCount() == 1);
        assertEquals("City Mail", ((TextView) rows.getChildAt(0).findViewById(R.id.title2)).getText().toString());
    }
}
