/*
 * Renders one event card from an Event model with an uppercase title, a Dutch date-and-places
 * line, an optional remote image, a status badge and a YT indicator. Child views are bound in
 * onFinishInflate, so setEvent works only after inflation. setEvent reads everything from the
 * event on each call.
 */
package nl.valsaro.ceo.view.fanapp;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.fanapp.Event;

public class EventOverviewView extends LinearLayout {

    private Context context;
    LinearLayout headerView;
    TextView titleTextView;
    TextView dateTextView;
    LinearLayout ytContainer;
    TextView ytText;
    ImageView ytImage;
    TextView stateTextView;
    ImageView stateImageView;
    LinearLayout stateContainer;
    ImageView roundedImageView;

    public EventOverviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
    }

    /**
     * Initialize the view with event information
     */
    public void setEvent(final Event event) {
        titleTextView.setText(event.getTitle().toUpperCase());

        // The start date is held in seconds and scaled to the milliseconds that Date expects; the
        // long literal makes the product a long.
        Date startDate = new Date(event.getStartDate() * 1000L);
        SimpleDateFormat formatter = new SimpleDateFormat("d MMMM", new Locale("nl", "NL"));
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");

        // The day and full Dutch month name come from formatter, and the 24-hour time comes from
        // format in the default locale.
        String time = formatter.format(startDate) + " om " + format.format(startDate) + " uur";
        // A total of 0 places means no limit and adds the unlimited suffix. Otherwise the
        // available count is appended, so 3 gives " - 3 beschikbaar".
        if (event.getTotalPlaces() == 0) {
            time = time.concat(" - onbeperkt");
        } else {
            time = time.concat(" - " + event.getAvailablePlaces() + " beschikbaar");
        }
        dateTextView.setText(time);

        if (event.getImageUrl() != null) {
            Picasso.with(context).load(Uri.parse(event.getImageUrl())).into(roundedImageView, null);
        }

        // The int status is compared with enum ordinals, so the order of Event.Status must match
        // the values the event carries.
        if (event.getStatus() == Event.Status.JOINED.ordinal()) {
            stateTextView.setText(R.string.button_event_signed_up);
            stateContainer.setBackgroundResource(R.drawable.pink_button_rounded_corners);
            stateImageView.setBackgroundResource(R.drawable.icon_aangemeld);
        } else if (event.getStatus() == Event.Status.UPCOMING.ordinal() && System.currentTimeMillis() < event.getSignupBefore() * 1000L) {
            stateTextView.setText(R.string.button_event_sign_up);
            stateImageView.setBackgroundResource(R.drawable.icon_aanmelden);
        } else if (event.getStatus() == Event.Status.TO_REVIEW.ordinal()) {
            stateTextView.setText(R.string.button_event_review);
            stateImageView.setBackgroundResource(R.drawable.icon_reviewen);
        } else if (event.getStatus() == Event.Status.UNPAID.ordinal()) {
            stateTextView.setText(R.string.button_event_pay);
            stateImageView.setBackgroundResource(R.drawable.icon_aanmelden);
        } else {
            stateContainer.setVisibility(GONE);
        }

        if (event.isYT()) {
            ytContainer.setVisibility(VISIBLE);
            ytText.setText(R.string.group_name_yt);
        } else {
            ytContainer.setVisibility(GONE);
        }
    }

    public LinearLayout getStateContainer() {
        return stateContainer;
    }
}
