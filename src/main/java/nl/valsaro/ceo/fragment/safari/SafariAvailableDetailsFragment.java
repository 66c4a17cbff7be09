/*
 * Detail page for one available safari, showing the info header, long description, images, an
 * optional video and a few recent reviews, with buttons to apply and to see all reviews. setSafari
 * must be called before the view is created, because onCreateView reads the safari without a null
 * check. onCreateView builds the static content once, while onResume fetches the reviews again on
 * every resume and replaces the earlier review views. Apply opens SafariApplyFragment with the
 * same Safari object, the reviews button opens SafariReviewListFragment for its id, and play
 * starts YoutubeActivity.
 */
package nl.valsaro.ceo.fragment.safari;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.YoutubeActivity;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.json.Safari;
import nl.valsaro.ceo.model.json.SafariReview;
import nl.valsaro.ceo.view.PanelButton;
import nl.valsaro.ceo.view.SafariInfoView;
import nl.valsaro.ceo.view.SafariReviewView;

public class SafariAvailableDetailsFragment extends BaseContentFragment {

    /**
     * Sent with each review request; addRecentSafariReviews shows whatever list comes back.
     */
    private static final int RECENT_REVIEW_COUNT = 3;

    SafariInfoView safariInfo;
    ViewGroup imagesContainer;
    TextView description;
    PanelButton applyButton;
    PanelButton reviewsButton;
    ViewGroup reviewsPanelContainer;
    ViewGroup reviewsContainer;

    FrameLayout videoLayout;
    ImageButton playButton;

    private Safari safari;

    public void setSafari(Safari safari) {
        this.safari = safari;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_safari_available_details;
    }

    @Override
    public String getTrackedName() {
        // Falls back to an empty title when no safari is set yet.
        return getString(R.string.analytics_screen_safari_available_details, safari != null ? safari.getTitle() : "");
    }

    @Override
    public String getTitle() {
        return safari != null ? safari.getTitle() : null;
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.CEO_EXPERIENCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (view != null) {
            // setup safari info header
            safariInfo.setInfo(safari.getTitle(),
                    safari.getRating(),
                    safari.getReviewCount(),
                    safari.getDuration(),
                    safari.getCredits(),
                    safari.isRecurringCredits(),
                    false);

            // setup description
            description.setText(safari.getLongDescription());

            // setup button
            applyButton.setButton(getString(R.string.general_button_apply));
            // The apply form later refuses to post while optionId is 0, so the apply button is
            // hidden below for safaris with no options.
            applyButton.setOnClickListener(v -> showApplyFormFragment(safari));

            // getOptions() must not return null here; an empty list gives size 0, which hides the
            // button.
            if (safari.getOptions().size() <= 0) {
                applyButton.setVisibility(View.GONE);
            }

            reviewsButton.setButton(getString(R.string.profile_review_button));
            reviewsButton.setOnClickListener(v -> showAllReviewsFragment(safari.getId()));

            // setup images
            for (String url : safari.getImageUrls()) {
                // first add imageviews for each url
                ImageView image = new ImageView(getActivity());
                // Picasso loads each image asynchronously into its view, which is added to the
                // container right away.
                Picasso.with(getActivity()).load(Uri.parse(url)).into(image, null);

                // then add each image at full width
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                imagesContainer.addView(image, params);
            }

            // With no video id, videoLayout and playButton keep the visibility set in the layout.
            if (safari.getYoutubeId() != null) {
                videoLayout.setVisibility(View.VISIBLE);

                playButton.setVisibility(View.VISIBLE);
                playButton.setOnClickListener(v -> showYoutTubeActivity(safari.getYoutubeId()));
            }
        }

        return view;
    }

    private void showYoutTubeActivity(String id) {
        Intent intent = new Intent(getActivity(), YoutubeActivity.class);
        // The id is passed under the key "video".
        intent.putExtra("video", id);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // this fragment always needs safari reviews, so add them here...
        updateRecentSafariReviews();
    }


    /**
     * A failed request only hides the spinner, so any reviews shown earlier stay on screen.
     */
    private void updateRecentSafariReviews() {

        showProgressDialog(R.layout.dialog_spinner);

        getModel()
                .getApiClient()
                .getSafariReviewsForSafari(safari.getId(), false, RECENT_REVIEW_COUNT, 0)
                .compose(bindLifecycle())
                .subscribe(safariReviewResponse -> {
                    hideProgressDialog();
                    addRecentSafariReviews(safariReviewResponse.getReviews());
                }, throwable -> {
                    hideProgressDialog();
                    TAG();
                });
    }

    private void addRecentSafariReviews(List<SafariReview> reviews) {
        // Clearing first keeps repeated resumes from stacking copies of the same reviews.
        reviewsContainer.removeAllViews();

        for (SafariReview review : reviews) {
            // Inflating with the container as parent gives the view the right layout params, while
            // attachToRoot false leaves the adding to addView below.
            SafariReviewView reviewView = (SafariReviewView) getActivity().getLayoutInflater().inflate(R.layout.view_safari_review, reviewsContainer, false);
            reviewView.setReview(review.getSafari().getTitle(),
                    review.getCreated(),
                    review.getRating(),
                    review.getAccount().getName());

            // image url is optional
            if (review.getImageUrl() != null) {
                Picasso.with(getActivity()).load(Uri.parse(review.getImageUrl())).into(reviewView.getImageView(), null);
            }

            reviewsContainer.addView(reviewView);
        }

        // An empty result hides the whole panel; for example 0 reviews gives GONE, and 2 reviews
        // gives VISIBLE.
        reviewsPanelContainer.setVisibility(reviews.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void showAllReviewsFragment(int safariId) {
        SafariReviewListFragment allReviewsFrag = new SafariReviewListFragment();
        allReviewsFrag.setSafari(safariId, false);
        switchContentFragment(allReviewsFrag, true);
    }

    private void showApplyFormFragment(Safari safari) {
        SafariApplyFragment applyFragment = new SafariApplyFragment();
        applyFragment.setSafari(safari);
        switchContentFragment(applyFragment, true);
    }
}
