/*
 * Binds nine views of the review form layout to the fields of an EventReviewFormFragment by
 * resource id. Each view is looked up and cast to its widget type through the finder, and reset
 * sets every one of those fields back to null.
 */
package nl.valsaro.ceo.fragment.fanapp;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;

public class EventReviewFormFragment$$ViewInjector<T extends nl.valsaro.ceo.fragment.fanapp.EventReviewFormFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes the finder fail, naming
   * the field given in the description string.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.titleView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_textview, "field 'titleView'"), R.id.title_textview, "field 'titleView'");
    target.dateView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.date_textview, "field 'dateView'"), R.id.date_textview, "field 'dateView'");
    target.rating = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rating, "field 'rating'"), R.id.rating, "field 'rating'");
    target.notVisitedView = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.not_visited_checkbox, "field 'notVisitedView'"), R.id.not_visited_checkbox, "field 'notVisitedView'");
    target.notReviewingView = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.not_reviewing_checkbox, "field 'notReviewingView'"), R.id.not_reviewing_checkbox, "field 'notReviewingView'");
    // The comments_textview id is bound to inputExperience, so that view must be an EditText for
    // the cast to succeed.
    target.inputExperience = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.comments_textview, "field 'inputExperience'"), R.id.comments_textview, "field 'inputExperience'");
    target.sendReviewButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.review_button, "field 'sendReviewButton'"), R.id.review_button, "field 'sendReviewButton'");
    // The layout bound here is the part of the form that both checkbox listeners hide and show.
    target.reviewFormLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.review_form_layout, "field 'reviewFormLayout'"), R.id.review_form_layout, "field 'reviewFormLayout'");
    target.addImageButton = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.review_button_add_image, "field 'addImageButton'"), R.id.review_button_add_image, "field 'addImageButton'");
  }

  /**
   * Clears the same nine fields that inject set, so none keeps a view after reset.
   */
  @Override public void reset(T target) {
    target.titleView = null;
    target.dateView = null;
    target.rating = null;
    target.notVisitedView = null;
    target.notReviewingView = null;
    target.inputExperience = null;
    target.sendReviewButton = null;
    target.reviewFormLayout = null;
    target.addImageButton = null;
  }
}
