/*
 * Binds StarsOptionsFragment's view fields to the inflated layout and wires taps on two containers
 * to its handlers. inject must run against the layout before the fragment reads any field. Each
 * lookup requires the view to exist, and castView converts it to the field's declared type. Clicks
 * go through DebouncingOnClickListener, which drops rapid repeat taps, so a double tap opens one
 * list only. reset nulls every field that inject set, so the fragment keeps no views of a
 * torn-down layout.
 */
package nl.valsaro.ceo.fragment.stars;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nl.valsaro.ceo.R;

public class StarsOptionsFragment$$ViewInjector<T extends StarsOptionsFragment>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target,
			Object source) {
		target.starsPanel = finder
				.findRequiredView(source, R.id.stars_panel_mine, "field 'starsPanel'");
		target.starsGivenSeperator = finder.findRequiredView(source,
				R.id.stars_given_seperator, "field 'starsGivenSeperator'");
		target.starsAvailable = finder.castView(finder.<View> findRequiredView(source,
				R.id.stars_available, "field 'starsAvailable'"), R.id.stars_available, "field 'starsAvailable'");
		target.starsGiven = finder.castView(finder.<View> findRequiredView(source,
				R.id.stars_given, "field 'starsGiven'"), R.id.stars_given, "field 'starsGiven'");
		target.starsReceived = finder.castView(finder.<View> findRequiredView(source,
				R.id.stars_received, "field 'starsReceived'"), R.id.stars_received, "field 'starsReceived'");
		target.starsReceivedText = finder.castView(finder.<View> findRequiredView(source,
				R.id.stars_received_text, "field 'starsReceivedText'"), R.id.stars_received_text, "field 'starsReceivedText'");
		target.starsGivenText = finder.castView(finder.<View> findRequiredView(source,
				R.id.stars_given_text, "field 'starsGivenText'"), R.id.stars_given_text, "field 'starsGivenText'");
		// The given-stars container is both a field and a click target, so one lookup feeds both.
		final View view = finder.findRequiredView(source, R.id.stars_given_container,
				"field 'starsGivenContainer' and method 'showGivenStars'");
		target.starsGivenContainer = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.showGivenStars(clickedView);
			}
		});
		// The received container is not kept in a field; only its click handler is attached.
		finder.<View> findRequiredView(source, R.id.stars_received_container, "method 'showReceivedStars'")
				.setOnClickListener(new DebouncingOnClickListener() {
					@Override
					public void doClick(View clickedView) {
						target.showReceivedStars(clickedView);
					}
				});
	}

	@Override
	public void reset(T target) {
		target.starsPanel = null;
		target.starsGivenSeperator = null;
		target.starsAvailable = null;
		target.starsGiven = null;
		target.starsReceived = null;
		target.starsReceivedText = null;
		target.starsGivenText = null;
		target.starsGivenContainer = null;
	}
}
