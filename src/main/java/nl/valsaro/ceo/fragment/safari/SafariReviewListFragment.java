/*
 * Lists safari reviews for one account, for one safari, or all of them. onResume picks the source
 * from the ids given through setAccount or setSafari, where 0 means unset and the account takes
 * precedence, and fills the adapter when the reviews arrive. Each row binds its review and three
 * taps: the image enlarges into an overlay, the name opens the colleague's profile, and the row
 * loads the safari and opens SafariApplyFragment. The overlay fades in and out while clickability
 * is toggled, so the row and the overlay never both take taps.
 */
package nl.valsaro.ceo.fragment.safari;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;

import nl.elmeno.android.adapter.ArrayAdapter;
import nl.elmeno.android.adapter.HeaderFooterAdapter;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.fragment.profile.ColleagueProfileFragment;
import nl.valsaro.ceo.fragment.profile.ProfileFragment;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.json.SafariReview;
import nl.valsaro.ceo.model.json.SafariReviewResponse;
import nl.valsaro.ceo.view.SafariReviewDetailView;

import rx.Observable;

public class SafariReviewListFragment extends BaseContentFragment {
    /**
     * Passed as the limit with offset 0, so the account and safari views load at most the first
     * 100 reviews; the all-reviews call takes no limit.
     */
    private static final int SAFARI_LIMIT = 100;

    ListView list;
    ImageView enlargedImage;

    ArrayAdapter<SafariReview, SafariReviewDetailView> adapter;

    // View this fragment based on a specific account
    int accountId  = 0;

    // View this fragment based on a specific safari
    int     safariId   = 0;
    /**
     * Passed through to the safari reviews call, which is only made when safariId is non-zero and
     * accountId is 0.
     */
    boolean ownerOnly  = false;

    public void setAccount(int accountId){
        this.accountId = accountId;
    }

    public void setSafari(int safariId, boolean ownerOnly){
        this.safariId = safariId;
        this.ownerOnly = ownerOnly;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_safari_review_list;
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_safari_review_list);
    }

    @Override
    public String getTitle() {
        return getString(R.string.safari_review_list_title);
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.CEO_EXPERIENCE;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        if (v != null) {
            // The first lambda inflates a row view for its parent group, the second binds a review
            // to it; listeners are set on each bind, so recycled rows act on their current review.
            this.adapter = new ArrayAdapter<>(
                    group -> (SafariReviewDetailView) inflater.inflate(R.layout.view_safari_review_detail, group, false),
                    ((parent, review) -> {
                        parent.setReview(review);
                        parent.getImageView().setOnClickListener(v1 -> handleImageClick(parent));
                        parent.getNameView().setOnClickListener(v1 -> handleAccountClick(review.getAccount().getId()));
                        parent.setOnClickListener(v1 -> handleViewClick(review.getSafari().getId()));
                    })
            );
            this.list.setAdapter(new HeaderFooterAdapter(this.adapter));
        }

        return v;
    }

    private void handleViewClick(int safariId){
        // No spinner for this load; an error goes to handleRetrofitError and the list stays as it
        // is.
        this.getModel().getApiClient().getSafari(safariId).compose(this.bindLifecycle()).subscribe(
            success -> {
                SafariApplyFragment fragment = new SafariApplyFragment();
                fragment.setSafari(success);
                this.switchContentFragment(fragment);
            }, error -> {
                TAG();
                handleRetrofitError(error);
            }
        );
    }

    private void handleAccountClick(int id){
        showProgressDialog(R.layout.dialog_spinner);
        // The spinner covers the colleague load and is hidden on both success and failure before
        // navigating or reporting.
        this.getModel().getApiClient().getColleague(id, "").compose(this.bindLifecycle()).subscribe(
            success -> {
                hideProgressDialog();

                ProfileFragment fragment = new ColleagueProfileFragment();
                fragment.setAccount(success);
                this.switchContentFragment(fragment, true);
            }, error -> {
                TAG();
                hideProgressDialog();
                handleRetrofitError(error);
            }
        );
    }

    private void handleImageClick(final SafariReviewDetailView review){
        // Made clickable so the overlay catches taps once shown; it displays the drawable already
        // loaded in the row.
        this.enlargedImage.setClickable(true);
        this.enlargedImage.setImageDrawable(review.getImageView().getDrawable());

        final Animation fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        fadeIn.setDuration(600);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The row and its thumbnail stop taking taps while the overlay is up, so the image
                // can't be enlarged a second time.
                review.setClickable(false);
                review.getImageView().setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The closing tap is bound only once the fade-in has finished.
                enlargedImage.setOnClickListener(v -> {
                    final Animation fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                    fadeOut.setDuration(600);
                    fadeOut.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // The overlay stops taking taps as soon as it starts fading; the row's
                            // taps return only when the fade ends.
                            enlargedImage.setClickable(false);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            review.setClickable(true);
                            review.getImageView().setClickable(true);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                            // noop
                        }
                    });

                    enlargedImage.setVisibility(View.GONE);
                    enlargedImage.startAnimation(fadeOut);
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // noop
            }
        });

        this.enlargedImage.startAnimation(fadeIn);
        this.enlargedImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        showProgressDialog(R.layout.dialog_spinner);

        final Observable<SafariReviewResponse> reviewsObservable;

        // Account wins over safari; with neither set, every review is loaded.
        if (this.accountId != 0){
            reviewsObservable = getModel().getApiClient().getSafariReviewsForAccount(this.accountId, SAFARI_LIMIT, 0);
        } else if (this.safariId != 0){
            reviewsObservable = getModel().getApiClient().getSafariReviewsForSafari(this.safariId, this.ownerOnly, SAFARI_LIMIT, 0);
        } else {
            reviewsObservable = getModel().getApiClient().getAllSafariReviews();
        }

        reviewsObservable.compose(this.bindLifecycle())
            .subscribe(
                (success) -> {

                    hideProgressDialog();
                    this.adapter.setItems(success.getReviews());
                },
                (failure) -> {

                    // A failure only hides the spinner; the list keeps whatever items it had.
                    TAG();
                    hideProgressDialog();
                }
            );
    }
}
