// Stand-in for the Notificare SDK's request task: runs Request.execute off the main thread.
package re.notifica.api;

import android.os.AsyncTask;

public class RequestAsyncTask extends AsyncTask<Request, Void, Response> {

    @Override
    protected Response doInBackground(Request... requests) {
        return requests[0].execute();
    }
}
