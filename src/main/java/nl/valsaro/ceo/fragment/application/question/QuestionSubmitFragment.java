package nl.valsaro.ceo.fragment.application.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.model.MenuItem;

/**
 * Fragment for the screen shown after submitting a question.
 */
public class QuestionSubmitFragment extends BaseContentFragment {
    
    private String dialogTitle;
    private String dialogMessage;
    private TextView textTitle;
    private TextView textMessage;
    
    @Override
    public int getLayout() {
        return R.layout.fragment_question_submit;
    }

    @Override
    public String getTitle() {
        return getString(R.string.question_submit_title);
    }

    @Override
    public String getTrackedName() {
        // No screen name is returned, so this screen is not tracked.
        return null;
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.QUESTION;
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflator, container, savedInstanceState);

        // A progress dialog or soft keyboard left over from the submitting screen would otherwise
        // stay on top of this one.
        hideProgressDialog();
        hideKeyboard();
        textTitle = (TextView) v.findViewById(R.id.question_submit_label_title);
        textMessage = (TextView) v.findViewById(R.id.question_submit_label_message);
        // Values set before the view existed are applied here; setters called later update the
        // labels directly.
        textTitle.setText(dialogTitle);
        textMessage.setText(dialogMessage);
        
        Button done = (Button) v.findViewById(R.id.question_button_submit);
        done.setOnClickListener(v1 -> {
            // Done behaves like the back button, returning to the previous screen rather than
            // opening a new one.
            getActivity().onBackPressed();
        });

        return v;
    }

    /**
     * Get the dialog title set to the message screen.
     *
     * @return Title of the question that has been submitted.
     */
    public String getDialogTitle() {
        return dialogTitle;
    }

    /**
     * Set the dialog title to be used on the message screen.
     *
     * @param dialogTitle Title of the question that has been submitted.
     */
    public void setDialogTitle(String dialogTitle) {
        // The value is stored even before the view exists so onCreateView can show it; the label
        // is updated only once it has been found.
        this.dialogTitle = dialogTitle;
        if (textTitle != null) {
            textTitle.setText(dialogTitle);
        }
    }

    /**
     * Get the dialog message set to the message screen.
     *
     * @return Message of the question that has been submitted.
     */
    public String getDialogMessage() {
        return dialogMessage;
    }

    /**
     * Set the dialog message to be set to the message screen.
     *
     * @param dialogMessage Message of the question that has been submitted.
     */
    public void setDialogMessage(String dialogMessage) {
        // Same rule as the title: keep the value, and update the label only when it already
        // exists.
        this.dialogMessage = dialogMessage;
        if (textMessage != null) {
            textMessage.setText(dialogMessage);
        }
    }
}
