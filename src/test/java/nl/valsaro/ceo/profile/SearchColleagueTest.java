/*
 * Robolectric tests of the colleague search: each filter mode, picked from the header's filter
 * list, searches its own field, and queries shorter than three characters clear the list except in
 * ID mode. rows() forces a measure and layout of the result RecyclerView so its row views exist,
 * and names() joins their titles into one comma-separated string, so a whole result list is
 * checked in a single compare. search() logs in and opens the search screen from the drawer before
 * each test.
 */
package nl.valsaro.ceo.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.valsaro.ceo.CeoTestBase;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.MainActivity;
import nl.valsaro.ceo.fragment.SearchColleagueV2Fragment;

import org.junit.Test;

public class SearchColleagueTest extends CeoTestBase {

    /** The result rows of the colleague search, laid out (the header row left out). */
    public static List<View> rows(Activity main) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // RecyclerView makes child views only in a layout pass, so it is measured and laid out at
        // an exact 320 by 2000 here.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        List<View> rows = new ArrayList<>();
        // Index 0 is the header row, so collection starts at 1.
        for (int i = 1; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static String names(Activity main) {
        StringBuilder names = new StringBuilder();
        for (View row : rows(main)) {
            // A separator goes before every title but the first, giving "A, B" for two rows.
            names.append(names.length() > 0 ? ", " : "").append(((TextView) row.findViewById(R.id.label_title)).getText());
        }
        return names.toString();
    }

    /** Picks the search_options entry at the index (the search mode) from the header's filter list. */
    private static void mode(MainActivity main, int index) {
        // Clicking the filter label opens the option list, and the child at the index is the mode
        // picked.
        click(main, R.id.filter_text);
        ((ViewGroup) main.findViewById(R.id.filter_container)).getChildAt(index).performClick();
        idle();
    }

    private static MainActivity search() {
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_find_colleague);
        assertTrue(fragment(main, R.id.container_main) instanceof SearchColleagueV2Fragment);
        return main;
    }

    @Test
    public void eachFilterModeSearchesItsOwnScope() {
        MainActivity main = search();
        // Both arrays are indexed by mode; a null query means the mode is chosen from a name list
        // rather than typed.
        String[] queries = {"mark", null, null, "teamlead", "marketing", "waldorp", "100003"};
        String[] found = {"Mark de Boer", "Mark de Boer, Fatima El Amrani", "Mark de Boer, Joost Mulder", "Mark de Boer",
                "Mark de Boer", "Mark de Boer, Joost Mulder", "Mark de Boer"};
        for (int mode = 0; mode < queries.length; mode++) {
            // The field is cleared before each mode switch so the last query does not run in the
            // new mode.
            type(main, R.id.search_text, "");
            mode(main, mode);
            String option = main.getResources().getStringArray(R.array.search_options)[mode];
            // The label shows the search_for text followed by the picked option.
            assertEquals(main.getString(R.string.search_for) + option, ((TextView) main.findViewById(R.id.filter_text)).getText().toString());
            if (queries[mode] != null) {
                type(main, R.id.search_text, queries[mode]);
            } else {
                // Expertise and interest offer their repository's names, sorted: Verkoop, Muziek
                ViewGroup names = main.findViewById(mode == 1 ? R.id.expertise_container : R.id.interest_container);
                assertEquals(View.VISIBLE, names.getVisibility());
                names.getChildAt(mode == 1 ? 2 : 0).performClick();
                idle();
            }
            // The option name is the failure message, so a wrong result names its mode.
            assertEquals(option, found[mode], names(main));
        }
    }

    @Test
    public void shorterThanThreeCharactersClearsTheListExceptInIdMode() {
        MainActivity main = search();
        type(main, R.id.search_text, "mar");
        assertEquals("Mark de Boer", names(main));
        type(main, R.id.search_text, "ma");
        assertEquals("", names(main));
        TextView empty = main.findViewById(R.id.empty_result);
        // A query that is too short empties the list without showing the no-result text.
        assertEquals(View.GONE, empty.getVisibility());
        // ID mode searches at any length: "1" is nobody's whole id
        mode(main, 6);
        type(main, R.id.search_text, "1");
        assertEquals("", names(main));
        String option = main.getResources().getStringArray(R.array.search_options)[6];
        // The no-result text is formatted with the mode's option name and the query.
        assertEquals(main.getString(R.string.empty_search_result, option, "1"), empty.getText().toString());
    }
}
