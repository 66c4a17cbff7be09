package nl.valsaro.ceo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "nl.valsaro.ceo";
  public static final String FLAVOR = "ceoapp";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_ID = "0230a8ec7e89";
  public static final int VERSION_CODE = 1324;
  public static final String VERSION_NAME = "2.6.4";
  public static final boolean IS_LIVE = true;
  public static final boolean USE_CRASHLYTICS = true;
}
