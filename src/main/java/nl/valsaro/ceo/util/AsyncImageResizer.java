/*
 * Decodes an image from a content Uri off the main thread, downsampled by powers of two to stay
 * within a pixel budget, optionally turned upright from its EXIF orientation, then scaled and
 * centre-cropped into a square thumbnail. doInBackground in an AsyncTask does the work and
 * onPostExecute hands the thumbnail and a Uri to the Listener on the main thread. When
 * downsampling happened, the Uri points to a new JPEG in the app's external files directory
 * holding the smaller bitmap; otherwise it is the input Uri.
 */
package nl.valsaro.ceo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class AsyncImageResizer {

    /**
     * Receives null for both arguments when opening, decoding or saving fails.
     */
    public interface Listener {
        void onCompleted(Bitmap image, Uri uri);
    }

    private final Context               context;

    private           static final int JPEG_COMPRESSION_FACTOR = 90;

    public                            AsyncImageResizer(Context context) {
        this.context = context;
    }

    /**
     * Same as the five-argument form with EXIF rotation turned on.
     */
    public void resizeImage(final Uri uri, final int sizePx, final int maxPx, final Listener listener) {
        this.resizeImage(uri, sizePx, maxPx, true, listener);
    }

    /**
     * sizePx is the side of the square thumbnail; maxPx is a pixel count, width times height, that
     * the decoded bitmap must not exceed.
     */
    public void resizeImage(final Uri uri, final int sizePx, final int maxPx, final boolean rotate, final Listener listener) {
        AsyncTask<Uri, Void, Pair<Bitmap, Uri>> task = new AsyncTask<Uri, Void, Pair<Bitmap, Uri>>() {
            @Override
            protected Pair<Bitmap, Uri> doInBackground(Uri... params) {
                Uri imageUri = params[0];

                InputStream imageStream;
                try {
                    imageStream = context.getContentResolver().openInputStream(imageUri);
                } catch (IOException e) {
                    return null;
                }

                final BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeStream reads only the header and fills
                // outWidth and outHeight without allocating pixels.
                options.inJustDecodeBounds = true;

                BitmapFactory.decodeStream(imageStream, null, options);

                int w = options.outWidth;
                int h = options.outHeight;

                // Halve the dimensions until the pixel count fits within maxPx
                int factor = 1;
                // Example: a 4000 by 3000 image with maxPx 3000000 has 12000000 pixels; one
                // halving gives 2000 by 1500, which equals the limit, so factor ends as 2.
                while ((w * h) > maxPx) {
                    w = w >> 1;
                    h = h >> 1;
                    factor = factor << 1;
                }

                options.inJustDecodeBounds = false;
                // factor is always a power of two, so the decoder reduces each side by exactly the
                // halvings counted above.
                options.inSampleSize = factor;

                try {
                    // The stream is reopened because the bounds pass has already consumed the
                    // first one.
                    imageStream = context.getContentResolver().openInputStream(imageUri);
                } catch (IOException e) {
                    return null;
                }

                Bitmap bitmap = BitmapFactory.decodeStream(imageStream, null, options);
                if (bitmap == null) {
                    return null;
                }

                // Rotation happens before saving, so the temporary JPEG is upright too; if EXIF
                // cannot be read the bitmap stays as decoded.
                if (rotate) {
                    try {
                        bitmap = rotateImageIfRequired(bitmap, imageUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Scaling makes the shorter side about sizePx, then makeSquare crops the longer
                // side, giving a sizePx by sizePx thumbnail.
                Bitmap thumbnail = makeSquare(scaleToFill(bitmap, sizePx, sizePx));
                thumbnail.setDensity(DisplayMetrics.DENSITY_DEFAULT);

                Pair<Bitmap, Uri> result;
                if (factor > 1) {
                    // The image was downsampled, so store the smaller version in a temp file
                    File tmp;
                    try {
                        // A random UUID name keeps each saved copy distinct.
                        tmp = File.createTempFile(UUID.randomUUID().toString(), ".jpg", context.getExternalFilesDir(null));
                        OutputStream outputStream = new FileOutputStream(tmp);
                        // The file holds the whole downsampled bitmap, not the square thumbnail.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_COMPRESSION_FACTOR, outputStream);
                        outputStream.close();
                    } catch (IOException e) {
                        return null;
                    }
                    imageUri = Uri.fromFile(tmp);
                    result = new Pair<>(thumbnail, imageUri);
                } else {
                    result = new Pair<>(thumbnail, imageUri);
                }
                return result;
            }

            // A null result from any failed step reaches the listener as two nulls.
            @Override
            protected void onPostExecute(Pair<Bitmap, Uri> result) {
                if (listener != null) {
                    if (result != null) {
                        listener.onCompleted(result.first, result.second);
                    } else {
                        listener.onCompleted(null, null);
                    }
                }
            }
        };

        task.execute(uri);
    }

    /**
     * Uses the larger of the two ratios so the result covers w by h and overflows on one side.
     * Example: 400 by 300 into 200 by 200 gives ratios 0.5 and 0.667, so the result is 266 by 200.
     */
    private Bitmap scaleToFill(Bitmap bitmap, int w, int h) {
        float factor1 = (float) w / bitmap.getWidth();
        float factor2 = (float) h / bitmap.getHeight();
        float factor = factor1 > factor2 ? factor1 : factor2;

        int w2 = (int) (bitmap.getWidth() * factor);
        int h2 = (int) (bitmap.getHeight() * factor);

        return Bitmap.createScaledBitmap(bitmap, w2, h2, true);
    }

    /**
     * Uses the smaller ratio so the whole bitmap fits inside w by h; 400 by 300 into 200 by 200
     * gives 200 by 150.
     */
    private Bitmap scaleToFit(Bitmap bitmap, int w, int h) {
        float factor1 = (float) w / bitmap.getWidth();
        float factor2 = (float) h / bitmap.getHeight();
        float factor = factor1 < factor2 ? factor1 : factor2;

        int w2 = (int) (bitmap.getWidth() * factor);
        int h2 = (int) (bitmap.getHeight() * factor);

        return Bitmap.createScaledBitmap(bitmap, w2, h2, true);
    }

    /**
     * Crops the centred square whose side is the shorter dimension; for 266 by 200 the x offset is
     * 33 and the result is 200 by 200.
     */
    private Bitmap makeSquare(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        if (w < h) {
            return Bitmap.createBitmap(bitmap, 0, (h - w) / 2, w, w);
        }
        else {
            return Bitmap.createBitmap(bitmap, (w - h) / 2, 0, h, h);
        }
    }

    private static Bitmap rotateImageIfRequired(Bitmap img, Uri selectedImage) throws IOException {
        // EXIF is read from the file at the Uri's path; if that file cannot be opened, the
        // IOException goes to the caller.
        ExifInterface ei = new ExifInterface(selectedImage.getPath());
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        // Only the three plain rotations are handled; flipped or transposed orientations and any
        // other value return the bitmap unchanged.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(img, 90);

            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(img, 180);

            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(img, 270);

            default:
                return img;
        }
    }

    private static Bitmap rotateImage(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Rotating by 90 or 270 swaps width and height in the new bitmap; the true flag smooths
        // the resampling.
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        return rotatedImg;
    }
}
