package nl.valsaro.ceo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import nl.valsaro.ceo.R;

/**
 * Row of a safari in the history: a state icon, the title, an optional subtitle and the rating.
 */
public class PlannedSafariView extends LinearLayout {

    /**
     * Child views come from the layout this view is inflated in; setPlannedSafari expects icon,
     * title, subtitle and rating to be there.
     */
    public PlannedSafariView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null subtitle is hidden.
     */
    public void setPlannedSafari(int icon, String title, String subtitle, float rating) {
        ((ImageView) findViewById(R.id.icon)).setImageResource(icon);
        ((TextView) findViewById(R.id.title)).setText(title);
        TextView subtitleView = (TextView) findViewById(R.id.subtitle);
        subtitleView.setText(subtitle);
        // Only null hides the subtitle; an empty one still takes up its space.
        subtitleView.setVisibility(subtitle != null ? VISIBLE : GONE);
        ((RatingBar) findViewById(R.id.rating)).setRating(rating);
    }
}
