/*
 * Checks the profile's questions and benefits lists, both filled from the backend's actions
 * collection, and the detail screen that each row opens. The same detail layout serves both, and
 * the test shows which panels each kind hides. Its text() helper is reused from QuestionFormTest.
 */
package nl.valsaro.ceo.forms;

import static backend.StubServer.obj;
import static nl.valsaro.ceo.forms.QuestionFormTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import java.util.Arrays;

import nl.valsaro.ceo.CeoTestBase;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.MainActivity;

import org.junit.Test;

public class ActionListTest extends CeoTestBase {

    /** My questions lists only the questions of the action overview, My benefits only the credits; each opens its action's details. */
    @Test
    public void listsQuestionsAndCredits() {
        // an entry without id or date is in neither list
        backend.add("actions", obj("account", 1, "customer_name", "Klant Zonder Datum"));
        // The extra action is added to the backend before login, so it is there whenever the lists
        // load.
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_profile_overview);
        click(main, R.id.button_questions);
        ListView list = (ListView) main.findViewById(R.id.container_listview);
        // Only one row is listed although the backend holds the extra entry as well.
        assertEquals(1, list.getCount());
        // A row's texts in layout order: customer, date in d-M-yyyy form, subject and its header.
        assertEquals(Arrays.asList("Klant de Vries", "28-5-2024", "Abonnement", "Mobiel"), texts(list, View.NO_ID));
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();
        assertEquals("Abonnement", text(main, R.id.header_title));
        assertEquals("Mobiel", text(main, R.id.question_subject_header));
        assertEquals("Abonnement", text(main, R.id.question_subject));
        assertEquals(Arrays.asList("Klantnummer", "K123"), texts(main.findViewById(R.id.question_extra_layout_1), View.NO_ID));
        assertEquals("Wil meer data.", text(main, R.id.question_input_message));
        // Question details keep the credits panel hidden.
        assertFalse(main.findViewById(R.id.credits_panel).isShown());

        // Two back presses leave the details and then the list, returning to the profile overview
        // where the benefits button is found.
        main.onBackPressed();
        idle();
        main.onBackPressed();
        idle();
        click(main, R.id.button_benefits);
        list = (ListView) main.findViewById(R.id.container_listview);
        assertEquals(Arrays.asList("Vriend Jansen", "1-6-2024", "Vriendenvoordeel"), texts(list, View.NO_ID));
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();
        // Benefit details use the benefits title and show the credits panel while the question
        // panel is hidden, the reverse of question details.
        assertEquals(main.getString(R.string.benefits_submit_title), text(main, R.id.header_title));
        assertEquals("Abonnement Onbeperkt", text(main, R.id.question_product));
        assertEquals("Vriend Jansen", text(main, R.id.question_input_customer));
        assertTrue(main.findViewById(R.id.credits_panel).isShown());
        assertFalse(main.findViewById(R.id.question_panel).isShown());
    }
}
