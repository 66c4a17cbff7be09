/*
 * Holds integer page identifiers for navigation. Most come from menu item ids in R.id, and the
 * rest from fixed values. Page lets tools check that an annotated int is one of the listed
 * constants. With SOURCE retention, Page is not kept in compiled classes.
 */
package nl.elmeno.thales.screen.navigation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import nl.elmeno.thales.R;

public class Navigation {

    public static final int LOGIN = -1;

    @IntDef({LOGIN, INSTAGRAM, COMPLIMENTS, FACEBOOK, GIVEAWAY, LINKED_IN, EVENT, REDACTION, FAVORITES, NEWS, SEARCH,
            SETTING, PROFILE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Page {
    }

    /**
     * Uses a fixed value instead of a resource id.
     */
    public static final int INSTAGRAM = 0;

    public static final int COMPLIMENTS = R.id.nav_compliments;

    public static final int FACEBOOK = R.id.nav_facebook;

    public static final int GIVEAWAY = R.id.nav_giveaway;

    public static final int LINKED_IN = R.id.nav_linked_in;

    public static final int EVENT = R.id.nav_event;

    public static final int REDACTION = R.id.nav_redaction;

    public static final int FAVORITES = R.id.nav_favorites;

    public static final int NEWS = R.id.nav_news;

    public static final int SEARCH = R.id.nav_search;

    public static final int SETTING = R.id.nav_setting;

    public static final int PROFILE = R.id.nav_profile;

    /**
     * Has the same value as LOGIN, so the two cannot be told apart by value. This constant and
     * those after it are not in the Page set.
     */
    public static final int VACANCY_WEBSITE = -1;

    public static final int SOCIAL_MEDIA = R.id.nav_social_media;

    public static final int SURVEY = R.id.nav_survey;

    public static final int TWITTER = R.id.nav_twitter;

    public static final int VACANCY = -3;

    public static final int WEBSITE = -4;

}
