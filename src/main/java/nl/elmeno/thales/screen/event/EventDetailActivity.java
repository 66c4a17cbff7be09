/*
 * Shows the event detail screen by reading an integer event id from the launching intent and
 * adding an EventInfoFragment created for that id as the first fragment.
 */
package nl.elmeno.thales.screen.event;

import android.os.Bundle;

import ma.lib.androidcomponents.viewcontroller.AbstractActivity;
import ma.lib.androidcomponents.viewcontroller.Activity_NavigationKt;

import nl.elmeno.thales.R;
import nl.elmeno.thales.databinding.ActivityEventDetailBinding;

public class EventDetailActivity extends AbstractActivity<ActivityEventDetailBinding> {

    public static final String EVENT_ID = "eventId";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation, so a recreated activity with saved state
        // does not build another one from the intent.
        if (savedInstanceState == null) {
            Activity_NavigationKt.initialFragment(this, EventInfoFragment.Companion.create(getEventId()));
        }
    }

    private int getEventId() {
        // Returns -1 when the intent has no EVENT_ID extra.
        return getIntent().getIntExtra(EVENT_ID, -1);
    }
}
