package nl.elmeno.thales.screen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import nl.elmeno.thales.R;
import nl.elmeno.thales.screen.tag.TagActivity;

import org.junit.Test;

/** The news pages of home: all news and my news, pull to refresh, the empty pages and the tag buttons. */
public class NewsListTest extends NewsTestBase {

    @Test
    public void allNewsAndMyNewsWithRefreshEmptyPagesAndTagButtons() throws Exception {
        HomeActivity home = homeWithNews();
        ViewPager pager = home.findViewById(R.id.pager);
        // newest first; the withdrawn item is left out, the internal one shows to a logged-in employee
        String shown = String.join("\n", texts(page(home, false))).toLowerCase();
        // The texts are joined with newlines, so (?s) lets .* cross them. The match checks only
        // that the three titles come newest first, with anything between them.
        assertTrue(shown, shown.matches("(?s).*alles over onze nieuwe app.*de jaarcijfers.*bedrijfsloop 2024.*"));
        assertFalse(shown.contains("verwijderd"));
        // the first item shows its featured image from the server
        ImageView image = page(home, false).findViewById(R.id.news_header_image);
        waitUntil("the featured image", () -> image.getDrawable() instanceof BitmapDrawable);

        // pull to refresh brings what the editors changed since the last load
        backend.retitle(3, "Bedrijfsloop 2024 gaat door");
        SwipeRefreshLayout refresh = page(home, false).findViewById(R.id.refresh);
        // what the pull gesture does at its end (the gesture's view animation runs only when drawn)
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // A real pull gesture shows the spinner itself, but calling the listener directly does
        // not. It is turned on here so the wait below can see the refresh turn it off.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitUntil("the new title", () -> texts(page(home, false)).stream().anyMatch("Bedrijfsloop 2024 gaat door"::equalsIgnoreCase));
        waitUntil("the spinner to stop", () -> !refresh.isRefreshing());
        // and a second pull ends too
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitUntil("the second spinner to stop", () -> !refresh.isRefreshing());

        // my news: no tags followed yet, so its empty page offers to choose them, as do the tag buttons
        pager.setCurrentItem(1, false);
        waitUntil("the tag button", () -> home.findViewById(R.id.container_tag_button).isShown());
        TextView tagButton = home.findViewById(R.id.tag_button);
        // The counter of followed tags reads 0 because none are followed yet.
        assertEquals("0", tagButton.getText().toString());
        assertTrue(tagButton.isShown());
        button(pager, R.string.my_news_empty_button).performClick();
        // assertStarted takes the start off the queue, so the tag button's check below sees only
        // its own start.
        assertStarted(home, TagActivity.class.getName());
        tagButton.performClick();
        assertStarted(home, TagActivity.class.getName());

        // all news gone (as after logging out): its empty page links to the company's site
        pager.setCurrentItem(0, false);
        // Deleting the news stored on the device is enough to bring up the empty page.
        services().getNewsService().deleteAllNews();
        waitUntil("the empty news page", () -> button(pager, R.string.news_empty_button) != null);
        button(pager, R.string.news_empty_button).performClick();
        Intent site = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(home.getString(R.string.url_thales_homepage), site.getDataString());
    }

    private static void assertStarted(HomeActivity home, String activity) {
        Intent started = shadowOf(home).getNextStartedActivity();
        // A missing start is compared as null, so it fails on the expected name rather than with a
        // NullPointerException.
        assertEquals(activity, started == null ? null : started.getComponent().getClassName());
    }

    /** The button with this text shown under the view, or null. */
    private static View button(View root, int text) {
        String label = root.getContext().getString(text);
        for (View v : root.getTouchables()) {
            // The label is matched ignoring case, because shown texts may be in capitals. Views
            // whose own or a parent's visibility hides them are passed over.
            if (v instanceof TextView && v.isShown() && label.equalsIgnoreCase(((TextView) v).getText().toString())) return v;
        }
        // Returning null lets a caller wait for the button to appear.
        return null;
    }
}
