// Stand-in for the Notificare SDK's intent receiver: turns Notificare's intents into calls an app's subclass overrides.
package re.notifica.push.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import re.notifica.Notificare;
import re.notifica.util.Log;

public class DefaultIntentReceiver extends BroadcastReceiver {
    private static final String TAG = DefaultIntentReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Notificare.INTENT_ACTION_READY.equals(action)) {
            onReady();
        } else if (Notificare.INTENT_ACTION_REGISTRATION_FINISHED.equals(action)) {
            onRegistrationFinished(intent.getStringExtra(Notificare.INTENT_EXTRA_DEVICE_ID));
        } else if (Notificare.INTENT_ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            Bundle extras = intent.getExtras();
            onNotificationReceived(extras.getString("alert"), extras.getString(Notificare.INTENT_EXTRA_NOTIFICATION_ID),
                    extras.getString("inboxItemId"), extras);
        } else if (Notificare.INTENT_ACTION_CUSTOM_ACTION.equals(action)) {
            onActionReceived(intent.getData());
        }
    }

    public void onReady() {
    }

    public void onRegistrationFinished(String deviceId) {
    }

    /**
     * Logs the receipt and shows the alert; a tap opens the app's activity for
     * re.notifica.intent.action.NotificationOpened with the same extras.
     */
    public void onNotificationReceived(String alert, String notificationId, String inboxItemId, Bundle extras) {
        Notificare notificare = Notificare.shared();
        notificare.getEventLogger().logReceiveNotification(notificationId);

        Context context = notificare.getApplicationContext();
        Intent open = new Intent(Notificare.INTENT_ACTION_NOTIFICATION_OPENED)
                .setPackage(context.getPackageName())
                .putExtras(extras);
        PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId.hashCode(), open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, Notificare.DEFAULT_CHANNEL_ID)
                .setSmallIcon(notificare.getSmallIcon())
                .setColor(notificare.getNotificationAccentColor())
                .setContentTitle(notificare.getApplicationName())
                .setContentText(alert)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notificationId, 0, builder.build());
    }

    public void onActionReceived(Uri target) {
        Log.i(TAG, "custom action " + target);
    }
}
