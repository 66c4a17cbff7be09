/*
 * Fetches remote assets: JSON and plain text through the library's Request class, and images
 * through Picasso. The text and JSON loaders accept a string or a URL, and the string form only
 * validates it and hands off, so malformed input reports an error without making a request.
 * Results and errors go through a NotificareCallback, with an empty or absent body reported as a
 * successful null. Images are either delivered as a Bitmap by a background task or loaded straight
 * into an ImageView, optionally faded by a Picasso transformation.
 */
package re.notifica.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.Notificare;
import re.notifica.NotificareCallback;
import re.notifica.NotificareError;
import re.notifica.api.Callback;
import re.notifica.api.Request;
import re.notifica.api.Response;

public class AssetLoader {

    public static final String TAG = AssetLoader.class.getSimpleName();

    public static void loadJSON(String url, final NotificareCallback<JSONObject> callback) {
        try {
            URL validUrl = new URL(url);
            AssetLoader.loadJSON(validUrl, callback);
        } catch (MalformedURLException e) {
            // A malformed string ends here with the error callback, and no request is made.
            callback.onError(new NotificareError("malformed url"));
        }
    }

    public static void loadJSON(URL url, final NotificareCallback<JSONObject> callback) {
        Request request = new Request(url, "GET", false, null, null, new Callback() {
            @Override
            public void onStart() {
                Log.d(TAG, "Request started: loadJSON");
            }

            @Override
            public void onCompleted(Response response) {
                Log.d(TAG, "Request completed: loadJSON: " + String.valueOf(response.getResponseCode()));
                // An error carried by the Response goes straight to onError, and the body is not
                // inspected.
                if (response.getError() != null) {
                    Log.d(TAG, response.getError().getMessage());
                    callback.onError(response.getError());
                } else {
                    Log.i(TAG, response.getResponseString());
                    // A null or empty body counts as success with a null result, so callers must
                    // handle a null JSONObject rather than expect an error.
                    if (response.getResponseString() == null || response.getResponseString().isEmpty()) {
                        callback.onSuccess(null);
                    } else {
                        try {
                            // getResponseData can throw JSONException; a body that fails to parse
                            // becomes an error callback instead of escaping the request callback.
                            callback.onSuccess(response.getResponseData());
                        } catch (JSONException e) {
                            callback.onError(new NotificareError("error parsing response data"));
                        }
                    }
                }
            }
        }
        );
        request.call();
    }

    public static void loadString(String url, final NotificareCallback<String> callback) {
        try {
            URL validUrl = new URL(url);
            AssetLoader.loadString(validUrl, callback);
        } catch (MalformedURLException e) {
            callback.onError(new NotificareError("malformed url"));
        }
    }

    public static void loadString(URL url, final NotificareCallback<String> callback) {
        Request request = new Request(url, "GET", false, null, null, new Callback() {
            @Override
            public void onStart() {
                Log.d(TAG, "Request started: loadString");
            }

            @Override
            public void onCompleted(Response response) {
                Log.d(TAG, "Request completed: loadString: " + String.valueOf(response.getResponseCode()));
                if (response.getError() != null) {
                    Log.d(TAG, response.getError().getMessage());
                    callback.onError(response.getError());
                } else {
                    Log.i(TAG, response.getResponseString());
                    if (response.getResponseString() == null || response.getResponseString().isEmpty()) {
                        callback.onSuccess(null);
                    } else {
                        callback.onSuccess(response.getResponseString());
                    }
                }
            }
        }
        );
        request.call();
    }

    public static void loadImage(String url, final NotificareCallback<Bitmap> callback) {
        // A null or empty url fails at once on the calling thread, without starting a task.
        if (url != null && url.length() != 0) {
            new AssetAsyncTask() {
                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    // onPostExecute runs on the main thread, so both callbacks are delivered
                    // there; a null bitmap means the background fetch failed.
                    if (bitmap != null) {
                        callback.onSuccess(bitmap);
                    } else {
                        callback.onError(new NotificareError("could not load image"));
                    }
                }
            }.execute(url);
        } else {
            callback.onError(new NotificareError("cannot load image with empty url"));
        }
    }

    public static void loadImage(String url, ImageView imageView) {
        // Picasso loads asynchronously and sets the image itself; with a null callback, success
        // and failure are not reported back.
        Picasso.with(Notificare.shared().getApplicationContext())
                .load(url)
                .into(imageView, null);
    }

    public static void loadImage(String url, ImageView imageView, int alpha) {
        RequestCreator creator = Picasso.with(Notificare.shared().getApplicationContext())
                .load(url);
        // alpha is handed to Paint.setAlpha, so 0 makes the image fully transparent and 255 leaves
        // it opaque.
        Transformation transformation = new BitmapAlphaTransformation(alpha);
        // add the transformation to the request builder
        creator.transform(transformation);
        creator.into(imageView, null);
    }

    /**
     * Runs a blocking Picasso get() off the main thread, using only the first url passed to
     * execute.
     */
    static class AssetAsyncTask extends AsyncTask<String, Long, Bitmap> {

        private AssetAsyncTask() {
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            Bitmap bitmap = null;
            try {
                // fetch the image synchronously on this background thread
                RequestCreator creator = Picasso.with(Notificare.shared().getApplicationContext())
                        .load(strings[0]);
                // Without a url to load, get() returns null and the caller receives the "could
                // not load image" error.
                bitmap = creator.get();
            } catch (IOException e) {
            }
            // An IOException from get() leaves bitmap null, which the caller reports as a load
            // failure.
            return bitmap;
        }
    }

    /**
     * Redraws a bitmap with one uniform alpha; Picasso applies it after decoding and before the
     * result reaches the ImageView.
     */
    static class BitmapAlphaTransformation implements Transformation {

        private int alpha;

        BitmapAlphaTransformation(int alpha) {
            this.alpha = alpha;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            // A new ARGB_8888 bitmap of the same size is used because it has an alpha channel to
            // hold the faded pixels, whatever the source's config.
            Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), config);
            Canvas canvas = new Canvas(output);

            Paint paint = new Paint();
            paint.setAlpha(alpha);

            canvas.drawBitmap(source, 0, 0, paint);

            // Picasso's Transformation contract requires recycling the source when a new bitmap is
            // returned, so the source must not be used after this.
            source.recycle();
            return output;
        }

        @Override
        public String key() {
            // Picasso uses this string as part of the cache key for transformed images.
            return "re.notifica.passbook.BitmapAlphaTransformation";
        }
    }
}
