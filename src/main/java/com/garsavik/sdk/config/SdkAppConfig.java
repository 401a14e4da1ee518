/*
 * Keys and ids that the SDK wrappers pass at start-up, with the channel name given to both UMeng
 * and TapDB.
 */
package com.garsavik.sdk.config;

public class SdkAppConfig
{
    public static final String IAPEventId = "iap_event_token";
    public static final String Channel = "GooglePlay";
    public static final String UMeng_AppKey = "umeng_app_key";
    public static final String TapDB_AppId = "tapdb_app_id";
    public static final String AF_DevKey = "appsflyer_dev_key";
    public static final String Max_SdkKey = "applovin_sdk_key";
}
