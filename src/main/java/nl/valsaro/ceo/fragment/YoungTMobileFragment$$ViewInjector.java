/*
 * Binds the fragment's view fields to the views of an inflated layout through Butter Knife's
 * Injector contract. inject looks up each required id in the source through the Finder, casts the
 * view to the field's type and stores it on the target. reset then sets every one of those fields
 * back to null. The two methods must stay in step, so any field bound in inject should also be
 * cleared in reset.
 */
package nl.valsaro.ceo.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.view.PanelButton;

public class YoungTMobileFragment$$ViewInjector<T extends nl.valsaro.ceo.fragment.YoungTMobileFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field so that the failure points to it. castView then checks the view against the field's
    // declared type.
    view = (View) finder.findRequiredView(source, R.id.button_apply, "field 'applyButton'");
    target.applyButton = (PanelButton) finder.castView(view, R.id.button_apply, "field 'applyButton'");
    view = (View) finder.findRequiredView(source, R.id.button_unsubscribe, "field 'unsubscribeButton'");
    target.unsubscribeButton = (PanelButton) finder.castView(view, R.id.button_unsubscribe, "field 'unsubscribeButton'");
    view = (View) finder.findRequiredView(source, R.id.upcoming_events_header, "field 'upcomingEventHeader'");
    target.upcomingEventHeader = (TextView) finder.castView(view, R.id.upcoming_events_header, "field 'upcomingEventHeader'");
    view = (View) finder.findRequiredView(source, R.id.upcoming_events_container, "field 'upcomingEventsContainer'");
    target.upcomingEventsContainer = (LinearLayout) finder.castView(view, R.id.upcoming_events_container, "field 'upcomingEventsContainer'");
    view = (View) finder.findRequiredView(source, R.id.past_events_header, "field 'pastEventHeader'");
    target.pastEventHeader = (TextView) finder.castView(view, R.id.past_events_header, "field 'pastEventHeader'");
    view = (View) finder.findRequiredView(source, R.id.past_events_container, "field 'pastEventsContainer'");
    target.pastEventsContainer = (LinearLayout) finder.castView(view, R.id.past_events_container, "field 'pastEventsContainer'");
    view = (View) finder.findRequiredView(source, R.id.yt_news_header, "field 'ytNewsHeader'");
    target.ytNewsHeader = (TextView) finder.castView(view, R.id.yt_news_header, "field 'ytNewsHeader'");
    view = (View) finder.findRequiredView(source, R.id.yt_news_container, "field 'ytNewsContainer'");
    target.ytNewsContainer = (LinearLayout) finder.castView(view, R.id.yt_news_container, "field 'ytNewsContainer'");
    view = (View) finder.findRequiredView(source, R.id.events_container, "field 'eventsContainer'");
    target.eventsContainer = (LinearLayout) finder.castView(view, R.id.events_container, "field 'eventsContainer'");
    // The four description views go into one list in this fixed order, and the fragment loops over
    // it to toggle their visibility together. Each of the four is also required, so a missing id
    // fails the same way as the single fields above.
    target.introTexts = ButterKnife.Finder.listOf(new View[]{
        (View) finder.findRequiredView(source, R.id.description_header_one, "field 'introTexts'"),
        (View) finder.findRequiredView(source, R.id.description_paragraph_one, "field 'introTexts'"),
        (View) finder.findRequiredView(source, R.id.description_header_two, "field 'introTexts'"),
        (View) finder.findRequiredView(source, R.id.description_paragraph_two, "field 'introTexts'")
    });
  }

  /**
   * Clears every field set in inject, so the target no longer holds the views, and any of these
   * fields read after this call is null.
   */
  @Override public void reset(T target) {
    target.applyButton = null;
    target.unsubscribeButton = null;
    target.upcomingEventHeader = null;
    target.upcomingEventsContainer = null;
    target.pastEventHeader = null;
    target.pastEventsContainer = null;
    target.ytNewsHeader = null;
    target.ytNewsContainer = null;
    target.eventsContainer = null;
    target.introTexts = null;
  }
}
