/*
 * Compile-time Adjust settings: an on switch and the app token.
 */
package com.garsavik.sdk.config;

public class SdkAdjustConfig
{
    public static final boolean Adjust_Is_Use = true;
    public static final String Adjust_AppToken = "adjust_app_token";
}
