package nl.valsaro.ceo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.Date;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.util.DateUtil;

/**
 * Short review of a safari: safari title, date, rating, the reviewer's name and an image.
 */
public class SafariReviewView extends LinearLayout {

    /**
     * Inflates nothing: the layout that names it must hold the title, date, rating, name and image
     * children.
     */
    public SafariReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null date or name is hidden.
     */
    public void setReview(String safariTitle, Date created, float rating, String name) {
        ((TextView) findViewById(R.id.title)).setText(safariTitle);
        TextView date = (TextView) findViewById(R.id.date);
        date.setText(created != null ? DateUtil.showDate(created) : null);
        date.setVisibility(created != null ? VISIBLE : GONE);
        ((RatingBar) findViewById(R.id.rating)).setRating(rating);
        TextView nameView = (TextView) findViewById(R.id.name);
        nameView.setText(name);
        nameView.setVisibility(name != null ? VISIBLE : GONE);
    }

    /** Where the review's image is loaded into. */
    public ImageView getImageView() {
        // setReview never touches the image; the caller loads into it.
        return (ImageView) findViewById(R.id.image);
    }
}
