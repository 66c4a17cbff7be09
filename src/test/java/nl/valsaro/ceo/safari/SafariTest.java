/*
 * Robolectric tests of the CEO experiences (safaris) run with the h1200dp screen qualifier:
 * applying with its required date and option, cancelling a planned safari, and reviewing a past
 * one, then finding that review in the account, safari and overall review lists. Each test logs
 * in, moves through the drawer and buttons with the base class helpers, reads list texts with
 * texts(), and answers alerts with clickDialog. Server data comes from the stub backend, which a
 * test can add rows to before logging in.
 */
package nl.valsaro.ceo.safari;

import static backend.StubServer.obj;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import nl.valsaro.ceo.CeoTestBase;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.MainActivity;
import nl.valsaro.ceo.fragment.HomeFragment;
import nl.valsaro.ceo.fragment.safari.SafariApplyFragment;
import nl.valsaro.ceo.fragment.safari.SafariHistoryDetailsFragment;
import nl.valsaro.ceo.fragment.safari.SafariHistoryFragment;
import nl.valsaro.ceo.fragment.safari.SafariReviewListFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** CEO experiences (safaris): the available list, applying, cancelling, reviewing and the review lists. */
@Config(qualifiers = "h1200dp")
public class SafariTest extends CeoTestBase {

    private static String text(MainActivity main, int id) {
        // The id must name a TextView in the activity.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void applyingForASafariNeedsADateAndAnOptionThenPlansIt() {
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_ceo_experience);
        // Category by category (Klantcontact, then Retail), each in the server's order
        assertEquals(asList("Meeluisteren bij de klantenservice", "Monteur op pad", "Een dag in de winkel"),
                texts(main.findViewById(R.id.list), R.id.safari_title));
        clickRow(main, R.id.list, "Een dag in de winkel");
        assertTrue(main.findViewById(R.id.play_button).isShown());
        // Apply opens the form, and participating without a date raises the missing-date alert.
        click(main, R.id.button_apply);
        click(main, R.id.button_participate);
        assertEquals(main.getString(R.string.safari_apply_alert_no_date), texts(dialog().getWindow().getDecorView(), android.R.id.message).get(0));
        // The neutral button closes the alert and leaves the form.
        clickDialog(AlertDialog.BUTTON_NEUTRAL);

        click(main, R.id.safari_apply_date);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // Months are zero-based, so (2030, 5, 3) is 3 June, shown later as "03/06/2030".
        picker.getDatePicker().updateDate(2030, 5, 3);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        click(main, R.id.button_participate);
        assertEquals(main.getString(R.string.safari_apply_alert_no_option), texts(dialog().getWindow().getDecorView(), android.R.id.message).get(0));
        clickDialog(AlertDialog.BUTTON_NEUTRAL);

        click(main, R.id.safari_apply_options);
        ListView options = ((AlertDialog) dialog()).getListView();
        // Option 1 fills the info block with its city and location.
        options.performItemClick(null, 1, 1);
        idle();
        assertEquals(asList("Amsterdam", "Winkel Amsterdam"), texts(main.findViewById(R.id.safari_info), View.NO_ID).subList(0, 2));
        click(main, R.id.button_participate);
        assertEquals("Je aanvraag voor Een dag in de winkel is verstuurd.", texts(dialog().getWindow().getDecorView(), android.R.id.message).get(0));
        // Confirming the sent request opens the history details of the new participation.
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(fragment(main, R.id.container_main) instanceof SafariHistoryDetailsFragment);
        // The server now has it planned: the screen offers to cancel
        assertEquals(asList("03/06/2030", "Cancel"), asList(text(main, R.id.preferred_date),
                texts(main.findViewById(R.id.button_cancel), View.NO_ID).get(0)));
        click(main, R.id.button_details);
        // On the details screen the apply button reads as done.
        assertEquals(main.getString(R.string.safari_available_details_button_done), texts(main.findViewById(R.id.button_apply), View.NO_ID).get(0));
    }

    @Test
    public void cancellingAPlannedSafariTakesItOffTheList() {
        // A planned participation of account 1 in safari 1 on the stub server, so the history
        // lists it.
        backend.add("safari_participations", obj("account", 1, "safari", 1, "date", 1900000000L));
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_history);
        click(main, R.id.button_safaris);
        clickRow(main, R.id.list, "Meeluisteren bij de klantenservice");
        // The cancel dialog has a text field for the reason, set before confirming.
        click(main, R.id.button_cancel);
        ((TextView) ((AlertDialog) dialog()).findViewById(R.id.text)).setText("Geen tijd");
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        // The second positive button closes the dialog that follows the cancellation, which leads
        // to the home fragment.
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(fragment(main, R.id.container_main) instanceof HomeFragment);

        clickDrawerItem(main, R.id.nav_history);
        click(main, R.id.button_safaris);
        // The cancelled safari is gone from the history list.
        assertFalse(texts(main.findViewById(R.id.list), R.id.title).contains("Meeluisteren bij de klantenservice"));
    }

    @Test
    public void reviewingAPastSafariWithRatingTextAndPictureShowsInTheReviewLists() {
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_history);
        click(main, R.id.button_safaris);
        // The history is split into three headed groups in this order.
        assertEquals(asList("Planned", "To review", "Reviewed"), texts(main.findViewById(R.id.list), R.id.header_title));
        clickRow(main, R.id.list, "Monteur op pad");
        // back in front after another app, it keeps its layout
        ViewGroup content = fragment(main, R.id.container_main).getView().findViewById(R.id.layout);
        // The child count before the pause must stay the same after pause and resume.
        int rows = content.getChildCount();
        controller(main).pause().resume();
        idle();
        assertEquals(rows, content.getChildCount());
        click(main, R.id.button_details);
        // Sending without an experience text raises the missing-experience alert.
        click(main, R.id.send_review);
        assertEquals(main.getString(R.string.safari_review_form_dialog_missing_experience), texts(dialog().getWindow().getDecorView(), android.R.id.message).get(0));
        clickDialog(AlertDialog.BUTTON_NEUTRAL);

        ((RatingBar) main.findViewById(R.id.rating)).setRating(4f);
        type(main, R.id.review_input_experience, "Mooi werk");
        // A picture is attached so the review row later shows an image.
        pickPicture(fragment(main, R.id.container_main));
        click(main, R.id.send_review);
        // Confirming the sent review returns to the history list.
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(fragment(main, R.id.container_main) instanceof SafariHistoryFragment);
        // the history loads on Retrofit's own threads, which idle() can't see starting: give it time
        for (int i = 0; i < 50 && texts(main.findViewById(R.id.list), R.id.title).isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            idle();
        }
        assertEquals(asList("Monteur op pad"), texts(main.findViewById(R.id.list), R.id.title));

        // By account: the profile's reviews
        clickDrawerItem(main, R.id.nav_history);
        click(main, R.id.review_button);
        // The first row of the account's reviews is the one just sent, with its title, author,
        // text, rating 4 and image.
        View review = ((ListView) main.findViewById(R.id.list)).getChildAt(0);
        assertEquals(asList("Monteur op pad", "Sanne Bakker", "Mooi werk"), asList(texts(review, R.id.title).get(0),
                texts(review, R.id.name).get(0), texts(review, R.id.text).get(0)));
        assertEquals(4f, ((RatingBar) review.findViewById(R.id.rating)).getRating(), 0f);
        assertTrue(review.findViewById(R.id.image).isShown());

        // By safari, newest first, from the safari's own page
        clickDrawerItem(main, R.id.nav_ceo_experience);
        clickRow(main, R.id.list, "Monteur op pad");
        click(main, R.id.review_button);
        // The safari's own page lists only this safari's review.
        assertEquals(asList("Mooi werk"), texts(main.findViewById(R.id.list), R.id.text));

        // All reviews; a review's details open its safari
        SafariReviewListFragment all = new SafariReviewListFragment();
        // The all-reviews fragment is switched in directly, having no drawer item.
        main.onSwitchContentFragment(all, true);
        idle();
        // The new review comes first, before the two reviews already on the server.
        assertEquals(asList("Mooi werk", "Druk maar leuk.", "Leerzaam!"), texts(main.findViewById(R.id.list), R.id.text));
        ((ListView) main.findViewById(R.id.list)).getChildAt(1).performClick();
        idle();
        // The second row's details open the apply fragment of its safari.
        SafariApplyFragment apply = (SafariApplyFragment) fragment(main, R.id.container_main);
        assertEquals("Meeluisteren bij de klantenservice", apply.getSafari().getTitle());
    }
}
