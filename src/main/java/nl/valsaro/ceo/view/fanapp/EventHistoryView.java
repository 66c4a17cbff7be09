/*
 * Shows one past event as a row with a title, a subtitle, and either a star rating or a no-review
 * line. The child views are bound once inflation finishes. setEvent then chooses which parts are
 * visible from whether the user took part and whether a review value exists.
 */
package nl.valsaro.ceo.view.fanapp;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;

/**
 * This class contains the view for an event of the past
 *
 */
public class EventHistoryView extends LinearLayout {

    TextView title;
    TextView subtitle;
    TextView subdetailtitle;
    RatingBar rating;

    public EventHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation is done, so the fields stay null until here and
        // setEvent must be called after it.
        ButterKnife.inject(this);
    }

    public void setEvent(String title, String subtitleStr, String reviewText, boolean participated) {
        this.title.setText(title);
        subdetailtitle.setVisibility(GONE);

        if (!participated) {
            subtitle.setText(subtitleStr);
            rating.setVisibility(GONE);
        } else if (reviewText != null) {
            subtitle.setText(subtitleStr);
            rating.setVisibility(VISIBLE);
            LayerDrawable stars = (LayerDrawable) rating.getProgressDrawable();
            // Tints the third layer of the stock rating drawable, which holds the filled stars, so
            // only those stars take the pink color.
            stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.tmobile_pink), PorterDuff.Mode.SRC_ATOP);
            // reviewText is parsed as a float, so "3.5" shows three and a half stars and a
            // non-numeric text throws NumberFormatException.
            rating.setRating(Float.parseFloat(reviewText));
        } else {
            subtitle.setText(subtitleStr);
            // Only this branch makes subdetailtitle visible; setEvent hides it first on every call.
            subdetailtitle.setVisibility(VISIBLE);
            rating.setVisibility(GONE);
            subdetailtitle.setText("Geen review beschikbaar");
            rating.setRating(0);
        }
    }
}
