/*
 * Shows the account's credit balance, read once in onCreate, and offers a button that opens
 * BenefitsFormFragment. When the balance is zero or below, the button is hidden and a no-credits
 * label is shown instead.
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

public class BenefitsIntroFragment extends BaseContentFragment {
    private int credits;

    @Override
    public int getLayout() {
        return R.layout.fragment_benefits_intro;
    }

    @Override
    public String getTitle() {
        return getString(R.string.benefits_intro_title);
    }

    @Override
    public String getTrackedName() { return null; }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.BENEFITS;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once, so a later change to the account's credits shows only when the fragment is
        // created again.
        credits = getModel().getAccountManager().getAccount().getCredits();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        TextView labelCredits = (TextView) view.findViewById(R.id.benefits_intro_label_credits);
        labelCredits.setText(getString(R.string.benefits_intro_label_credits, credits));

        Button button = (Button) view.findViewById(R.id.benefits_intro_button);
        button.setOnClickListener(getOnClickListener());

        TextView labelTextView = (TextView) view.findViewById(R.id.benefits_intro_label_nocredits);

        // For example, 0 credits hides the button and shows the label, while 1 credit shows the
        // button.
        if (credits > 0) {
            button.setVisibility(View.VISIBLE);
            labelTextView.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.GONE);
            labelTextView.setVisibility(View.VISIBLE);
        }

        return view;
    }

    private View.OnClickListener getOnClickListener() {
        return view -> {
            BenefitsFormFragment fragment = new BenefitsFormFragment();

            switchContentFragment(fragment, true);
        };
    }
}
