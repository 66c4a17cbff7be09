/*
 * Creates an empty, uniquely named JPEG file in the app's external files directory and returns its
 * file Uri, or null if the file cannot be created.
 */
package nl.valsaro.ceo.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class CameraCaptureHelper {
	private final Context context;

	public CameraCaptureHelper(Context context) {
		this.context = context;
	}

	public Uri createTempPhotoUri() {
		File image;
		try {
			image = File.createTempFile(UUID.randomUUID().toString(), ".jpg", context.getExternalFilesDir(null));
		} catch (IOException e) {
			return null;
		}

		return Uri.fromFile(image);
	}
}
