// Stand-in for the Notificare SDK's OAuth2 response: status code and error.
package re.notifica.oauth2;

import re.notifica.NotificareError;

public class OAuth2Response {

    private int responseCode;
    private NotificareError error;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public NotificareError getError() {
        return error;
    }

    public void setError(NotificareError error) {
        this.error = error;
    }
}
