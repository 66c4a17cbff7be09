/*
 * Robolectric tests of push handling against the stub backend. A token passed to onNewToken comes
 * back as a started-service intent, which the test runs through GcmRegisterIntentService by hand
 * before reading the device's push record. A received message becomes a notification whose content
 * intent PushNotification.createIntent builds from the message's "data" JSON. The second test
 * calls that builder directly with maps and a Bundle. The third test covers messages with no
 * target or no notification part.
 */
package nl.elmeno.thales.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.List;

import ma.lib.androidcomponents.navigation.Compliment;
import ma.lib.androidcomponents.navigation.Intents;

import nl.elmeno.thales.ThalesTestBase;
import nl.elmeno.thales.common.util.PushNotification;
import nl.elmeno.thales.screen.event.EventDetailActivity;
import nl.elmeno.thales.screen.home.news.NewsDetailActivity;
import nl.elmeno.thales.screen.survey.SurveyDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Push: a new token reaches api/device/setpushtoken; a message shows a notification that opens what it names. */
public class PushTest extends ThalesTestBase {

    @Test
    public void newTokenIsRegisteredAndANewsMessageOpensTheNews() {
        logIn("eva.jansen@elmeno.nl");
        while (shadowOf(app()).getNextStartedService() != null) ; // the home screen's own registration
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();

        service.onNewToken("fcm-token-1");
        // Robolectric records started services without running them, so the test takes the intent
        // and delivers it to the intent service itself.
        Intent register = shadowOf(app()).getNextStartedService();
        Robolectric.buildIntentService(GcmRegisterIntentService.class, register).create().startCommand(0, 1);
        // The settings flag is polled rather than asserted once, so the assertion below runs only
        // after registration has finished.
        waitUntil("the token registered", () -> services().getSettingsService().isGcmTokenRegistered());
        // The backend record is keyed by the device's ANDROID_ID, so the test reads the same value
        // to find it.
        String device = Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID);
        assertEquals("fcm-token-1", backend.device(device).getAsJsonObject("push").get("pushToken").getAsString());

        // The id arrives as the JSON string "3"; title and body come from message().
        service.onMessageReceived(message("{\"newsId\":\"3\"}"));
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil("the notification", () -> shadowOf(nm).getAllNotifications().size() == 1);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // The notification text is the body "Bedrijfsloop" that message() sets, not anything
        // fetched for the news.
        assertEquals("Bedrijfsloop", n.extras.getString(Notification.EXTRA_TEXT));
        // Starting the pending intent's saved intent does what a tap on the notification would do;
        // the detail screen then loads news 3, whose shown title contains "Bedrijfsloop 2024".
        Activity detail = start(shadowOf(n.contentIntent).getSavedIntent());
        waitUntil("the news shown", () -> shows(detail.getWindow().getDecorView(), "Bedrijfsloop 2024"));
    }

    @Test
    public void theMessageDataNamesWhatTheNotificationOpens() {
        // Only the "data" entry is read; an id given as the JSON string "2" still becomes an int
        // extra.
        Intent event = PushNotification.Companion.createIntent(app(), Collections.singletonMap("data", "{\"eventId\":\"2\"}"));
        assertEquals(EventDetailActivity.class.getName(), event.getComponent().getClassName());
        assertEquals(2, event.getIntExtra("eventId", -1));

        // A numeric JSON id (5) is read the same way as a string one.
        Intent survey = PushNotification.Companion.createIntent(app(), Collections.singletonMap("data", "{\"surveyId\":5}"));
        assertEquals(SurveyDetailActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals(5, survey.getIntExtra("surveyId", -1));

        Intent compliment = PushNotification.Companion.createIntent(app(), Collections.singletonMap("data", "{\"complimentId\":\"1\"}"));
        // filterHashCode covers action, data, type, component and categories but not extras, so
        // the parcelable destination is compared on the next line.
        assertEquals(Intents.INSTANCE.compliment(app(), new Compliment(1)).filterHashCode(), compliment.filterHashCode());
        assertEquals(new Compliment(1), compliment.getParcelableExtra(Intents.COMPLIMENT_DESTINATION));

        // a payload with several ids opens the type declared first; one opened from the tray
        // (a bundle) holds the id as an extra or in its "data" JSON
        Intent news = PushNotification.Companion.createIntent(app(), Collections.singletonMap("data", "{\"surveyId\":\"5\",\"newsId\":\"7\"}"));
        // The news extra key is "news id", with a space, unlike "eventId" and "surveyId".
        assertEquals(7, news.getIntExtra("news id", -1));
        Bundle tray = new Bundle();
        tray.putString("data", "{\"eventId\":4}");
        assertEquals(4, PushNotification.Companion.createIntent(app(), tray).getIntExtra("eventId", -1));

        // A non-numeric id, data that is not JSON, and a missing "data" entry each give null
        // instead of an exception.
        assertNull(PushNotification.Companion.createIntent(app(), Collections.singletonMap("data", "{\"newsId\":\"x\"}")));
        assertNull(PushNotification.Companion.createIntent(app(), Collections.singletonMap("data", "not json")));
        assertNull(PushNotification.Companion.createIntent(app(), Collections.<String, String>emptyMap()));
    }

    @Test
    public void aMessageWithoutTargetOpensNothingAndOneWithoutNotificationShowsNothing() {
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
        // This message has data but a null notification part.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("data", "{\"newsId\":\"3\"}"), null));
        // Empty data JSON names no target, so this notification gets no content intent.
        service.onMessageReceived(message("{}"));
        // one without a channel id goes to a channel the app made
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("data", "{}"), new RemoteMessage.Notification("Nieuws", "Bedrijfsloop", null)));
        // Runs the work the service posted to the main looper, so the notifications exist before
        // they are counted.
        ShadowLooper.idleMainLooper();

        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // Two: the first message carries no notification part, while the other two each show one.
        assertEquals(2, shown.size());
        for (Notification n : shown) {
            assertNull(n.contentIntent);
            assertTrue(n.priority < Notification.PRIORITY_MAX);
            // Every channel id on a notification resolves to an existing channel, both the "news"
            // channel from message() and the one used when none is given.
            assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        }
    }

    /**
     * Each message built here has the same title, body and "news" channel; only the data JSON
     * varies.
     */
    private static RemoteMessage message(String data) {
        return new RemoteMessage(Collections.singletonMap("data", data), new RemoteMessage.Notification("Nieuws", "Bedrijfsloop", "news"));
    }

    /**
     * Depth-first search that returns at the first match; a TextView counts only if isShown, so
     * text in hidden views does not end a wait.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
