/*
 * Campus variant of the news list, which fills newsItemList from the campus API client's article
 * request. The success callback copies every article into a new list, draws the rows through the
 * base class and then closes the spinner opened before the request.
 */
package nl.valsaro.ceo.fragment.newslist;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.NewsItemList;
import nl.valsaro.ceo.model.json.NewsItem;
import nl.valsaro.ceo.net.news.NewsApiClient;

public class CampusNewsFragment extends BaseNewsListFragment {

    @Override
    public String getTitle() {
        return getString(R.string.news_campus_title);
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.news_campus_title);
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.CAMPUS;
    }

    @Override
    protected NewsApiClient getApiClient() {
        return getModel().getCampusApiClient();
    }

    @Override
    protected void executeUpdateCall() {
        showProgressDialog(R.layout.dialog_spinner);

        getModel()
                .getCampusApiClient()
                .fetchNewsArticles()
                .compose(bindLifecycle())
                .subscribe(newsResponse -> {
                    // Replacing the list lets later resumes redraw these articles without another
                    // request.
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
