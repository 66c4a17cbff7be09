/*
 * Opens an action's target as a URI in whatever app handles ACTION_VIEW. It then logs a reply
 * carrying the target through Notificare.shared().createReply and reports the outcome to the
 * caller's callback. A null or empty target fails at once with notificare_action_failed. The
 * activity is optional; without one, the launch goes through the application context.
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

public class Browser extends NotificationAction {

    protected static final String TAG = Browser.class.getSimpleName();

    public Browser(Activity activity, NotificareNotification notification, NotificareAction action) {
        super(activity, notification, action);
    }

    @Override
    public Boolean handleAction(final NotificareCallback<NotificarePendingResult> callback) {
        // Null and empty targets both take the else branch, which reports failure and returns
        // false. A non-empty target returns true as soon as the launch and the reply request have
        // started, before the reply's outcome is known.
        if (getAction().getTarget() != null && getAction().getTarget().length() > 0) {
            Uri target = Uri.parse(getAction().getTarget());
            Intent intent = new Intent(Intent.ACTION_VIEW, target);
            // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK. The other two
            // flags keep the opened screen out of recents and clear anything above an existing
            // copy of it in the task.
            if (getActivity() == null) {
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Notificare.shared().getApplicationContext().startActivity(intent);
            } else {
                getActivity().startActivity(intent);
            }

            HashMap<String, Object> extra = new HashMap<String, Object>();
            extra.put("target", getAction().getTarget());

            Notificare.shared().createReply(getNotification().getNotificationId(), getAction().getLabel(), extra, new NotificareCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    Log.d(TAG, "Reply logged");
                    // The pending result carries code 0, unlike the 100, 200 and 300 codes that
                    // Callback uses for steps still waiting on the user.
                    callback.onSuccess(new NotificarePendingResult(getNotification(), 0, getAction()));
                }

                @Override
                public void onError(NotificareError e) {
                    Log.e(TAG, "Error logging reply", e);
                    // The underlying error is only logged; the caller receives the generic
                    // notificare_action_failed in its place.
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
