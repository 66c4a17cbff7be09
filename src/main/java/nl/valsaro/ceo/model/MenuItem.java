package nl.valsaro.ceo.model;

import nl.valsaro.ceo.R;

/**
 * This enum contains all menu items, links current view to current selected menu item
 */
public enum MenuItem {
    OVERVIEW(R.id.nav_overview),
    BENEFITS(R.id.nav_benefits),
    YOUNG_TMOBILE(R.id.nav_young_tmobile),
    QUESTION(R.id.nav_question),
    FIND_COLLEAGUE(R.id.nav_find_colleague),
    /**
     * Uses the same view id as FIND_COLLEAGUE.
     */
    FIND_CEO(R.id.nav_find_colleague),
    EVENTS(R.id.nav_events),
    CEO_EXPERIENCE(R.id.nav_ceo_experience),
    CEO_NEWS(R.id.nav_ceo_news),
    YT_NEWS(R.id.nav_yt_news),
    BLOG(R.id.nav_blog),
    CAMPUS(R.id.nav_campus),
    PROFILE(R.id.nav_profile_overview),
    HISTORY(R.id.nav_history),
    SHOPS(R.id.nav_shops),
    FEEDBACK(R.id.nav_feedback),
    ABOUT(R.id.nav_about);

    private int view;

    MenuItem(int view) {
        this.view = view;
    }

    /**
     * Get the menu item view id
     *
     * @return View id
     */
    public final int getView() {
        return view;
    }
}
