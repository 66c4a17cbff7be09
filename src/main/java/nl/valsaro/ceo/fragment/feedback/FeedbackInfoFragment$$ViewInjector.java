package nl.valsaro.ceo.fragment.feedback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.ui.SubscriberAvatar;

/**
 * Binds the fragment's view fields to layout ids, and clears them again on reset.
 */
public class FeedbackInfoFragment$$ViewInjector<T extends FeedbackInfoFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup passes a field description along with the id; every view here is looked up as
    // required, with no optional binding.
    target.ratingBar = (RatingBar) ButterKnife.Finder.a((View) finder.a(source, R.id.rating, "field 'ratingBar'"));
    target.ratingText = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.rating_text, "field 'ratingText'"));
    target.ratingLabel = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.rating_label, "field 'ratingLabel'"));
    target.filterText = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.filter_text, "field 'filterText'"));
    target.receivedFeedbackText = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.received_feedback_text, "field 'receivedFeedbackText'"));
    target.givenFeedbackText = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.given_feedback_text, "field 'givenFeedbackText'"));
    target.teamContainer = (ViewGroup) ButterKnife.Finder.a((View) finder.a(source, R.id.team_container, "field 'teamContainer'"));
    target.receivedFeedbackContainer = (ViewGroup) ButterKnife.Finder.a((View) finder.a(source, R.id.received_feedback_container, "field 'receivedFeedbackContainer'"));
    target.givenFeedbackContainer = (ViewGroup) ButterKnife.Finder.a((View) finder.a(source, R.id.given_feedback_container, "field 'givenFeedbackContainer'"));
    target.receivedFeedbackPanel = (ViewGroup) ButterKnife.Finder.a((View) finder.a(source, R.id.received_feedback_panel, "field 'receivedFeedbackPanel'"));
    target.givenFeedbackPanel = (ViewGroup) ButterKnife.Finder.a((View) finder.a(source, R.id.given_feedback_panel, "field 'givenFeedbackPanel'"));
    target.subscriberAvatar = (SubscriberAvatar) ButterKnife.Finder.a((View) finder.a(source, R.id.user_avatar, "field 'subscriberAvatar'"));
    target.name = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.name, "field 'name'"));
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
