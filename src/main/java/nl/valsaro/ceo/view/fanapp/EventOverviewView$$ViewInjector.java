/*
 * Binds ten child views of an EventOverviewView to its fields, and reset sets each of them back to
 * null. Each id is looked up in source with findRequiredView, which fails with a message naming
 * the field when the layout lacks it. castView then checks that the view has the expected type.
 */
package nl.valsaro.ceo.view.fanapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;

public class EventOverviewView$$ViewInjector<T extends EventOverviewView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Field names and ids differ in places: headerView comes from R.id.header, ytContainer from
    // R.id.yt_indicator and ytText from R.id.yt_state. Any layout change must keep these ids.
    target.headerView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.header, "field 'headerView'"), R.id.header, "field 'headerView'");
    target.titleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'titleTextView'"), R.id.title, "field 'titleTextView'");
    target.dateTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.date, "field 'dateTextView'"), R.id.date, "field 'dateTextView'");
    target.ytContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.yt_indicator, "field 'ytContainer'"), R.id.yt_indicator, "field 'ytContainer'");
    target.ytText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.yt_state, "field 'ytText'"), R.id.yt_state, "field 'ytText'");
    target.ytImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.yt_image, "field 'ytImage'"), R.id.yt_image, "field 'ytImage'");
    target.stateTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.state, "field 'stateTextView'"), R.id.state, "field 'stateTextView'");
    target.stateImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.state_image, "field 'stateImageView'"), R.id.state_image, "field 'stateImageView'");
    target.stateContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.state_container, "field 'stateContainer'"), R.id.state_container, "field 'stateContainer'");
    // roundedImageView is typed as a plain ImageView and found at R.id.image, so any ImageView
    // subclass in the layout passes castView.
    target.roundedImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'roundedImageView'"), R.id.image, "field 'roundedImageView'");
  }

  /**
   * Clearing the fields lets the view drop its references to the layout's children.
   */
  @Override public void reset(T target) {
    target.headerView = null;
    target.titleTextView = null;
    target.dateTextView = null;
    target.ytContainer = null;
    target.ytText = null;
    target.ytImage = null;
    target.stateTextView = null;
    target.stateImageView = null;
    target.stateContainer = null;
    target.roundedImageView = null;
  }
}
