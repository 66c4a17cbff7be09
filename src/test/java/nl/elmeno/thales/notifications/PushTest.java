package nl.elmeno.thales.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;

import nl.elmeno.thales.ThalesTestBase;
import nl.elmeno.thales.screen.home.news.NewsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PushTest extends ThalesTestBase {

    @Test
    public void walk() throws Exception {
        logIn("eva.jansen@elmeno.nl");
        String device = Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID);

        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
        service.onNewToken("fcm-token-1");
        Intent register = shadowOf(app()).getNextStartedService();
        System.out.println("REGISTER " + register);
        Robolectric.buildIntentService(GcmRegisterIntentService.class, register).create().startCommand(0, 1);
        waitUntil("token", () -> backend.device(device).has("push"));
        System.out.println("DEVICE " + backend.device(device));
        waitUntil("registered", () -> services().getSettingsService().isGcmTokenRegistered());

        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("data", "{\"newsId\":\"3\"}"),
                new RemoteMessage.Notification("Nieuws", "Bedrijfsloop", "news")));
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil("notification", () -> shadowOf(nm).getAllNotifications().size() == 1);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        System.out.println("OPEN " + open + " " + open.getExtras());
        Activity detail = start(open);
        waitUntil("news shown", () -> shows(detail.getWindow().getDecorView(), "Bedrijfsloop 2024"));
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
