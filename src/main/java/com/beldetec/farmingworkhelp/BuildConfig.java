package com.beldetec.farmingworkhelp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.android.nsb";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "v1.9";
  public static final int VERSION_CODE = 190;
}
