/*
 * Handles Firebase messaging events. On a new token, it clears the registered flag and starts
 * GcmRegisterIntentService with that token. On a message that carries a notification part, it
 * builds and posts a local notification, and messages without that part are ignored.
 * PushNotification.createIntent turns the message data into an optional tap intent. When that
 * intent is present, the notification gets maximum priority and a pending intent that opens an
 * activity. The notification itself is posted through a handler on the main looper.
 */
package nl.elmeno.thales.notifications

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.os.Handler

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kotlin.random.Random

import nl.elmeno.thales.R
import nl.elmeno.thales.common.util.PushNotification

import timber.log.Timber

class PushNotificationService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        (application as nl.elmeno.thales.common.Application).services.settingsService.isGcmTokenRegistered = false

        // Passes the token under the extra key that GcmRegisterIntentService reads back in
        // onHandleIntent.
        val intent = Intent(this, GcmRegisterIntentService::class.java)
        intent.putExtra(GcmRegisterIntentService.KEY_TOKEN, token)
        startService(intent)
    }

    @SuppressLint("CheckResult")
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        message.notification?.apply {
            Timber.i(this.toString())
            Timber.d("Title=$title")
            Timber.d("Message=$body")
            Timber.d("Data=${message.data}")
            Timber.d("ChannelId=$channelId")

            val intent = PushNotification.createIntent(this@PushNotificationService, message.data)

            // A push without a channel id goes to the news channel, which the app creates at every
            // start.
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(this@PushNotificationService, channelId ?: getString(R.string.notification_channel_news_id))
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.icon_notification)
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(this@PushNotificationService, R.color.colorAccent))

            // The same random number serves as both the notification id and the pending intent
            // request code. Each push therefore shows as its own notification with its own pending
            // intent rather than replacing an earlier one, unless the same number happens to be
            // drawn twice.
            val pushId = Random.nextInt()

            intent?.let {
                Timber.d("Adding intent")
                builder
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(PendingIntent.getActivity(this@PushNotificationService, pushId, it, PendingIntent.FLAG_UPDATE_CURRENT))
            }

            Handler(mainLooper).post {
                NotificationManagerCompat
                    .from(this@PushNotificationService)
                    .notify(pushId, builder.build())
            }
        }
    }

}
