/*
 * On each start, posts a notification that invites the user to review an event, using the event id
 * and name taken from the start intent. Tapping the notification opens MainActivity with a flag
 * extra that marks the review request. Each start command builds and posts exactly one
 * notification.
 */
package nl.valsaro.ceo.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.MainActivity;

public class AlarmService extends Service {

    public static final String FAN_EVENT_REVIEW_NOTIFICATION = "FanEventReviewNotification";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        android.app.NotificationManager nManager = (android.app.NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Uri alarmSound = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // A null intent carries no event data, so nothing is posted.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // The event id doubles as the notification id, so each event gets its own notification and
        // a repeat for the same event replaces it. A missing id falls back to 0, and a missing
        // name shows as null in the text.
        final int eventId = intent.getIntExtra("EVENT_ID",0);
        final String name = intent.getStringExtra("EVENT_NAME");
        Intent myintent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and hands it this
        // intent instead of starting a new instance.
        myintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        myintent.putExtra(FAN_EVENT_REVIEW_NOTIFICATION,true);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification from here share one
        // PendingIntent, whose extras are refreshed on each post.
        PendingIntent pIntent = PendingIntent.getActivity(this,0, myintent,PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setContentText("Je kunt " + name + " nu reviewen")
                .setContentTitle("T-Mobile CEO");
        mBuilder.setContentIntent(pIntent);
        mBuilder.setSound(alarmSound)
                .setSmallIcon(R.drawable.menu_logo);
                mBuilder.setOnlyAlertOnce(true);

        Notification n = mBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS).setAutoCancel(true).build();
        nManager.notify(eventId, n);

        return super.onStartCommand(intent, flags, startId);
    }
}
