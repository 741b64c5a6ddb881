package com.tortavia.app;

/**
 * Build-time constants for the current flavour and build type.
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.virtusa.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "virtusa";
  public static final int VERSION_CODE = 40019;
  public static final String VERSION_NAME = "4.0.19";
}
