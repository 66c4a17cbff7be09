/*
 * Tests a colleague's profile screen and the Profile model. The first test goes from the drawer
 * through the search to a profile and clicks each row and button, using started() to take the
 * intent that Robolectric recorded for the click. The second test opens profiles by a view link
 * and by an open action with an id, covering a profile that opens, one that is locked and one the
 * server does not know. The last two tests parse JSON with Gson and sort Profile objects, so they
 * check the mapping and the ordering without any screen.
 */
package nl.elmeno.thales.screen.profile;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ma.lib.androidcomponents.navigation.GiveCompliment;
import ma.lib.androidcomponents.navigation.Intents;
import ma.lib.profile.Profile;

import nl.elmeno.thales.R;
import nl.elmeno.thales.ThalesTestBase;
import nl.elmeno.thales.screen.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A colleague's profile: opened from the search, by its link or action; its rows and buttons; a locked one; its mapping. */
public class ProfileTest extends ThalesTestBase {

    @Test
    public void aColleaguesRowsCallMailAndFollowAndHisButtonsAddAndCompliment() {
        HomeActivity home = logIn("eva.jansen@elmeno.nl");
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        waitUntil("the drawer", () -> home.findViewById(R.id.nav_search).isShown());
        home.findViewById(R.id.nav_search).performClick();
        // The filter field exists only once the search screen is inflated; until then findViewById
        // returns null.
        waitUntil("the search", () -> home.findViewById(R.id.search_bar_filter) != null);
        ((EditText) home.findViewById(R.id.search_bar_filter)).setText("bram");
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Typing in the filter narrows the list, so exactly one child means the search has matched
        // a single colleague.
        waitUntil("Bram in the list", () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();

        Activity profile = next(home);
        waitUntil("Bram's profile", () -> profile.findViewById(R.id.profile_name) != null);
        assertEquals("Bram de Wit", text(profile, R.id.profile_name));
        assertEquals("Marketeer", text(profile, R.id.profile_job));

        // The phone row starts an intent whose data is a tel: URI built from the number.
        assertEquals(Uri.parse("tel:0687654321"), started(profile, R.id.phone_container).getData());
        // The email row's intent carries the address as the part of its URI after the scheme.
        assertEquals("bram.dewit@elmeno.nl", started(profile, R.id.email_container).getData().getSchemeSpecificPart());
        // The stored twitter account becomes a full twitter URL.
        assertEquals(Uri.parse("https://twitter.com/bramdewit"), started(profile, R.id.twitter_container).getData());

        // The right button starts a contact insertion, and name, phone, email and job title travel
        // as ContactsContract Insert extras.
        Intent contact = started(profile, R.id.right_button_container);
        assertEquals(Intent.ACTION_INSERT, contact.getAction());
        assertEquals(asList("Bram de Wit", "0687654321", "bram.dewit@elmeno.nl", "Marketeer"),
                asList(contact.getStringExtra(ContactsContract.Intents.Insert.NAME), contact.getStringExtra(ContactsContract.Intents.Insert.PHONE),
                        contact.getStringExtra(ContactsContract.Intents.Insert.EMAIL), contact.getStringExtra(ContactsContract.Intents.Insert.JOB_TITLE)));

        // The compliment button starts the compliment action with a parcelable GiveCompliment that
        // carries the colleague's id, name and job.
        Intent compliment = started(profile, R.id.compliment_button);
        assertEquals("action.compliment.open", compliment.getAction());
        GiveCompliment to = compliment.getParcelableExtra(Intents.COMPLIMENT_DESTINATION);
        assertEquals(asList(2, "Bram de Wit", "Marketeer"), asList(to.getId(), to.getName(), to.getJob()));
    }

    @Test
    public void theLinkOpensAProfileAndALockedOneSaysItIsNotAvailable() {
        logIn("eva.jansen@elmeno.nl");

        // A view intent with the app's profile URI opens the profile whose id is in the path.
        Activity linked = start(new Intent(Intent.ACTION_VIEW, Uri.parse("sample-app://profile/3")));
        waitUntil("Lotte's profile", () -> linked.findViewById(R.id.profile_name) != null);
        assertEquals("Lotte van Dijk", text(linked, R.id.profile_name));

        // The open action with a PROFILE_ID extra opens a profile by id without a link.
        Activity locked = start(new Intent("action.profile.open").putExtra(Intents.PROFILE_ID, 4));
        // A locked profile shows a fragment whose text includes the locked title; texts() walks
        // the fragment's whole view tree to find it.
        waitUntil("the locked screen", () -> locked.findViewById(R.id.fragment) != null
                && texts(locked.findViewById(R.id.fragment)).contains(locked.getString(R.string.profile_locked_title)));
        // The locked screen has no name view, so findViewById returns null.
        assertNull(locked.findViewById(R.id.profile_name));

        // one the server doesn't know says so and closes
        Activity unknown = start(new Intent("action.profile.open").putExtra(Intents.PROFILE_ID, 99));
        // For an id the server does not know, the activity finishes and shows the generic error
        // toast.
        waitUntil("the unknown profile closing", unknown::isFinishing);
        assertEquals(unknown.getString(R.string.unknown_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServersProfileMapsOntoTheRowsItShows() {
        Profile p = new Gson().fromJson("{\"id\": 7, \"firstname\": \"Anna\", \"lastname\": \"van Dijk\", \"function\": {\"id\": 1, \"title\": \"Developer\"},"
                + " \"twitterAccount\": \"anna\", \"facebookAccount\": \"anna.vd\", \"linkedinAccount\": \"\","
                + " \"expertises\": [{\"id\": 1, \"title\": \"Android\"}, {\"id\": 3, \"title\": \"Juridisch advies\"}], \"hobbies\": [],"
                + " \"department\": {\"id\": 3, \"title\": \"Legal\"}, \"location\": {\"id\": 1, \"title\": \"Den Haag\"}}", Profile.class);

        // The full name joins the first and last name with a space, and the first letter comes
        // from the first name ("Anna" gives "A").
        assertEquals(asList("Anna van Dijk", "Developer", "Legal", "Den Haag", "A"),
                asList(p.getFullName(), p.getJobTitle().getTitle(), p.getDepartmentName(), p.getLocationName(), p.getFirstLetter()));
        // The readable forms add "@" to the twitter account and "facebook.com/" to the facebook
        // account, while an empty linkedin account stays empty.
        assertEquals(asList("@anna", "facebook.com/anna.vd", ""), asList(p.getTwitterReadable(), p.getFacebookReadable(), p.getLinkedinReadable()));
        // The expertise titles are joined with newlines in server order, and their ids come back
        // as strings ("1", "3").
        assertEquals("Android\nJuridisch advies", p.getExpertisesPresentation());
        assertEquals(asList("1", "3"), p.getExpertiseIds());
        // An empty hobbies array gives null, not an empty string.
        assertNull(p.getHobbiesPresentation());
    }

    @Test
    public void colleaguesSortByTheLastWordOfTheirLastNameThoseWithoutOneLast() {
        List<Profile> colleagues = new ArrayList<>();
        // A null last name sits among three real ones so that sorting has to place the missing
        // value.
        for (String lastName : new String[]{null, "de Wit", "Jansen", "van Dijk"}) {
            Profile p = new Profile();
            p.setLastName(lastName);
            colleagues.add(p);
        }
        // Profile's natural order compares the last word of the last name, so "van Dijk" sorts
        // under D and "de Wit" under W, with null placed last.
        Collections.sort(colleagues);

        List<String> order = new ArrayList<>();
        for (Profile p : colleagues) order.add(p.getLastName());
        assertEquals(asList("van Dijk", "Jansen", "de Wit", null), order);
    }

    /** Clicks the view and returns the intent it started. */
    private static Intent started(Activity activity, int id) {
        // Fails with an AssertionError when the click started nothing, so the error names that
        // cause instead of a later NullPointerException.
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started");
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first collection of every TextView's text (buttons included, since Button extends
     * TextView) in child order; any other view adds nothing.
     */
    private static List<String> texts(android.view.View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
