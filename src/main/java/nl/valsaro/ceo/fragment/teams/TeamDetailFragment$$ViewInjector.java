/*
 * Binds TeamDetailFragment's views from a layout source. inject finds the description text and the
 * member container by id, casts each to its field's type and stores it in the fragment, then wires
 * the my-feedback button to showMyFeedback. reset clears those fields again.
 */
package nl.valsaro.ceo.fragment.teams;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nl.valsaro.ceo.R;

public class TeamDetailFragment$$ViewInjector<T extends TeamDetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.team_description, "field 'descriptionText'");
    target.descriptionText = finder.castView(view, R.id.team_description, "field 'descriptionText'");
    view = finder.findRequiredView(source, R.id.team_members_container, "field 'teamContainer'");
    target.teamContainer = finder.castView(view, R.id.team_members_container, "field 'teamContainer'");
    view = finder.findRequiredView(source, R.id.my_feedback_button, "method 'showMyFeedback'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens one feedback
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.showMyFeedback(clicked);
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listener stays on the button view.
   */
  @Override public void reset(T target) {
    target.descriptionText = null;
    target.teamContainer = null;
  }
}
