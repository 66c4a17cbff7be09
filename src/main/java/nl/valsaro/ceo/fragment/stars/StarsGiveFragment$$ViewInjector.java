/*
 * Binds the star-giving screen's views and click handlers onto a StarsGiveFragment, and clears the
 * view fields again in reset. Each view is looked up by resource id in the source, cast to the
 * field's type and assigned. findRequiredView throws when an id is missing, and the quoted text
 * names the field or method involved. inject must run after the layout exists and before the
 * fragment reads any of these fields. The three badge views are looked up twice: once to attach a
 * clickStar listener and once to fill the compliments list, so both refer to the same view
 * objects.
 */
package nl.valsaro.ceo.fragment.stars;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.ui.SubscriberAvatar;
import nl.valsaro.ceo.view.PanelButton;

public class StarsGiveFragment$$ViewInjector<T extends nl.valsaro.ceo.fragment.stars.StarsGiveFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.subscriber_avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.subscriber_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.question_input_name, "field 'name'");
        target.name = finder.castView(view, R.id.question_input_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.question_input_bio, "field 'bio'");
        target.bio = finder.castView(view, R.id.question_input_bio, "field 'bio'");
    view = finder.findRequiredView(source, R.id.stars_available, "field 'starsAvailable'");
        target.starsAvailable = finder.castView(view, R.id.stars_available, "field 'starsAvailable'");
    view = finder.findRequiredView(source, R.id.stars_given_to, "field 'starsGivenTo'");
        target.starsGivenTo = finder.castView(view, R.id.stars_given_to, "field 'starsGivenTo'");
    view = finder.findRequiredView(source, R.id.stars_given_to_text, "field 'starsGivenToText'");
        target.starsGivenToText = finder.castView(view, R.id.stars_given_to_text, "field 'starsGivenToText'");
    view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
        target.comment = finder.castView(view, R.id.comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.character_count, "field 'characterCount'");
        target.characterCount = finder.castView(view, R.id.character_count, "field 'characterCount'");
    // The send button is both stored in a field and wired to sendClick, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.button_send, "field 'sendButton' and method 'sendClick'");
        target.sendButton = finder.castView(view, R.id.button_send, "field 'sendButton' and method 'sendClick'");
        // ButterKnife's debouncing listener drops clicks that arrive before the first one has been
        // handled, so a quick double tap does not call sendClick twice.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View clickedView
            ) {
              target.sendClick(clickedView);
            }
          });
    // All three badges route to the same clickStar, which tells them apart by the id of the
    // clicked view.
    view = finder.findRequiredView(source, R.id.badge1, "method 'clickStar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.clickStar(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.badge2, "method 'clickStar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.clickStar(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.badge3, "method 'clickStar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.clickStar(clickedView);
        }
      });
    // List order is badge1, badge2, badge3, which matches the order of the text and image lists
    // below.
    target.compliments = ButterKnife.Finder.listOf(
        (LinearLayout) finder.findRequiredView(source, R.id.badge1, "field 'compliments'"),
        (LinearLayout) finder.findRequiredView(source, R.id.badge2, "field 'compliments'"),
        (LinearLayout) finder.findRequiredView(source, R.id.badge3, "field 'compliments'")
    );
    target.complimentText = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.badgeText1, "field 'complimentText'"),
        (TextView) finder.findRequiredView(source, R.id.badgeText2, "field 'complimentText'"),
        (TextView) finder.findRequiredView(source, R.id.badgeText3, "field 'complimentText'")
    );
    // configureViewForID indexes this list as 0, 1 and 2 for badge1 to badge3, so the order here
    // must not change.
    target.images = ButterKnife.Finder.listOf(
        (ImageView) finder.findRequiredView(source, R.id.badge1_image, "field 'images'"),
        (ImageView) finder.findRequiredView(source, R.id.badge2_image, "field 'images'"),
        (ImageView) finder.findRequiredView(source, R.id.badge3_image, "field 'images'")
    );
    // The fragment hides these three panels together when no more stars can be given.
    target.panels = ButterKnife.Finder.listOf(
        (View) finder.findRequiredView(source, R.id.panel_button, "field 'panels'"),
        (View) finder.findRequiredView(source, R.id.panel_stars, "field 'panels'"),
        (View) finder.findRequiredView(source, R.id.panel_description, "field 'panels'")
    );
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.avatar = null;
    target.name = null;
    target.bio = null;
    target.starsAvailable = null;
    target.starsGivenTo = null;
    target.starsGivenToText = null;
    target.comment = null;
    target.characterCount = null;
    target.sendButton = null;
    target.compliments = null;
    target.complimentText = null;
    target.images = null;
    target.panels = null;
  }
}
