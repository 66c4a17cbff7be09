/*
 * Binds MyCoachFragment's coach and trainee containers, add message, empty-pupils text and add
 * item through ButterKnife. It implements the injector interface directly, so no parent fields are
 * bound or cleared. inject and reset cover the same five fields. A missing id or a view of the
 * wrong type makes the Finder throw an error that includes the quoted description.
 */
package nl.valsaro.ceo.fragment.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nl.valsaro.ceo.R;

public class MyCoachFragment$$ViewInjector<T extends nl.valsaro.ceo.fragment.profile.MyCoachFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        target.coachContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.coach_container, "field 'coachContainer'"), R.id.coach_container, "field 'coachContainer'");
        target.traineeContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.trainee_container, "field 'traineeContainer'"), R.id.trainee_container, "field 'traineeContainer'");
        // The add message is both a field and the click target, so one lookup serves the cast and
        // the listener, which forwards taps to addCoach.
        View view = (View) finder.findRequiredView(source, R.id.add_message, "field 'addMessage' and method 'addCoach'");
        target.addMessage = (TextView) finder.castView(view, R.id.add_message, "field 'addMessage' and method 'addCoach'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.addCoach(view);
            }
        });
        target.noPupils = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.no_pupils_text, "field 'noPupils'"), R.id.no_pupils_text, "field 'noPupils'");
        target.addItem = (View) finder.findRequiredView(source, R.id.add_item, "field 'addItem'");
    }

    @Override
    public void reset(final T target) {
        target.coachContainer = null;
        target.traineeContainer = null;
        target.addMessage = null;
        target.noPupils = null;
        target.addItem = null;
    }
}
