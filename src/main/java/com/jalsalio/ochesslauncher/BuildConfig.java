package com.jalsalio.ochesslauncher;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.jalsalio.ochesslauncher";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 416;
  public static final String VERSION_NAME = "Blackboard 4.1.6";
}
