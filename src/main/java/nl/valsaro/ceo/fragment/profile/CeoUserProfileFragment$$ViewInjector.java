/*
 * Binds CeoUserProfileFragment's star and team views and its click handlers through ButterKnife.
 * inject lets the parent ProfileFragment injector bind the shared profile fields first. It then
 * looks up each view in source by id, assigns the fields and attaches listeners that forward taps
 * to the fragment's show methods. reset undoes the field assignments in the same split, with the
 * parent first. The layout must contain every id used here: a missing id or a view of the wrong
 * type makes the Finder throw an error that includes the quoted description.
 */
package nl.valsaro.ceo.fragment.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nl.valsaro.ceo.R;

public class CeoUserProfileFragment$$ViewInjector<T extends nl.valsaro.ceo.fragment.profile.CeoUserProfileFragment>
        extends nl.valsaro.ceo.fragment.profile.ProfileFragment$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        super.inject(finder, target, source);

        // findRequiredView fails on a missing id instead of returning null, and the quoted string
        // names the field in that error.
        target.starsPanel = (View) finder.findRequiredView(source, R.id.stars_panel_mine, "field 'starsPanel'");
        target.teamsPanel = (View) finder.findRequiredView(source, R.id.teams_panel_mine, "field 'teamsPanel'");
        target.starsGivenSeperator = (View) finder.findRequiredView(source, R.id.stars_given_seperator, "field 'starsGivenSeperator'");
        // castView checks that the found view is a TextView, so a layout change to another widget
        // type fails here at binding time.
        target.starsAvailable = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stars_available, "field 'starsAvailable'"), R.id.stars_available, "field 'starsAvailable'");
        target.starsGiven = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stars_given, "field 'starsGiven'"), R.id.stars_given, "field 'starsGiven'");
        target.starsReceived = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stars_received, "field 'starsReceived'"), R.id.stars_received, "field 'starsReceived'");
        target.starsReceivedText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stars_received_text, "field 'starsReceivedText'"), R.id.stars_received_text, "field 'starsReceivedText'");
        target.starsGivenText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stars_given_text, "field 'starsGivenText'"), R.id.stars_given_text, "field 'starsGivenText'");
        // This view is both a field and a click target, so one lookup serves the assignment and
        // the listener.
        View view = (View) finder.findRequiredView(source, R.id.stars_given_container, "field 'starsGivenContainer' and method 'showGivenStars'");
        target.starsGivenContainer = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.showGivenStars(view);
            }
        });
        // From here the local variable is reused for views bound only to methods; none of them is
        // stored in a field, which is why reset has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.stars_received_container, "method 'showReceivedStars'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.showReceivedStars(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.profile_compliments, "method 'showCompliments'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.showCompliments(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.profile_feedback, "method 'showFeedback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.showFeedback(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.profile_teams, "method 'showTeams'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.showTeams(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.profile_coaching, "method 'showCoaching'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.showCoaching(view);
            }
        });
    }

    @Override
    public void reset(final T target) {
        super.reset(target);

        // Clears only the fields this injector set, after the parent has cleared its own, so the
        // fragment keeps no references to the old layout's views.
        target.starsPanel = null;
        target.teamsPanel = null;
        target.starsGivenSeperator = null;
        target.starsAvailable = null;
        target.starsGiven = null;
        target.starsReceived = null;
        target.starsReceivedText = null;
        target.starsGivenText = null;
        target.starsGivenContainer = null;
    }
}
