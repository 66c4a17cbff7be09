/*
 * Registers one notification channel for each given PushNotification. This only happens on API 26
 * and later, where channels exist; older versions and a null context do nothing. Each channel
 * takes its id and name from the entry's string resources, uses high importance with lights,
 * vibration and a cyan light, and takes the entry's lock screen visibility.
 */
package nl.elmeno.thales.common.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build

object NotificationUtil {
    fun setUpNotificationChannels(context: Context?, channels : List<PushNotification>) {
        if (context != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                if (mNotificationManager != null) {
                    for (notification in channels) {
                        val id = context.getString(notification.channelId)
                        val name = context.getString(notification.channelName)

                        val mChannel = NotificationChannel(id,
                                name, NotificationManager.IMPORTANCE_HIGH)

                        // Configure the notification channel.
                        mChannel.enableLights(true)
                        mChannel.enableVibration(true)
                        mChannel.lightColor = Color.CYAN
                        mChannel.lockscreenVisibility = notification.lockScreenVisibility

                        // Android keeps the user's settings for a channel id that already exists
                        // and only updates its name and description.
                        mNotificationManager.createNotificationChannel(mChannel)
                    }
                }
            }
        }
    }
}
