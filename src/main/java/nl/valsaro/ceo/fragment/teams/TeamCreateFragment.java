/*
 * Builds a new team from a name, an optional description and a list of chosen colleagues, and
 * sends it to the API. onCreateView hides the create button until the name has text. It draws the
 * member rows: the current account as lead, one removable row per memberList entry, and an add row
 * that opens AddColleagueFragment with this fragment as its listener. onColleagueSelected adds
 * picked colleagues to memberList, which createTeam later turns into an id list. memberList
 * outlives the view, but the rows are redrawn from it only when setupTeamContainer runs.
 */
package nl.valsaro.ceo.fragment.teams;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.databinding.ItemTeamMemberAddBinding;
import nl.valsaro.ceo.databinding.ItemTeamMemberBinding;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.model.Member;
import nl.valsaro.ceo.ui.SubscriberAvatar;
import nl.valsaro.ceo.util.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamCreateFragment extends BaseContentFragment implements AddColleagueFragment.OnColleagueListener {

	Button createButton;
	EditText teamDescription;
	EditText teamName;
	LinearLayout teamContainer;

	private List<Member> memberList = new ArrayList<>();

	@Override
	public String getRightButtonText() {
		return "";
	}

	@Override
	public int getLayout() {
		return R.layout.fragment_team_create;
	}

	@Override
	public String getTitle() {
		return getString(R.string.create_team_title);
	}

	@Override
	public String getTrackedName() {
		return getString(R.string.analytics_teams_team_create);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		if (view == null) return null;

		// Starts hidden because the name field is empty at this point; onInputChanged shows it as
		// soon as the name has text.
		createButton.setVisibility(View.GONE);

		teamName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				onInputChanged();
			}
		});
		setupTeamContainer(inflater, teamContainer);

		return view;
	}

	private void onInputChanged() {
		if (StringUtil.isNull(teamName.getText().toString())) {
			createButton.setVisibility(View.GONE);
		} else {
			createButton.setVisibility(View.VISIBLE);
		}
	}

	private void setupTeamContainer(LayoutInflater inflater, LinearLayout container) {
		// Clears old rows first, so rebuilding the container does not duplicate them.
		container.removeAllViews();
		ItemTeamMemberBinding memberBinding = ItemTeamMemberBinding.inflate(inflater);
		// The current account is shown as lead without a remove button and is never stored in
		// memberList.
		memberBinding.setItem(Member.createFrom(getAccount()));
		memberBinding.setIsLead(true);
		SubscriberAvatar avatar = (SubscriberAvatar) memberBinding.getRoot().findViewById(R.id.avatar);
		avatar.setAccount(getAccount());
		container.addView(memberBinding.getRoot());
		for (final Member m : memberList) {
			ItemTeamMemberBinding memberBinding1 = ItemTeamMemberBinding.inflate(inflater);
			memberBinding1.setItem(m);
			SubscriberAvatar avatar1 = (SubscriberAvatar) memberBinding1.getRoot().findViewById(R.id.avatar);
			avatar1.setMember(m);
			memberBinding1.setIsLead(false);
			memberBinding1.removeMemberButton.setVisibility(View.VISIBLE);
			// Removal asks for confirmation first. Only the positive button removes the member
			// from both memberList and the container, and either answer dismisses the dialog.
			memberBinding1.removeMemberButton.setOnClickListener(view -> {
				showAlertDialog(getString(R.string.confirm_remove_member_title),
						getString(R.string.confirm_remove_member_message, m.getName()),
						getString(R.string.dialog_yes),
						getString(R.string.dialog_no),
						(dialogInterface, i) -> {
							if (i == DialogInterface.BUTTON_POSITIVE) {
								memberList.remove(m);
								container.removeView(memberBinding1.getRoot());
								container.invalidate();
							}
							dialogInterface.dismiss();
						});
			});
			container.addView(memberBinding1.getRoot());
		}
		// The add row always goes last, after the member rows.
		ItemTeamMemberAddBinding addMemberBinding = ItemTeamMemberAddBinding.inflate(inflater);
		addMemberBinding.getRoot().setOnClickListener(view -> {
			showAddMember();
		});
		container.addView(addMemberBinding.getRoot());
	}

	private void showAddMember() {
		AddColleagueFragment addColleagueFragment = new AddColleagueFragment();
		addColleagueFragment.setOnColleagueListener(this);
		addColleagueFragment.setTitle(getString(R.string.add_team_member_title));
		switchContentFragment(addColleagueFragment, true);
	}

	public void createTeam(View view) {
		showProgressDialog(R.layout.dialog_spinner);
		String description = teamDescription.getText().toString();
		// A description that StringUtil.isNull flags is sent as null rather than as text.
		if (StringUtil.isNull(description)) description = null;
		final String name = teamName.getText().toString();
		// Only the chosen colleagues' ids are sent; the current account is not in memberList, so
		// its id is not in ids.
		List<Integer> ids = new ArrayList<>();
		for (Member m : memberList) ids.add(m.getId());
		getModel().getApiClient().getApiInterface().createTeam(name, description, ids)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(team -> {
					final String message = getString(R.string.team_created_toast, team.getTitle());
					Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
					hideProgressDialog();
					popFragment(this);
				}, throwable -> handleRetrofitError(throwable));
	}

	@Override
	public void onColleagueSelected(Account account) {
		Member m = Member.createFrom(account);

		// Picking the current account is refused with the same 'already added' toast, since that
		// account is already the lead.
		if (!account.getId().equalsIgnoreCase(getAccount().getId())) {
			for (Member memberInList : memberList) {
				// Duplicates are matched by id; a colleague already in memberList gets a toast and
				// is not added again.
				if (memberInList.getId() == m.getId()) {
					Toast.makeText(getContext(), getString(R.string.team_member_already_added, account.getFirstName()), Toast.LENGTH_LONG).show();
					return;
				}
			}
			memberList.add(m);
		}else
			Toast.makeText(getContext(), getString(R.string.team_member_already_added, account.getFirstName()), Toast.LENGTH_LONG).show();
	}
}
