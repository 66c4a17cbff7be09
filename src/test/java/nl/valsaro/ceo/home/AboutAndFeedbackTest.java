/*
 * Covers the About page and the feedback form. The About test checks the page's text, link and
 * header. The feedback test submits an empty form and expects a local error dialog that keeps the
 * feedback fragment open. It then submits real text, expects the server's thank-you dialog, and
 * checks that its OK button leads to the home screen.
 */
package nl.valsaro.ceo.home;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import java.util.List;

import nl.valsaro.ceo.CeoTestBase;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.MainActivity;
import nl.valsaro.ceo.fragment.AppFeedbackFragment;
import nl.valsaro.ceo.fragment.HomeFragment;

import org.junit.Test;

public class AboutAndFeedbackTest extends CeoTestBase {

    /**
     * Collects the current dialog's texts in order (title, message, button label), as the
     * assertions below compare them.
     */
    private static List<String> dialogTexts() {
        return texts(dialog().getWindow().getDecorView(), View.NO_ID);
    }

    @Test
    public void aboutShowsTheStaticPage() {
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_about);
        // The About content and link are fixed texts, each in one view.
        assertEquals(asList("De app voor alle collega's."), texts(main.findViewById(R.id.container_main), R.id.about_content));
        assertEquals(asList("https://www.valsaro.nl/over"), texts(main.findViewById(R.id.container_main), R.id.about_link));
        assertEquals("Over de app", texts(main.findViewById(R.id.container_main), R.id.header_title).get(0));
    }

    @Test
    public void emptyFeedbackIsRefusedAndFeedbackSentLeadsHome() {
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_feedback);
        click(main, R.id.feedback_button_submit);
        // An empty message is refused on the device, with a title, a message and an OK button.
        assertEquals(asList("Please check the form", "Please enter your feedback.", "OK"), dialogTexts());
        // OK is the dialog's neutral button; closing it leaves the user on the feedback form.
        clickDialog(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(fragment(main, R.id.container_main) instanceof AppFeedbackFragment);

        type(main, R.id.feedback_input_message, "Mooie app!");
        click(main, R.id.feedback_button_submit);
        // The server's answer (it refuses an empty description with another text)
        assertEquals(asList("Bedankt", "We hebben je feedback ontvangen.", "OK"), dialogTexts());
        clickDialog(AlertDialog.BUTTON_NEUTRAL);
        // OK on the server's dialog switches the main container to home.
        assertTrue(fragment(main, R.id.container_main) instanceof HomeFragment);
    }
}
