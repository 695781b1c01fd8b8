package jp.co.oblato.fenleno;

/** The build's constants (Gradle would generate this class; the Maven build has it as a file). */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "jp.co.oblato.fenleno";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "13.0.9";
  public static final String DEEPLINK_FOLLOWERS = "fenleno://users/{id}/followers";
  public static final String DEEPLINK_GIFT_POINT_HISTORIES = "fenleno://account/gift-point-histories";
}
