/*
 * Searches colleagues and opens the chosen one's profile. onCreateView builds the adapter from the
 * expertise and interest values and opens a ColleagueProfileFragment on item click. It also runs a
 * remote account search whenever the adapter reports a query. At most one search subscription is
 * live at a time, because each new query and onPause unsubscribe the previous one.
 */
package nl.valsaro.ceo.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.adapter.SearchColleagueAdapter;
import nl.valsaro.ceo.fragment.profile.ColleagueProfileFragment;
import nl.valsaro.ceo.fragment.profile.ProfileFragment;

import rx.Subscription;

public class SearchColleagueV2Fragment extends BaseContentFragment {

    /**
     * The latest search request; replaced on each qualifying query.
     */
    private Subscription subscription;

    @Override
    public int getLayout() {
        return R.layout.fragment_searchv2;
    }

    @Override
    public String getTitle() {
        return getString(R.string.search_title);
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_search_tracking_name);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Setup runs on every view creation, including a view recreated from saved state.
        if (v != null) {
            RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            SearchColleagueAdapter adapter = new SearchColleagueAdapter(getModel().getExpertiseRepository().getValues(), getModel().getInterestRepository().getValues());
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(account -> {
                ProfileFragment profile = new ColleagueProfileFragment();
                profile.setAccount(account);
                switchContentFragment(profile, true);
                hideKeyboard();
            });
            adapter.setSearchInterface((searchType, query) -> {
                // Dropping the earlier search first keeps its late response from overwriting the
                // results of the newer query.
                unsub(subscription);
                // Queries under 3 characters clear the results, except the id search, which
                // searches at any length; a null query always clears.
                if (query != null && (query.length() >= 3 || searchType == SearchColleagueAdapter.ID_MODE)) {
                    // Example: the query "jo" clears the list in the other modes but is sent in
                    // ID_MODE.
                    trackAction(getTrackedName(), R.string.analytics_actions_search, R.string.analytics_actions_search, query);
                    // Results replace the adapter's account list; errors are only printed.
                    subscription = getModel().getApiClient()
                            .executeSearchAccountCall(String.valueOf(searchType), query)
                            .debounce(300, TimeUnit.MILLISECONDS)
                            .subscribe(response -> adapter.setAccountList(response.getAccounts()), Throwable::printStackTrace);
                } else {
                    adapter.setAccountList(null);
                }
            });
        }

        return v;
    }

    /**
     * Stops any pending search so its response cannot update the list while the fragment is
     * paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        unsub(subscription);
    }

    /**
     * Static, so it acts only on the reference passed in; a null or already finished subscription
     * is left alone.
     */
    private static void unsub(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
