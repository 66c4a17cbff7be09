// Stand-in for the Notificare SDK's pending action result: notification, request code and action.
package re.notifica.model;

public class NotificarePendingResult {

    private NotificareNotification notification;
    private int requestCode;
    private NotificareAction action;

    public NotificarePendingResult(NotificareNotification notification, int requestCode, NotificareAction action) {
        this.notification = notification;
        this.requestCode = requestCode;
        this.action = action;
    }

    public NotificareNotification getNotification() {
        return notification;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public NotificareAction getAction() {
        return action;
    }
}
