/*
 * Shows a single trial and collects the user's review of it. setTrial stores the TrialResponse
 * and, from its status, shows either an apply button with the free places, a day countdown, or the
 * review form with a send button. A listener keeps the latest rating in a field, and getText and
 * getTip read the two input boxes when called. A caller therefore fills the view with setTrial and
 * reads the review later through the getters.
 */
package nl.valsaro.ceo.view.fanapp;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.fanapp.TrialResponse;
import nl.valsaro.ceo.view.PanelButton;

public class TrialView extends LinearLayout {

    private float rating;
    private TrialResponse trial;
    private String text;
    private String tip;
    TextView title;
    TextView whenDate;
    TextView description;
    TextView countdown;
    PanelButton applyButton;
    RatingBar ratingBar;
    EditText expMessage;
    EditText tipMessage;
    LinearLayout reviewLayout;
    LinearLayout countdownLayout;
    private SimpleDateFormat formatter = new SimpleDateFormat("d MMM yy");

    public TrialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
        // The listener fires for user and programmatic changes alike, so rating tracks the bar's
        // last value and stays 0 until the first change.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                TrialView.this.rating = rating;
            }

        });

        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        // Tints the filled-star layer of the rating bar pink once, at inflation.
        stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.tmobile_pink), PorterDuff.Mode.SRC_ATOP); }

    /**
     * @return rating of the user
     */
    public float getRating() { return this.rating; }

    /**
     * @return Message of the trial
     */
    public String getText() {
        // Reads the box on each call, so the result includes edits made after setTrial.
        this.text = expMessage.getText().toString();
        return this.text;
    }

    /**
     * @return Tip of the trial
     */
    public String getTip() {
        this.tip = tipMessage.getText().toString();
        return this.tip;
    }

    public TrialResponse getTrial() {
        return trial;
    }

    public void setTrial(TrialResponse trial) {
        this.trial = trial;
        title.setText(trial.getTitle());

        // Start and end are seconds, scaled to milliseconds and formatted as day, short month and
        // two-digit year in the default locale, joined by " t/m ".
        String datestring = formatter.format(new Date(trial.getStartDate() * 1000L)) +
                " t/m " + formatter.format(new Date(trial.getEndDate() * 1000L));
        whenDate.setText(datestring);

        description.setText(trial.getDescription());
        if (trial.getStatus() == TrialResponse.TrialType.TO_JOIN.ordinal()) {
            // With free places the count is appended to the date line. With none the apply button
            // is hidden, though its label is still set.
            if (trial.getAvailablePlaces() > 0) {
                datestring = datestring.concat(" (Nog " + trial.getAvailablePlaces() + " plekken over!)");
                whenDate.setText(datestring);
            } else {
                applyButton.setVisibility(GONE);
            }
            applyButton.setButton(0, getResources().getString(R.string.trial_available_apply));
            reviewLayout.setVisibility(GONE);
            countdownLayout.setVisibility(GONE);
        } else if (trial.getStatus() == TrialResponse.TrialType.PARTICIPATING.ordinal()) {
            Calendar now = Calendar.getInstance();
            now.setTime(new Date());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(trial.getEndDate() * 1000L));
            // Moving the end date into the current year lets the two day-of-year values be
            // subtracted directly, so an end on day 70 and today on day 65 gives 5.
            calendar.set(Calendar.YEAR, now.get(Calendar.YEAR));
            int countDown = calendar.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR);
            if(countDown > 0) {
                countdown.setText(Integer.toString(countDown));
                countdownLayout.setVisibility(INVISIBLE);
                applyButton.setVisibility(GONE);
                reviewLayout.setVisibility(GONE);
                countdownLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_low));
            } else {
                // When no days remain, the status is set to 2 and setTrial runs again, so the
                // branches decide the layout anew from that status.
                trial.setStatus(2);
                setTrial(trial);
            }
        } else if (trial.getStatus() == TrialResponse.TrialType.TO_REVIEW.ordinal()) {
            applyButton.setButton(0, getResources().getString(R.string.trial_available_send));
            reviewLayout.setVisibility(VISIBLE);
            countdownLayout.setVisibility(GONE);
            applyButton.setVisibility(VISIBLE);
        }
    }
}
