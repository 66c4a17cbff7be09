/*
 * Binds the list and placeholder views of an EventHistoryFragment to its fields by resource id,
 * using the finder to look up each view and cast it to its widget type, and sets both fields back
 * to null in reset.
 */
package nl.valsaro.ceo.fragment.fanapp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;

public class EventHistoryFragment$$ViewInjector<T extends nl.valsaro.ceo.fragment.fanapp.EventHistoryFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.list = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
    target.placeholder = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_placeholder, "field 'placeholder'"), R.id.container_placeholder, "field 'placeholder'");
  }

  /**
   * Clears exactly the two fields that inject set, so neither keeps a view after reset.
   */
  @Override public void reset(T target) {
    target.list = null;
    target.placeholder = null;
  }
}
