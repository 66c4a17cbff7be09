/*
 * Shows one safari's long description, its images, an optional video play button, and a button
 * whose label and action depend on a server check. Call setSafari before the fragment is used,
 * because getTitle, onCreateView and onResume all dereference the safari. onCreateView fills the
 * bound view fields once the inherited onCreateView returns a view. Each onResume asks the API
 * whether the safari is planned. If it is, the button opens the review form; if not, it opens the
 * apply form.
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

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.YoutubeActivity;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.json.Safari;
import nl.valsaro.ceo.view.PanelButton;

public class SafariDetailsFragment extends BaseContentFragment {

    /**
     * The view fields are assigned by SafariDetailsFragment$$ViewInjector and set back to null by
     * its reset.
     */
    ImageButton playButton;
    FrameLayout videoLayout;
    /**
     * Holds null until setSafari is called, and every lifecycle method here reads it without a
     * null check.
     */
    private Safari safari;
    TextView description;
    ViewGroup imagesContainer;
    PanelButton applyButton;

    public SafariDetailsFragment() {
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_safari_details;
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_safari_details);
    }

    @Override
    public String getTitle() {
        return safari.getTitle();
    }

    public void setSafari(Safari safari) {
        this.safari = safari;
    }

    public Safari getSafari() {
        return safari;
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.CEO_EXPERIENCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null view skips all population, so the description, images and video controls stay as
        // the layout defines them.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (view != null) {
            description.setText(safari.getLongDescription());

            // Adds one ImageView per URL, each full width with a height that wraps the loaded
            // image. Picasso fills it asynchronously with no callback. An empty URL list adds no
            // images.
            for (String url : safari.getImageUrls()) {
                ImageView iv = new ImageView(getActivity());
                Picasso.with(getActivity()).load(Uri.parse(url)).into(iv, null);
                imagesContainer.addView(iv,
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // Without a YouTube id, the video area and play button keep their layout visibility.
            // The id is read again from the safari when the button is clicked.
            if (safari.getYoutubeId() != null) {
                videoLayout.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.VISIBLE);
                playButton.setOnClickListener(v -> showYoutTubeActivity(safari.getYoutubeId()));
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner stays up until the planned check succeeds or fails. Both handlers hide it
        // first.
        this.showProgressDialog(R.layout.dialog_spinner);
        getModel().getApiClient()
                .isSafariPlanned(safari.getId())
                .compose(bindLifecycle())
                .subscribe(isPlanned -> {
                    hideProgressDialog();
                    // A planned safari gets the done label and a click leads to the review form;
                    // any other result gets the apply label and leads to the apply form. Each
                    // successful resume replaces the listener, so the choice is made again every
                    // time.
                    if (isPlanned.isPlanned()) {
                        applyButton.setButton(getString(R.string.safari_available_details_button_done));
                        applyButton.setOnClickListener(v -> handleDoneClick());
                    } else {
                        applyButton.setButton(getString(R.string.general_button_apply));
                        applyButton.setOnClickListener(v -> handleApplyClick());
                    }
                }, throwable -> {
                    // On failure the button is not touched, so it keeps whatever label and
                    // listener it had before.
                    hideProgressDialog();
                    handleRetrofitError(throwable);
                    TAG();
                    throwable.getMessage();
                });
    }

    /**
     * Passes the same Safari object on to the apply form and switches content with the flag true,
     * as the other navigation helpers here do.
     */
    private void handleApplyClick() {
        SafariApplyFragment fragment = new SafariApplyFragment();
        fragment.setSafari(safari);
        switchContentFragment(fragment, true);
    }

    private void handleDoneClick() {
        SafariReviewFormFragment fragment = new SafariReviewFormFragment();
        fragment.setSafari(safari);
        switchContentFragment(fragment, true);
    }

    /**
     * The YouTube id travels in the intent under the extra key "video".
     */
    private void showYoutTubeActivity(String youtube_id) {
        Intent intent = new Intent(getActivity(), YoutubeActivity.class);
        intent.putExtra("video", youtube_id);
        startActivity(intent);
    }

}
