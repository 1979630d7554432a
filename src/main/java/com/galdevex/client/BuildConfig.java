package com.galdevex.client;

public final class BuildConfig {
  public static final String API_HOST = "https://api.sample-host.example/gateway/";
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galdevex.client";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pro";
  public static final String HTTP_REQUEST_VERSION = "3";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "1.4.2";
  public static final String INVITE_PAGE_URL = "https://h5.sample-host.example/pages/login/registerShare";
  public static final String SHARE_PAGE_URL = "https://h5.sample-host.example/pages/orgShare/orgShare";
  public static final String SHARE_PAGE_URL_KE_PU = "https://h5.sample-host.example/pages/pos/detail?id=";
  public static final String SHARE_PAGE_URL_POSTS = "https://h5.sample-host.example/packageThree/social/detail?id=";
  public static final String userAgreementUrl = "https://www.sample-host.example/userAgreement.html";
  public static final String privacyAgreement = "https://www.sample-host.example/privacyAgreement.html";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
  public static final String IM_APP_ID = "YOUR_IM_APP_ID";
  public static final String WX_MINI_PRO_ORI_ID = "YOUR_WX_MINI_PROGRAM_ID";
  public static final String miniProgramPathHospital = "/package/organization/detail/detail?id=%1$s&type=%2$s&extendPhone=%3$s";
  public static final String miniProgramPathKePu = "/package/home/poc/showDetail?id=%1$s";
  public static final String miniProgramPathPosts = "/packageThree/social/detail?id=%1$s&extendPhone=%2$s";
  public static final String ossBucketName = "sample-bucket";
  public static final String ossEndpoint = "http://%1$soss-cn-hangzhou.aliyuncs.com";
  public static final String ossSTSPath = "upload/oss/query/secret";
}
