/*
 * Collects NewsItem objects in the order they are added. getNews returns the live list, so changes
 * made by callers show up here.
 */
package nl.valsaro.ceo.model;

import java.io.Serializable;
import java.util.ArrayList;

import nl.valsaro.ceo.model.json.NewsItem;

public class NewsItemList implements Serializable {

    private final ArrayList<NewsItem> news = new ArrayList<>();

    public void addNewsItem(NewsItem newsItem) {
        news.add(newsItem);
    }

    public ArrayList<NewsItem> getNews() {
        return news;
    }

}
