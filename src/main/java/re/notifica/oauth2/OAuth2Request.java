/*
 * Exchanges a user name and password for an OAuth2 token using the password grant at the push
 * API's /oauth/token endpoint, and authenticates the client with an application key and secret
 * over HTTP Basic. On success the token is wrapped in a Credential and passed to
 * Notificare.shared().storeCredential. Either way the outcome is packed into an OAuth2Response.
 * execute() does the work and returns that response directly, while call() hands this request to
 * an OAuth2RequestAsyncTask and relays start and completion to the optional callback.
 */
package re.notifica.oauth2;

import com.google.api.client.auth.oauth2.BearerToken;
import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.auth.oauth2.PasswordTokenRequest;
import com.google.api.client.auth.oauth2.TokenResponse;
import com.google.api.client.auth.oauth2.TokenResponseException;
import com.google.api.client.http.BasicAuthentication;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.IOException;
import java.util.Properties;

import re.notifica.Notificare;
import re.notifica.NotificareError;

public class OAuth2Request {
  /**
   * Set by call() and cleared in onPostExecute, so it is non-null only while a started task has
   * not yet finished.
   */
  private OAuth2RequestAsyncTask requestAsyncTask;

  private String userName;

  private String password;

  private OAuth2Callback callback;

  public OAuth2Request(String userName, String password, OAuth2Callback callback) {
    this.userName = userName;
    this.password = password;
    this.callback = callback;
  }

  /**
   * Keys set on the shared Notificare instance win, but only when both key and secret are
   * non-null. Otherwise the properties supply them: a production value of exactly "true" selects
   * the production pair, and anything else selects the development pair.
   */
  protected HttpExecuteInterceptor buildClientAuthentication() {
    BasicAuthentication clientAuthentication;
    if (Notificare.shared().getApplicationKey() != null && Notificare.shared().getApplicationSecret() != null) {
      clientAuthentication = new BasicAuthentication(Notificare.shared().getApplicationKey(), Notificare.shared().getApplicationSecret());
    } else {
      Properties properties = Notificare.shared().getProperties();
      if (properties.getProperty("production").equals("true")) {
        clientAuthentication = new BasicAuthentication(properties.getProperty("productionApplicationKey"), properties.getProperty("productionApplicationSecret"));
      } else {
        clientAuthentication = new BasicAuthentication(properties.getProperty("developmentApplicationKey"), properties.getProperty("developmentApplicationSecret"));
      }
    }

    return clientAuthentication;
  }

  public OAuth2Response execute() {
    OAuth2Response response = new OAuth2Response();

    try {
      NetHttpTransport httpTransport = new NetHttpTransport();
      JacksonFactory jsonFactory = new JacksonFactory();

      GenericUrl url = new GenericUrl(Notificare.shared().getPushApiBaseUrl() + "/oauth/token");

      PasswordTokenRequest request = new PasswordTokenRequest(httpTransport, jsonFactory, url, userName, password);
      request.setRequestInitializer(new OAuth2RequestInitializer());
      request.setClientAuthentication(buildClientAuthentication());
      TokenResponse tokenResponse = request.execute();

      // Reached only when request.execute returned a token, because error statuses arrive as
      // TokenResponseException instead.
      response.setResponseCode(200);

      // The credential gets the same transport, token URL, client authentication and headers as
      // the token request, so it carries what a later token refresh against this endpoint needs.
      Credential.Builder credentialBuilder = new Credential.Builder(BearerToken.authorizationHeaderAccessMethod());
      credentialBuilder.setTransport(httpTransport);
      credentialBuilder.setJsonFactory(jsonFactory);
      credentialBuilder.setTokenServerUrl(url);
      credentialBuilder.setClientAuthentication(buildClientAuthentication());
      credentialBuilder.setRequestInitializer(new OAuth2RequestInitializer());
      Credential credential = credentialBuilder.build().setFromTokenResponse(tokenResponse);

      Notificare.shared().storeCredential(credential);
    } catch (TokenResponseException e) {
      // The server's HTTP status is kept. The error text prefers the parsed error description and
      // falls back to the exception message when the body had no parseable details.
      response.setResponseCode(e.getStatusCode());

      if (e.getDetails() != null) {
        response.setError(new NotificareError(e.getDetails().getErrorDescription()));
      } else {
        response.setError(new NotificareError(e.getMessage()));
      }
    } catch (IOException e) {
      // Covers any other IOException from the try block. The response code keeps whatever was set
      // before the failure.
      response.setError(new NotificareError("Error creating credentials store"));
    }

    return response;
  }

  public void call() {
    // The callback may be null. onStart fires before the task runs, and onCompleted receives the
    // OAuth2Response afterwards.
    requestAsyncTask = new OAuth2RequestAsyncTask() {
      @Override
      public void onPreExecute() {
        if (callback != null) {
          callback.onStart();
        }
      }

      @Override
      public void onPostExecute(OAuth2Response result) {
        if (callback != null) {
          callback.onCompleted(result);
        }
        requestAsyncTask = null;
      }
    };
    requestAsyncTask.execute(this);
  }
}
