/*
 * Result screen after a successful benefit request. It shows the server's title and message passed
 * in through the setters, the credit balance read from the account in onCreate, and a button that
 * uses the activity's back handling. The setters work both before and after the view exists.
 */
package nl.valsaro.ceo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.MenuItem;

public class BenefitsSubmitFragment extends BaseContentFragment {
    private String dialogTitle;
    private String dialogMessage;

    private TextView textTitle;
    private TextView textMessage;
    private TextView textCredits;

    private int credits;

    @Override
    public int getLayout() {
        return R.layout.fragment_benefits_submit;
    }

    @Override
    public String getTitle() {
        return getString(R.string.benefits_submit_title);
    }

    /**
     * A null tracked name means BaseFragment.onResume tracks no view for this screen.
     */
    @Override
    public String getTrackedName() { return null; }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.BENEFITS;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // BenefitsFormFragment stores the new credits on the account before creating this
        // fragment, so this reads the updated balance.
        credits = getModel().getAccountManager().getAccount().getCredits();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        textTitle = (TextView) view.findViewById(R.id.benefits_submit_label_title);
        textMessage = (TextView) view.findViewById(R.id.benefits_submit_label_message);
        textCredits = (TextView) view.findViewById(R.id.benefits_submit_label_credits);

        // Applies title and message set before the view existed.
        textTitle.setText(dialogTitle);
        textMessage.setText(dialogMessage);

        textCredits.setText(getString(R.string.benefits_submit_label_credits, credits));

        Button backButton = (Button) view.findViewById(R.id.benefits_button_submit);
        // Uses the same activity back handling as the system back button.
        backButton.setOnClickListener(view1 -> getActivity().onBackPressed());

        return view;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    /**
     * Before onCreateView the text view is null, so only the value is stored; onCreateView applies
     * it later.
     */
    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;

        if (textTitle != null) {
            textTitle.setText(this.dialogTitle);
        }
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public void setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;

        if (textMessage != null) {
            textMessage.setText(this.dialogMessage);
        }
    }
}
