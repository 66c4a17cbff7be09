/*
 * Robolectric tests that drive the compliments screens through the real activities, starting each
 * scenario from a logged-in main screen reached with helpers inherited from CeoTestBase. Each test
 * then checks both the visible views and the state left in the account model and in the fake
 * backend's records. The private helpers find list rows by their displayed name and gather text
 * from the dialogs currently on screen, so assertions compare what the user would read rather than
 * internal ids.
 */
package nl.valsaro.ceo.stars;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.valsaro.ceo.CeoTestBase;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.LoginActivity;
import nl.valsaro.ceo.activity.MainActivity;
import nl.valsaro.ceo.app.Application;
import nl.valsaro.ceo.fragment.profile.ColleagueProfileFragment;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.notificare.AppReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class StarsTest extends CeoTestBase {

    /**
     * Reads the live star counters from the application's account model, so assertions see what
     * the screens changed rather than what they displayed.
     */
    private static Account.Stars stars() {
        return ((Application) RuntimeEnvironment.getApplication()).getModel().getAccountManager().getAccount().getStars();
    }

    /** Sanne's compliments screen (the profile's compliments item). */
    private static MainActivity openStars() {
        // Each step acts on the screen the previous step left showing, so the profile must be open
        // before its compliments item can be clicked.
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_profile_overview);
        click(main, R.id.profile_compliments);
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The row of the shown list whose name is the given one. */
    private static View row(MainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.recycler);
        // Only the rows the RecyclerView has currently laid out as children are searched, so a row
        // scrolled out of view ends in the AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), R.id.name).contains(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    /** The texts of the dialogs showing now. */
    private static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also returns dialogs that were already dismissed, hence the
            // isShowing filter.
            if (d.isShowing()) out.addAll(texts(d.getWindow().getDecorView(), View.NO_ID));
        }
        return out;
    }

    @Test
    public void givingStarsToTheColleagueOfAReceivedStarSpendsThem() {
        MainActivity main = openStars();
        // The seeded account starts at 20 available, 2 received and 1 given, in that on-screen
        // order.
        assertEquals(asList("20", "2", "1"), asList(text(main, R.id.stars_available), text(main, R.id.stars_received), text(main, R.id.stars_given)));
        click(main, R.id.stars_received_container);
        // Deleted received compliments appear as a summary line inside the list rather than as
        // rows.
        assertTrue(texts(main.findViewById(R.id.recycler), View.NO_ID).contains("1 compliment deleted"));
        row(main, "Mark de Boer").performClick();
        idle();
        // idle() lets the row click's fragment transaction run before the container is checked.
        assertTrue(fragment(main, R.id.container_main) instanceof ColleagueProfileFragment);
        click(main, R.id.give_stars_button);
        click(main, R.id.badge2);
        type(main, R.id.comment, "Goed gedaan!");
        click(main, R.id.button_send);
        assertTrue(dialogTexts().contains("Your compliment to Mark has been sent."));
        // Worked numbers: badge2 costs 3 stars, so 20 available drops to 17 and the backend's
        // starvotes record 4 stores stars 3.
        assertEquals(17, stars().available);
        assertEquals(3, backend.record("starvotes", 4).get("stars").getAsInt());
    }

    @Test
    public void aDeletedGivenStarVoteLeavesTheListAndCountsAsDeleted() {
        MainActivity main = openStars();
        // Captured before the delete so the test can check that the count falls by exactly one.
        int given = stars().given;
        click(main, R.id.stars_given_container);
        // The long click raises a confirmation dialog, whose positive button confirms the delete.
        row(main, "Fatima El Amrani").performLongClick();
        ((android.support.v7.app.AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(dialogTexts().contains("Verwijderd"));
        assertFalse(texts(main.findViewById(R.id.recycler), R.id.name).contains("Fatima El Amrani"));
        assertTrue(texts(main.findViewById(R.id.recycler), View.NO_ID).contains("1 compliment deleted"));
        // given falls by one while givenDeleted becomes 1, so the deleted vote moves from one
        // counter to the other.
        assertEquals(asList(given - 1, 1), asList(stars().given, stars().givenDeleted));
    }

    @Test
    public void leavingTheListBeforeTheColleagueArrivesStaysOnTheScreenLeftTo() {
        MainActivity main = openStars();
        click(main, R.id.stars_received_container);
        row(main, "Mark de Boer").performClick();
        // Back is pressed before idle(), while the row click's navigation is still pending, so the
        // pending colleague profile must not replace the list screen.
        main.onBackPressed();
        idle();
        assertFalse(fragment(main, R.id.container_main) instanceof ColleagueProfileFragment);
        assertTrue(main.findViewById(R.id.stars_received_container).isShown());
    }

    @Test
    public void aReceivedStarNotificationOpensTheAppOnTheStarDialog() {
        loginToMain();
        Bundle push = new Bundle();
        push.putString("compliment", "1");
        // The push payload goes straight into the receiver, with empty strings and null for the
        // other arguments, so only the compliment extra shapes the notification.
        new AppReceiver().onNotificationReceived("", "", null, push);
        idle();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Starting the saved content intent of the first posted notification leads to the PIN
        // login screen before the app proper.
        LoginActivity login = next(start(shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent()));
        enterPin(login, PIN);
        next(login);
        AlertDialog star = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The star dialog is told apart from other showing dialogs by its image view; if
            // several match, the last one wins.
            if (d.isShowing() && d.findViewById(R.id.image) != null) star = (AlertDialog) d;
        }
        assertEquals("You received stars!", texts(star.getWindow().getDecorView(), View.NO_ID).get(0));
        assertEquals("Mark de Boer", ((TextView) star.findViewById(R.id.name)).getText().toString());
        // The comment field's hint carries the received comment in quotes on its first line, with
        // more text after a newline.
        assertEquals("\"Top geregeld!\"", ((TextView) star.findViewById(R.id.comment)).getHint().toString().split("\n")[0]);
    }
}
