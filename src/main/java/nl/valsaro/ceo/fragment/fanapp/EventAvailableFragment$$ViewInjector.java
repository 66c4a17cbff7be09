/*
 * Binds the list view and the empty-state text of EventAvailableFragment by view id, and sets both
 * references back to null on reset.
 */
package nl.valsaro.ceo.fragment.fanapp;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;

public class EventAvailableFragment$$ViewInjector<T extends EventAvailableFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is missing, and the field description is used to name
        // the field in that failure.
        target.list = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
        target.defaultMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.default_view, "field 'defaultMessage'"), R.id.default_view, "field 'defaultMessage'");
    }

    @Override
    public void reset(T target) {
        target.list = null;
        target.defaultMessage = null;
    }
}
