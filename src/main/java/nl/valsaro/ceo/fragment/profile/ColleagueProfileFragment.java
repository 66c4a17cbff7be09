/*
 * Shows another user's profile: it shows the submit panel, hides the remaining panel and sets up
 * the address-book and access actions. When the viewed account has stars, the panel shows received
 * plus deleted received stars, so 4 and 1 display as 5.
 */
package nl.valsaro.ceo.fragment.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.fragment.stars.StarsGiveFragment;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.model.MenuItem;

public class ColleagueProfileFragment extends ProfileFragment {

    TextView starsCount;
    View panel;

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.FIND_COLLEAGUE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView.findViewById(R.id.profile_submit_panel).setVisibility(View.VISIBLE);
        remainingPanelContainer.setVisibility(View.GONE);
        setAddToAddressBook();
        setSafariAccessAndButton();
        final Account.Stars stars = getProfileAccount().getStars();
        if (stars != null) {
            panel.setVisibility(View.VISIBLE);
            starsCount.setText(String.format("%d", stars.receivedDeleted + stars.received));
        }
    }

    public void showGiveStarScreen(final View view) {
        final StarsGiveFragment fragment = new StarsGiveFragment();
        // The viewed colleague, not the signed-in user, becomes the receiver of the stars.
        fragment.setReceiver(getProfileAccount());
        switchContentFragment(fragment, true);
    }
}
