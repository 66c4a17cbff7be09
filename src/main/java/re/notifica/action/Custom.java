/*
 * Relays a custom action to the app's own receiver as a broadcast, then logs a reply holding the
 * target and reports the result. The broadcast is explicit: its class comes from
 * Notificare.shared().getIntentReceiver(), its action is the fixed custom-action string, and its
 * data is the target parsed as a Uri. A null or empty target fails with notificare_action_failed
 * and returns false.
 */
package re.notifica.action;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

import re.notifica.Notificare;
import re.notifica.NotificareCallback;
import re.notifica.NotificareError;
import re.notifica.R;
import re.notifica.model.NotificareAction;
import re.notifica.model.NotificareNotification;
import re.notifica.model.NotificarePendingResult;
import re.notifica.ui.NotificationAction;
import re.notifica.util.Log;

public class Custom extends NotificationAction {

    protected static final String TAG = Custom.class.getSimpleName();

    public Custom(Activity activity, NotificareNotification notification, NotificareAction action) {
        super(activity, notification, action);
    }

    @Override
    public Boolean handleAction(final NotificareCallback<NotificarePendingResult> callback) {
        if (getAction().getTarget() != null && getAction().getTarget().length() > 0) {
            Intent intent = new Intent()
                    .setAction("re.notifica.intent.action.CustomAction")
                    .setClass(Notificare.shared().getApplicationContext(), Notificare.shared().getIntentReceiver())
                    .setData(Uri.parse(getAction().getTarget()));
            // Sent through the activity, so this path needs a non-null activity, unlike Browser,
            // which falls back to the application context.
            getActivity().sendBroadcast(intent);

            HashMap<String, Object> extra = new HashMap<String, Object>();
            extra.put("target", getAction().getTarget());

            Notificare.shared().createReply(getNotification().getNotificationId(), getAction().getLabel(), extra, new NotificareCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    Log.d(TAG, "Reply logged");
                    // Code 0 with the original notification and action. A failed reply still
                    // leaves the broadcast sent, but the caller then gets
                    // notificare_action_failed.
                    callback.onSuccess(new NotificarePendingResult(getNotification(), 0, getAction()));
                }

                @Override
                public void onError(NotificareError e) {
                    Log.e(TAG, "Error logging reply", e);
                    callback.onError(new NotificareError(R.string.notificare_action_failed));
                }
            });

            return true;
        } else {
            callback.onError(new NotificareError(R.string.notificare_action_failed));
        }

        return false;
    }

}
