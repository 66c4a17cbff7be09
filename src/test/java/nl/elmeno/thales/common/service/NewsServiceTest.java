/*
 * Stores three news items parsed from JSON, reads the favourite news query, then follows a second
 * tag through the tag service and checks that the same live results and their change listener both
 * see the new list. The services and database come from the Robolectric application, and the
 * database is cleared before the items are stored. The listener is attached before the follow so
 * that the change is heard.
 */
package nl.elmeno.thales.common.service;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import ma.lib.androidcomponents.database.Database;
import ma.lib.core.GsonDateAdapter;

import nl.elmeno.thales.common.Application;
import nl.elmeno.thales.common.model.News;
import nl.elmeno.thales.common.model.Tag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My news: the news of the tags the user follows, newest first, kept up to date as tags are followed. */
@RunWith(RobolectricTestRunner.class)
public class NewsServiceTest {

    /**
     * Item 1 has a followed tag, item 2 has an unfollowed tag, and item 3 has a followed tag but
     * is marked deleted, so my news starts with item 1 alone.
     */
    private static final String NEWS_JSON = "["
            + "{\"id\":1,\"title\":\"Older\",\"date\":\"2020-01-01 10:00:00\",\"tags\":[{\"id\":10,\"title\":\"Sport\",\"my\":true}]},"
            + "{\"id\":2,\"title\":\"Newer\",\"date\":\"2020-02-01 10:00:00\",\"tags\":[{\"id\":11,\"title\":\"Culture\",\"my\":false}]},"
            + "{\"id\":3,\"title\":\"Withdrawn\",\"date\":\"2020-03-01 10:00:00\",\"deleted\":true,\"tags\":[{\"id\":10,\"title\":\"Sport\",\"my\":true}]}]";

    @Test
    public void followingATagBringsItsNewsIntoMyNews() {
        Services services = ((Application) RuntimeEnvironment.getApplication()).getServices();
        Database database = services.getDatabase();
        // Only News and Tag are cleared, so that news stored by the app's start-up cannot show up
        // in the query.
        database.removeAllData(Arrays.asList(News.class, Tag.class));
        // Registering GsonDateAdapter turns the date strings into Date fields, and those fields
        // give the newest-first order checked below.
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new GsonDateAdapter()).create();
        database.updateData(Arrays.asList(gson.fromJson(NEWS_JSON, News[].class)));

        RealmResults<News> myNews = services.getNewsService().getFavoriteNews();
        // Item 2's tag is not followed and item 3 is deleted, so only id 1 is left.
        assertEquals(Collections.singletonList(1), ids(myNews));

        List<List<Integer>> heard = new ArrayList<>();
        // Each change notification records the ids in their current order.
        myNews.addChangeListener(results -> heard.add(ids(results)));
        services.getTagService().saveAsFavorite(services.getTagService().getTagById(11), true);

        // Item 2 is dated a month after item 1, so it now comes first; exactly one notification
        // carrying that order is expected.
        assertEquals(Arrays.asList(2, 1), ids(myNews));
        assertEquals(Collections.singletonList(Arrays.asList(2, 1)), heard);
    }

    /**
     * Keeps the list's order, so the asserts check the ordering as well as which items are there.
     */
    private static List<Integer> ids(List<News> news) {
        List<Integer> ids = new ArrayList<>();
        for (News item : news) {
            ids.add(item.getId());
        }
        return ids;
    }
}
