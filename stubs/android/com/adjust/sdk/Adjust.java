// Stand-in for the Adjust SDK; its attribution answers with the system property adjust.network.
package com.adjust.sdk;

import android.util.Log;

public class Adjust
{
    private static final String TAG = "Adjust";

    public static void onCreate(AdjustConfig config)
    {
        Log.d(TAG, "onCreate " + config.values);
        // Answers at once, as Adjust's server would after an install.
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = System.getProperty("adjust.network", "Organic");
        config.onAttributionChangedListener.accept(attribution);
    }

    public static String getAdid()
    {
        // Reads the adjust.adid system property, null when unset; the real SDK returns the
        // device's Adjust id.
        return System.getProperty("adjust.adid");
    }

    public static void trackEvent(AdjustEvent event)
    {
        Log.d(TAG, "trackEvent " + event.values);
    }

    public static void trackPlayStoreSubscription(AdjustPlayStoreSubscription subscription)
    {
        Log.d(TAG, "trackPlayStoreSubscription " + subscription.values);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue)
    {
        Log.d(TAG, "trackAdRevenue " + adRevenue.values);
    }

    public static void addSessionCallbackParameter(String key, String value)
    {
        Log.d(TAG, "addSessionCallbackParameter " + key + "=" + value);
    }
}
