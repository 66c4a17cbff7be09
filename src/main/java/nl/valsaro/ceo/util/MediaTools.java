/*
 * Static media helpers: resolving a content Uri to a file path through MediaStore, finding a
 * video's thumbnail path, decoding bitmaps at reduced size, and copying an image from a content
 * Uri or a URL into a local file. The sampling helpers work as a pair: a header-only decode fills
 * the bounds, calculateInSampleSize picks a power of two from them, and
 * decodeSampledBitmapFromFile decodes again with it.
 */
package nl.valsaro.ceo.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MediaTools {
	public static final String HIDDEN_PREFIX            = ".";
	public static final String EXTERNAL_STORAGE_DIRECTORY = "image_directory_tmp";
	public static final String DOWNLOAD_FILENAME        = "image_file_tmp";
	public static final String MIME_TYPE_IMAGE = "image/*";
	public static final String MIME_TYPE_APP = "application/*";
	public static final String MIME_TYPE_AUDIO = "audio/*";
	public static final String MIME_TYPE_TEXT = "text/*";
	public static final String MIME_TYPE_VIDEO = "video/*";


	/**
	 * Falls back to the uri path when the provider has no cursor, no data column or no rows.
	 */
	public static String getRealPathFromURI(final Context context, final Uri uri) {
		Cursor cursor = null;
		try {
			String[] proj = { MediaStore.Images.Media.DATA };
			cursor = context.getContentResolver().query(uri, proj,  null, null, null);

			if (null != cursor) {
				int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				if (column_index >= 0 && cursor.moveToFirst()) {
					return cursor.getString(column_index);
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return uri.getPath();
	}

	public static String getVideoThumbnailPathFromURI(final Context context, final Uri uri) {
		Cursor cursor = null;
		// The last path segment must be the numeric video id; a non-numeric segment makes
		// parseLong throw before any query runs.
		long id = Long.parseLong(uri.getLastPathSegment());
		try {
			String[] proj = { MediaStore.Video.Thumbnails.DATA };
			cursor = context.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, proj, MediaStore.Video.Thumbnails.VIDEO_ID + "=" + id, null, null);

			if (cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			} else {
				return null;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

	}

	/**
	 * Finds the largest power of two that keeps both decoded sides at least the requested size.
	 * Example: 4000 by 3000 with 500 by 500 halves to 2000 by 1500, and the factor grows from 1 to
	 * 2 to 4; at 4 the height test 375 > 500 fails, so 4 is returned and the image decodes to 1000
	 * by 750.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int     inSampleSize = 1;
		int halfHeight = height / 2;
		int halfWidth = width / 2;
		if (height > reqHeight || width > reqWidth) {
			while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	public static Bitmap decodeSampledBitmapFromFile(String filename, int reqWidth, int reqHeight) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// This first pass only fills outWidth and outHeight; no bitmap comes back while
		// inJustDecodeBounds is set.
		BitmapFactory.decodeFile(filename, options);
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		options.inJustDecodeBounds = false;
		options.inPurgeable = true;
		return BitmapFactory.decodeFile(filename, options);
	}

	/**
	 * Reads the whole stream into memory and decodes it at full size; any exception leaves the
	 * result null.
	 */
	public static Bitmap decodeSampledBitmapFromStream(InputStream inputStream, int reqWidth, int reqHeight) {
		Bitmap retBitmap = null;
		try {
			int total = 0;
			int len;
			byte[] buffer = new byte[1024];
			byte[] bufferOfAll = new byte[0];
			// Read the whole stream into a growing byte array
			while ((len = inputStream.read(buffer)) >= 0) {
				if (len == 0) {
					continue;
				}
				byte[] tempBuffer = bufferOfAll;
				// Capacity grows to twice what is needed: the first 1024-byte chunk creates a
				// 2048-byte array, the second fits in place, and the third grows it to 6144.
				if (total + len >  bufferOfAll.length) {
					tempBuffer = new byte[(total + len) * 2];
					System.arraycopy(bufferOfAll, 0, tempBuffer, 0, total);
				}
				System.arraycopy(buffer, 0, tempBuffer, total, len);
				total += len;
				bufferOfAll = tempBuffer;
			}
			// Only the first total bytes are decoded, so the unused tail of the array is ignored.
			retBitmap = BitmapFactory.decodeByteArray(bufferOfAll, 0, total, new BitmapFactory.Options());
		} catch (Exception e) {}

		return retBitmap;
	}

	public static String downloadImage(final Context context, final Uri imageUri) {
		String path = null;
		File dir;
		// Downloads go to a fixed hidden folder on external storage when it is mounted, otherwise
		// to the app cache directory.
		if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			dir = new File(android.os.Environment.getExternalStorageDirectory(), ".OCFL311");
		} else {
			dir = context.getCacheDir();
		}
		if(!dir.exists()) {
			dir.mkdirs();
		}
		// The file name is fixed, so each download overwrites the previous one.
		File f = new File(dir, DOWNLOAD_FILENAME);
		try {

			InputStream inputStream = null;
			// Content Uris with this prefix are read through the content resolver; any other Uri
			// is treated as a URL and fetched over HTTP with redirects followed.
			if (imageUri.toString().startsWith("content://com.google.android.")) {
				inputStream = context.getContentResolver().openInputStream(imageUri);
			} else {
				HttpURLConnection conn = (HttpURLConnection) new URL(imageUri.toString()).openConnection();
				conn.setDoInput(true);
				conn.setInstanceFollowRedirects(true);
				conn.setDefaultUseCaches(false);
				conn.connect();
				inputStream = conn.getInputStream();
			}
			OutputStream output = new FileOutputStream(f);
			byte data[] = new byte[1024];
			int count;

			while ((count = inputStream.read(data)) > 0) {
				output.write(data, 0, count);
			}
			output.close();
			path = f.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null means the copy failed; the exception is only printed.
		return path;
	}
}
