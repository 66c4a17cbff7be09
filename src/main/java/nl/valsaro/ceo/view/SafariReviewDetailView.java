/*
 * Fills the review detail layout from one SafariReview. Each text field is set from the review or
 * its account, and null passes straight through when the safari, account or date is absent. The
 * image is cleared and then loaded through Picasso only when the review has an image URL. The
 * constructor inflates nothing, so the children must come from the layout that declares this view
 * before setReview is called. getImageView and getNameView hand out those same children.
 */
package nl.valsaro.ceo.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.json.SafariReview;
import nl.valsaro.ceo.util.DateUtil;

/**
 * Full review of a safari: safari title, reviewer and job title, date, rating, text and the image
 * when there is one.
 */
public class SafariReviewDetailView extends LinearLayout {

    public SafariReviewDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReview(SafariReview review) {
        ((TextView) findViewById(R.id.title)).setText(review.getSafari() != null ? review.getSafari().getTitle() : null);
        SafariReview.AccountReference account = review.getAccount();
        // The name goes through getNameView, the same lookup callers get, so both act on one
        // child.
        getNameView().setText(account != null ? account.getName() : null);
        TextView jobTitle = (TextView) findViewById(R.id.job_title);
        jobTitle.setText(account != null ? account.getJobTitle() : null);
        // The job title is hidden both without an account and when the account has no job title.
        // The name above stays visible either way and only shows empty text.
        jobTitle.setVisibility(account != null && account.getJobTitle() != null ? VISIBLE : GONE);
        ((TextView) findViewById(R.id.date)).setText(review.getCreated() != null ? DateUtil.showDate(review.getCreated()) : null);
        ((RatingBar) findViewById(R.id.rating)).setRating(review.getRating());
        ((TextView) findViewById(R.id.text)).setText(review.getText());

        ImageView image = getImageView();
        // Clearing comes before the visibility check, so no drawable from an earlier setReview
        // call stays in the view, whether or not this review has an image.
        image.setImageDrawable(null);
        image.setVisibility(review.getImageUrl() != null ? VISIBLE : GONE);
        if (review.getImageUrl() != null) {
            // Picasso loads asynchronously, so the image appears after setReview has returned.
            Picasso.with(getContext()).load(Uri.parse(review.getImageUrl())).into(image);
        }
    }

    public ImageView getImageView() {
        return (ImageView) findViewById(R.id.image);
    }

    public TextView getNameView() {
        return (TextView) findViewById(R.id.name);
    }
}
