/*
 * Robolectric tests of the colleague search. openSearch runs before each test: it logs in, opens
 * search from the drawer, and waits until the search tags are stored, because filters list only
 * stored tags. The helpers drive the shared search bar and the filter buttons by view id. They
 * read text back through texts, a depth-first collection of every TextView's text, and shownNames,
 * which reads titles from the laid-out result rows.
 */
package nl.elmeno.thales.screen.search;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ma.lib.profile.Department;
import nl.elmeno.thales.R;
import nl.elmeno.thales.ThalesTestBase;
import nl.elmeno.thales.screen.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** Searching colleagues from the drawer: by name, by a department, expertise or hobby, and the empty states. */
public class SearchColleaguesTest extends ThalesTestBase {

    /**
     * Assigned afresh by openSearch before each test.
     */
    private HomeActivity home;

    @Before
    public void openSearch() {
        home = logIn("eva.jansen@elmeno.nl");
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        waitUntil("the drawer", () -> home.findViewById(R.id.nav_search).isShown());
        home.findViewById(R.id.nav_search).performClick();
        waitUntil("the search", () -> home.findViewById(R.id.search_filter) != null);
        // the start fetches the search tags; a filter lists the ones stored when it opens
        waitUntil("the search tags", () -> !services().getSearchTagService().search(Department.class, "").isEmpty());
    }

    @Test
    public void colleaguesAreFoundByName() {
        // "j" matches both names; the existing comment below explains their order.
        type("j");

        // Lotte van Dijk before Eva Jansen: sorted by the last word of the last name
        waitForNames(asList("Lotte van Dijk", "Eva Jansen"));
    }

    @Test
    public void eachFilterOffersItsOwnTagsAndSearchesByThem() {
        // Each filter button shows its own section title and its own tags.
        filter(R.id.search_button_1, R.string.search_select_department, asList("IT", "Legal", "Marketing"));
        tag("IT");
        waitForNames(asList("Eva Jansen", "Karel Smit"));

        filter(R.id.search_button_2, R.string.search_select_expertise, asList("Android", "Juridisch advies", "Marketing"));
        tag("Android");
        waitForNames(asList("Lotte van Dijk", "Eva Jansen", "Karel Smit"));

        filter(R.id.search_button_3, R.string.search_select_hobby, asList("Fotografie", "Hardlopen", "Koken"));
        // With a filter open, the search bar narrows the tag options instead of the colleague
        // results.
        type("ko"); // narrows the tags
        // "ko" matches "Koken" and no other hobby tag, whatever the case.
        assertEquals(asList("Koken"), texts(home.findViewById(R.id.option_container)));
        tag("Koken");
        waitForNames(asList("Lotte van Dijk"));
    }

    @Test
    public void nothingFoundSaysSo() {
        type("zzz");
        View empty = home.findViewById(R.id.empty_search_colleague);
        waitUntil("no colleagues", () -> empty.isShown());
        assertEquals(asList(home.getString(R.string.search_no_result_title), home.getString(R.string.search_no_result_try_again)),
                texts(empty));

        // Opens the hobby filter before searching again; nothing has been typed into it yet.
        home.findViewById(R.id.search_button_3).performClick();
        type("zzz");
        // When no tag matches, the options area holds just one line, search_empty formatted with
        // the query.
        assertEquals(asList(home.getString(R.string.search_empty, "zzz")), texts(home.findViewById(R.id.option_container)));
    }

    private void type(String text) {
        ((EditText) home.findViewById(R.id.search_bar_filter)).setText(text);
        // Runs the work posted by the text change, so the list or options reflect the new text.
        ShadowLooper.idleMainLooper();
    }

    private void filter(int button, int title, List<String> tags) {
        home.findViewById(button).performClick();
        // Waits until the options equal exactly these tags, in this order.
        waitUntil("the tags " + tags, () -> tags.equals(texts(home.findViewById(R.id.option_container))));
        // The first text in the option section is the filter's title.
        assertEquals(home.getString(title), texts(home.findViewById(R.id.option_section)).get(0));
    }

    private void tag(String title) {
        ViewGroup options = home.findViewById(R.id.option_container);
        for (int i = 0; i < options.getChildCount(); i++) {
            // Clicks the first option whose texts contain the title; if none matches, an
            // AssertionError names the tag.
            if (texts(options.getChildAt(i)).contains(title)) {
                options.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tag " + title);
    }

    private void waitForNames(List<String> names) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Waits until the results container is shown and the laid-out rows show exactly these
        // names in order.
        waitUntil("the colleagues " + names, () -> home.findViewById(R.id.results).isShown() && names.equals(shownNames(list)));
    }

    private static List<String> shownNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads child views, so only rows that are laid out count, in their on-screen order.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return names;
    }

    /**
     * Depth-first; a TextView, including subclasses such as EditText, adds its own text and its
     * children are not searched.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
