/*
 * Lets the user rate a team member, add optional tops and tips, and send the feedback. The caller
 * must set the member and the team before the view is created, because onCreateView reads both to
 * fill the avatar, the name, the team label and the input hints. sendFeedback checks the rating
 * and posts the feedback on an IO thread. On success, on the main thread, it hides the progress
 * dialog, shows a toast and closes the fragment; errors go to handleRetrofitError.
 */
package nl.valsaro.ceo.fragment.teams;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.model.Member;
import nl.valsaro.ceo.model.Team;
import nl.valsaro.ceo.ui.SubscriberAvatar;
import nl.valsaro.ceo.util.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackGiveFragment extends BaseContentFragment {

	SubscriberAvatar avatar;
	TextView memberName;
	TextView teamName;
	RatingBar ratingBar;
	EditText topsText;
	EditText tipsText;

	private Member member;
	private Team team;

	public void setTeam(Team team) {
		this.team = team;
	}

	public void setMember(Member member) {
		this.member = member;
	}

	@Override
	public int getLayout() {
		return R.layout.fragment_team_give_feedback;
	}

	@Override
	public String getTitle() {
		return getString(R.string.give_feedback_title);
	}

	@Override
	public String getRightButtonText() {
		return "";
	}

	@Override
	public String getTrackedName() {
		return getString(R.string.analytics_teams_give_feedback);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		if (view == null) return null;

		avatar.setMember(member);
		memberName.setText(member.getName());
		teamName.setText(getString(R.string.through, team.getTitle()));
		topsText.setHint(getString(R.string.tops_hint, member.getFirstName()));
		tipsText.setHint(getString(R.string.tips_hint, member.getFirstName()));

		// Sets any change below 1 back to 1, so once the rating has changed it never stays below
		// 1.
		ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
			if (rating < 1) {
				ratingBar.setRating(1);
			}
		});

		return view;
	}

	public void sendFeedback() {
		String tops = StringUtil.nullOrValue(topsText.getText().toString());
		String tips = StringUtil.nullOrValue(tipsText.getText().toString());
		// Still guards against a rating below 1, since the listener only acts once the bar's value
		// changes.
		if (ratingBar.getRating() < 1) {
			showAlertDialog(getString(R.string.send_feedback_validation_title), getString(R.string.choose_star_validation_message), null);
		} else {
			showProgressDialog(R.layout.dialog_spinner);
			getModel().getApiClient().getApiInterface().sendFeedback(member.getId(), team.getId(),
					ratingBar.getRating(), tops, tips)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(feedback -> {
						hideProgressDialog();
						Toast.makeText(getContext(), R.string.feedback_is_send_message, Toast.LENGTH_SHORT).show();
						popFragment(this);
					}, throwable -> handleRetrofitError(throwable));
		}
	}

}
