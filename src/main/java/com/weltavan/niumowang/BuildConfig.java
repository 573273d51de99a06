package com.weltavan.niumowang;

/**
 * 构建配置类
 * */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final boolean LOG_DEBUG = Boolean.parseBoolean(
      "false");
  public static final String APPLICATION_ID = "com.weltavan.niumowang";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "online";
  public static final int VERSION_CODE = 5882;
  public static final String VERSION_NAME = "6.70.0";
}
