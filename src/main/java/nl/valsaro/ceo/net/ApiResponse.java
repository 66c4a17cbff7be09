package nl.valsaro.ceo.net;

import org.json.JSONObject;

/**
 * Contains HTTP status code and response body (parsed as JSON object).
 */
public class ApiResponse {

    /**
     * The status code is kept apart from the body, so non-2xx responses can still carry JSON.
     */
    private final int statusCode;
    private final JSONObject response;

    public ApiResponse(int statusCode, JSONObject response) {
        this.statusCode = statusCode;
        this.response = response;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public JSONObject getResponse() {
        return response;
    }

}
