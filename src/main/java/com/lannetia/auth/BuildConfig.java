package com.lannetia.auth;

/**
 * The auth module's build constants, in the form of the app's drug.vokrug.BuildConfig (same flavor).
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.lannetia.auth";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "frimMarket";
}
