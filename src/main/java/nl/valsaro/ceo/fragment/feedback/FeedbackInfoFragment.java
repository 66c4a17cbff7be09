/*
 * Shows a feedback summary for either the signed-in user or a given member, optionally limited to
 * one team. onCreateView picks the API call from member, subscribes on an IO thread, and receives
 * the FeedbackInfo on the main thread in setupView. setupView fills the rating header and team
 * picker, then builds the received and given lists. Team picks rebuild those lists from the same
 * FeedbackInfo without a new request. request, subscription and requestPending are shared across
 * the lifecycle: onStop drops an unfinished subscription and onStart subscribes to the same
 * request again. setMember and setTeam have to be called before the view is created.
 */
package nl.valsaro.ceo.fragment.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.databinding.ItemFeedbackBinding;
import nl.valsaro.ceo.databinding.ItemFeedbackInfoTeamBinding;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.model.Feedback;
import nl.valsaro.ceo.model.FeedbackInfo;
import nl.valsaro.ceo.model.Member;
import nl.valsaro.ceo.model.Team;
import nl.valsaro.ceo.model.TeamFeedbackInfo;
import nl.valsaro.ceo.ui.SubscriberAvatar;
import nl.valsaro.ceo.util.RxUtil;
import nl.valsaro.ceo.util.ViewUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackInfoFragment extends BaseContentFragment {

    private static final String TAG = FeedbackInfoFragment.class.getSimpleName();

    /**
     * These fields are package-visible so the view injector can assign them. They hold views only
     * between inject and reset.
     */
    RatingBar ratingBar;
    TextView ratingText;
    TextView ratingLabel;
    TextView filterText;
    TextView receivedFeedbackText;
    TextView givenFeedbackText;
    ViewGroup teamContainer;
    ViewGroup receivedFeedbackContainer;
    ViewGroup givenFeedbackContainer;
    ViewGroup receivedFeedbackPanel;
    ViewGroup givenFeedbackPanel;
    SubscriberAvatar subscriberAvatar;
    TextView name;

    /**
     * This is the live subscription for request. It is replaced on each subscribe and dropped in
     * onStop.
     */
    private Subscription subscription;
    /**
     * request keeps the configured Observable so onStart can subscribe to it again after a stop.
     */
    private Observable<FeedbackInfo> request;
    /**
     * requestPending is true only when onStop cut off a subscription that was still running.
     */
    private boolean requestPending;
    /**
     * A null member means the screen shows the signed-in user's own feedback.
     */
    private Member member;
    /**
     * A non-null team fixes the screen to that team and hides the team picker.
     */
    private Team team;

    public FeedbackInfoFragment() {
        super();
    }

    @Override public String getRightButtonText() {
        return "";
    }

    /**
     * member is read in onCreateView, getTitle and getTrackedName, so it must be set before the
     * fragment is shown.
     */
    public void setMember(final Member member) {
        this.member = member;
    }

    @Override public int getLayout() {
        return R.layout.fragment_my_feedback;
    }

    @Override public String getTitle() {
        return member == null ? getString(R.string.my_feedback_title)
            : getString(R.string.feedback_title_from, member.getFirstName());
    }

    @Override public String getTrackedName() {
        return member != null ? getString(R.string.analytics_teams_feedback_user, member.getName()) : getString(R.string.analytics_teams_feedback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View result = super.onCreateView(inflater, container, savedInstanceState);
        // Without a view, none of the injected fields are usable, so the setup below is skipped.
        if (result == null) return null;

        final Observable<FeedbackInfo> observable;
        // For another member, that member's feedback is fetched and the avatar and name are shown.
        // For the own view, both are hidden.
        if (member != null) {
            observable = getModel().getApiClient().getApiInterface().getFeedbackInfoById(member.getId());
            subscriberAvatar.setMember(member);
            name.setText(member.getName());
        } else {
            observable = getModel().getApiClient().getApiInterface().getMyFeedbackInfo();
            subscriberAvatar.setVisibility(View.GONE);
            name.setVisibility(View.GONE);
        }
        showProgressDialog(R.layout.dialog_spinner);
        request = observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
        // The subscribe call that follows is live, so nothing is pending yet.
        requestPending = false;
        subscription = request.subscribe(this::setupView, this::handleRetrofitError);

        // Tapping the filter opens or closes the team list. The arrow then points up while the
        // list is visible and down while it is hidden.
        filterText.setOnClickListener(v -> {
            ViewUtil.toggleVisibility(teamContainer);
            filterText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, teamContainer.getVisibility() == View.VISIBLE
                ? R.drawable.ic_expand_less : R.drawable.ic_expand_more, 0);
        });
        // This sets the arrow for the list's initial visibility before any tap.
        filterText.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, teamContainer.getVisibility() == View.VISIBLE
                ? R.drawable.ic_expand_less : R.drawable.ic_expand_more, 0);

        return result;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A request dropped on stop before its result arrived is started again here.
        if (requestPending && request != null) {
            requestPending = false;
            subscription = request.subscribe(this::setupView, this::handleRetrofitError);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This must be read before unsubscribing, because unsub would make every subscription look
        // finished.
        requestPending = subscription != null && !subscription.isUnsubscribed();
        RxUtil.unsub(subscription);
    }

    public void setTeam(final Team team) {
        this.team = team;
    }

    private void setupView(final FeedbackInfo feedbackInfo) {
        hideProgressDialog();
        setupTheTopView(feedbackInfo);
        // Team id 0 means no team filter, so setupFeedback collects feedback from every team.
        setupFeedback(feedbackInfo, team != null ? team.getId() : 0);
    }

    private void setupTheTopView(final FeedbackInfo item) {
        // With a fixed team, the picker is hidden and the header shows that team's figures if the
        // response contains its id.
        if (team != null) {
            filterText.setVisibility(View.GONE);
            teamContainer.setVisibility(View.GONE);

            for (final TeamFeedbackInfo teamInfo : item.getTeams()) {
                if (team.getId() == teamInfo.getId()) {
                    selectTeam(teamInfo);
                    return;
                }
            }
            // No matching team was found, so only the label changes. The rating bar and rating
            // text keep whatever they held before.
            ratingLabel.setText(getString(R.string.no_feedback_received_team, team.getTitle()));
        } else {
            filterText.setText(R.string.select_team_filter);
            // The first assignment is the own-feedback label. For a member it is overwritten with
            // a label that uses the member's first name.
            ratingLabel.setText(item.getStars() > 0 ? R.string.my_avarage_feedback : R.string.no_feedback_received);
            if (member != null) {
                ratingLabel.setText(item.getStars() > 0 ? getString(R.string.user_avarage_feedback, member.getFirstName()) : getString(R.string.no_feedback_received));
            }
            ratingText.setText(item.getStars() + "");
            ratingBar.setRating(item.getStars());

            // The no-team row calls this method again, so old rows are removed first; otherwise
            // the list would grow on each call.
            teamContainer.removeAllViews();

            final ItemFeedbackInfoTeamBinding deviceItemBinding =
                ItemFeedbackInfoTeamBinding.inflate(LayoutInflater.from(getContext()));
            // The first row clears the filter: it restores the overall rating, shows feedback from
            // all teams, and closes the list.
            deviceItemBinding.setItem(TeamFeedbackInfo.createNoTeam("Geen team selecteren"));
            deviceItemBinding.getRoot().setOnClickListener(v -> {
                // This call rebuilds all rows and resets filterText to the default filter label.
                setupTheTopView(item);
                setupFeedback(item, 0);
                teamContainer.setVisibility(View.GONE);
                filterText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, teamContainer.getVisibility() == View.VISIBLE
                        ? R.drawable.ic_expand_less : R.drawable.ic_expand_more, 0);
            });
            teamContainer.addView(deviceItemBinding.getRoot());
            for (final TeamFeedbackInfo teamFeedbackInfo : item.getTeams()) {
                final ItemFeedbackInfoTeamBinding itemBinding =
                    ItemFeedbackInfoTeamBinding.inflate(LayoutInflater.from(getContext()));
                itemBinding.setItem(teamFeedbackInfo);
                // Picking a team updates the header through selectTeam. It also narrows both lists
                // to that team's id.
                itemBinding.getRoot().setOnClickListener(v -> {
                    selectTeam(teamFeedbackInfo);
                    setupFeedback(item, teamFeedbackInfo.getId());
                });
                teamContainer.addView(itemBinding.getRoot());
            }
        }
    }

    /**
     * Rebuilds both lists from scratch for teamId, where 0 means all teams. Received feedback is
     * iterated without a null check, while a null given-feedback list is skipped.
     */
    private void setupFeedback(final FeedbackInfo feedbackInfo, final int teamId) {
        receivedFeedbackContainer.removeAllViews();
        givenFeedbackContainer.removeAllViews();

        final List<Feedback> receivedFeedback = new ArrayList<>();
        final List<Feedback> givenFeedback = new ArrayList<>();
        for (final TeamFeedbackInfo teamFeedbackInfo : feedbackInfo.getTeams()) {
            if (teamId == 0 || teamId == teamFeedbackInfo.getId()) {
                for (final Feedback feedback : teamFeedbackInfo.getReceivedFeedback()) {
                    receivedFeedback.add(feedback);
                }
                if (teamFeedbackInfo.getGivenFeedback() != null) {
                    for (Feedback feedback : teamFeedbackInfo.getGivenFeedback()) {
                        givenFeedback.add(feedback);
                    }
                }
            }
        }
        // Newest first
        Collections.sort(receivedFeedback,
            (lhs, rhs) -> Long.compare(rhs.getCreated().getTime(), lhs.getCreated().getTime()));
        // Given feedback uses the same descending order. For example, created times of 100 and 200
        // compare as Long.compare(200, 100) > 0, so the item at 200 comes first.
        Collections.sort(givenFeedback,
            (lhs, rhs) -> Long.compare(rhs.getCreated().getTime(), lhs.getCreated().getTime()));

        // Received rows show the author of each feedback, while given rows below show the
        // recipient.
        for (final Feedback feedback : receivedFeedback) {
            final ItemFeedbackBinding deviceItemBinding =
                ItemFeedbackBinding.inflate(LayoutInflater.from(getContext()));
            deviceItemBinding.setItem(feedback);
            deviceItemBinding.setMember(feedback.getCreatedBy());
            receivedFeedbackContainer.addView(deviceItemBinding.getRoot());
        }
        for (final Feedback feedback : givenFeedback) {
            final ItemFeedbackBinding deviceItemBinding =
                ItemFeedbackBinding.inflate(LayoutInflater.from(getContext()));
            deviceItemBinding.setItem(feedback);
            deviceItemBinding.setMember(feedback.getReceivedBy());
            givenFeedbackContainer.addView(deviceItemBinding.getRoot());
        }

        // The count comes from the rows just added, so it equals the list size. An empty list
        // hides the whole panel.
        if (receivedFeedbackContainer.getChildCount() > 0) {
            receivedFeedbackPanel.setVisibility(View.VISIBLE);
            receivedFeedbackText.setText(getString(R.string.received_feedback_count, receivedFeedbackContainer.getChildCount()));
        } else {
            receivedFeedbackPanel.setVisibility(View.GONE);
        }
        // setOnClickListener replaces the previous listener, so repeated calls never stack
        // toggles.
        receivedFeedbackText.setOnClickListener(v -> {
            ViewUtil.toggleVisibility(receivedFeedbackContainer);
            receivedFeedbackText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, receivedFeedbackContainer.getVisibility() == View.VISIBLE
                    ? R.drawable.ic_expand_less : R.drawable.ic_expand_more, 0);
        });
        // The container's visibility survives team switches, so the arrow is set from its current
        // state.
        receivedFeedbackText.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, receivedFeedbackContainer.getVisibility() == View.VISIBLE
            ? R.drawable.ic_expand_less : R.drawable.ic_expand_more, 0);

        // The given-feedback panel follows the same rules: hidden when empty, otherwise showing
        // the row count.
        if (givenFeedbackContainer.getChildCount() > 0) {
            givenFeedbackPanel.setVisibility(View.VISIBLE);
            givenFeedbackText.setText(getString(R.string.given_feedback_count, givenFeedbackContainer.getChildCount()));
        } else {
            givenFeedbackPanel.setVisibility(View.GONE);
        }
        givenFeedbackText.setOnClickListener(v -> {
            ViewUtil.toggleVisibility(givenFeedbackContainer);
            givenFeedbackText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, givenFeedbackContainer.getVisibility() == View.VISIBLE
                    ? R.drawable.ic_expand_less : R.drawable.ic_expand_more, 0);
        });
        givenFeedbackText.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, givenFeedbackContainer.getVisibility() == View.VISIBLE
            ? R.drawable.ic_expand_less : R.drawable.ic_expand_more, 0);
    }

    /**
     * Shows one team's average in the header, wording the label for self or member. The filter
     * shows the team title, and the team list closes.
     */
    private void selectTeam(final TeamFeedbackInfo item) {
        ratingLabel.setText(item.getStars() > 0 ? getString(R.string.my_avarage_feedback_team, item.getTitle()) : getString(R.string.no_feedback_received));
        if (member != null) {
            ratingLabel.setText(item.getStars() > 0 ? getString(R.string.user_avarage_feedback_team, member.getFirstName(), item.getTitle()) : getString(R.string.no_feedback_received));
        }
        ratingText.setText(item.getStars() + "");
        ratingBar.setRating(item.getStars());
        filterText.setText(item.getTitle());
        teamContainer.setVisibility(View.GONE);
        filterText.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, teamContainer.getVisibility() == View.VISIBLE
                ? R.drawable.ic_expand_less : R.drawable.ic_expand_more, 0);
    }
}
