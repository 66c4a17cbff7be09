/*
 * Opens an email composer addressed to the action's target, then logs a reply with that target and
 * reports to the callback. The target goes into EXTRA_EMAIL as a one-element recipient array, and
 * the rfc822 type limits the chooser to apps that handle mail. When no app can take the intent,
 * the ActivityNotFoundException is caught and mapped to notificare_action_error_no_email_clients.
 * A null or empty target maps to notificare_action_failed, and both failures return false.
 */
package re.notifica.action;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;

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

public class Mail extends NotificationAction {

    protected static final String TAG = Mail.class.getSimpleName();

    public Mail(Activity activity, NotificareNotification notification, NotificareAction action) {
        super(activity, notification, action);
    }

    @Override
    @SuppressLint("InlinedApi")
    public Boolean handleAction(final NotificareCallback<NotificarePendingResult> callback) {
        if (getAction().getTarget() != null && getAction().getTarget().length() > 0) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{ getAction().getTarget() });

            // allow to start activities without having an active session context
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // setFlags replaces any earlier flags; CLEAR_TASK, available from Honeycomb on,
                // also clears the task the composer lands in.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            try {
                if (getActivity() == null) {
                    // Without an activity the chooser is built with no title and launched from the
                    // application context. The flags are added to the chooser intent, since it,
                    // not the inner send intent, is the one started.
                    intent = Intent.createChooser(intent, null);
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Notificare.shared().getApplicationContext().startActivity(intent);
                } else {
                    // With an activity, the chooser carries the localized email title.
                    getActivity().startActivity(Intent.createChooser(intent, getActivity().getResources().getText(R.string.notificare_action_title_intent_email)));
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

                // Reached only if startActivity did not throw, so no reply is logged when no mail
                // app exists.
                return true;
            } catch (ActivityNotFoundException e) {
                callback.onError(new NotificareError(R.string.notificare_action_error_no_email_clients));
            }
        } else {
            callback.onError(new NotificareError(R.string.notificare_action_failed));
        }

        return false;
    }

}
