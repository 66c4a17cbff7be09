/*
 * Decides on each resume where login goes next and performs the login call when needed. With no
 * stored token it moves to account creation; with one it clears the cached account, rebuilds the
 * main, news and campus API clients around the token, and either jumps to PIN entry when a PIN is
 * set or asks the server whether the account is active. An inactive account gets an info panel
 * with the server's message and a resend button, and the reconfirm call and the retry dialogs all
 * lead back to executeLoginCall.
 */
package nl.valsaro.ceo.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.Me;
import nl.valsaro.ceo.net.ApiClient;
import nl.valsaro.ceo.net.news.NewsApiClient;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoginFragment extends BaseLoginFragment {

    @Override
    public int getLayout() {
        return R.layout.fragment_login;
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_activate_tracking_name);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        String token = getModel().getAccountManager().getToken();
        if (token == null) {
            // Go to create account screen
            switchLoginFragment(new CreateAccountFragment());
        } else {
            // Clients are recreated on every resume so they carry the current token; the campus
            // client differs only by its base URL resource.
            getModel().getAccountManager().setAccount(null);
            getModel().setApiClient(new ApiClient(getActivity().getApplicationContext(), token));
            getModel().setNewsApiClient(new NewsApiClient(getActivity().getApplicationContext(), token));
            getModel().setCampusApiClient(new NewsApiClient(getActivity().getApplicationContext(), token, getActivity().getString(R.string.api_campus_base)));
            if (getModel().getAccountManager().hasPin()) {
                switchLoginFragment(new PinCodeFragment());
            } else {
                executeLoginCall();
            }
        }
    }

    private void executeLoginCall() {
        ApiClient client = getModel().getApiClient();
        showProgressDialog(R.layout.dialog_spinner);
        client.executeNewLoginCall()
                .compose(bindLifecycle())
                .subscribe(jsonObject -> {
                    hideProgressDialog();
                    // optInt defaults to 0, so a missing or non-numeric active field counts as
                    // inactive.
                    if (jsonObject.optInt("active", 0) == 1) {
                        // The parsed account goes to the host before switching to PIN entry.
                        handleMeResponse(new Me(jsonObject));
                        switchLoginFragment(new PinCodeFragment());
                    } else {
                        showInfoScreen(jsonObject.optString("message"), getString(R.string.login_button_reconfirm), getResendClickListener());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    hideProgressDialog();
                    if (throwable instanceof RetrofitError) {
                        final Response response = ((RetrofitError) throwable).getResponse();
                        // A missing response is read as -1 and, like every code except 403, ends
                        // in the retry dialog.
                        int code = response != null ? response.getStatus() : -1;
                        if (code == 403) {
                            // 403 wipes the stored account data so the user starts over with
                            // account creation.
                            getModel().getAccountManager().clear();
                            switchLoginFragment(new CreateAccountFragment());
                        } else {
                            // The retry text is passed as the message; the dialog's listener
                            // reruns the login call.
                            showAlertDialog(getString(R.string.error_server), getString(R.string.login_button_retry), getRetryClickListener());
                        }

                    } else {
                        showAlertDialog(getString(R.string.error_server), getString(R.string.login_button_retry), getRetryClickListener());
                    }
                });
    }

    private void executeReconfirmCall() {
        ApiClient client = getModel().getApiClient();
        showProgressDialog(R.layout.dialog_spinner);
        client.executeReconfirmCall(getModel().getAccountManager().getToken())
                .compose(bindLifecycle())
                .subscribe(response -> {
                    hideProgressDialog();
                    // Whatever the reconfirm outcome, pressing the dialog's button retries the
                    // login.
                    showAlertDialog(response.getTitle(), response.getMessage(), getRetryClickListener());
                }, e -> {
                    hideProgressDialog();
                    showAlertDialog(getString(R.string.dialog_title_error), e.getMessage(), getRetryClickListener());
                });
    }

    private void showInfoScreen(String message, String buttonText, View.OnClickListener listener) {
        View container = findViewById(R.id.container_login_message);
        TextView label = (TextView) findViewById(R.id.label_login_message);
        Button emailButton = (Button) findViewById(R.id.button_email_submit);
        // A null message or button text keeps the layout's own text.
        if (message != null) {
            label.setText(message);
        }
        if (buttonText != null) {
            emailButton.setText(buttonText);
        }
        emailButton.setOnClickListener(listener);
        container.setVisibility(View.VISIBLE);
        Button loginButton = (Button) findViewById(R.id.button_login_submit);
        // The login button is relabelled and rewired so the user can check activation again.
        loginButton.setText(getString(R.string.login_button_activate));
        loginButton.setOnClickListener(view -> executeLoginCall());
    }

    private void hideInfoScreen() {
        View container = findViewById(R.id.container_login_message);
        container.setVisibility(View.GONE);
    }

    private View.OnClickListener getResendClickListener() {
        return view -> {
            hideInfoScreen();
            executeReconfirmCall();
        };
    }

    private DialogInterface.OnClickListener getRetryClickListener() {
        return (dialog, which) -> {
            // The info panel is hidden before retrying so a now-active account does not keep the
            // stale message.
            hideInfoScreen();
            executeLoginCall();
        };
    }

}
