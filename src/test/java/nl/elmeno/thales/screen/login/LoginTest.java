/*
 * Covers the path from launcher to login screen to home with an employee's email, the errors shown
 * on the login screen for empty, unknown and blocked emails, and logging out through the drawer's
 * profile page. logIn, launch, loginScreen and next come from ThalesTestBase. The app's state is
 * checked through the settings and profile services.
 */
package nl.elmeno.thales.screen.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import nl.elmeno.thales.R;
import nl.elmeno.thales.ThalesTestBase;
import nl.elmeno.thales.screen.home.HomeActivity;
import nl.elmeno.thales.screen.home.news.NewsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Logging in from the launcher with an employee's email, its refusals, and logging out. */
public class LoginTest extends ThalesTestBase {

    @Test
    public void anEmployeeLogsInAndReachesHome() {
        HomeActivity home = logIn("eva.jansen@elmeno.nl");

        // Home opens on the news fragment.
        waitUntil("the news", () -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof NewsFragment);
        assertTrue(services().getSettingsService().hasLoggedInUser());
        // The stored profile is the logged-in employee's, with id 1.
        assertEquals(1, services().getProfileService().getMyProfile().getId());
    }

    @Test
    public void theLauncherPausedWhileItLooksForAProfileStillShowsLogin() {
        Activity launcher = launch();
        // Pausing and resuming while the launcher is still looking for a profile must not stop the
        // login form from appearing.
        pauseAndResume(launcher);
        waitUntil("the login form", () -> launcher.findViewById(R.id.input_email) != null);
    }

    @Test
    public void anEmptyEmailIsNotSent() {
        Activity login = loginScreen();
        login.findViewById(R.id.login_button).performClick();

        // The error appears without any request being sent; shownError returns null while the
        // error view is hidden, so the assert fails if nothing is shown.
        assertEquals(login.getString(R.string.login_empty_fields), shownError(login));
    }

    @Test
    public void anEmailTheServerRefusesShowsWhy() {
        Activity login = loginScreen();
        EditText email = login.findViewById(R.id.input_email);
        TextView error = login.findViewById(R.id.error_view);

        // An address the server does not know gets the activation error.
        email.setText("nobody@elmeno.nl");
        login.findViewById(R.id.login_button).performClick();
        waitUntil("an error", () -> error.getVisibility() == View.VISIBLE);
        assertEquals(login.getString(R.string.login_activation_error), error.getText().toString());

        // a blocked employee
        email.setText("piet@elmeno.nl");
        login.findViewById(R.id.login_button).performClick();
        waitUntil("an error", () -> error.getVisibility() == View.VISIBLE);
        assertEquals(login.getString(R.string.activation_blocked_error), error.getText().toString());
    }

    @Test
    public void loggingOutFromMyProfileReturnsToLogin() {
        HomeActivity home = logIn("eva.jansen@elmeno.nl");
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // The drawer is opened without animation, and the test waits until its profile header is
        // shown.
        waitUntil("the profile in the drawer", () -> home.findViewById(R.id.profile_header).isShown());

        home.findViewById(R.id.profile_header).performClick();
        waitUntil("my profile", () -> home.findViewById(R.id.logout_button) != null && home.findViewById(R.id.logout_button).isShown());
        // Logging out asks for confirmation, and the dialog's positive button is tapped.
        home.findViewById(R.id.logout_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Activity login = next(home);
        assertTrue(login instanceof LoginActivity);
        // The login screen is started with the logged_out extra set.
        assertTrue(login.getIntent().getBooleanExtra("logged_out", false));
        waitUntil("the login form", () -> login.findViewById(R.id.input_email) != null);
        // The logged-in user flag is cleared.
        assertFalse(services().getSettingsService().hasLoggedInUser());
    }

    private static String shownError(Activity login) {
        TextView error = login.findViewById(R.id.error_view);
        // The text counts only while the error view is visible.
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }
}
