/*
 * Settings for the Zytc attribution query; only Query_Url is mutable, and the tests point it at a
 * local server.
 */
package com.garsavik.sdk.config;

public class SdkZytcConfig
{
    public static final boolean IsUse = true;
    public static final String app_id = "clicklibao";
    public static final String package_name = "com.renvotro.sparkle.clicklibao";
    public static final String app_sercret = "zytc_app_secret";

    public static String Query_Url = "http://127.0.0.1:8089/adjust/query";
}
