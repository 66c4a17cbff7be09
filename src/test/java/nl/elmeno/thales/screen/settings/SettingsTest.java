/*
 * Tests the settings screen and the settings the app sends to the fake backend. sent() reads the
 * settings that the backend last recorded for this device's ANDROID_ID, and the tests poll it with
 * waitUntil because sending is asynchronous. settings() opens the screen from the drawer and
 * returns the fragment that shown() finds two fragment managers deep; shown() returns null until
 * that fragment has a view.
 */
package nl.elmeno.thales.screen.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.gson.JsonObject;

import java.util.Locale;

import ma.lib.androidcomponents.utility.LanguageUtil;

import nl.elmeno.thales.R;
import nl.elmeno.thales.ThalesTestBase;
import nl.elmeno.thales.screen.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen from the drawer, and the settings the app sends (api/device/setmysettings). */
public class SettingsTest extends ThalesTestBase {

    // rows of preferences_logged_in
    private static final int LANGUAGE = 0, EVENTS = 2;

    @Test
    public void switchingEventNotificationsOffSendsTheSettings() {
        HomeActivity home = logIn("eva.jansen@elmeno.nl");
        // Logging in sends the settings once; waiting for pushEvents "1" makes sure that first
        // send has happened, so the later "0" can only come from the click.
        waitUntil("the settings of the login", () -> "1".equals(sent("fields[pushEvents]")));

        // Clicking the events row toggles it, which sends all the settings again.
        settings(home).getListView().getChildAt(EVENTS).performClick();

        waitUntil("the settings", () -> "0".equals(sent("fields[pushEvents]")));
        // The other fields are sent unchanged alongside the toggled one.
        assertEquals("1", sent("fields[pushFavoriteNews]"));
        assertEquals("1", sent("fields[pushSurveys]"));
        assertEquals("nl", sent("fields[language]"));
    }

    @Test
    public void choosingEnglishSendsItAndRecreatesTheScreenInEnglish() {
        HomeActivity home = logIn("eva.jansen@elmeno.nl");
        settings(home).getListView().getChildAt(LANGUAGE).performClick();
        waitUntil("the languages", () -> ShadowDialog.getLatestDialog() != null);
        ListView languages = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 of the language dialog is English, as the "en" sent below shows.
        languages.performItemClick(languages.getChildAt(1), 1, 1);

        waitUntil("English sent", () -> "en".equals(sent("fields[language]")));
        // Choosing a language also sets the locale that LanguageUtil keeps for the whole app.
        assertEquals(Locale.ENGLISH, LanguageUtil.INSTANCE.getLOCALE());
        // The home activity is destroyed and recreated in the new language, so the test finds its
        // replacement as the one resumed activity known to the lifecycle monitor.
        assertTrue(home.isDestroyed());
        FragmentActivity again = (FragmentActivity) ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(Stage.RESUMED).iterator().next();
        waitUntil("the settings again", () -> shown(again) != null && shown(again).getListView().getChildCount() > 0);
        // On the recreated screen, the language row's summary shows the chosen language by its
        // English name.
        TextView summary = shown(again).getListView().getChildAt(LANGUAGE).findViewById(android.R.id.summary);
        assertEquals("English", summary.getText().toString());
    }

    @Test
    public void beforeLoginOnlyNewsNotificationsAreSent() {
        // the app's start-up sends the settings of a device without a language
        waitUntil("the settings", () -> sent("fields[language]") != null);

        // Before login, the device's settings have only favorite news switched on, and the
        // language is "nl".
        assertEquals("nl", sent("fields[language]"));
        assertEquals("1", sent("fields[pushFavoriteNews]"));
        assertEquals("0", sent("fields[pushEvents]"));
        assertEquals("0", sent("fields[pushSurveys]"));
    }

    /** Opens Settings from the drawer and waits for its rows. */
    private static SettingsFragment settings(HomeActivity home) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        home.findViewById(R.id.nav_setting).performClick();
        // The list gets its rows only after the fragment's view exists, so the wait checks both
        // conditions.
        waitUntil("the settings", () -> shown(home) != null && shown(home).getListView().getChildCount() > 0);
        return shown(home);
    }

    private static SettingsFragment shown(FragmentActivity activity) {
        // The container holds a toolbar fragment, and the settings fragment lives in that
        // fragment's own child manager.
        Fragment toolbar = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Fragment content = toolbar == null ? null : toolbar.getChildFragmentManager().findFragmentById(R.id.fragment);
        return content instanceof SettingsFragment && content.getView() != null ? (SettingsFragment) content : null;
    }

    /** The value of the field in the settings this device sent last, or null. */
    private static String sent(String field) {
        // Returns null when the backend has no record for this device, when the record has no
        // settings object, or when the field is missing.
        JsonObject device = backend.device(Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID));
        JsonObject settings = device == null ? null : device.getAsJsonObject("settings");
        return settings == null || !settings.has(field) ? null : settings.get(field).getAsString();
    }
}
