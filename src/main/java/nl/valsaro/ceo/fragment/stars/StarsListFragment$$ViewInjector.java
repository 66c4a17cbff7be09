/*
 * Binds the shared list layout's recycler view onto a StarsListFragment, and clears it in reset.
 */
package nl.valsaro.ceo.fragment.stars;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;

public class StarsListFragment$$ViewInjector<T extends nl.valsaro.ceo.fragment.stars.StarsListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = finder.<RecyclerView>castView(view, R.id.recycler, "field 'recyclerView'");
  }

  /**
   * After reset, recyclerView is null until inject runs again.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
  }
}
