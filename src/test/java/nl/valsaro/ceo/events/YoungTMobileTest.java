/*
 * Tests the group screen reached from the drawer item nav_young_tmobile: its listed event and news
 * titles, signing up and off, and playing an event's video. Membership is checked in the backend's
 * own account record through groups(), and not only on screen. The class runs with a screen 1200dp
 * high.
 */
package nl.valsaro.ceo.events;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.LinearLayout;

import nl.valsaro.ceo.CeoTestBase;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.MainActivity;
import nl.valsaro.ceo.activity.YoutubeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The young group screen (its events and news, signing up and off) and its event's YouTube video. */
@Config(qualifiers = "h1200dp")
public class YoungTMobileTest extends CeoTestBase {

    /**
     * Returns the groups field of record 1 in the backend's accounts collection as JSON text, so a
     * test compares the whole membership list in its stored order.
     */
    private static String groups() {
        return backend.record("accounts", 1).get("groups").toString();
    }

    @Test
    public void signingUpAndOffChangesTheAccountsGroups() {
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_young_tmobile);
        // Only this group's single event and single news item are listed, matched by their title
        // views.
        assertEquals(asList("YT-AVOND"), texts(main.findViewById(R.id.upcoming_events_container), R.id.title));
        assertEquals(asList("YT on tour"), texts(main.findViewById(R.id.yt_news_container), R.id.news_title));
        // Not in the group: the events don't offer signing up for them
        assertFalse(main.findViewById(R.id.state_container).isShown());

        // Applying and confirming adds group 36 after group 1 in the record; the screen then
        // offers unsubscribe and shows the event state container.
        click(main, R.id.button_apply);
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("[{\"id\":1,\"name\":\"T-mobile\"},{\"id\":36,\"name\":\"YT\"}]", groups());
        assertTrue(main.findViewById(R.id.button_unsubscribe).isShown());
        assertTrue(main.findViewById(R.id.state_container).isShown());

        // Unsubscribing and confirming leaves only group 1, and the apply button is shown again.
        click(main, R.id.button_unsubscribe);
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("[{\"id\":1,\"name\":\"T-mobile\"}]", groups());
        assertTrue(main.findViewById(R.id.button_apply).isShown());
    }

    @Test
    public void anEventsVideoPlaysInTheYouTubeApp() {
        // A package with the YouTube app's name is installed before login, so a video from this
        // screen is expected to go to that app.
        PackageInfo youtube = new PackageInfo();
        youtube.packageName = "com.google.android.youtube";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youtube);
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_young_tmobile);
        ((LinearLayout) main.findViewById(R.id.upcoming_events_container)).getChildAt(0).performClick();
        // Tapping a row directly skips click(), so the looper is idled here.
        idle();
        click(main, R.id.play_button);
        // The play button starts YoutubeActivity, which in turn starts an intent whose data is a
        // vnd.youtube URI built from the event's video id.
        Activity player = next(main);
        assertTrue(player instanceof YoutubeActivity);
        Intent video = shadowOf(player).getNextStartedActivity();
        assertEquals("vnd.youtube:dQw4w9WgXcQ", video.getDataString());
    }
}
