/*
 * Runs the PIN step of login. When the stored PIN equals the skip marker, it moves straight on.
 * When no PIN is stored, it asks for a five-digit PIN and then its confirmation; otherwise it
 * verifies the entry, allowing at most five failures. Text typed into input_password is copied
 * into passwordChars and shown as dots in imageViews, and the fifth character hands control to
 * onPasswordEntered, which branches on the createPassword and repeatPassword flags. Each success
 * ends in startNextActivity, which opens MainActivity with the launching intent's extras or first
 * logs in through the API. onResume resets all entry state each time the screen returns.
 */
package nl.valsaro.ceo.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.MainActivity;
import nl.valsaro.ceo.model.Me;
import nl.valsaro.ceo.net.ApiClient;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class PinCodeFragment extends BaseLoginFragment{

    private static final String TAG = "PinCodeFragment";
    // Stored as the PIN when the user chooses to skip PIN protection
    private static final String NO_PIN = "noPin";
    /**
     * Length of the PIN: entry is evaluated as soon as this many characters are present, and the
     * dot array has this many slots.
     */
    private static final int NUM_DIGITS = 5;
    /**
     * Failures are counted across attempts by the account manager. Once the stored count reaches
     * this limit, even a correct PIN is rejected until a reset.
     */
    private static final int MAX_FAILS = 5;
    /**
     * First entry during PIN creation, kept to compare with the confirmation; cleared to null on
     * each resume.
     */
    private String passwordText;

    /**
     * Set when no PIN is stored, so entries create one; repeatPassword marks that the first
     * creation entry is done and the next entry is its confirmation.
     */
    private boolean createPassword = false;
    private boolean repeatPassword = false;
    /**
     * True when the stored PIN matches the skip marker. onCreateView then sets up no input, and
     * onResume moves on at once.
     */
    private boolean skipPassword = false;

    ImageView[] imageViews;
    ImageView logoImage;

    RelativeLayout pincodeForgotContainer;
    LinearLayout pincodeContainer;
    LinearLayout everything;
    TextView forgotButton;
    TextView helpText;
    EditText input_password;


    /**
     * Typed characters; only those below passwordPos are valid. Reallocated on every resume.
     */
    private char[] passwordChars;
    /**
     * Number of characters entered so far, from 0 to NUM_DIGITS; it drives both the dots and
     * getPasswordString.
     */
    private int passwordPos;

    @Override
    public int getLayout() {
        return R.layout.fragment_pincode;
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_pincode_tracking_name);
    }

    @Override
    public String getTitle() {
        return null;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Comparing the skip marker with the stored PIN reveals whether the user chose no PIN on
        // an earlier visit.
        skipPassword = getModel().getAccountManager().isCorrectPin(NO_PIN);
        if(skipPassword){
            // In the skip case the everything container is not made visible and no input listener
            // is attached.
            hideKeyboard();
        }
        else {
            everything.setVisibility(View.VISIBLE);
            logoImage.setBackgroundResource(R.drawable.menu_logo);
            input_password.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change copies the whole field text again rather than appending, so a
                    // deletion also lowers passwordPos. Example: after typing 1, 2, 3 the text is
                    // "123", giving passwordPos 3 and three dots.
                    if (passwordPos < NUM_DIGITS) {
                        // Store characters
                        for (int i = 0; i < s.length(); i++) {
                            char c = s.charAt(i);
                            passwordChars[i] = c;
                        }
                        passwordPos = s.length();
                        updatePasswordCharacters();
                    }
                    // Checked separately from the copy so that the change bringing the count to
                    // five triggers evaluation within the same callback.
                    if (passwordPos >= NUM_DIGITS) {
                        onPasswordEntered();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // The shared listener dispatches on view id; the forgot button is its only case.
            forgotButton.setOnClickListener(getOnClickListener());
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The skip case leaves at once and sets up no entry state.
        if(skipPassword){
            startNextActivity();
        }else {

            boolean hasPincode = getModel().getAccountManager().hasPin();

            // Without a stored PIN the help text asks for a new one, the no-PIN container is shown
            // and the forgot option is hidden, since there is nothing to recover.
            if (!hasPincode) {
                helpText.setText(getString(R.string.pincode_create_label_help));
                pincodeContainer.setVisibility(View.VISIBLE);
                pincodeForgotContainer.setVisibility(View.GONE);
            }

            // Every resume restarts entry from scratch: creation goes back to the first entry, and
            // half-typed digits and any saved first entry are discarded.
            createPassword = !hasPincode;
            repeatPassword = false;

            passwordText = null;
            passwordChars = new char[NUM_DIGITS];
            passwordPos = 0;

            showKeyboard(input_password);
        }
    }

    /**
     * Shows a dot for each position below passwordPos and blanks the rest. Example: passwordPos 2
     * fills imageViews[0] and [1] and blanks [2] through [4]. Null slots are skipped.
     */
    private void updatePasswordCharacters() {
        for (int i = 0; i < NUM_DIGITS; i++) {
                if (imageViews[i] != null) {
                    if (passwordPos > i) {
                        imageViews[i].setImageResource(R.drawable.login_pin_dot);
                    } else {
                        imageViews[i].setImageDrawable(null);
                    }
                }
        }
    }

    /**
     * The count is reset before the field is cleared. setText("") then fires onTextChanged with
     * empty text, which leaves passwordPos at 0 and redraws no dots.
     */
    private void clearPasswordCharacters() {
        passwordPos = 0;
        updatePasswordCharacters();
        EditText editText = (EditText) findViewById(R.id.input_password);
        editText.setText("");
    }

    /**
     * Only the first passwordPos characters count, so leftovers from a longer earlier entry are
     * ignored.
     */
    private String getPasswordString() {
        return String.valueOf(passwordChars, 0, passwordPos);
    }

    /**
     * Runs once NUM_DIGITS characters are in, with three branches: first creation entry, creation
     * confirmation, and verification of a stored PIN.
     */
    private void onPasswordEntered() {
        if (createPassword) {
            if (repeatPassword) { // second
                String repeated = getPasswordString();
                // A match stores the PIN and continues. A mismatch shows a dialog whose button
                // returns to the first entry; createPassword stays set.
                if (repeated.equals(passwordText)) {
                    getModel().getAccountManager().updatePin(repeated);
                    startNextActivity();
                } else {
                    showAlertDialog(getString(R.string.pincode_dialog_wrong_title), getString(R.string.pincode_create_dialog_wrong_message), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            repeatPassword = false;
                            helpText.setText(getString(R.string.pincode_create_label_help));
                            clearPasswordCharacters();
                        }
                    });
                }
            } else { // first
                // Saves the first entry and clears the dots so the same field can take the
                // confirmation.
                repeatPassword = true;
                helpText.setText(getString(R.string.pincode_create_label_help_again));
                passwordText = getPasswordString();
                clearPasswordCharacters();
            }
        } else { // Verify
            String password = getPasswordString();
            // The failure count is read before the PIN is checked, so a limit reached earlier
            // blocks any further correct tries.
            int failedCount = getModel().getAccountManager().getPinFailedCount();
            if (failedCount < MAX_FAILS && getModel().getAccountManager().isCorrectPin(password)) {
                getModel().getAccountManager().updatePinFailedCount(0);
                startNextActivity();
            } else {
                // Example: with 4 failures stored, a wrong PIN stores 5. That reaches MAX_FAILS,
                // so the reset dialog appears instead of a retry.
                int count = failedCount + 1;
                getModel().getAccountManager().updatePinFailedCount(count);
                Log.d(TAG, "PIN code failed " +count+ " times");
                if(count >= MAX_FAILS){
                    // Reset asks the server to reconfirm the account. Cancel clears the digits,
                    // removes the field's key listener and hides the keyboard, so no further
                    // digits can be typed.
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.pincode_button_forgot)
                            .setMessage(R.string.pincode_dialog_forgot_message)
                            .setPositiveButton(R.string.pincode_dialog_reset, (dialog,which) -> {
                                hideKeyboard();
                                executeForgotPasswordCall();
                            })
                            .setNegativeButton(R.string.pincode_dialog_cancel, (dialog,which) -> {
                                input_password.setClickable(false);
                                clearPasswordCharacters();
                                input_password.addTextChangedListener(null);
                                input_password.setKeyListener(null);
                                hideKeyboard();
                            })
                            .show();

                }else {
                    // Below the limit, confirming this non-cancelable dialog clears the digits for
                    // another try and records an analytics event.
                    new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.pincode_dialog_wrong_title))
                            .setMessage(getString(R.string.pincode_dialog_wrong_message))
                            .setPositiveButton("Ok", (dialog, which) -> {
                                clearPasswordCharacters();
                                getModel().getAnalytics().trackEvent(getString(R.string.analytics_screen_pincode_category), getString(R.string.analytics_screen_pincode_action), getString(R.string.analytics_screen_pincode_login_again), "");
                            })
                            .setCancelable(false)
                            .show();
                }
            }
        }
    }

    /**
     * With a stored account, MainActivity opens and receives the extras of the intent that started
     * the current activity. Without one, a login call must first fetch the account.
     */
    private void startNextActivity(){
        hideKeyboard();
        if(getModel().getAccountManager().getAccount() != null) {
            Bundle extras = null;
            if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
                extras = getActivity().getIntent().getExtras();
            }
            switchActivity(MainActivity.class, extras);
        }else{
            executeLoginCall();
        }
    }

    /**
     * Shows a spinner while the login request runs, composed with bindLifecycle. On success the Me
     * response is handled and MainActivity opens with the same extras rule as startNextActivity.
     */
    private void executeLoginCall() {
        ApiClient client = getModel().getApiClient();
        showProgressDialog(R.layout.dialog_spinner);
        client.executeNewLoginCall().compose(bindLifecycle()).subscribe(
                response -> {
                    hideProgressDialog();
                    handleMeResponse(new Me(response));
                    Bundle extras = null;
                    if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
                        extras = getActivity().getIntent().getExtras();
                    }
                    switchActivity(MainActivity.class, extras);
                },
                throwable -> {
                    // Errors map as follows: a network failure shows the network message; a 403
                    // clears the stored account and switches to account creation; any other server
                    // error shows the server message. Errors that are not Retrofit errors keep the
                    // generic connection message. Each dialog shown here retries the login from
                    // its button.
                    Log.e("Login", throwable.toString());
                    clearPasswordCharacters();
                    hideProgressDialog();
                    String errorMessage = getString(R.string.error_connection);
                    if (throwable instanceof RetrofitError) {
                        RetrofitError error = (RetrofitError) throwable;
                        if (error.getKind() == RetrofitError.Kind.NETWORK) {
                            errorMessage = getString(R.string.error_kind_network);
                        } else {
                            // Null suppresses the generic dialog below, because this branch either
                            // shows its own dialog or leaves the screen.
                            errorMessage = null;
                            Response response = error.getResponse();
                            // A missing response gives -1, which takes the server error path.
                            int status = response == null ? -1 : response.getStatus();
                            if (status == 403) {
                                getModel().getAccountManager().clear();
                                switchLoginFragment(new CreateAccountFragment());
                            } else {
                                showAlertDialog(getString(R.string.dialog_title_error), getString(R.string.error_server), (dialog, i) -> {
                                    executeLoginCall();
                                });
                            }
                        }
                    }
                    if (errorMessage != null) {
                        showAlertDialog(getString(R.string.dialog_title_error), errorMessage, (dialog, i) -> {
                            executeLoginCall();
                        });
                    }
                }
        );
    }

    /**
     * Sends the stored token to request reconfirmation. The server's title and message are shown,
     * and confirming that dialog zeroes the failure count, removes the PIN and returns to the
     * login fragment. A failure shows its message, and the dialog's button retries the call.
     */
    private void executeForgotPasswordCall() {
        ApiClient client = getModel().getApiClient();
        showProgressDialog(R.layout.dialog_spinner);
        client.executeReconfirmCall(getModel().getAccountManager().getToken()).compose(bindLifecycle()).subscribe(
                response -> {
                    hideProgressDialog();
                    showAlertDialog(response.getTitle(), response.getMessage(),
                            (dialog, which) -> {
                                getModel().getAccountManager().updatePinFailedCount(0);
                                getModel().getAccountManager().removePin();
                                switchLoginFragment(new LoginFragment());
                            }
                    );
                },
                throwable -> {
                    hideProgressDialog();
                    showAlertDialog(getString(R.string.dialog_title_error), throwable.getMessage(), (dialog, i) -> {
                        executeForgotPasswordCall();
                    });
                }
        );
    }

    /**
     * Dispatches on view id; the forgot button is the only view registered with this listener
     * here.
     */
    private View.OnClickListener getOnClickListener() {
        return v -> {
            switch (v.getId()) {
                case R.id.button_pincode_forgot:
                    executeForgotPasswordCall();
                    break;
                default:
                    // Will never happen
                    break;
            }
        };
    }

    /**
     * The view injector binds this to the skip button. Storing the skip marker as the PIN makes
     * later visits see skipPassword as true and pass straight through.
     */
    public void onClickSkip(View v){
        getModel().getAccountManager().updatePin(NO_PIN);
        startNextActivity();
    }

}
