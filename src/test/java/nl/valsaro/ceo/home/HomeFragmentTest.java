/*
 * Tests the home screen's grid of blocks: messages, actions, events and news. The helpers filter
 * the grid's direct children by block type and visibility, find one message or news block by its
 * text, and trigger the refresh listener that a pull-down gesture would call. The tests cover the
 * block contents, an account with fewer rights, new messages after a refresh, deleting a message
 * by long press, opening news from a message, and the rules for the news and event blocks. Some
 * tests add rows to the stub backend before logging in, and others after, so that only a refresh
 * can show them.
 */
package nl.valsaro.ceo.home;

import static backend.StubServer.obj;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import nl.valsaro.ceo.CeoTestBase;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.MainActivity;
import nl.valsaro.ceo.fragment.CmsNewsListFragment;
import nl.valsaro.ceo.fragment.HomeFragment;
import nl.valsaro.ceo.fragment.fanapp.EventAvailableFragment;
import nl.valsaro.ceo.fragment.fanapp.FanNewsDetailFragment;
import nl.valsaro.ceo.ui.ActionOverviewBlock;
import nl.valsaro.ceo.ui.EventOverviewBlock;
import nl.valsaro.ceo.ui.MessageBlock;
import nl.valsaro.ceo.ui.NewsOverviewBlock;

import org.junit.Test;

public class HomeFragmentTest extends CeoTestBase {
    /**
     * Message descriptions end with a newline, so the expected bodies do too.
     */
    private static final String WELCOME = "Welkom in de app! Lees het nieuws over de lancering.\n";
    private static final String STARS = "Vergeet je sterren niet te geven.\n";

    /** The shown blocks of this type in the home grid, in grid order. */
    private static <T extends View> List<T> blocks(MainActivity main, Class<T> type) {
        // Only the grid's direct children are checked; blocks nested deeper are not found.
        ViewGroup grid = main.findViewById(R.id.container_blocks);
        List<T> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // isShown also excludes blocks inside a hidden parent.
            if (type.isInstance(grid.getChildAt(i)) && grid.getChildAt(i).isShown()) out.add(type.cast(grid.getChildAt(i)));
        }
        return out;
    }

    /**
     * Returns the first shown message block whose description texts include this body, and fails
     * the test if there is none.
     */
    private static MessageBlock message(MainActivity main, String body) {
        for (MessageBlock block : blocks(main, MessageBlock.class)) {
            if (texts(block, R.id.description).contains(body)) return block;
        }
        throw new AssertionError("no message " + body);
    }

    /** The news block whose first row carries this title. */
    private static NewsOverviewBlock newsBlock(MainActivity main, String title) {
        for (NewsOverviewBlock block : blocks(main, NewsOverviewBlock.class)) {
            // Matches only a block whose title texts are exactly one item equal to this title.
            if (texts(block, R.id.title).equals(asList(title))) return block;
        }
        throw new AssertionError("no news block " + title);
    }

    /** What the refresh layout does when the user pulls the grid down: spinner on, then its listener. */
    private static void pullToRefresh(MainActivity main) throws Exception {
        SwipeRefreshLayout layout = main.findViewById(R.id.refresh_layout);
        // The refresh listener is read through reflection from SwipeRefreshLayout's private
        // mListener field. A library version without that field would fail here with
        // NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is switched on first, as the gesture would, so the later check can see the
        // app turn it off.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        idle();
    }

    @Test
    public void homeShowsMessagesActionsEventsAndNews() {
        MainActivity main = loginToMain();
        assertTrue(fragment(main, R.id.container_main) instanceof HomeFragment);
        // Newest first: sender (the avatar before it), date, text
        List<String> first = texts(blocks(main, MessageBlock.class).get(0), View.NO_ID);
        // The last three texts of the newest message are compared; the avatar's texts come before
        // them.
        assertEquals(asList("Van: Mark de Boer", "3-6-2024", WELCOME), first.subList(first.size() - 3, first.size()));
        List<String> actions = new ArrayList<>();
        for (ActionOverviewBlock block : blocks(main, ActionOverviewBlock.class)) actions.addAll(texts(block, View.NO_ID));
        // The texts of all action blocks are joined in grid order.
        assertEquals(asList("Benefits", "25 credits", "Ask a question", "CEO experience", "Join a colleague for a day", "Find a colleague"), actions);
        assertEquals(1, blocks(main, EventOverviewBlock.class).size());
        List<String> news = new ArrayList<>();
        for (NewsOverviewBlock block : blocks(main, NewsOverviewBlock.class)) news.addAll(texts(block, R.id.title));
        assertEquals(asList("Tech blog", "CEO news", "Blog"), news);
    }

    @Test
    public void homeLeavesOutWhatTheAccountMayNotUse() {
        // This account may use fewer features, so only one action block is shown.
        MainActivity main = loginToMain("fatima.elamrani@valsaro.nl", "100004");
        assertEquals(1, blocks(main, ActionOverviewBlock.class).size());
        assertEquals(asList("Ask a question"), texts(main.findViewById(R.id.container_blocks), R.id.title));
    }

    @Test
    public void pullToRefreshShowsNewMessagesAndStopsTheSpinner() throws Exception {
        MainActivity main = loginToMain();
        // The date is in epoch seconds. The message is added after login, so only the refresh can
        // show it.
        backend.add("messages", obj("id", 50, "date", 1704103200, "body", "Gelukkig nieuwjaar!", "from", 5, "to", 1));
        pullToRefresh(main);
        // Fails with an AssertionError if the refresh did not bring in the new message.
        message(main, "Gelukkig nieuwjaar!\n");
        // The spinner stops a second after the pull, whatever the loads do
        Thread.sleep(1200);
        idle();
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.refresh_layout)).isRefreshing());
    }

    @Test
    public void longPressDeletesAMessageAtTheServer() throws Exception {
        MainActivity main = loginToMain();
        int before = blocks(main, MessageBlock.class).size();
        // A long press asks for confirmation, and the positive button deletes the message.
        message(main, STARS).performLongClick();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        // The block disappears at once from the grid.
        assertEquals(before - 1, blocks(main, MessageBlock.class).size());
        pullToRefresh(main);
        // Still gone after reloading, so the delete reached the server and was not only local.
        assertEquals(before - 1, blocks(main, MessageBlock.class).size());
        assertFalse(texts(main.findViewById(R.id.container_blocks), R.id.description).contains(STARS));
    }

    @Test
    public void aMessageWithNewsOpensTheNews() {
        MainActivity main = loginToMain();
        message(main, WELCOME).performClick();
        idle();
        assertTrue(fragment(main, R.id.container_main) instanceof FanNewsDetailFragment);
        assertEquals(asList("De nieuwe app is er"), texts(main.findViewById(R.id.container_main), R.id.title));
        assertEquals(asList("Alles over de lancering.\n\n"), texts(main.findViewById(R.id.container_main), R.id.content));
    }

    @Test
    public void newsBlocksShowTwoItemsEachPinnedCeoNewsFirstAndNoYtNewsForOthers() {
        // Added before login so that the first load includes them; neither is pinned and neither
        // is flagged for YT.
        backend.add("fannews", obj("id", 10, "date", 1718000000, "title", "Nieuwe vestiging", "content", "Open!", "pinned", false, "is_young_tmobile", false));
        backend.add("fannews", obj("id", 11, "date", 1717900000, "title", "Tweede kwartaal", "content", "Goed.", "pinned", false, "is_young_tmobile", false));
        backend.add("articles", obj("category", "founders", "title", "Derde blogpost", "url", "https://blog.valsaro.nl/derde", "date", 1718000000));
        MainActivity main = loginToMain();

        NewsOverviewBlock ceo = newsBlock(main, "CEO news");
        // The CEO news block shows two rows, with the pinned item first and the newest unpinned
        // item next.
        assertEquals(asList("De nieuwe app is er", "Nieuwe vestiging"), texts(ceo, R.id.news_title));
        assertEquals(asList("Derde blogpost", "Waarom we klein begonnen"), texts(newsBlock(main, "Blog"), R.id.news_title));
        assertEquals(asList("Onze nieuwe backend", "Testen zonder toestel"), texts(newsBlock(main, "Tech blog"), R.id.news_title));
        assertFalse(texts(main.findViewById(R.id.container_blocks), R.id.news_title).contains("YT on tour"));

        // The last child of the CEO news block is the "more" row, which opens the full news list.
        View more = ceo.getChildAt(ceo.getChildCount() - 1);
        assertEquals("More CEO news", texts(more, View.NO_ID).get(0));
        more.performClick();
        idle();
        assertTrue(fragment(main, R.id.container_main) instanceof CmsNewsListFragment);
    }

    @Test
    public void eventBlockShowsTwoUpcomingEventsPerSourceThenTheEventsToReview() {
        MainActivity main = loginToMain();
        View block = blocks(main, EventOverviewBlock.class).get(0);
        // One block holds both sections, upcoming events first and then events to review.
        assertEquals(asList("Upcoming events", "To review"), texts(block, R.id.header_text));
        assertTrue(block.findViewById(R.id.header_disclosure_text).isShown());
        // Of the three upcoming T-Mobile events the first two, the YT event, then the past one to review
        assertEquals(asList("ZOMERBORREL", "VOETBALTOERNOOI", "YT-AVOND", "LENTELUNCH"), texts(block, R.id.title));
        // Tapping the block's header opens the list of available events.
        block.findViewById(R.id.header).performClick();
        idle();
        assertTrue(fragment(main, R.id.container_main) instanceof EventAvailableFragment);
    }
}
