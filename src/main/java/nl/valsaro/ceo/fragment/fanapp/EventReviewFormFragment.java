/*
 * Lets the user review one event by giving a rating, writing about their experience and attaching
 * a photo. Instead, the user can report that they did not go or do not want to review. The event
 * must be handed in through setEvent before the view is built, and is kept as JSON in the saved
 * state for recreation. Picked or captured images are resized by AsyncImageResizer, and their path
 * is kept in imagePath for the upload. Sending chooses one of three API calls from the checkboxes,
 * and a back press asks for confirmation whenever the form holds any input.
 */
package nl.valsaro.ceo.fragment.fanapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.File;

import butterknife.InjectView;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.fragment.WarnLostDataFragment;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.fanapp.Event;
import nl.valsaro.ceo.model.json.Response;
import nl.valsaro.ceo.util.AsyncImageResizer;
import nl.valsaro.ceo.util.CameraCaptureHelper;

import retrofit.mime.TypedFile;

import rx.functions.Action1;

public class EventReviewFormFragment extends BaseContentFragment implements WarnLostDataFragment {

    /**
     * Pixel budget passed to the resizer: 1024 * 1024 * 2 = 2,097,152 pixels; THUMBNAIL_SIZE is
     * the thumbnail size passed with it.
     */
    private static final int IMAGE_SIZE_PIXELS = 1024 * 1024 * 2;
    private static final int THUMBNAIL_SIZE = 80;
    private Event event;
    /**
     * Temp file Uri the camera writes to. It is used as the result when the returned intent
     * carries no data, and is null when only the gallery was offered.
     */
    private Uri cameraCaptureUri;
    /**
     * Last value from the rating bar; 0 counts as no rating, both when sending and on a back
     * press.
     */
    private float ratingValue;
    /**
     * Reported through isOverrideBackPressed; it stays true until backToPrevious clears it.
     */
    private boolean overrideBackPressed = true;
    /**
     * File path of the chosen image; null means no image is attached.
     */
    private String imagePath;

    @InjectView(R.id.title_textview)
    TextView titleView;

    @InjectView(R.id.date_textview)
    TextView dateView;

    @InjectView(R.id.rating)
    RatingBar rating;

    @InjectView(R.id.not_visited_checkbox)
    CheckBox notVisitedView;

    @InjectView(R.id.not_reviewing_checkbox)
    CheckBox notReviewingView;

    @InjectView(R.id.comments_textview)
    EditText inputExperience;

    @InjectView(R.id.review_button)
    Button sendReviewButton;

    @InjectView(R.id.review_form_layout)
    LinearLayout reviewFormLayout;

    @InjectView(R.id.review_button_add_image)
    ImageButton addImageButton;

    @Override
    public boolean isOverrideBackPressed() {
        return overrideBackPressed;
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_event_review_form);
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.HISTORY;
    }

    @Override
    public String getTitle() {
        // Reads the event, so setEvent or the restored state must have supplied it first.
        return event.getTitle();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_event_review_form;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    /**
     * The system recreates this screen without calling setEvent, so the event is kept in the saved
     * state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            event = new Gson().fromJson(savedInstanceState.getString("event"), Event.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored as JSON under the same key that onCreate reads back.
        outState.putString("event", new Gson().toJson(event));
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Without a view there are no injected widgets to wire, so setup stops here.
        if (view == null) return null;

        addImageButton.setOnClickListener(input -> {
            showImagePicker();
        });

        // Requires the event from setEvent or from the state restored in onCreate.
        titleView.setText(event.getTitle());
        dateView.setText(event.getFormattedStartDate() + " - " + event.getFormattedStartTime());

        // Each checkbox hides the review form when checked and shows it when unchecked, then
        // unchecks the other box.
        notVisitedView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
                reviewFormLayout.setVisibility(View.GONE);
            else
                reviewFormLayout.setVisibility(View.VISIBLE);
            notReviewingView.setChecked(false);
        });

        notReviewingView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
                reviewFormLayout.setVisibility(View.GONE);
            else
                reviewFormLayout.setVisibility(View.VISIBLE);

            notVisitedView.setChecked(false);
        });


        rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                String msg = ratingBar.getRating() + "Halvard";
                // The rating bar listener keeps ratingValue in step with the bar, and only that
                // stored value is used later.
                ratingValue = ratingBar.getRating();
            }
        });

        // Tints the third layer of the bar's star drawable with an app colour using SRC_ATOP.
        LayerDrawable stars = (LayerDrawable) rating.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.tmobile_pink), PorterDuff.Mode.SRC_ATOP);

        sendReviewButton.setOnClickListener(v -> handleSendReviewButton(event));

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        TAG();
        if (resultCode == Activity.RESULT_OK) {
            // A gallery pick returns its Uri in data. A camera capture into EXTRA_OUTPUT may
            // return no data, so the stored camera Uri is used instead.
            Uri imageUri = data != null && data.getData() != null ? data.getData() : cameraCaptureUri;
            if (imageUri != null) {
                // The spinner stays up until the resizer calls back, whether it succeeds or fails.
                showProgressDialog(R.layout.dialog_spinner);
                new AsyncImageResizer(getActivity()).resizeImage(imageUri, THUMBNAIL_SIZE, IMAGE_SIZE_PIXELS, (bitmap, uri) -> {
                    hideProgressDialog();
                    // A null uri from the resizer means the image could not be processed, so the
                    // error dialog is shown instead.
                    if (uri != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                            if(imageUri.toString().startsWith("content://com.android")){
                                imagePath = getFilePath(imageUri);
                            }else{
                                imagePath = uri.getPath();
                            }

                        } else {
                            imagePath = uri.getPath();
                        }
                        // After a pick, the button shows the thumbnail, and clicking it asks to
                        // delete the image instead of opening the picker.
                        addImageButton.setImageBitmap(bitmap);
                        addImageButton.setOnClickListener(v -> deleteImageThumbnail());
                    } else {
                        showAlertDialog(getString(R.string.dialog_title_error), getString(R.string.dialog_image_error), null);
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Does nothing when no app can handle the gallery request; the camera is offered only as an
     * extra choice next to the gallery.
     */
    private void showImagePicker() {

        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        if (galleryIntent.resolveActivity(getActivity().getPackageManager()) != null) {

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {

                // Create a temporary filename for the camera picture
                CameraCaptureHelper cameraHelper = new CameraCaptureHelper(getActivity());
                // Stored before launch so that onActivityResult can find the photo when the camera
                // returns no data.
                cameraCaptureUri = cameraHelper.createTempPhotoUri();
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraCaptureUri);

                // Create chooser intent
                Intent chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.dialog_image_picker));
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
                // Request code 0 is used on both paths; onActivityResult checks only the result
                // code.
                startActivityForResult(chooserIntent, 0);
            } else {
                // Cleared so that a Uri from an earlier camera launch is not used as the fallback
                // result.
                cameraCaptureUri = null;
                startActivityForResult(galleryIntent, 0);
            }
        }
    }

    private void deleteImageThumbnail() {
        // Asks for confirmation before the reset below runs.
        showAlertDialog(getString(R.string.question_label_delete_title), getString(R.string.question_label_delete_message), getString(R.string.dialog_button_ok), getString(R.string.dialog_button_cancel),
            (dialog, which) -> {
                // The thumbnail, click handler and imagePath are reset, so the earlier image no
                // longer counts for sending or the back-press check.
                imagePath = null;
                addImageButton.setImageBitmap(null);
                addImageButton.setOnClickListener(v -> showImagePicker());
                // Restores the add-image icon after the thumbnail is cleared.
                addImageButton.setImageResource(R.drawable.button_add_image);
            });
    }

    private void handleSendReviewButton(Event event){
        int eventId = event.getId();
        Action1<Response> onSuccess = response -> {
            hideProgressDialog();
            handleReviewResponse(response);
        };
        Action1<Throwable> onError = throwable -> {
            hideProgressDialog();
            handleRetrofitError(throwable);
            TAG(); throwable.getMessage();
        };

        // Not visited takes precedence over not reviewing; both send only the event id and skip
        // the form checks below.
        if (notVisitedView.isChecked()) {
            getModel().getApiClient().postEventDidNotGo(eventId).compose(bindLifecycle()).subscribe(onSuccess, onError);
        } else if (notReviewingView.isChecked()) {
            getModel().getApiClient().postEventNotReviewing(eventId).compose(bindLifecycle()).subscribe(onSuccess, onError);
        } else {

            String experience = inputExperience.getText().toString();
            // ratingValue is a float, so String.valueOf turns 3.5 into "3.5" and no rating (0)
            // into "0.0", which is the value the check below compares against.
            String ratingString = String.valueOf(ratingValue != 0 ? ratingValue : 0);

            TypedFile typedFile = null;
            if(imagePath != null){
                File file = new File(imagePath);
                // The image is sent as a file part with the multipart/form-data type.
                typedFile = new TypedFile("multipart/form-data", file);
            }

            // Collects one line per missing field, since the text, rating and photo are all
            // required. For example, a rating alone yields the lines for opinion and photo.
            String message = "";
            if(experience.equals(""))
                message += "Geef een mening\n";
            if(ratingString.equals("0.0"))
                message = message.concat("Geef een waardering\n");
            if(typedFile == null)
                message = message.concat("Kies een foto\n");

            // The review is sent only when nothing is missing, and the spinner stays up until
            // onSuccess or onError hides it.
            if(message.equals("")) {
                showProgressDialog(R.layout.dialog_spinner);
                getModel().getApiClient().postEventReview(eventId, experience, ratingString, typedFile).compose(bindLifecycle()).subscribe(onSuccess, onError);
            } else {
                showAlertDialog(getString(R.string.dialog_form_error), message, null);
            }

        }
    }

    private void handleReviewResponse(Response response) {
        // Pressing OK on the dialog showing the response's title and message closes this form.
        showAlertDialog(response.getTitle(), response.getMessage(), getString(R.string.dialog_button_ok), null, (dialog, which) -> popFragment(this));
    }

    @Override
    public void handleBackButtonPressed() {
        hideKeyboard();
        // Any text, a checked box, a rating or an image counts as input and brings up the
        // confirmation dialog; an empty form goes back at once.
        if (!inputExperience.getText().toString().equals("") || notVisitedView.isChecked() || notReviewingView.isChecked()
                || ratingValue != 0 || imagePath != null) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.question_dialog_title))
                    .setMessage(getString(R.string.question_dialog_message))
                    .setPositiveButton(getString(R.string.question_dialog_ok), (dialog, which) -> {
                        backToPrevious();
                    })
                    .setNegativeButton(getString(R.string.question_dialog_cancel), (dialog, which) -> {
                    })
                    .show();
        } else {
            backToPrevious();
        }
    }

    @Override
    public void backToPrevious() {
        // Clearing the flag first makes isOverrideBackPressed report false for the onBackPressed
        // call that follows.
        overrideBackPressed = false;
        getActivity().onBackPressed();
    }
}
