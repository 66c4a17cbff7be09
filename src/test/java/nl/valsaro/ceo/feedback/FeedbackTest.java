/*
 * Tests the profile's team, feedback and coaching screens against the backend. openProfileItem()
 * logs in, opens the profile overview from the drawer and taps one of its items; text() renders
 * the shown texts under an id as a bracketed list. Each test checks both what the screen shows and
 * what the backend recorded.
 */
package nl.valsaro.ceo.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.google.gson.JsonObject;

import nl.valsaro.ceo.CeoTestBase;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FeedbackTest extends CeoTestBase {

    /**
     * Every test starts with a fresh login, so the screens load their data from the backend each
     * time.
     */
    private static MainActivity openProfileItem(int id) {
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_profile_overview);
        click(main, id);
        return main;
    }

    /**
     * Returns the list's toString, such as a single name in brackets, or "[]" when the view is
     * hidden, which is why expected strings carry brackets.
     */
    private static String text(MainActivity main, int id) {
        return texts(main.findViewById(id), id).toString();
    }

    @Test
    public void feedbackToATeamMateReachesThemAndShowsUnderMyTeamFeedback() {
        MainActivity main = openProfileItem(R.id.profile_teams);
        clickRow(main, R.id.recycler, "App-team");
        ViewGroup rows = main.findViewById(R.id.team_members_container);
        // Row 1 of the member rows, the second member, opens the feedback form for that member.
        rows.getChildAt(1).findViewById(R.id.feedback_button).performClick();
        idle();
        assertEquals("[Mark de Boer]", text(main, R.id.member_name_label));
        ((RatingBar) main.findViewById(R.id.rating)).setRating(4);
        type(main, R.id.tops, "Snel");
        type(main, R.id.tips, "Meer uitleg");
        click(main, R.id.button_send_feedback);
        assertEquals("Your feedback has been sent", ShadowToast.getTextOfLatestToast());
        // Record 3 of the backend's feedback collection holds what was just sent; joined, it reads
        // stars 4.0, team 1, received_by 3, created_by 1 and the two typed texts.
        JsonObject sent = backend.record("feedback", 3);
        assertEquals("4.0 1 3 1 Snel Meer uitleg", sent.get("stars").getAsFloat() + " " + sent.get("team") + " " + sent.get("received_by")
                + " " + sent.get("created_by") + " " + sent.get("tops").getAsString() + " " + sent.get("tips").getAsString());
        click(main, R.id.my_feedback_button);
        assertEquals("[Your average feedback in App-team]", text(main, R.id.rating_label));
        assertEquals("[Given feedback (2)]", text(main, R.id.given_feedback_text));
    }

    @Test
    public void myFeedbackNarrowsToTheChosenTeam() {
        MainActivity main = openProfileItem(R.id.profile_feedback);
        assertEquals("[4.0] [Received feedback (1)]", text(main, R.id.rating_text) + " " + text(main, R.id.received_feedback_text));
        // Opening the filter and tapping the third team narrows the page to a team with no
        // received feedback, so the received panel is hidden.
        click(main, R.id.filter_text);
        ViewGroup teams = main.findViewById(R.id.team_container);
        teams.getChildAt(2).performClick();
        idle();
        assertEquals("[Marketing] [No feedback received yet]", text(main, R.id.filter_text) + " " + text(main, R.id.rating_label));
        assertFalse(main.findViewById(R.id.received_feedback_panel).isShown());
    }

    @Test
    public void myCoachIsRemovedAndChosenAndMyPupilsShowTheirFeedback() {
        MainActivity main = openProfileItem(R.id.profile_coaching);
        assertEquals("[Mark de Boer] [Fatima El Amrani]", texts(main.findViewById(R.id.coach_container), R.id.name) + " " + texts(main.findViewById(R.id.trainee_container), R.id.name));
        ((ViewGroup) main.findViewById(R.id.trainee_container)).getChildAt(0).performClick();
        idle();
        assertEquals("[Fatima El Amrani]", texts(main.findViewById(R.id.container_main), R.id.name).toString());
        main.getSupportFragmentManager().popBackStackImmediate();
        idle();
        // Removing the coach and confirming deletes the coach field from account 1, and the add
        // item appears.
        main.findViewById(R.id.coach_container).findViewById(R.id.remove_member_button).performClick();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertFalse(backend.record("accounts", 1).has("coach"));
        assertTrue(main.findViewById(R.id.add_item).isShown());
        // Searching and tapping a result sets coach to 3 in the record, lists that name as coach
        // and hides the add item.
        click(main, R.id.add_message);
        type(main, R.id.search_text, "Mark");
        clickRow(main, R.id.recycler, "Mark de Boer");
        assertEquals(3, backend.record("accounts", 1).get("coach").getAsInt());
        assertEquals("[Mark de Boer]", texts(main.findViewById(R.id.coach_container), R.id.name).toString());
        assertEquals(View.GONE, main.findViewById(R.id.add_item).getVisibility());
    }
}
