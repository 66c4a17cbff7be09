/*
 * Runs an API call on behalf of a signed-in user, authenticating with an OAuth2 bearer token from
 * the shared credential store instead of the parent's Basic authorization header. execute builds
 * one Credential, whose client authentication is the application key and secret and whose refresh
 * listener saves renewed tokens back to that store, then loops over attempts and reloads the
 * stored credential on each one. Retry limits, timeouts and backoff come from the inherited fields
 * and helpers, so attempt and retryTimeout keep their values across calls on the same instance.
 * Status code, body and any error end up in one Response returned after the loop.
 */
package re.notifica.api;

import com.google.api.client.auth.oauth2.BearerToken;
import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.auth.oauth2.CredentialStoreRefreshListener;
import com.google.api.client.http.BasicAuthentication;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpStatusCodes;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.http.json.JsonHttpContent;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.Properties;

import org.json.JSONException;

import re.notifica.Notificare;
import re.notifica.NotificareError;
import re.notifica.oauth2.OAuth2RequestInitializer;
import re.notifica.util.Log;

public class UserRequest extends Request {
    private static final String TAG = "NotificareApiRequest";

    /**
     * Stays null when no content is given, so the request is built without a body.
     */
    protected JsonHttpContent jsonContent;

    /**
     * Instantiate a new user-authenticated request.
     *
     * @param url      The url for the request.
     * @param method   The method.
     * @param secure   Is the request secure?
     * @param content  The content body.
     * @param callback The callback to be called upon the request's finalization.
     */
    public UserRequest(URL url, String method, Boolean secure, Object content, Callback callback) {
        // The parent gets null content, so its buildPayload yields nothing; the body travels only
        // through jsonContent, serialized by Jackson.
        super(url, method, secure, null, callback);
        if (content != null) {
            jsonContent = new JsonHttpContent(new JacksonFactory(), content);
        }
    }

    /**
     * Builds the client authentication information.
     *
     * @return The client authentication information.
     */
    protected HttpExecuteInterceptor buildClientAuthentication() {
        // Key and secret come from the shared instance when both are set; otherwise the properties
        // pick the production pair when "production" is "true" and the development pair in every
        // other case.
        BasicAuthentication httpExecuteInterceptor = null;
        if (Notificare.shared().getApplicationKey() != null && Notificare.shared().getApplicationSecret() != null) {
            httpExecuteInterceptor = new BasicAuthentication(Notificare.shared().getApplicationKey(), Notificare.shared().getApplicationSecret());
        } else {
            Properties properties = Notificare.shared().getProperties();
            if (properties.getProperty("production").equals("true")) {
                httpExecuteInterceptor = new BasicAuthentication(properties.getProperty("productionApplicationKey"),
                        properties.getProperty("productionApplicationSecret"));
            } else {
                httpExecuteInterceptor = new BasicAuthentication(properties.getProperty("developmentApplicationKey"),
                        properties.getProperty("developmentApplicationSecret"));
            }
        }
        return httpExecuteInterceptor;
    }

    @Override
    public Response execute() {
        Response response = new Response();

        // Setup the OAuth2 authentication handler.
        Credential.Builder credentialBuilder = new Credential.Builder(BearerToken.authorizationHeaderAccessMethod());
        credentialBuilder.setJsonFactory(new JacksonFactory());
        credentialBuilder.setClientAuthentication(buildClientAuthentication());
        credentialBuilder.setTransport(new NetHttpTransport());
        // Token endpoint used when the credential refreshes its access token.
        credentialBuilder.setTokenServerUrl(new GenericUrl(Notificare.shared().getPushApiBaseUrl() + "/oauth/token"));
        Credential.Builder refreshingBuilder = credentialBuilder.addRefreshListener(new CredentialStoreRefreshListener("Notificare", Notificare.shared().getCredentialStore()));
        refreshingBuilder.setRequestInitializer(new OAuth2RequestInitializer());
        Credential credential = refreshingBuilder.build();

        boolean retry = true;
        // attempt starts at 0, so the default maxRetries of 5 allows up to 6 attempts; maxRetries
        // 0 allows exactly one.
        while (retry && attempt <= maxRetries) {
            retry = false;

            try {
                attempt++;
                Log.d(TAG, "request " + method + " " + url.toString() + ": attempt " + attempt);

                // Load the current credential state
                if (!Notificare.shared().getCredentialStore().load("Notificare", credential)) {
                    // We don't have a credential, so we must fail the request with a 401.
                    response.setError(new NotificareError("User not logged in", 401));
                    // retry is already false here, so continue ends the loop and the 401 error is
                    // returned without any network call.
                    continue;
                }

                // Build our request
                HttpRequest request = new NetHttpTransport().createRequestFactory(credential).buildRequest(method, new GenericUrl(url), jsonContent);
                // Error statuses come back as normal responses instead of exceptions, so the
                // status checks below can read their bodies.
                request.setThrowExceptionOnExecuteError(false);
                // Keeps the User-Agent exactly as getUserAgent builds it, without the library's
                // own suffix.
                request.setSuppressUserAgentSuffix(true);
                request.setConnectTimeout(connectTimeout);
                request.setReadTimeout(readTimeout);

                HttpHeaders headers = new HttpHeaders();
                headers.setContentType(buildContentTypeHeader());
                headers.setUserAgent(getUserAgent());
                headers.set("Accept-Language", Locale.getDefault().getLanguage());
                request.setHeaders(headers);

                HttpResponse httpResponse = request.execute();
                response.setResponseCode(httpResponse.getStatusCode());

                // See if we need to retry the request.
                if (isRetryableResponse(response.getResponseCode())) {
                    Log.d(TAG, "Retrying request after " + response.getResponseCode());
                    retry = true;
                    waitForRetry();
                    continue;
                }

                InputStream inputStream = httpResponse.getContent();
                if (inputStream != null) {
                    response.parseInputStream(inputStream);

                    // A failed status takes its message from the body's "error" field; a body
                    // without that field throws JSONException, which is reported as invalid JSON.
                    if (!HttpStatusCodes.isSuccess(httpResponse.getStatusCode())) {
                        response.setError(new NotificareError(response.getResponseData().getString("error"), httpResponse.getStatusCode()));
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
            } catch (JSONException e2) {
                response.setError(new NotificareError("Invalid JSON response"));
            } catch (RuntimeException runtimeException) {
                // Any unchecked exception leaves retry false, so the loop stops and the message is
                // returned as the error.
                response.setError(new NotificareError("Error doing network request: " + runtimeException.getMessage()));
            }
        }

        return response;
    }

}
