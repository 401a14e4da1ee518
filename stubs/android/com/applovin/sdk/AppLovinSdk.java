// Stand-in for the AppLovin MAX ad SDK.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk
{
    public static void initializeSdk(Context context, String sdkKey)
    {
        Log.d("AppLovin", "initializeSdk " + sdkKey);
    }
}
