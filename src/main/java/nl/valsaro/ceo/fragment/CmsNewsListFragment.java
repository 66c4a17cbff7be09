/*
 * Shows CMS news as a vertical list of inflated rows, with a fallback message when there is
 * nothing to show. On resume it either fetches news through the model's API client, drops YouTube
 * items and caches the result in cmsNewsList, or rebuilds the rows from that cache. updateListView
 * reads the cache and the lv and defaultMessage views, so it must run after onCreateView and view
 * injection. Tapping a row opens a detail fragment for that item.
 */
package nl.valsaro.ceo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.fragment.fanapp.FanNewsDetailFragment;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.fanapp.CmsNews;
import nl.valsaro.ceo.model.fanapp.CmsNewsList;
import nl.valsaro.ceo.model.fanapp.FanNewsResponse;
import nl.valsaro.ceo.view.NewsItemView;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class CmsNewsListFragment extends BaseContentFragment {

    /**
     * Cache of fetched news; null means not yet loaded, which makes onResume start a request.
     */
    private CmsNewsList cmsNewsList;
    private LinearLayout lv;
    TextView defaultMessage;

    @Override
    public int getLayout() {
        return R.layout.fragment_news;
    }

    @Override
    public String getTitle() {
        return getString(R.string.news_ceo_title);
    }

    @Override
    public String getTrackedName() {
        return getTitle();
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.CEO_NEWS;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared per fragment instance so a new instance fetches news on its first resume.
        this.cmsNewsList = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            this.lv = (LinearLayout) view.findViewById(R.id.list);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cmsNewsList == null) {
            // Without a model or API client nothing is fetched and the layout keeps its initial
            // visibility.
            if (getModel() != null && getModel().getApiClient() != null) {
                executeUpdateCall();
            }
        } else {
            updateListView();
        }
    }

    private void executeUpdateCall() {
        showProgressDialog(R.layout.dialog_spinner);
        // Bound to the lifecycle so the callback does not touch views after the fragment is gone.
        // If the call fails, the error handler hides the spinner.
        getNewsObservable().compose(bindLifecycle())
                .subscribe((Action1<FanNewsResponse>) fanNewsResponse -> {
                    cmsNewsList = new CmsNewsList();
                    for (CmsNews news : fanNewsResponse.getNews()) {
                        cmsNewsList.addNewsItem(news);
                    }
                    updateListView();
                    hideProgressDialog();
                }, (Action1<Throwable>) throwable -> hideProgressDialog());
    }

    /**
     * merge flattens the Observable that map wraps each filtered response in, so subscribers get
     * the FanNewsResponse itself. The response is changed in place via setNews; for example five
     * items with two YouTube ones leave three.
     */
    protected Observable<FanNewsResponse> getNewsObservable() {
        return Observable.merge(getModel().getApiClient().getFanNews()
                .map((Func1<FanNewsResponse, Observable<? extends FanNewsResponse>>) fanNewsResponse -> {
                    // Leave out the YouTube items
                    ArrayList<CmsNews> filteredNews = new ArrayList<>();
                    for (CmsNews news : fanNewsResponse.getNews()) {
                        if (!news.isYT()) {
                            filteredNews.add(news);
                        }
                    }
                    fanNewsResponse.setNews(filteredNews);
                    return Observable.just(fanNewsResponse);
                }));
    }

    private void updateListView() {
        // A null cache or zero items shows defaultMessage and hides the list instead.
        boolean showList = cmsNewsList != null && cmsNewsList.getNews().size() > 0;
        if (showList) {
            this.lv.setVisibility(View.VISIBLE);
            this.defaultMessage.setVisibility(View.GONE);
            // The rows of an earlier call (a resume on the same view) go first.
            lv.removeAllViews();
            for (int i = 0; i < cmsNewsList.getNews().size(); i++) {
                final CmsNews news = cmsNewsList.getNews().get(i);
                NewsItemView view = (NewsItemView) getActivity().getLayoutInflater().inflate(R.layout.view_block_news, lv, false);
                view.setFanNews(news);
                // news is final per iteration, so each row opens the detail of its own item.
                view.setOnClickListener(v -> {
                    FanNewsDetailFragment detailFragment = new FanNewsDetailFragment();
                    detailFragment.setCmsNews(news);
                    switchContentFragment(detailFragment, true);
                });
                view.setVisibility(View.VISIBLE);
                // Only the first row hides its separator, so the list does not open with a divider
                // line.
                if (i == 0) {
                    View separator = view.findViewById(R.id.separator_news);
                    if (separator != null) {
                        separator.setVisibility(View.GONE);
                    }
                }
                lv.addView(view);
            }
        } else {
            this.lv.setVisibility(View.GONE);
            this.defaultMessage.setVisibility(View.VISIBLE);
        }
    }
}
