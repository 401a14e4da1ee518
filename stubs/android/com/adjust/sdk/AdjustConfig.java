// Stand-in for Adjust's start settings.
package com.adjust.sdk;

import android.content.Context;

import java.util.function.Consumer;

public class AdjustConfig
{
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";
    public static final String AD_REVENUE_APPLOVIN_MAX = "applovin_max_sdk";

    String values;
    Consumer<AdjustAttribution> onAttributionChangedListener;

    /**
     * Ignores context, which the real AdjustConfig keeps for the SDK.
     */
    public AdjustConfig(Context context, String appToken, String environment)
    {
        values = appToken + " " + environment;
    }

    public void setLogLevel(LogLevel logLevel)
    {
        values += " " + logLevel;
    }

    public void setOnAttributionChangedListener(Consumer<AdjustAttribution> listener)
    {
        onAttributionChangedListener = listener;
    }
}
