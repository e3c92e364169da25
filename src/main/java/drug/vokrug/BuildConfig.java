package drug.vokrug;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "fr.im";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "frimMarket";
  public static final int VERSION_CODE = 1927;
  public static final String VERSION_NAME = "5.0.8";
  // Fields from build type: release
  // Fields from product flavor: frimMarket
  public static final String FLAVOR_distr = "market";
  public static final String FLAVOR_lang = "frim";
  public static final boolean DIRECT_APK = Boolean.parseBoolean("false");
  public static final boolean FRIM = Boolean.parseBoolean("true");
  public static final int CLIENT_TYPE = 293;
  public static final int PORT = 9080;
  public static final long FROM = -1L;
  public static final String HOST = "chat-server.example";
}
