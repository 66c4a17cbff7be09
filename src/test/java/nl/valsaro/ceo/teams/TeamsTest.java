/*
 * Robolectric tests for creating, editing, deleting and leaving teams from the profile's teams
 * screen, each starting from a logged-in main screen. The helpers find member rows by their
 * displayed name and press their buttons or the first header button, calling idle() so queued UI
 * work finishes before the next step. Assertions check the fragment shown, the visible texts, and
 * the members array stored in the fake backend's team record, compared as its JSON text.
 */
package nl.valsaro.ceo.teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;

import nl.valsaro.ceo.CeoTestBase;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.MainActivity;
import nl.valsaro.ceo.fragment.teams.AddColleagueFragment;
import nl.valsaro.ceo.fragment.teams.TeamListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TeamsTest extends CeoTestBase {

    /** Sanne's teams (the profile's teams item). */
    private static MainActivity openTeams() {
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_profile_overview);
        click(main, R.id.profile_teams);
        return main;
    }

    /** Taps a button of the member row that shows this name. */
    private static void tapMember(MainActivity main, int container, String name, int button) {
        // Only direct children of the container are scanned, each taken as one member row, and the
        // first row showing the name gets the click.
        ViewGroup rows = main.findViewById(container);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i), R.id.name).contains(name)) {
                rows.getChildAt(i).findViewById(button).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no member " + name);
    }

    /**
     * The tests use this single header button both to open a team's edit form and to save that
     * form.
     */
    private static void tapHeaderButton(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.header_right_container)).getChildAt(0).performClick();
        idle();
    }

    private static String members(int team) {
        // Comparing the toString of the stored members value lets expected values be written as
        // compact JSON text such as [1,3].
        return backend.record("teams", team).get("members").toString();
    }

    @Test
    public void aNewTeamGetsTheColleaguesThatMayJoinTeams() {
        MainActivity main = openTeams();
        click(main, R.id.button_create_team);
        type(main, R.id.input_team_name, "Nieuw team");
        ViewGroup rows = main.findViewById(R.id.team_members_container);
        // The last row of the member container is the add-member entry, which opens the colleague
        // search.
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        idle();
        type(main, R.id.search_text, "Joost");
        clickRow(main, R.id.recycler, "Joost Mulder");
        // A colleague who may not join teams is refused with a toast while the search screen stays
        // open, so another colleague can still be chosen.
        assertEquals("Joost cannot be added to a team", ShadowToast.getTextOfLatestToast());
        assertTrue(fragment(main, R.id.container_main) instanceof AddColleagueFragment);
        type(main, R.id.search_text, "Mark");
        clickRow(main, R.id.recycler, "Mark de Boer");
        assertEquals("[Sanne (squad lead), Mark de Boer]", texts(main.findViewById(R.id.team_members_container), R.id.name).toString());
        click(main, R.id.button_create_team);
        assertTrue(fragment(main, R.id.container_main) instanceof TeamListFragment);
        assertEquals("Nieuw team", texts(main.findViewById(R.id.recycler), View.NO_ID).get(0));
        // The new team is stored as record 3 with member ids 1 and 3, in the same order as the
        // names shown on screen.
        assertEquals("[1,3]", members(3));
    }

    @Test
    public void theLeadEditsAndDeletesATeamAndAMemberLeavesOne() {
        MainActivity main = openTeams();
        clickRow(main, R.id.recycler, "App-team");
        tapHeaderButton(main);
        // the system recreates the screen (as on rotation): the edit form and the team below keep their team
        main = (MainActivity) controller(main).recreate().get();
        idle();
        tapMember(main, R.id.team_members_container, "Joost Mulder", R.id.remove_member_button);
        // The removal is confirmed here, but the backend changes only after the header tap saves
        // the form, which leaves ids 1 and 3.
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        tapHeaderButton(main);
        assertEquals("[1,3]", members(1));
        assertEquals("[Sanne (squad lead), Mark de Boer]", texts(main.findViewById(R.id.team_members_container), R.id.name).toString());

        tapHeaderButton(main);
        // Deleting needs the edit form open, which the header tap just before provides.
        click(main, R.id.delete_button);
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(fragment(main, R.id.container_main) instanceof TeamListFragment);
        assertFalse(texts(main.findViewById(R.id.recycler), View.NO_ID).contains("App-team"));
        // the rows below the deleted one moved up: each still opens its own team
        clickRow(main, R.id.recycler, "Marketing");
        assertEquals("Vertelt het verhaal.", texts(main.findViewById(R.id.team_description), View.NO_ID).get(0));
        tapMember(main, R.id.team_members_container, "Sanne Bakker", R.id.remove_member_button);
        // Cancelling the leave confirmation must leave no progress dialog running and the
        // membership unchanged.
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        assertEquals("[3,1]", members(2));
        tapMember(main, R.id.team_members_container, "Sanne Bakker", R.id.remove_member_button);
        // Confirming removes the user from team 2: a toast reports leaving, the team drops out of
        // the list, and only id 3 remains stored.
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("You left Marketing", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(main.findViewById(R.id.recycler), View.NO_ID).contains("Marketing"));
        assertEquals("[3]", members(2));
    }
}
