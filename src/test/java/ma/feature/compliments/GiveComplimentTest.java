/*
 * Opens the give-compliment screen from a colleague's profile through the helper at the bottom,
 * then drives the message field, counter and send button. The send test follows the request
 * through the confirmation dialog, the compliment stored in Realm, and the activity finishing on
 * the dialog's button. The limit test checks the counter text, the cut at 512 characters and when
 * sending is enabled.
 */
package ma.feature.compliments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ma.lib.androidcomponents.navigation.Intents;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Giving a compliment from a colleague's profile: its counter, limit and refusal of an empty message. */
public class GiveComplimentTest extends ComplimentTestBase {

    @Test
    public void aComplimentGivenFromAProfileIsSent() {
        Activity give = fromLottesProfile();
        ((EditText) give.findViewById(R.id.compliment_edit_text)).setText("Top werk!");
        give.findViewById(R.id.send_button).performClick();
        // Sending is asynchronous, so the test waits for the confirmation dialog to appear.
        waitUntil("the confirmation", () -> ShadowDialog.getLatestDialog() != null);

        AlertDialog sent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(give.getString(R.string.compliment_success_message, "Lotte van Dijk"),
                ((TextView) sent.findViewById(android.R.id.message)).getText().toString());
        // The stored compliment is matched on receiver id 3, the profile the helper opens, and on
        // the typed message.
        waitUntil("the sent compliment stored", () -> services().getDatabase().getRealm().where(Compliment.class)
                .equalTo("receiver.id", 3).equalTo("message", "Top werk!").findFirst() != null);
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The looper is idled so the positive button's click has run before the test checks that
        // the screen is finishing.
        assertTrue(give.isFinishing());
    }

    @Test
    public void theMessageIsCountedCutAtTheLimitAndNotSentEmpty() {
        Activity give = fromLottesProfile();
        EditText message = give.findViewById(R.id.compliment_edit_text);
        TextView counter = give.findViewById(R.id.compliment_counter);

        assertFalse(give.findViewById(R.id.send_button).isEnabled());
        message.setText("Top werk!");
        // The counter reads length over limit: "Top werk!" is nine characters, giving 9 / 512.
        assertEquals("9 / 512", counter.getText().toString());
        assertTrue(give.findViewById(R.id.send_button).isEnabled());

        // Six hundred characters are cut to 512, so the field itself enforces the limit, not just
        // the counter.
        message.setText("a".repeat(600));
        assertEquals(512, message.length());
        assertEquals("512 / 512", counter.getText().toString());

        message.setText("");
        // Clearing the text disables sending again, the same state as on opening.
        assertFalse(give.findViewById(R.id.send_button).isEnabled());
    }

    /** The give screen, opened with the compliment button on a colleague's profile. */
    private Activity fromLottesProfile() {
        logIn("eva.jansen@elmeno.nl");
        Activity profile = start(Intents.INSTANCE.profile(app(), 3));
        // The lookup is null-guarded, so the poll does not throw while the profile is still
        // loading its layout.
        waitUntil("Lotte's profile", () -> profile.findViewById(R.id.compliment_button) != null && profile.findViewById(R.id.compliment_button).isShown());
        profile.findViewById(R.id.compliment_button).performClick();
        Activity give = next(profile);
        // The give screen must show the chosen profile's name and job title before it is handed
        // back.
        assertEquals("Lotte van Dijk", ((TextView) give.findViewById(R.id.name_view)).getText().toString());
        assertEquals("Jurist", ((TextView) give.findViewById(R.id.job_view)).getText().toString());
        return give;
    }
}
