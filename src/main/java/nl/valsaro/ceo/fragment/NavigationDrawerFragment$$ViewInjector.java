/*
 * Wires the navigation drawer's layout to a NavigationDrawerFragment. inject looks up each
 * required view by id in source and stores eleven of them in the target's package-visible fields.
 * It attaches a click listener to nineteen menu rows. Sixteen of those rows call goToFragment, and
 * the other three call toProfile, changePin or goToLogout. reset only clears the stored fields, so
 * it must run after inject, and the listeners stay attached to the views.
 */
package nl.valsaro.ceo.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nl.valsaro.ceo.R;

/**
 * Injector over any subtype of NavigationDrawerFragment, so the same bindings also apply to
 * subclasses that inherit these fields and handler methods.
 */
public class NavigationDrawerFragment$$ViewInjector<T extends nl.valsaro.ceo.fragment.NavigationDrawerFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup goes through findRequiredView, which fails with an exception naming the quoted
   * field or method when the id is absent from source. A layout missing any one of these ids
   * therefore stops injection at that point.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // castView checks the found view against the field's type and reports the same description
    // string on mismatch, so the text must stay in step with the field name for useful errors.
    target.nameView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'nameView'"), R.id.title, "field 'nameView'");
    target.creditView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.subtitle, "field 'creditView'"), R.id.subtitle, "field 'creditView'");
    target.dynamicContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.dynamic_items_container, "field 'dynamicContainer'"), R.id.dynamic_items_container, "field 'dynamicContainer'");
    // A single local is reused for every row that gets both a field and a listener, so each
    // listener is attached to the view found just before it.
    View view;
    view = (View) finder.findRequiredView(source, R.id.nav_find_colleague, "field 'findColleagueItem' and method 'goToFragment'");
    target.findColleagueItem = (LinearLayout) finder.castView(view, R.id.nav_find_colleague, "field 'findColleagueItem' and method 'goToFragment'");
    // The debouncing listener ignores a repeat click that comes before the previous click has been
    // processed, which keeps a double tap from opening two fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.goToFragment(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.nav_benefits, "field 'benefitsItem' and method 'goToFragment'");
    target.benefitsItem = (LinearLayout) finder.castView(view, R.id.nav_benefits, "field 'benefitsItem' and method 'goToFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.goToFragment(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.nav_events, "field 'eventsItem' and method 'goToFragment'");
    target.eventsItem = (LinearLayout) finder.castView(view, R.id.nav_events, "field 'eventsItem' and method 'goToFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.goToFragment(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.nav_ceo_experience, "field 'ceoExperienceItem' and method 'goToFragment'");
    target.ceoExperienceItem = (LinearLayout) finder.castView(view, R.id.nav_ceo_experience, "field 'ceoExperienceItem' and method 'goToFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.goToFragment(clickedView);
      }
    });
    // newsSection is only stored and never gets a listener; its visibility is toggled as a whole
    // by the fragment's access checks.
    target.newsSection = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.nav_news_container, "field 'newsSection'"), R.id.nav_news_container, "field 'newsSection'");
    view = (View) finder.findRequiredView(source, R.id.nav_young_tmobile, "field 'youngTmobileItem' and method 'goToFragment'");
    target.youngTmobileItem = (LinearLayout) finder.castView(view, R.id.nav_young_tmobile, "field 'youngTmobileItem' and method 'goToFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.goToFragment(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.nav_received_compliments, "field 'receivedComplimentsItem' and method 'goToFragment'");
    target.receivedComplimentsItem = (LinearLayout) finder.castView(view, R.id.nav_received_compliments, "field 'receivedComplimentsItem' and method 'goToFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.goToFragment(clickedView);
      }
    });
    // The nav_yt_news row is stored as youngTmobileContainer, and the fragment shows or hides it
    // from that field. Clicking it still routes through goToFragment by its id.
    view = (View) finder.findRequiredView(source, R.id.nav_yt_news, "field 'youngTmobileContainer' and method 'goToFragment'");
    target.youngTmobileContainer = (LinearLayout) finder.castView(view, R.id.nav_yt_news, "field 'youngTmobileContainer' and method 'goToFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.goToFragment(clickedView);
      }
    });
    // From here on, rows bind only a click handler and store no field, so the fragment can reach
    // them only through the clicked view or by id.
    view = (View) finder.findRequiredView(source, R.id.nav_overview, "method 'goToFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.goToFragment(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.nav_question, "method 'goToFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.goToFragment(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.nav_ceo_news, "method 'goToFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.goToFragment(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.nav_blog, "method 'goToFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.goToFragment(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.nav_campus, "method 'goToFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.goToFragment(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.nav_profile_overview, "method 'goToFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.goToFragment(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.nav_contact_info, "method 'goToFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.goToFragment(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.nav_work_info, "method 'goToFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.goToFragment(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.nav_history, "method 'goToFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.goToFragment(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.nav_shops, "method 'goToFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.goToFragment(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.nav_feedback, "method 'goToFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.goToFragment(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.nav_about, "method 'goToFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.goToFragment(clickedView);
      }
    });
    // The profile header opens the profile through toProfile instead of goToFragment, so it does
    // not change the highlighted menu row.
    view = (View) finder.findRequiredView(source, R.id.menu_profile, "method 'toProfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.toProfile(clickedView);
      }
    });
    // Pin change gets its own handler because it starts an activity rather than swapping a content
    // fragment.
    view = (View) finder.findRequiredView(source, R.id.nav_pin_change, "method 'changePin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.changePin(clickedView);
      }
    });
    // Logout routes to goToLogout, which only asks for confirmation before logging out.
    view = (View) finder.findRequiredView(source, R.id.nav_logout, "method 'goToLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.goToLogout(clickedView);
      }
    });
  }

  /**
   * Nulls only the eleven stored view fields so the target stops holding the old view tree. Rows
   * bound only to a method have nothing to clear here.
   */
  @Override public void reset(T target) {
    // The order matches the assignments in inject. A field added there must also be cleared here.
    target.nameView = null;
    target.creditView = null;
    target.dynamicContainer = null;
    target.findColleagueItem = null;
    target.benefitsItem = null;
    target.eventsItem = null;
    target.ceoExperienceItem = null;
    target.newsSection = null;
    target.youngTmobileItem = null;
    target.receivedComplimentsItem = null;
    target.youngTmobileContainer = null;
  }
}
