/*
 * Checked Throwable that carries an HTTP status code and a numeric error code along with the
 * message and cause. The four-argument constructor sets both codes. The three-argument constructor
 * that takes a cause sets only the status and leaves errorCode at 0. The cause-only constructor
 * also leaves the status at 0.
 */
package nl.valsaro.ceo.net;

/**
 * Representing a generic API error.
 */
public class ApiError extends Throwable {
    private final int statusCode;
    private int errorCode;

    public ApiError(final int statusCode, final String message, int errorCode) {
        this(statusCode, message, null, errorCode);
    }

    public ApiError(final int statusCode, final String message, final Throwable cause, int errorCode) {
        super(message, cause);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
    }

    public ApiError(final Throwable cause) {
        this(0, null, cause);
    }

    public ApiError(final int statusCode, final String message, final Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
