// Stand-in for the AppsFlyer attribution SDK.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib
{
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance()
    {
        return instance;
    }

    /**
     * Only logs; the real start begins AppsFlyer tracking.
     */
    public void start(Context context, String devKey)
    {
        Log.d("AppsFlyer", "start " + devKey);
    }
}
