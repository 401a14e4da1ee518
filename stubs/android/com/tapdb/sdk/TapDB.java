// Stand-in for the TapDB analytics SDK.
package com.tapdb.sdk;

import android.content.Context;
import android.util.Log;

public class TapDB
{
    public static void init(Context context, String appId, String channel)
    {
        Log.d("TapDB", "init " + appId + " " + channel);
    }
}
