// Stand-in for the Notificare SDK's response: status code, body text (read as JSON on demand) and error.
package re.notifica.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.NotificareError;

public class Response {

    private int responseCode;
    private String responseString;
    private NotificareError error;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseString() {
        return responseString;
    }

    public JSONObject getResponseData() throws JSONException {
        return new JSONObject(responseString);
    }

    public NotificareError getError() {
        return error;
    }

    public void setError(NotificareError error) {
        this.error = error;
    }

    public void parseInputStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        try {
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            inputStream.close();
        }
        responseString = out.toString("UTF-8");
    }
}
