/*
 * Form for reviewing one safari with a star rating, an experience text and an optional photo.
 * setSafari must be called before the form is shown, since the posted id and the title come from
 * it; Icepick keeps that id and title across recreation. The add-image button opens a gallery or
 * camera chooser. onActivityResult resizes the result asynchronously, shows a thumbnail, keeps the
 * file path and turns the button into a delete control. Sending needs a non-empty text and ends on
 * SafariHistoryFragment. While overrideBackPressed is true, back presses are caught and ask for
 * confirmation when anything was entered.
 */
package nl.valsaro.ceo.fragment.safari;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import icepick.Icicle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.fragment.WarnLostDataFragment;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.json.Safari;
import nl.valsaro.ceo.util.AsyncImageResizer;
import nl.valsaro.ceo.util.CameraCaptureHelper;
import nl.valsaro.ceo.util.MediaTools;
import nl.valsaro.ceo.view.PanelButton;

import retrofit.mime.TypedFile;

public class SafariReviewFormFragment extends BaseContentFragment implements WarnLostDataFragment {

    /**
     * 1024 * 2048 = 2,097,152, passed to resizeImage as the size limit for the full image;
     * THUMBNAIL_SIZE is the size passed for the preview bitmap.
     */
    private static final int IMAGE_SIZE_PIXELS = 1024 * 2048;
    private static final int THUMBNAIL_SIZE = 80;

    TextView   title;
    ImageButton buttonAddImage;
    RatingBar  ratingBar;
    EditText   inputExperience;
    PanelButton   buttonSendReview;

    /**
     * Icepick saves and restores these two fields with the instance state; safari itself is not
     * kept that way.
     */
    @Icicle protected int              safariId;
    @Icicle protected String           safariTitle;

    protected Safari                   safari;

    /**
     * Set only when a camera is offered; onActivityResult falls back to it when the result intent
     * carries no Uri.
     */
    private Uri          cameraCaptureUri;
    /**
     * Updated by the rating bar listener; 0 counts as no rating in the back-press check.
     */
    private float        rating;
    /**
     * File path of the attached image after resizing, or null when none is attached; it decides
     * whether a file is posted.
     */
    private String       imagePath;

    /**
     * Starts true so back presses go through handleBackButtonPressed; backToPrevious clears it
     * before handing the press to the activity.
     */
    private boolean overrideBackPressed = true;

    @Override
    public boolean isOverrideBackPressed() {
        return overrideBackPressed;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_safari_review_form;
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_safari_review_form);
    }

    @Override
    public String getTitle() {
        // Uses the saved title when it is set and non-empty, and reads the title from safari only
        // otherwise.
        return this.safariTitle != null && !this.safariTitle.isEmpty() ? this.safariTitle : this.safari.getTitle();
    }

    public void setSafari(final Safari safari) {
        this.safari = safari;
        this.safariId = safari.getId();
        this.safariTitle = safari.getTitle();
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.HISTORY;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        hideProgressDialog();
        if (v != null) {

            this.title.setText(this.safariTitle);
            // The rating field mirrors the bar so executeSendReviewCall and the back check can
            // read it without touching the view.
            this.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> this.rating = rating);
            ((LayerDrawable) this.ratingBar.getProgressDrawable()).getDrawable(2).setColorFilter(getResources().getColor(R.color.tmobile_pink), PorterDuff.Mode.SRC_ATOP);
            // Until an image is picked this opens the picker; onActivityResult and
            // deleteImageThumbnail swap the listener between picking and deleting.
            this.buttonAddImage.setOnClickListener(v1 -> {
                showImagePicker();
            });
            this.buttonSendReview.setOnClickListener(v1 -> executeSendReviewCall());
            this.buttonSendReview.setButton(getResources().getString(R.string.safari_review_form_send_review_confirm));
        }
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        TAG();

        // Any requestCode is accepted; the picker here is started with 0.
        if (resultCode == Activity.RESULT_OK) {

            // A gallery pick returns its Uri in the intent; a camera capture is written to cameraCaptureUri.
            Uri result = (data != null && data.getData() != null ? data.getData() : this.cameraCaptureUri);

            if (result != null) {
                showProgressDialog(R.layout.dialog_spinner);
                AsyncImageResizer task = new AsyncImageResizer(getActivity());
                // Resizing runs asynchronously while the spinner shows; the callback gets the
                // thumbnail and the Uri of the resized image, and a null Uri means it failed.
                task.resizeImage(result, THUMBNAIL_SIZE, IMAGE_SIZE_PIXELS, (image, uri) -> {

                    hideProgressDialog();

                    if (uri != null) {
                        this.buttonAddImage.setImageBitmap(image);
                        // Once an image is attached, tapping the button asks to delete it instead
                        // of picking another.
                        buttonAddImage.setOnClickListener(v -> deleteImageThumbnail());
                        this.imagePath = MediaTools.getRealPathFromURI(getActivity(), uri);
                    }
                    else {
                        showAlertDialog(getString(R.string.dialog_title_error), getString(R.string.dialog_image_error), null);
                    }
                });
            }
        }
    }

    private void executeSendReviewCall() {
        // The rating is sent as text; when no rating is set 0 is sent.
        final String rating = String.valueOf(this.rating != 0 ? this.rating : 0f);
        final String experience = this.inputExperience.getText().toString();

        // Only the experience text is required; the rating and the image may be left empty.
        if (experience.isEmpty()) {
            showAlertDialog(getString(R.string.dialog_title_error), getString(R.string.safari_review_form_dialog_missing_experience), null);

        } else {

            TypedFile image = null;
            if (this.imagePath != null) {
                File imageFile = new File(this.imagePath);
                // The photo goes as a multipart part; without imagePath, null is passed and no
                // file is sent.
                image = new TypedFile("multipart/form-data", imageFile);
            }

            showProgressDialog(R.layout.dialog_spinner);
            getModel().getApiClient().postReview(this.safariId, experience, rating, image)
                .compose(this.bindLifecycle())
                .subscribe(
                    response -> {
                        hideProgressDialog();

                        final String message = response.getMessage();

                        // Messages containing either phrase are replaced by the general error
                        // text, others are shown as the server sent them; in both cases OK leads
                        // to a new SafariHistoryFragment.
                        boolean serverError = (message.contains("attempt to invoke") || message.contains("null pointer reference"));
                        showAlertDialog(response.getTitle(), (serverError ? getString(R.string.general_error_message) : message), getString(R.string.dialog_button_ok), null, (dialog, which) -> {
                            switchContentFragment(new SafariHistoryFragment(), false);
                        });
                    },
                    throwable -> handleRetrofitError(throwable)
                );
        }
    }

    private void showImagePicker() {
        TAG();
        // Camera.
        final List<Intent> cameraIntents = new ArrayList<>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Filesystem.
        final Intent galleryIntent = new Intent();

        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);

        // When no app can pick an image, nothing opens, not even the camera.
        if (galleryIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            if (captureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                // Create a proper Uri so the camera capture intent is able to put the captured file to the destination URI.
                this.cameraCaptureUri = new CameraCaptureHelper(getActivity()).createTempPhotoUri();
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, this.cameraCaptureUri);

                cameraIntents.add(captureIntent);

                // Offer the camera next to the gallery in the chooser.
                Intent chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.dialog_image_picker));
                // EXTRA_INITIAL_INTENTS adds the camera entry to the chooser's gallery apps; both
                // paths use request code 0.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Intent[]{}));

                startActivityForResult(chooserIntent, 0);
            }
            else {
                // Do not keep a potential earlier camera captured URI, because it was a different selection (can't have pictures from both sources).
                this.cameraCaptureUri = null;

                // Bypass the intent chooser factory and use a plain get gallery content intent.
                startActivityForResult(galleryIntent, 0);
            }
        }
    }

    private void deleteImageThumbnail() {
        // On confirm the path is cleared, the default image returns and the button opens the
        // picker again; the rating and text stay.
        showAlertDialog(getString(R.string.safari_review_form_label_delete_title), getString(R.string.safari_review_form_delete_message), getString(R.string.dialog_button_ok), getString(R.string.dialog_button_cancel), (dialog, which) -> {
            this.imagePath = null;
            this.buttonAddImage.setImageResource(R.drawable.button_add_image);
            this.buttonAddImage.setOnClickListener(v -> showImagePicker());
        });
    }

    @Override
    public void handleBackButtonPressed() {
        hideKeyboard();

        // The form counts as empty only when the text is "", the rating is 0 and no image is
        // attached; then it leaves at once without asking.
        if (this.inputExperience.getText().toString().equals("") && this.rating == 0f && this.imagePath == null) {
            backToPrevious();
        }
        else {
            new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.question_dialog_title))
                .setMessage(getString(R.string.question_dialog_message))
                .setPositiveButton(getString(R.string.question_dialog_ok), (dialog, which) -> backToPrevious())
                .setNegativeButton(getString(R.string.question_dialog_cancel), (dialog, which) -> {
                    // No action, stay on the form.
                })
                .show();
        }
    }

    @Override
    public void backToPrevious() {
        // Cleared first so that isOverrideBackPressed reports false while the activity handles
        // this back press.
        overrideBackPressed = false;
        getActivity().onBackPressed();
    }
}
