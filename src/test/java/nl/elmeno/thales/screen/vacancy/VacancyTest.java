/*
 * Tests vacancies through the UI and through VacancyService. The first test opens the list with
 * navigate(-3), narrows it with a department in the filter screen, and then checks the apply and
 * share intents on the detail screen. The second test builds Filter objects, saves them through
 * the service and checks the category counts, the location selections and matching together with
 * search text. list() finds the shown list through the fragment tagged "-3" and returns null until
 * that fragment has a view.
 */
package nl.elmeno.thales.screen.vacancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import nl.elmeno.thales.R;
import nl.elmeno.thales.ThalesTestBase;
import nl.elmeno.thales.common.model.JobCategorySelection;
import nl.elmeno.thales.common.model.Vacancy;
import nl.elmeno.thales.common.service.dataservice.VacancyService;
import nl.elmeno.thales.screen.home.HomeActivity;

import org.junit.Test;

/** Vacancies (api/jobs): the list behind id -3, its saved category filter, the detail with apply and share. */
public class VacancyTest extends ThalesTestBase {

    @Test
    public void aDepartmentChosenInTheFilterNarrowsTheListAndTheVacancyCanBeAppliedForAndShared() {
        HomeActivity home = logIn("eva.jansen@elmeno.nl");
        home.navigate(-3);
        // Unfiltered, the list holds all three vacancies.
        waitUntil("the vacancies", () -> list(home) != null && list(home).getAdapter().getItemCount() == 3);

        home.findViewById(R.id.right_button_container).performClick();
        Activity filter = next(home);
        RecyclerView departments = filter.findViewById(R.id.recycler_view);
        waitUntil("the departments", () -> departments.getAdapter().getItemCount() == 3);
        departments.getChildAt(0).performClick(); // IT
        filter.findViewById(R.id.close).performClick();
        back(filter, home);
        // After the filter screen closes, only the one vacancy in the chosen department is left.
        waitUntil("the filtered list", () -> list(home).getAdapter().getItemCount() == 1);

        list(home).getChildAt(0).performClick();
        Activity detail = next(home);
        TextView title = detail.findViewById(R.id.vacancy_title_view);
        waitUntil("the vacancy", () -> "Android developer".equals(title.getText().toString()));
        detail.findViewById(R.id.vacancy_button_apply).performClick();
        // Apply opens the vacancy's web link with a view intent.
        Intent apply = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, apply.getAction());
        assertEquals("https://werkenbij.elmeno.nl/1", apply.getDataString());
        detail.findViewById(R.id.vacancy_button_share).performClick();
        // Share starts a chooser whose EXTRA_INTENT holds the send intent, and the text sent
        // includes the vacancy link.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://werkenbij.elmeno.nl/1"));
    }

    @Test
    public void theSavedFilterMarksItsCategoriesAndCombinesWithTheSearchText() {
        logIn("eva.jansen@elmeno.nl");
        VacancyService vacancies = services().getVacancyService();
        waitUntil("the vacancies", () -> vacancies.getAll().size() == 3);

        Filter filter = vacancies.getFilter();
        filter.add(Filter.Type.LOCATION, "Den Haag");
        filter.add(Filter.Type.ACCESS_LEVEL, app().getString(R.string.access_level_external));
        vacancies.saveFilter(filter);

        // One location and one access level are chosen, so the selected category count is 2.
        assertEquals(2, vacancies.getSelectedCategoryCount());
        // getLocations lists every location with a flag that says whether the saved filter selects
        // it.
        assertEquals(Arrays.asList(new JobCategorySelection("Amsterdam", false), new JobCategorySelection("Den Haag", true)),
                vacancies.getLocations());
        // Only one vacancy matches both choices, and adding the search text "developer" leaves
        // none, so the filter and the search text must both match.
        assertEquals(Arrays.asList("Bedrijfsjurist"), titles(vacancies.getVacanciesMatchingFiltersAndSearchText(null)));
        assertEquals(Arrays.asList(), titles(vacancies.getVacanciesMatchingFiltersAndSearchText("developer")));

        // no choice in a category leaves it open; choices within one category are alternatives
        vacancies.saveFilter(new Filter(new HashSet<>(Arrays.asList("IT", "Marketing")), new HashSet<>(), new HashSet<>(), new HashSet<>()));
        // The first set holds two departments, which count as alternatives; an empty search text
        // filters nothing, and the match on "MARKET" ignores case.
        assertEquals(Arrays.asList("Android developer", "Marketeer"), titles(vacancies.getVacanciesMatchingFiltersAndSearchText("")));
        assertEquals(Arrays.asList("Marketeer"), titles(vacancies.getVacanciesMatchingFiltersAndSearchText("MARKET")));
        vacancies.saveFilter(new Filter(new HashSet<>(), new HashSet<>(), new HashSet<>(), new HashSet<>(Arrays.asList(
                app().getString(R.string.access_level_internal), app().getString(R.string.access_level_external)))));
        // With both access levels chosen and no other category restricted, all three vacancies
        // match.
        assertEquals(3, vacancies.getVacanciesMatchingFiltersAndSearchText(null).size());
    }

    private static List<String> titles(List<Vacancy> vacancies) {
        List<String> titles = new ArrayList<>();
        for (Vacancy v : vacancies) titles.add(v.getTitle());
        return titles;
    }

    private static RecyclerView list(HomeActivity home) {
        Fragment shown = home.getSupportFragmentManager().findFragmentByTag("-3");
        return shown == null || shown.getView() == null ? null : shown.getView().findViewById(R.id.recycler_view);
    }
}
