/*
 * Shows a safari from the user's history in one of three states: awaiting review, planned, or
 * reviewed. The state is chosen on each resume after an API check of whether the safari is
 * planned. The awaiting-review state is used when setShowAsToReview was called, or when the
 * planned date has passed and no review exists. Otherwise the planned state applies if the server
 * reports the safari as planned, and the reviewed state if a review exists. The action buttons
 * lead to the review form, the details fragment, or a removal dialog that sends
 * cancelParticipation and then returns to the home fragment. Separately, recent reviews are loaded
 * when the safari has a review. Call setSafari before the fragment is used.
 */
package nl.valsaro.ceo.fragment.safari;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.fragment.HomeFragment;
import nl.valsaro.ceo.fragment.profile.ColleagueProfileFragment;
import nl.valsaro.ceo.fragment.profile.ProfileFragment;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.json.Safari;
import nl.valsaro.ceo.model.json.SafariReview;
import nl.valsaro.ceo.view.PanelButton;
import nl.valsaro.ceo.view.SafariInfoView;
import nl.valsaro.ceo.view.SafariReviewDetailView;

public class SafariHistoryDetailsFragment extends BaseContentFragment{

    /**
     * Set to true only in the planned branch of onResume and never set back to false.
     * getTrackedName reads it, and it stays false until a planned response arrives.
     */
    private boolean isPlanned;
    /**
     * There is no way to clear this flag once set. It forces the awaiting-review layout whatever
     * the date, review or planned status.
     */
    private boolean showAsToReview = false;
    /**
     * The number passed to getSafariReviewsForSafari when loading recent reviews.
     */
    private static final int RECENT_REVIEW_COUNT = 10;
    private Safari safari;

    /**
     * Filled by SafariHistoryDetailsFragment$$ViewInjector. onResume and the helpers use these
     * fields without null checks.
     */
    SafariInfoView safariInfo;
    TextView description;
    TextView preferredDate;
    TextView option;
    TextView contact;
    PanelButton detailsButton;
    PanelButton cancelButton;
    PanelButton reviewsButton;
    ViewGroup reviewsPanelContainer;
    ViewGroup reviewsContainer;
    LinearLayout preferredDateLayout;
    LinearLayout contactLayout;
    LinearLayout optionLayout;
    LinearLayout contentLayout;

    public void setShowAsToReview(){
        showAsToReview = true;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_safari_history_details;
    }

    @Override
    public String getTrackedName() {
        // The order matters: planned wins, then a missing review means waiting, and otherwise the
        // safari counts as reviewed. Before the planned check has succeeded, isPlanned is false,
        // so the result depends only on the review.
        if(isPlanned){
            return getString(R.string.analytics_screen_safari_history_planned);
        }else if(safari.getReview() == null){
            return getString(R.string.analytics_screen_safari_history_waiting);
        }else {
            return getString(R.string.analytics_screen_safari_history_reviewed);
        }
    }

    @Override
    public String getTitle() {
        return safari.getTitle();
    }

    public void setSafari(Safari safari) {
        this.safari = safari;
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.HISTORY;
    }

    /**
     * Only delegates; all view population happens in onResume, so it is redone on every resume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the disclosure child inside the info view on every resume.
        safariInfo.findViewById(R.id.disclosure).setVisibility(View.GONE);
        showProgressDialog(R.layout.dialog_spinner);
        getModel().getApiClient().isSafariPlanned(safari.getId())
                .compose(bindLifecycle())
                .subscribe(response -> {
                    hideProgressDialog();
                    // The awaiting-review branch is tested before response.isPlanned. A safari
                    // with a past planned date and no review therefore shows as to-review even
                    // while the server still reports it as planned. The planned date is multiplied
                    // by 1000 before the comparison with System.currentTimeMillis, so it is
                    // treated as seconds.
                    if(showAsToReview || (safari.getPlannedDate() != null && safari.getPlannedDate()*1000 < System.currentTimeMillis() && safari.getReview() == null)) {
                        safariInfo.setInfo(safari.getTitle(), safari.getRating(), safari.getReviewCount(),
                                safari.getDuration(), safari.getCredits(), safari.isRecurringCredits(), false);
                        description.setText(safari.getShortDescription());
                        // The short description is set but then hidden in this state.
                        description.setVisibility(View.GONE);
                        // Reorders the content unless the date row is already at the top: the third
                        // child is removed and the date row moved to the top, so the child order in
                        // the layout must match.
                        if (contentLayout.indexOfChild(preferredDateLayout) != 0) {
                            contentLayout.removeViewAt(2);
                            contentLayout.addView(preferredDateLayout, 0);
                        }
                        // Only a shown date row gets the extra bottom spacing; without a planned
                        // date the row is hidden instead.
                        if(safari.getPlannedDate() != null){
                            preferredDate.setText(getDate(safari.getPlannedDate(), "dd/MM/yyyy"));
                            int bottomPadding = (int) getResources().getDimension(R.dimen.spacing_medium);
                            preferredDateLayout.setPadding(0, 0, 0, bottomPadding);
                        }else {
                            preferredDateLayout.setVisibility(View.GONE);
                        }
                        detailsButton.setButton(getString(R.string.safari_history_details_button_review));
                        detailsButton.setOnClickListener(v -> showReviewFormFragment(safari));
                        cancelButton.setButton(getString(R.string.safari_history_details_button_not_completed));
                        cancelButton.setOnClickListener(v -> didNotCompleteSafari(safari));
                    }else if (response.isPlanned()) {
                        isPlanned = true;

                        // The contact and option rows are made visible only when an option with a
                        // name exists; otherwise they keep their layout visibility. A click on the
                        // contact name opens that colleague's profile.
                        if(safari.getOption() != null && safari.getOption().getName() != null) {
                            contactLayout.setVisibility(View.VISIBLE);
                            contact.setText(safari.getOption().getName());
                            contact.setOnClickListener(v -> handleContactClick());
                            optionLayout.setVisibility(View.VISIBLE);
                            option.setText(safari.getOption().getTitle());
                        }

                        safariInfo.setInfo(safari.getTitle(), safari.getRating(), safari.getReviewCount(),
                                safari.getDuration(), safari.getCredits(), safari.isRecurringCredits(), false);
                        description.setText(safari.getShortDescription());
                        if(safari.getPlannedDate() != null){
                            preferredDate.setText(getDate(safari.getPlannedDate(), "dd/MM/yyyy"));
                        }else {
                            // This fallback is a literal string, not a string resource, so it is
                            // not translated with the rest of the texts.
                            preferredDate.setText("Geen voorkeursdatum");
                        }
                        detailsButton.setButton(getString(R.string.safari_history_details_button_details));
                        detailsButton.setOnClickListener(v -> showDetailsFragment(safari));
                        cancelButton.setButton(getString(R.string.general_button_cancel));
                        cancelButton.setOnClickListener(v -> cancelPlannedSafari(safari));
                    } else if (safari.getReview() != null) {
                        safariInfo.setInfo(safari.getTitle(), safari.getRating(), safari.getReviewCount(),
                                safari.getDuration(), safari.getCredits(), safari.isRecurringCredits(), false);
                    }
                }, throwable -> {
                    hideProgressDialog();
                    // A failed planned check shows an alert with the throwable's message and
                    // leaves the views unpopulated.
                    showAlertDialog(getString(R.string.dialog_title_error), throwable.getMessage(), null);
                });

        // Runs right after the planned check starts, not after it finishes, so both requests can
        // be in flight at once, and each one hides the spinner on success.
        updateRecentSafariReviews();
    }

    private void updateRecentSafariReviews() {
        // Runs only for a safari with a saved review. It hides contentLayout before the request,
        // so that block stays hidden even if the load fails.
        if (safari != null && safari.getReview() != null) {
            showProgressDialog(R.layout.dialog_spinner);
            contentLayout.setVisibility(View.GONE);
            getModel().getApiClient()
                    .getSafariReviewsForSafari(safari.getId(), true, RECENT_REVIEW_COUNT, 0)
                    .compose(bindLifecycle())
                    .subscribe(response -> {
                                hideProgressDialog();
                                addRecentSafariReviews(response.getReviews());
                            }, throwable -> {
                                TAG();
                                handleRetrofitError(throwable);});
        }
    }

    private void addRecentSafariReviews(List<SafariReview> reviews) {
        // Clears the old review views first, so reloading on a later resume does not duplicate
        // them.
        reviewsContainer.removeAllViews();
        for (SafariReview review : reviews) {
            // Inflated against the container so it gets layout params, but not attached; it is
            // added explicitly on the next lines.
            SafariReviewDetailView safariReviewView = (SafariReviewDetailView) getActivity().getLayoutInflater().inflate(R.layout.view_safari_review_detail, reviewsContainer, false);
            safariReviewView.setReview(review);
            reviewsContainer.addView(safariReviewView);
        }
        // An empty review list hides the whole panel; the button label and listener are still set
        // either way.
        reviewsPanelContainer.setVisibility(reviews.size() > 0 ? View.VISIBLE : View.GONE);
        reviewsButton.setButton(getString(R.string.profile_review_button));
        reviewsButton.setOnClickListener(v -> showAllReviewsFragment(safari.getId()));
    }

    private void showDetailsFragment(Safari safari) {
        SafariDetailsFragment fragment = new SafariDetailsFragment();
        fragment.setSafari(safari);
        switchContentFragment(fragment, true);
    }

    private void showReviewFormFragment(Safari safari) {
        SafariReviewFormFragment fragment = new SafariReviewFormFragment();
        fragment.setSafari(safari);
        switchContentFragment(fragment, true);
    }

    /**
     * Both the cancel and the not-completed actions go through the same removal flow; only their
     * button labels differ.
     */
    private void cancelPlannedSafari(Safari safari) {
        removePlannedSafari(safari);
    }

    private void didNotCompleteSafari(Safari safari) {
        removePlannedSafari(safari);
    }

    private void removePlannedSafari(Safari safari) {
        // The spinner is shown before the dialog and is hidden when the request finishes or the
        // dialog is dismissed without confirming.
        showProgressDialog(R.layout.dialog_spinner);
        // The dialog's input view is inflated without a parent; its EditText is read only when the
        // positive button is pressed.
        final View removeSafariText = getActivity().getLayoutInflater().inflate(R.layout.edit_text_remove_safari, null);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is forced open so the user can type a reason in the dialog.
        imm.toggleSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.safari_history_details_dialog_title)
                .setMessage(R.string.safari_history_details_dialog_description)
                .setView(removeSafariText)
                .setPositiveButton(R.string.safari_history_details_dialog_positive_button, (dialog, which) -> {
                    EditText text = (EditText) removeSafariText.findViewById(R.id.text);
                    String message = text.getText().toString();
                    getModel().getApiClient().cancelParticipation(safari.getId(), message)
                            .compose(bindLifecycle())
                            .subscribe(response -> {
                                // On success a confirmation dialog appears; pressing OK replaces
                                // the content with HomeFragment, passing the flag false.
                                hideProgressDialog();
                                new AlertDialog.Builder(getActivity())
                                        .setTitle(R.string.safari_history_details_dialog_title)
                                        .setMessage(R.string.safari_history_details_dialog_cancel_message)
                                        .setPositiveButton(R.string.dialog_button_ok, (dialog1, which1) -> {
                                            int availableSafaris = getModel().getAccountManager().getAccount().getNumSafaris();
                                            getModel().getAccountManager().getAccount().setNumSafaris(availableSafaris);
                                            switchContentFragment(new HomeFragment(), false);
                                        })
                                        .show();
                            }, er -> {
                                TAG();
                                handleRetrofitError(er);
                            });
                })
                .setNegativeButton(R.string.safari_history_details_dialog_negative_button, (dialog, which) -> hideProgressDialog())
                .setOnCancelListener(dialog -> hideProgressDialog())
                .show();
    }

    private void handleContactClick() {
        showProgressDialog(R.layout.dialog_spinner);
        // The option is non-null here, because this click listener is attached only when the
        // option and its name exist.
        int accountId = safari.getOption().getAccountId();
        getModel().getApiClient().getColleague(accountId, "").compose(bindLifecycle()).subscribe(
                account -> {
                    hideProgressDialog();
                    ProfileFragment fragment = new ColleagueProfileFragment();
                    fragment.setAccount(account);
                    switchContentFragment(fragment, true);
                }, throwable -> {
                    TAG();
                    hideProgressDialog();
                    handleRetrofitError(throwable);
                }
        );
    }

    /**
     * Opens the full review list for this safari id.
     */
    private void showAllReviewsFragment(int id) {
        SafariReviewListFragment fragment = new SafariReviewListFragment();
        fragment.setSafari(id, false);
        switchContentFragment(fragment, true);
    }
}
