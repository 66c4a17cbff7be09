package re.notifica.api;

import android.os.Build;
import android.os.SystemClock;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.Notificare;
import re.notifica.NotificareError;
import re.notifica.util.Log;

/**
 * Sends one HTTP request with JSON or raw content, retrying transient failures with exponential
 * backoff, and wraps the outcome in a Response rather than throwing.
 */
public class Request {
    private static final String TAG = "NotificareApiRequest";

    private static final int DEFAULT_CONNECT_TIMEOUT = 10 * 1000;
    private static final int DEFAULT_READ_TIMEOUT = 300 * 1000;
    private static final int DEFAULT_MAX_RETRIES = 5;
    private static final int DEFAULT_RETRY_TIMEOUT = 1000;
    private static final int DEFAULT_MAX_RETRY_TIMEOUT = 30 * 1000;
    private static final int DEFAULT_RETRY_BACKOFF_FACTOR = 2;

    protected URL url;
    protected String method;
    protected Map<String, String> headers;
    protected Boolean secure;
    protected JSONObject content;
    protected Callback callback;
    protected int maxRetries = DEFAULT_MAX_RETRIES;
    protected int retryTimeout = DEFAULT_RETRY_TIMEOUT;
    protected int connectTimeout = DEFAULT_CONNECT_TIMEOUT;
    protected int readTimeout = DEFAULT_READ_TIMEOUT;
    protected int maxRetryTimeout = DEFAULT_MAX_RETRY_TIMEOUT;
    protected int retryBackoffFactor = DEFAULT_RETRY_BACKOFF_FACTOR;

    protected RequestAsyncTask requestAsyncTask;

    protected int attempt = 0;

    /**
     * Instantiate a new request.
     *
     * @param url      The url for the request.
     * @param method   The method.
     * @param secure   Is the request secure?
     * @param content  The content body.
     * @param headers  Aditional headers for the request.
     * @param callback The callback to be called upon the request's finalization.
     */
    public Request(URL url, String method, Boolean secure, JSONObject content, Map<String, String> headers, Callback callback) {
        this.url = url;
        this.method = method;
        this.secure = secure;
        this.content = content;
        this.headers = headers;
        this.callback = callback;
    }


    /**
     * Instantiate a new request.
     *
     * @param url      The url for the request.
     * @param method   The method.
     * @param secure   Is the request secure?
     * @param content  The content body.
     * @param callback The callback to be called upon the request's finalization.
     */
    public Request(URL url, String method, Boolean secure, JSONObject content, Callback callback) {
        this(url, method, secure, content, new HashMap<String, String>(), callback);
    }

    /**
     * Set additional headers for the request.
     *
     * @param headers The new headers for the request.
     */
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * Add additional headers to the request.
     *
     * @param headers The headers to add to the request.
     */
    public void addHeaders(Map<String, String> headers) {
        this.headers.putAll(headers);
    }

    /**
     * Set or add a header for the request.
     *
     * @param header The header's name.
     * @param value  The header's value;
     */
    public void setHeader(String header, String value) {
        this.headers.put(header, value);
    }

    public void setMaxRetries(int maxRetries) {
        // Negative values are clamped to zero, and zero means one attempt with no retries.
        this.maxRetries = maxRetries < 0 ? 0 : maxRetries;
    }

    boolean isRetryableResponse(int responseCode) {
        // Only 503, 504 and every code from 520 up count as transient. Other 5xx codes, such as
        // 500 or 502, are not retried.
        return responseCode == 503 || responseCode == 504 || (responseCode >= 520);
    }

    boolean isRecoverableException(Exception exception) {
        // Lookup, socket and timeout failures are retried. An SSL failure is retried only when its
        // text mentions a connection reset.
        return exception instanceof UnknownHostException ||
                exception instanceof SocketException ||
                exception instanceof SocketTimeoutException ||
                (exception instanceof SSLException && exception.toString().toLowerCase().contains("connection reset by peer"));
    }

    void waitForRetry() {
        // Sleeps first and then grows the delay, so the first wait is the initial retryTimeout.
        // With the defaults the waits are 1000, 2000, 4000, 8000 and 16000 ms, and would then be
        // capped at 30000.
        SystemClock.sleep(retryTimeout);
        retryTimeout = retryTimeout * retryBackoffFactor;
        if (retryTimeout > maxRetryTimeout) {
            retryTimeout = maxRetryTimeout;
        }
    }

    /**
     * Builds the user agent string.
     *
     * @return The user agent string.
     */
    String getUserAgent() {
        Notificare notificareClient = Notificare.shared();
        return String.format("%s/%s Notificare/%s Android/%s",
                notificareClient.getApplicationName(),
                notificareClient.getAppVersionName(),
                notificareClient.getSDKVersionName(),
                Build.VERSION.RELEASE);
    }

    /**
     * Build the authorization string.
     *
     * @return The authorization string.
     */
    private String buildAuthorizationHeader() {
        String key, secret;
        // The runtime key and secret win only when both are set. Otherwise the "production"
        // property selects the production or development pair from the properties.
        if (Notificare.shared().getApplicationKey() != null && Notificare.shared().getApplicationSecret() != null) {
            key = Notificare.shared().getApplicationKey();
            secret = Notificare.shared().getApplicationSecret();
        } else {
            Properties properties = Notificare.shared().getProperties();
            if (properties.getProperty("production").equals("true")) {
                key = properties.getProperty("productionApplicationKey");
                secret = properties.getProperty("productionApplicationSecret");
            } else {
                key = properties.getProperty("developmentApplicationKey");
                secret = properties.getProperty("developmentApplicationSecret");
            }
        }

        String authorization = key + ":" + secret;
        // NO_WRAP keeps the encoded credentials on a single line, because a line break would split
        // the header.
        return "Basic " + Base64.encodeToString(authorization.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Get the content-type header to the request.  This method is overridden for known content-type
     * if needed.  The default content-type is "application/json".
     *
     * @return The content-type header.
     */
    @SuppressWarnings("SameReturnValue")
    protected String buildContentTypeHeader() {
        return "application/json";
    }

    /**
     * Serializes the request's content to a byte array.
     *
     * @return A byte array of the serialized request's content.
     */
    protected byte[] buildPayload() {
        byte[] payload = null;
        if (content != null) {
            String payloadString = content.toString();
            Log.d(TAG, payloadString);
            // Bytes use the platform default charset, which is UTF-8 on Android.
            payload = payloadString.getBytes();
        }
        return payload;
    }

    private HttpURLConnection openConnection() throws IOException {
        HttpURLConnection connection;
        if (this.url.getProtocol().equals("https")) {
            connection = (HttpsURLConnection) this.url.openConnection();
        } else {
            connection = (HttpURLConnection) this.url.openConnection();
        }
        return connection;
    }

    /**
     * Synchronous request execution. This method blocks until the request is complete.
     *
     * @return The response resulting from the request.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    public Response execute() {
        Response response = new Response();
        HttpURLConnection connection = null;

        boolean retry = true;
        // The attempt and retryTimeout fields are never reset, so a second execute on the same
        // instance continues from the earlier count and delay. With maxRetries of 5 there are at
        // most 6 attempts.
        while (retry && attempt <= maxRetries) {
            retry = false;

            try {
                attempt++;
                Log.d(TAG, "request " + method + " " + url.toString() + ": attempt " + attempt);

                connection = openConnection();
                connection.setConnectTimeout(connectTimeout);
                connection.setReadTimeout(readTimeout);

                // Explicitly disabling persistent http connections. We're insured by the
                // socket retry mechanisms we have in place.
                connection.setRequestProperty("Connection", "close");
                connection.setRequestProperty("User-Agent", getUserAgent());
                connection.setRequestProperty("Content-Type", this.buildContentTypeHeader());
                connection.setRequestProperty("Accept-Language", Locale.getDefault().getLanguage());

                // Caller headers are applied after the defaults, so they replace User-Agent,
                // Content-Type or Accept-Language. Authorization is set later, so a secure request
                // overrides any caller-supplied Authorization.
                if (headers != null && headers.size() > 0) {
                    for (String key : headers.keySet()) {
                        connection.setRequestProperty(key, headers.get(key));
                    }
                }

                connection.setRequestMethod(method);

                if (secure) {
                    connection.setRequestProperty("Authorization", this.buildAuthorizationHeader());
                }

                if ("POST".equals(method) || "PUT".equals(method)) {
                    byte[] payload = buildPayload();
                    // Only POST and PUT with a non-empty body write output. Every other case opens
                    // the connection without a body.
                    if (payload != null && payload.length > 0) {
                        connection.setDoOutput(true);
                        connection.setUseCaches(false);
                        // A fixed length sends Content-Length up front and streams the bytes
                        // without buffering the whole body again.
                        connection.setFixedLengthStreamingMode(payload.length);
                        connection.getOutputStream().write(payload);
                        Log.d(TAG, "request " + method + " " + url.toString() + " connected");
                    } else {
                        connection.connect();
                        Log.d(TAG, "request " + method + " " + url.toString() + " connected");
                    }
                } else {
                    connection.connect();
                    Log.d(TAG, "request " + method + " " + url.toString() + " connected");
                }

                try {
                    response.setResponseCode(connection.getResponseCode());

                    // A retryable status skips reading the body. The continue still runs the
                    // finally block, so the connection is disconnected before the next attempt.
                    if (isRetryableResponse(response.getResponseCode())) {
                        Log.d(TAG, "Retrying request after " + response.getResponseCode());
                        retry = true;
                        waitForRetry();
                        continue;
                    }

                    InputStream inputStream = connection.getInputStream();
                    if (inputStream != null) {
                        response.parseInputStream(inputStream);
                    }
                } catch (IOException ioException) {
                    // Use the server's error body if there is one, otherwise either retry or end the request.
                    InputStream errorStream = connection.getErrorStream();
                    try {
                        if (errorStream != null) {
                            response.parseInputStream(errorStream);
                            response.setError(new NotificareError(response.getResponseData().getString("error"), response.getResponseCode()));
                        } else if (isRecoverableException(ioException)) {
                            retry = true;
                            waitForRetry();
                        } else {
                            Log.d(TAG, "Network error", ioException);
                            response.setError(new NotificareError("Network error: " + ioException.getMessage()));
                        }
                    } catch (JSONException e) {
                        if (response.getResponseCode() == 401) {
                            response.setError(new NotificareError("Authentication error, please check your keys"));
                        } else {
                            response.setError(new NotificareError("Invalid JSON response, response code was " + response.getResponseCode()));
                        }
                    }
                }
            } catch (IOException ioException) {
                // Network related issue was encountered, either retry or end the request.
                if (isRecoverableException(ioException)) {
                    retry = true;
                    waitForRetry();
                } else {
                    Log.d(TAG, "Network error", ioException);
                    response.setError(new NotificareError("Network error: " + ioException.getMessage()));
                }
            } catch (RuntimeException runtimeException) {
                // Runtime failures are never retried. The loop ends with this error on the
                // response.
                response.setError(new NotificareError("Error doing network request: " + runtimeException.getMessage()));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        // This applies only when the last attempt asked for another retry. An earlier error set
        // inside the loop stays as it is.
        if (retry && attempt > maxRetries) {
            response.setError(new NotificareError("Network request failed after maximum retries"));
        }

        return response;
    }

    public void call() {
        // The callback runs on start and on completion, and both calls are skipped when it is
        // null. The task reference is cleared once the request is done.
        requestAsyncTask = new RequestAsyncTask() {
            @Override
            public void onPreExecute() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onPostExecute(Response response) {
                if (callback != null) {
                    callback.onCompleted(response);
                }

                requestAsyncTask = null;
            }
        };
        requestAsyncTask.execute(this);
    }
}
