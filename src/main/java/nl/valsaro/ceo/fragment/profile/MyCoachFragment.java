/*
 * Shows who coaches the signed-in user and whom the user coaches, and lets the user pick or remove
 * a coach. onCreateView starts a coach-info request and meanwhile shows newCoach, the coach picked
 * earlier in this instance, or the add item when there is none; the response then redraws the
 * coach slot and the pupil list. Picking goes through AddColleagueFragment, which calls back
 * onColleagueSelected, and removal goes through a confirmation dialog. Each request runs on the IO
 * scheduler and delivers on the main thread, where it updates views, and each subscription is kept
 * in a field so lifecycle callbacks can unsubscribe it.
 */
package nl.valsaro.ceo.fragment.profile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.databinding.ItemTeamMemberBinding;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.fragment.feedback.FeedbackInfoFragment;
import nl.valsaro.ceo.fragment.teams.AddColleagueFragment;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.model.Member;
import nl.valsaro.ceo.ui.SubscriberAvatar;
import nl.valsaro.ceo.util.RxUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCoachFragment extends BaseContentFragment implements AddColleagueFragment.OnColleagueListener {

    FrameLayout coachContainer;
    LinearLayout traineeContainer;
    TextView addMessage;
    TextView noPupils;
    View addItem;
    private Subscription subscription;
    private Subscription subscription2;
    private Subscription deleteSubscription;
    /**
     * Kept as a field so it outlives the view, letting the next onCreateView show the chosen coach
     * before the server answers; null means no coach was picked in this instance.
     */
    private Member newCoach;

    @Override
    public String getRightButtonText() {
        return "";
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_my_coach;
    }

    @Override
    public String getTitle() {
        return getString(R.string.my_coaching_title);
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_teams_coach);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Returns before touching any view field or starting a request.
        if (view == null) {
            return view;
        }
        addMessage.setText(R.string.add_coach);
        // Held so onDestroyView can unsubscribe and stop callbacks touching views after the view
        // is destroyed.
        subscription = getModel().getApiClient()
                .getApiInterface()
                .getCoachInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(coachInfoResponse -> {
                    setupCoach(coachInfoResponse.getCoach());
                    setupPupils(coachInfoResponse.getPupils());
                }, e -> handleRetrofitError(e));
        // The response is delivered on the main thread, so it cannot arrive before this line; the
        // slot first shows the locally known coach, and the response then overwrites it.
        setupCoach(newCoach);
        return view;
    }

    private void setupPupils(final List<Member> player) {
        // Cleared first so a repeated response replaces the rows instead of appending duplicates;
        // an empty list shows the no-pupils text instead.
        traineeContainer.removeAllViews();
        if (player.size() > 0) {
            noPupils.setVisibility(View.GONE);
            for (final Member member : player) {
                final ItemTeamMemberBinding binding = ItemTeamMemberBinding.inflate(LayoutInflater.from(getContext()));
                final SubscriberAvatar avatar = (SubscriberAvatar) binding.getRoot().findViewById(R.id.avatar);
                avatar.setMember(member);
                binding.setItem(member);
                // Tapping a pupil row opens feedback for that member.
                binding.getRoot().setOnClickListener(v -> showFeedback(member));
                traineeContainer.addView(binding.getRoot());
            }
        } else {
            noPupils.setVisibility(View.VISIBLE);
        }
    }

    private void showFeedback(Member member) {
        final FeedbackInfoFragment fragment = new FeedbackInfoFragment();
        fragment.setMember(member);
        switchContentFragment(fragment, true);
    }

    private void setupCoach(final Member coach) {
        // Drops the view at index 1, where an earlier call's coach row sits when the container
        // holds one other child, so repeated calls replace the row instead of stacking it.
        if (coachContainer.getChildCount() > 1) {
            coachContainer.removeViewAt(1);
        }
        if (coach == null) {
            addItem.setVisibility(View.VISIBLE);
        } else {
            addItem.setVisibility(View.GONE);
            final ItemTeamMemberBinding binding = ItemTeamMemberBinding.inflate(LayoutInflater.from(getContext()));
            final SubscriberAvatar avatar = (SubscriberAvatar) binding.getRoot().findViewById(R.id.avatar);
            avatar.setMember(coach);
            binding.setItem(coach);
            // Only the coach row gets a visible remove button; pupil rows keep the layout's
            // default.
            binding.removeMemberButton.setVisibility(View.VISIBLE);
            binding.removeMemberButton.setOnClickListener(v -> removeCoach());
            coachContainer.addView(binding.getRoot());
        }

    }

    private void removeCoach() {
        showAlertDialog(getString(R.string.delete_coach_confirmation_title), getString(R.string.delete_coach_confirmation),
                getString(R.string.dialog_yes), getString(R.string.dialog_button_cancel), (dialog, which) -> {
                    // Only the positive button deletes; any other button leaves the coach
                    // unchanged.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        showProgressDialog(R.layout.dialog_spinner);
                        // Stored so onDestroyView can cancel it.
                        deleteSubscription = getModel().getApiClient()
                                .getApiInterface()
                                .deleteCoach()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(uInteger -> {
                                    // Passing null clears the coach slot and shows the add item
                                    // again.
                                    setupCoach(null);
                                    Toast.makeText(getContext(), R.string.coach_deleted_message, Toast.LENGTH_SHORT).show();
                                    hideProgressDialog();
                                }, e -> handleRetrofitError(e));
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unsubscribes the coach update.
        RxUtil.unsub(subscription2);
    }

    @Override
    public void onDestroyView() {
        // Runs before the parent tears down the view and covers both the info request and any
        // pending delete.
        RxUtil.unsub(subscription, deleteSubscription);
        super.onDestroyView();
    }

    public void addCoach(final View v) {
        final AddColleagueFragment fragment = new AddColleagueFragment();
        // This fragment is the listener, so the picked colleague comes back through
        // onColleagueSelected.
        fragment.setOnColleagueListener(this);
        fragment.setTitle(getString(R.string.choose_your_coach_title));
        switchContentFragment(fragment, true);
    }

    @Override
    public void onColleagueSelected(Account colleague) {
        showProgressDialog(R.layout.dialog_spinner);
        subscription2 = getModel().getApiClient()
                .getApiInterface()
                .updateCoach(Integer.parseInt(colleague.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uInteger -> {
                    Toast.makeText(getContext(), R.string.coach_updated, Toast.LENGTH_SHORT).show();
                    // Stored so that the next view creation shows this coach straight away.
                    newCoach = Member.createFrom(colleague);
                    setupCoach(newCoach);
                    hideProgressDialog();
                }, e -> handleRetrofitError(e));
    }
}
