package re.notifica.api;

import android.graphics.BitmapFactory;

import java.net.URL;

import re.notifica.util.Log;

/**
 * Sends a raw byte payload with its own MIME type through the base retry loop. The payload goes
 * out only for POST or PUT and only when it is non-empty.
 */
public class Upload extends Request {
    private static final String TAG = Upload.class.getSimpleName();
    public static final int MAX_PIXELS = 640 * 480;

    protected String mimeType;
    protected byte[] payload;

    /**
     * Instantiate a new upload request.
     *
     * @param url      The url for the request.
     * @param method   The method.
     * @param secure   Is the request secure?
     * @param mimeType The MIME type of the upload.
     * @param payload  The bytes to be uploaded.
     * @param callback The callback to be called upon the request's finalization.
     */
    public Upload(URL url, String method, Boolean secure, String mimeType, byte[] payload, Callback callback) {
        super(url, method, secure, null, callback);
        this.payload = payload;
        this.mimeType = mimeType;
    }

    /**
     * Calculate the appropriate sample size when decoding a bitmap to fit in a limited number of pixels.
     *
     * @param options The bitmap dimensions
     * @return The sample size to use.
     */
    protected static int calculateSampleSize(BitmapFactory.Options options) {
        int height = options.outHeight;
        int width = options.outWidth;
        int pixels = height * width;
        int inSampleSize = 1;

        // The sample size doubles until the decoded image fits MAX_PIXELS (307200). For example,
        // 2592x1944 is 5,038,848 pixels: 2 gives 1,259,712 and 4 gives 314,928, both too many, so
        // 8 gives 78,732.
        while (pixels / (inSampleSize * inSampleSize) > MAX_PIXELS) {
            inSampleSize = inSampleSize * 2;
        }

        Log.d(TAG, "Reading bitmap image of " + options.outWidth + "x" + options.outHeight + " pixels with sampleSize " + inSampleSize);

        return inSampleSize;
    }

    /**
     * Get the content-type header string. We override this class' version by sending
     * our mimetype.
     *
     * @return The content-type string of our payload.
     */
    @Override
    protected String buildContentTypeHeader() {
        // Replaces the base JSON content type with the upload's MIME type.
        return mimeType;
    }

    @Override
    protected byte[] buildPayload() {
        // Returns the raw bytes as given, so the base JSON serialization is skipped.
        return payload;
    }
}
