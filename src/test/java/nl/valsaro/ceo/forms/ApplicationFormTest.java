/*
 * Drives the leave-request form end to end through the UI. The test logs in and opens the
 * navigation drawer without animation. It follows the first account-specific entry into a form
 * built from the backend's field list, then checks the title, intro, field labels and the required
 * and optional hints. It submits once with a required field empty, expecting a dialog that names
 * that field. It then fills every required field, picks an option, submits again, and expects the
 * success alert followed by a return to the home screen.
 */
package nl.valsaro.ceo.forms;

import static nl.valsaro.ceo.forms.QuestionFormTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.Arrays;

import nl.valsaro.ceo.CeoTestBase;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.MainActivity;
import nl.valsaro.ceo.fragment.HomeFragment;

import org.junit.Test;

public class ApplicationFormTest extends CeoTestBase {

    /**
     * Each nav item of the account has a drawer entry whose form is built from its categorySuggestions
     * (text or option field, required or optional, in sort order); empty required fields are refused,
     * a complete form is sent and the app goes home.
     */
    @Test
    public void sendsApplicationForm() {
        MainActivity main = loginToMain();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
        // The drawer's entries are filled in asynchronously, so queued work must run before the
        // container is read.
        idle();
        ViewGroup items = (ViewGroup) main.findViewById(R.id.dynamic_items_container);
        // The entries, and their order, come from the logged-in account's nav items.
        assertEquals(Arrays.asList("Verlofaanvraag", "Fiets van de zaak"), texts(items, R.id.nav_dynamic_text));
        items.getChildAt(0).performClick();
        idle();

        assertEquals("Verlofaanvraag", text(main, R.id.header_title));
        assertEquals("Vraag verlof aan.", text(main, R.id.intro_text));
        ViewGroup fields = (ViewGroup) main.findViewById(R.id.fields_layout);
        assertEquals(Arrays.asList("Van", "Tot", "Soort verlof"), texts(fields, R.id.text));
        // Each generated input is tagged with its own label, so the label is the lookup key.
        EditText from = (EditText) fields.findViewWithTag("Van"), kind = (EditText) fields.findViewWithTag("Soort verlof");
        // A required field's hint is the required label; an optional field's hint is the optional
        // one.
        assertEquals(main.getString(R.string.general_label_required), from.getHint().toString());
        assertEquals(main.getString(R.string.general_label_optional), kind.getHint().toString());

        from.setText("1-7-2024");
        click(main, R.id.question_button_submit);
        // Each empty required label is listed on its own line, ending in a newline. "Van" is
        // filled and "Soort verlof" is optional, so only "Tot" is left.
        assertEquals("Tot\n", shadowOf((AlertDialog) dialog()).getMessage().toString());
        // Dismissed so that this error dialog is not on screen when the form is submitted again.
        dialog().dismiss();

        ((EditText) fields.findViewWithTag("Tot")).setText("5-7-2024");
        // An option field opens a choice dialog when tapped instead of taking typed text.
        kind.performClick();
        idle();
        // Index 1 is the second choice; its label is written into the field.
        clickDialogItem(1);
        assertEquals("Bijzonder verlof", kind.getText().toString());
        click(main, R.id.question_button_submit);
        // After the success alert, the main container holds the home fragment again.
        assertEquals("Verstuurd", shadowOf(alert()).getTitle().toString());
        assertTrue(fragment(main, R.id.container_main) instanceof HomeFragment);
    }
}
