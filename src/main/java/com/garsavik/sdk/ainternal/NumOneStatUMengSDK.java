/*
 * Starts UMeng analytics for the activity with the app key and channel from SdkAppConfig, as a
 * phone device.
 */
package com.garsavik.sdk.ainternal;

import android.app.Activity;

import com.garsavik.sdk.config.SdkAppConfig;
import com.umeng.commonsdk.UMConfigure;

public class NumOneStatUMengSDK
{
    public void Init(Activity currActivity)
    {
        UMConfigure.init(currActivity, SdkAppConfig.UMeng_AppKey, SdkAppConfig.Channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
