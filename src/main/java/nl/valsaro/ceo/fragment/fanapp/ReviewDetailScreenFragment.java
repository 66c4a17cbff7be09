/*
 * Fills the review screen from the event set beforehand: onCreateView writes the event title and
 * its start date and time joined by " - ", then, only when the event has a review, its rating,
 * text and image. Without an event the base view is returned unfilled and the title falls back to
 * the history title.
 */
package nl.valsaro.ceo.fragment.fanapp;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.fanapp.Event;

/**
 * Read-only view of the review the user wrote for an event: the event's title and date, the
 * rating, the text and the image. The event must be set through setEvent before it is shown.
 */
public class ReviewDetailScreenFragment extends BaseContentFragment {

    private Event event;

    public void setEvent(Event event) {
        this.event = event;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_review_detail_screen;
    }

    @Override
    public String getTitle() {
        return event != null ? event.getTitle() : getString(R.string.event_history_title);
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_event_review_detail);
    }

    @Override
    public MenuItem getMenuItem() {
        // The history menu entry is marked as current whatever the event.
        return MenuItem.HISTORY;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null || event == null) return view;

        ((TextView) view.findViewById(R.id.title_textview)).setText(event.getTitle());
        ((TextView) view.findViewById(R.id.date_textview)).setText(
                event.getFormattedStartDate() + " - " + event.getFormattedStartTime());

        Event.Review review = event.getReview();
        // Without a review, rating, text and image keep their layout defaults. A rating string
        // that is not a number, such as "" or "four", makes Float.parseFloat throw
        // NumberFormatException out of onCreateView.
        if (review != null) {
            // The server sends the rating as a string, e.g. "4".
            if (review.getRating() != null) {
                ((RatingBar) view.findViewById(R.id.rating)).setRating(Float.parseFloat(review.getRating()));
            }
            ((TextView) view.findViewById(R.id.text)).setText(review.getText());
            ImageView image = (ImageView) view.findViewById(R.id.image);
            // The image view is made visible only for a non-empty URL; Picasso loads into it
            // without a callback.
            if (review.getImageUrl() != null && !review.getImageUrl().isEmpty()) {
                image.setVisibility(View.VISIBLE);
                Picasso.with(getActivity()).load(Uri.parse(review.getImageUrl())).into(image, null);
            }
        }
        return view;
    }
}
