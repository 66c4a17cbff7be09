/*
 * Base class for content screens inside the main activity. onCreateView builds a shared header: a
 * menu button, a title, and a right-hand slot that holds either a text button or the account
 * avatar, which opens the profile. Navigation and menu actions go through ContentFragmentDelegate
 * and MenuDelegate. When these are not set, the hosting activity is used if it implements them.
 * The class also supplies helpers for email, dialing, SMS, date formatting, resolving an image
 * path, picking a contact once the contacts permission is granted, and turning API errors into an
 * alert dialog that can log the user out.
 */
package nl.valsaro.ceo.fragment;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.MainActivity;
import nl.valsaro.ceo.fragment.profile.CeoUserProfileFragment;
import nl.valsaro.ceo.listener.OnBackPressedListener;
import nl.valsaro.ceo.listener.OnItemSelectedListener;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.fanapp.Event;
import nl.valsaro.ceo.model.json.ErrorResponse;
import nl.valsaro.ceo.ui.SubscriberAvatar;
import nl.valsaro.ceo.model.Extra;

import retrofit.RetrofitError;

public abstract class BaseContentFragment extends BaseFragment implements OnBackPressedListener, OnItemSelectedListener {

    /**
     * Request code that onRequestPermissionsResult checks before it opens the contact picker.
     */
    protected static final int REQUEST_READ_CONTACTS = 339;

    /**
     * Static, so every subclass instance shares this one formatter with the Dutch locale.
     */
    protected final static DateFormat format = new SimpleDateFormat("d-M-yyy", new Locale("nl", "NL"));

    /**
     * Either set explicitly or resolved lazily from the activity in the getters below.
     */
    private ContentFragmentDelegate contentFragmentDelegate;
    private MenuDelegate menuDelegate;

    /**
     * Subclasses return non-null text to get a header text button in place of the avatar. null
     * keeps the avatar.
     */
    public String getRightButtonText() {
        return null;
    }

    /**
     * Called when the header text button created by setRightButtonText is tapped.
     */
    public void onRightButtonClicked() {
    }

    public MenuItem getMenuItem() {
        return null;
    }

    /**
     * Returning false hides the header menu button entirely.
     */
    public boolean showMenuButton() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // Login is started only inside MainActivity, and only when no account is stored.
        if (getActivity() instanceof MainActivity) {

            if (getModel().getAccountManager().getAccount() == null) {
                getMainActivity().login();
            }
        }


        // Every header part is optional, and each step does nothing when the layout lacks that id.
        setupMenuButton(view);

        // Header
        ViewGroup headerRightContainer = (ViewGroup) view.findViewById(R.id.header_right_container);
        if (headerRightContainer != null) {
            String rightButtonText = getRightButtonText();
            if (rightButtonText != null) {
                setRightButtonText(headerRightContainer, rightButtonText);
            } else {
                // Clears whatever the slot held before, so the avatar is the only child.
                headerRightContainer.removeAllViews();

                final SubscriberAvatar view1 = getHeaderAvatarView();

                // The account is set only when the model and the account manager exist. Otherwise
                // the avatar is added without one.
                if (this.getModel() != null && this.getModel().getAccountManager() != null)
                    view1.setAccount(getModel().getAccountManager().getAccount());

                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getClass().getName();
                        // Passing true keeps this screen on the back stack below the profile.
                        BaseContentFragment.this.switchContentFragment(new CeoUserProfileFragment(), true);
                    }
                });
                headerRightContainer.addView(view1);
            }
        }

        TextView titleTextView = (TextView) view.findViewById(R.id.header_title);
        if (titleTextView != null) {
            String title = getTitle();
            // A null title leaves the text that the layout already has.
            if (title != null) {
                titleTextView.setText(title);
            }
        }
        return view;

    }

    /**
     * Convenience method to get the main activity that encapsulates this fragment
     */
    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    /**
     * Convenience method to change the title text in the right hand corner when no custom view needs to be inserted.
     */
    public void setRightButtonText(String title) {
        // Does nothing before the view is created or after it is gone.
        if (getView() != null) {
            ViewGroup headerRightContainer = (ViewGroup) getView().findViewById(R.id.header_right_container);
            setRightButtonText(headerRightContainer, title);
        }
    }

    /**
     * Convenience method to change the title text in the right hand corner when no custom view needs to be inserted.
     */
    public void setRightButtonText(ViewGroup headerRightContainer, String title) {
        // Replaces the slot's contents with a fresh styled TextView whose tap calls
        // onRightButtonClicked. A null container is ignored.
        if (headerRightContainer != null) {
            headerRightContainer.removeAllViews();
            final TextView view = getHeaderTextView();
            view.setText(title);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getClass().getName();
                    BaseContentFragment.this.onRightButtonClicked();
                }
            });
            headerRightContainer.addView(view);
        }
    }

    public void setContentFragmentDelegate(ContentFragmentDelegate contentFragmentDelegate) {
        this.contentFragmentDelegate = contentFragmentDelegate;
    }

    public void setMenuDelegate(MenuDelegate menuDelegate) {
        this.menuDelegate = menuDelegate;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onSelected(Object object) {

    }

    /**
     * Shortcut that switches content without adding to the back stack.
     */
    protected void switchContentFragment(BaseContentFragment contentFragment) {
        switchContentFragment(contentFragment, false);
    }

    /**
     * Falls back to the activity when it implements ContentFragmentDelegate, and caches it.
     * Returns null when neither is available, so callers check for null.
     */
    protected ContentFragmentDelegate getContentFragmentDelegate() {
        if (contentFragmentDelegate == null) {
            final FragmentActivity activity = getActivity();
            if (activity instanceof ContentFragmentDelegate) {
                contentFragmentDelegate = (ContentFragmentDelegate) activity;
            }
        }
        return contentFragmentDelegate;
    }

    /**
     * Same lazy fallback and caching as getContentFragmentDelegate, for the menu delegate.
     */
    protected MenuDelegate getMenuDelegate() {
        if (menuDelegate == null) {
            final FragmentActivity activity = getActivity();
            if (activity instanceof MenuDelegate) {
                menuDelegate = (MenuDelegate) activity;
            }
        }
        return menuDelegate;
    }

    /**
     * Silently does nothing when no delegate can be found.
     */
    public void switchContentFragment(BaseContentFragment contentFragment, boolean addToBackStack) {
        if (getContentFragmentDelegate() != null) {
            getContentFragmentDelegate().onSwitchContentFragment(contentFragment, addToBackStack);
        }
    }

    protected void popFragment(BaseContentFragment contentFragment) {
        if (getContentFragmentDelegate() != null) {
            getContentFragmentDelegate().popFragment(contentFragment);
        }
    }

    public void setTitle(String title) {
        TextView headerTextview = (TextView) findViewById(R.id.header_title);
        if (headerTextview != null) {
            headerTextview.setText(title);
        }
    }

    /**
     * When showMenuButton is false, the button is hidden rather than just left without a listener.
     */
    protected void setupMenuButton(View view) {
        View menuButton = view.findViewById(R.id.header_button_menu);
        if (menuButton != null) {
            if (showMenuButton()) {
                menuButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getClass().getName();
                        if (BaseContentFragment.this.getMenuDelegate() != null) {
                            BaseContentFragment.this.getMenuDelegate().onMenuButtonClicked();
                        }
                    }
                });
            } else {
                menuButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * getDimension returns pixels, so the text size is set with COMPLEX_UNIT_PX to keep it from
     * being scaled a second time as sp.
     */
    private TextView getHeaderTextView() {
        final TextView headerTextview = new TextView(getActivity());
        headerTextview.setGravity(Gravity.CENTER_VERTICAL);
        final Resources res = getResources();
        final int px = (int) res.getDimension(R.dimen.spacing_medium);
        headerTextview.setPadding(px, px, px, px);
        headerTextview.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.text_small));
        headerTextview.setTextColor(res.getColor(R.color.tmobile_pink));
        return headerTextview;
    }

    private SubscriberAvatar getHeaderAvatarView() {
        final SubscriberAvatar headerAvatarView = new SubscriberAvatar(getActivity());
        headerAvatarView.setPadding(0, 0, (int) getResources().getDimension(R.dimen.spacing_medium), 0);
        return headerAvatarView;
    }

    /**
     * Depth-first search of the subtree below root, with root itself excluded. Tags are compared
     * with equals. A matching group is added after its matching descendants, so a tagged group
     * with a tagged child gives [child, group].
     */
    protected static ArrayList<View> getViewsByTag(ViewGroup root, String tag) {
        ArrayList<View> views = new ArrayList<View>();
        final int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = root.getChildAt(i);
            if (child instanceof ViewGroup) {
                views.addAll(getViewsByTag((ViewGroup) child, tag));
            }

            final Object tagObj = child.getTag();
            if (tagObj != null && tagObj.equals(tag)) {
                views.add(child);
            }

        }
        return views;
    }

    /**
     * Opens a chooser for a mailto intent with a preset subject and body. A null or empty address
     * does nothing.
     */
    protected void email(String email) {
        if (email != null && !email.isEmpty()) {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.profile_email_subject));
            emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.profile_email_postfix));
            startActivity(Intent.createChooser(emailIntent, getString(R.string.profile_email_header)));
        }
    }

    protected void phone(String phoneNumber) {
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            // Dashes are stripped, so "0612-345" becomes "tel:0612345". ACTION_DIAL opens the
            // dialer with the number filled in but does not call.
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.replace("-", "")));
            // Without an app that handles the intent, startActivity would throw, so a toast is
            // shown instead.
            if (phoneIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(phoneIntent);
            } else {
                Toast.makeText(getActivity(), R.string.error_no_phone_app, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getActivity(), R.string.error_no_phone_number, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Unlike phone, a null or empty number does nothing and shows no toast.
     */
    protected void text(String number) {
        if (number != null && !number.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number.replace("-", "")));
            String sms = getString(R.string.sms_chooser_text);
            Intent chooser = Intent.createChooser(intent, sms);
            // The check is made on the plain intent, while the chooser wrapping it is what gets
            // started.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(chooser);
            } else {
                Toast.makeText(getActivity(), R.string.sms_chooser_no_app, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * time is in seconds since the epoch and is multiplied by 1000 for Calendar. For example,
     * 86400 is 2 January 1970 00:00 UTC, formatted in the device time zone.
     */
    protected String getDate(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        return sdf.format(calendar.getTime());
    }

    /**
     * Resolves a storage-framework document Uri to a file path through the MediaStore images
     * table. The document id must contain a colon. For example, "image:42" looks up row 42.
     * Returns an empty string when no row matches.
     */
    @TargetApi(19)
    protected String getFilePath(Uri uri) {
        String wholeID = DocumentsContract.getDocumentId(uri);

        // Split at colon, use second item in the array
        String id = wholeID.split(":")[1];

        String[] column = {MediaStore.Images.Media.DATA};

        // where id is equal to
        String sel = MediaStore.Images.Media._ID + "=?";

        Cursor cursor = getActivity().getContentResolver().
                query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        column, sel, new String[]{id}, null);

        String filePath = "";

        int columnIndex = cursor.getColumnIndex(column[0]);

        if (cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex);
        }
        cursor.close();
        return filePath;
    }


    /**
     * Logs the throwable to Crashlytics, hides the progress dialog and the keyboard, and then
     * shows an alert. The alert uses the server's error body when it can be read as an
     * ErrorResponse. If that body carries error code 100, the dialog's click listener logs the
     * account out.
     */
    public void handleRetrofitError(Throwable e) {

        new StringBuilder("Throwable-message: ").append(e.getMessage());

        // Report to Crashlytics:
        Crashlytics.logException(e);

        hideProgressDialog();
        hideKeyboard();

        // A non-Retrofit throwable has no body to read and falls through to the generic title and
        // message.
        final RetrofitError retrofitError = e instanceof RetrofitError ? (RetrofitError) e : null;

        ErrorResponse errorResponse = null;
        try {
            if (retrofitError != null) {
                errorResponse = (ErrorResponse) retrofitError.getBodyAs(ErrorResponse.class);
            }
        } catch (RuntimeException re) {
            // Body could not be read as an error response; fall back to the defaults below.
        }

        String title = getErrorTitle(errorResponse);
        String message = getErrorMessage(retrofitError, errorResponse);
        boolean shouldLogOut = shouldLogout(errorResponse);
        showAlertDialog(title, message, (dialog, which) -> {
            if (shouldLogOut) {
                logoutAccount();
            }
        });
    }

    private String getErrorTitle(ErrorResponse errorResponse) {
        // Uses the server's title when present, otherwise the generic error title.
        return (errorResponse != null && errorResponse.getTitle() != null) ? errorResponse.getTitle() : getString(R.string.dialog_title_error);
    }

    private String getErrorMessage(RetrofitError retrofitError, ErrorResponse errorResponse) {
        // Uses the first available message: the server's message, then a fixed text for network or
        // conversion errors, then Retrofit's own message, then a generic connection error. The
        // generic connection error is also used for non-Retrofit throwables.
        String message;
        if (errorResponse != null && errorResponse.getMessage() != null) {
            message = errorResponse.getMessage();
        } else if (retrofitError != null) {
            if (retrofitError.getKind() == RetrofitError.Kind.NETWORK) {
                message = getString(R.string.error_kind_network);
            } else if (retrofitError.getKind() == RetrofitError.Kind.CONVERSION) {
                message = getString(R.string.error_message_conversion);
            } else if (retrofitError.getMessage() != null) {
                message = retrofitError.getMessage();
            } else {
                message = getString(R.string.error_connection);
            }
        } else {
            message = getString(R.string.error_connection);
        }

        return message;
    }

    private boolean shouldLogout(ErrorResponse errorResponse) {
        // Error code 100 is the only case that logs the user out. A missing body never does.
        return errorResponse != null && errorResponse.getErrorCode() == 100;
    }

    /**
     * Asks whether to add the event to the agenda. Yes saves it first. With popAfterSave set, both
     * answers then pop this fragment.
     */
    protected void handleAddCalender(Event event, boolean popAfterSave) {
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.event_dialog_title_agenda))
                .setMessage(getString(R.string.event_available_agenda))
                .setPositiveButton(getString(R.string.dialog_yes), (dialog, which) -> {
                    event.saveToAgenda(getActivity());
                    if (popAfterSave) {
                        popFragment(this);
                    }
                })
                .setNegativeButton(getString(R.string.dialog_no), (dialog, which) -> {
                    if (popAfterSave) {
                        popFragment(this);
                    }
                })
                .show();
    }

    /**
     * May return null, as the check in onCreateView shows.
     */
    protected Account getAccount() {
        return getModel().getAccountManager().getAccount();
    }

    protected void startPickContact() {
        Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // The picked contact comes back through onActivityResult with Extra.REQUEST_CONTACT_PICK.
        startActivityForResult(pickContactIntent, Extra.REQUEST_CONTACT_PICK);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_READ_CONTACTS: {

                String permissionName = android.Manifest.permission.READ_CONTACTS;

                // Loops only to the length of the shorter array, so mismatched or empty results do
                // not go out of range; a cancelled request gives empty arrays. It stops at the
                // first READ_CONTACTS entry and opens the picker only if that entry was granted.
                for (int i = 0; i < Math.min(grantResults.length, permissions.length); i++) {
                    if (permissionName.equals(permissions[i])) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            startPickContact();
                        }
                        break;
                    }
                }
            }
        }
    }
}
