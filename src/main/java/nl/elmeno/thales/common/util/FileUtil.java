/*
 * Builds file URIs in the app's external pictures directory: a fixed profile image path,
 * timestamped output paths for captured media, and deletion by URI. The directory is created
 * before a path is built, and null is returned when mkdirs fails. Only File objects are made here;
 * nothing writes the files themselves. deleteByUri pairs with these because it treats the URI's
 * path as a local file.
 */
package nl.elmeno.thales.common.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

/**
 * Utility to temporary files.
 */
public class FileUtil {

    /**
     * Selector values for generateOutputMediaFile; any other value makes it return null.
     */
    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final int MEDIA_TYPE_VIDEO = 2;

    public static Uri getProfileFileUri(Context context) {
        File profileFile = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        if (!profileFile.exists()) {
            if (!profileFile.mkdirs()) {
                Timber.d("failed to create directory");
                return null;
            }
        }

        // Every call gives the same URI, so whatever writes to it overwrites the last profile
        // image.
        return Uri.fromFile(new File(profileFile.getPath() + File.separator + "profile_image.jpg"));
    }

    public static Uri createOutputImageFileUri(Context context) {
        return Uri.fromFile(generateOutputMediaFile(context, MEDIA_TYPE_IMAGE));
    }

    /**
     * Create a File for saving an image or video
     */
    private static File generateOutputMediaFile(Context context, int type) {
        // To be safe, you should check that the SDCard is mounted using Environment.getExternalStorageState() before doing this.

        File imageStorageDirectory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        if (!imageStorageDirectory.exists()) {
            if (!imageStorageDirectory.mkdirs()) {
                Timber.d("failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The timestamp has second precision, so two calls within the same second yield the same
        // path.
        File mediaFile;
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(imageStorageDirectory.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        } else if (type == MEDIA_TYPE_VIDEO) {
            mediaFile = new File(imageStorageDirectory.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }

        return mediaFile;
    }

    public static boolean deleteByUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        // Uses only the URI's path, so it fits file URIs such as those built here. It returns
        // false when the file is missing or cannot be deleted.
        File file = new File(uri.getPath());
        return file.delete();
    }
}
