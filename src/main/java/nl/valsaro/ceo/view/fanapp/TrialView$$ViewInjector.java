/*
 * Binds ten child views of a TrialView: title and date texts, a description, a countdown, the
 * apply button, a rating bar, two input boxes and two layouts. reset sets each of them back to
 * null. findRequiredView fails with a message naming the field when an id is missing, and castView
 * fails when the found view has another type.
 */
package nl.valsaro.ceo.view.fanapp;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.view.PanelButton;

public class TrialView$$ViewInjector<T extends TrialView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The title field comes from R.id.title_view, not from R.id.title as in the history views.
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_view, "field 'title'"), R.id.title_view, "field 'title'");
    target.whenDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.when_date, "field 'whenDate'"), R.id.when_date, "field 'whenDate'");
    target.description = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'");
    target.countdown = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.day_count_down, "field 'countdown'"), R.id.day_count_down, "field 'countdown'");
    // applyButton must be a PanelButton, so the layout has to use that class at
    // R.id.button_apply_trial.
    target.applyButton = (PanelButton) finder.castView((View) finder.findRequiredView(source, R.id.button_apply_trial, "field 'applyButton'"), R.id.button_apply_trial, "field 'applyButton'");
    target.ratingBar = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rating, "field 'ratingBar'"), R.id.rating, "field 'ratingBar'");
    // Both message fields are EditTexts, and TrialView reads their text when asked for the
    // experience message or the tip.
    target.expMessage = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.experience_message, "field 'expMessage'"), R.id.experience_message, "field 'expMessage'");
    target.tipMessage = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tip_message, "field 'tipMessage'"), R.id.tip_message, "field 'tipMessage'");
    target.reviewLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.review_layout, "field 'reviewLayout'"), R.id.review_layout, "field 'reviewLayout'");
    // countdownLayout is bound to R.id.countdown_layout, while the day number itself goes into
    // countdown from R.id.day_count_down.
    target.countdownLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.countdown_layout, "field 'countdownLayout'"), R.id.countdown_layout, "field 'countdownLayout'");
  }

  @Override public void reset(T target) {
    target.title = null;
    target.whenDate = null;
    target.description = null;
    target.countdown = null;
    target.applyButton = null;
    target.ratingBar = null;
    target.expMessage = null;
    target.tipMessage = null;
    target.reviewLayout = null;
    target.countdownLayout = null;
  }
}
