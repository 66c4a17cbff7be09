/*
 * Binds the news fragment's default-message TextView from the inflated layout and clears that
 * field again on reset.
 */
package nl.valsaro.ceo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;

public class CmsNewsListFragment$$ViewInjector<T extends CmsNewsListFragment>
        implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error naming the field when this id is absent from the
        // layout.
        target.defaultMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.news_default_message, "field 'defaultMessage'"), R.id.news_default_message, "field 'defaultMessage'");
    }

    @Override public void reset(T target) {
        target.defaultMessage = null;
    }
}
