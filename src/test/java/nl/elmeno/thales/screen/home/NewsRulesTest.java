/*
 * Checks service rules directly against Realm, with no screens and no login, using the news a
 * device without an employee gets. loaded must run first: it waits until the start-up's settings
 * push has landed and the news has loaded, so that later calls start from a finished load. The
 * three rules covered are reloading only once the list is old, a poll keeping a single choice, and
 * a refused like being undone.
 */
package nl.elmeno.thales.screen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import ma.lib.core.GsonDateAdapter;
import ma.lib.core.setup.DI;

import nl.elmeno.thales.ThalesTestBase;
import nl.elmeno.thales.common.model.Content;
import nl.elmeno.thales.common.model.News;
import nl.elmeno.thales.common.model.Poll;
import nl.elmeno.thales.common.model.PollAnswer;
import nl.elmeno.thales.common.service.dataservice.NewsService;

import org.junit.Test;

/** The rules under the news screens: when the list is loaded again, a poll's one choice, a like the server refuses. */
public class NewsRulesTest extends ThalesTestBase {

    @Test
    public void theNewsIsLoadedAgainOnlyOnceHalfAnHourOld() {
        NewsService service = services().getNewsService();
        loaded();

        backend.retitle(3, "Bedrijfsloop gaat door");
        service.getAllNews(false);
        // A reload with force off, so soon after a load, leaves the loading flag false.
        assertFalse("loaded a moment ago: nothing is asked", loading());

        // The last update time is in seconds, so subtracting 30 * 60 = 1800 makes the list half an
        // hour old, which is old enough for a non-forced call to load again.
        service.setLastUpdateTime(System.currentTimeMillis() / 1000 - 30 * 60);
        service.getAllNews(false);
        assertTrue(loading());
        waitUntil("the new title", () -> "Bedrijfsloop gaat door".equals(realm().where(News.class).equalTo("id", 3).findFirst().getTitle()));
    }

    @Test
    public void aPollHoldsOneChoiceAndOnlyWhatTheServerTook() {
        loaded();
        // The poll block with id 11 has answers 111 and 112.
        Content content = realm().where(Content.class).equalTo("pollId", 11).findFirst();

        answer(content, content.getAnswers().get(0));
        assertEquals(Collections.singletonList(111), chosen(content));
        answer(content, content.getAnswers().get(1));
        // Choosing the second answer clears the first, so exactly one id is selected.
        assertEquals(Collections.singletonList(112), chosen(content));
        // an answer the poll does not have: the server refuses it and the choice stays
        answer(content, new PollAnswer());
        assertEquals(Collections.singletonList(112), chosen(content));
    }

    @Test
    public void aLikeTheServerRefusesIsTakenBack() {
        // Item 99 is stored only in the local database, with 2 likes.
        services().getDatabase().updateData(Collections.singletonList(new GsonBuilder()
                .registerTypeAdapter(Date.class, new GsonDateAdapter()).create()
                .fromJson("{\"id\":99,\"title\":\"Elders\",\"likes\":2}", News.class)));
        News elsewhere = realm().where(News.class).equalTo("id", 99).findFirst();

        // The toggle updates the item immediately: likes go from 2 to 3 and the like is marked
        // before the server answers.
        services().getLikeService().toggleLike(elsewhere);
        assertEquals(3, elsewhere.getLikes());
        assertTrue(services().getLikeService().getLike(99).isLiked());
        // After the refusal the count goes back to 2 and the like is unmarked.
        waitUntil("the like taken back", () -> elsewhere.getLikes() == 2);
        assertFalse(services().getLikeService().getLike(99).isLiked());
    }

    /** The news a device without a logged-in employee gets: items 1 and 3. */
    private static RealmResults<News> loaded() {
        // the start-up's first settings push sets the news time back to 0 when it is answered: let that land first
        waitUntil("the settings sent", () -> {
            // The backend's device record is found by the device id held in the token store.
            JsonObject device = backend.device(DI.injector.getTokenStore().getDeviceId());
            return device != null && device.has("settings") && backend.idle(300);
        });
        // The results are live, so the test waits for them to fill to two items and for loading to
        // end.
        RealmResults<News> news = services().getNewsService().getAllNews(false);
        waitUntil("the news", () -> news.size() == 2 && !loading());
        return news;
    }

    private static boolean loading() {
        return services().getNewsService().getLoading().blockingFirst();
    }

    private static Realm realm() {
        return services().getDatabase().getRealm();
    }

    private static void answer(Content content, PollAnswer answer) {
        AtomicReference<Poll> done = new AtomicReference<>();
        // done is set when the returned stream emits the poll, which the test treats as the server
        // having answered.
        services().getPollService().setSelectedAnswerForPoll(new Poll(content), answer).subscribe(done::set);
        waitUntil("the answer sent", () -> done.get() != null);
    }

    /**
     * Ids of the selected answers, in the order the answers are stored.
     */
    private static List<Integer> chosen(Content content) {
        List<Integer> chosen = new ArrayList<>();
        for (PollAnswer answer : content.getAnswers()) {
            if (answer.isSelected()) chosen.add(answer.getAnswerId());
        }
        return chosen;
    }
}
