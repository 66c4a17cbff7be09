/*
 * Shows the signed-in account's profile as an editable form, fills it from the Account in
 * onCreateView, and sends it to the server when the right button calls save. Expertise, interest,
 * gender, building and floor open choice dialogs instead of taking typed text. The chosen
 * expertise and interest ids live in two sets, which the dialogs and onResume turn into comma
 * lists. The social fields keep a fixed prefix through a TextWatcher and focus listeners, and save
 * swaps that prefix for a profile URL. A new avatar goes from a gallery or camera chooser, through
 * a crop activity, to a bitmap and a file path in onActivityResult, which save then uploads. save
 * checks the zipcode and the required fields, posts the update, stores the account the server
 * returns and leaves the screen after a short confirmation.
 */
package nl.valsaro.ceo.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.MainActivity;
import nl.valsaro.ceo.adapter.BaseAdapter;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.model.AccountManager;
import nl.valsaro.ceo.model.Expertise;
import nl.valsaro.ceo.model.ExpertiseRepository;
import nl.valsaro.ceo.model.Interest;
import nl.valsaro.ceo.model.InterestRepository;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.fanapp.Country;
import nl.valsaro.ceo.ui.SubscriberAvatar;
import nl.valsaro.ceo.util.CameraCaptureHelper;
import nl.valsaro.ceo.util.EmptyPhoto;
import nl.valsaro.ceo.util.MediaTools;
import nl.valsaro.ceo.model.Extra;

import retrofit.mime.TypedFile;
import retrofit.mime.TypedOutput;

public class ProfileEditFragment extends BaseContentFragment {

    public static final String TAG = "ProfileEditFragment";
    private static final int IMAGE_SIZE_PIXELS = 2097152;
    private static final int THUMBNAIL_SIZE = 160;

    /**
     * Assigned by the view injector, like the other view fields below; setupScrollViewListener
     * finds the header separator inside it.
     */
    RelativeLayout header;

    ScrollView scrollViewContainer;

    LinearLayout tmobilelayout;

    /**
     * A click opens the image chooser and a long press asks whether to delete the current picture.
     */
    SubscriberAvatar avatar;

    // Personal data
    TextView name;

    EditText bio;

    EditText dateOfBirth;

    EditText gender;

    EditText street;

    EditText houseNumber;

    EditText zipcode;

    EditText city;

    /**
     * Shows the names of the selected expertise as one comma list. Its text is rebuilt from
     * selectedExpertise rather than typed; a click opens the multi-choice dialog.
     */
    EditText expertise;

    EditText interest;

    // Contact data

    EditText phone;

    EditText linkedin;

    EditText facebook;

    EditText twitter;

    EditText homepage;

    EditText building;

    EditText floor;

    EditText functionTitle;

    EditText functionDescription;

    CheckBox checkBoxPublic;

    /**
     * Formats birth dates for display with Dutch month names, so 5 March 1990 shows as "5 maart
     * 1990". The date that save sends comes from calendar, not from parsing this text back.
     */
    private SimpleDateFormat format = new SimpleDateFormat("d MMMM yyy", new Locale("nl", "NL"));

    /**
     * Set only when the user picks from the gender dialog. It starts as null, so the first time
     * the dialog opens no item is preselected, even if the account already has a gender.
     */
    private String genderChoice;

    private Account account;
    /**
     * Holds the birth date. It is set in onCreateView from the account, or left at the current
     * moment, and changed by the date picker. save formats it only when the date field is not
     * empty.
     */
    private Calendar calendar;
    private ExpertiseRepository expertiseRepository;
    private InterestRepository interestRepository;
    /**
     * Ids of the chosen expertise. A set, so duplicate ids from the account collapse into one. Its
     * iteration order decides the order of the comma list, which need not match the dialog order.
     */
    private Set<Integer> selectedExpertise = new HashSet<>(10);
    private Set<Integer> selectedInterest = new HashSet<>(10);
    /**
     * First the temporary Uri handed to the camera. onActivityResult replaces it with the Uri
     * actually returned, and doCrop reads it to find the image to crop.
     */
    private Uri mImageCaptureUri = null;
    /**
     * The cropped bitmap. While it is non-null, save also stores it locally through
     * AccountManager.saveAccountAvatar.
     */
    private Bitmap newAvatar = null;
    /**
     * Path of the file that save uploads as the avatar. It is set for file-scheme results and
     * after the cropped bitmap has been written to the media store.
     */
    private String imagePath;
    private Country selectedCountry;
    private int customerNumber;
    /**
     * Set when the user confirms deleting the picture and cleared when a new crop arrives. When no
     * imagePath is set, it makes save send an EmptyPhoto.
     */
    private boolean deleteAvatar = false;
    /**
     * The prefill strings are the fixed prefixes shown in the social fields. facebookUrl and
     * linkedinUrl replace those prefixes on save; Twitter has no URL replacement.
     */
    private String facebookPrefill;
    private String facebookUrl;
    private String linkedinPrefill;
    private String linkedinUrl;
    private String twitterPrefill;
    /**
     * Kept in a field so that onDestroyView can remove the same listener instance it registered.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    @Override
    public int getLayout() {
        return R.layout.fragment_profile_edit;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getRightButtonText() {
        return getString(R.string.profile_edit_button_submit);
    }

    @Override
    public void onRightButtonClicked() {
        save();
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.PROFILE;
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_profile_edit_tracking_name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The form edits this account instance: deleting the avatar clears its image URL in
        // memory. A successful save hands the manager the account returned by the server instead.
        account = getModel().getAccountManager().getAccount();
        expertiseRepository = getModel().getExpertiseRepository();
        interestRepository = getModel().getInterestRepository();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view field used below must already be bound when the super call returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        setupScrollViewListener();

        avatar.setAccount(account);
        avatar.setOnClickListener(v -> avatarButtonPressed());
        // Returning false leaves the long press unconsumed, so lifting the finger can still
        // deliver a click and open the image chooser as well.
        avatar.setOnLongClickListener(v -> {
            deleteAvatar();
            return false;
        });

        //Social Profiles
        linkedinPrefill = getString(R.string.profile_prefill_linkedin);
        facebookPrefill = getString(R.string.profile_prefill_facebook);
        twitterPrefill = getString(R.string.profile_prefill_twitter);

        // The watchers are attached before the fields are filled further down, so the texts set
        // there also pass through them. Any text that does not start with the prefix is replaced
        // by the prefix alone.
        linkedin.addTextChangedListener(getTextWatcher(linkedinPrefill, linkedin));
        facebook.addTextChangedListener(getTextWatcher(facebookPrefill, facebook));
        twitter.addTextChangedListener(getTextWatcher(twitterPrefill, twitter));

        // name cannot be edited, so do not track changes
        name.setText(account.getFullName());

        bio.setText(account.getBio());
        // Each tracker is attached after its field has been filled, so the initial setText is not
        // reported. After that, every change, down to each keystroke, sends an analytics edit
        // action.
        bio.addTextChangedListener(getTextTracker(R.string.analytics_category_bio));

        phone.setText(account.getPhone());
        street.setText(account.getStreet());
        houseNumber.setText(account.getHouseNumber());
        zipcode.setText(account.getZipCode());
        city.setText(account.getCity());

        // With no stored date the field stays empty, and save then sends null for the birth date.
        if (account.getDateOfBirth() != null) {
            dateOfBirth.setText(format.format(account.getDateOfBirth()));
        }

        gender.setText(account.getGender());
        gender.addTextChangedListener(getTextTracker(R.string.analytics_category_gender));
        zipcode.setText(account.getZipCode());
        checkBoxPublic.setChecked(account.isProfilePublic());
        // The listener runs after the box has toggled, so it reports the new state: visible-on
        // when it is now checked.
        checkBoxPublic.setOnClickListener( (view1) -> trackAction(
            R.string.analytics_category_visible,
            (checkBoxPublic.isChecked()) ? R.string.analytics_category_visible_on : R.string.analytics_category_visible_off
        ));
        building.setText(account.getBuilding());
        building.addTextChangedListener(getTextTracker(R.string.analytics_category_building));

        floor.setText(account.getFloor());
        floor.addTextChangedListener(getTextTracker(R.string.analytics_category_floor));

        functionTitle.setText(account.getFunctionTitle());
        functionTitle.addTextChangedListener(getTextTracker(R.string.analytics_category_function_title));

        functionDescription.setText(account.getFunctionDescription());
        functionDescription.addTextChangedListener(getTextTracker(R.string.analytics_category_function_description));

        // save uses these URLs to replace the LinkedIn and Facebook prefixes.
        facebookUrl = getString(R.string.profile_url_facebook);
        linkedinUrl = getString(R.string.profile_url_linkedin);

        // LinkedIn and Facebook are shown as prefix plus display value. Twitter's display value is
        // set as is, and the watcher replaces it with the bare prefix if it does not start with
        // that prefix.
        if (account.hasLinkedInUrl()) {
            linkedin.setText(linkedinPrefill + account.getLinkedInDisplay());
        }
        if (account.hasFacebookUrl()) {
            facebook.setText(facebookPrefill + account.getFacebookDisplay());
        }
        twitter.setText(account.getTwitterDisplay());

        homepage.setText(account.getHomePageUrl());

        // account.getExpertise() must not return null. Repeated ids end up in the set only once.
        int[] expertiseIds = account.getExpertise();
        if (expertiseIds.length > 0) {
            for (int expertiseId: expertiseIds) {
                selectedExpertise.add(expertiseId);
            }
        }

        int[] interestIds = account.getInterests();
        if (interestIds.length > 0) {
            for (int interestId: interestIds) {
                selectedInterest.add(interestId);
            }
        }

        // These fields act as buttons that open their choice dialogs; gender, building and floor
        // dialogs write the chosen text straight into the field.
        expertise.setOnClickListener((o) -> showExpertiseSelector());
        interest.setOnClickListener((o) -> showInterestSelector());
        gender.setOnClickListener((o) -> showGenderSelector());
        building.setOnClickListener((o) -> showBuildingSelector());
        floor.setOnClickListener((o) -> showFloorSelector());

        // Uses the length of the text present now, which for these fields is the prefix or the
        // prefix plus the stored value.
        placeCursorToEnd(linkedin);
        placeCursorToEnd(facebook);
        placeCursorToEnd(twitter);

        // When the field gains focus without containing the prefix, the prefix is restored and the
        // cursor moved behind it. In every other case, on gaining or losing focus, text equal to
        // the bare prefix is cleared, and the watcher then handles that change.
        linkedin.setOnFocusChangeListener((v, hasFocus) -> {
            String linkedinInputText = linkedin.getText().toString().trim();

            if (hasFocus && !(linkedinInputText.contains(linkedinPrefill))) {
                linkedin.setText(linkedinPrefill);
                placeCursorToEnd(linkedin);
            } else if (linkedinInputText.equals(linkedinPrefill)) {
                linkedin.setText("");
            }
        });

        // Calendar.getInstance gives the current date and time. So with no stored birth date the
        // picker opens on today, and the time of day that save sends is the current one.
        calendar = Calendar.getInstance();
        if (account.getDateOfBirth() != null) {
            calendar.setTime(account.getDateOfBirth());
        }

        dateOfBirth.setOnClickListener(o -> {
            trackAction(R.string.analytics_category_birthdate, R.string.analytics_label_edit);
            // DatePickerDialog reports months from zero, as Calendar.set expects. Calendar.set
            // keeps the existing time of day, so only the date part changes.
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), (view1, year, monthOfYear, dayOfMonth) -> {
                calendar.set(year, monthOfYear, dayOfMonth);
                dateOfBirth.setText(format.format(calendar.getTime()));
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        });

        facebook.setOnFocusChangeListener((v, hasFocus) -> {
            String facebookInputText = facebook.getText().toString().trim();

            if (hasFocus && !(facebookInputText.contains(facebookPrefill))) {
                facebook.setText(facebookPrefill);
                placeCursorToEnd(facebook);
            } else if (facebookInputText.equals(facebookPrefill)) {
                facebook.setText("");
            }
        });

        twitter.setOnFocusChangeListener((v, hasFocus) -> {
            String twitterInputText = twitter.getText().toString().trim();

            if (hasFocus && !(twitterInputText.contains(twitterPrefill))) {
                twitter.setText(twitterPrefill);
                placeCursorToEnd(twitter);
            } else if (twitterInputText.equals(twitterPrefill)) {
                twitter.setText("");
            }
        });

        return view;
    }

    /**
     * Returns a watcher that only acts in afterTextChanged, reporting an edit for categoryId each
     * time the text changes, whether typed or set in code.
     */
    private TextWatcher getTextTracker(int categoryId) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                trackAction(categoryId, R.string.analytics_label_edit);
            }
        };
    }

    /**
     * A choice index of -1 means no item is checked. Only the first two options can be
     * preselected, and only when genderChoice matches one of them.
     */
    private void showGenderSelector() {
        String[] genderItems = getResources().getStringArray(R.array.profile_gender_options);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        int i = -1;
        if (genderItems[1] == genderChoice) {
            i = 1;
        } else if (genderItems[0] == genderChoice) {
            i = 0;
        }

        builder.setTitle(R.string.profile_edit_title_gender);
        // Picking an item writes it to the field at once; the OK button only closes the dialog.
        builder.setSingleChoiceItems(genderItems, i, (dialog, which) -> {
                genderChoice= genderItems[which];
                gender.setText(genderItems[which]); });
        builder.setPositiveButton(R.string.dialog_button_ok, null);
        builder.show();
    }

    /**
     * The preselected item comes from the stored account value, not from the field. A pick made
     * earlier in this session is therefore not marked when the dialog reopens. indexOf gives -1
     * when the stored value is not among the options.
     */
    private void showBuildingSelector() {
        String[] buildingItems = getResources().getStringArray(R.array.profile_building_options);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        int index = -1;
        String bdng = account.getBuilding();
        if (bdng != null && !bdng.isEmpty())
            index = Arrays.asList(buildingItems).indexOf(bdng);

        builder.setTitle(getString(R.string.profile_label_building));
        builder.setSingleChoiceItems(buildingItems, index, (dialog, which) -> {
            // The last option clears the field. With five options, for example, which == 4 sets ""
            // and 0 to 3 set that option's text.
            if (which == buildingItems.length-1) {
                building.setText("");
            } else {
                building.setText(buildingItems[which]);
            }
        });
        builder.setPositiveButton(getString(R.string.dialog_button_ok), null);
        builder.show();
    }

    /**
     * Works like showBuildingSelector: the preselection comes from the stored floor, and the last
     * option clears the field.
     */
    private void showFloorSelector() {
        String[] floorItems = getResources().getStringArray(R.array.profile_floor_options);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        int index = -1;
        String flr = account.getFloor();
        if (flr != null && !flr.isEmpty())
            index =  Arrays.asList(floorItems).indexOf(flr);

        builder.setTitle(getString(R.string.profile_label_floor));
        builder.setSingleChoiceItems(floorItems, index, (dialog, which) -> {
            if (which == floorItems.length-1) {
                floor.setText("");
            } else {
                floor.setText(floorItems[which]);
            }
        });
        builder.setPositiveButton(getString(R.string.dialog_button_ok), null);
        builder.show();
    }

    /**
     * The length is taken now, but setSelection is posted and runs later on the UI thread, after
     * the pending text and layout work.
     */
    private void placeCursorToEnd(EditText editText) {
        int position = editText.getText().length();
        editText.post(() -> editText.setSelection(position));
    }

    /**
     * Rebuilds both comma lists each time the screen resumes, for example on returning from the
     * image chooser or the crop activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        buildSelectedExpertiseString();
        buildSelectedInterestString();
    }

    /**
     * Looks the avatar view up again by id and returns quietly when the fragment has no view.
     * After a delete, newAvatar is null and is passed as null.
     */
    private void updateAvatar() {
        View rootView = getView();
        if (rootView == null)
            return;

        SubscriberAvatar subscriberAvatar = (SubscriberAvatar) rootView.findViewById(R.id.subscriber_avatar);
        subscriberAvatar.setAvatar(newAvatar);
    }

    /**
     * Copies the repository values into an array once, so the index the dialog reports in the
     * listener refers to the same Expertise that was used to build items and checkedItems.
     */
    protected void showExpertiseSelector() {
        Collection<Expertise> expertises = expertiseRepository.getValues();
        final Expertise[] convertedExpertise = expertises.toArray(new Expertise[expertises.size()]);
        CharSequence[] items = new CharSequence[convertedExpertise.length];
        boolean[] checkedItems = new boolean[items.length];

        int i = 0;
        for (Expertise expertise : convertedExpertise) {
            items[i] = expertise.getName();
            checkedItems[i] = selectedExpertise.contains(expertise.getId());
            i++;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.profile_edit_title_expertise);
        // Each toggle changes selectedExpertise at once, so closing the dialog without OK keeps
        // the changes. In that case the field text stays old until onResume rebuilds it.
        builder.setMultiChoiceItems(items, checkedItems, (dialog, which, isChecked) -> {
            if (isChecked) {
                selectedExpertise.add(convertedExpertise[which].getId());
            } else {
                selectedExpertise.remove(convertedExpertise[which].getId());
            }
        });
        builder.setPositiveButton(R.string.dialog_button_ok, (dialog, which) -> buildSelectedExpertiseString());
        builder.create();
        builder.show();
    }

    /**
     * getView() must be non-null when this runs. Ids that the repository does not know are
     * skipped. Each name gets a trailing ", ", and the last one is cut off afterwards: "A, B, "
     * becomes "A, B", and an empty string stays empty.
     */
    protected void buildSelectedExpertiseString() {
        TextView editText = (TextView) getView().findViewById(R.id.question_input_expertise);
        String select = "";
        for (int i : selectedExpertise) {
            Expertise expertise = expertiseRepository.getItem(i);
            select = expertise != null ? select.concat(expertise.getName()).concat(", ") : select;
        }

        //Remove the last comma
        select = select.length() > 2 ? select.substring(0, select.length() - 2) : select;
        // If the id is not found, editText is null; the exception from setText is caught and the
        // field is left unchanged.
        try {
            editText.setText(select);
        } catch (NullPointerException e) {

        }
    }

    /**
     * Works like showExpertiseSelector, but with interests and selectedInterest.
     */
    protected void showInterestSelector() {
        Collection<Interest> interests = interestRepository.getValues();
        final Interest[] convertedInterest = interests.toArray(new Interest[interests.size()]);
        CharSequence[] items = new CharSequence[convertedInterest.length];
        boolean[] checkedItems = new boolean[items.length];

        int i = 0;
        for (Interest interest : convertedInterest) {
            items[i] = interest.getName();
            checkedItems[i] = selectedInterest.contains(interest.getId());
            i++;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.profile_edit_title_interest);
        builder.setMultiChoiceItems(items, checkedItems, (dialog, which, isChecked) -> {
            if (isChecked) {
                selectedInterest.add(convertedInterest[which].getId());
            } else {
                selectedInterest.remove(convertedInterest[which].getId());
            }
        });
        builder.setPositiveButton(R.string.dialog_button_ok, (dialog, which) -> buildSelectedInterestString());
        builder.create();
        builder.show();
    }

    /**
     * Builds the interest comma list in the same way as buildSelectedExpertiseString, and likewise
     * needs getView() to be non-null.
     */
    protected void buildSelectedInterestString() {
        TextView editText = (TextView) getView().findViewById(R.id.question_input_interest);
        String select = "";
        for (int i : selectedInterest) {
            Interest interest = interestRepository.getItem(i);
            select = interest != null ? select.concat(interest.getName()).concat(", ") : select;
        }

        //Remove the last comma
        select = select.length() > 2 ? select.substring(0, select.length() - 2) : select;
        try {
            editText.setText(select);
        } catch (NullPointerException e) {

        }
    }

    protected void save() {
        // Moving focus to bio makes a focused social field run its focus-loss handling before the
        // texts below are read.
        bio.requestFocus();

        String streetinput = street.getText().toString();
        String houseNumberInput = houseNumber.getText().toString();
        // The zipcode is upper-cased before it is checked and sent, so "1234ab" is sent as
        // "1234AB".
        String zipcodeInput = zipcode.getText().toString().toUpperCase();
        String cityInput = city.getText().toString();
        String bioInput = bio.getText().toString();
        String genderInput = gender.getText().toString();

        String facebookInput = facebook.getText().toString();
        // Text equal to the bare prefix is sent as empty. Otherwise every occurrence of the prefix
        // is replaced by the profile URL: with prefix P and URL U, "Pname" becomes "Uname".
        String facebookInputText = facebookInput.equals(facebookPrefill) ? "" : facebookInput.replace(facebookPrefill, facebookUrl);

        String linkedinInput = linkedin.getText().toString();
        String linkedinInputText = linkedinInput.equals(linkedinPrefill) ? "" : linkedinInput.replace(linkedinPrefill, linkedinUrl);

        String twitterInputText = twitter.getText().toString();
        // Twitter text is sent as typed; only the bare prefix is turned into an empty string.
        twitterInputText = twitterInputText.equals(twitterPrefill) ? "" : twitterInputText;

        String homepageInput = homepage.getText().toString();
        String phoneInput = phone.getText().toString();
        String buildingInput = building.getText().toString();
        String floorInput = floor.getText().toString();
        String functionDescriptionInput = functionDescription.getText().toString();
        String functionTitleInput = functionTitle.getText().toString();

        HashMap<String, String> expertiseMap = null;
        HashMap<String, String> interestMap = null;

        // Ids {3, 7}, for example, give expertise[3]=3 and expertise[7]=7. With nothing selected
        // the map stays null and is passed to the call as null.
        if (selectedExpertise.size() > 0) {
            expertiseMap = new HashMap<>();
            for (int id : selectedExpertise) {
                expertiseMap.put("expertise[" + id + "]", String.valueOf(id));
            }
        }

        if (selectedInterest.size() > 0) {
            interestMap = new HashMap<>();
            for (int id : selectedInterest) {
                interestMap.put("interests[" + id + "]", String.valueOf(id));
            }
        }

        // A picked file takes precedence and is sent as multipart. Only when there is no file does
        // a delete request send an EmptyPhoto. Otherwise avatar stays null.
        TypedOutput avatar = null;
        if (imagePath != null) {
            File file = new File(imagePath);
            avatar = new TypedFile("multipart/form-data", file);
        } else if (deleteAvatar) {
            avatar = new EmptyPhoto();
        }

        // Accepts exactly four digits followed by two letters, such as "1234AB"; "1234 AB" fails.
        // An empty zipcode is allowed through.
        if (!(zipcodeInput.matches("\\d{4}[a-zA-Z]{2}\\z"))) {
            // It's not a valid Postcode
            if (!zipcodeInput.isEmpty()) {
                showAlertDialog(getString(R.string.error_dialog_title), getString(R.string.profile_edit_zipcode_validate), null);
                return;
            }
        }

        // An empty string means the form passed; otherwise the collected messages are shown and
        // nothing is sent.
        String errorMessage = getCeoErrorMessage(bioInput, functionTitleInput);

        if (!errorMessage.isEmpty()) {
            showAlertDialog(getString(R.string.dialog_form_error), errorMessage, null);
        } else {
            hideKeyboard();

            // The spinner is shown before the request, and both the success path and the error
            // path hide it.
            showProgressDialog(R.layout.dialog_spinner);

            if (newAvatar != null || deleteAvatar){
                AccountManager.saveAccountAvatar(account, newAvatar);
            }

            // The birth date is sent only when the field shows one, either loaded from the account
            // or picked by the user. Otherwise null is sent.
            getModel().getApiClient().executeUpdateAccountCall(
                    cityInput,
                    phoneInput,
                    checkBoxPublic.isChecked(),
                    dateOfBirth.getText().toString().isEmpty() ? null : (new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(calendar.getTime()),
                    genderInput,
                    buildingInput,
                    floorInput,
                    functionTitleInput,
                    functionDescriptionInput,
                    linkedinInputText,
                    facebookInputText,
                    twitterInputText,
                    homepageInput,
                    streetinput,
                    houseNumberInput,
                    zipcodeInput,
                    bioInput,
                    null,
                    avatar,
                    expertiseMap,
                    interestMap).compose(bindLifecycle()
            ).subscribe(account -> {
                // Inside this lambda, account is the server's response, which hides the fragment's
                // field of the same name.
                hideProgressDialog();

                // A response only counts as success when it carries a non-empty id; any other
                // response shows the server error dialog.
                if (account.getId() != null && account.getId().length() > 0) {
                    getModel().getAccountManager().setAccount(account);

                    ((MainActivity) getActivity()).reloadNavigationDrawerAvatar();

                    final AlertDialog dlg = new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.profile_edit_dialog_title))
                            .setMessage(getString(R.string.profile_edit_dialog_message))
                            .create();
                    dlg.show();
                    final Timer t = new Timer();
                    // Runs on the Timer's own thread after 1200 ms. It posts the dismissal and the
                    // back navigation to the UI thread, and does nothing once the fragment has been
                    // detached.
                    t.schedule(new TimerTask() {
                        public void run() {
                            // Cancelling the timer after its single run stops the Timer's
                            // background thread.
                            t.cancel();
                            Activity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(() -> {
                                dlg.dismiss();
                                if (getActivity() != null) {
                                    getActivity().onBackPressed();
                                }
                            });
                        }
                    }, 1200);
                }
                else
                {
                    showAlertDialog(getString(R.string.dialog_title_error), getString(R.string.error_server), null);
                }
            }, e -> {
                // Failed requests go to handleRetrofitError after the spinner has been hidden.
                hideProgressDialog();
                handleRetrofitError(e);
            });
        }
    }

    /**
     * The function title is always required. Bio and at least one expertise are required only when
     * customerNumber is above zero. The function title message has no newline appended, while the
     * other two each end with "\n".
     */
    private String getCeoErrorMessage(String bio, String functionTitle) {
        StringBuilder errorMessage = new StringBuilder();

        if (functionTitle.isEmpty()) {
            errorMessage.append(getString(R.string.profile_edit_error_function_title));
        }
        if (customerNumber > 0) {
            if (bio.isEmpty())
                errorMessage.append(getString(R.string.profile_alert_dialog_restriction_more_than_1_fan_bio)).append("\n");
            if (selectedExpertise.size() <= 0)
                errorMessage.append(getString(R.string.profile_alert_dialog_restriction_more_than_1_fan_expertise)).append("\n");
        }

        return errorMessage.toString();
    }

    private String getFanErrorMessage(String street, String houseNumber, String zipcode, String city, String bio, String gender) {
        String fanErrorMessage = "";
        if (gender.equals(""))
            fanErrorMessage = fanErrorMessage.concat(getString(R.string.profile_edit_error_gender));
        if (bio.equals(""))
            fanErrorMessage = fanErrorMessage.concat(getString(R.string.profile_edit_error_bio));
        if (street.equals(""))
            fanErrorMessage = fanErrorMessage.concat(getString(R.string.profile_edit_error_street));
        if (houseNumber.equals(""))
            fanErrorMessage = fanErrorMessage.concat(getString(R.string.profile_edit_error_housenumber));
        if (zipcode.equals(""))
            fanErrorMessage = fanErrorMessage.concat(getString(R.string.profile_edit_error_zipcode));
        else if(!(zipcode.matches("\\d{4}[a-zA-Z]{2}\\z")))
            fanErrorMessage = fanErrorMessage.concat(getString(R.string.profile_edit_error_invalid_zipcode));
        if (city.equals(""))
            fanErrorMessage = fanErrorMessage.concat(getString(R.string.profile_edit_error_city));
        if (dateOfBirth.getText().toString().equals(""))
            fanErrorMessage = fanErrorMessage.concat(getString(R.string.profile_edit_error_birthdate));

        return fanErrorMessage;
    }

    private boolean checkChannelValues(boolean[] channelSelections, String email, String phone, String sms, String postal, String news_letter) {
        return  ((channelSelections[0] && !email.isEmpty()) ||
                (channelSelections[1] && !phone.isEmpty()) ||
                (channelSelections[2] && !sms.isEmpty()) ||
                (channelSelections[3] && !postal.isEmpty()) ||
                (channelSelections[4] && !news_letter.isEmpty()));
    }

    /**
     * Asks only when there is something to delete: a new bitmap, a stored avatar, or an image URL.
     * On confirmation it sets deleteAvatar, drops newAvatar and the account's image URL in memory,
     * and refreshes the view. The server is only told on save.
     */
    protected void deleteAvatar() {
        if (newAvatar != null || account.getAvatar() != null || account.getImageUrl() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.question_label_delete_title));
            builder.setMessage(getString(R.string.question_label_delete_message));
            builder.setPositiveButton(getString(R.string.dialog_button_ok), (dialog, which) -> {
                deleteAvatar = true;
                newAvatar = null;
                account.setImageUrl(null);
                updateAvatar();
            });
            builder.setNegativeButton(getString(R.string.dialog_button_cancel), (dialog, which) -> {
            });
            builder.create().show();
        }
    }

    /**
     * If no app can handle the gallery intent, nothing happens. Camera and gallery results use the
     * same request code, and onActivityResult tells them apart by whether the result carries a
     * data Uri.
     */
    protected void avatarButtonPressed() {
        trackAction(R.string.analytics_category_photo_name, R.string.analytics_category_photo_add);

        final Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        galleryIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

        if (galleryIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                // Determine Uri of camera image to save.
                CameraCaptureHelper helper = new CameraCaptureHelper(getActivity());
                // The camera writes its photo to this Uri, because it is passed as EXTRA_OUTPUT.
                // onActivityResult falls back to it when the result has no data Uri.
                mImageCaptureUri = helper.createTempPhotoUri();
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);

                // Chooser of gallery and camera apps
                Intent chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.dialog_image_picker));
                // Add the camera options.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { cameraIntent });

                startActivityForResult(chooserIntent, Extra.REQUEST_CAPTURE_CAMERA);
            } else {
                // Without a camera app the capture Uri is cleared, so a result without a data Uri
                // is ignored.
                mImageCaptureUri = null;
                startActivityForResult(galleryIntent, Extra.REQUEST_CAPTURE_CAMERA);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK, including a cancelled crop, drops the pending image state and
        // shows an error toast.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            newAvatar = null;
            mImageCaptureUri = null;
            imagePath = null;
            Toast.makeText(getActivity(), R.string.error_add_profile_picture, Toast.LENGTH_LONG).show();
            return;
        }

        Uri imageUri = null;
        boolean isFromGallery = false;
        switch (requestCode) {
            case Extra.REQUEST_CAPTURE_CAMERA:
                // Data with a Uri is treated as a gallery pick. Otherwise it falls back to the Uri
                // given to the camera.
                if (data != null && data.getData() != null) {
                    imageUri = data.getData();
                    isFromGallery = true;
                } else { // Image was taken with camera
                    imageUri = mImageCaptureUri;
                }

                if (imageUri != null) {
                    mImageCaptureUri = imageUri;
                    // Only file-scheme Uris give a path at once. Content Uris leave imagePath null
                    // until the crop result has been written out.
                    imagePath = "file".equals(mImageCaptureUri.getScheme()) ? mImageCaptureUri.getPath() : null;

                    // Crop the selected image
                    doCrop(isFromGallery);
                }

                break;
            case Extra.REQUEST_CAPTURE_CROP:
                // The crop activity was asked for "return-data", so the bitmap comes back in the
                // "data" extra; data must not be null here.
                Bitmap bitmap = data.getParcelableExtra("data");
                if (bitmap != null) {
                    newAvatar = bitmap;
                    deleteAvatar = false;
                    updateAvatar();

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    // Stores the cropped bitmap in the media store and points imagePath at the
                    // stored file for upload.
                    writeBitmapTofile(bitmap);
                }
                break;
        }
    }

    //Save new path to image object
    private void writeBitmapTofile(Bitmap image) {
        // insertImage returns the new item's Uri as a string, or null on failure. On null, the
        // method makes sure DCIM/Camera exists on external storage and tries once more. If the
        // second try also fails, it shows the cropping error and leaves imagePath as it was.
        String path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), image, "picture", null);

        if (path != null) {
            imagePath = MediaTools.getRealPathFromURI(getActivity(), Uri.parse(path));
        } else {
            File pictureLocation = Environment.getExternalStorageDirectory();
            if (pictureLocation != null) {
                File directory = new File(pictureLocation, "DCIM/Camera");
                if (!directory.exists()) {
                    directory.mkdirs();
                }
            }

            path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), image, "picture", null);

            if (path != null) {
                imagePath = MediaTools.getRealPathFromURI(getActivity(), Uri.parse(path));
            } else {
                showAlertDialog(
                        getString(R.string.error_dialog_title),
                        getString(R.string.profile_photo_error_cropping),
                        null
                );
            }
        }
    }

    /**
     * With storage permission granted, it builds a crop intent for mImageCaptureUri, chooses the
     * image-path extra from the shape of the Uri, and starts the crop for REQUEST_CAPTURE_CROP. A
     * null Uri does nothing.
     */
    public void doCrop(boolean isFromGallery) {
        // Check for permission
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Without storage permission only the request is made. Cropping does not start here.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, (isFromGallery) ? MainActivity.MY_PERMISSIONS_REQUEST_WRITE_STORAGE_TRUE: MainActivity.MY_PERMISSIONS_REQUEST_WRITE_STORAGE_FALSE);
        } else {
            if (mImageCaptureUri != null) {
                final Intent intent = new Intent(getActivity(), CropImage.class);

                // When coming from a cloud app or gallery copy it to a local file and crop that file
                if (mImageCaptureUri.toString().contains("http%3A") || mImageCaptureUri.toString().contains("https%3A") || mImageCaptureUri.toString().contains("content://com.google.android")) {
                    String imagePath = MediaTools.downloadImage(getActivity(), mImageCaptureUri);

                    if (imagePath != null) {
                        intent.putExtra("image-path", imagePath);
                    } else {
                        showAlertDialog(getString(R.string.dialog_title_error), getString(R.string.dialog_image_error), null);
                    }
                } else {
                    // Media-store and emulated-storage paths are resolved through MediaTools. On
                    // KitKat and later, gallery picks are resolved from their document id and
                    // camera shots through MediaTools; older versions use the raw Uri path.
                    if (mImageCaptureUri.getPath() != null && (mImageCaptureUri.getPath().startsWith("/external/images/media") || mImageCaptureUri.getPath().contains("storage/emulated"))) {
                        intent.putExtra("image-path", MediaTools.getRealPathFromURI(getActivity(), mImageCaptureUri));
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (isFromGallery) {
                            intent.putExtra("image-path", getFilePath(mImageCaptureUri));
                        } else { //from camera-photo
                            intent.putExtra("image-path", MediaTools.getRealPathFromURI(getActivity(), mImageCaptureUri));
                        }
                    } else {
                        intent.putExtra("image-path", mImageCaptureUri.getPath());
                    }
                }

                // The output size matches the on-screen avatar image, and aspect 1:1 asks the crop
                // activity for a square result.
                ImageView imageViewAvatar = (ImageView) findViewById(R.id.image_avatar);
                intent.putExtra("return-data", true);
                intent.putExtra("outputX", imageViewAvatar.getWidth());
                intent.putExtra("outputY", imageViewAvatar.getHeight());
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);

                startActivityForResult(intent, Extra.REQUEST_CAPTURE_CROP);
            }
        }
    }

    protected void setSelectedOption(Country selectedOption) {
        this.selectedCountry = selectedOption;
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before super.onDestroyView, while scrollViewContainer is still
        // set.
        scrollViewContainer.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDestroyView();
    }

    /**
     * Shows one Country per row: fillView casts each item to Country, so items of any other type
     * throw ClassCastException.
     */
    class SpinnerAdapter extends BaseAdapter {
        public SpinnerAdapter(Context context, int resourceId) {
            super(context, resourceId);
        }

        @Override
        protected void fillView(View view, Object item) {
            Country option = (Country) item;
            final TextView labelTextView = (TextView) view.findViewById(R.id.label_name);
            labelTextView.setText(option.getName());
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected String getFilePath(Uri uri) {
        // uri must be a document Uri, or getDocumentId throws. A document id such as "image:42"
        // splits into ["image", "42"], and "42" is looked up as the _id in external images. An id
        // without a colon is used whole.
        String[] split = DocumentsContract.getDocumentId(uri).split(":");
        String path;

        // When we press to crop an image stored in local storage that was returned from a cloud app the path contains the doc Id and not the full path
        if (split.length > 1) {
            path = split[1];
        } else {
            path = split[0];
        }

        String[] proj = { MediaStore.Images.Media.DATA };

        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, "_id=?", new String[]{ path }, null);

        int column_index = cursor.getColumnIndex(proj[0]);

        // An empty string comes back when no row matches; the cursor is assumed to be non-null.
        String imagePath = cursor.moveToFirst() ? cursor.getString(column_index) : "";

        cursor.close();

        return imagePath;
    }

    /**
     * The separator starts hidden. It is shown once the content has scrolled more than one pixel:
     * scrollY 2 shows it, and 0 or 1 hides it.
     */
    private void setupScrollViewListener(){
        View headerSeperator = header.findViewById(R.id.header_seperator);
        headerSeperator.setVisibility(View.GONE);

        scrollListener = () -> {
            // After onDestroyView the scroll view may no longer be bound, so a late callback does
            // nothing.
            if(scrollViewContainer != null){
                if (scrollViewContainer.getScrollY() > 1) {
                    headerSeperator.setVisibility(View.VISIBLE);
                    headerSeperator.animate();
                } else {
                    headerSeperator.setVisibility(View.GONE);
                    headerSeperator.animate();
                }
            }
        };

        scrollViewContainer.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    /**
     * Keeps input that starts with the prefix and otherwise returns the bare prefix. With prefix
     * P, "Pname" stays, while "name" and "" both become "P".
     */
    private String setSocialURL(String prefill, CharSequence input) {
        return input.toString().startsWith(prefill) ? input.toString() : prefill;
    }

    private TextWatcher getTextWatcher(String prefill, EditText inputField) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = setSocialURL(prefill, s);

                // Text is only reset when it differs. The setText call runs this watcher again,
                // and on that second pass the text already equals the prefix, so the recursion
                // stops. The cursor is then moved to the end.
                if (!text.equals(s.toString())) {
                    inputField.setText(text);
                    inputField.setSelection(text.length());
                }
            }
        };
    }
}
