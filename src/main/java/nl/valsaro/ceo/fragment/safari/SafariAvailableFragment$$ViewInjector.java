/*
 * Binds the single list view of a SafariAvailableFragment and clears it again, failing with the
 * field name when the layout lacks that id.
 */
package nl.valsaro.ceo.fragment.safari;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;

public class SafariAvailableFragment$$ViewInjector<T extends nl.valsaro.ceo.fragment.safari.SafariAvailableFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.list = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
  }

  @Override public void reset(T target) {
    target.list = null;
  }
}
