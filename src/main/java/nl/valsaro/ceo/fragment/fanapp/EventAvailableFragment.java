/*
 * Shows the events that the API returns as available, split into a joined section and an upcoming
 * section under their own headers. When no events come back, a default message shows instead.
 * EventAdapter fills each tile and routes taps to an EventDetailsFragment. list and defaultMessage
 * are assigned by EventAvailableFragment$$ViewInjector.
 */
package nl.valsaro.ceo.fragment.fanapp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.elmeno.android.adapter.HeaderFooterAdapter;
import nl.elmeno.android.adapter.SectionAdapter;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.adapter.BaseAdapter;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.fanapp.Event;
import nl.valsaro.ceo.model.fanapp.EventResponse;
import nl.valsaro.ceo.view.fanapp.EventOverviewView;

public class EventAvailableFragment extends BaseContentFragment {
    /**
     * Package-private so the view injector can assign it.
     */
    ListView list;
    private EventAdapter joinedEventsAdapter;
    private EventAdapter comingEventsAdapter;
    TextView defaultMessage;

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_events_list);
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.EVENTS;
    }

    @Override
    public String getTitle() {
        return getString(R.string.events_title);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_events_available;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Nothing is cached, so each resume requests the events again and rebuilds every adapter
        // from scratch.
        getModel().getApiClient().getAvailableEvents().compose(bindLifecycle()).subscribe((EventResponse response) -> {
            List<Event> joinedList = new ArrayList<>();
            List<Event> upcomingList = new ArrayList<>();
            List<Event> events = response.getEvents();
            // A null or empty event list switches to the default message.
            if (events != null && events.size() > 0) {
                defaultMessage.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                for (Event event : events) {
                    // The numeric status is compared with enum ordinals, so it must match the
                    // declaration order of Event.Status. Statuses other than JOINED and UPCOMING
                    // are left out of both sections.
                    if (event.getStatus() == Event.Status.JOINED.ordinal()) {
                        joinedList.add(event);
                    } else if (event.getStatus() == Event.Status.UPCOMING.ordinal()) {
                        upcomingList.add(event);
                    }
                }

                joinedEventsAdapter = new EventAdapter(getActivity(), R.layout.view_event_tile);
                comingEventsAdapter = new EventAdapter(getActivity(), R.layout.view_event_tile);

                LayoutInflater inflater = getActivity().getLayoutInflater();
                SectionAdapter adapter = new SectionAdapter();
                // Inflating with the list as parent but attach set to false gives the header
                // layout params without adding it to the list.
                TextView joinedHeader = (TextView) inflater.inflate(R.layout.view_general_header, list, false);
                TextView upcomingHeader = (TextView) inflater.inflate(R.layout.view_general_header, list, false);
                joinedHeader.setText(getString(R.string.event_header_joined_title));
                upcomingHeader.setText(getString(R.string.event_header_coming_title));
                // A section with no events is left out, so its header never appears on its own.
                if (joinedList.size() > 0)
                    adapter.addAdapter(new HeaderFooterAdapter(joinedEventsAdapter, joinedHeader, null));
                if (upcomingList.size() > 0)
                    adapter.addAdapter(new HeaderFooterAdapter(comingEventsAdapter, upcomingHeader, null));
                list.setAdapter(adapter);

                // The items go into the same adapter objects that the section adapter wraps, so
                // they show up in the attached list.
                joinedEventsAdapter.setItems(joinedList);
                comingEventsAdapter.setItems(upcomingList);
            } else {
                defaultMessage.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
            }
        }, e -> {
            handleRetrofitError(e);
            TAG();
        });
    }

    /**
     * The event is handed to the details fragment before it is shown.
     */
    private void handleEventClicked(Event event) {
        BaseContentFragment fragment = new EventDetailsFragment();
        ((EventDetailsFragment) fragment).setEvent(event);
        switchContentFragment(fragment, true);
    }

    class EventAdapter extends BaseAdapter<Event> {
        public EventAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public long getItemId(int position) {
            // Row ids come from the event ids, not from positions.
            return getItem(position).getId();
        }

        @Override
        protected void fillView(final View v, final Event model) {
            ((EventOverviewView) v).setEvent(model);
            // The listener is set again on every fill, so a reused tile opens the event it shows
            // now.
            v.setOnClickListener(v12 -> handleEventClicked(model));
        }
    }
}
