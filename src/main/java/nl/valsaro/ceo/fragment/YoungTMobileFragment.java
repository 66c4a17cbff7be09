/*
 * Shows the membership page for the youth group: sign-up and sign-off buttons, intro texts for
 * non-members, the group's news, and lists of upcoming and past events. On each resume it reads
 * membership from the stored account to set the buttons and intro texts, then requests events and
 * news from the API client. A confirmed sign-up or sign-off calls the API, stores the returned
 * account and rebuilds the event rows from the cached events list, so their state controls follow
 * the new membership. Every refresh path clears its containers first, so repeated calls do not
 * duplicate rows.
 */
package nl.valsaro.ceo.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.fragment.fanapp.EventDetailsFragment;
import nl.valsaro.ceo.fragment.fanapp.FanNewsDetailFragment;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.model.AccountGroup;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.fanapp.CmsNews;
import nl.valsaro.ceo.model.fanapp.Event;
import nl.valsaro.ceo.model.fanapp.FanNewsResponse;
import nl.valsaro.ceo.view.NewsItemView;
import nl.valsaro.ceo.view.PanelButton;
import nl.valsaro.ceo.view.fanapp.EventOverviewView;

public class YoungTMobileFragment extends BaseContentFragment {
    /**
     * These two drive shouldAddPastEvent: past events are added while the page shows fewer than
     * six events in total, and in any case until three past events are shown.
     */
    private static final int MIN_EVENTS_ON_PAGE = 6;
    private static final int MIN_PAST_EVENTS_ON_PAGE = 3;

    // Views are injected by YoungTMobileFragment$$ViewInjector
    PanelButton applyButton;
    PanelButton unsubscribeButton;
    TextView upcomingEventHeader;
    LinearLayout upcomingEventsContainer;
    TextView pastEventHeader;
    LinearLayout pastEventsContainer;
    TextView ytNewsHeader;
    LinearLayout ytNewsContainer;
    LinearLayout eventsContainer;
    List<View> introTexts;

    private static final String TAG = "YoungTMobileFragment";
    /**
     * Holds the event list from the last successful load and stays null until then. After a
     * membership change it is reused to rebuild the rows without a new request.
     */
    private List<Event> events;

    @Override public int getLayout() {
        return R.layout.fragment_young_tmobile;
    }

    @Override public String getTitle() {
        return getString(R.string.nav_drawer_young_tmobile);
    }

    @Override public String getTrackedName() {
        return getString(R.string.nav_drawer_young_tmobile);
    }

    @Override public MenuItem getMenuItem() {
        return MenuItem.YOUNG_TMOBILE;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The button fields are used only when the superclass returned a view. Each button opens a
        // confirmation dialog rather than calling the API directly.
        if (view != null) {
            applyButton.setButton(getString(R.string.yt_subscribe));
            applyButton.setOnClickListener(v -> onClickSignup());

            unsubscribeButton.setButton(getString(R.string.yt_unsubscribe));
            unsubscribeButton.setOnClickListener(v -> onClickSignoff());
        }
        return view;
    }

    @Override public void onResume() {
        super.onResume();
        // Membership is read again on every resume, so an account change made elsewhere shows up
        // before events and news are reloaded.
        setApplyButton(getModel().getAccountManager().getAccount().isYT());
        setShowIntroText(getModel().getAccountManager().getAccount().isYT());
        setEvents();
        fetchYTNews();
    }

    private void setShowIntroText(boolean show) {
        for (View view : introTexts) {
            // A true argument sets every intro view to GONE and false sets it to VISIBLE. Callers
            // pass the account's isYT(), so members do not see the intro.
            view.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    private void fetchYTNews() {
        getModel().getApiClient().getNewsForID(AccountGroup.YT.getId()).compose(bindLifecycle())
                .subscribe(this::handleNewsResponse,
                        e -> handleNewsResponse(null));
    }

    private void handleNewsResponse(FanNewsResponse newses) {
        // Clearing first keeps a second response, such as the refetch after sign-up, from adding
        // duplicate items.
        ytNewsContainer.removeAllViews();
        if (newses == null || newses.getNews().size() <= 0) {
            ytNewsHeader.setVisibility(View.GONE);
            ytNewsContainer.setVisibility(View.GONE);
        } else {
            ytNewsHeader.setVisibility(View.VISIBLE);
            ytNewsContainer.setVisibility(View.VISIBLE);

            for (final CmsNews news : newses.getNews()) {
                // Each item is inflated with the container as parent only for its layout params
                // and is attached by addView below. The click listener captures this item's news
                // for the detail fragment.
                NewsItemView newsView = (NewsItemView) getActivity().getLayoutInflater().inflate(R.layout.view_block_news, ytNewsContainer, false);
                newsView.setFanNews(news);
                newsView.setVisibility(View.VISIBLE);
                newsView.setOnClickListener(v -> {
                    FanNewsDetailFragment fragment = new FanNewsDetailFragment();
                    fragment.setCmsNews(news);
                    switchContentFragment(fragment, true);
                });
                ytNewsContainer.addView(newsView);
            }
        }
    }

    private void setEvents() {
        // Old rows are removed before the request, so nothing stale remains whether the request
        // succeeds or fails.
        emptyAllEventViews();
        getModel().getApiClient().getYtEvents().compose(bindLifecycle()).subscribe(
                eventsResponse -> {
                    // Kept on the field because addEventsToViewsV2 reads events from it rather
                    // than from a parameter.
                    this.events = eventsResponse.getEvents();
                    if (events == null || events.size() <= 0) {
                        eventsContainer.setVisibility(View.GONE);
                    } else {
                        eventsContainer.setVisibility(View.VISIBLE);
                        addEventsToViewsV2();
                    }
                },
                e -> {
                    handleRetrofitError(e);
                    eventsContainer.setVisibility(View.GONE);
                }
        );
    }

    /**
     * Add events to views. If events don't fill up the events container minimum,
     * past events are show as well until the minimum of events is shown or no more events are found
     */
    private void addEventsToViewsV2() {
        // One pass splits the events: upcoming ones are added at once in list order, and past ones
        // are collected and added only after the upcoming count is known.
        ArrayList<Event> pastEventList = new ArrayList<>();
        int upcomingEvents = 0;
        for (Event event : events) {
            if (event.isPast()) {
                pastEventList.add(event);
            } else {
                EventOverviewView eventOverviewView = (EventOverviewView) getLayoutInflater(null).inflate(R.layout.view_event_overview, upcomingEventsContainer, false);
                // Upcoming rows hide their state controls only for non-members, while past rows
                // below always hide them.
                if (!getModel().getAccountManager().getAccount().isYT()) {
                    eventOverviewView.findViewById(R.id.state_container).setVisibility(View.GONE);
                }
                setEventDetails(event, eventOverviewView);
                upcomingEventsContainer.addView(eventOverviewView);
                upcomingEvents += 1;
            }
        }

        // get past events
        for (Event pastEvent : pastEventList) {
            // The container's child count serves as the running count of past rows added. Example
            // with 4 upcoming: rows are added at counts 0 and 1 (total under 6) and at 2 (under
            // 3). At count 3 the checks are 7 < 6 and 3 < 3, both fail, and the loop stops.
            if (shouldAddPastEvent(pastEventsContainer.getChildCount(), upcomingEvents)) {
                EventOverviewView eventOverviewView = (EventOverviewView) getLayoutInflater(null).inflate(R.layout.view_event_overview, pastEventsContainer, false);
                eventOverviewView.findViewById(R.id.state_container).setVisibility(View.GONE);
                setEventDetails(pastEvent, eventOverviewView);
                pastEventsContainer.addView(eventOverviewView);
            } else {
                break;
            }
        }

        // hide headers if no events
        pastEventHeader.setVisibility(pastEventList.size() > 0 ? View.VISIBLE : View.GONE);
        // Past visibility follows the size of the collected list, not how many rows were added.
        // With a non-empty list at least one row is always added, because a count of 0 passes the
        // check.
        pastEventsContainer.setVisibility(pastEventList.size() > 0 ? View.VISIBLE : View.GONE);
        upcomingEventHeader.setVisibility(upcomingEvents > 0 ? View.VISIBLE : View.GONE);
        upcomingEventsContainer.setVisibility(upcomingEvents > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true while fewer than MIN_EVENTS_ON_PAGE events are shown in total or fewer than
     * MIN_PAST_EVENTS_ON_PAGE past ones. With 1 upcoming event, past rows are added until the
     * count reaches 5, where 6 < 6 and 5 < 3 both fail.
     */
    public static boolean shouldAddPastEvent(int pastEventChildCount, int upcomingEventChildCount) {
        return upcomingEventChildCount + pastEventChildCount < MIN_EVENTS_ON_PAGE ||
                pastEventChildCount < MIN_PAST_EVENTS_ON_PAGE;
    }

    private void emptyAllEventViews() {
        upcomingEventsContainer.removeAllViews();
        pastEventsContainer.removeAllViews();
    }

    private void setEventDetails(final Event event, EventOverviewView view) {
        view.setEvent(event);
        if (!getModel().getAccountManager().getAccount().isYT()) {
            view.getStateContainer().setVisibility(View.GONE);
        }

        // The detail fragment is built now with the event and the current membership flag. A later
        // click therefore shows the membership as it was when the rows were built.
        final EventDetailsFragment fragment = new EventDetailsFragment();
        fragment.setEvent(event);
        fragment.isEventFromOwnGroup(getModel().getAccountManager().getAccount().isYT());
        view.setOnClickListener(v -> switchContentFragment(fragment, true));
    }

    private void setApplyButton(boolean visible) {
        // True hides the apply button and shows unsubscribe. Callers pass membership, so only one
        // of the two buttons is visible at a time.
        applyButton.setVisibility(visible ? View.GONE : View.VISIBLE);
        unsubscribeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void onClickSignup() {
        String message = getString(R.string.young_tmobile_signup);
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setNegativeButton(getString(R.string.dialog_button_cancel),
                        (dialog, id) -> dialog.dismiss())
                .setPositiveButton(getString(R.string.general_button_apply),
                        (dialog, id) -> performSignUp())
                .show();
    }

    private void onClickSignoff() {
        String message = getString(R.string.young_tmobile_signoff_warning);
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setNegativeButton(getString(R.string.dialog_button_cancel),
                        (dialog, id) -> dialog.dismiss())
                .setPositiveButton(getString(R.string.general_button_cancel),
                        (dialog, id) -> performSignOff())
                .show();
    }

    private void performSignUp() {
        // Sends the stored account to the sign-up endpoint. On success the account and views are
        // updated and the news is fetched again; on error, handleRetrofitError is called and
        // nothing else changes.
        getModel().getApiClient().signUpForYT(getModel().getAccountManager().getAccount()).compose(bindLifecycle())
                .subscribe(
                        (Account account) -> {
                            updateAccountEventsAndButton(account, true);
                            fetchYTNews();
                        },
                        this::handleRetrofitError
                );
    }

    private void performSignOff() {
        getModel().getApiClient().signOffForYT(getModel().getAccountManager().getAccount()).compose(bindLifecycle())
                .subscribe(
                        (Account account) -> {
                            updateAccountEventsAndButton(account, false);
                            fetchYTNews();
                        },
                        this::handleRetrofitError
                );
    }

    private void updateAccountEventsAndButton(Account account, boolean signedUp) {
        // A returned account with a non-empty id counts as success. Anything else leaves the
        // stored account and the buttons unchanged and shows the server error dialog.
        if (account.getId() != null && account.getId().length() > 0) {
            setApplyButton(signedUp);
            // The account is saved before the rows and intro texts are rebuilt, because both read
            // isYT() from the account manager.
            getModel().getAccountManager().setAccount(account);

            final AlertDialog dlg =
                    new AlertDialog
                            .Builder(getActivity())
                            .setTitle(getString(R.string.profile_edit_dialog_title))
                            .setMessage(getString(R.string.young_tmobile_changes_saved, (signedUp ? getString(R.string.young_tmobile_noun_signup) : getString(R.string.young_tmobile_noun_signout))))
                            .create();
            dlg.show();
            // The TimerTask runs once after 1200 ms on the Timer's own thread. It dismisses the
            // dialog and cancels the timer so that thread ends.
            final Timer t = new Timer();
            t.schedule(new TimerTask() {
                @Override
                public void run() {
                    dlg.dismiss(); // when the task active then close the dialog
                    t.cancel(); // also stop the timer thread
                }
            }, 1200L); // close the dialog after 1.2 seconds
            emptyAllEventViews();

            // only add events if events are already loaded
            if (this.events != null) {
                // Rebuilding from the cached list, after the containers were cleared just above,
                // refreshes each row's state controls for the new membership without another
                // request.
                addEventsToViewsV2();
            }
            setShowIntroText(getModel().getAccountManager().getAccount().isYT());
            // Asks the main activity to update its drawer once the stored account has changed.
            getMainActivity().updateDrawer();
        } else {
            showAlertDialog(getString(R.string.dialog_title_error), getString(R.string.error_server), null);
        }
    }
}
