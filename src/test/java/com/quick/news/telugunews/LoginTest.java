/*
 * Signs in through the home screen's LOGIN button with a prepared sign-in result, then checks what
 * goes into preferences and onto the home screen, how both logout paths clear it, and that
 * failures store nothing. Host.login clicks through to LoginActivity and feeds the result back as
 * if the sign-in screen had answered. Host.signIn then waits for LoginActivity to finish and takes
 * the home screen it starts. The back end is fresh for each test, and the failure test swaps it
 * mid-test through Host.backend.stop and Host.answer.
 */
package com.quick.news.telugunews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.widget.Button;
import android.widget.TextView;

import com.quick.news.telugunews.Extra.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Google sign-in, the user stored, and logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() throws Exception {
        Host.startBackend();
    }

    @Test
    public void signInStoresTheUserAndHomeShowsIt() throws Exception {
        First first = Host.signIn(Host.home(), "g-100", "Ravi");
        PreferenceHelper prefs = new PreferenceHelper(first);
        // The stored id "1" is the one the back end assigns, not the sign-in id "g-100"; the email
        // is the one Host.signInResult builds from the name.
        assertEquals("1", prefs.getUserId());
        assertEquals("Ravi", prefs.getUserName());
        assertEquals("Ravi@mail.example", prefs.getEmail());
        assertEquals("google", prefs.getSignup_type());
        // The logged-in flag is kept in a separate preferences file named by
        // LoginActivity.MyPREFERENCES.
        assertTrue(first.getSharedPreferences(LoginActivity.MyPREFERENCES, Context.MODE_PRIVATE).getBoolean("logged_in", false));
        assertEquals("LOGOUT", ((Button) first.findViewById(R.id.btntop1)).getText().toString());
        NavigationView nav = first.findViewById(R.id.nav_view);
        assertNotNull(nav.getMenu().findItem(R.id.nav_manage));
        assertEquals("Ravi", ((TextView) nav.getHeaderView(0).findViewById(R.id.usernames)).getText().toString());
    }

    @Test
    public void logoutFromTheButtonAndFromTheDrawerClearsTheUser() throws Exception {
        First first = Host.signIn(Host.home(), "g-100", "Ravi");
        // A password is stored first, so the check after logout can see it removed.
        new PreferenceHelper(first).putPassword("secret");
        first.findViewById(R.id.btntop1).performClick();
        // After logout the user id reads back as an empty string while the password reads null, so
        // each field is checked against its own cleared value.
        assertEquals("", new PreferenceHelper(first).getUserId());
        assertNull(new PreferenceHelper(first).getPassword());
        assertEquals("Successfully Logged out..", ShadowToast.getTextOfLatestToast());

        // Signing in again from a new home screen gives a logged-in drawer to log out from.
        first = Host.signIn(Host.home(), "g-100", "Ravi");
        NavigationView nav = first.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_manage, 0);
        assertEquals("", new PreferenceHelper(first).getUserId());
        // The drawer's toast differs from the button's in case and trailing dots, so each
        // assertion pins its own path.
        assertEquals("Successfully Logged Out.", ShadowToast.getTextOfLatestToast());
        // A newly built home screen reads the cleared state and shows LOGIN and the login drawer
        // item again.
        First again = org.robolectric.Robolectric.buildActivity(First.class).setup().get();
        assertEquals("LOGIN", ((Button) again.findViewById(R.id.btntop1)).getText().toString());
        assertNotNull(((NavigationView) again.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_camera));
    }

    @Test
    public void noNetworkAFailedSignInAnUnreachableServerOrAnErrorAnswerStoreNothing() throws Exception {
        // A null id makes Host.signInResult return a cancelled status, so the login fails with a
        // toast.
        LoginActivity login = Host.login(Host.home(), Host.signInResult(null, null));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Problem in google login."));

        First first = Host.home();
        // With the back end stopped, nothing listens on the proxy port and the request fails; the
        // toast comes later, so Host.until waits for it.
        Host.backend.stop();
        Host.login(first, Host.signInResult("g-7", "Sita"));
        Host.until(() -> ShadowToast.getTextOfLatestToast().startsWith("Temperary Unavailable."));
        assertEquals("", new PreferenceHelper(first).getUserId());
        assertNull(new PreferenceHelper(first).getUserName());

        // Host.answer makes every request get status 500 with an empty body; the app shows the
        // same toast and LoginActivity stays open.
        Host.answer(500, "");
        LoginActivity refused = Host.login(first, Host.signInResult("g-7", "Sita"));
        Host.until(() -> ShadowToast.getTextOfLatestToast().startsWith("Temperary Unavailable."));
        assertFalse(refused.isFinishing());
        assertEquals("", new PreferenceHelper(first).getUserId());

        // Clearing the active network on the first LoginActivity makes its sign-in button stop at
        // once with the no-connection toast.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login.findViewById(R.id.google_custom).performClick();
        assertEquals("No Internet Connection please try later..", ShadowToast.getTextOfLatestToast());
    }
}
