/*
 * Turns the "news" array of a JSON object into News entries, newest first. Elements that are not
 * objects are skipped, and a missing array gives an empty list.
 */
package nl.valsaro.ceo.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsList implements Serializable {

    private final ArrayList<News> news = new ArrayList<>();

    public NewsList(JSONObject o) {
        JSONArray a = o.optJSONArray("news");
        if (a != null) {
            for (int k = 0, kl = a.length(); k < kl; k++) {
                JSONObject newsItem = a.optJSONObject(k);
                if (newsItem != null) {
                    news.add(new News(newsItem));
                }
            }
        }
        // The arguments are compared in swapped order, so the later date sorts first.
        Collections.sort(news, (news1, news2) ->
                news2.getDate().compareTo(news1.getDate()));
    }

    public List<News> getNews() {
        return news;
    }

}
