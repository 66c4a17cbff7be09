/*
 * Shows an application form for one navigation drawer item and sends the filled-in answers to the
 * API. onCreateView fills the intro from the item's description and adds one row per Question to
 * the fields layout. onClickSubmit checks the required fields, turns the answers into a JSON array
 * and posts it, showing the server's reply. The back button is intercepted while
 * overrideBackPressed is true, and a confirmation dialog appears if any field holds text. content
 * must be set through setContent, or restored by Icepick, before the view is created, because the
 * title and the fields are read from it.
 */
package nl.valsaro.ceo.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import icepick.Icicle;

import java.util.Arrays;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.ApplicationFieldRepository;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.NavigationDrawerItem;
import nl.valsaro.ceo.model.Question;

import org.json.JSONArray;

public class ApplicationFragment extends AbstractPollFragment implements WarnLostDataFragment {

    /**
     * Set by the view injector and cleared by its reset.
     */
    TextView intro;

    LinearLayout fields;

    /**
     * Saved and restored with the instance state by Icepick, so the form can be rebuilt after the
     * fragment is recreated.
     */
    @Icicle
    NavigationDrawerItem content;

    /**
     * Filled in onCreateView. wasInformationEntered finds each entry's EditText by using the
     * entry's name as the view tag.
     */
    protected Question[] fieldContents;

    private MenuItem menuItem = null;

    /**
     * isOverrideBackPressed reports this flag, and backToPrevious clears it just before it calls
     * the activity's onBackPressed.
     */
    private boolean overrideBackPressed = true;

    public void setContent(final NavigationDrawerItem content) {
        this.content = content;
    }

    @Override
    public boolean isOverrideBackPressed() {
        return overrideBackPressed;
    }

    @Override
    public String getTitle() {
        return content.getName();
    }

    @Override
    public String getTrackedName() {
        return content.getName();
    }

    @Override
    public MenuItem getMenuItem() {
        return menuItem;
    }

    public void setMenuItem(final MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_application;
    }

    /**
     * Stops at the first EditText that holds any text. For example, one blank and one filled field
     * gives true, while all blank fields give false. This needs the view to exist, because fields
     * and fieldContents are read directly.
     */
    protected boolean wasInformationEntered() {
        boolean ret = false;

        for (int i = 0; i < fieldContents.length; i++) {
            final Question field = fieldContents[i];
            final EditText fieldEditText = (EditText) fields.findViewWithTag(field.getName());
            final String stringVal = fieldEditText.getText().toString();
            if (!stringVal.isEmpty()) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            // This local name shadows the fields layout, which is why the layout is reached as
            // this.fields below.
            final ApplicationFieldRepository fields = content.getFields();
            intro.setText(content.getDescription());

            // The array is sized by getCount, so toArray fills it in place when the count matches
            // the number of values.
            fieldContents = fields.getValues().toArray(new Question[fields.getCount()]);
            for (Question field : fieldContents ) {

                final LinearLayout layout = createField(field, inflater, container);
                // createField may return null, and that question then gets no row.
                if (layout != null) {
                    this.fields.addView(layout);
                }
            }
        }
        return view;
    }

    @Override
    public void handleBackButtonPressed() {

        // The dialog appears only when text would be lost. Cancel just closes it and keeps the
        // form open.
        if (wasInformationEntered()) {
            new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.question_dialog_title))
                .setMessage(getString(R.string.question_dialog_message))
                .setPositiveButton(getString(R.string.question_dialog_ok), (dialog, which) -> backToPrevious())
                .setNegativeButton(getString(R.string.question_dialog_cancel), (dialog, which) -> {
                    // Do nothing
                })
                .show();

        } else {
            backToPrevious();
        }

    }

    @Override
    public void backToPrevious() {
        overrideBackPressed = false;
        getActivity().onBackPressed();
    }

    public void onClickSubmit(final View view) {

        this.hideKeyboard();

        // An empty string means every required field has text.
        final String result = createErrorMessage();

        if (!result.isEmpty()) {
            showAlertDialog(getString(R.string.dialog_form_error), result, null);
        } else {

            JSONArray formFieldsBody;
            // Any exception while building the JSON stops the submit with an error dialog, before
            // the progress dialog appears.
            try {
                formFieldsBody = createJSONArrayFromFields(Arrays.asList(fieldContents));

            } catch (final Exception e) {
                showAlertDialog(getString(R.string.dialog_form_error), getString(R.string.dialog_error_json_exception), null);
                return;
            }

            showProgressDialog(R.layout.dialog_spinner);

            getModel().getApiClient().sendApplication(content.getId(), formFieldsBody)
                    .compose(bindLifecycle())
                    .subscribe(applicationResponse -> {

                        hideProgressDialog();

                        int status = applicationResponse.getStatus();

                        showAlertDialog(applicationResponse.getTitle(), applicationResponse.getMessage(), null);

                        // The server's title and message are shown in every case. A nonzero status
                        // also replaces the content with HomeFragment without using the back
                        // stack, while status 0 leaves the form in place.
                        if (status != 0) {
                            switchContentFragment(new HomeFragment(), false);
                        }
                    }, error -> {
                        hideProgressDialog();
                        handleRetrofitError(error);
                    });
        }
    }

    /**
     * Lists the tag of each required field whose EditText is empty, one per line. For example,
     * empty fields "name" and "email" give "name\nemail\n", and no empty fields give "". Each
     * required tag must match an EditText in the current view.
     */
    private String createErrorMessage() {
        StringBuilder stringBuilder = new StringBuilder();

        for (String field : requiredFields) {
            if (((EditText) getView().findViewWithTag(field)).getText().toString().isEmpty()) {
                stringBuilder.append(field).append("\n");
            }
        }

        return stringBuilder.toString();
    }
}
