/*
 * Keeps news items in one list, created empty and added to in call order.
 */
package nl.valsaro.ceo.model.fanapp;

import java.io.Serializable;
import java.util.ArrayList;

public class CmsNewsList implements Serializable {
    private final ArrayList<CmsNews> news;

    public CmsNewsList() {
        news = new ArrayList<>();
    }

    public void addNewsItem(CmsNews newsItem) {
        news.add(newsItem);
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<CmsNews> getNews() {
        return news;
    }
}
