/*
 * Opens the first paper's detail from the home screen, signed in or not, to drive the add-review
 * dialog, check how a saved rating is read back, and list another user's review. ratingDialog
 * waits for a new alert after clicking add review. rate fills that alert's rating bar and text
 * field, saves, and waits for the support-library alert that reports the result. Each test starts
 * from a fresh back end.
 */
package com.quick.news.telugunews;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Rating and reviewing a media, and the other users' reviews. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    @Before
    public void setUp() throws Exception {
        Host.startBackend();
    }

    /** Add review's dialog, once it is open. */
    private static AlertDialog ratingDialog(Alldetail detail) {
        // Kept so the wait passes only once the click has shown a new dialog, not on one left from
        // earlier.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        detail.addreview.performClick();
        Host.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void rate(Alldetail detail, int stars, String comment) {
        AlertDialog dialog = ratingDialog(detail);
        // Host.find takes the first RatingBar and EditText in the dialog, depth first, so the
        // dialog is taken to hold one of each.
        Host.find(dialog.getWindow().getDecorView(), RatingBar.class).setRating(stars);
        Host.find(dialog.getWindow().getDecorView(), EditText.class).setText(comment);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The result comes in a support-library AlertDialog, unlike the rating dialog, so its type
        // tells that the save has answered.
        Host.until(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
    }

    @Test
    public void withoutAUserAddReviewOpensLogin() {
        Alldetail detail = Host.open(Host.home());
        detail.addreview.performClick();
        // With no stored user, add review starts LoginActivity; Host.next fails if another
        // activity was started.
        Host.next(detail, LoginActivity.class);
    }

    @Test
    public void aSavedReviewIsReadBackIntoTheDialog() throws Exception {
        Alldetail detail = Host.open(Host.signIn(Host.home(), "g-1", "Ravi"));
        AlertDialog dialog = ratingDialog(detail);
        View view = dialog.getWindow().getDecorView();
        // Before any save the dialog shows 3 stars and this text for the signed-in user.
        assertEquals(3f, Host.find(view, RatingBar.class).getRating(), 0f);
        assertEquals("Good News Media Provider...", Host.find(view, EditText.class).getText().toString());
        // The neutral button closes the dialog without saving.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();

        rate(detail, 5, "Trusted paper");
        TextView msg = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Rating added successfully", msg.getText().toString());

        view = ratingDialog(detail).getWindow().getDecorView();
        assertEquals(5f, Host.find(view, RatingBar.class).getRating(), 0f);
        assertEquals("Trusted paper", Host.find(view, EditText.class).getText().toString());
        // The label beside the rating bar reads Excellent for 5 stars.
        assertEquals("Excellent !!!", ((TextView) ((android.view.ViewGroup) Host.find(view, RatingBar.class).getParent()).getChildAt(1)).getText().toString());
    }

    @Test
    public void reviewsListsTheOtherUsersReviewsWithTheirStars() throws Exception {
        rate(Host.open(Host.signIn(Host.home(), "g-1", "Ravi")), 4, "Good paper");

        First home = Host.home();
        // The user from the first sign-in is still stored, so this click on the new home screen
        // logs out before the second user signs in.
        home.findViewById(R.id.btntop1).performClick();
        First first = Host.signIn(home, "g-2", "Sita");
        Detail list = Host.list(first, R.id.btnchannel);
        // The list row's average star now shows the first user's 4.
        assertEquals("4", ((TextView) list.recyclerView.getChildAt(0).findViewById(R.id.avg_star)).getText().toString());
        list.recyclerView.getChildAt(0).performClick();
        Alldetail detail = Host.next(list, Alldetail.class);
        detail.viewmore.performClick();
        view_rate reviews = Host.next(detail, view_rate.class);
        RecyclerView rows = reviews.findViewById(R.id.review_list);
        // The review list for the second user holds only the first user's review, with its name,
        // text and 4 stars.
        Host.until(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("Ravi", ((TextView) row.findViewById(R.id.username)).getText().toString());
        assertEquals("Good paper", ((TextView) row.findViewById(R.id.userreview)).getText().toString());
        assertEquals(4f, ((RatingBar) row.findViewById(R.id.userrating)).getRating(), 0f);
    }
}
