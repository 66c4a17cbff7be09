/*
 * Robolectric tests of events, run with an h1200dp height qualifier. Tests add event records to
 * the stub backend, log in, and navigate through the drawer and the history screen. They then
 * check both the screens and the backend record of participant "1", read through mine. Alarms,
 * notifications and started activities are read from Robolectric shadows, and dialog messages are
 * read through message.
 */
package nl.valsaro.ceo.events;

import static backend.StubServer.obj;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import nl.valsaro.ceo.CeoTestBase;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.MainActivity;
import nl.valsaro.ceo.fragment.fanapp.EventDetailsFragment;
import nl.valsaro.ceo.fragment.fanapp.EventHistoryFragment;
import nl.valsaro.ceo.fragment.fanapp.ReviewDetailScreenFragment;
import nl.valsaro.ceo.service.AlarmService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** Events: the available sections, details, joining (questions, payment, reminder, calendar), cancelling, history and reviews. */
@Config(qualifiers = "h1200dp")
public class EventsTest extends CeoTestBase {

    /**
     * The android.R.id.message text of the dialog currently shown.
     */
    private static String message() {
        return texts(dialog().getWindow().getDecorView(), android.R.id.message).get(0);
    }

    /**
     * The event record's participant entry keyed "1"; when that key is absent, as after
     * cancelling, getAsJsonObject gives null.
     */
    private static JsonObject mine(int event) {
        return backend.record("events", event).getAsJsonObject("participants").getAsJsonObject("1");
    }

    @Test
    public void availableEventsFallIntoJoinedAndUpcomingSectionsByStatus() {
        // Times are in seconds.
        long future = 1930000000L;
        backend.add("events", obj("id", 20, "title", "Kerstdiner", "start_date", future, "end_date", future + 3600, "signup_before", future,
                "price", 0, "total_places", 0, "groups", asList(obj("id", 1)), "questions", asList(), "participants", obj("1", obj("status", 1))));
        backend.add("events", obj("id", 21, "title", "Gala", "start_date", future, "end_date", future + 3600, "signup_before", future,
                "price", 30, "total_places", 0, "groups", asList(obj("id", 1)), "questions", asList(), "participants", obj("1", obj("status", 5))));
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_events);
        ListView list = main.findViewById(R.id.list);
        // Joined (1) and upcoming (0) have a section each; unpaid (5) shows in neither
        List<String> shown = asList("Joined events", "Upcoming events", "KERSTDINER", "GALA", "ZOMERBORREL");
        // Only the listed strings are kept; GALA is missing, and ZOMERBORREL is an event the
        // backend already holds.
        assertEquals(asList("Joined events", "KERSTDINER", "Upcoming events", "ZOMERBORREL"),
                texts(list, View.NO_ID).stream().filter(shown::contains).collect(Collectors.toList()));
    }

    @Test
    public void joiningAPaidEventAsksTheQuestionsPostsTheAnswersAndOpensThePayment() {
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_events);
        clickRow(main, R.id.list, "VOETBALTOERNOOI");
        // The paid event's price label ends with "12,50".
        assertTrue(texts(main.findViewById(R.id.price_label), View.NO_ID).get(0).endsWith("12,50"));
        click(main, R.id.button_event);
        AlertDialog questions = (AlertDialog) dialog();
        ((EditText) questions.getWindow().getDecorView().findViewWithTag("Opmerking")).setText("Vegetarisch");
        // Submits without the required shirt size.
        questions.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The required shirt size is missing: the questions come back, with the answer kept
        questions = (AlertDialog) dialog();
        assertEquals(main.getString(R.string.dialog_form_error), shadowOf(questions).getTitle().toString());
        assertEquals("Vegetarisch", ((EditText) questions.getWindow().getDecorView().findViewWithTag("Opmerking")).getText().toString());
        // Tapping the shirt size field opens a list dialog, and item 1 is picked from it.
        questions.getWindow().getDecorView().findViewWithTag("Shirtmaat").performClick();
        idle();
        ((AlertDialog) dialog()).getListView().performItemClick(null, 1, 1);
        idle();
        questions.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // A paid event shows the paid join message.
        assertEquals(main.getString(R.string.event_available_join_message_paid), message());
        clickDialog(AlertDialog.BUTTON_POSITIVE);

        // Answers are keyed by question id: 21 gets the picked shirt size "M", 22 the typed
        // remark.
        assertEquals("{\"21\":\"M\",\"22\":\"Vegetarisch\"}", mine(2).get("answers").toString());
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        // Payment opens as an ACTION_VIEW of the backend's pay/2/1 path, for event 2 and
        // participant 1.
        assertEquals(backend.url() + "pay/2/1", pay.getDataString());
    }

    @Test
    public void joiningAFreeEventSetsTheReviewReminderAndOffersTheCalendarThenCancelling() {
        // Registers a calendar activity with an ACTION_INSERT filter on the content scheme, so the
        // calendar intent started later resolves to an activity.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(new ComponentName("com.android.calendar", "Edit"));
        IntentFilter insert = new IntentFilter(Intent.ACTION_INSERT);
        insert.addCategory(Intent.CATEGORY_DEFAULT);
        insert.addDataScheme("content");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(new ComponentName("com.android.calendar", "Edit"), insert);
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_events);
        clickRow(main, R.id.list, "ZOMERBORREL");
        click(main, R.id.participants_container);
        // Before joining, the participants list holds only Mark de Boer.
        assertEquals(asList("Mark de Boer"), texts(main.findViewById(R.id.participants_list), R.id.label_title));
        click(main, R.id.button_event);
        assertEquals(main.getString(R.string.event_available_join_message), message());
        clickDialog(AlertDialog.BUTTON_POSITIVE);

        // The review reminder: an hour after the event ends
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The event ends at 1907089200 s; times 1000 gives ms, and adding 3600000 ms is one hour
        // later.
        assertEquals(1907089200L * 1000 + 3600000, alarm.getTriggerAtMs());
        // The alarm's pending intent carries the intent for AlarmService with the event id.
        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmService.class.getName(), reminder.getComponent().getClassName());
        assertEquals(1, reminder.getIntExtra("EVENT_ID", 0));
        // The second dialog offers the calendar; accepting starts an insert into CalendarContract
        // events.
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        Intent calendar = shadowOf(main).getNextStartedActivity();
        assertEquals(CalendarContract.Events.CONTENT_URI, calendar.getData());
        assertEquals("Zomerborrel", calendar.getStringExtra(CalendarContract.Events.TITLE));
        // The backend now records participant status 1 (joined).
        assertEquals(1, mine(1).get("status").getAsInt());

        clickDrawerItem(main, R.id.nav_history);
        click(main, R.id.button_events);
        clickRow(main, R.id.list, "Zomerborrel");
        assertTrue(main.findViewById(R.id.registered_container).isShown());
        // From the history screen, the event button cancels a registration after confirmation.
        click(main, R.id.button_event);
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Je bent afgemeld.", message());
        assertNull(mine(1));
        // Cancelling also removes the review reminder alarm.
        assertNull(shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void theReminderNotificationAsksForAReview() {
        Intent intent = new Intent().putExtra("EVENT_ID", 4).putExtra("EVENT_NAME", "Lentelunch");
        // Runs AlarmService directly with the extras the reminder alarm would carry.
        Robolectric.buildService(AlarmService.class, intent).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id equals the event id, 4.
        Notification notification = shadowOf(manager).getNotification(4);
        assertEquals("Je kunt Lentelunch nu reviewen", shadowOf(notification).getContentText().toString());
        // Tapping the notification opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void reviewingAPastEventFromTheHistoryThenShowsTheReview() {
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_history);
        click(main, R.id.button_events);
        clickRow(main, R.id.list, "Lentelunch");
        // the system recreates the screen (as on rotation): the form keeps its event
        main = (MainActivity) controller(main).recreate().get();
        idle();
        click(main, R.id.review_button);
        // A review posted empty lists three missing parts, one per line.
        assertEquals("Geef een mening\nGeef een waardering\nKies een foto\n", message());
        // The neutral button dismisses the list of missing parts and returns to the form.
        clickDialog(AlertDialog.BUTTON_NEUTRAL);
        ((RatingBar) main.findViewById(R.id.rating)).setRating(3f);
        type(main, R.id.comments_textview, "Gezellig");
        pickPicture(fragment(main, R.id.container_main));
        click(main, R.id.review_button);
        assertEquals("Je review is geplaatst.", message());
        clickDialog(AlertDialog.BUTTON_POSITIVE);

        // After posting, the history screen is shown and the event moves under Reviewed events.
        assertTrue(fragment(main, R.id.container_main) instanceof EventHistoryFragment);
        assertTrue(texts(main.findViewById(R.id.list), View.NO_ID).contains("Reviewed events"));
        clickRow(main, R.id.list, "Lentelunch");
        assertTrue(fragment(main, R.id.container_main) instanceof ReviewDetailScreenFragment);
        assertEquals("Gezellig", texts(main.findViewById(R.id.container_main), R.id.text).get(0));
        // The review detail shows the rating of 3 given above, compared with zero tolerance.
        assertEquals(3f, ((RatingBar) main.findViewById(R.id.rating)).getRating(), 0f);
    }

    @Test
    public void aPastEventCanBeClosedWithDidNotGoOrNoReview() {
        // Two past events the user joined (status 1), one per way of closing.
        for (int id : new int[] {22, 23}) {
            backend.add("events", obj("id", id, "title", "Borrel " + id, "start_date", 1700000000L, "end_date", 1700003600L, "signup_before", 1690000000L,
                    "price", 0, "total_places", 0, "groups", asList(obj("id", 1)), "questions", asList(), "participants", obj("1", obj("status", 1))));
        }
        MainActivity main = loginToMain();
        for (int id : new int[] {22, 23}) {
            clickDrawerItem(main, R.id.nav_history);
            click(main, R.id.button_events);
            clickRow(main, R.id.list, "Borrel " + id);
            ((CheckBox) main.findViewById(id == 22 ? R.id.not_visited_checkbox : R.id.not_reviewing_checkbox)).setChecked(true);
            assertFalse(main.findViewById(R.id.review_form_layout).isShown());
            click(main, R.id.review_button);
            assertEquals(id == 22 ? "Jammer dat je er niet bij was." : "Je hoeft geen review te geven.", message());
            clickDialog(AlertDialog.BUTTON_POSITIVE);
            // Both ways end with participant status 2.
            assertEquals(2, mine(id).get("status").getAsInt());
        }
    }

    @Test
    public void theEventExtraOfMainActivityOpensThatEvent() {
        MainActivity main = loginToMain();
        // The "event" extra is a string id; "2" opens Voetbaltoernooi's details fragment.
        MainActivity opened = start(new Intent(main, MainActivity.class).putExtra("event", "2"));
        EventDetailsFragment details = (EventDetailsFragment) fragment(opened, R.id.container_main);
        assertEquals("Voetbaltoernooi", details.getTitle());
    }
}
