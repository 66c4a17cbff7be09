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
 * This class manages the view for a trial of the past
 *
 */
public class TrialHistoryView extends LinearLayout {

    TextView title;
    TextView subtitle;
    RatingBar rating;

    public TrialHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds the child views; setTrial depends on them being set.
        ButterKnife.inject(this);
    }

    /**
     *  This function is used to set the view according to if the trial was joined or not
     */
    public void setTrial(String title, String subtitleStr,String ratingString) {
        this.title.setText(title);

        // Without a rating, only the subtitle is shown. With one, the rating replaces the
        // subtitle.
        if (ratingString == null) {
            subtitle.setText(subtitleStr);
        } else {
            subtitle.setVisibility(GONE);
            rating.setVisibility(VISIBLE);

            LayerDrawable stars = (LayerDrawable) rating.getProgressDrawable();
            // Layer 2 of the rating bar drawable is tinted pink.
            stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.tmobile_pink), PorterDuff.Mode.SRC_ATOP);
            // ratingString must be numeric, or parseFloat throws NumberFormatException.
            rating.setRating(Float.parseFloat(ratingString));
        }
    }
}
