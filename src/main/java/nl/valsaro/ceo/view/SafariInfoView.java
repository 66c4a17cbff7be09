package nl.valsaro.ceo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.json.Safari;

/**
 * Header of a safari: title, rating with the number of reviews, duration and credits, with a
 * disclosure arrow; once an option is chosen, its title and host take the title's place. It makes
 * its own content, so a layout only has to name it.
 */
public class SafariInfoView extends LinearLayout {

    /**
     * Inflated with attachToRoot true, so the content becomes this view's own children and every
     * findViewById below finds them without a layout listing them.
     */
    public SafariInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_safari_info_content, this, true);
    }

    /**
     * Always shows the disclosure arrow; the seven-argument form can hide it.
     */
    public void setInfo(String title, float rating, int reviewCount, String duration, int credits, boolean recurringCredits) {
        setInfo(title, rating, reviewCount, duration, credits, recurringCredits, true);
    }

    /**
     * The review count both picks the plural form and fills it in, so 1 and 5 get different
     * wording. Recurring credits use their own string, with the same number filled in.
     */
    public void setInfo(String title, float rating, int reviewCount, String duration, int credits, boolean recurringCredits,
                        boolean showDisclosure) {
        ((TextView) findViewById(R.id.safari_title)).setText(title);
        ((RatingBar) findViewById(R.id.safari_rating)).setRating(rating);
        ((TextView) findViewById(R.id.safari_review_count)).setText(
                getResources().getQuantityString(R.plurals.safari_info_reviews, reviewCount, reviewCount));
        ((TextView) findViewById(R.id.safari_duration)).setText(duration);
        ((TextView) findViewById(R.id.safari_credits)).setText(getContext().getString(
                recurringCredits ? R.string.safari_info_credits_recurring : R.string.safari_info_credits, credits));
        findViewById(R.id.disclosure).setVisibility(showDisclosure ? VISIBLE : GONE);
    }

    /**
     * Shows the chosen option; tapping its host calls the listener.
     */
    public void setOption(Safari.Option option, OnClickListener hostListener) {
        ((TextView) findViewById(R.id.safari_title)).setText(option.getTitle());
        TextView host = (TextView) findViewById(R.id.safari_option_host);
        host.setText(option.getName());
        // The host is hidden when the option has no name. The listener is still set, but a GONE
        // view takes no taps.
        host.setVisibility(option.getName() != null ? VISIBLE : GONE);
        host.setOnClickListener(hostListener);
    }
}
