// Stand-in for the Notificare SDK's base of the notification action handlers in re.notifica.action.
package re.notifica.ui;

import android.app.Activity;

import re.notifica.NotificareCallback;
import re.notifica.model.NotificareAction;
import re.notifica.model.NotificareNotification;
import re.notifica.model.NotificarePendingResult;

public abstract class NotificationAction {

    private Activity activity;
    private NotificareNotification notification;
    private NotificareAction action;

    public NotificationAction(Activity activity, NotificareNotification notification, NotificareAction action) {
        this.activity = activity;
        this.notification = notification;
        this.action = action;
    }

    public Activity getActivity() {
        return activity;
    }

    public NotificareNotification getNotification() {
        return notification;
    }

    public NotificareAction getAction() {
        return action;
    }

    /**
     * Runs the action; returns whether it was started. The outcome reaches the callback.
     */
    public abstract Boolean handleAction(NotificareCallback<NotificarePendingResult> callback);
}
