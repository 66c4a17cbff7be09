// Stand-in for the Notificare SDK's OAuth2 request callback.
package re.notifica.oauth2;

public interface OAuth2Callback {

    void onStart();

    void onCompleted(OAuth2Response response);
}
