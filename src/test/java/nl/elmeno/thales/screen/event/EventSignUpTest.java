/*
 * Drives the event detail screen of a running, logged-in app: it opens an event by id, taps its
 * buttons, waits for the message dialog, and then reads the stored event through the event
 * service. Event 1 is free, event 2 has registration questions and event 3 is paid; the paid one
 * is followed out through its payment page and back in through the return link. The qualifier
 * gives the screen a height of 1000dp.
 */
package nl.elmeno.thales.screen.event;

import static nl.elmeno.thales.screen.event.EventListTest.assertButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import nl.elmeno.thales.R;
import nl.elmeno.thales.ThalesTestBase;
import nl.elmeno.thales.common.model.Event;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Signing up for events and off again, with registration questions, and paying for one. */
@Config(qualifiers = "h1000dp")
public class EventSignUpTest extends ThalesTestBase {

    @Test
    public void aFreeEventIsSignedUpForSavedToTheCalendarAndSignedOff() {
        logIn("eva.jansen@elmeno.nl");
        Activity detail = detail(1);
        assertButton(detail, R.id.primary_button, R.string.event_accept, true);
        assertButton(detail, R.id.secondary_button, R.string.event_archive, true);
        // The matching activity is registered before the tap so that the calendar insert the
        // sign-up starts has an app to resolve to.
        acceptCalendarInserts();

        detail.findViewById(R.id.primary_button).performClick();
        // Polls until the latest dialog shows the sign-up success message.
        waitUntil("signed up", () -> shown(detail, R.string.event_signup_success));
        Intent calendar = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("Vrijdagmiddagborrel", calendar.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Kantine Den Haag", calendar.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        Event event = services().getEventService().getEventById(1, true);
        // The begin and end extras must equal the stored event's dates in milliseconds; the
        // default of 0 makes a missing extra fail the assert.
        assertEquals(event.getEventStartDate().getTime(), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(event.getEventEndDate().getTime(), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        assertTrue(event.isAccepted());
        // Once signed up, the same button signs off and the archive button is hidden.
        assertButton(detail, R.id.primary_button, R.string.event_decline, true);
        assertFalse(detail.findViewById(R.id.secondary_button).isShown());

        // A second tap on the primary button now signs off.
        detail.findViewById(R.id.primary_button).performClick();
        waitUntil("signed off", () -> shown(detail, R.string.event_signout_success));
        assertTrue(services().getEventService().getEventById(1, true).isDeclined());
        assertButton(detail, R.id.primary_button, R.string.event_accept, true);
        assertFalse(detail.findViewById(R.id.secondary_button).isShown());
    }

    @Test
    public void registrationQuestionsAreAnsweredAndSentWithTheSignUp() {
        logIn("eva.jansen@elmeno.nl");
        Activity detail = detail(2);
        detail.findViewById(R.id.primary_button).performClick();
        // The questions are on screen once the answer field exists.
        waitUntil("the questions", () -> detail.findViewById(R.id.answer_edit_text) != null);
        View submit = detail.findViewById(R.id.submit_button);

        // the open question is optional, the multiple choice one is not
        ((EditText) detail.findViewById(R.id.answer_edit_text)).setText("Vegetarisch");
        // The open answer alone does not enable submit, because the required multiple choice
        // question has nothing chosen yet.
        assertFalse(submit.isEnabled());
        ((View) withText(detail.findViewById(R.id.recycler), "Designer").getParent()).performClick();
        // The parent of the text view reading "Designer" is that choice's row, and tapping it
        // picks the choice, which enables submit.
        assertTrue(submit.isEnabled());

        submit.performClick();
        waitUntil("signed up", () -> shown(detail, R.string.event_signup_success));
        Event event = services().getEventService().getEventById(2, true);
        assertTrue(event.isAccepted());
        // the answers as the server kept them
        assertEquals("2", event.getRegistrationQuestions().get(0).getMyAnswer());
        assertEquals("Vegetarisch", event.getRegistrationQuestions().get(1).getMyAnswer());
        // Submit is disabled again after a sign-up that succeeded.
        assertFalse(submit.isEnabled());
    }

    @Test
    public void aPaidEventOpensItsPaymentPageWhichReturnsToThePaymentStatus() throws Exception {
        logIn("eva.jansen@elmeno.nl");
        Activity detail = detail(3);
        detail.findViewById(R.id.primary_button).performClick();
        waitUntil("the questions", () -> detail.findViewById(R.id.submit_button) != null);
        // Before the required question is answered, the submit button of a paid event is labelled
        // for payment and is disabled.
        assertButton(detail, R.id.submit_button, R.string.event_to_payment, false);
        ((View) withText(detail.findViewById(R.id.recycler), "Nee").getParent()).performClick();

        detail.findViewById(R.id.submit_button).performClick();
        // The detail screen finishes itself once it hands over to the payment page.
        waitUntil("the payment page", () -> detail.isFinishing());
        Intent payment = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, payment.getAction());
        // The page opened is the payment URL stored on the event.
        assertEquals(services().getEventService().getEventById(3, true).getPaymentUrl(), payment.getDataString());

        // the payment is cancelled; the provider sends the browser back to the app
        HttpURLConnection page = (HttpURLConnection) new URL(payment.getDataString() + "?result=canceled").openConnection();
        // Redirects are not followed, so the Location header can be read; following it would fetch
        // the app's return link itself.
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        // Starts whatever activity the return link resolves to, as the browser would when it hands
        // the link to the app.
        Activity status = start(new Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location"))));
        assertTrue(status instanceof EventPaymentStatusActivity);
        waitUntil("the payment status", () -> texts(status.findViewById(R.id.empty_content)).contains(status.getString(R.string.event_payment_status_cancelled)));
    }

    /**
     * Waits until the primary button is shown, which happens once the event has loaded.
     */
    private Activity detail(int id) {
        Activity detail = start(new Intent(app(), EventDetailActivity.class).putExtra(EventDetailActivity.EVENT_ID, id));
        waitUntil("the event", () -> detail.findViewById(R.id.primary_button).isShown());
        return detail;
    }

    /** A calendar app to take the app's ACTION_INSERT. */
    private void acceptCalendarInserts() {
        ComponentName calendar = new ComponentName("com.example.calendar", "com.example.calendar.Insert");
        IntentFilter filter = new IntentFilter(Intent.ACTION_INSERT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        filter.addDataAuthority(CalendarContract.AUTHORITY, null);
        // The activity has to be known to the package manager before a filter can be added for it.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(calendar);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(calendar, filter);
    }

    /** Whether the latest message dialog shows this text. */
    private static boolean shown(Activity activity, int message) {
        // Looks only at the newest dialog of any activity, so a wait on a different message keeps
        // polling until that dialog replaces the earlier one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && activity.getString(message).equals(String.valueOf(shadowOf(dialog).getMessage()));
    }

    /**
     * Searches depth first for an exact text match and returns the first match, or null if there
     * is none.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Unlike the texts helper in NewsTestBase, this one also keeps hidden and empty text views.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
