/*
 * A news list for the YT account group. It keeps the CMS news list behaviour and supplies only its
 * title, its menu item, and the API call that fetches news for that group's id.
 */
package nl.valsaro.ceo.fragment;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.AccountGroup;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.fanapp.FanNewsResponse;

import rx.Observable;

public class YTNewsListFragment extends CmsNewsListFragment{

    @Override
    public String getTitle() {
        return getString(R.string.news_yt_title);
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.YT_NEWS;
    }

    @Override
    protected Observable<FanNewsResponse> getNewsObservable() {
        return getModel().getApiClient().getNewsForID(AccountGroup.YT.getId());
    }
}
