package nl.valsaro.ceo.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.fanapp.CmsNews;
import nl.valsaro.ceo.model.json.NewsItem;

/**
 * One news row with its title and date; the block title above it (R.id.title) stays hidden unless
 * the row is the first of a block. Rows order by date, oldest first.
 */
public class NewsItemView extends LinearLayout implements Comparable<NewsItemView> {
    /**
     * Day, full Dutch month name and year. SimpleDateFormat is not thread-safe, so this shared
     * instance must be kept to the UI thread.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("d MMMM yyyy", new Locale("nl", "NL"));
    private long date;

    public NewsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNewsItem(NewsItem item) {
        // A missing date becomes 0, which shows no date and sorts before every dated row.
        setNews(item.getTitle(), item.getDate() != null ? item.getDate().getTime() : 0);
    }

    /** The news date is in seconds. */
    public void setFanNews(CmsNews news) {
        // Seconds to milliseconds; a date of 0 stays 0 and shows nothing.
        setNews(news.getTitle(), news.getDate() * 1000L);
    }

    private void setNews(String title, long date) {
        this.date = date;
        ((TextView) findViewById(R.id.news_title)).setText(title);
        ((TextView) findViewById(R.id.news_date)).setText(date > 0 ? DATE_FORMAT.format(new Date(date)) : "");
    }

    @Override
    public int compareTo(@NonNull NewsItemView other) {
        return Long.compare(date, other.date);
    }
}
