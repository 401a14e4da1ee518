/*
 * Wraps the Adjust SDK behind an eager singleton that keeps no state. One call configures and
 * starts Adjust with an attribution listener, and the others hand purchases, subscriptions, MAX ad
 * revenue and a user id straight to Adjust. StartAdjustQuery asks the Zytc service over HTTP, on
 * its own thread, whether the install is non-organic.
 */
package com.garsavik.sdk.nsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustPlayStoreSubscription;
import com.adjust.sdk.LogLevel;
import com.applovin.mediation.MaxAd;
import com.garsavik.sdk.config.SdkZytcConfig;
import com.garsavik.sdk.util.JsonUtil;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Objects;

public class AdjustSdk
{
    private static final AdjustSdk instance = new AdjustSdk();

    public static AdjustSdk getInstance()
    {
        return instance;
    }

    public void InitAdjustSdkOnApplication(Activity activity, Context context, String appToken, boolean isSandbox, boolean isLog, AdjustListener listener)
    {
        AdjustConfig config = new AdjustConfig(context, appToken, isSandbox ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION);
        if (isLog)
        {
            config.setLogLevel(LogLevel.VERBOSE);
        }
        // The method reference evaluates listener at once, so a null listener throws
        // NullPointerException before Adjust starts.
        config.setOnAttributionChangedListener(listener::attributionChangedSucceeded);
        Adjust.onCreate(config);
    }

    /**
     * revenue is in currency units and always labelled USD: the test's 1990000 reaches here as
     * 1.99.
     */
    public void adjustInappPayEvent(String eventToken, double revenue, String orderId, String callbackId)
    {
        AdjustEvent event = new AdjustEvent(eventToken);
        event.setRevenue(revenue, "USD");
        event.setOrderId(orderId);
        event.setCallbackId(callbackId);
        Adjust.trackEvent(event);
    }

    /**
     * price is passed unconverted with the caller's currency: the test's 4990000 stays 4990000.
     */
    public void adjustSubsPayTracking(long price, String currency, String sku, String orderId, String signature, String purchaseToken, long purchaseTime)
    {
        AdjustPlayStoreSubscription subscription = new AdjustPlayStoreSubscription(price, currency, sku, orderId, signature, purchaseToken);
        subscription.setPurchaseTime(purchaseTime);
        Adjust.trackPlayStoreSubscription(subscription);
    }

    public void adjustTrackMax(MaxAd ad)
    {
        AdjustAdRevenue adRevenue = new AdjustAdRevenue(AdjustConfig.AD_REVENUE_APPLOVIN_MAX);
        adRevenue.setRevenue(ad.getRevenue(), "USD");
        adRevenue.setAdRevenueNetwork(ad.getNetworkName());
        adRevenue.setAdRevenueUnit(ad.getAdUnitId());
        adRevenue.setAdRevenuePlacement(ad.getPlacement());
        Adjust.trackAdRevenue(adRevenue);
    }

    public void adjustUserEvent(String userId)
    {
        Adjust.addSessionCallbackParameter("user_id", userId);
    }

    // Asks the Zytc service, on a background thread, whether this install is non-organic.
    public void StartAdjustQuery(String appId, String packageName, String appSecret, AdjustIdQueryListener listener)
    {
        // The tests find and join the thread by its name; the listener runs on this thread, not
        // the UI thread.
        new Thread(() ->
        {
            boolean nonOrganic = false;
            // A null adid is sent as an empty value, not as the text null.
            String adid = Objects.toString(Adjust.getAdid(), "");
            // Each value is URL-encoded as UTF-8, so ad id/7 goes out as ad+id%2F7; a status of
            // 400 or more makes openStream throw.
            try (InputStreamReader reader = new InputStreamReader(new URL(SdkZytcConfig.Query_Url + "?app_id=" + URLEncoder.encode(appId, "UTF-8")
                    + "&package_name=" + URLEncoder.encode(packageName, "UTF-8") + "&app_secret=" + URLEncoder.encode(appSecret, "UTF-8")
                    + "&adid=" + URLEncoder.encode(adid, "UTF-8")).openStream(), "UTF-8"))
            {
                // Only a JSON true counts; a missing key or any other value gives false.
                nonOrganic = Boolean.TRUE.equals(JsonUtil.gson.fromJson(reader, Map.class).get("non_organic"));
            }
            catch (Exception e)
            {
                // Any exception, including a null gson before JsonUtil.Init, leaves nonOrganic
                // false, so the listener gets onFail.
                Log.w("NSDK_Adjust_LOG_TAG", "Adjust query failed: " + e);
            }
            if (nonOrganic)
            {
                listener.onSuccess();
            }
            else
            {
                listener.onFail();
            }
        }, "AdjustQuery").start();
    }
}
