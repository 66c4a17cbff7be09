/*
 * Logs in, opens a compliment through the intent a notification uses, and checks the received
 * screen's title, sender name and message. It also checks that the stored compliment gets marked
 * read and that the overview button puts the list pager into the fragment container.
 */
package ma.feature.compliments;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import ma.lib.androidcomponents.navigation.Intents;

import org.junit.Test;

/** A compliment's detail, opened by action.compliment.open as a notification opens it. */
public class ComplimentDetailTest extends ComplimentTestBase {

    @Test
    public void anOpenedReceivedComplimentShowsAndIsMarkedRead() {
        logIn("eva.jansen@elmeno.nl");
        FragmentActivity compliments = (FragmentActivity) start(Intents.INSTANCE.compliment(app(), new ma.lib.androidcomponents.navigation.Compliment(1)));
        // The compliment arrives after the activity starts, so the test polls for the message text
        // first and checks the other fields only then.
        waitUntil("the compliment", () -> text(compliments, R.id.content_view).equals("Dank voor je hulp bij de release!"));

        assertEquals(compliments.getString(R.string.compliment_received), text(compliments, R.id.title));
        assertEquals("Bram de Wit", text(compliments, R.id.name_view));
        // Marking read lands in the Realm database asynchronously, so it is polled rather than
        // asserted once.
        waitUntil("compliment 1 read", () -> services().getDatabase().getRealm().where(Compliment.class).equalTo("id", 1).findFirst().getRead());

        compliments.findViewById(R.id.overview_button).performClick();
        waitUntil("the overview", () -> compliments.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ComplimentListPagerFragment);
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // An absent view counts as empty text, so waitUntil can poll before the layout holds the
        // view.
        return view == null ? "" : view.getText().toString();
    }
}
