package nl.valsaro.ceo.ui;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.Extra;

/**
 * This class contains generic functionality to open a file picker dialog to select a photo
 */
public class ImagePicker {
	/**
	 * Opens a chooser for external-storage images; the result arrives in onActivityResult with
	 * request code REQUEST_CAPTURE_FILE, which the receiver must match.
	 */
	public static void openPicker(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

		Intent sendIntent = Intent.createChooser(intent, activity.getString(R.string.label_camera_file));

		// Request code for the picked file result
		activity.startActivityForResult(sendIntent, Extra.REQUEST_CAPTURE_FILE);
	}

	/**
	 * Same as the activity variant, but the result is delivered to this fragment, still under
	 * request code REQUEST_CAPTURE_FILE.
	 */
	public static void openPicker(Fragment activity) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

		Intent sendIntent = Intent.createChooser(intent, activity.getString(R.string.label_camera_file));

		activity.startActivityForResult(sendIntent, Extra.REQUEST_CAPTURE_FILE);
	}
}
