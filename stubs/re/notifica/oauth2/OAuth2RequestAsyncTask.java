// Stand-in for the Notificare SDK's OAuth2 task: runs OAuth2Request.execute off the main thread.
package re.notifica.oauth2;

import android.os.AsyncTask;

public class OAuth2RequestAsyncTask extends AsyncTask<OAuth2Request, Void, OAuth2Response> {

    @Override
    protected OAuth2Response doInBackground(OAuth2Request... requests) {
        return requests[0].execute();
    }
}
