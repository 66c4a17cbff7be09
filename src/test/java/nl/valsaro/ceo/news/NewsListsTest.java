/*
 * Tests the news lists reached from the drawer, and a news notification. The helpers search the
 * main container for the NewsItemView with a given title, tap it, and read the browser intent that
 * the tap started. The tests check that CEO news leaves out YT items, that only an account with YT
 * gets the YT list and its video, and the browser addresses of the blog, campus and home tech-blog
 * items. The last test opens a notification through the PIN screen, for a news id that exists and
 * for one that does not.
 */
package nl.valsaro.ceo.news;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import nl.valsaro.ceo.CeoTestBase;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.LoginActivity;
import nl.valsaro.ceo.activity.MainActivity;
import nl.valsaro.ceo.activity.NotificationReceivedActivity;
import nl.valsaro.ceo.activity.YoutubeActivity;
import nl.valsaro.ceo.fragment.fanapp.FanNewsDetailFragment;
import nl.valsaro.ceo.view.NewsItemView;

import org.junit.Test;

public class NewsListsTest extends CeoTestBase {

    /** The news row (NewsItemView) within root that shows this title. */
    private static View row(View root, String title) {
        // A depth-first search that returns the first matching NewsItemView in pre-order, or null
        // if none matches.
        if (root instanceof NewsItemView && ((TextView) root.findViewById(R.id.news_title)).getText().toString().equals(title)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = row(((ViewGroup) root).getChildAt(i), title);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the shown news row with this title. */
    private static void tap(MainActivity main, String title) {
        // Only the current fragment's container is searched; a missing title fails here with a
        // NullPointerException.
        row(main.findViewById(R.id.container_main), title).performClick();
        idle();
    }

    /** Taps the row with this title and returns the address the app opened in the browser. */
    private static String open(MainActivity main, String title) {
        tap(main, title);
        // The tap must have started an ACTION_VIEW activity; its data string is the address that
        // was opened.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private static List<String> titles(MainActivity main) {
        return texts(main.findViewById(R.id.container_main), R.id.news_title);
    }

    @Test
    public void ceoNewsLeavesOutYtNewsAndOpensAnItem() {
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_ceo_news);
        // The list keeps its order, and the YT item is left out.
        assertEquals(asList("De nieuwe app is er", "Recordkwartaal"), titles(main));
        tap(main, "Recordkwartaal");
        assertTrue(fragment(main, R.id.container_main) instanceof FanNewsDetailFragment);
        assertEquals(asList("We groeiden hard.\n\n"), texts(main.findViewById(R.id.container_main), R.id.content));
    }

    @Test
    public void ytNewsShowsOnlyYtNewsAndItsVideo() {
        // The account that may see YT news.
        MainActivity main = loginToMain("fatima.elamrani@valsaro.nl", "100004");
        clickDrawerItem(main, R.id.nav_yt_news);
        assertEquals(asList("YT on tour"), titles(main));
        // Its item has a video: the play button opens it
        tap(main, "YT on tour");
        click(main, R.id.play_button);
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), video.getComponent().getClassName());
        // The video id reaches YoutubeActivity as the VIDEO extra.
        assertEquals("dQw4w9WgXcQ", video.getStringExtra(YoutubeActivity.VIDEO));
    }

    @Test
    public void blogTechBlogAndCampusItemsOpenTheBrowser() {
        MainActivity main = loginToMain();
        // The tech blog lives on home only; its rows get the app's campaign parameters
        assertEquals("https://tech.valsaro.nl/backend?utm_source=t-mobile&utm_medium=ceoapp&utm_campaign=feed",
                open(main, "Onze nieuwe backend"));

        clickDrawerItem(main, R.id.nav_blog);
        assertEquals(asList("Waarom we klein begonnen", "Tien jaar later"), titles(main));
        assertEquals("https://blog.valsaro.nl/klein-begonnen", open(main, "Waarom we klein begonnen"));
        // The button to the blog stays below the rows
        List<String> all = texts(main.findViewById(R.id.list), View.NO_ID);
        assertEquals("More blog posts", all.get(all.size() - 1));

        clickDrawerItem(main, R.id.nav_campus);
        assertEquals(asList("Campus: nieuwe lunchzaal", "Campus: parkeren"), titles(main));
        assertEquals("https://campus.valsaro.nl/parkeren", open(main, "Campus: parkeren"));
    }

    /** A news notification's way in: the notification screen, the PIN, then MainActivity with the fanNews extra. */
    private static MainActivity openNotification(Activity from, String fanNews) {
        // The notification screen gets the news id as the fanNews extra, then hands over to the
        // PIN login, which leads on to MainActivity.
        Activity received = start(new Intent(from, NotificationReceivedActivity.class).putExtra("fanNews", fanNews));
        LoginActivity login = next(received);
        enterPin(login, PIN);
        return next(login);
    }

    @Test
    public void aNewsNotificationOpensTheItemOrSaysItIsGone() {
        MainActivity main = loginToMain();
        // An existing news id opens its detail fragment in the new MainActivity.
        MainActivity opened = openNotification(main, "2");
        assertTrue(fragment(opened, R.id.container_main) instanceof FanNewsDetailFragment);
        assertEquals(asList("Recordkwartaal"), texts(opened.findViewById(R.id.container_main), R.id.title));

        // An unknown id opens no item; a dialog says that the news could not be found.
        openNotification(main, "99");
        assertTrue(texts(dialog().getWindow().getDecorView(), View.NO_ID).contains("Dit nieuwsbericht kon niet worden gevonden."));
    }
}
