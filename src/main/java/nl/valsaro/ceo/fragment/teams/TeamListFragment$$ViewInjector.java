/*
 * Binds TeamListFragment's views. inject stores the recycler and the empty-text view, found by id,
 * in the fragment's fields, and wires the create-team button to showCreateTeam through a debounced
 * click listener. reset sets the two fields back to null.
 */
package nl.valsaro.ceo.fragment.teams;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nl.valsaro.ceo.R;

public class TeamListFragment$$ViewInjector<T extends TeamListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
    // This view is used only to attach the listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.button_create_team, "method 'showCreateTeam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.showCreateTeam(clicked);
      }
    });
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.emptyText = null;
  }
}
