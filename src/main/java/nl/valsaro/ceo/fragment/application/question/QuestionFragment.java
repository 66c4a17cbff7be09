/*
 * Lets a user write a question with contact details, a chosen sub-category, up to five
 * category-specific extra fields and up to three images, and sends it through the model's API
 * client. onCreate restores the image slots from saved state. onCreateView wires the views and
 * builds a flat list of (sub-category, category) pairs, and one shared click listener routes the
 * add-image, contact and submit taps. Picked images and contacts come back through
 * onActivityResult, which fills a slot or the contact inputs; imageUris, imageThumbnails and
 * imageViews share one slot index. Back presses are intercepted until backToPrevious clears
 * overrideBackPressed, with a confirmation first when anything was entered.
 */
package nl.valsaro.ceo.fragment.application.question;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.adapter.BaseAdapter;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.fragment.WarnLostDataFragment;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.model.Category;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.SubCategory;
import nl.valsaro.ceo.model.SubCategoryRepository;
import nl.valsaro.ceo.util.AsyncImageResizer;
import nl.valsaro.ceo.util.CameraCaptureHelper;
import nl.valsaro.ceo.util.MediaTools;
import nl.valsaro.ceo.model.Extra;

import retrofit.mime.TypedFile;

/**
 * The question fragment.
 */
public class QuestionFragment extends BaseContentFragment implements WarnLostDataFragment {

    /**
     * Bundle keys. The category key holds the selected sub-category id, which onCreateView reads
     * back.
     */
    private static final String STATE_SELECTED_CATEGORY = "category";
    private static final String STATE_IMAGE_URIS = "imageUris";
    private static final String STATE_IMAGE_THUMBNAILS = "imageThumbnails";
    private static final String STATE_CAMERA_CAPTURE_URI = "cameraCaptureUri";

    /**
     * Size of imageUris, imageThumbnails and imageViews, and equal to the three image parameters
     * sent to the API.
     */
    private static final int NUM_IMAGES = 3;

    /**
     * 2048 * 1024 = 2,097,152, passed to the resizer together with THUMBNAIL_SIZE for each picked
     * image.
     */
    private static final int IMAGE_SIZE_PIXELS = 2048 * 1024;

    private static final int THUMBNAIL_SIZE = 80;

    /**
     * Arrays indexed by slot: a slot holds an image exactly when its Uri is non-null, and the view
     * at that index shows the thumbnail at the same index.
     */
    private ImageView[] imageViews;
    private ImageButton buttonAddImage;
    private Uri[] imageUris;
    private Bitmap[] imageThumbnails;
    /**
     * Output location handed to the camera app. onActivityResult falls back to it when the result
     * intent carries no data Uri.
     */
    private Uri cameraCaptureUri;
    private EditText inputCustomer;
    private EditText inputPhone, inputPhoneOther;
    private EditText inputEmail;
    private EditText inputMessage;
    /**
     * Both are set from one pair in subCategories. createErrorMessage requires selectedCategory,
     * and setSelectedSubCategory reads it.
     */
    private Category selectedCategory;
    private SubCategory selectedSubCategory;
    private Account account;


    /**
     * Filled by the generated view injector. The three lists are index-aligned, with one entry per
     * extra row.
     */
    LinearLayout contactLayout;
    LinearLayout infoLayout;
    TextView infoLabel;
    TextView copyLabel;
    TextView subject;
    List<LinearLayout> extraLayoutsList;
    List<TextView> extraTextViewsList;
    List<EditText> extraTextFields;

    /**
     * Returned by isOverrideBackPressed. Only backToPrevious clears it, just before it forwards
     * the back press to the activity.
     */
    private boolean overrideBackPressed = true; // Set to false when back is allowed

    /**
     * Tell the base class that the back button can be overridden
     */
    @Override
    public boolean isOverrideBackPressed() {
        return overrideBackPressed;
    }

    /**
     * Get the layout to inflate
     *
     * @return the layout id
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_question;
    }

    /**
     * Get the activity title
     *
     * @return the title
     */
    @Override
    public String getTitle() {
        return getString(R.string.question_title);
    }

    /**
     * Get the name for tracking.
     *
     * @return the name for tracking.
     */
    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_question_submit_tracking_name);
    }

    /**
     * Built in onCreateView with one entry for each sub-category of every category, in repository
     * order. Its positions are the dialog's row positions, so a tapped row index selects the
     * matching pair.
     */
    private List<Pair<SubCategory, Category>> subCategories; // first = sub-category, second = category

    /** Called when the fragment is created. Restores the state if an earlier state was saved.
     *
     * @param savedInstanceState the earlier saved state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved entries are copied into fresh arrays of NUM_IMAGES, so each image keeps its slot
        // position and null entries stay empty slots.
        if (savedInstanceState != null) {
            Parcelable[] uris = savedInstanceState.getParcelableArray(STATE_IMAGE_URIS);
            imageUris = new Uri[NUM_IMAGES];
            for (int i = 0; i < uris.length; i++) {
                imageUris[i] = (Uri) uris[i];
            }

            Parcelable[] thumbnails = savedInstanceState.getParcelableArray(STATE_IMAGE_THUMBNAILS);
            imageThumbnails = new Bitmap[NUM_IMAGES];
            for (int i = 0; i < thumbnails.length; i++) {
                imageThumbnails[i] = (Bitmap) thumbnails[i];
            }
            // Restored so that a camera result arriving after the fragment is recreated can still
            // fall back to the capture Uri.
            cameraCaptureUri = savedInstanceState.getParcelable(STATE_CAMERA_CAPTURE_URI);
        } else {
            // Fresh start: all three slots are empty and no capture is pending.
            imageUris = new Uri[NUM_IMAGES];
            imageThumbnails = new Bitmap[NUM_IMAGES];
            cameraCaptureUri = null;
        }
    }

    /**
     * Saves the state of the fragment.
     *
     * @param outState the state to save to
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole slot arrays are saved, nulls included, so empty slots keep their index after a
        // restore.
        outState.putParcelableArray(STATE_IMAGE_URIS, imageUris);
        outState.putParcelableArray(STATE_IMAGE_THUMBNAILS, imageThumbnails);
        outState.putParcelable(STATE_CAMERA_CAPTURE_URI, cameraCaptureUri);
        // Only a chosen sub-category is saved. onCreateView treats a missing id, read as 0, as no
        // selection.
        if (selectedSubCategory!= null)
            outState.putLong(STATE_SELECTED_CATEGORY, selectedSubCategory.getId());
    }

    /**
     * Returns the menu item that fits this fragment
     *
     * @return return the menu item
     */
    @Override
    public MenuItem getMenuItem() {
        return MenuItem.QUESTION;
    }

    /**
     * Inflates the fragment view.
     *
     * @param inflater           the layout inflater
     * @param container          the view's container
     * @param savedInstanceState the state to restore
     * @return the view to show
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            copyLabel.setVisibility(View.GONE);

            // One id per slot, so the view index equals the slot index in the state arrays.
            imageViews = new ImageView[NUM_IMAGES];

            imageViews[0] = (ImageView) view.findViewById(R.id.question_image_1);
            imageViews[1] = (ImageView) view.findViewById(R.id.question_image_2);
            imageViews[2] = (ImageView) view.findViewById(R.id.question_image_3);

            for (int i = 0; i < imageViews.length; i++) {
                // index is copied into a final local so each lambda asks to delete its own slot.
                // Returning false leaves the long click unconsumed.
                final int index = i;
                imageViews[i].setOnLongClickListener(v -> {
                    deleteImageThumbnail(index);
                    return false;
                });
            }

            buttonAddImage = (ImageButton) view.findViewById(R.id.question_button_add_image);
            buttonAddImage.setOnClickListener(getOnClickListener());
            // Runs after onCreate has restored state, so restored thumbnails reappear in their
            // slots.
            checkButtonAddImageVisibilty();

            inputCustomer = (EditText) view.findViewById(R.id.question_input_customer);
            inputPhone = (EditText) view.findViewById(R.id.show_phone);
            inputPhoneOther = (EditText) view.findViewById(R.id.question_input_phone_other);
            inputEmail = (EditText) view.findViewById(R.id.show_email);
            inputMessage = (EditText) view.findViewById(R.id.question_input_message);

            subCategories = new ArrayList<>();
            // Example: a saved id of 12 selects whatever the repositories return for key 12. With
            // no saved state the id is 0 and nothing is selected.
            long subCategoryId = savedInstanceState != null ? savedInstanceState.getLong(STATE_SELECTED_CATEGORY, 0) : 0;

            List<Category> categories = new ArrayList<>(getModel().getCategoryRepository().getValues());
            for (Category category : categories) {
                SubCategoryRepository subCategoryRepository = category.getSubCategories();
                for (SubCategory subCategory : subCategoryRepository.getValues()) {
                    subCategories.add(new Pair<>(subCategory, category));
                }
                // Every category's repository is queried with the same id. When more than one
                // returns an item, the last category in iteration order wins, and that category is
                // the one paired with the selection.
                SubCategory subCategory = subCategoryRepository.getItem((int)subCategoryId);
                if (subCategoryId>0 && subCategory != null) {
                    selectedSubCategory = subCategory;
                    selectedCategory = category;
                }
            }

            Button button = (Button) view.findViewById(R.id.question_button_submit);
            button.setOnClickListener(getOnClickListener());

            // Tapping the subject text opens the sub-category dialog. The text starts from any
            // restored selection or is empty.
            TextView subject = (TextView) view.findViewById(R.id.question_subject);
            if (subject != null) {
                if (selectedSubCategory == null)
                    subject.setText("");
                else
                    subject.setText(selectedSubCategory.getName());
                subject.setOnClickListener(v -> showCategorySelectionDialog());
            }

            // The contact and submit buttons share one listener with the add-image button, which
            // tells them apart by view id.
            button = (Button) view.findViewById(R.id.question_button_contact);
            button.setOnClickListener(getOnClickListener());
        }

        return view;
    }

    /**
     * Brings the views in line with state. Each slot's view gets its thumbnail and is visible only
     * when the slot's Uri is set, and the add button stays visible while at least one slot is
     * empty. Example: Uris [a, null, b] show views 0 and 2, hide view 1, and keep the button.
     */
    private void checkButtonAddImageVisibilty() {
        boolean allSlotsFull = true;
        for (int i=0; i < imageUris.length; i++) {
            if (imageUris[i] == null)  {
                imageViews[i].setImageBitmap(imageThumbnails[i]);
                imageViews[i].setVisibility(View.GONE);
                allSlotsFull = false;
            } else {
                imageViews[i].setImageBitmap(imageThumbnails[i]);
                imageViews[i].setVisibility(View.VISIBLE);
            }
        }
        if (allSlotsFull) {
            buttonAddImage.setVisibility(View.GONE);
        } else {
            buttonAddImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nothing changes until the user confirms. Then the slot's Uri and thumbnail are cleared, so
     * the next picked image can reuse that slot.
     */
    private void deleteImageThumbnail(final int index) {
        showAlertDialog(getString(R.string.question_label_delete_title),
                getString(R.string.question_label_delete_message),
                getString(R.string.dialog_button_ok), getString(R.string.dialog_button_cancel),
                (dialog, which) -> {
                    imageViews[index].setVisibility(View.GONE);
                    imageViews[index].setImageBitmap(null);
                    imageThumbnails[index] = null;
                    imageUris[index] = null;
                    // Recomputes the add button, which shows again because a slot is now free.
                    checkButtonAddImageVisibilty();
                }
        );
    }

    /**
     * Get the on click listener, handling the three onClick events
     *
     * @return the onClick listener
     */
    private View.OnClickListener getOnClickListener() {
        // Ids not listed in the switch fall through and are ignored.
        return v -> {
            switch (v.getId()) {
                case R.id.question_button_add_image:
                    showImagePicker();
                    break;

                case R.id.question_button_contact:
                    // With READ_CONTACTS granted, the contact picker starts right away. Otherwise
                    // this branch only requests the permission and starts no picker.
                    if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                        trackAction(R.string.analytics_screen_question_contact_tracking_name, R.string.analytics_screen_question_contact_choose_tracking_name);
                        startPickContact();
                    } else {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.READ_CONTACTS},
                                REQUEST_READ_CONTACTS
                        );
                    }

                    break;

                case R.id.question_button_submit:
                    // Validation happens inside executeSendQuestionCall, not here.
                    executeSendQuestionCall();
                    break;
            }
        };
    }

    /**
     * Handle the result received from an activity.
     *
     * @param requestCode the requestCode
     * @param resultCode the resultCode
     * @param data the received data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check which request we're responding to
        if (resultCode == Activity.RESULT_OK) {
            // REQUEST_CONTACT_PICK is the contact pick. Every other successful result is handled as
            // an image pick.
            if (requestCode == Extra.REQUEST_CONTACT_PICK) {
                // The picked contact's row supplies both the contact id and the display name.
                Uri contactUri = data.getData();

                Cursor cursor = getActivity().getContentResolver()
                        .query(contactUri, null, null, null, null);

                // If the cursor has a row, read the contact details
                if (!cursor.moveToFirst()) {
                    showAlertDialog(getString(R.string.dialog_title_error), getString(R.string.dialog_addressbook_no_access),null);
                } else {
                    // The integer _ID is turned into a string for the selection arguments of the
                    // phone and email queries.
                    String phoneNumber = retrieveContactNumber(cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts._ID)) + "");
                    String emailAddress = retrieveContactEmail(cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts._ID)) + "");
                    String name = "";

                    // A null display name leaves name empty. All three inputs are then
                    // overwritten, even with empty strings, replacing any earlier text.
                    if (!cursor.isNull(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)))
                        name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

                    inputPhone.setText(phoneNumber);
                    inputEmail.setText(emailAddress);
                    inputCustomer.setText(name);

                    cursor.close();
                }
            } else {
                // A gallery pick returns its Uri in the intent. A camera capture written to
                // cameraCaptureUri may return no data, so the stored Uri is used instead.
                Uri imageUri;
                if (data != null && data.getData() != null)
                    imageUri = data.getData();
                else
                    imageUri = cameraCaptureUri;
                // If both are missing, nothing happens and no dialog is shown.
                if (imageUri != null) {
                    showProgressDialog(R.layout.dialog_spinner);
                    AsyncImageResizer resizer = new AsyncImageResizer(getActivity());
                    // The callback gets the thumbnail bitmap and the Uri to keep. A null Uri means
                    // the resize gave no image, so an error dialog is shown instead.
                    resizer.resizeImage(imageUri, THUMBNAIL_SIZE, IMAGE_SIZE_PIXELS, (bitmap, uri) -> {
                        hideProgressDialog();
                        if (uri != null) {
                            // Takes the first empty slot. Example: with [a, null, null] the image
                            // goes to slot 1. If every slot is taken the loop finds none and slot
                            // 0 is replaced, although the add button is hidden in that state.
                            int slot = 0;
                            for (int i = 0; i < imageUris.length; i++) {
                                if (imageUris[i] == null) {
                                    slot = i;
                                    break;
                                }
                            }
                            ImageView imageView = imageViews[slot];
                            imageView.setImageBitmap(bitmap);
                            imageView.setVisibility(View.VISIBLE);
                            imageUris[slot] = uri;
                            imageThumbnails[slot] = bitmap;
                            checkButtonAddImageVisibilty();

                        } else {
                            showAlertDialog(getString(R.string.dialog_title_error), getString(R.string.dialog_image_error), null);
                        }

                    });
                }
            }
        }
    }

    /**
     * Returns the number from the first row whose TYPE column is 2 for this contact, or "" when
     * there is none. Example: "+31 (0)6-12" becomes "+310612".
     */
    private String retrieveContactNumber(String contactId) {
        String phoneNumber = "";
        Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                + " = ? AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = 2", new String[]{contactId}, null);
        if (phones.moveToFirst()) {
            phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }
        phones.close();
        //remove everything except digits and '+'
        return phoneNumber.replaceAll("[^0-9+]", "");
    }

    /**
     * Walks every email row of the contact and keeps the last one, trimmed; the result is "" when
     * the contact has none. Example: rows "a@x" and " b@y " give "b@y".
     */
    private String retrieveContactEmail(String contactId) {
        String emailAddress = "";
        Cursor emails = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactId}, null);
        while (emails.moveToNext()) emailAddress = emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
        emails.close();
        return emailAddress.trim();
    }

    /**
     * The method that shows the image picker (functionality).
     */
    private void showImagePicker() {
        Intent getContentIntent = new Intent();
        getContentIntent.setType("image/*");
        getContentIntent.setAction(Intent.ACTION_GET_CONTENT);
        // Nothing starts when no app handles ACTION_GET_CONTENT for images.
        if (getContentIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (captureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                // A new temp Uri is made for each pick and stored before the chooser starts,
                // because the result arrives later in onActivityResult.
                CameraCaptureHelper helper = new CameraCaptureHelper(getActivity());
                cameraCaptureUri = helper.createTempPhotoUri();
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraCaptureUri);
                Intent chooserIntent = Intent.createChooser(getContentIntent, getString(R.string.dialog_image_picker));
                // Adds the camera as an extra entry in the gallery chooser.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { captureIntent });
                // Request code 0 is an image request: onActivityResult treats every successful
                // result other than the contact pick as an image.
                startActivityForResult(chooserIntent, 0);
            } else {
                cameraCaptureUri = null; // No camera is available
                startActivityForResult(getContentIntent, 0);
            }
        }
    }

    /**
     * The method that calls the API (functionality).
     */
    private void executeSendQuestionCall() {
        // createErrorMessage returns "" only when the customer, phone, email and message inputs
        // are non-empty and a category is chosen.
        String errorMessage = createErrorMessage();
        if (!errorMessage.isEmpty()) {
            showAlertDialog(getString(R.string.dialog_form_error), errorMessage, null);
        } else {
            String customer = inputCustomer.getText().toString();
            String phone = inputPhone.getText().toString();
            String phoneOther = inputPhoneOther.getText().toString();
            String email = inputEmail.getText().toString();
            String message = inputMessage.getText().toString();
            // The selection is captured so the success handler reports the category that was sent,
            // even if the user picks another one while waiting.
            final SubCategory submittedSubCategory = selectedSubCategory;
            final Category submittedCategory = selectedCategory;
            // Example: sub-category id 7 gives "7". With none selected the API gets "".
            String category = String.valueOf(selectedSubCategory != null ? selectedSubCategory.getId() : "");

            // Always five entries to match the API's five label/value pairs, and unused entries
            // stay null. The loop is bounded by the field count, the array length and both list
            // sizes. Example: a category with two extra field names fills indexes 0 and 1 and
            // sends null for 2 to 4. Labels are read from the label views that
            // setSelectedSubCategory filled.
            String[] extraLabels = new String[5];
            String[] extraValues = new String[5];
            if (selectedCategory.getExtraFields() != null && selectedCategory.getExtraFields().length > 0) {
                 for (int i = 0; i < selectedCategory.getExtraFields().length && i < extraLabels.length
                         && i < extraTextViewsList.size() && i < extraTextFields.size(); i++) {
                    String label = extraTextViewsList.get(i).getText().toString();
                    String value = extraTextFields.get(i).getText().toString();
                    extraLabels[i] = label;
                    extraValues[i] = value;
                }
            }
            // Indexed like the image slots, so an empty slot leaves a null file at the same
            // position. Each filled slot is resolved to a file path and sent as image/jpg.
            TypedFile[] typedFiles = new TypedFile[imageUris.length];
            for (int i = 0; i < imageUris.length; i++) {
                if (imageUris[i] != null) {
                    String realPathFromURI = MediaTools.getRealPathFromURI(getActivity(), imageUris[i]);
                    File file = new File(realPathFromURI);
                    typedFiles[i] = new TypedFile("image/jpg", file);
                }
            }

            String path = getString(R.string.api_send_ceo_question_slug);
            showProgressDialog(R.layout.dialog_spinner);

            getModel().getApiClient().executeSendQuestionCall(path, customer, phone, phoneOther, email, message, category,
                    extraLabels[0], extraValues[0], extraLabels[1], extraValues[1], extraLabels[2], extraValues[2], extraLabels[3], extraValues[3], extraLabels[4], extraValues[4],
                    typedFiles[0], typedFiles[1], typedFiles[2]
                )
                    .compose(bindLifecycle())
                    .subscribe(response -> {
                        hideProgressDialog();
                        int apiError = response.getStatus();
                        String title = response.getTitle();
                        String msg = response.getMessage();

                // Status 0 keeps the form open and shows the server's title and message. Any other
                // status tracks analytics and switches to QuestionSubmitFragment, which is given
                // the same title and message.
                if (apiError == 0) {
                    showAlertDialog(title, msg, null);
                } else {

                    String categoryName = submittedCategory != null ? submittedCategory.getName() : "";
                    String subCategoryName = submittedSubCategory != null ? submittedSubCategory.getName() : "";
                    //Analytics
                    trackAction(R.string.analytics_screen_question_foto_tracking_name, R.string.analytics_screen_question_upload_tracking_name);
                    getModel().getAnalytics().trackEvent(getString(R.string.analytics_screen_question_submit_category), categoryName, subCategoryName, message);

                    QuestionSubmitFragment questionSubmitFragment = new QuestionSubmitFragment();
                    questionSubmitFragment.setDialogTitle(title);
                    questionSubmitFragment.setDialogMessage(msg);
                    switchContentFragment(questionSubmitFragment, false);
                }

            }, throwable -> {
            // On error the spinner is hidden before the error handling runs.
            hideProgressDialog();
            handleRetrofitError(throwable);
        });
        }
    }

    /**
     * Builds one line per missing item in a fixed order, with no newline after the last check, and
     * an empty result means the form is valid. Example: missing phone and message gives the phone
     * text, a newline, then the content text. The second phone field is not checked.
     */
    private String createErrorMessage() {
        StringBuilder builder = new StringBuilder();
        if (inputCustomer.getText().toString().isEmpty()) {
            builder.append(getString(R.string.question_dialog_missing_customer)).append("\n");
        }
        if (inputPhone.getText().toString().isEmpty()) {
            builder.append(getString(R.string.question_dialog_missing_phone)).append("\n");
        }
        if (inputEmail.getText().toString().isEmpty()) {
            builder.append(getString(R.string.question_dialog_missing_email)).append("\n");
        }
        if (selectedCategory == null) {
            builder.append(getString(R.string.question_dialog_missing_category)).append("\n");
        }
        if (inputMessage.getText().toString().isEmpty()) {
            builder.append(getString(R.string.question_dialog_missing_content));
        }

        return builder.toString();
    }

    /**
     * Show a dialog with the category & subcategory
     */
    protected void showCategorySelectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.question_label_subject);
        int size = subCategories.size();
        boolean[] checked = new boolean[size];
        for (int i = 0; i < size; i++) {
            Pair<SubCategory, Category> about = subCategories.get(i);
            SubCategory subCategory = about.first;
            Category category = about.second;
            checked[i] = selectedSubCategory == subCategory;
        }

        // The same adapter is set on the builder and on the list view. Its rows show the
        // sub-category name, with the category name hidden.
        final SpinnerAdapter spinnerAdapter = new SpinnerAdapter(getActivity(), R.layout.item_spinner);
        spinnerAdapter.setItems(subCategories);
        // selectedCategory is set first because setSelectedSubCategory reads it to lay out the
        // extra fields.
        builder.setAdapter(spinnerAdapter, (dialog, which) -> {
            selectedCategory = subCategories.get(which).second;
            setSelectedSubCategory(subCategories.get(which).first);
        });

        final AlertDialog dialog = builder.create();
        ListView listView =  dialog.getListView();
        listView.setAdapter(spinnerAdapter);
        // Single choice mode with no divider and spacing_medium padding on all sides.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setDivider(null);
        listView.setDividerHeight(-1);
        int padding = (int) getResources().getDimension(R.dimen.spacing_medium);
        listView.setPadding(padding, padding, padding, padding);
        dialog.show();
    }

    /**
     * Requires selectedCategory to be set. Shows one extra row per extra field name of the
     * category, up to the number of rows, labels each row with its name, and hides the remaining
     * rows. Example: two names show rows 0 and 1 with labels and hide rows 2 to 4; no names hide
     * all rows.
     */
    protected void setSelectedSubCategory(SubCategory selectedSubCategory) {
        this.selectedSubCategory = selectedSubCategory;

        TextView subjectTv = (TextView) findViewById(R.id.question_subject);

        if (selectedCategory.getExtraFields() != null && selectedCategory.getExtraFields().length != 0) {

            String[] extraFields = selectedCategory.getExtraFields();
            for (int i = 0; i < extraFields.length; i++) {
                if (i < extraLayoutsList.size()) {
                    extraLayoutsList.get(i).setVisibility(View.VISIBLE);
                    String label = extraFields[i];
                    if (i < extraTextViewsList.size()) {
                        extraTextViewsList.get(i).setText(label);
                    }
                }
            }
            // hide fields left over from a previously chosen category
            for (int i = extraFields.length; i < extraLayoutsList.size(); i++) {
                extraLayoutsList.get(i).setVisibility(View.GONE);
            }
        } else {
            for (LinearLayout extraLayout : extraLayoutsList) {
                extraLayout.setVisibility(View.GONE);
            }
        }
        // The subject text mirrors the new sub-category's name, or is empty.
        if (selectedSubCategory != null)
            subjectTv.setText(selectedSubCategory.getName());
        else
            subjectTv.setText("");

        /*
         * show the description of the chosen sub-category in the info layout
         */

        if (selectedSubCategory.getDescription() != null && !selectedSubCategory.getDescription().equals("[wordt verwijderd]")) {
            infoLayout.setVisibility(View.VISIBLE);
            infoLabel.setText(selectedSubCategory.getDescription());
        } else {
            // Taken for a null description or one equal to the fixed marker string in the
            // condition, so the info panel is hidden.
            infoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the keyboard, then asks before leaving when anything was entered. Cancel keeps the
     * user here; OK, and the case with no input, both go through backToPrevious.
     */
    @Override
    public void handleBackButtonPressed() {
        hideKeyboard();
        if (wasInformationEntered()) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.question_dialog_title))
                    .setMessage(getString(R.string.question_dialog_message))
                    .setPositiveButton(getString(R.string.question_dialog_ok), (dialog1, which) -> backToPrevious())
                    .setNegativeButton(getString(R.string.question_dialog_cancel), (dialog12, which) -> {
                        // Ignore
                    })
                    .show();
        } else {
            backToPrevious();
        }
    }

    /**
     * The flag is cleared first, so the back press that follows is no longer overridden and the
     * activity handles it.
     */
    @Override
    public void backToPrevious() {
        overrideBackPressed = false;
        getActivity().onBackPressed();
    }

    /**
     * The null checks let this run before the views or slot arrays exist. Returns true when any
     * text input, the subject text or any image slot is non-empty.
     */
    protected boolean wasInformationEntered() {
        boolean imageEntered = false;
        if (imageUris != null) {
            for (int i = 0; i < imageUris.length; i++) {
                if (imageUris[i] != null)
                    imageEntered = true;
            }
        }
        return ((inputCustomer != null) && !inputCustomer.getText().toString().equals(""))
                || ((inputPhone != null) && !inputPhone.getText().toString().equals( "")) || ((inputPhoneOther != null) && !inputPhoneOther.getText().toString().equals(""))
                || ((inputEmail != null) && !inputEmail.getText().toString().equals("")) || ((inputMessage != null) && !inputMessage.getText().toString().equals(""))
                || ((subject != null) && !subject.getText().toString().equals("")) || imageEntered;
    }

    /**
     * Adapter for the dialog rows, one per (sub-category, category) pair. Item ids are
     * sub-category ids.
     */
    class SpinnerAdapter extends BaseAdapter<Pair<SubCategory, Category>> {

        public SpinnerAdapter(Context context, int resourceId) {
            super(context, resourceId);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).first.getId();
        }

        @Override
        protected void fillView(View view, Pair<SubCategory, Category> pair) {
            SubCategory left = pair.first;
            Category right = pair.second;
            TextView subCategoryNameTv= (TextView) view.findViewById(R.id.label_name);
            TextView categoryNameTv = (TextView) view.findViewById(R.id.label_sub_name);
            subCategoryNameTv.setText(left.getName());
            categoryNameTv.setText(right.getName());
            // The category name is filled but hidden, so only the sub-category name shows.
            categoryNameTv.setVisibility(View.GONE);
        }

    }
}
