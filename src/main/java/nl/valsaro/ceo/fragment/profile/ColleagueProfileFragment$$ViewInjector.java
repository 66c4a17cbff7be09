/*
 * Binds ColleagueProfileFragment's star count, star panel and give-stars button through
 * ButterKnife, after the parent ProfileFragment injector has bound the shared fields. The button
 * is only a click target, so it gets a listener that forwards to showGiveStarScreen but no field.
 * reset clears just the two fields set here.
 */
package nl.valsaro.ceo.fragment.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nl.valsaro.ceo.R;

public class ColleagueProfileFragment$$ViewInjector<T extends nl.valsaro.ceo.fragment.profile.ColleagueProfileFragment>
        extends nl.valsaro.ceo.fragment.profile.ProfileFragment$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        super.inject(finder, target, source);

        // castView throws if the view found under this id is not a TextView.
        target.starsCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_stars_count, "field 'starsCount'"), R.id.show_stars_count, "field 'starsCount'");
        target.panel = (View) finder.findRequiredView(source, R.id.stars_panel_colleague, "field 'panel'");
        final View view = (View) finder.findRequiredView(source, R.id.give_stars_button, "method 'showGiveStarScreen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.showGiveStarScreen(view);
            }
        });
    }

    @Override
    public void reset(final T target) {
        super.reset(target);

        target.starsCount = null;
        target.panel = null;
    }
}
