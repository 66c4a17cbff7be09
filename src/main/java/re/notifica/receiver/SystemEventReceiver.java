package re.notifica.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import re.notifica.Notificare;
import re.notifica.NotificareCallback;
import re.notifica.NotificareError;
import re.notifica.util.Log;

/**
 * Handles timezone and connectivity broadcasts. Any other action is ignored, so the manifest
 * filter decides which of the two can arrive here.
 */
public class SystemEventReceiver extends BroadcastReceiver {

    private static final String TAG = SystemEventReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        // The timezone offset is pushed to Notificare on every change. A failure is only logged
        // and is not retried here.
        if (intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED)) {

            Log.i(TAG, "Received a timezone change");

            // Update time zone.
            Notificare.shared().updateTimeZoneOffset(new NotificareCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    Log.d(TAG, "Successfully updated time zone");
                }

                @Override
                public void onError(NotificareError e) {
                    Log.e(TAG, "Error updating time zone", e);
                }
            });

        } else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

            Log.i(TAG, "Received a connectivity change");

            // getSystemService may return null, so that case only logs and leaves Notificare as it
            // is.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {

                Log.w(TAG, "No ConnectivityManager available");

            } else {

                // RuntimeException from the connectivity service is caught, so the receiver never
                // crashes on a connectivity broadcast.
                try {

                    // Fetch the current network info.
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    if (activeNetwork == null) {

                        Log.w(TAG, "No NetworkInfo available");

                    } else {

                        // If the network connection was established, and there's no Notificare application info available,
                        // start Notificare
                        if (activeNetwork.isConnected() && Notificare.shared().getApplicationInfo() == null)
                            Notificare.shared().start();
                    }

                } catch (RuntimeException e) {
                    Log.e(TAG, "Error retrieving NetworkInfo: " + e.getMessage());
                }
            }
        }
    }
}
