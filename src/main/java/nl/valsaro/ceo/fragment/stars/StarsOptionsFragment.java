/*
 * Shows the current account's star counts and opens the received or given list when the matching
 * container is tapped. Its view injector fills the view fields before onViewCreated runs.
 * onViewCreated then hands those fields and the account's star data to
 * CeoUserProfileFragment.setupStars for display.
 */
package nl.valsaro.ceo.fragment.stars;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.fragment.profile.CeoUserProfileFragment;

public class StarsOptionsFragment extends BaseContentFragment {

	View starsPanel;
	View starsGivenSeperator;
	TextView starsAvailable;
	TextView starsGiven;
	TextView starsReceived;
	TextView starsReceivedText;
	TextView starsGivenText;
	View starsGivenContainer;

	@Override
	public int getLayout() {
		return R.layout.fragment_stars_options;
	}

	@Override
	public String getTitle() {
		return getString(R.string.profile_complimenten);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		CeoUserProfileFragment.setupStars(getAccount().getStars(), starsPanel,
				starsAvailable, starsReceived, starsReceivedText, starsGiven,
				starsGivenText, starsGivenContainer, starsGivenSeperator);
	}

	/**
	 * Opens the received list only when at least one star was received; with a count of 0 the tap
	 * does nothing.
	 */
	public void showReceivedStars(View view) {
		if (getAccount().getStars().received > 0) {
			switchContentFragment(new StarsReceivedListFragment(), true);
		}
	}

	/**
	 * Uses the same zero check on the given-stars count as the received handler.
	 */
	public void showGivenStars(View view) {
		if (getAccount().getStars().given > 0) {
			switchContentFragment(new StarsGivenListFragment(), true);
		}
	}

	@Override
	public String getTrackedName() {
		return getString(R.string.analytics_screen_stars_list);
	}
}
