/*
 * Shows the signed-in user's own profile with either a teams panel or a stars summary, and routes
 * taps on the bound panels to other screens. onViewCreated shows the logout row and sets up the
 * access button, then picks teams over stars. setupStars is static and takes every view as a
 * parameter, so it can fill any layout that has the same set of views. The show methods are the
 * click targets wired by the injector, and each pushes a new content fragment.
 */
package nl.valsaro.ceo.fragment.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import nl.valsaro.ceo.fragment.feedback.FeedbackInfoFragment;
import nl.valsaro.ceo.fragment.stars.StarsGivenListFragment;
import nl.valsaro.ceo.fragment.stars.StarsOptionsFragment;
import nl.valsaro.ceo.fragment.stars.StarsReceivedListFragment;
import nl.valsaro.ceo.fragment.teams.TeamListFragment;
import nl.valsaro.ceo.model.Account;

public class CeoUserProfileFragment extends UserProfileFragment {
    View starsPanel;
    View teamsPanel;
    View starsGivenSeperator;
    TextView starsAvailable;
    TextView starsGiven;
    TextView starsReceived;
    TextView starsReceivedText;
    TextView starsGivenText;
    View starsGivenContainer;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.logoutContainer.setVisibility(View.VISIBLE);
        setSafariAccessAndButton();
        final Account.Stars stars = getAccount().getStars();
        // Teams take precedence: with teams enabled the stars panel is never set up, even when
        // stars exist; when teams are off and stars are null, neither panel is touched here.
        if (getAccount().isTeamsEnabled()) {
            teamsPanel.setVisibility(View.VISIBLE);
        } else if (stars != null) {
            setupStars(stars, starsPanel, starsAvailable, starsReceived, starsReceivedText, starsGiven, starsGivenText, starsGivenContainer, starsGivenSeperator);
        }
    }

    public static void setupStars(final Account.Stars stars, final View panel, final TextView starsAvailable,
                                  final TextView starsReceived, final TextView starsReceivedText, final TextView starsGiven,
                                  final TextView starsGivenText, final View starsGivenContainer, final View starsGivenSeperator) {
        panel.setVisibility(View.VISIBLE);
        starsAvailable.setText(String.format("%d", stars.available));
        // The count includes deleted stars: received 3 and receivedDeleted 2 shows 5.
        starsReceived.setText(String.format("%d", stars.received + stars.receivedDeleted));
        // With nothing received the label loses its drawables, and showReceivedStars likewise
        // ignores taps.
        if (stars.received <= 0) {
            starsReceivedText.setCompoundDrawables(null, null, null, null);
        }
        // A negative given count hides the whole given block and its separator. Zero still shows
        // the total: given 0 with givenDeleted 4 shows 4, but tapping it opens nothing.
        if (stars.given >= 0) {
            starsGiven.setText(String.format("%d", stars.given + stars.givenDeleted));
            if (stars.given <= 0) {
                starsGivenText.setCompoundDrawables(null, null, null, null);
            }
        } else {
            starsGivenContainer.setVisibility(View.GONE);
            starsGivenSeperator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showReceivedStars(final View v) {
        // Only the live received count decides whether the list opens; deleted stars do not count.
        if (getAccount().getStars().received > 0) {
            switchContentFragment(new StarsReceivedListFragment(), true);
        }
    }

    public void showGivenStars(final View v) {
        if (getAccount().getStars().given > 0) {
            switchContentFragment(new StarsGivenListFragment(), true);
        }
    }

    public void showCompliments(final View v) {
        switchContentFragment(new StarsOptionsFragment(), true);
    }

    public void showFeedback(final View v) {
        switchContentFragment(new FeedbackInfoFragment(), true);
    }

    public void showTeams(final View v) {
        switchContentFragment(new TeamListFragment(), true);
    }

    public void showCoaching(final View v) {
        switchContentFragment(new MyCoachFragment(), true);
    }
}
