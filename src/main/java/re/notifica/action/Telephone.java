/*
 * Opens the action's target, parsed as a Uri, through an ACTION_VIEW chooser, then logs a reply
 * with the target and reports to the callback. It follows Mail's flow: a titled chooser from the
 * activity, or, when there is no activity, an untitled one with new-task flags from the
 * application context. A missing handler gives notificare_action_error_no_dialer and a null or
 * empty target gives notificare_action_failed, each returning false.
 */
package re.notifica.action;

import android.app.Activity;
import android.content.ActivityNotFoundException;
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

public class Telephone extends NotificationAction {

    protected static final String TAG = Telephone.class.getSimpleName();

    public Telephone(Activity activity, NotificareNotification notification, NotificareAction action) {
        super(activity, notification, action);
    }

    @Override
    public Boolean handleAction(final NotificareCallback<NotificarePendingResult> callback) {
        if (getAction().getTarget() != null && getAction().getTarget().length() > 0) {
            Uri target = Uri.parse(getAction().getTarget());
            // Unlike Mail, no flags are set on the inner intent; only the untitled chooser gets
            // them.
            Intent intent = new Intent(Intent.ACTION_VIEW, target);

            try {
                if (getActivity() == null) {
                    intent = Intent.createChooser(intent, null);
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Notificare.shared().getApplicationContext().startActivity(intent);
                } else {
                    getActivity().startActivity(Intent.createChooser(intent, getActivity().getResources().getText(R.string.notificare_action_title_intent_telephone)));
                }

                HashMap<String, Object> extra = new HashMap<String, Object>();
                extra.put("target", getAction().getTarget());

                Notificare.shared().createReply(getNotification().getNotificationId(), getAction().getLabel(), extra, new NotificareCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        Log.d(TAG, "Reply logged");
                        callback.onSuccess(new NotificarePendingResult(getNotification(), 0, getAction()));
                    }

                    @Override
                    public void onError(NotificareError e) {
                        Log.e(TAG, "Error logging reply", e);
                        callback.onError(new NotificareError(R.string.notificare_action_failed));
                    }
                });

                // Reached only after a successful launch; the reply's outcome arrives later
                // through the callback.
                return true;
            } catch (ActivityNotFoundException e) {
                // Caught here so the caller gets a specific error instead of the exception
                // propagating.
                callback.onError(new NotificareError(R.string.notificare_action_error_no_dialer));
            }
        } else {
            callback.onError(new NotificareError(R.string.notificare_action_failed));
        }

        return false;
    }

}
