/*
 * Binds TeamCreateFragment's create button, name and description inputs and members container, and
 * routes debounced taps on the create button to createTeam. The create button is looked up once
 * and serves both as a field and as the click target. Every lookup requires the view to exist and
 * casts it to the field's type, and reset nulls all four fields.
 */
package nl.valsaro.ceo.fragment.teams;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nl.valsaro.ceo.R;

public class TeamCreateFragment$$ViewInjector<T extends TeamCreateFragment>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view = finder.findRequiredView(source, R.id.button_create_team,
				"field 'createButton' and method 'createTeam'");
		target.createButton = finder.castView(view, R.id.button_create_team, "field 'createButton' and method 'createTeam'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.createTeam(clickedView);
			}
		});
		target.teamDescription = finder.castView(finder.<View> findRequiredView(source,
				R.id.input_team_description, "field 'teamDescription'"), R.id.input_team_description, "field 'teamDescription'");
		target.teamName = finder.castView(finder
				.<View> findRequiredView(source, R.id.input_team_name, "field 'teamName'"), R.id.input_team_name, "field 'teamName'");
		target.teamContainer = finder.castView(finder.<View> findRequiredView(source,
				R.id.team_members_container, "field 'teamContainer'"), R.id.team_members_container, "field 'teamContainer'");
	}

	@Override
	public void reset(T target) {
		target.createButton = null;
		target.teamDescription = null;
		target.teamName = null;
		target.teamContainer = null;
	}
}
