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

/**
 * Binds views and click handlers by id; every lookup here is required, so a layout missing any of
 * these ids fails at inject time.
 */
public class StarsGiveFragment$$ViewInjector<T extends nl.valsaro.ceo.fragment.stars.StarsGiveFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.a(source, R.id.subscriber_avatar, "field 'avatar'");
        target.avatar = ButterKnife.Finder.a(view);
    view = finder.a(source, R.id.question_input_name, "field 'name'");
        target.name = ButterKnife.Finder.a(view);
    view = finder.a(source, R.id.question_input_bio, "field 'bio'");
        target.bio = ButterKnife.Finder.a(view);
    view = finder.a(source, R.id.stars_available, "field 'starsAvailable'");
        target.starsAvailable = ButterKnife.Finder.a(view);
    view = finder.a(source, R.id.stars_given_to, "field 'starsGivenTo'");
        target.starsGivenTo = ButterKnife.Finder.a(view);
    view = finder.a(source, R.id.stars_given_to_text, "field 'starsGivenToText'");
        target.starsGivenToText = ButterKnife.Finder.a(view);
    view = finder.a(source, R.id.comment, "field 'comment'");
        target.comment = ButterKnife.Finder.a(view);
    view = finder.a(source, R.id.character_count, "field 'characterCount'");
        target.characterCount = ButterKnife.Finder.a(view);
    // The send button is both a field and the sendClick trigger; the debouncing listener drops
    // rapid repeat taps, limiting double sends.
    view = finder.a(source, R.id.button_send, "field 'sendButton' and method 'sendClick'");
        target.sendButton = ButterKnife.Finder.a(view);
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View clickedView
            ) {
              target.sendClick(clickedView);
            }
          });
    // The three badge containers share one handler; clickStar tells them apart by view id.
    view = finder.a(source, R.id.badge1, "method 'clickStar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.clickStar(clickedView);
        }
      });
    view = finder.a(source, R.id.badge2, "method 'clickStar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.clickStar(clickedView);
        }
      });
    view = finder.a(source, R.id.badge3, "method 'clickStar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.clickStar(clickedView);
        }
      });
    // The list order here, badge1 to badge3, is what configureViewForID relies on for
    // images.get(0..2).
    target.compliments = ButterKnife.Finder.b(
        (LinearLayout) finder.a(source, R.id.badge1, "field 'compliments'"),
        (LinearLayout) finder.a(source, R.id.badge2, "field 'compliments'"),
        (LinearLayout) finder.a(source, R.id.badge3, "field 'compliments'")
    );
    target.complimentText = ButterKnife.Finder.b(
        (TextView) finder.a(source, R.id.badgeText1, "field 'complimentText'"),
        (TextView) finder.a(source, R.id.badgeText2, "field 'complimentText'"),
        (TextView) finder.a(source, R.id.badgeText3, "field 'complimentText'")
    );
    target.images = ButterKnife.Finder.b(
        (ImageView) finder.a(source, R.id.badge1_image, "field 'images'"),
        (ImageView) finder.a(source, R.id.badge2_image, "field 'images'"),
        (ImageView) finder.a(source, R.id.badge3_image, "field 'images'")
    );
    // These three panels are what setupStarsGiven hides when no more stars can be given.
    target.panels = ButterKnife.Finder.b(
        (View) finder.a(source, R.id.panel_button, "field 'panels'"),
        (View) finder.a(source, R.id.panel_stars, "field 'panels'"),
        (View) finder.a(source, R.id.panel_description, "field 'panels'")
    );
  }

  /**
   * Clears all bindings so the fragment holds no views after its view is destroyed.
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
