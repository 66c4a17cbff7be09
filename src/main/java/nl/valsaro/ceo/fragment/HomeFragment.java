/*
 * Builds the home screen as a grid of tiles. onCreateView inflates every block once through
 * createBlocks. refresh, run on resume and on a swipe, re-reads the account, fills each action
 * tile and starts network calls whose callbacks rebuild the message, event and news views. Layout
 * is done by updateGridView, which places the account-filtered list from getBlockList into the
 * GridLayout. The block fields, the cached responses kept across state saves and the pending
 * eventId are shared by these paths. Blocks must exist before refresh runs, and destroyBlocks
 * drops them when the view goes away.
 */
package nl.valsaro.ceo.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.fragment.application.question.QuestionFragment;
import nl.valsaro.ceo.fragment.fanapp.EventAvailableFragment;
import nl.valsaro.ceo.fragment.fanapp.EventDetailsFragment;
import nl.valsaro.ceo.fragment.fanapp.EventReviewFormFragment;
import nl.valsaro.ceo.fragment.fanapp.FanNewsDetailFragment;
import nl.valsaro.ceo.fragment.safari.SafariAvailableFragment;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.model.ActionList;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.NewsItemList;
import nl.valsaro.ceo.model.fanapp.CmsNews;
import nl.valsaro.ceo.model.fanapp.CmsNewsList;
import nl.valsaro.ceo.model.fanapp.Event;
import nl.valsaro.ceo.model.json.Message;
import nl.valsaro.ceo.model.json.MessagesResponse;
import nl.valsaro.ceo.model.json.NewsItem;
import nl.valsaro.ceo.ui.ActionOverviewBlock;
import nl.valsaro.ceo.ui.BaseBlock;
import nl.valsaro.ceo.ui.EventOverviewBlock;
import nl.valsaro.ceo.ui.MessageBlock;
import nl.valsaro.ceo.ui.NewsOverviewBlock;
import nl.valsaro.ceo.view.NewsItemView;
import nl.valsaro.ceo.view.fanapp.EventOverviewView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class HomeFragment extends BaseContentFragment {

    /**
     * Assigned by the view injector in this package, which is why it is protected rather than
     * private. It holds the blocks that updateGridView places.
     */
    protected GridLayout gridLayout;

    /**
     * Replaced by refresh each time it runs, so access checks follow the account manager's current
     * account.
     */
    private Account account;

    private ActionOverviewBlock safariFormBlock;

    private ActionOverviewBlock trialFormBlock;

    private ActionOverviewBlock eventFormBlock;

    private ActionOverviewBlock benefitsFormBlock;

    private ActionOverviewBlock searchBlock;

    private EventOverviewBlock eventOverviewBlock;

    private ActionOverviewBlock questionFormBlock;

    /**
     * Holds one block per inbox message. updateMessageView rebuilds it, and getBlockList puts
     * these blocks first in the grid.
     */
    private List<MessageBlock> messageBlocks;

    /**
     * These item-view lists are rebuilt by updateNewsView on each draw and then cut down to at
     * most two entries each.
     */
    private List<NewsItemView> newsCeoItemViews;

    private List<NewsItemView> newsYtItemViews;

    private List<NewsItemView> newsBlogItemViews;

    private List<NewsItemView> technewsBlogItemViews;

    protected SwipeRefreshLayout swipeRefreshLayout;

    private ActionList actionList;

    /**
     * Saved under "nl". In updateNewsBlocks, a non-null value means blog news is already cached
     * and can be drawn before the calls return.
     */
    private NewsItemList blogNewsList;

    private NewsItemList techblogNewsList;

    /**
     * cmsNewsList and pinnedCmsNewsList are split from the fan news response by the pinned flag.
     * Neither is saved in the instance state, so both are fetched again after a restore.
     */
    private CmsNewsList cmsNewsList;

    private CmsNewsList pinnedCmsNewsList;

    protected ScrollView scrollView;

    /**
     * upcomingEvents and attendedEvents are refilled by updateEventOverviewListView from the
     * merged event list, which sorts events into them by status.
     */
    private List<Event> upcomingEvents = new ArrayList<>();

    private List<Event> attendedEvents = new ArrayList<>();

    private NewsOverviewBlock newsOverviewYtBlock;

    private NewsOverviewBlock newsOverviewCeoBlock;

    private NewsOverviewBlock technewsOverviewBlogBlock;

    private NewsOverviewBlock newsOverviewBlogBlock;

    /**
     * Saved under "ml". deleteMessage removes entries from its message list in place, so a redraw
     * does not bring a deleted message back.
     */
    private MessagesResponse messagesResponse;

    /**
     * -1 means no event is pending. setDialog sets the value, and updateEventOverviewListView
     * resets it after the first event whose id matches.
     */
    private int eventId = -1;

    private boolean eventSuccess;

    /**
     * Only an Event.class argument is stored; any other class leaves both fields unchanged. The
     * stored id takes effect the next time the event overview is drawn.
     */
    public void setDialog(Class eventClass, int eventId, boolean eventSuccess) {
        if (eventClass == Event.class) {
            this.eventId = eventId;
            this.eventSuccess = eventSuccess;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores the four cached responses with the same keys onSaveInstanceState writes. The
        // CMS news lists and the event lists are not restored, so refresh reloads them.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            messagesResponse = (MessagesResponse) savedInstanceState
                    .getSerializable("ml");
            actionList = (ActionList) savedInstanceState.getSerializable("al");
            blogNewsList = (NewsItemList) savedInstanceState
                    .getSerializable("nl");
            techblogNewsList = (NewsItemList) savedInstanceState
                    .getSerializable("tl");
        }
        // This can be null. getBlockList and the update methods assume it is set.
        account = getModel().getAccountManager().getAccount();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys must match the ones read in onCreate. Any of these values may be null, for
        // example before the first response arrives.
        outState.putSerializable("ml", messagesResponse);
        outState.putSerializable("al", actionList);
        outState.putSerializable("nl", blogNewsList);
        outState.putSerializable("tl", techblogNewsList);
        super.onSaveInstanceState(outState);
    }

    /**
     * Inflates every block with attachToRoot false, so no block is in the grid yet. updateGridView
     * adds them later. The event overview block is always made, so it is ready if event access is
     * granted later.
     */
    private void createBlocks(LayoutInflater inflater, ViewGroup viewGroup) {

        // Every block is inflated against the grid without being attached. HALF tiles take a
        // single column in updateGridView, and each click creates a new benefits form fragment.
        benefitsFormBlock = (ActionOverviewBlock) inflater.inflate(
                R.layout.item_block_action, viewGroup, false);
        benefitsFormBlock.setGridSize(BaseBlock.GridSize.HALF);
        benefitsFormBlock
                .setOnClickListener(v -> {
                    BenefitsFormFragment benefitsFormFragment = new BenefitsFormFragment();
                    switchContentFragment(benefitsFormFragment, true);
                });

        // The question tile is added to the grid for every account, so it needs no access check
        // for its placement.
        questionFormBlock = (ActionOverviewBlock) inflater.inflate(
                R.layout.item_block_action, viewGroup, false);
        questionFormBlock.setGridSize(BaseBlock.GridSize.HALF);
        questionFormBlock
                .setOnClickListener(v -> {
                    QuestionFragment question = new QuestionFragment();
                    switchContentFragment(question, true);
                });

        // Sized as a HALF tile like the other action tiles. No click listener is set on it in this
        // method.
        eventFormBlock = (ActionOverviewBlock) inflater.inflate(
                R.layout.item_block_action, viewGroup, false);
        eventFormBlock.setGridSize(BaseBlock.GridSize.HALF);

        safariFormBlock = (ActionOverviewBlock) inflater.inflate(
                R.layout.item_block_action, viewGroup, false);
        safariFormBlock.setGridSize(BaseBlock.GridSize.HALF);
        // Each click creates a new SafariAvailableFragment.
        safariFormBlock
                .setOnClickListener(v -> {

                    SafariAvailableFragment safariFormFragment = new SafariAvailableFragment();
                    switchContentFragment(safariFormFragment, true);
                });

        // Each click opens a new SearchColleagueV2Fragment.
        searchBlock = (ActionOverviewBlock) inflater.inflate(
                R.layout.item_block_action, viewGroup, false);
        searchBlock.setGridSize(BaseBlock.GridSize.HALF);
        searchBlock
                .setOnClickListener(v -> {
                    SearchColleagueV2Fragment searchColleagueFragment = new SearchColleagueV2Fragment();
                    switchContentFragment(searchColleagueFragment, true);
                });

        // eventOverviewBlock is made only here. getBlockList and updateEventOverviewBlock check
        // event access before they use it.
        eventOverviewBlock = (EventOverviewBlock) inflater.inflate(
                R.layout.item_block_event_overview, viewGroup, false);
        eventOverviewBlock.setGridSize(BaseBlock.GridSize.FLEXIBLE);

        // FLEXIBLE blocks span the full grid width and wrap their height around their content. The
        // four news overview blocks are filled later by updateNewsView.
        newsOverviewCeoBlock = (NewsOverviewBlock) inflater.inflate(
                R.layout.item_block_news_overview, viewGroup, false);
        newsOverviewCeoBlock.setGridSize(BaseBlock.GridSize.FLEXIBLE);

        newsOverviewBlogBlock = (NewsOverviewBlock) inflater.inflate(
                R.layout.item_block_news_overview, viewGroup, false);
        newsOverviewBlogBlock.setGridSize(BaseBlock.GridSize.FLEXIBLE);

        technewsOverviewBlogBlock = (NewsOverviewBlock) inflater.inflate(
                R.layout.item_block_news_overview, viewGroup, false);
        technewsOverviewBlogBlock.setGridSize(BaseBlock.GridSize.FLEXIBLE);

        newsOverviewYtBlock = (NewsOverviewBlock) inflater.inflate(
                R.layout.item_block_news_overview, viewGroup, false);
        newsOverviewYtBlock.setGridSize(BaseBlock.GridSize.FLEXIBLE);

        // These lists start empty. Network callbacks fill them later, so a grid laid out before
        // any data arrives shows no message or news items.
        messageBlocks = new ArrayList<>();
        newsCeoItemViews = new ArrayList<>();
        newsYtItemViews = new ArrayList<>();
        newsBlogItemViews = new ArrayList<>();
        technewsBlogItemViews = new ArrayList<>();
    }

    private void destroyBlocks() {
        // Drops every block and list reference so none of them outlives the destroyed view. It
        // runs before super.onDestroyView in onDestroyView.
        safariFormBlock = null;
        trialFormBlock = null;
        eventFormBlock = null;
        benefitsFormBlock = null;
        questionFormBlock = null;
        searchBlock = null;
        eventOverviewBlock = null;
        messageBlocks = null;
        newsCeoItemViews = null;
        newsBlogItemViews = null;
        technewsBlogItemViews = null;
        newsYtItemViews = null;

        newsOverviewCeoBlock = null;
        newsOverviewBlogBlock = null;
        technewsOverviewBlogBlock = null;
        newsOverviewYtBlock = null;
    }

    private List<BaseBlock> getBlockList() {
        // The order of this list is the grid order: messages first, then the access-gated action
        // tiles and the event overview, then the four news blocks in a fixed order. For example,
        // an account with search access only gives: messages, question, search, tech blog, CEO
        // news, YT news, blog.
        List<BaseBlock> mainBlockList = new ArrayList<>();
        mainBlockList.addAll(messageBlocks);
        if (account.hasProductAccess()) {
            mainBlockList.add(benefitsFormBlock);
        }
        mainBlockList.add(questionFormBlock);
        if (account.hasSafariAccess()) {
            mainBlockList.add(safariFormBlock);
        }
        if (account.hasSearchAccess()) {
            mainBlockList.add(searchBlock);
        }
        if (account.hasEventAccess()) {
            mainBlockList.add(eventOverviewBlock);
        }
        mainBlockList.add(technewsOverviewBlogBlock);
        mainBlockList.add(newsOverviewCeoBlock);
        mainBlockList.add(newsOverviewYtBlock);
        mainBlockList.add(newsOverviewBlogBlock);
        return mainBlockList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // super inflates the layout named by getLayout and, going by the fields used below, binds
        // scrollView, gridLayout and swipeRefreshLayout.
        View rootView = super.onCreateView(inflater, container,
                savedInstanceState);

        // Without a model or API client the bare view is returned, and no blocks are created.
        if (getModel() == null || getModel().getApiClient() == null) {
            return rootView;
        }
        if (rootView != null) {
            // Make content view invisible until it has been updated
            scrollView.setVisibility(View.INVISIBLE);

            // Clears anything already in the grid before the blocks are created against it.
            gridLayout.removeAllViews();

            // Create all blocks
            createBlocks(inflater, gridLayout);

            // A swipe runs a full refresh. Separately, a one-second timer on the main thread hides
            // the spinner, whether or not the refresh's network calls have finished by then.
            swipeRefreshLayout
                    .setOnRefreshListener(() -> {
                        refresh();
                        Observable
                                .timer(1, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())

                                .subscribe(tick -> {
                                    swipeRefreshLayout.setRefreshing(false);
                                }, this::handleRetrofitError);
                    });

        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Block references are dropped before the base class tears down the view.
        destroyBlocks();
        super.onDestroyView();
    }

    private void updateGridView() {
        // Worked example with a display width of 1080 px, n = 2, spacing_medium = 32 and
        // spacing_large = 48. columnWidthBlock = 540 - 16 = 524, blockHeight = (int)(0.7 * 572) =
        // 400 on a display wider than 320 dp, and overviewColumnWidth = 1048.
        int n = gridLayout.getColumnCount();
        float resizingFactor = getDisplayWidthDP() > 320 ? .7f : .75f;
        int columnWidthBlock = (int) (getDisplayWidth() / n - getResources()
                .getDimension(R.dimen.spacing_medium) / n);
        int blockHeight = (int) (resizingFactor * (columnWidthBlock + getResources()
                .getDimension(R.dimen.spacing_large)));
        int overviewColumnWidth = (int) (getDisplayWidth() - getResources()
                .getDimension(R.dimen.spacing_medium));
        // The grid is emptied and rebuilt from scratch, because this method runs after every
        // refresh and after each data callback.
        gridLayout.removeAllViews();
        int row = 0;
        int col = 0;

        GridLayout.LayoutParams params;

        // row and col act as a cursor. A FULL or FLEXIBLE block first closes a partly filled row,
        // then spans all n columns. A HALF block takes the next column. With n = 2: question at
        // (0,0), safari at (0,1), then a FLEXIBLE event overview on row 1 across both columns.
        for (BaseBlock baseBlock : getBlockList()) {
            // Null entries are skipped, so a block missing from getBlockList's sources does not
            // stop the layout.
            if (baseBlock == null) {
                continue;
            }
            if (baseBlock.getGridSize() == BaseBlock.GridSize.FULL
                    || baseBlock.getGridSize() == BaseBlock.GridSize.FLEXIBLE) {
                if (col > 0) {
                    row++;
                    col = 0;
                }

                GridLayout.Spec rowSpec = GridLayout.spec(row, 1);
                GridLayout.Spec colSpec = GridLayout.spec(col, n,
                        GridLayout.CENTER);
                params = new GridLayout.LayoutParams(rowSpec, colSpec);
                params.width = overviewColumnWidth;

                // FLEXIBLE blocks wrap their content. FULL blocks get the computed tile height,
                // except news overview blocks, which also wrap.
                if (baseBlock.getGridSize() == BaseBlock.GridSize.FLEXIBLE) {
                    params.height = GridLayout.LayoutParams.WRAP_CONTENT;
                } else {
                    params.height = blockHeight;

                    // News overview blocks size to their content
                    if (baseBlock instanceof NewsOverviewBlock) {
                        params.height = GridLayout.LayoutParams.WRAP_CONTENT;
                    }

                }

                row++;
            } else {
                // Only the column is given for a HALF tile. The row spec stays at the default, so
                // GridLayout places the tile in the next free row itself.
                params = new GridLayout.LayoutParams();
                params.columnSpec = GridLayout.spec(col, GridLayout.CENTER);
                params.width = columnWidthBlock;
                params.height = blockHeight;
                col++;
            }

            // After a full-width block col is already 0. After a HALF tile this wraps to the next
            // row once all n columns are used.
            if (col >= n) {
                row++;
                col = 0;
            }

            // A block may still be attached from an earlier pass. Android's addView throws when
            // the child already has a parent, so the block is detached first.
            ViewGroup parent = (ViewGroup) baseBlock.getParent();
            if (parent != null) {
                parent.removeView(baseBlock);
            }

            gridLayout.addView(baseBlock, params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Running refresh here reloads the data each time the fragment returns to the foreground.
        refresh();
    }

    private void refresh() {
        // When the account is null nothing below runs, and the scroll view stays invisible as
        // onCreateView left it.
        account = getModel().getAccountManager().getAccount();
        if (account != null) {
            View rootView = getView();
            if (rootView != null) {
                // Reveals the content that onCreateView hid, with a fade-in animation on the root
                // view.
                scrollView.setVisibility(View.VISIBLE);
                Animation fadeIn = AnimationUtils.loadAnimation(
                        getActivity(), R.anim.fade_in);
                rootView.startAnimation(fadeIn);
            }

            // The synchronous tile updates run first. The async loaders then start, and
            // updateGridView lays out the current state at once. Each loader's callback lays out
            // the grid again when its data arrives.
            updateBenefitsFormBlock();
            updateEventFormBlock();
            updateQuestionFormBlock();
            updateSafariFormBlock();
            updateSearchBlock();
            updateEventOverviewBlock();
            updateMessageBlocks();
            updateNewsBlocks();
            updateGridView();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_overview_tracking_name);
    }

    @Override
    public String getTitle() {
        return getString(R.string.home_title);
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.OVERVIEW;
    }

    @Override
    public boolean showMenuButton() {
        return true;
    }

    protected void updateSafariFormBlock() {
        // Visibility follows the same safari access flag that getBlockList uses to decide whether
        // the tile is placed.
        ActionOverviewBlock block = safariFormBlock;
        block.setTitle(getString(R.string.home_block_safari_form));
        block.setAction(R.drawable.meet_the_customer,
                getString(R.string.home_block_safari_form_subtitle));
        if (account.hasSafariAccess()) {
            block.setVisibility(View.VISIBLE);
        } else {
            block.setVisibility(View.GONE);
        }
    }

    protected void updateTrialFormBlock() {
        // Visibility follows hasTrialAccess.
        ActionOverviewBlock block = trialFormBlock;
        block.setTitle(getString(R.string.home_block_try_now));
        block.setAction(R.drawable.icon_search_64, null);
        if (account.hasTrialAccess()) {
            block.setVisibility(View.VISIBLE);
        } else {
            block.setVisibility(View.GONE);
        }
    }

    protected void updateEventFormBlock() {
        // Visibility follows the event access flag.
        ActionOverviewBlock block = eventFormBlock;
        block.setTitle(getString(R.string.home_block_events));
        block.setAction(R.drawable.meet_the_customer,
                getString(R.string.home_block_safari_form_subtitle));
        if (account.hasEventAccess()) {
            block.setVisibility(View.VISIBLE);
        } else {
            block.setVisibility(View.GONE);
        }
    }

    protected void updateEventOverviewBlock() {
        // Two chained calls feed the list. The available events come first, then the account's own
        // events; account events with TO_REVIEW status are appended to the available list before
        // it is drawn. Status is stored as an int and compared with the enum ordinals.
        if (account.hasEventAccess()) {
            getModel()
                    .getApiClient()
                    .getAvailableEvents()
                    .compose(bindLifecycle())
                    .subscribe(response -> {
                        // Both lists are replaced here, and updateEventOverviewListView clears
                        // them again before it sorts events into them.
                        upcomingEvents = new ArrayList<>();
                        attendedEvents = new ArrayList<>();
                        getModel()
                                .getApiClient()
                                .getAccountEvents()
                                .compose(bindLifecycle())
                                .subscribe(response2 -> {
                                    for (Event event : response2.getEvents()) {
                                        if (event.getStatus() == Event.Status.TO_REVIEW
                                                .ordinal()) {
                                            // Appends directly to the first response's event list,
                                            // so the list passed on below holds both sources.
                                            response.getEvents().add(event);
                                        }
                                    }
                                    // When the account-events call fails, this draw does not
                                    // happen, and the block keeps whatever it showed before.
                                    updateEventOverviewListView(response
                                            .getEvents());
                                }, e -> {
                                    TAG();
                                    handleRetrofitError(e);
                                });
                    }, e -> {
                        TAG();
                        handleRetrofitError(e);
                        // When the available-events call fails, passing null hides the whole event
                        // block.
                        updateEventOverviewListView(null);
                    });
        }
    }

    protected void updateEventOverviewListView(List<Event> events) {
        // A null or empty list hides the block. Otherwise events are split by status into upcoming
        // (UPCOMING or JOINED) and to-review; other statuses are not shown. Upcoming events are
        // capped at two per isYT kind. Example: upcoming [Y, Y, Y, C] shows Y, Y and C and skips
        // the third Y. Every to-review event is shown.
        EventOverviewBlock block = eventOverviewBlock;
        block.removeAllViews();
        upcomingEvents.clear();
        attendedEvents.clear();
        if (events != null && events.size() > 0) {
            block.setVisibility(View.VISIBLE);
            int ytEventsCount = 0;
            int ceoEventsCount = 0;

            for (Event event : events) {
                // The pending id is reset before the calendar and notification steps run, so they
                // fire once for that event.
                if (event.getId() == eventId) {
                    resetEventId();
                    event.setNotificationForEvent(getActivity());
                    handleAddCalender(event, false);

                }
                if (event.getStatus() == Event.Status.UPCOMING.ordinal()
                        || event.getStatus() == Event.Status.JOINED.ordinal()) {
                    upcomingEvents.add(event);
                } else if (event.getStatus() == Event.Status.TO_REVIEW.ordinal()) {
                    attendedEvents.add(event);
                }
            }
            for (int i = 0; i < upcomingEvents.size(); i++) {
                Event event = upcomingEvents.get(i);
                if ((event.isYT() && ytEventsCount >= 2)
                        || (!event.isYT() && ceoEventsCount >= 2)) {
                    continue;
                }

                EventOverviewView eventOverviewView = (EventOverviewView) getActivity()
                        .getLayoutInflater().inflate(
                                R.layout.view_event_overview, block, false);

                // Index 0 can never be skipped, because both counters start at zero, so the first
                // upcoming row always carries the section header.
                if (i == 0) {
                    ((TextView) eventOverviewView
                            .findViewById(R.id.header_text))
                            .setText(getString(R.string.home_block_events_upcoming));
                    View header = eventOverviewView
                            .findViewById(R.id.header);
                    header.setVisibility(View.VISIBLE);
                    // The disclosure arrow and the header link to the full list appear when more
                    // than two upcoming events exist in total.
                    if (upcomingEvents.size() > 2) {
                        View view = eventOverviewView
                                .findViewById(R.id.header_disclosure_text);
                        view.setVisibility(View.VISIBLE);
                        view = eventOverviewView
                                .findViewById(R.id.header_disclosure_image);
                        view.setVisibility(View.VISIBLE);
                        header.setOnClickListener(v -> {
                            EventAvailableFragment upcomingEventsFragment = new EventAvailableFragment();
                            switchContentFragment(upcomingEventsFragment, true);
                        });
                    }
                }
                eventOverviewView.setEvent(event);
                // The details fragment is created when the row is built, and every click on that
                // row reuses the same instance.
                final EventDetailsFragment eventDetailsFragment = new EventDetailsFragment();
                eventDetailsFragment.setEvent(event);
                eventOverviewView
                        .setOnClickListener(v -> {
                            switchContentFragment(eventDetailsFragment, true);
                        });
                block.addView(eventOverviewView);
                if (event.isYT()) {
                    ytEventsCount++;
                } else {
                    ceoEventsCount++;
                }
                // Stops early once both kinds have two rows, because no later event could be
                // shown.
                if (ytEventsCount >= 2 && ceoEventsCount >= 2) {
                    break;
                }
            }

            // Every to-review event gets a row, with no cap, and only the first row shows the
            // to-review header.
            for (int i = 0; i < attendedEvents.size(); i++) {
                Event event = attendedEvents.get(i);
                EventOverviewView eventOverviewView = (EventOverviewView) getActivity()
                        .getLayoutInflater().inflate(
                                R.layout.view_event_overview, block, false);
                if (i == 0) {
                    ((TextView) eventOverviewView
                            .findViewById(R.id.header_text))
                            .setText(getString(R.string.home_block_events_to_review));
                    View header = eventOverviewView
                            .findViewById(R.id.header);
                    header.setVisibility(View.VISIBLE);
                }

                final EventReviewFormFragment eventReviewFormFragment = new EventReviewFormFragment();
                eventReviewFormFragment.setEvent(event);

                eventOverviewView.setOnClickListener(v -> {
                    switchContentFragment(eventReviewFormFragment, true);
                });

                eventOverviewView.setEvent(event);
                block.addView(eventOverviewView);
            }
        } else {
            block.setVisibility(View.GONE);
        }
    }

    private void resetEventId() {
        // Restores the value meaning no event is pending.
        this.eventId = -1;
    }

    protected void updateQuestionFormBlock() {
        // This tile is always shown, matching getBlockList, which always adds it.
        ActionOverviewBlock block = questionFormBlock;
        block.setTitle(getString(R.string.home_block_question_form));
        block.setAction(R.drawable.icon_question_64, null);
        block.setVisibility(View.VISIBLE);
    }

    protected void updateSearchBlock() {
        // Two gates apply: getBlockList places the tile only with search access, and this method
        // shows it only for group ids 1, 3 or 4.
        ActionOverviewBlock block = searchBlock;
        block.setTitle(getString(R.string.home_block_search));
        block.setAction(R.drawable.icon_search_64, null);
        if (account.getGroupId() == 1 || account.getGroupId() == 3
                || account.getGroupId() == 4) {
            block.setVisibility(View.VISIBLE);
        } else {
            block.setVisibility(View.GONE);
        }

    }

    protected void updateBenefitsFormBlock() {
        // Reads the account fresh from the manager rather than from the field. Zero or negative
        // credits show the empty text; a positive count is formatted into the unit string.
        ActionOverviewBlock block = benefitsFormBlock;
        block.setTitle(getString(R.string.home_block_benefits_form));
        Account currentAccount = getModel().getAccountManager().getAccount();
        if (currentAccount.getCredits() > 0) {
            block.setAction(R.drawable.icon_benefits_64, getString(
                    R.string.home_block_benefits_form_unit, currentAccount.getCredits()));
        } else {
            block.setAction(R.drawable.icon_benefits_64,
                    getString(R.string.home_block_benefits_form_empty));
        }
        block.setVisibility(View.VISIBLE);
    }

    protected void updateMessageBlocks() {
        // Cached messages, possibly restored from the saved state, are drawn first. The inbox call
        // then replaces them. On an error the cached blocks stay as they are.
        updateMessageView();
        getModel()
                .getApiClient()
                .getInboxMessages()
                .compose(bindLifecycle())
                .subscribe(response -> {
                    this.messagesResponse = response;
                    updateMessageView();
                }, e -> {
                    TAG();
                    handleRetrofitError(e);
                });

    }

    private void updateMessageView() {
        // Rebuilds one FLEXIBLE block per message. A long press asks to delete the message, and a
        // tap opens the news detail only when the message carries news. When there is no response
        // yet, the list is cleared but the grid is not laid out here.
        messageBlocks.clear();
        if (messagesResponse != null) {
            for (final Message message : messagesResponse.getMessages()) {
                final MessageBlock messageBlock = (MessageBlock) getActivity()
                        .getLayoutInflater().inflate(R.layout.item_block_message,
                                gridLayout, false);
                messageBlock.setGridSize(BaseBlock.GridSize.FLEXIBLE);
                messageBlock.setMessage(message, account);
                messageBlock.setOnLongClickListener(v -> {
                    deleteMessage(message, messageBlock);
                    return true;
                });
                if (message.getNews() != null) {
                    messageBlock
                            .setOnClickListener(v -> {
                                FanNewsDetailFragment fanNewsDetailFragment = new FanNewsDetailFragment();
                                fanNewsDetailFragment.setCmsNews(message
                                        .getNews());
                                switchContentFragment(fanNewsDetailFragment,
                                        true);
                            });
                }

                messageBlock.setVisibility(View.VISIBLE);
                messageBlocks.add(messageBlock);
            }
            updateGridView();
        }
    }

    private void deleteMessage(final Message message,
            final MessageBlock messageBlock) {
        // OK shows a spinner and posts the delete. Only status 200 records the analytics event,
        // with the sender's name or a default label, and removes the message from the cache and
        // the grid. Any other status just hides the spinner. Cancel does nothing.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(getString(R.string.inbox_message_delete_title));
        alertDialog
                .setMessage(getString(R.string.inbox_message_delete_message));

        alertDialog.setPositiveButton(getString(R.string.dialog_button_ok),
                (dialog, which) -> {
                    showProgressDialog(R.layout.dialog_spinner);
                    getModel()
                            .getApiClient()
                            .postMessageDelete(message.getId())
                            .compose(bindLifecycle())
                            .subscribe(response -> {
                                hideProgressDialog();
                                if (response.getStatusCode() == 200) {
                                    getModel()
                                            .getAnalytics()
                                            .trackEvent(
                                                    getString(R.string.analytics_screen_overview_inbox_category),
                                                    getString(R.string.analytics_screen_overview_inbox_action),

                                                    (message.getFromAccount() != null ? message
                                                            .getFromAccount()
                                                            .getFullName()
                                                            : getString(R.string.inbox_message_from_default)),
                                                    "");
                                    // Removing the message from the cached response keeps a later
                                    // updateMessageView from drawing it again.
                                    messagesResponse.getMessages().remove(
                                            message);
                                    // When no block is given, all message blocks are rebuilt from
                                    // the cached response instead.
                                    if (messageBlock != null) {
                                        messageBlocks.remove(messageBlock);
                                        updateGridView();
                                    } else {
                                        updateMessageView();
                                    }
                                }
                            }, e -> {
                                hideProgressDialog();
                                handleRetrofitError(e);
                            });
                });

        alertDialog.setNegativeButton(
                getString(R.string.dialog_button_cancel), (dialog, which) -> {
                });

        alertDialog.create().show();

    }

    /**
     * When blog news is cached, it is drawn at once and no spinner is shown. Otherwise the spinner
     * stays up until the fan news call ends, and on success that call does the first draw. The blog lists
     * are replaced with empty ones before the calls, so each response fills a fresh list.
     */
    protected void updateNewsBlocks() {
        // Without news access nothing is fetched, and the news blocks keep their earlier state.
        if (account.hasNewsAccess()) {
            boolean refreshOnBlogLoaded = true;
            if (blogNewsList != null) {
                updateNewsView();
                refreshOnBlogLoaded = false;
            } else {
                showProgressDialog(R.layout.dialog_spinner);
            }

            blogNewsList = new NewsItemList();
            techblogNewsList = new NewsItemList();
            // This copy is effectively final, so the fan-news callback can read it.
            final boolean refreshOnLoad = refreshOnBlogLoaded;
            getModel()
                    .getApiClient()
                    .getFanNews()
                    .compose(bindLifecycle())
                    .subscribe(response -> {
                        // Each response fills fresh lists, split by the pinned flag. Both lists
                        // are then reversed from the response order.
                        cmsNewsList = new CmsNewsList();
                        pinnedCmsNewsList = new CmsNewsList();
                        for (CmsNews news : response.getNews()) {
                            if (news.isPinned()) {
                                pinnedCmsNewsList.addNewsItem(news);
                            } else {
                                cmsNewsList.addNewsItem(news);
                            }
                        }
                        Collections.reverse(cmsNewsList.getNews());
                        Collections.reverse(pinnedCmsNewsList.getNews());
                        // The fan-news callback draws only when no cached blog news was drawn
                        // earlier. The spinner is hidden on success only.
                        if (refreshOnLoad) {
                            updateNewsView();
                        }
                        hideProgressDialog();
                    }, e -> {
                        TAG();
                        handleRetrofitError(e);
                    });

            // Each of the three callbacks redraws the whole news area, so one refresh can rebuild
            // the views up to three times, once per response.
            getModel()
                    .getApiClient()
                    .getNews("founders")
                    .compose(bindLifecycle())
                    .subscribe(response -> {
                        for (NewsItem newsItem : response.getArticles()) {
                            blogNewsList.addNewsItem(newsItem);
                        }
                        updateNewsView();
                    }, e -> {
                        TAG();
                        handleRetrofitError(e);
                    });

            getModel()
                    .getApiClient()
                    .getNews("techblog")
                    .compose(bindLifecycle())
                    .subscribe(response -> {
                        for (NewsItem newsItem : response.getArticles()) {
                            techblogNewsList.addNewsItem(newsItem);
                        }
                        updateNewsView();
                    }, e -> {
                        TAG();
                        handleRetrofitError(e);
                    });
        }
    }

    private void updateNewsView() {
        // Rebuilds all four news blocks from whichever lists are present, and does nothing while
        // all four are null. Item views are created fresh on every call.
        NewsOverviewBlock block = newsOverviewCeoBlock;
        final NewsOverviewBlock overviewBlogBlock = newsOverviewBlogBlock;
        NewsOverviewBlock overviewBlogTechBlock = technewsOverviewBlogBlock;
        NewsOverviewBlock overviewBlogYTBlock = newsOverviewYtBlock;
        newsCeoItemViews.clear();
        newsBlogItemViews.clear();
        technewsBlogItemViews.clear();
        newsYtItemViews.clear();
        if (techblogNewsList != null || blogNewsList != null
                || cmsNewsList != null || pinnedCmsNewsList != null) {

            if (blogNewsList != null && blogNewsList.getNews().size() > 0) {

                // Every blog article gets a view. The blog block is passed only as the parent for
                // layout parameters, since the view is not attached here.
                for (final NewsItem item : blogNewsList.getNews()) {
                    final NewsItemView newsItemView = (NewsItemView) getActivity()
                            .getLayoutInflater().inflate(
                                    R.layout.view_block_news,
                                    overviewBlogBlock, false);
                    newsItemView.setVisibility(View.VISIBLE);
                    newsBlogItemViews.add(newsItemView);
                    newsItemView.setNewsItem(item);
                    newsItemView
                            .setOnClickListener(v -> {
                                trackAction(
                                        getString(R.string.analytics_actions_news_label),
                                        R.string.analytics_actions_news_cat,
                                        R.string.analytics_actions_news_action,
                                        item.getTitle());
                                // A fixed tracking query string is appended to the article URL
                                // before it is opened.
                                openUrl(item
                                        .getUrl()
                                        .concat("?utm_source=t-mobile&utm_medium=ceoapp&utm_campaign=feed"));
                            });
                }
            }

            if (techblogNewsList != null
                    && techblogNewsList.getNews().size() > 0) {

                // Tech blog items are built the same way as blog items and collected in their own
                // list.
                for (final NewsItem item : techblogNewsList.getNews()) {
                    final NewsItemView newsItemView = (NewsItemView) getActivity()
                            .getLayoutInflater().inflate(
                                    R.layout.view_block_news,
                                    overviewBlogBlock, false);
                    newsItemView.setVisibility(View.VISIBLE);
                    technewsBlogItemViews.add(newsItemView);
                    newsItemView.setNewsItem(item);
                    newsItemView
                            .setOnClickListener(v -> {
                                trackAction(
                                        getString(R.string.analytics_actions_news_label),
                                        R.string.analytics_actions_news_cat,
                                        R.string.analytics_actions_news_action,
                                        item.getTitle());
                                openUrl(item
                                        .getUrl()
                                        .concat("?utm_source=t-mobile&utm_medium=ceoapp&utm_campaign=feed"));
                            });
                }
            }

            if (cmsNewsList != null && cmsNewsList.getNews().size() > 0) {
                for (final CmsNews news : cmsNewsList.getNews()) {
                    // The parent chosen by isYT supplies only the layout parameters. The list each
                    // view goes into is decided further down.
                    final NewsItemView newsItemView = (NewsItemView) getActivity()
                            .getLayoutInflater().inflate(
                                    R.layout.view_block_news,
                                    news.isYT() ? overviewBlogYTBlock : block,
                                    false);
                    newsItemView.setFanNews(news);
                    newsItemView.setVisibility(View.VISIBLE);
                    newsItemView
                            .setOnClickListener(view -> {
                                trackAction(
                                        getString(R.string.analytics_actions_news_label),
                                        R.string.analytics_actions_news_cat,
                                        R.string.analytics_actions_news_action,
                                        news.getTitle());
                                FanNewsDetailFragment fanNewsDetailFragment = new FanNewsDetailFragment();
                                fanNewsDetailFragment.setCmsNews(news);
                                switchContentFragment(fanNewsDetailFragment,
                                        true);

                            });

                    if (news.isYT()) {
                        newsYtItemViews.add(newsItemView);
                    } else {
                        newsCeoItemViews.add(newsItemView);
                    }
                }
            }

            // Sorting by NewsItemView's own ordering and then reversing gives descending order.
            // The YT list is not sorted and keeps the response order.
            Collections.sort(newsCeoItemViews);
            Collections.reverse(newsCeoItemViews);
            Collections.sort(newsBlogItemViews);
            Collections.reverse(newsBlogItemViews);
            Collections.sort(technewsBlogItemViews);
            Collections.reverse(technewsBlogItemViews);

            if (pinnedCmsNewsList != null
                    && pinnedCmsNewsList.getNews().size() > 0) {
                // Each pinned view is inserted at index 0, so pinned items sit above the sorted
                // ones in reverse list order: pinned [P1, P2] ends up as P2, P1, then the rest.
                for (final CmsNews news : pinnedCmsNewsList.getNews()) {
                    final NewsItemView newsItemView = (NewsItemView) getActivity()
                            .getLayoutInflater().inflate(
                                    R.layout.view_block_news, block, false);
                    newsItemView.setFanNews(news);
                    newsItemView.setVisibility(View.VISIBLE);
                    newsItemView
                            .setOnClickListener(view -> {
                                trackAction(
                                        getString(R.string.analytics_actions_news_label),
                                        R.string.analytics_actions_news_cat,
                                        R.string.analytics_actions_news_action,
                                        news.getTitle());
                                FanNewsDetailFragment fanNewsDetailFragment = new FanNewsDetailFragment();
                                fanNewsDetailFragment.setCmsNews(news);
                                switchContentFragment(fanNewsDetailFragment,
                                        true);

                            });
                    newsCeoItemViews.add(0, newsItemView);
                }
            }

            boolean moreCeoYTNews = false;
            // The title on the first YT item, and the block's visibility, are set only when the
            // current account is YT. The items themselves are added to the YT block further down
            // either way.
            if (newsYtItemViews.size() > 0 && getModel().getAccountManager().getAccount().isYT()) {
                overviewBlogYTBlock.setVisibility(View.VISIBLE);
                View titleView = newsYtItemViews.get(0).findViewById(
                        R.id.title);
                titleView.setVisibility(View.VISIBLE);
                ((TextView) titleView).setText(R.string.yt_overview_title);
            }

            // More than two items keeps a view of the first two and sets the flag that adds a
            // "more" button.
            if (newsYtItemViews.size() > 2) {
                newsYtItemViews = newsYtItemViews.subList(0, 2);
                moreCeoYTNews = true;
            }

            boolean moreCeoNews = false;
            if (newsCeoItemViews.size() > 0) {
                block.setVisibility(View.VISIBLE);
                View titleView = newsCeoItemViews.get(0)
                        .findViewById(R.id.title);
                titleView.setVisibility(View.VISIBLE);
            }

            // Same cap for CEO news, with its own flag for a "more" button.
            if (newsCeoItemViews.size() > 2) {
                newsCeoItemViews = newsCeoItemViews.subList(0, 2);
                moreCeoNews = true;
            }

            if (newsBlogItemViews.size() > 0) {
                overviewBlogBlock.setVisibility(View.VISIBLE);
                View titleView = newsBlogItemViews.get(0).findViewById(
                        R.id.title);
                titleView.setVisibility(View.VISIBLE);
                ((TextView) titleView).setText(R.string.live_forward_news_title);
            }

            // Blog items are capped without a flag, because the blog block always gets a "more"
            // button.
            if (newsBlogItemViews.size() > 2) {
                newsBlogItemViews = newsBlogItemViews.subList(0, 2);
            }

            if (technewsBlogItemViews.size() > 0) {
                overviewBlogTechBlock.setVisibility(View.VISIBLE);
                View titleView = technewsBlogItemViews.get(0).findViewById(
                        R.id.title);
                titleView.setVisibility(View.VISIBLE);
                ((TextView) titleView).setText(R.string.techblog_news_title);
            }

            if (technewsBlogItemViews.size() > 2) {
                technewsBlogItemViews = technewsBlogItemViews.subList(0, 2);
            }

            // Each block is emptied before its views are added, because this method runs again on
            // every refresh and every response.
            overviewBlogTechBlock.removeAllViews();

            for (NewsItemView view : technewsBlogItemViews) {
                overviewBlogTechBlock.addView(view);
            }

            // The tech block gets a "more" button on every draw. It is inflated against the blog
            // block only to obtain layout parameters.
            Button moreNewsButton = (Button) getActivity().getLayoutInflater()
                    .inflate(R.layout.button_more_blog_posts,
                            overviewBlogBlock, false);
            moreNewsButton.setText(R.string.tech_more_blog_posts);
            moreNewsButton
                    .setOnClickListener(v -> openUrl(getString(R.string.url_tmobile_blog)));
            overviewBlogTechBlock.addView(moreNewsButton);

            /* YT News overview block */
            overviewBlogYTBlock.removeAllViews();

            for (NewsItemView view : newsYtItemViews) {
                overviewBlogYTBlock.addView(view);
            }

            // The YT "more" button is added only when more than two YT items existed before the
            // cap.
            if (moreCeoYTNews) {
                final Button moreYTNewsButton = (Button) getActivity().getLayoutInflater()
                        .inflate(R.layout.button_more_blog_posts,
                                block, false);
                moreYTNewsButton.setOnClickListener(v ->
                                switchContentFragment(new YTNewsListFragment(), true)
                );
                moreYTNewsButton.setText(R.string.more_yt_news);
                overviewBlogYTBlock.addView(moreYTNewsButton);
            }
            /* End of YT News overview block */

            /* CEO News overview block */
            block.removeAllViews();

            for (NewsItemView view : newsCeoItemViews) {
                block.addView(view);
            }

            // The CEO "more" button appears only when more than two CEO items, pinned ones
            // included, existed before the cap.
            if (moreCeoNews) {
                final Button moreCeoButton = (Button) getActivity().getLayoutInflater()
                        .inflate(R.layout.button_more_blog_posts,
                                block, false);
                moreCeoButton.setOnClickListener(v ->
                                switchContentFragment(new CmsNewsListFragment(), true)
                );
                moreCeoButton.setText(R.string.more_ceo_news);
                block.addView(moreCeoButton);
            }
            /* End of CEO News overview block */

            /* Blog news overview block */
            overviewBlogBlock.removeAllViews();

            for (NewsItemView view : newsBlogItemViews) {
                overviewBlogBlock.addView(view);
            }

            // The blog block gets its "more" button on every draw, whether or not any blog items
            // were added.
            final Button moreButton = (Button) getActivity().getLayoutInflater()
                    .inflate(R.layout.button_more_blog_posts,
                            overviewBlogBlock, false);
            moreButton.setText(R.string.news_list_more_blog_posts);
            moreButton
                    .setOnClickListener(v -> openUrl(getString(R.string.url_tmobile_blog)));
            overviewBlogBlock.addView(moreButton);
            /* End of Blog news overview block */

            updateGridView();
        }
    }
}
