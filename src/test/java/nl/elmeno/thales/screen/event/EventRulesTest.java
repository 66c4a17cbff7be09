/*
 * Plain JUnit tests with no activity. Each builds Event objects from JSON with Gson and checks the
 * model's rules. The rules covered are unlimited and remaining seats, free and formatted prices,
 * the label chosen for each status, when signing up is allowed, and which answers are posted. A
 * last test maps the payment status strings the server returns to the content shown.
 */
package nl.elmeno.thales.screen.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.List;

import ma.lib.androidcomponents.view.ResEmptyContent;
import nl.elmeno.thales.R;
import nl.elmeno.thales.common.model.Event;
import nl.elmeno.thales.common.model.PaymentStatus;
import nl.elmeno.thales.common.model.PostAnswer;

import org.junit.Test;

/** The Event model's rules on status, seats, price and answers, and the payment status shown. */
public class EventRulesTest {

    /**
     * Gson's fromJson parses leniently, which is why the JSON literals can use single quotes.
     */
    private static Event event(String json) {
        return new Gson().fromJson(json, Event.class);
    }

    /**
     * Format template: %s fills in question 21's myAnswer. Question 21 is mandatory; question 22
     * is optional and never answered.
     */
    private static final String QUESTIONS = "'registrationQuestions': [{'id': 21, 'type': 'multipleChoice', 'mandatory': true, 'myAnswer': %s},"
            + " {'id': 22, 'type': 'openQuestion', 'mandatory': false}]";

    @Test
    public void placesPriceAndTheStatusGroup() {
        // placesRemaining -1 means unlimited seats, which also counts as places available.
        Event unlimited = event("{'placesRemaining': -1, 'price': 0}");
        assertTrue(unlimited.hasUnlimitedSeats() && unlimited.hasPlacesAvailable() && unlimited.isFree());
        Event full = event("{'placesRemaining': 0, 'price': 12.5}");
        assertFalse(full.hasUnlimitedSeats() || full.hasPlacesAvailable() || full.isFree());
        // Any non-breaking space in the formatted price is turned into a plain space before
        // comparing.
        assertEquals("€ 12,50", full.getFormattedPrice().replace('\u00a0', ' '));
        assertTrue(event("{'placesRemaining': 1}").hasPlacesAvailable());

        // The array index is the myStatus value: 0 accept, 1 accepted, 2 declined, 3 waiting for
        // payment.
        int[] labels = {R.string.event_accept, R.string.event_accepted, R.string.event_declined, R.string.event_waiting_for_payment};
        for (int status = 0; status < labels.length; status++) {
            assertEquals(labels[status], event("{'myStatus': " + status + "}").getStringResForStatus());
        }
    }

    @Test
    public void signingUpNeedsNotBeingSignedUpASeatAndEveryMandatoryAnswer() {
        // Unlimited seats and the mandatory question answered "1" allow signing up; an
        // empty-string or null answer blocks it.
        assertTrue(event("{'placesRemaining': -1, " + String.format(QUESTIONS, "'1'") + "}").canAccept());
        assertFalse(event("{'placesRemaining': -1, " + String.format(QUESTIONS, "''") + "}").canAccept());
        assertFalse(event("{'placesRemaining': -1, " + String.format(QUESTIONS, "null") + "}").canAccept());
        assertFalse(event("{'placesRemaining': 0}").canAccept());
        // Status 1 (accepted) blocks signing up again, while status 2 (declined) with free seats
        // allows it.
        assertFalse(event("{'placesRemaining': 5, 'myStatus': 1}").canAccept());
        assertTrue(event("{'placesRemaining': 5, 'myStatus': 2}").canAccept());
    }

    @Test
    public void everyQuestionIsPostedWithItsAnswerOrNone() {
        // One answer is posted per question, in question order; the unanswered optional question
        // is posted with a null answer.
        List<PostAnswer> answers = event("{" + String.format(QUESTIONS, "'2'") + "}").getAnswers();
        assertEquals(2, answers.size());
        assertEquals(21, answers.get(0).getQuestionId());
        assertEquals("2", answers.get(0).getAnswer());
        assertEquals(22, answers.get(1).getQuestionId());
        assertNull(answers.get(1).getAnswer());
        // An event without questions gives null, not an empty list.
        assertNull(event("{}").getAnswers());
    }

    @Test
    public void thePaymentStatusTheServerReturnsPicksWhatShows() {
        assertEquals(new ResEmptyContent(R.string.event_payment_status_paid, R.string.event_payment_status_paid_message,
                R.drawable.ic_payment_succesful), new PaymentStatus("paid").getContent());
        // The server's "canceled", spelled with one l, maps to the cancelled content.
        assertEquals(new ResEmptyContent(R.string.event_payment_status_cancelled, R.string.event_payment_status_cancelled_message,
                R.drawable.ic_payment_failed), new PaymentStatus("canceled").getContent());
        ResEmptyContent pending = new ResEmptyContent(R.string.event_payment_status_in_progress,
                R.string.event_payment_status_in_progress_message, R.drawable.ic_payment_pending);
        // "expired" and an unrecognised status both fall back to the in-progress content.
        assertEquals(pending, new PaymentStatus("expired").getContent());
        assertEquals(pending, new PaymentStatus("unknown").getContent());
    }
}
