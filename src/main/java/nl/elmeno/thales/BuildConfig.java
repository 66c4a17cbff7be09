package nl.elmeno.thales;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean USE_TRANSITION_ANIMATION = false;
  public static final boolean USE_CRASHLYTICS = true;
  public static final boolean MANDATORY_LOGIN = true;
  public static final boolean TEST_SERVER = false;
  public static final boolean EMPTY_PAGE_FOR_SEARCH = true;
  public static final boolean HAS_FEATURE_SURVEY_NOTIFICATION = true;
  public static final boolean HAS_FEATURE_EVENT_NOTIFICATION = true;
  public static final boolean HAS_FEATURE_COMPLIMENT_NOTIFICATION = true;
  public static final boolean SHOW_ACCEPT_TERMS = false;
  public static final boolean SHOW_SURVEY_HEADER = true;
  public static final boolean SHOW_SURVEY_FOOTER = false;
  public static final boolean SHOW_NEWS_TITLE_WHEN_SCROLLED = false;
  public static final boolean SHOW_EVENT_LOCATION_DATE_HEADERS = false;
  public static final boolean HAS_FEATURE_EVENT_FILTER = true;
  public static final String APPLICATION_ID = "nl.valsaro.ceo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tmobileLive";
  public static final String FLAVOR_branding = "tmobile";
  public static final String FLAVOR_server = "live";
  public static final int VERSION_CODE = 826;
  public static final String VERSION_NAME = "3.1.0";
}
