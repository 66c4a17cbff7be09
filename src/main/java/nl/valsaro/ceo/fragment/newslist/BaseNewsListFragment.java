/*
 * Shows a vertical list of news rows inside a LinearLayout, while subclasses supply the API client
 * and the network call that fills newsItemList. onResume chooses between fetching and redrawing. A
 * fresh instance has no list, so it calls executeUpdateCall, and the subclass callback stores the
 * list and calls updateListView. A later resume that already has a list redraws from it without a
 * new request. updateListView rebuilds only the news rows, so views a subclass adds to lv survive
 * every refresh.
 */
package nl.valsaro.ceo.fragment.newslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.model.NewsItemList;
import nl.valsaro.ceo.model.json.NewsItem;
import nl.valsaro.ceo.net.news.NewsApiClient;
import nl.valsaro.ceo.view.NewsItemView;

public abstract class BaseNewsListFragment extends BaseContentFragment {
    /**
     * Null until a subclass's request succeeds; a null or empty list makes updateListView hide the
     * whole of lv.
     */
    NewsItemList newsItemList;
    protected LinearLayout lv;

    @Override
    public int getLayout() {
        return R.layout.fragment_news;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared on each creation so a newly created fragment starts by fetching rather than
        // redrawing.
        newsItemList = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (view != null) {
            lv = (LinearLayout) view.findViewById(R.id.list);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (newsItemList == null) {
            // Without a model or client no request is made and nothing is drawn; the next resume
            // tries again.
            if (getModel() == null || getApiClient() == null) {
                return;
            }
            executeUpdateCall();
        } else {
            updateListView();
        }
    }

    /**
     * Create the retrofit call for getting the data
     */
    protected abstract void executeUpdateCall();


    /**
     * Get the api client to use
     */
    protected abstract NewsApiClient getApiClient();

    /**
     * Inflate the views from the data.
     */
    void updateListView() {
        if (newsItemList != null && newsItemList.getNews().size() > 0) {
            lv.setVisibility(View.VISIBLE);
        } else {
            lv.setVisibility(View.GONE);
            return;
        }
        // The rows of an earlier call (a resume on the same view) go first; a subclass's views stay.
        for (int i = lv.getChildCount() - 1; i >= 0; i--) {
            if (lv.getChildAt(i) instanceof NewsItemView) lv.removeViewAt(i);
        }
        for (int i = 0; i < newsItemList.getNews().size(); i++) {
            final NewsItem item = newsItemList.getNews().get(i);

            NewsItemView block = (NewsItemView) getActivity().getLayoutInflater().inflate(R.layout.view_block_news, lv, false);
            block.setNewsItem(item);
            block.setOnClickListener(v -> openUrl(item.getUrl()));

            block.setVisibility(View.VISIBLE);
            // Only the first row hides its separator, so there is no divider above the top item.
            if (i == 0) {
                View divider = block.findViewById(R.id.separator_news);
                if (divider != null) {
                    divider.setVisibility(View.GONE);
                }
            }
            // Inserting at index i puts the rows ahead of any views a subclass appended earlier;
            // with three items and one extra view, the rows take indices 0 to 2 and the extra view
            // ends at index 3.
            lv.addView(block, i);
        }
    }
}
