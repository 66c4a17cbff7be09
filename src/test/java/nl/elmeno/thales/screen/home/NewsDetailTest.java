/*
 * Opens news item 1 from the home list of a logged-in employee and checks its detail screen: the
 * visible text of every block in order, the gallery, the tweet and the video, and the tags. Likes
 * and the poll choice are checked again after reloading everything from the backend, which proves
 * the server kept them. Tapping share, an image, the video and YouTube each has its started intent
 * inspected, and the gallery and video intents are started as well.
 */
package nl.elmeno.thales.screen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.activity.GalleryActivity;
import nl.elmeno.thales.screen.home.news.NewsDetailActivity;
import nl.elmeno.thales.screen.webview.CustomVideoActivity;

import org.junit.Test;

/** Reading a news item opened from the list: its blocks, likes, sharing, its poll and its media. */
public class NewsDetailTest extends NewsTestBase {

    /**
     * The title of the item with id 1, whose visits and share link are checked.
     */
    private static final String TITLE = "Alles over onze nieuwe app";

    @Test
    public void aNewsItemShowsEveryBlockAndCountsTheVisit() {
        // The count is read before opening, so the check only needs one more visit than before.
        int visits = backend.visits(1);
        Activity detail = open(homeWithNews(), TITLE);

        assertTrue(detail instanceof NewsDetailActivity);
        // The tweet fills in later, so its text is awaited before any texts are read.
        waitUntil("the tweet", () -> !texts(detail.findViewById(R.id.tweet_container)).isEmpty());
        // The header shows the tag, the title, the formatted date and the like count.
        assertEquals(Arrays.asList("Bedrijf", TITLE, "3 jun. 2024", "4 likes"), texts(detail.findViewById(R.id.header_item)));
        // texts skips hidden and empty views, so this list is every visible text of the blocks in
        // layout order; the tall screen of NewsTestBase lets all of them lay out.
        assertEquals(Arrays.asList("Een nieuwe start", "1", "Sneller nieuws",
                "De app is vernieuwd: nieuws, evenementen en collega's op een plek.", "Het team achter de app",
                "Maandag", "Kick-off", "Dinsdag", "Eerste release",
                "In cijfers", "1", "3 teams", "2", "12 sprints", "3", "1 app",
                "“Dit is pas het begin.”", "Eva Jansen, developer",
                "Bram", "Mooi werk!", "@bramdewit - 3 juni", "Lotte", "Eindelijk!", "@lotte - 3 juni",
                "Wat vind je van de app?", "Top", "Kan beter",
                "De nieuwe app staat live! Download hem vandaag nog.", "Vragen? Mail de redactie."), texts(detail.findViewById(R.id.container)));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertTrue(detail.findViewById(R.id.tweet_container).isShown());
        assertTrue(detail.findViewById(R.id.play_button).isShown());
        assertTrue(detail.findViewById(R.id.youtube).isShown());
        assertEquals(Arrays.asList("Bedrijf", "Technologie"), texts(detail.findViewById(R.id.tagContainer)));
        // The visit is counted by the backend without the screen waiting for it, so the count is
        // polled.
        waitUntil("the visit counted", () -> backend.visits(1) == visits + 1);
    }

    @Test
    public void likingUnlikingAndSharing() {
        Activity detail = open(homeWithNews(), TITLE);
        TextView like = detail.findViewById(R.id.like_button);

        like.performClick();
        waitUntil("the like", () -> like.getText().toString().equals("5 likes"));
        // the server counted it: a fresh load keeps five
        reload();
        assertEquals("5 likes", ((TextView) detail.findViewById(R.id.like_button)).getText().toString());
        like.performClick();
        waitUntil("the unlike", () -> like.getText().toString().equals("4 likes"));
        reload();
        assertEquals("4 likes", ((TextView) detail.findViewById(R.id.like_button)).getText().toString());

        // the share button shows for a news item that is not internal; its click shares title and link
        assertEquals(View.VISIBLE, detail.findViewById(R.id.share_button).getVisibility());
        // The chooser wraps the send intent, whose text is the title, a dash and the item's link.
        detail.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(TITLE + " - https://www.elmeno.nl/nieuws/1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aPollAnswerIsKept() {
        Activity detail = open(homeWithNews(), TITLE);

        // answer finds the poll row whose texts contain the label.
        answer(detail, "Kan beter").performClick();
        waitUntil("the choice", () -> chosen(detail, "Kan beter"));
        reload();
        // After a reload only the tapped answer carries the check.
        assertTrue(chosen(detail, "Kan beter"));
        assertFalse(chosen(detail, "Top"));
    }

    @Test
    public void imagesVideosAndYoutubeOpenTheirPlayers() {
        Activity detail = open(homeWithNews(), TITLE);

        ((ViewGroup) detail.findViewById(R.id.subscript_view).getParent()).findViewById(R.id.image_view).performClick();
        Intent image = shadowOf(detail).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getStringExtra(GalleryActivity.URL).endsWith("/files/image.png"));
        // The gallery is started from the recorded intent, and the test waits until the image has
        // loaded as a bitmap.
        ImageView picture = start(image).findViewById(R.id.image_view);
        waitUntil("the picture", () -> picture.getDrawable() instanceof BitmapDrawable);
        assertTrue(picture.isShown());

        detail.findViewById(R.id.play_button).performClick();
        Activity video = start(shadowOf(detail).getNextStartedActivity());
        assertTrue(video instanceof CustomVideoActivity);
        assertEquals("https://www.elmeno.nl/video/app.mp4", shadowOf((WebView) video.findViewById(R.id.webview)).getLastLoadedUrl());

        detail.findViewById(R.id.youtube).performClick();
        Intent youtube = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        // Only the v query parameter of the YouTube link is compared.
        assertEquals("dQw4w9WgXcQ", Uri.parse(youtube.getDataString()).getQueryParameter("v"));
    }

    /** Loads all news again from the server (as pull to refresh does) and waits until it is stored. */
    private static void reload() {
        services().getNewsService().getAllNews(true);
        // Done when the loading flag's first value is false and the backend reports itself idle.
        waitUntil("the news loaded", () -> !services().getNewsService().getLoading().blockingFirst() && backend.idle(300));
    }

    private static View answer(Activity detail, String text) {
        ViewGroup poll = detail.findViewById(R.id.poll_container);
        for (int i = 0; i < poll.getChildCount(); i++) {
            if (texts(poll.getChildAt(i)).contains(text)) return poll.getChildAt(i);
        }
        throw new AssertionError("no answer " + text);
    }

    private static boolean chosen(Activity detail, String text) {
        ImageView check = (ImageView) ((ViewGroup) answer(detail, text)).getChildAt(0);
        // The shadow records which drawable resource the icon was created from; the enabled check
        // marks the choice.
        return shadowOf(check.getDrawable()).getCreatedFromResId() == R.drawable.icon_check_enabled;
    }
}
