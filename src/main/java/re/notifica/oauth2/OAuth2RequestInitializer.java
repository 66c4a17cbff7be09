/*
 * Prepares each request made with this initializer by replacing its headers with a single
 * User-Agent of the form <app name>/<app version> Notificare/<SDK version> Android/<OS release>.
 */
package re.notifica.oauth2;

import android.os.Build;

import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import re.notifica.Notificare;

public class OAuth2RequestInitializer implements HttpRequestInitializer {
  @Override
  public void initialize(HttpRequest request) {
    // Stops the HTTP library from appending its own suffix to that User-Agent.
    request.setSuppressUserAgentSuffix(true);

    HttpHeaders httpHeaders = new HttpHeaders();

    Notificare notificare = Notificare.shared();
    httpHeaders.setUserAgent(notificare.getApplicationName() + "/" + notificare.getAppVersionName() + " Notificare/" +
                                                       notificare.getSDKVersionName() + " Android/" + Build.VERSION.RELEASE);

    request.setHeaders(httpHeaders);
  }
}
