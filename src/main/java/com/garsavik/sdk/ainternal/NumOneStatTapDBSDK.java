/*
 * Starts TapDB analytics for the activity with the TapDB app id and the channel from SdkAppConfig.
 */
package com.garsavik.sdk.ainternal;

import android.app.Activity;

import com.garsavik.sdk.config.SdkAppConfig;
import com.tapdb.sdk.TapDB;

public class NumOneStatTapDBSDK
{
    public void Init(Activity currActivity)
    {
        TapDB.init(currActivity, SdkAppConfig.TapDB_AppId, SdkAppConfig.Channel);
    }
}
