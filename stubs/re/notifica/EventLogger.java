// Stand-in for the Notificare SDK's event logger (no push server): appends each event to the saved state under "events".
package re.notifica;

import android.content.SharedPreferences;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.model.NotificareBeaconSession;
import re.notifica.util.ISODateFormatter;
import re.notifica.util.Log;

public class EventLogger {
    private static final String TAG = EventLogger.class.getSimpleName();
    private static final String KEY_EVENTS = "events";

    private Date sessionStart;

    public void logStartSession() {
        sessionStart = new Date();
        log("re.notifica.event.application.Open", null, null);
    }

    /**
     * The closing event carries the session length in seconds.
     */
    public void logEndSession() {
        JSONObject data = new JSONObject();
        if (sessionStart != null) {
            try {
                data.put("length", (new Date().getTime() - sessionStart.getTime()) / 1000.0);
            } catch (JSONException e) {
                Log.w(TAG, "no session length");
            }
            sessionStart = null;
        }
        log("re.notifica.event.application.Close", null, data);
    }

    public void logReceiveNotification(String notificationId) {
        log("re.notifica.event.notification.Receive", notificationId, null);
    }

    public void logOpenNotification(String notificationId) {
        log("re.notifica.event.notification.Open", notificationId, null);
    }

    public void logOpenNotificationInfluenced(String notificationId) {
        log("re.notifica.event.notification.Influenced", notificationId, null);
    }

    /**
     * A null session (none was open) logs nothing.
     */
    public void logBeaconSession(NotificareBeaconSession session) {
        if (session != null) {
            log("re.notifica.event.region.Session", null, session.toJSON());
        }
    }

    void log(String type, String notificationId, JSONObject data) {
        SharedPreferences state = Notificare.shared().getSavedState();
        try {
            JSONObject event = new JSONObject();
            event.put("type", type);
            event.put("timestamp", ISODateFormatter.format(new Date()));
            event.put("deviceID", Notificare.shared().getDeviceId());
            event.put("notification", notificationId);
            event.put("data", data);
            JSONArray events = new JSONArray(state.getString(KEY_EVENTS, "[]"));
            events.put(event);
            state.edit().putString(KEY_EVENTS, events.toString()).apply();
            Log.d(TAG, "logged " + type);
        } catch (JSONException e) {
            Log.e(TAG, "could not log " + type, e);
        }
    }
}
