// Stand-in for the Notificare SDK's error: a message, from text or a string resource, and an optional HTTP code.
package re.notifica;

public class NotificareError extends Exception {

    private int code;

    public NotificareError(String message) {
        this(message, 0);
    }

    public NotificareError(String message, int code) {
        super(message);
        this.code = code;
    }

    public NotificareError(int resId) {
        this(Notificare.shared().getApplicationContext().getString(resId));
    }

    public int getCode() {
        return code;
    }
}
