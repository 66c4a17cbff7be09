/*
 * Robolectric tests of the push flow through the Notificare library: device registration and tags,
 * and how each kind of push becomes a notification and where opening it leads. push() hands
 * Notificare a data bundle, idles, and returns the notification posted last to the
 * NotificationManager shadow. open() starts that notification's content intent, goes through
 * NotificationReceivedActivity and the PIN login, and returns the main activity reached; the tests
 * then check its fragment or dialog. Pushes that are not news, event or compliment go to the
 * library's own notification screen instead.
 */
package nl.valsaro.ceo.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;

import java.util.Arrays;
import java.util.List;

import nl.valsaro.ceo.CeoTestBase;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.LoginActivity;
import nl.valsaro.ceo.activity.MainActivity;
import nl.valsaro.ceo.activity.NotificationHandlerActivity;
import nl.valsaro.ceo.activity.NotificationReceivedActivity;
import nl.valsaro.ceo.fragment.fanapp.EventDetailsFragment;
import nl.valsaro.ceo.fragment.fanapp.FanNewsDetailFragment;
import nl.valsaro.ceo.notificare.RegistrationUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import re.notifica.Notificare;
import re.notifica.NotificareCallback;
import re.notifica.NotificareError;
import re.notifica.model.NotificareNotification;
import re.notifica.ui.NotificationActivity;

public class PushTest extends CeoTestBase {

    /** Notificare hands the app a push with these extras ("id", "alert", then key/value pairs); the notification shown last. */
    static Notification push(String id, String... keyValues) {
        Bundle data = new Bundle();
        data.putString("id", id);
        data.putString("alert", "Nieuws voor jou");
        // Values come in key/value pairs, so ("fanNews", "1") puts fanNews=1 in the bundle; an odd
        // count runs past the array's end.
        for (int i = 0; i < keyValues.length; i += 2) data.putString(keyValues[i], keyValues[i + 1]);
        Notificare.shared().handleNotification(data);
        idle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The list must not be empty, or get(-1) throws.
        return shown.get(shown.size() - 1);
    }

    /** Opens the notification through NotificationReceivedActivity and the PIN: the main screen it leads to. */
    static MainActivity open(Notification notification) {
        // The saved intent inside the notification's PendingIntent is started as the next
        // activity.
        Activity received = start(shadowOf(notification.contentIntent).getSavedIntent());
        assertTrue(received instanceof NotificationReceivedActivity);
        // The PIN screen follows the received activity, and the main screen follows a correct PIN.
        LoginActivity login = next(received);
        enterPin(login, PIN);
        return next(login);
    }

    /** Ready and registration reach RegistrationUtil: the device is registered with the user and tagged; stale version tags go. */
    @Test
    public void registersDevice() {
        MainActivity main = loginToMain();
        Notificare notificare = Notificare.shared();
        SharedPreferences state = notificare.getSavedState();
        // After login the saved state holds the user's id and name as registered with Notificare.
        assertEquals("1", state.getString("userId", null));
        assertEquals(SANNE, state.getString("userName", null));
        List<String> tags = Arrays.asList("app_version_2.6.4", "os_name_android", "os_version_android_35");
        assertEquals(tags, notificare.getDeviceTags());

        // Adds two tags for older versions and one other tag; onError throws so a failed call
        // fails the test.
        notificare.addDeviceTags(Arrays.asList("app_version_2.6.3", "os_version_android_30", "team_a"), new NotificareCallback<Boolean>() {
            public void onSuccess(Boolean done) {
            }

            public void onError(NotificareError error) {
                throw new AssertionError(error);
            }
        });
        // Registering again replaces version tags: app_version_2.6.3 and os_version_android_30 are
        // dropped, team_a is kept.
        RegistrationUtil.registerUser(main, "1", SANNE);
        idle();
        assertEquals(Arrays.asList("app_version_2.6.4", "os_name_android", "os_version_android_35", "team_a"), notificare.getDeviceTags());
    }

    /** A news push becomes the app's notification; opening it goes through the PIN to the news item. */
    @Test
    public void newsPushOpensNews() {
        loginToMain();
        // The fanNews value picks news item 1.
        Notification notification = push("n-news", "fanNews", "1");
        assertEquals("Nieuws voor jou", notification.extras.getString(Notification.EXTRA_TEXT));

        MainActivity main = open(notification);
        assertTrue(fragment(main, R.id.container_main) instanceof FanNewsDetailFragment);
        assertEquals("De nieuwe app is er", ((FanNewsDetailFragment) fragment(main, R.id.container_main)).getTitle());
    }

    @Test
    public void eventPushOpensEvent() {
        loginToMain();
        // The event value picks event 2.
        MainActivity main = open(push("n-event", "event", "2"));
        assertTrue(fragment(main, R.id.container_main) instanceof EventDetailsFragment);
        assertEquals("Voetbaltoernooi", ((EventDetailsFragment) fragment(main, R.id.container_main)).getTitle());
    }

    /** A compliment push names the giver of that compliment; opening it shows the compliment. */
    @Test
    public void complimentPushShowsCompliment() {
        loginToMain();
        Notification notification = push("n-star", "compliment", "1");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.compliment_received_notification_title),
                notification.extras.getString(Notification.EXTRA_TITLE));
        // The notification text is built from the giver's name.
        assertEquals("Mark de Boer heeft je sterren gegeven", notification.extras.getString(Notification.EXTRA_TEXT));

        open(notification);
        AlertDialog compliment = alert();
        assertTrue(compliment.isShowing());
        // The compliment dialog's texts include the giver's name.
        assertTrue(texts(compliment.getWindow().getDecorView(), android.view.View.NO_ID).contains("Mark de Boer"));
    }

    /**
     * Any other push opens, through NotificationHandlerActivity, re.notifica's NotificationActivity with that
     * notification; its actions are in the menu, and a keyboard callback sends the typed reply.
     */
    @Test
    public void otherPushOpensNotificare() {
        MainActivity main = loginToMain();
        // One callback action with a keyboard, given as a JSON array in the actions extra.
        Intent opened = shadowOf(push("n-other", "actions", "[{\"type\": \"re.notifica.action.Callback\", \"label\": \"Reageer\", \"keyboard\": true}]").contentIntent).getSavedIntent();
        // The content intent resolves to the handler activity.
        assertEquals(NotificationHandlerActivity.class.getName(), main.getPackageManager().resolveActivity(opened, 0).activityInfo.name);

        // Made explicit with setClass so start() launches the handler class.
        Activity handler = start(new Intent(opened).setClass(main, NotificationHandlerActivity.class));
        NotificationActivity shown = next(handler);
        NotificareNotification notification = shown.getIntent().getParcelableExtra(Notificare.INTENT_EXTRA_NOTIFICATION);
        assertEquals("n-other", notification.getNotificationId());
        Menu menu = new RoboMenu(shown);
        shown.onCreateOptionsMenu(menu);
        // The single action becomes the menu's single item.
        assertEquals(1, menu.size());

        // Selecting item 0 opens the reply field of the keyboard action.
        shown.onOptionsItemSelected(new RoboMenuItem(0));
        idle();
        type(shown, R.id.notificare_callback_message, "Ik kom");
        click(shown, R.id.notificare_send_button);
        // Sending the typed reply finishes the screen.
        assertTrue(shown.isFinishing());
        String events = Notificare.shared().getSavedState().getString("events", "");
        // The saved events hold the reply event with the typed text and the action's label; the
        // events string is the failure message.
        assertTrue(events, events.contains("re.notifica.event.notification.Reply") && events.contains("Ik kom") && events.contains("Reageer"));
    }
}
