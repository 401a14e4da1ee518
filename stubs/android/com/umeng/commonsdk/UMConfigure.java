// Stand-in for the UMeng analytics SDK.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure
{
    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * Ignores device type and push secret.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret)
    {
        Log.d("UMeng", "init " + appKey + " " + channel);
    }
}
