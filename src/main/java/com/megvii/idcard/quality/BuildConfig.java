package com.megvii.idcard.quality;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.megvii.idcard.quality";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 206;
  public static final String VERSION_NAME = "2.5.3";
  public static final String LIBRARY_PACKAGE_NAME = "com.megvii.idcard.quality";
}
