/*
 * Receives push events from the Notificare library and turns selected ones into local
 * notifications. Device registration is handed to RegistrationUtil. Pushes whose extras carry a
 * compliment, fan news or event key are logged and shown by this class, and any other push goes to
 * the library's default handling. Compliment pushes first fetch the received stars from the
 * backend to find the matching vote and build localized text, while other custom pushes are shown
 * directly with the push alert. Both paths end in showNotification, which reuses one notification
 * id.
 */
package nl.valsaro.ceo.notificare;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.NotificationReceivedActivity;
import nl.valsaro.ceo.app.Application;
import nl.valsaro.ceo.model.json.StarVote;
import nl.valsaro.ceo.model.json.StarsListResponse;
import nl.valsaro.ceo.net.ApiClient;
import nl.valsaro.ceo.util.ApiUtil;

import re.notifica.Notificare;
import re.notifica.push.gcm.DefaultIntentReceiver;

import rx.Observable;
import rx.schedulers.Schedulers;

public class AppReceiver extends DefaultIntentReceiver {

    /**
     * DATA_TYPE_STARVOTE is the intent extra key under which a matched vote is attached as JSON.
     */
    public static final String NEWS_ITEM = "fan_news",
            EVENT_ITEM = "event_id_gcm",
            DATA_TYPE_STARVOTE = "4";
    private static final String TAG = "AppReceiver";
    private static final int NOTIFICATION_ID = 123124;

    @Override
    public void onReady() {
        // Turns on push notifications as soon as the library reports that it is ready.
        Notificare.shared().enableNotifications();
    }

    @Override
    public void onRegistrationFinished(String deviceId) {
        final Context context = Notificare.shared().getApplicationContext();
        // Stores the new device id and starts registration with the stored user and version tags.
        RegistrationUtil.registerDeviceId(context, deviceId);
    }

    @Override
    public void onNotificationReceived(String alert, String message, String extra, Bundle extras) {
        if (shouldHandle(extras)) {
            // Custom pushes bypass the default receiver, so their receipt is recorded here with
            // the library's event logger.
            Notificare.shared().getEventLogger().logReceiveNotification(message);
            handleCustomNotification(alert, extras);
        } else {
            super.onNotificationReceived(alert, message, extra, extras);
        }
    }

    private void handleCustomNotification(String alert, Bundle extras) {
        // The compliment path needs a non-null string value; a compliment key mapped to null
        // passes shouldHandle but ends in the generic branch below.
        if (extras.getString("compliment", null) != null) {
            handleComplimentNotification(extras, extras.getString("compliment", null));
        } else {
            final Context context = Notificare.shared().getApplicationContext();
            final Intent launchIntent = new Intent(context, NotificationReceivedActivity.class);
            // All push extras are forwarded, so the opened activity gets the same data as the
            // push.
            launchIntent.putExtras(extras);
            showNotification(context, context.getString(R.string.app_name), alert, launchIntent);
        }
    }

    private boolean shouldHandle(Bundle extras) {
        // Uses the non-short-circuit |, so all three keys are always checked; the result is the
        // same as with ||.
        return extras.containsKey("compliment")
                | extras.containsKey("fanNews")
                | extras.containsKey("event");
    }

    /**
     * @param extras      extras to add to the intent
     * @param complimentId server id of the compliment(star)
     */
    private void handleComplimentNotification(final Bundle extras, final String complimentId) {
        // Runs only when the application context is the app's own Application subclass, because
        // the API client is reached through its model; otherwise no notification is shown.
        if (Notificare.shared().getApplicationContext() instanceof Application) {
            final Application context = (Application) Notificare.shared().getApplicationContext();
            final ApiClient apiClient = context.getModel().getApiClient();

            final Observable<StarsListResponse> requestObservable = apiClient.getApiInterface().getReceivedStars();

            // The request runs on the io scheduler and no observeOn is applied, so the callback
            // stays off the main thread. Errors only print a stack trace, so a failed fetch shows
            // nothing.
            requestObservable.subscribeOn(Schedulers.io()).subscribe(response -> {

                //go through all the elements that were received
                for (StarVote starVote : response.starvotes) {
                    // The numeric id is turned into a string so it can be compared with the id
                    // from the push, ignoring case; if no vote matches, nothing is shown.
                    String id = "" + starVote.id;

                    //find the correct one by id
                    if (id.equalsIgnoreCase(complimentId)) {
                        final String name = starVote.account.get(0).name;
                        //we have found our vote

                        final String text;

                        // For example, 3 stars picks notification_stars, while 1 or 0 picks
                        // notification_star; both are filled with the name of the vote's first
                        // account.
                        if (starVote.stars > 1) {
                            text = context.getString(R.string.notification_stars, name);
                        } else {
                            text = context.getString(R.string.notification_star, name);
                        }

                        final String title = context.getString(R.string.compliment_received_notification_title);

                        // The whole vote is serialized with the shared Gson, so the activity can
                        // rebuild it from the extra.
                        final String json = ApiUtil.getGson().getAdapter(StarVote.class).toJson(starVote);

                        Intent intent = new Intent(context, NotificationReceivedActivity.class);
                        intent.putExtras(extras);
                        intent.putExtra(DATA_TYPE_STARVOTE, json);

                        /**
                         * Show the notification in order to make the user aware
                         */
                        showNotification(context, title, text, intent);

                        //break the loop, prevent running through the whole list
                        break;
                    }
                }
            }, Throwable::printStackTrace);
        }

    }

    private void showNotification(Context context, String title, String text, Intent intent) {
        final android.app.NotificationManager notificationManager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Every notification posted from here carries gcm=true in its launch intent.
        intent.putExtra("gcm", true);

        // Request code 0 with FLAG_UPDATE_CURRENT means these notifications share one
        // PendingIntent, whose extras are replaced by those of the latest intent.
        PendingIntent pi = PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context).
                setContentText(text)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text));

        builder.setContentIntent(pi);

        builder.setTicker(text)
                .setSound(alarmSound)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.notification);

        builder.setColor(context.getResources().getColor(R.color.tmobile_pink));

        // A fixed id means each new notification replaces the previous one instead of stacking.
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
