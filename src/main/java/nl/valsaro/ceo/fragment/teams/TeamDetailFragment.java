/*
 * Shows one team: its title, its description and a row per member, with an edit action in the
 * header for the leader, a leave button on the user's own row and a feedback button on every other
 * row. onCreateView first renders the Team it was handed. It then fetches the full team from the
 * API, merges the result into that same object with update, and renders again. The Team must come
 * from setTeam before the screen is shown, or from the JSON in saved state after recreation.
 * onStart closes the screen once the team has been flagged deleted.
 */
package nl.valsaro.ceo.fragment.teams;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.databinding.ItemTeamMemberBinding;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.fragment.feedback.FeedbackInfoFragment;
import nl.valsaro.ceo.model.Member;
import nl.valsaro.ceo.model.Team;
import nl.valsaro.ceo.ui.SubscriberAvatar;
import nl.valsaro.ceo.util.RxUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamDetailFragment extends BaseContentFragment {

    /**
     * The screens opened from here receive this same object, so merged updates and the deleted
     * flag set by TeamEditFragment are visible here.
     */
    private Team team;
    /**
     * The team fetch started in onCreateView; it is replaced on each view creation and cancelled
     * in onDestroy.
     */
    private Subscription subscription;

    TextView descriptionText;
    LinearLayout teamContainer;

    public void setTeam(Team team) {
        this.team = team;
    }

    /**
     * The system recreates this screen without calling setTeam, so the team is kept in the saved
     * state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            team = new Gson().fromJson(savedInstanceState.getString("team"), Team.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written as Gson JSON under the same "team" key that onCreate reads back.
        outState.putString("team", new Gson().toJson(team));
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_team_detail;
    }

    @Override
    public String getTitle() {
        return team.getTitle();
    }

    @Override
    public String getRightButtonText() {
        // The header starts with an empty label; updateView sets the edit text once it can check
        // the leader.
        return "";
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_teams_team);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Handles the return from TeamEditFragment after a delete: that screen sets the flag on
        // the shared Team, so this screen closes instead of showing a removed team.
        if (team.isDeleted()) {
            popFragment(this);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null view from the base class leaves nothing to fill, so no fetch is started.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        if (null == view) {
            return null;
        }
        // Renders the data already known so the screen has content while the request runs.
        updateView(view, inflater);
        // Cancels any earlier fetch, so only the latest request can redraw this view.
        RxUtil.unsub(subscription);
        subscription = getModel().getApiClient().getApiInterface().getTeam(team.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(team -> {
                    // The lambda parameter is the fresh copy and shadows the field. It is merged
                    // into the existing object rather than replacing it, so other holders of that
                    // Team see the new data too.
                    this.team.update(team);
                    updateView(view, inflater);
                }, this::handleRetrofitError);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtil.unsub(subscription);
    }

    private boolean isLead() {
        // The numeric leader id becomes text by concatenation, so 42 becomes "42", and is then
        // compared case-insensitively with the account's string id.
        return ("" + team.getLeaderId()).equalsIgnoreCase(getAccount().getId());
    }

    /**
     * Redraws the header and the member rows from team. It runs before and after the fetch, so the
     * container is cleared before rows are added.
     */
    private void updateView(View rootView, LayoutInflater inflater) {
        setTitle(team.getTitle());
        setRightButtonText(rootView.findViewById(R.id.header_right_container),
                isLead() ? getString(R.string.team_detail_edit) : "");
        descriptionText.setText(team.getDescription());

        // With no member list the previous rows stay, because the container is not cleared.
        if (null == team.getMembers()) {
            return;
        }

        teamContainer.removeAllViews();

        for (Member member : team.getMembers()) {
            final ItemTeamMemberBinding binding = ItemTeamMemberBinding.inflate(inflater);
            binding.setItem(member);
            SubscriberAvatar avatar = binding.getRoot().findViewById(R.id.avatar);
            avatar.setMember(member);
            // The user's own id is compared as text in the same way isLead does.
            if (("" + member.getId()).equalsIgnoreCase(getAccount().getId())) {
                binding.removeMemberButton.setOnClickListener(view -> leaveTeam());
                binding.removeMemberButton.setVisibility(View.VISIBLE);
            } else {
                binding.feedbackButton.setOnClickListener(view -> showGiveFeedback(member));
                binding.feedbackButton.setVisibility(View.VISIBLE);
            }
            // The leader's row goes in at index 0 so it comes first. Its remove button is hidden,
            // so a leader who is the current user gets no leave button on this row.
            if(team.getLeaderId() == member.getId()) {
                binding.setIsLead(true);
                binding.removeMemberButton.setVisibility(View.GONE);
                teamContainer.addView(binding.getRoot(), 0);
            } else {
                teamContainer.addView(binding.getRoot());
            }
        }
    }

    private void showGiveFeedback(Member member) {
        final FeedbackGiveFragment fragment = new FeedbackGiveFragment();
        fragment.setTeam(team);
        fragment.setMember(member);
        switchContentFragment(fragment, true);
    }

    private void leaveTeam() {
        // The spinner appears once the leave is confirmed, so cancelling the dialog leaves none
        // behind.
        showAlertDialog(getString(R.string.leave_team_confirmation_team),
                getString(R.string.leave_team_confirmation_message, team.getTitle()),
                getString(R.string.dialog_yes), getString(R.string.dialog_button_cancel),
                (dialog, i) -> {
                    showProgressDialog(R.layout.dialog_spinner);
                    // This request is not stored in subscription, so onDestroy does not cancel it.
                    getModel().getApiClient().getApiInterface().leaveTeam(team.getId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                hideProgressDialog();
                                Toast.makeText(getContext(), getString(R.string.message_left_team, team.getTitle()), Toast.LENGTH_SHORT).show();
                                // After the toast the screen is popped, which returns the user to
                                // the previous screen.
                                popFragment(this);
                            }, this::handleRetrofitError);
                });
    }

    @Override
    public void onRightButtonClicked() {
        // Only the leader is taken to TeamEditFragment; for anyone else the click does nothing.
        if(isLead()) {
            final TeamEditFragment fragment = new TeamEditFragment();
            fragment.setTeam(team);
            switchContentFragment(fragment, true);
        }
    }

    /**
     * Called through the view injector's click listener on the my-feedback button.
     */
    public void showMyFeedback(View view) {
        final FeedbackInfoFragment fragment = new FeedbackInfoFragment();
        fragment.setTeam(team);
        switchContentFragment(fragment, true);
    }
}
