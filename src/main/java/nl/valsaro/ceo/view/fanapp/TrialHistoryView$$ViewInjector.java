/*
 * Binds a TrialHistoryView's title, subtitle and rating bar from the ids title, subtitle and
 * rating. It fails with a message naming the field if a view is missing or has the wrong type, and
 * reset sets all three back to null.
 */
package nl.valsaro.ceo.view.fanapp;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;

public class TrialHistoryView$$ViewInjector<T extends TrialHistoryView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.subtitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'");
    target.rating = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rating, "field 'rating'"), R.id.rating, "field 'rating'");
  }

  @Override public void reset(T target) {
    target.title = null;
    target.subtitle = null;
    target.rating = null;
  }
}
