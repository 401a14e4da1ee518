/*
 * Starts AppsFlyer through its shared instance, passing the activity and the dev key from
 * SdkAppConfig.
 */
package com.garsavik.sdk.ainternal;

import android.app.Activity;

import com.appsflyer.AppsFlyerLib;
import com.garsavik.sdk.config.SdkAppConfig;

public class NumOneAfSDK
{
    public void Init(Activity currActivity)
    {
        AppsFlyerLib.getInstance().start(currActivity, SdkAppConfig.AF_DevKey);
    }
}
