/*
 * Blog variant of the news list: it appends a button linking to more posts below the rows and
 * fills newsItemList from the main API client's news request. The button is added once per view
 * creation, after the base class has found lv. Because updateListView removes only news rows and
 * inserts new ones at the front, the button stays last in the list. The success callback builds
 * the list, draws it and then closes the spinner that executeUpdateCall opened before subscribing.
 */
package nl.valsaro.ceo.fragment.newslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.NewsItemList;
import nl.valsaro.ceo.model.json.NewsItem;
import nl.valsaro.ceo.net.news.NewsApiClient;

public class BlogListFragment extends BaseNewsListFragment {

    private Button buttonMoreBlogPosts;

    @Override
    public String getTitle() {
        return getString(R.string.news_blog_title);
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.news_blog_title);
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.BLOG;
    }

    @Override
    protected NewsApiClient getApiClient() {
        return getModel().getNewsApiClient();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (view != null) {
            // Inflated with lv as parent but not attached, so it takes lv's layout params and is
            // attached by the addView below; when the list is empty the base class hides lv, and
            // this button goes with it.
            buttonMoreBlogPosts = (Button) getActivity().getLayoutInflater().inflate(R.layout.button_more_blog_posts, lv, false);
            buttonMoreBlogPosts.setOnClickListener((View v) -> openUrl(getString(R.string.url_tmobile_blog)));
            lv.addView(buttonMoreBlogPosts);
        }

        return view;
    }

    @Override
    protected void executeUpdateCall() {
        showProgressDialog(R.layout.dialog_spinner);

        getModel()
                .getApiClient()
                .getNews("founders")
                .compose(bindLifecycle())
                .subscribe(newsResponse -> {
                    // Each response replaces the previous list, so the rows follow the latest
                    // response's article order and later resumes redraw from it.
                    newsItemList = new NewsItemList();
                    for (NewsItem newsItem : newsResponse.getArticles()) {
                        newsItemList.addNewsItem(newsItem);
                    }

                    updateListView();

                    hideProgressDialog();
                }, error -> {
                    TAG();
                    handleRetrofitError(error);
                });
    }
}
