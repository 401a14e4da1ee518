/*
 * Starts the AppLovin SDK for the given activity with the SDK key from SdkAppConfig.
 */
package com.garsavik.sdk.ainternal;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;
import com.garsavik.sdk.config.SdkAppConfig;

public class NumOneAdsSDK
{
    public void Init(Activity currActivity)
    {
        AppLovinSdk.initializeSdk(currActivity, SdkAppConfig.Max_SdkKey);
    }
}
