/*
 * Lets the user type app feedback and send it through the API client. onClickSendFeedback is
 * reached from the submit button wired by AppFeedbackFragment$$ViewInjector. It rejects an empty
 * message with an alert. Otherwise it shows a spinner, sends the text and, on success, shows the
 * server's title and message in a dialog.
 */
package nl.valsaro.ceo.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.MenuItem;

public class AppFeedbackFragment extends BaseContentFragment {

    EditText feedbackInput;

    @Override
    public int getLayout() {
        return R.layout.fragment_feedback;
    }

    @Override
    public String getTitle() {
        return getString(R.string.feedback_title);
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_app_feedback);
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.FEEDBACK;
    }

    public void onClickSendFeedback(View view) {
        final String feedbackText = feedbackInput.getText().toString();
        // Only a zero-length message is rejected; whitespace-only text is sent as typed.
        if (feedbackText.isEmpty()) {
            showAlertDialog(getString(R.string.dialog_form_error), getString(R.string.feedback_dialog_missing_content), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
        } else {
            showProgressDialog(R.layout.dialog_spinner);
            getModel().getApiClient().sendFeedback(feedbackText).compose(bindLifecycle()).subscribe(success -> {
                hideProgressDialog();
                success.getStatus();
                showAlertDialog(success.getTitle(), success.getMessage(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Confirming the server's reply leaves this screen for a new HomeFragment.
                        // The error path does not navigate, so the typed text stays in the form.
                        switchContentFragment(new HomeFragment(), false);
                        dialog.dismiss();
                    }
                });
            }, error -> {
                hideProgressDialog();
                handleRetrofitError(error);
            });
        }
    }

}
