/*
 * Lists the stars the current account received, building on StarsListFragment's loading and
 * display. It supplies the received-stars API call and drops votes whose sender account is
 * deleted. It keeps the account's received and receivedDeleted counts in step with what was
 * loaded, and shows a footer when deleted senders exist. Tapping a vote loads the giver's
 * colleague profile behind a progress dialog and opens it, or shows an error dialog if the load
 * fails.
 */
package nl.valsaro.ceo.fragment.stars;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.json.StarVote;
import nl.valsaro.ceo.model.json.StarsListResponse;

import rx.Observable;
import rx.android.app.AppObservable;

public class StarsReceivedListFragment extends StarsListFragment {

	@Override
	public String getTrackedName() {
		return getString(R.string.analytics_screen_stars_received);
	}

	@Override
	protected Observable<StarsListResponse> getStarVotesObserverable() {
		return getModel().getApiClient().getApiInterface().getReceivedStars();
	}

	@Override
	protected StarVote.Account getAccount(StarVote starVote) {
		// Treats the first entry of the vote's account list as the giver; an empty list gives
		// null.
		return starVote.account.isEmpty() ? null : starVote.account.get(0);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		adapter.setOnClickListener(starVote -> {
			showProgressDialog(R.layout.dialog_spinner);
			getModel().getApiClient()
					.getColleague(getAccount(starVote).id, "")
					.compose(observable -> AppObservable.bindFragment(this, observable))
					.subscribe(account -> {
						hideProgressDialog();
						showProfileColleague(account);
					}, throwable -> {
						hideProgressDialog();
						showDialogErrorFindingColleague();
					});
		});
	}

	@Override
	protected void setAdapter() {
		if (getAccount() != null && getAccount().getStars() != null && getAccount().getStars().receivedDeleted > 0) {
			int receivedDeleted = getAccount().getStars().receivedDeleted;
			adapter = new ReceivedStarsList(true, getDeletedString(receivedDeleted));
		} else {
			adapter = new ReceivedStarsList();
		}
	}

	@Override
	protected List<StarVote> filterDeleted(List<StarVote> votes) {
		// Removes in place and steps i back, so the item shifted into index i is checked too: for
		// [a, deleted, b], i=1 removes, i drops to 0, then i=1 checks b.
		for (int i = 0; i < votes.size(); i++) {
			if (votes.get(i).getAccountFrom() != null && votes.get(i).getAccountFrom().isDeleted) {
				votes.remove(i);
				i--;
			}
		}
		return votes;
	}

	@Override
	protected void updateFooter(List<StarVote> votes) {
		int starVotesTotal = votes.size();
		// Compares the stored total with the votes left: received 10 and 8 votes gives
		// deletedCount 2, receivedDeleted grows by 2, and received becomes 8.
		int deletedCount = getAccount().getStars().received - starVotesTotal;
		getAccount().getStars().receivedDeleted += deletedCount;
		getAccount().getStars().received = starVotesTotal;
		if (getAccount().getStars().receivedDeleted > 0) {
			adapter.setShowFooter(true);
			adapter.setFooterItem(getDeletedString(getAccount().getStars().receivedDeleted));
		}
	}

	@Override
	public String getTitle() {
		return getString(R.string.title_stars_received);
	}
}
