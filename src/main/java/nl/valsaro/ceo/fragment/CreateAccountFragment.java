/*
 * Registers a new account from the entered email and id and reports the outcome in dialogs and
 * analytics. A random token is made locally, used both to build a one-off ApiClient and as a call
 * argument, and kept in the account manager only when the server answers status 1; any other
 * status or an error removes it. After success the dialog's button moves on to the login fragment.
 */
package nl.valsaro.ceo.fragment;

import android.os.Build;
import android.widget.EditText;

import java.util.UUID;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.net.ApiClient;

import retrofit.RetrofitError;

public class CreateAccountFragment extends BaseLoginFragment {

    EditText inputEmail;

    EditText inputId;

    @Override
    public int getLayout() {
        return R.layout.fragment_createaccount;
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_createaccount_tracking_name);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        showKeyboard(inputEmail);
    }

    void createAccount() {

        // Generated before the call so the same value can be stored on success.
        final String token = UUID.randomUUID().toString();
        // Device label made of manufacturer, product and model joined by single spaces.
        String deviceName = Build.MANUFACTURER + " " + Build.PRODUCT + " " + Build.MODEL;
        final String email = inputEmail.getText().toString();
        final String id = inputId.getText().toString();

        showProgressDialog(R.layout.dialog_spinner);
        new ApiClient(getActivity().getApplicationContext(), token).executeNewCreateAccountCall(deviceName, email, id, null, token).compose(bindLifecycle())
                .subscribe(response -> {
                    hideProgressDialog();
                    int status = response.getStatus();
                    String title = response.getTitle();
                    String message = response.getMessage();
                    // Status 1 is the only success value; every other status is treated as a
                    // refusal shown with the server's own title and message.
                    if (status == 1) {
                        getModel().getAccountManager().updateToken(token);
                        getModel().getAnalytics().trackEvent(getString(R.string.analytics_screen_createaccount_category), getString(R.string.analytics_screen_createaccount_action), getString(R.string.analytics_screen_createaccount_label_success), "");
                        // OK hands over to LoginFragment, whose resume reads the token just
                        // stored.
                        showAlertDialog(title, message, getString(R.string.dialog_button_ok), null, (dialog1, which) -> switchLoginFragment(new LoginFragment()));
                    } else {
                        getModel().getAccountManager().removeToken();
                        showAlertDialog(title, message, null);
                        getModel().getAnalytics().trackEvent(getTrackedName(), getString(R.string.analytics_screen_createaccount_action), getString(R.string.analytics_screen_createaccount_label_fail), "");
                    }
                }, e -> {
                    hideProgressDialog();
                    getModel().getAccountManager().removeToken();
                    getModel().getAnalytics().trackEvent(getTrackedName(), getString(R.string.analytics_screen_createaccount_action), getString(R.string.analytics_screen_createaccount_label_fail), "");
                    String errorMessage = getString(R.string.error_connection);
                    // Message choice: NETWORK gives the network text; HTTP 404 gives
                    // account-not-found; any other 4xx, such as 403, gives forbidden; 5xx, a
                    // missing response (read as -1) or any non-Retrofit error keeps the generic
                    // connection text.
                    if (e instanceof RetrofitError) {
                        RetrofitError error1 = (RetrofitError) e;
                        if (error1.getKind() == RetrofitError.Kind.NETWORK) {
                            errorMessage = getString(R.string.error_kind_network);
                        } else if (error1.getKind() == RetrofitError.Kind.HTTP) {
                            int statusCode = error1.getResponse() != null ? error1.getResponse().getStatus() : -1;
                            if (statusCode == 404) {
                                errorMessage = getString(R.string.error_account_not_found);
                            } else if (statusCode >= 400 && statusCode < 500) {
                                errorMessage = getString(R.string.error_forbidden);
                            }
                        }
                    }
                    showAlertDialog(getString(R.string.error_dialog_title), errorMessage, null);
                });
    }

}
