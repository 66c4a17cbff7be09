/*
 * Lists the teams returned by getMyTeams, newest first, and shows an empty message when there are
 * none. Tapping a team opens TeamDetailFragment with that Team, and the create button opens
 * TeamCreateFragment. Each time the view is created the list is fetched again under a spinner. The
 * adapter outlives the view, so the new list is diffed against the one shown before and only the
 * changes are dispatched.
 */
package nl.valsaro.ceo.fragment.teams;

import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.adapter.TeamListAdapter;
import nl.valsaro.ceo.adapter.diff.ItemDiff;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.model.Team;
import nl.valsaro.ceo.util.RxUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamListFragment extends BaseContentFragment {

    RecyclerView recyclerView;
    TextView emptyText;
    /**
     * Created once with an empty list and kept while the fragment lives, across view recreation.
     */
    private TeamListAdapter adapter;
    private Subscription subscription;

    @Override
    public String getRightButtonText() {
        return "";
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_team_list;
    }

    @Override
    public String getTitle() {
        return getString(R.string.profile_teams);
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_teams_teams);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reused when the view is rebuilt, so the diff compares against the teams shown before.
        if (adapter == null) {
            adapter = new TeamListAdapter(new ArrayList<>());
        }

        showProgressDialog(R.layout.dialog_spinner);
        RxUtil.unsub(subscription);
        subscription = getModel().getApiClient().getApiInterface().getMyTeams()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(teams -> {
                    // Newest teams first
                    Collections.sort(teams, (lhs, rhs) -> rhs.getCreated().compareTo(lhs.getCreated()));
                    hideProgressDialog();
                    // The diff is computed from the old list before setItems replaces it. The new
                    // items are then set before the updates are dispatched, so the adapter holds
                    // the new data when it is notified.
                    final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ItemDiff(adapter.getList(), teams));
                    adapter.setItems(teams);
                    result.dispatchUpdatesTo(adapter);
                    // Positions may have shifted, so item decorations are recomputed.
                    recyclerView.invalidateItemDecorations();
                    // Only a successful fetch toggles the empty message; on an error it keeps its
                    // previous state.
                    showEmptyView(teams.isEmpty());
                }, this::handleRetrofitError);
        adapter.setItemClickListener(this::showTeam);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void showEmptyView(boolean show) {
        emptyText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the request when the view is destroyed; onViewCreated starts a new one when the
        // view is built again.
        RxUtil.unsub(subscription);
    }

    private void showTeam(Team team) {
        TeamDetailFragment teamDetailFragment = new TeamDetailFragment();
        teamDetailFragment.setTeam(team);
        switchContentFragment(teamDetailFragment, true);
    }

    public void showCreateTeam(View view) {
        TeamCreateFragment fragment = new TeamCreateFragment();
        switchContentFragment(fragment, true);
    }
}
