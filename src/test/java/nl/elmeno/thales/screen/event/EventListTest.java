/*
 * Robolectric tests that log in, open the event list from the drawer or the bottom bar, and read
 * it back through rows. rows turns the RecyclerView adapter's items into strings: the header event
 * in brackets, then section titles and event titles in adapter order. The second test opens an
 * event's detail screen and checks its price, participant count and buttons through assertButton.
 * assertButton is not private, so the package's other tests can call it.
 */
package nl.elmeno.thales.screen.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ma.lib.androidcomponents.recycler.GenericRecyclerAdapter;
import ma.lib.androidcomponents.view.CustomButton;
import nl.elmeno.thales.R;
import nl.elmeno.thales.ThalesTestBase;
import nl.elmeno.thales.screen.home.HomeActivity;

import org.junit.Test;

/** The event list (drawer and bottom bar) with its sections and filter, and an event's detail. */
public class EventListTest extends ThalesTestBase {

    @Test
    public void theListShowsTheEventToBookThenEventsByDateAndFilters() {
        HomeActivity home = logIn("eva.jansen@elmeno.nl");
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        waitUntil("the drawer", () -> home.findViewById(R.id.nav_event).isShown());
        home.findViewById(R.id.nav_event).performClick();

        // the event with unlimited seats on top, the others open for sign-up under their days
        waitUntil("the events", () -> rows(home).size() == 8);
        assertEquals(Arrays.asList("[Vrijdagmiddagborrel]", "donderdag 12 september 2030", "Hackathon", "Lunchlezing",
                "dinsdag 1 oktober 2030", "Masterclass (vol)", "zondag 15 december 2030", "Personeelsfeest"), rows(home));

        // The right-hand toolbar button opens the search field.
        home.findViewById(R.id.right_button_container).performClick();
        ((EditText) home.findViewById(R.id.search_field)).setText("FEEST");
        waitUntil("the filtered events", () -> rows(home).size() == 1);
        // With the filter applied, the one match is shown as the bracketed header and the section
        // rows are gone.
        assertEquals(Arrays.asList("[Personeelsfeest]"), rows(home));
        assertEquals(home.getString(R.string.event_title_filtering), ((TextView) home.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void anEventFromTheBottomBarShowsItsPricePlacesAndButtons() {
        HomeActivity home = logIn("eva.jansen@elmeno.nl");
        home.findViewById(R.id.nav_bar_events).performClick();
        waitUntil("the events", () -> rows(home).size() == 8);

        RecyclerView list = home.findViewById(R.id.recycler_view);
        // rows lists the adapter items in order, so its index is also the adapter position.
        int row = rows(home).indexOf("Personeelsfeest");
        list.scrollToPosition(row);
        // findViewHolderForAdapterPosition returns null until the scrolled-to row is laid out, so
        // the click waits for it.
        waitUntil("its row", () -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Activity detail = next(home);
        assertTrue(detail instanceof EventDetailActivity);
        waitUntil("the paid event", () -> detail.findViewById(R.id.primary_button).isShown());
        // The price is formatted with a euro sign and a decimal comma.
        assertEquals("€ 15,00", text(detail, R.id.event_body_price));
        assertEquals("Participants (0)", text(detail, R.id.event_label_participant_count));
        assertButton(detail, R.id.primary_button, R.string.event_to_registration_questions, true);
        assertButton(detail, R.id.secondary_button, R.string.event_archive, true);

        // a full event: no sign-up
        Activity full = start(new Intent(app(), EventDetailActivity.class).putExtra(EventDetailActivity.EVENT_ID, 4));
        waitUntil("the full event", () -> full.findViewById(R.id.primary_button).isShown());
        assertEquals("Participants (2)", text(full, R.id.event_label_participant_count));
        assertFalse(full.findViewById(R.id.event_body_price).isShown());
        // The accept button stays visible on a full event but is disabled.
        assertButton(full, R.id.primary_button, R.string.event_accept, false);
    }

    /** The list as shown: [the header event], section titles and event titles. */
    private static List<String> rows(Activity home) {
        // The list is null until the events screen is inflated; returning an empty list then lets
        // a wait keep polling instead of throwing.
        RecyclerView list = home.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        if (list == null) return rows;
        // Reads the adapter's items rather than its child views, so rows scrolled off screen are
        // still counted.
        for (Object item : ((GenericRecyclerAdapter<?>) list.getAdapter()).getItems()) {
            if (item instanceof EventTextOverImageHeader) rows.add("[" + ((EventTextOverImageHeader) item).getEvent().getTitle() + "]");
            else if (item instanceof EventItem) rows.add(((EventItem<?, ?>) item).getEvent().getTitle());
            else rows.add(((EventListSectionHeader) item).getTitle().value(home).toString());
        }
        return rows;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Checks three things on the button: that it is visible, that it shows the given string
     * resource, and its enabled state.
     */
    static void assertButton(Activity activity, int id, int label, boolean enabled) {
        CustomButton button = activity.findViewById(id);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(activity.getString(label), button.getText().toString());
        assertEquals(enabled, button.isEnabled());
    }
}
