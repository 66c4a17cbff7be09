/*
 * Binds the four child views of an EventHistoryView to its fields, and reset sets each field back
 * to null. The layout must contain the ids title, subtitle, subdetailtitle and rating.
 */
package nl.valsaro.ceo.view.fanapp;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;

public class EventHistoryView$$ViewInjector<T extends EventHistoryView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with a message naming 'field title' if the id is absent, and castView
    // fails if the view found is not a TextView.
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.subtitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'");
    target.subdetailtitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.subdetailtitle, "field 'subdetailtitle'"), R.id.subdetailtitle, "field 'subdetailtitle'");
    target.rating = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rating, "field 'rating'"), R.id.rating, "field 'rating'");
  }

  @Override public void reset(T target) {
    target.title = null;
    target.subtitle = null;
    target.subdetailtitle = null;
    target.rating = null;
  }
}
