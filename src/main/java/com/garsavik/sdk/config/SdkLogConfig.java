/*
 * KZLog prints only while this is true; the tests flip it at run time.
 */
package com.garsavik.sdk.config;

public class SdkLogConfig
{
    public static boolean UseAdjustLog = true;
}
