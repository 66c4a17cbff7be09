/*
 * Logs in and requests a benefit. The test opens the benefits entry, picks the second product from
 * the spinner's dialog, and checks that the product page was loaded from the API base. It then
 * moves to the form, fills the friend's details from the stubbed address book through
 * Contacts.pick, types an address and submits. Finally it checks that the submit screen reports
 * the returned credits.
 */
package nl.valsaro.ceo.forms;

import static nl.valsaro.ceo.forms.QuestionFormTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import nl.valsaro.ceo.CeoTestBase;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.MainActivity;
import nl.valsaro.ceo.fragment.BenefitsFormFragment;
import nl.valsaro.ceo.fragment.BenefitsSubmitFragment;

import org.junit.Test;

public class BenefitsFormTest extends CeoTestBase {

    /** A product from the account is chosen on its page, the friend is picked from the contacts, and the credits come back. */
    @Test
    public void requestsBenefit() {
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_benefits);
        click(main, R.id.benefits_form_spinner);
        // Index 1 is the second product in the list, which the page URL below shows has id 2.
        clickDialogItem(1);
        assertEquals("Thuis internet", text(main, R.id.header_title));
        // The page URL is the api_base string plus "product/" plus the product id.
        assertEquals(main.getString(R.string.api_base) + "product/2", shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadedUrl());
        click(main, R.id.button_pick_benefit);

        assertTrue(fragment(main, R.id.container_main) instanceof BenefitsFormFragment);
        // The form's spinner starts on the product chosen on its page.
        assertEquals("Thuis internet", text(main, R.id.benefits_form_spinner));
        assertTrue(main.findViewById(R.id.benefits_form_input_address).isShown());
        // Contact id 7 comes back from the stub provider.
        Contacts.pick(main, R.id.benefits_form_button_contact);
        assertEquals("Vriend Visser", text(main, R.id.benefits_form_input_customer));
        // The provider stores the number with spaces, brackets and dashes; the form shows it with
        // only the plus sign and digits.
        assertEquals("+31612345678", text(main, R.id.benefits_form_input_phone));
        // The stored email has spaces around it; the form shows it trimmed.
        assertEquals("visser@example.nl", text(main, R.id.benefits_form_input_email));
        type(main, R.id.benefits_form_input_address, "Dorpsstraat 1");
        click(main, R.id.benefits_form_button);

        assertTrue(fragment(main, R.id.container_main) instanceof BenefitsSubmitFragment);
        assertEquals("Verstuurd", text(main, R.id.benefits_submit_label_title));
        // The expected text is the credits string resource formatted with 40.
        assertEquals(main.getString(R.string.benefits_submit_label_credits, 40), text(main, R.id.benefits_submit_label_credits));
    }
}
