/*
 * Binds thirteen views from the feedback layout into same-named fields of a FeedbackInfoFragment,
 * and clears them again. inject looks up each view in source by its resource id and casts it to
 * the field's type. reset sets every one of those fields back to null. The fragment reads these
 * fields in onCreateView right after its superclass call returns, so they must be bound by then.
 */
package nl.valsaro.ceo.fragment.feedback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.ui.SubscriberAvatar;

/**
 * T may be FeedbackInfoFragment or a subclass. The fields are assigned directly, so they must stay
 * visible within this package.
 */
public class FeedbackInfoFragment$$ViewInjector<T extends FeedbackInfoFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup is required: findRequiredView fails if the id is missing, and castView fails if
    // the view has another type. The quoted field name goes into the error message.
    target.ratingBar = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rating, "field 'ratingBar'"), R.id.rating, "field 'ratingBar'");
    target.ratingText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rating_text, "field 'ratingText'"), R.id.rating_text, "field 'ratingText'");
    target.ratingLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rating_label, "field 'ratingLabel'"), R.id.rating_label, "field 'ratingLabel'");
    target.filterText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.filter_text, "field 'filterText'"), R.id.filter_text, "field 'filterText'");
    target.receivedFeedbackText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.received_feedback_text, "field 'receivedFeedbackText'"), R.id.received_feedback_text, "field 'receivedFeedbackText'");
    target.givenFeedbackText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.given_feedback_text, "field 'givenFeedbackText'"), R.id.given_feedback_text, "field 'givenFeedbackText'");
    // The three container fields are ViewGroups because the fragment adds and removes child rows
    // in them at runtime.
    target.teamContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.team_container, "field 'teamContainer'"), R.id.team_container, "field 'teamContainer'");
    target.receivedFeedbackContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.received_feedback_container, "field 'receivedFeedbackContainer'"), R.id.received_feedback_container, "field 'receivedFeedbackContainer'");
    target.givenFeedbackContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.given_feedback_container, "field 'givenFeedbackContainer'"), R.id.given_feedback_container, "field 'givenFeedbackContainer'");
    target.receivedFeedbackPanel = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.received_feedback_panel, "field 'receivedFeedbackPanel'"), R.id.received_feedback_panel, "field 'receivedFeedbackPanel'");
    target.givenFeedbackPanel = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.given_feedback_panel, "field 'givenFeedbackPanel'"), R.id.given_feedback_panel, "field 'givenFeedbackPanel'");
    // The avatar is cast to the app's SubscriberAvatar view, so the layout's user_avatar element
    // must be that type.
    target.subscriberAvatar = (SubscriberAvatar) finder.castView((View) finder.findRequiredView(source, R.id.user_avatar, "field 'subscriberAvatar'"), R.id.user_avatar, "field 'subscriberAvatar'");
    target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
  }

  @Override
  public void reset(T target) {
    target.ratingBar = null;
    target.ratingText = null;
    target.ratingLabel = null;
    target.filterText = null;
    target.receivedFeedbackText = null;
    target.givenFeedbackText = null;
    target.teamContainer = null;
    target.receivedFeedbackContainer = null;
    target.givenFeedbackContainer = null;
    target.receivedFeedbackPanel = null;
    target.givenFeedbackPanel = null;
    target.subscriberAvatar = null;
    target.name = null;
  }
}
