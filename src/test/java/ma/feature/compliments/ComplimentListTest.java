/*
 * Reaches the compliments screen through the home drawer for a logged-in account and reads the
 * pager's pages back as text. fromDrawer opens the drawer, waits for the compliments entry, clicks
 * it and takes the next started activity. page finds a tab's fragment among the pager's child
 * fragments by its filter. rows joins each attached row's name and message, so list contents and
 * order can be compared as plain strings.
 */
package ma.feature.compliments;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import nl.elmeno.thales.screen.home.HomeActivity;

import org.junit.Test;

/** The received and sent compliments, opened from the drawer, and the empty state. */
public class ComplimentListTest extends ComplimentTestBase {

    @Test
    public void theDrawerOpensReceivedAndSentCompliments() {
        Activity compliments = fromDrawer(logIn("eva.jansen@elmeno.nl"));
        ComplimentListFragment received = page(compliments, ComplimentListFragment.Filter.Received);
        ComplimentListFragment sent = page(compliments, ComplimentListFragment.Filter.Sent);
        // Both lists load asynchronously, so only their sizes are polled; exact contents and order
        // are asserted afterwards.
        waitUntil("both lists", () -> rows(received).size() == 2 && rows(sent).size() == 1);

        assertEquals(List.of("Bram de Wit: Dank voor je hulp bij de release!", "Lotte van Dijk: Sterke presentatie."), rows(received));
        assertEquals(List.of("Bram de Wit: Goed geregeld, die borrel."), rows(sent));
        // Once rows are present, the empty-state include must stay hidden.
        assertEquals(View.GONE, received.getDataBind().emptyContent.getRoot().getVisibility());
    }

    @Test
    public void withoutReceivedComplimentsTheEmptyStateShows() {
        Activity compliments = fromDrawer(logIn("lotte.vandijk@elmeno.nl"));
        ComplimentListFragment received = page(compliments, ComplimentListFragment.Filter.Received);
        ComplimentListFragment sent = page(compliments, ComplimentListFragment.Filter.Sent);
        // An empty list gives no count to wait for, so the test waits on the sent page's one row
        // before checking the received page's empty state.
        waitUntil("the sent compliment", () -> rows(sent).size() == 1);

        View empty = received.getDataBind().emptyContent.getRoot();
        assertEquals(View.VISIBLE, empty.getVisibility());
        ArrayList<View> title = new ArrayList<>();
        // The empty state is recognised by its title text, and exactly one view inside it must
        // carry that text.
        empty.findViewsWithText(title, compliments.getString(R.string.compliment_empty_title), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
        assertEquals(List.of(), rows(received));
    }

    private Activity fromDrawer(HomeActivity home) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        waitUntil("the drawer", () -> home.findViewById(R.id.nav_compliments).isShown());
        home.findViewById(R.id.nav_compliments).performClick();
        Activity compliments = next(home);
        assertEquals(ComplimentActivity.class, compliments.getClass());
        return compliments;
    }

    /** The pager's page of the filter. */
    static ComplimentListFragment page(Activity activity, ComplimentListFragment.Filter filter) {
        Fragment pager = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            // Every child fragment is cast to ComplimentListFragment, so a pager holding another
            // fragment type fails here with a ClassCastException rather than the AssertionError
            // below.
            if (((ComplimentListFragment) page).getFilter() == filter) return (ComplimentListFragment) page;
        }
        throw new AssertionError("no page " + filter);
    }

    /** The rows the page shows, as "name: message". */
    static List<String> rows(ComplimentListFragment page) {
        List<String> rows = new ArrayList<>();
        ViewGroup recycler = page.getDataBind().recycler;
        // Only the RecyclerView's attached children are read, so rows that are not laid out are
        // left out of the result.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.name_view)).getText() + ": " + ((TextView) row.findViewById(R.id.content_view)).getText());
        }
        return rows;
    }
}
