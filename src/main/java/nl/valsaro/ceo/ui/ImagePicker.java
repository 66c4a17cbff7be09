package nl.valsaro.ceo.ui;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import nl.valsaro.ceo.R;

/**
 * This class contains generic functionality to open a file picker dialog to select a photo
 */
public class ImagePicker {
	/**
	 * Opens a chooser for external-storage images; the result arrives in onActivityResult with
	 * request code 9001, which the receiver must match.
	 */
	public static void openPicker(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

		Intent sendIntent = Intent.createChooser(intent, activity.getString(R.string.label_camera_file));

		// Request code for the picked file result
		activity.startActivityForResult(sendIntent, 9001);
	}

	/**
	 * Same as the activity variant, but the result is delivered to this fragment, still under
	 * request code 9001.
	 */
	public static void openPicker(Fragment activity) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

		Intent sendIntent = Intent.createChooser(intent, activity.getString(R.string.label_camera_file));

		activity.startActivityForResult(sendIntent, 9001);
	}
}
