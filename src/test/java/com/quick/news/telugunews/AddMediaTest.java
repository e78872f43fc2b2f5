/*
 * Drives AddMedia under Robolectric against the backend started in setUp. Each test reaches the
 * screen from the home activity, waits in ready until the language spinner holds four entries,
 * then fills fields and adds name/URL pairs with pair. The first test checks the submitted entry
 * through RestApiBuilder's getinfolist; the others check the toasts for refused input, row
 * deletion, and what happens when the language load fails.
 */
package com.quick.news.telugunews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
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

/** Adding a media entry with its name/URL pairs. */
@RunWith(RobolectricTestRunner.class)
public class AddMediaTest {
    @Before
    public void setUp() throws Exception {
        Host.startBackend();
    }

    /** AddMedia once its languages have come. */
    private static AddMedia ready(AddMedia add) {
        // Selecting a language depends on the spinner being filled, so each test that selects one
        // first waits for the count of four.
        Host.until(() -> add.language.getCount() == 4);
        return add;
    }

    private static void pair(AddMedia add, String name, String url) {
        add.media_detail.setText(name);
        add.media_detail2.setText(url);
        // Each click either appends the pair or shows a toast; on success the URL box is emptied,
        // as the first test asserts.
        add.addnmurl.performClick();
    }

    @Test
    public void aSubmittedEntryReachesTheServerWithItsPairs() throws Exception {
        First home = Host.signIn(Host.home(), "g-1", "Ravi");
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        AddMedia add = ready(Host.next(home, AddMedia.class));
        add.name.setText("Coastal Times");
        add.state.setText("Andhra Pradesh");
        add.description.setText("Evening paper.");
        // Position 1 of media_type and position 1 of language are expected to reach the server as
        // media_type "2" and language "Telugu", per the assertion below.
        add.media_type.setSelection(1);
        add.language.setSelection(1);
        pair(add, "Website", "http://coastaltimes.example/");
        assertEquals("", add.media_detail2.getText().toString());
        // The dialog shown before submitting is kept, so the wait below ends only when a new one
        // appears.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        add.btnaddmedia.performClick();
        Host.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Media added successfully", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.until(add::isFinishing);

        Map<String, String> params = new HashMap<>();
        params.put("app_id", WelcomeActivity.id);
        // The signed-in test user is expected to have id 1, so this query lists the media that
        // user has just added.
        params.put("user_id", "1");
        String mine = RestApiBuilder.buildRetrofitService().getinfolist(params).toBlocking().first();
        assertTrue(mine, mine.contains("\"media_type\":\"2\",\"language\":\"Telugu\",\"state\":\"Andhra Pradesh\",\"name\":\"Coastal Times\""));
        assertTrue(mine, mine.contains("[{\"name\":\"Website\",\"url\":\"http://coastaltimes.example/\"}]"));
    }

    @Test
    public void blankOrBadInputIsRefusedAndAPairCanBeDeleted() throws Exception {
        First home = Host.home();
        home.findViewById(R.id.btncreatemedia).performClick();
        // Before sign-in, the create button leads to LoginActivity rather than AddMedia.
        Host.next(home, LoginActivity.class);

        home = Host.signIn(home, "g-1", "Ravi");
        home.findViewById(R.id.btncreatemedia).performClick();
        AddMedia add = ready(Host.next(home, AddMedia.class));
        add.addnmurl.performClick();
        assertTrue(ShadowToast.showedToast("Refer Name And URL Can Not Blank..."));
        pair(add, "", "http://blank.example/");
        assertEquals("Refer Name And URL Can Not Blank...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, add.newlist.size());
        pair(add, "Site", "not a url");
        assertEquals("Media URL Must Web URL of media...", ShadowToast.getTextOfLatestToast());
        // A refused URL stays in its box, unlike an accepted one, which is cleared.
        assertEquals("not a url", add.media_detail2.getText().toString());

        add.name.setText("Coastal Times");
        add.state.setText("Andhra Pradesh");
        add.description.setText("Evening paper.");
        // No pair has been added and the spinners keep their starting selection, so submit is
        // refused even though the text fields are filled.
        add.btnaddmedia.performClick();
        assertEquals("fields can not be blank", ShadowToast.getTextOfLatestToast());

        pair(add, "First", "http://first.example/");
        pair(add, "Second", "http://second.example/");
        RecyclerView rows = add.findViewById(R.id.rvnameurl);
        Host.until(() -> rows.getChildCount() == 2);
        // Deleting the first row moves Second to the top, and the row count drops from 2 to 1.
        rows.getChildAt(0).findViewById(R.id.btndelte1).performClick();
        Host.until(() -> ((TextView) rows.getChildAt(0).findViewById(R.id.tvnames1)).getText().toString().equals("Second"));
        assertEquals(1, rows.getChildCount());
    }

    @Test
    public void withoutLanguagesTheLoadingEndsAndSubmitIsRefused() throws Exception {
        First home = Host.signIn(Host.home(), "g-1", "Ravi");
        // Set before AddMedia opens, so the screen's language request is the one that fails.
        Host.answer(500, "");
        home.findViewById(R.id.btncreatemedia).performClick();
        AddMedia add = Host.next(home, AddMedia.class);
        Host.until(() -> "All Languages Will Load soon".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog must be gone after the failure, not left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        add.name.setText("Coastal Times");
        add.state.setText("Andhra Pradesh");
        add.description.setText("Evening paper.");
        pair(add, "Website", "http://coastaltimes.example/");
        add.btnaddmedia.performClick();
        // With no languages loaded, even a filled form with a pair is refused with the same
        // blank-fields toast.
        assertEquals("fields can not be blank", ShadowToast.getTextOfLatestToast());
    }
}
