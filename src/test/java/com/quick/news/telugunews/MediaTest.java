/*
 * Opens media lists from the home screen's buttons and checks the language spinner, the name
 * search, behaviour on error answers, the effect of a config value, and the detail screen with its
 * links. Host.list clicks a button, builds the Detail activity it starts and waits until its
 * recycler has rows, so counts and titles are read from laid-out rows. The seeded back end
 * supplies the media, and each test gets a fresh one in setUp.
 */
package com.quick.news.telugunews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The media list with its languages and search, and a media's detail. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    @Before
    public void setUp() throws Exception {
        Host.startBackend();
    }

    /**
     * Reads the title of the attached row view at this index, so the index is a laid-out position.
     */
    private static String title(Detail detail, int row) {
        return ((TextView) detail.recyclerView.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void eachLanguageListsItsMediaOfTheType() {
        Detail detail = Host.list(Host.home(), R.id.btnchannel);
        // The spinner's entries come from the detail's state list, with All Languages first.
        assertEquals("[All Languages, Telugu, English, Hindi]", detail.state.toString());
        assertEquals(3, detail.recyclerView.getChildCount());
        View row = detail.recyclerView.getChildAt(0);
        assertEquals("Praja Vartha", title(detail, 0));
        // On a fresh back end the first row's average star is hidden; after a rating ReviewTest
        // reads it as 4.
        assertEquals(View.GONE, row.findViewById(R.id.avg_star).getVisibility());

        // Index 2 is English; selecting it reloads from the server, so the wait is on the row
        // count.
        detail.spnstate.setSelection(2);
        Host.until(() -> detail.recyclerView.getChildCount() == 1);
        assertEquals("Deccan Morning", title(detail, 0));
    }

    @Test
    public void searchFiltersByNameIgnoringCase() {
        // btnmedia opens a list of another media type than btnchannel.
        Detail detail = Host.list(Host.home(), R.id.btnmedia);
        SearchView search = Host.find(detail.getWindow().getDecorView(), SearchView.class);
        // Even without a submit, the query filters as it is set; the upper-case text still matches
        // the mixed-case name.
        search.setQuery("SOUTH", false);
        Host.until(() -> detail.recyclerView.getChildCount() == 1);
        assertEquals("South Live News", title(detail, 0));
        // An empty query brings both rows back.
        search.setQuery("", false);
        Host.until(() -> detail.recyclerView.getChildCount() == 2);
    }

    @Test
    public void errorAnswersEndTheLoadingWithAnEmptyList() throws Exception {
        First home = Host.home();
        // With every request answered 500 the list never fills, so Host.next is used; Host.list
        // would wait for rows until its 15 s timeout.
        Host.answer(500, "");
        home.findViewById(R.id.btnchannel).performClick();
        Host.next(home, Detail.class);
        // The toast marks the failed load, and the loading dialog must also be gone.
        Host.until(() -> "All Languages Will Load soon".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Host.startBackend();
        Detail detail = Host.list(home, R.id.btnchannel);
        Host.answer(500, "");
        // Each spinner selection makes its own request; an error answer empties the list and
        // dismisses the loading dialog, while a working back end at index 1, Telugu, gives one
        // row.
        detail.spnstate.setSelection(2);
        Host.until(() -> detail.recyclerView.getChildCount() == 0 && !ShadowDialog.getLatestDialog().isShowing());
        Host.startBackend();
        detail.spnstate.setSelection(1);
        Host.until(() -> detail.recyclerView.getChildCount() == 1);
        Host.answer(500, "");
        // All Languages at index 0 is checked to end its loading the same way on an error answer.
        detail.spnstate.setSelection(0);
        Host.until(() -> detail.recyclerView.getChildCount() == 0 && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void moreZeroShowsTheOneFixedEntry() {
        // Setting this app's config entry unit3 to "0" before the launcher reads it makes the list
        // show one fixed entry instead of the server's rows.
        Host.backend.app("com.quick.news.telugunews").put("unit3", "0");
        Detail detail = Host.list(Host.home(), R.id.btnchannel);
        // Host.settle pumps the looper for about 300 ms, so the count is taken after background
        // work has had time to run, not just after the first row appeared.
        Host.settle();
        assertEquals(1, detail.recyclerView.getChildCount());
        assertEquals("Hello Saurashtra", title(detail, 0));
    }

    @Test
    public void aTapOpensTheDetailWhoseLinksOpenTheWebView() {
        Detail detail = Host.list(Host.home(), R.id.btnchannel);
        detail.recyclerView.getChildAt(0).performClick();
        // Tapping the first row starts Alldetail for that media; its title, name, description and
        // zero rating follow.
        Alldetail alldetail = Host.next(detail, Alldetail.class);
        assertEquals("Praja Vartha", alldetail.getSupportActionBar().getTitle().toString());
        assertEquals("Praja Vartha", alldetail.medai_name.getText().toString());
        assertEquals("Daily paper of coastal Andhra.", alldetail.description.getText().toString());
        assertEquals(0f, ((RatingBar) alldetail.findViewById(R.id.ratingBar2)).getRating(), 0f);
        // The links list fills later; its second row is the Website link, whose tap opens the web
        // view on that address.
        Host.until(() -> alldetail.recyclerView.getChildCount() == 2);
        assertEquals("Website", ((TextView) alldetail.recyclerView.getChildAt(1)).getText().toString());

        alldetail.recyclerView.getChildAt(1).performClick();
        webview1Activity web = Host.next(alldetail, webview1Activity.class);
        assertEquals("http://prajavartha.example/", shadowOf((WebView) web.findViewById(R.id.webview1)).getLastLoadedUrl());
    }
}
