package nl.valsaro.ceo.view.fanapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;

public class EventOverviewView$$ViewInjector<T extends EventOverviewView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The header lookup passes no description, unlike every other field.
    target.headerView = (LinearLayout) ButterKnife.Finder.a((View) finder.a(source, R.id.header));
    // Each field is found by its layout id; the quoted text names the field if the lookup fails.
    target.titleTextView = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.title, "field 'titleTextView'"));
    target.dateTextView = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.date, "field 'dateTextView'"));
    target.ytContainer = (LinearLayout) ButterKnife.Finder.a((View) finder.a(source, R.id.yt_indicator, "field 'ytContainer'"));
    target.ytText = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.yt_state, "field 'ytText'"));
    target.ytImage = (ImageView) ButterKnife.Finder.a((View) finder.a(source, R.id.yt_image, "field 'ytImage'"));
    target.stateTextView = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.state, "field 'stateTextView'"));
    target.stateImageView = (ImageView) ButterKnife.Finder.a((View) finder.a(source, R.id.state_image, "field 'stateImageView'"));
    target.stateContainer = (LinearLayout) ButterKnife.Finder.a((View) finder.a(source, R.id.state_container, "field 'stateContainer'"));
    target.roundedImageView = (ImageView) ButterKnife.Finder.a((View) finder.a(source, R.id.image, "field 'roundedImageView'"));
  }

  /**
   * Nulls every field bound in inject so the views can be released.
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
