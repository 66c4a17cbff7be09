/*
 * Edits a team's name, description, leader and members, and saves them all with one putTeam call.
 * The form is filled from the Team on the first view creation only. After that, memberList and
 * teamLeaderId are the working copy: adding, removing and leader changes edit them, and
 * setupTeamContainer redraws from them whenever the view is rebuilt. Colleagues are picked in
 * AddColleagueFragment, whose callbacks change the working copy while this screen waits on the
 * back stack, so the result appears when its view is rebuilt. Deleting asks for confirmation,
 * calls the API and flags the shared Team as deleted.
 */
package nl.valsaro.ceo.fragment.teams;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.databinding.ItemTeamMemberAddBinding;
import nl.valsaro.ceo.databinding.ItemTeamMemberBinding;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.model.Member;
import nl.valsaro.ceo.model.Team;
import nl.valsaro.ceo.ui.SubscriberAvatar;
import nl.valsaro.ceo.util.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamEditFragment extends BaseContentFragment implements AddColleagueFragment.OnColleagueListener {

    @SuppressWarnings("unused")
    private static final String TAG = "TeamEditFragment";

    /**
     * The same object TeamDetailFragment holds. Only the deleted flag is written back to it; the
     * other edits reach the server through putTeam.
     */
    private Team team;
    /**
     * The leader chosen in the form. It starts as the team's leader id and may point at a member
     * the leader picker has just appended.
     */
    private int teamLeaderId;
    /**
     * Null until the first onCreateView copies the team's members. Once it is non-null, the form
     * has already been filled.
     */
    private List<Member> memberList;

    EditText inputName;
    ViewGroup squadleadContainer;
    EditText inputDescription;
    ViewGroup teamContainer;

    @Override
    public int getLayout() {
        return R.layout.fragment_team_edit;
    }

    @Override
    public String getTitle() {
        return getString(R.string.edit_team_title);
    }

    @Override
    public String getRightButtonText() {
        return getString(R.string.save);
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_teams_team_edit);
    }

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
        // memberList and teamLeaderId are not saved, so after recreation the form is filled again
        // from the team.
        outState.putString("team", new Gson().toJson(team));
        super.onSaveInstanceState(outState);
    }

    public void deleteTeam() {

        showAlertDialog(
                getString(R.string.delete_team_confirm_title),
                getString(R.string.delete_team_confirm_message, team.getTitle()),
                getString(R.string.dialog_yes), getString(R.string.dialog_button_cancel),
                (dialog, which) -> {
                    // Any other button only closes the dialog, which is dismissed on both paths.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        showProgressDialog(R.layout.dialog_spinner);
                        getModel().getApiClient().getApiInterface().deleteTeam(team.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(edited -> {
                                    hideProgressDialog();
                                    Toast.makeText(getContext(), getString(R.string.team_is_deleted_message, team.getTitle()), Toast.LENGTH_SHORT).show();
                                    popFragment(TeamEditFragment.this);
                                    // TeamDetailFragment checks this flag on the same Team in
                                    // onStart and closes itself, so the deleted team's detail
                                    // screen does not stay on screen.
                                    team.setIsDeleted(true);
                                }, this::handleRetrofitError);
                    }
                    dialog.dismiss();
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        if (null == view) {
            return null;
        }

        // Filling only once keeps typed text and member edits when the view is rebuilt after the
        // colleague picker. Copying the members into a new list leaves the team's own list
        // unchanged until the save.
        if(null == memberList) {
            inputName.setText(team.getTitle());
            inputDescription.setText(team.getDescription());
            memberList = new ArrayList<>();
            memberList.addAll(team.getMembers());
            teamLeaderId = team.getLeaderId();
        }

        setupTeamContainer(inflater);
        return view;
    }

    private void setupTeamContainer(LayoutInflater inflater) {
        // The rows are rebuilt from memberList each time, so old rows are cleared first.
        teamContainer.removeAllViews();
        for (Member member : memberList) {
            final ItemTeamMemberBinding binding = ItemTeamMemberBinding.inflate(inflater);
            binding.setItem(member);
            SubscriberAvatar avatar = binding.getRoot().findViewById(R.id.avatar);
            avatar.setMember(member);
            // The leader's row goes into squadleadContainer with an edit icon and opens the leader
            // picker on tap. That container is cleared first so only one leader row shows.
            if(member.getId() == teamLeaderId) {
                binding.setIsLead(true);
                binding.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_edit, 0);
                squadleadContainer.removeAllViews();
                binding.getRoot().setOnClickListener(view -> showChangeTeamLead());
                squadleadContainer.addView(binding.getRoot());
            } else {
                // Removing asks first. On yes, the member leaves memberList and its row is taken
                // out directly, without a full rebuild.
                binding.removeMemberButton.setVisibility(View.VISIBLE);
                binding.removeMemberButton.setOnClickListener(view -> {
                    showAlertDialog(getString(R.string.confirm_remove_member_title), getString(R.string.confirm_remove_member_message, member.getName()), getString(R.string.dialog_yes), getString(R.string.dialog_no), (dialog, i) -> {
                        if (i == DialogInterface.BUTTON_POSITIVE) {
                            memberList.remove(member);
                            teamContainer.removeView(binding.getRoot());
                            teamContainer.invalidate();
                        }
                        dialog.dismiss();
                    });
                });
                teamContainer.addView(binding.getRoot());
            }
        }
        // The add-member row is appended after all member rows, so it stays last.
        final View addView = ItemTeamMemberAddBinding.inflate(inflater).getRoot();
        addView.setOnClickListener(view -> showAddMember());
        teamContainer.addView(addView);
    }

    private void showChangeTeamLead() {
        AddColleagueFragment fragment = new AddColleagueFragment();
        // The picked account becomes leader by id, and is appended only if no member has that id.
        // The old leader stays in the list as an ordinary removable member. For example, with
        // members 3 and 7 and leader 7, picking 9 gives leader 9 and members 3, 7, 9; picking 3
        // gives leader 3 and an unchanged list.
        fragment.setOnColleagueListener(account1 -> {
            Member leader = Member.createFrom(account1);
            teamLeaderId = leader.getId();
            for(Member member: memberList) {
                if(member.getId() == leader.getId()) {
                    //This leader is already added
                    return;
                }
            }

            memberList.add(leader);
        });
        fragment.setTitle(getTitle());
        switchContentFragment(fragment, true);
    }

    private void showAddMember() {
        final AddColleagueFragment fragment = new AddColleagueFragment();
        // Members picked here arrive in onColleagueSelected.
        fragment.setOnColleagueListener(this);
        fragment.setTitle(getString(R.string.add_team_member_title));
        switchContentFragment(fragment, true);
    }

    @Override
    public void onRightButtonClicked() {
        final String name;
        // An empty name stops the save with a warning and sends no request. Any typed text passes,
        // even spaces only.
        if (inputName.getText().length() == 0) {
            Toast.makeText(getContext(), getString(R.string.no_team_name_warning), Toast.LENGTH_SHORT).show();
            return;
        } else {
            name = inputName.getText().toString();
        }

        String description = inputDescription.getText().toString();
        // A description that StringUtil.isNull flags is sent as null rather than as text.
        if (StringUtil.isNull(description)) {
            description = null;
        }

        List<Integer> teamMemberIds = new ArrayList<>();
        // The leader is sent on its own as teamLeaderId and left out of the member ids. For
        // example, members 3, 7 and 9 with leader 7 send [3, 9].
        for (Member member : memberList) {
            if(member.getId() != teamLeaderId) {
                teamMemberIds.add(member.getId());
            }
        }

        showProgressDialog(R.layout.dialog_spinner);
        getModel().getApiClient().getApiInterface().putTeam(team.getId(), name, description,
                teamLeaderId, teamMemberIds
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(createdTeam -> {
            // The toast names the title returned by the server, not the text typed in the form.
            Toast.makeText(getContext(),
                    getString(R.string.team_update_toast, createdTeam.getTitle()),
                    Toast.LENGTH_SHORT).show();

            hideProgressDialog();
            popFragment(this);
        }, this::handleRetrofitError);
    }

    /**
     * Callback from the add-member picker. It rejects the current user, compared as a
     * case-insensitive string id, and any account whose member id is already listed, showing the
     * same warning in both cases.
     */
    @Override
    public void onColleagueSelected(Account account) {
        final Member someMember = Member.createFrom(account);

        // Check if the added person is the current user
        if (account.getId().equalsIgnoreCase(getAccount().getId())) {
            Toast.makeText(
                    getContext(),
                    getString(R.string.team_member_already_added, account.getFirstName()),
                    Toast.LENGTH_LONG).show();
            return;
        }

        // Check if member is already in the team member list
        for (Member member : memberList) {
            if (member.getId() == someMember.getId()) {
                Toast.makeText(
                        getContext(),
                        getString(R.string.team_member_already_added, account.getFirstName()),
                        Toast.LENGTH_LONG).show();
                return;
            }
        }
        // The new row appears when the view is rebuilt, through setupTeamContainer.
        memberList.add(someMember);
    }
}
