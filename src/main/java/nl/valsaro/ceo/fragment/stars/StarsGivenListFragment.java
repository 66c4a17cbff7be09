/*
 * Lists the star votes the current user has given, showing the receiving account for each vote.
 * Votes to deleted accounts are removed from the list, and the account's given and givenDeleted
 * counts are adjusted so that a footer can report how many were deleted. Tapping a row fetches
 * that colleague and opens their profile, or shows an error dialog.
 */
package nl.valsaro.ceo.fragment.stars;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.model.json.StarVote;
import nl.valsaro.ceo.model.json.StarsListResponse;

import rx.Observable;
import rx.android.app.AppObservable;

public class StarsGivenListFragment extends StarsListFragment {

  @Override
  protected Observable<StarsListResponse> getStarVotesObserverable() {
    return getModel().getApiClient().getApiInterface().getGivenStars();
  }

  @Override
  protected StarVote.Account getAccount(StarVote starVote) {
    return starVote.accountTo;
  }

  @Override
  public String getTitle() {
    return getString(R.string.title_stars_given);
  }

  @Override public String getTrackedName() {
    return getString(R.string.analytics_screen_stars_given);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);


    // This runs after super, which has already created the adapter and set the long-press
    // listener, so only the tap listener is added here.
    adapter.setOnClickListener(starVote -> {

      showProgressDialog(R.layout.dialog_spinner);
      getModel().getApiClient().getColleague(starVote.accountTo.id, "")
              .compose(observable -> AppObservable.bindFragment(this, observable))
              .subscribe(account -> {
                // The spinner is hidden on both success and failure before the result is shown.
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

    // The footer is enabled from the start only when the signed-in account already counts deleted
    // given stars.
    int numberOfDeletedStars = getAccount() != null ? getAccount().getStars().givenDeleted : 0;

    if (getAccount() != null && numberOfDeletedStars > 0) {
      String numberOfDeletedString = getDeletedString(numberOfDeletedStars);
      adapter = new ReceivedStarsList(true, numberOfDeletedString);
    } else {
      adapter = new ReceivedStarsList();
    }
  }

  @Override
  protected List<StarVote> filterDeleted(List<StarVote> votes) {

    // Deletes in place and steps i back, so the element shifted into slot i is checked too; votes
    // with a null accountTo are kept.
    for (int i = 0; i < votes.size(); i++) {
      if (votes.get(i).accountTo != null) {
        if (votes.get(i).accountTo.isDeleted) {
          votes.remove(i);
          i--;
        }
      }
    }

    return votes;
  }

  /**
   * votes is the list filterDeleted has already shrunk in place. Worked example: given 10, 8 left
   * and givenDeleted 2 gives 2 + 2 = 4 deleted, and given becomes 8. A second call with 8 left
   * then adds 0.
   */
  @Override
  protected void updateFooter(List<StarVote> votes) {

    int numberOfDeletedStars;
    int availableNumberOfVotes = votes.size();
    int numberOfDeleted = getAccount().getStars().given - availableNumberOfVotes;
    numberOfDeletedStars = numberOfDeleted + getAccount().getStars().givenDeleted;
    Account.Stars stars = getAccount().getStars();
    stars.givenDeleted = numberOfDeletedStars;

    getAccount().getStars().given = availableNumberOfVotes;

    if (getAccount().getStars().givenDeleted > 0) {
      adapter.setShowFooter(true);
      adapter.setFooterItem(getDeletedString(getAccount().getStars().givenDeleted));
    }
  }

}
