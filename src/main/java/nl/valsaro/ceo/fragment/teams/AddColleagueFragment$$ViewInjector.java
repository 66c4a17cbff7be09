/*
 * Binds AddColleagueFragment's recyclerView field to the R.id.recycler view in inject, which
 * requires that view to exist, and clears the field again in reset.
 */
package nl.valsaro.ceo.fragment.teams;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;

public class AddColleagueFragment$$ViewInjector<T extends AddColleagueFragment>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		target.recyclerView = finder.castView(finder.<View> findRequiredView(source,
				R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
	}

	@Override
	public void reset(T target) {
		target.recyclerView = null;
	}
}
