/*
 * Drives the login activity end to end against the test backend: each test starts from the
 * launcher through launch(), types into the account-creation and PIN screens, answers dialogs, and
 * then checks which fragment fills the content container, which activity is started next and what
 * the account manager stored. Tests that need an existing account call loginToMain() first, so
 * their own launch() opens on the PIN screen rather than on account creation.
 */
package nl.valsaro.ceo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import nl.valsaro.ceo.CeoTestBase;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.app.Application;
import nl.valsaro.ceo.fragment.CreateAccountFragment;
import nl.valsaro.ceo.fragment.HomeFragment;
import nl.valsaro.ceo.fragment.LoginFragment;
import nl.valsaro.ceo.fragment.PinCodeFragment;
import nl.valsaro.ceo.model.AccountManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginFlowTest extends CeoTestBase {

    /**
     * Reads the account manager of the running application's model, so the assertions see the same
     * PIN, token and failure count that the screens changed.
     */
    private static AccountManager accounts() {
        return ((Application) RuntimeEnvironment.getApplication()).getModel().getAccountManager();
    }

    /**
     * Casts to TextView, so a missing id or a view of another type ends the test with an exception
     * rather than an assertion message.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Follows the whole new-account path; the first PIN entry only switches the help label to the
     * repeat prompt, and the second, matching entry starts MainActivity.
     */
    @Test
    public void newAccountRegistersConfirmsSetsPinAndReachesHome() {
        LoginActivity login = launch();
        assertTrue(fragment(login, R.id.container_content) instanceof CreateAccountFragment);
        type(login, R.id.input_createaccount_email, SANNE);
        type(login, R.id.input_createaccount_id, SANNE_ID);
        click(login, R.id.button_createaccount_submit);
        // The mail link is confirmed at the backend before the dialog's positive button is tapped,
        // the same order loginToMain() uses, and the test then expects the PIN screen.
        backend.confirm(SANNE);
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(fragment(login, R.id.container_content) instanceof PinCodeFragment);
        enterPin(login, PIN);
        assertEquals(login.getString(R.string.pincode_create_label_help_again), text(login, R.id.label_pincode_help));
        enterPin(login, PIN);
        MainActivity main = next(login);
        assertTrue(fragment(main, R.id.container_main) instanceof HomeFragment);
        // The drawer header's title shows a first name, not the mail address that was typed.
        assertEquals("Sanne", ((TextView) main.findViewById(R.id.container_menu).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void wrongPinIsRefusedAndTheFifthFailureResetsThePin() {
        loginToMain();
        LoginActivity login = launch();
        assertTrue(fragment(login, R.id.container_content) instanceof PinCodeFragment);
        // Each of four wrong entries shows the wrong-PIN dialog and raises the stored failure
        // count by one, from 1 up to 4, while no activity is started.
        for (int i = 1; i <= 4; i++) {
            enterPin(login, "54321");
            assertEquals(login.getString(R.string.pincode_dialog_wrong_title), shadowOf(dialog()).getTitle().toString());
            clickDialog(AlertDialog.BUTTON_POSITIVE);
            assertEquals(i, accounts().getPinFailedCount());
        }
        assertNull(shadowOf(login).getNextStartedActivity());
        // The fifth wrong entry shows a dialog titled with the forgot-PIN string instead; its
        // positive button and then the neutral button of the following dialog clear the PIN, reset
        // the count to 0 and put the PIN screen back in create mode.
        enterPin(login, "54321");
        assertEquals(login.getString(R.string.pincode_button_forgot), shadowOf(dialog()).getTitle().toString());
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        clickDialog(AlertDialog.BUTTON_NEUTRAL);
        assertFalse(accounts().hasPin());
        assertEquals(0, accounts().getPinFailedCount());
        assertTrue(fragment(login, R.id.container_content) instanceof PinCodeFragment);
        assertEquals(login.getString(R.string.pincode_create_label_help), text(login, R.id.label_pincode_help));
    }

    /**
     * The backend does not let this account in after confirmation, so the login fragment shows its
     * message, checked against the exact Dutch text.
     */
    @Test
    public void inactiveAccountShowsItsMessage() {
        LoginActivity login = launch();
        type(login, R.id.input_createaccount_email, "tom.visser@valsaro.nl");
        type(login, R.id.input_createaccount_id, "100002");
        click(login, R.id.button_createaccount_submit);
        backend.confirm("tom.visser@valsaro.nl");
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(fragment(login, R.id.container_content) instanceof LoginFragment);
        assertTrue(login.findViewById(R.id.container_login_message).isShown());
        assertEquals("Je account is nog niet vrijgegeven door je beheerder.", text(login, R.id.label_login_message));
        click(login, R.id.button_email_submit);
        assertEquals("E-mail verstuurd", shadowOf(dialog()).getTitle().toString());
    }

    @Test
    public void rejectedTokenReturnsToAccountCreation() {
        // A separate AccountManager on the same application stores a token that the backend does
        // not know before launch; the app then clears the token and opens account creation.
        new AccountManager(RuntimeEnvironment.getApplication()).updateToken("unknown-token");
        LoginActivity login = launch();
        assertTrue(fragment(login, R.id.container_content) instanceof CreateAccountFragment);
        assertNull(accounts().getToken());
    }
}
