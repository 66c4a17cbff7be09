/*
 * Exercises MainActivity after a full login: the lock after time in the background, which drawer
 * items an account sees, and changing the PIN or logging out from the drawer. background() takes
 * the controller that the base class's start() recorded, pauses, stops and saves the activity,
 * moves Robolectric's clock, then restarts and resumes it. Results are read from the activity each
 * screen starts next and from the account manager's stored token and PIN.
 */
package nl.valsaro.ceo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import nl.valsaro.ceo.CeoTestBase;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.app.Application;
import nl.valsaro.ceo.fragment.CreateAccountFragment;
import nl.valsaro.ceo.fragment.PinCodeFragment;
import nl.valsaro.ceo.model.AccountManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

public class MainActivityTest extends CeoTestBase {

    /**
     * Returns the account manager of the application's model, the one the drawer actions change.
     */
    private static AccountManager accounts() {
        return ((Application) RuntimeEnvironment.getApplication()).getModel().getAccountManager();
    }

    /** Sends the activity to the background for the given time and brings it back. */
    private static void background(MainActivity main, Duration away) {
        // Only activities made through start() have a recorded controller; for any other activity
        // this is null.
        ActivityController<?> c = controller(main);
        // Saving the instance state after stop follows the order a device uses when the activity
        // goes to the background.
        c.pause().stop().saveInstanceState(new Bundle());
        // The advance moves only the shadow clock; MainActivity sees it because the lock test
        // instruments its package.
        ShadowSystemClock.advanceBy(away);
        c.restart().resume();
        idle();
    }

    /**
     * Four minutes away starts nothing, while six minutes starts the login activity on its PIN
     * screen, and the right PIN then starts MainActivity again.
     */
    @Test
    // MainActivity reads System.currentTimeMillis(): instrumented, it follows Robolectric's clock
    @Config(instrumentedPackages = {"nl.valsaro.ceo.activity", "com.google.android.gms.common"})
    public void locksAfterFiveMinutesInTheBackground() {
        MainActivity main = loginToMain();
        background(main, Duration.ofMinutes(4));
        assertNull(shadowOf(main).getNextStartedActivity());
        background(main, Duration.ofMinutes(6));
        LoginActivity login = next(main);
        assertTrue(fragment(login, R.id.container_content) instanceof PinCodeFragment);
        enterPin(login, PIN);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerHidesTheItemsTheAccountMayNotUse() {
        // For this account the listed items and the subtitle are gone, the news item stays visible
        // and two items are added to the dynamic container; each assertion message is the resource
        // entry name, so a failure names the item.
        MainActivity main = loginToMain("fatima.elamrani@valsaro.nl", "100004");
        View menu = main.findViewById(R.id.container_menu);
        for (int id : new int[] {R.id.nav_benefits, R.id.nav_events, R.id.nav_find_colleague, R.id.nav_ceo_experience,
                R.id.nav_news_container, R.id.nav_young_tmobile, R.id.subtitle}) {
            assertEquals(main.getResources().getResourceEntryName(id), View.GONE, menu.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, menu.findViewById(R.id.nav_yt_news).getVisibility());
        assertEquals(2, ((ViewGroup) menu.findViewById(R.id.dynamic_items_container)).getChildCount());
    }

    @Test
    public void pinChangeFromTheDrawerSetsANewPin() {
        MainActivity main = loginToMain();
        // Choosing PIN change clears the stored PIN at once, before the login activity is even
        // started.
        clickDrawerItem(main, R.id.nav_pin_change);
        assertFalse(accounts().hasPin());
        LoginActivity login = next(main);
        // The new PIN typed twice replaces the old one, which no longer matches, and the login
        // activity then starts MainActivity.
        enterPin(login, "24680");
        enterPin(login, "24680");
        assertTrue(accounts().isCorrectPin("24680"));
        assertFalse(accounts().isCorrectPin(PIN));
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void logoutFromTheDrawerForgetsTheAccount() {
        MainActivity main = loginToMain();
        // Logout asks for confirmation first; after the positive button MainActivity finishes with
        // token and PIN cleared, and the login activity opens on account creation.
        clickDrawerItem(main, R.id.nav_logout);
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        assertNull(accounts().getToken());
        assertFalse(accounts().hasPin());
        LoginActivity login = next(main);
        assertTrue(fragment(login, R.id.container_content) instanceof CreateAccountFragment);
    }
}
