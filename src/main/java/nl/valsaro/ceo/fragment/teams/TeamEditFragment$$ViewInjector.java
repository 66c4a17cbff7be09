/*
 * Binds TeamEditFragment's views. inject looks up the name and description inputs, the leader
 * container and the member container by id, casting each to its field's type, and wires the delete
 * button to deleteTeam. reset nulls the four fields. findRequiredView throws when an id is missing
 * from the layout, so each of these ids must exist there.
 */
package nl.valsaro.ceo.fragment.teams;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nl.valsaro.ceo.R;

public class TeamEditFragment$$ViewInjector<T extends TeamEditFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_team_name, "field 'inputName'");
    target.inputName = finder.castView(view, R.id.input_team_name, "field 'inputName'");
    // squadleadContainer holds only the leader's row, apart from the member rows in teamContainer.
    view = finder.findRequiredView(source, R.id.squad_lead_container, "field 'squadleadContainer'");
    target.squadleadContainer = finder.castView(view, R.id.squad_lead_container, "field 'squadleadContainer'");
    view = finder.findRequiredView(source, R.id.input_team_description, "field 'inputDescription'");
    target.inputDescription = finder.castView(view, R.id.input_team_description, "field 'inputDescription'");
    view = finder.findRequiredView(source, R.id.team_members_container, "field 'teamContainer'");
    target.teamContainer = finder.castView(view, R.id.team_members_container, "field 'teamContainer'");
    view = finder.findRequiredView(source, R.id.delete_button, "method 'deleteTeam'");
    // Debounced, so a quick double tap opens one delete confirmation rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.deleteTeam();
      }
    });
  }

  /**
   * The delete button's click listener is not removed; only the field references are dropped.
   */
  @Override public void reset(T target) {
    target.inputName = null;
    target.squadleadContainer = null;
    target.inputDescription = null;
    target.teamContainer = null;
  }
}
