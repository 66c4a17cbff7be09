/*
 * Loads the account's events each time the screen resumes and sorts them by status into joined,
 * to-review and reviewed groups. Each non-empty group is shown under its own header in one
 * sectioned list. Each group gets its own EventAdapter, which is wrapped with a header view and
 * added to a SectionAdapter in that fixed order. EventAdapter fills each row according to its
 * status. It also sets a click handler that opens the details screen, the review form or the
 * review detail screen for that event through switchContentFragment. The placeholder is shown only
 * when the response holds no events.
 */
package nl.valsaro.ceo.fragment.fanapp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.InjectView;
import nl.elmeno.android.adapter.HeaderFooterAdapter;
import nl.elmeno.android.adapter.SectionAdapter;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.adapter.BaseAdapter;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.fanapp.Event;
import nl.valsaro.ceo.view.fanapp.EventHistoryView;

public class EventHistoryFragment extends BaseContentFragment {

    /**
     * Filled by the matching ViewInjector's inject and cleared again by its reset.
     */
    @InjectView(R.id.list)
    ListView list;

    @InjectView(R.id.container_placeholder)
    LinearLayout placeholder;

    /**
     * Recreated on every successful load in onResume; each one holds only the events of one
     * status.
     */
    private EventAdapter joinedEventsAdapter;
    private EventAdapter toReviewEventsAdapter;
    private EventAdapter reviewedEventsAdapter;

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_event_history);
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.HISTORY;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_events_history;
    }

    @Override
    public String getTitle() {
        return getString(R.string.event_history_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to this screen fetches the events and rebuilds all
        // sections again.
        getModel().getApiClient().getAccountEvents()
                .compose(bindLifecycle())
                .subscribe(eventResponse -> {
                    List<Event> joinedList = new ArrayList<>();
                    List<Event> toReviewList = new ArrayList<>();
                    List<Event> reviewedList = new ArrayList<>();

                    List<Event> events = eventResponse.getEvents();
                    // Status is an int compared with enum ordinals. An event matching none of the
                    // three is left out of every section but still counts toward events.size()
                    // below.
                    for (Event event : events) {
                        if (event.getStatus() == Event.Status.JOINED.ordinal())
                            joinedList.add(event);
                        if (event.getStatus() == Event.Status.TO_REVIEW.ordinal())
                            toReviewList.add(event);
                        else if (event.getStatus() == Event.Status.REVIEWED.ordinal())
                            reviewedList.add(event);
                    }
                    // New adapters replace those from an earlier load, so no items from a previous
                    // response are kept.
                    joinedEventsAdapter = new EventAdapter(getActivity(), R.layout.view_event_history);
                    toReviewEventsAdapter = new EventAdapter(getActivity(), R.layout.view_event_history);
                    reviewedEventsAdapter = new EventAdapter(getActivity(), R.layout.view_event_history);

                    // Sections appear in the order they are added: joined, then to review, then
                    // reviewed.
                    SectionAdapter adapter = new SectionAdapter();
                    LayoutInflater inflater = getActivity().getLayoutInflater();
                    // Inflated against the list for its layout params but not attached to it; each
                    // header is used by at most one section.
                    TextView joinedTextView = (TextView) inflater.inflate(R.layout.view_general_header, list, false);
                    TextView toReviewTextView = (TextView) inflater.inflate(R.layout.view_general_header, list, false);
                    TextView reviewedTextView = (TextView) inflater.inflate(R.layout.view_general_header, list, false);
                    joinedTextView.setText(getString(R.string.event_header_joined_title));
                    toReviewTextView.setText(getString(R.string.event_header_to_review_title));
                    reviewedTextView.setText(getString(R.string.event_header_reviewed_title));

                    // An empty group adds no section, so its header is not shown either.
                    if(joinedList.size() > 0) {
                        joinedEventsAdapter.setItems(joinedList);
                        adapter.addAdapter(new HeaderFooterAdapter(joinedEventsAdapter, joinedTextView, null));
                    }

                    if(toReviewList.size() > 0) {
                        toReviewEventsAdapter.setItems(toReviewList);
                        adapter.addAdapter(new HeaderFooterAdapter(toReviewEventsAdapter, toReviewTextView, null));

                    }

                    if(reviewedList.size() > 0) {
                        // Reviewed events are shown in reverse of the response order; for example,
                        // a response order A, B, C is listed as C, B, A.
                        Collections.reverse(reviewedList);
                        reviewedEventsAdapter.setItems(reviewedList);
                        adapter.addAdapter(new HeaderFooterAdapter(reviewedEventsAdapter, reviewedTextView, null));

                    }
                    list.setAdapter(adapter);

                    // Depends on the total number of returned events, not on how many sections
                    // were added.
                    placeholder.setVisibility(events.size() > 0 ? View.GONE : View.VISIBLE);
                }, throwable -> {
                    TAG(); throwable.getMessage();
                    // Failures go to the base class handler; the list keeps whatever adapter it
                    // had before.
                    handleRetrofitError(throwable);
                });

    }

    /**
     * Row adapter shared by all three sections; each row view must be an EventHistoryView, since
     * fillView casts to it.
     */
    class EventAdapter extends BaseAdapter<Event> {

        public EventAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public long getItemId(int position) {
            // Uses the event id as the row id, so ids follow events rather than positions.
            return getItem(position).getId();
        }

        @Override
        protected void fillView(View view, final Event event) {
            // The start date is taken as seconds. Multiplying by a long keeps the product in long
            // range; for example, 1,500,000,000 s becomes 1,500,000,000,000 ms, past the int
            // limit. The pattern with the Dutch locale prints the day, the full Dutch month name
            // and the year.
            SimpleDateFormat formatter = new SimpleDateFormat("d MMMM yyy", new Locale("nl", "NL"));
            Date activityDate = new Date(event.getStartDate()*(long)1000);
            String dateString = formatter.format(activityDate);

            // Uses the default locale and a 24-hour clock, for example 14:05.
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            String timeString = timeFormat.format(activityDate);

            // Joined and to-review rows pass false as the last argument. Every other status takes
            // the else branch and shows the review's rating, or null when the event has no review.
            if((event.getStatus() == Event.Status.JOINED.ordinal() )||  (event.getStatus() == Event.Status.TO_REVIEW.ordinal())) {
                ((EventHistoryView) view).setEvent(event.getTitle(), dateString + " - "+ timeString, null, false);
                // For a to-review event, the first setEvent call is replaced by one showing only
                // the date and a fixed waiting text.
                if(event.getStatus() == Event.Status.JOINED.ordinal()) {
                    // Each branch sets its own listener, so a click always opens the screen for
                    // the event last filled into this view.
                    view.setOnClickListener(v -> handleJoinedEventButtonClicked(event));
                }else{
                    ((EventHistoryView) view).setEvent(event.getTitle(), dateString, "Wacht op review", false);
                    view.setOnClickListener(v -> handleToReviewEventButtonClicked(event));
                }
            }else{
                ((EventHistoryView) view).setEvent(event.getTitle(), dateString, event.getReview() != null ? event.getReview().getRating(): null, true);
                view.setOnClickListener(v -> handleReviewedEventButtonClicked(event));

            }
        }
    }

    /**
     * Opens the event details for a joined row, passing true to switchContentFragment like the
     * other two handlers.
     */
    private void handleJoinedEventButtonClicked(Event event){
        EventDetailsFragment eventDetailsFragment = new EventDetailsFragment();
        eventDetailsFragment.setEvent(event);
        switchContentFragment(eventDetailsFragment, true);
    }

    /**
     * Opens the review form; the event must be set before that fragment builds its view, since its
     * title and labels read from it.
     */
    private void handleToReviewEventButtonClicked(Event event){
        EventReviewFormFragment eventReviewFormFragment = new EventReviewFormFragment();
        eventReviewFormFragment.setEvent(event);
        switchContentFragment(eventReviewFormFragment, true);
    }

    /**
     * Opens the review detail screen for a row that took the reviewed branch in fillView.
     */
    private void handleReviewedEventButtonClicked(Event event){
        ReviewDetailScreenFragment reviewDetailScreenFragment = new ReviewDetailScreenFragment();
        reviewDetailScreenFragment.setEvent(event);
        switchContentFragment(reviewDetailScreenFragment, true);
    }

}
