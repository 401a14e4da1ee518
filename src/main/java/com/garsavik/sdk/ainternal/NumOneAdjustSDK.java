/*
 * Connects a Unity game to Adjust attribution and revenue tracking, with a config switch that
 * makes each public entry point return early when Adjust is off. Init keeps the activity and
 * starts the SDK. A non-organic install can be found by the attribution listener or, when
 * configured, by a separate query, and both paths go through OnAdjustStatus_Non_organic. That
 * status lives in a field, is saved to preferences and is sent to Unity through UnitySendMessage,
 * while the tracking methods pass events to the shared AdjustSdk instance.
 */
package com.garsavik.sdk.ainternal;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.applovin.mediation.MaxAd;
import com.garsavik.sdk.config.SdkAdjustConfig;
import com.garsavik.sdk.config.SdkAppConfig;
import com.garsavik.sdk.config.SdkLogConfig;
import com.garsavik.sdk.config.SdkZytcConfig;
import com.garsavik.sdk.nsdk.AdjustIdQueryListener;
import com.garsavik.sdk.nsdk.AdjustListener;
import com.garsavik.sdk.nsdk.AdjustSdk;
import com.garsavik.sdk.util.PreferencesUtil;
import com.unity3d.player.UnityPlayer;

/**
 * Adjust
 *
 */
public class NumOneAdjustSDK
{
    private Activity unityPlayer;
    private Context currAtivityContext;
    private Activity currActivity;

    /**
     * Only OnAdjustStatus_Non_organic sets this to true; other code can read it because it is
     * public.
     */
    public boolean Adjust_isNon_organic = false;		//Adjust_nonOrganic归因


    /**
     * Copied from the static config when the object is built, so later changes to SdkLogConfig do
     * not affect this instance.
     */
    private boolean KZ_isLog = SdkLogConfig.UseAdjustLog;	//log开关

    private String Adjust_LOG_TAG = "NSDK_Adjust_LOG_TAG";		//LOG_TAG


    private boolean Adjust_is_use = SdkAdjustConfig.Adjust_Is_Use;

    /**
     * Divisor that turns micros into currency units, for example 990000 becomes 0.99.
     */
    private final double microUnitConversion = 1000000;


    public void KZLog(String tag, String msg)
    {
        if (KZ_isLog)
        {
            Log.d(tag, msg);
        }
    }


    // 初始化
    public void Init(Activity currActivity)
    {
        if(Adjust_is_use == false)
        {
            return;
        }

        // All three fields point at the same activity and must be set before Adjust_Start, which
        // passes them to the SDK.
        this.currActivity = currActivity;

        this.currAtivityContext = currActivity;
        this.unityPlayer = currActivity;

        //Init AdjustSDK
        Adjust_Start();
    }

    private void Adjust_Start()
    {
        if(Adjust_is_use == false)
        {
            return;
        }

        // The stored status is loaded before init, so the callback and the query below see earlier
        // runs. Nothing writes it as false, so once set it stays set.
        Adjust_isNon_organic = PreferencesUtil.ReadBool("Adjust_isNon_organic");

        //初始化
        AdjustSdk.getInstance().InitAdjustSdkOnApplication(currActivity, currAtivityContext, SdkAdjustConfig.Adjust_AppToken, false, false, new AdjustListener()
        {
            @Override
            public void attributionChangedSucceeded(AdjustAttribution attribution)
            {
                // Until a non-organic result is known, the network is lowercased, so "Organic" and
                // "organic" both count as organic. An empty network leaves the status unchanged.
                if(Adjust_isNon_organic == false)
                {
                    KZLog(Adjust_LOG_TAG, "Attribution: " + attribution.toString());

                    if (!TextUtils.isEmpty(attribution.network))
                    {
                        KZLog(Adjust_LOG_TAG, "adjust_onAttributionChanged: " + attribution.network);

                        String adjust_network = attribution.network.toLowerCase();
                        if(!TextUtils.isEmpty(adjust_network) && !TextUtils.equals(adjust_network,"organic"))
                        {
                            OnAdjustStatus_Non_organic();
                        }
                    }
                }
                else
                {
                    // A status saved by an earlier run is sent to Unity again on every attribution
                    // callback.
                    OnAdjustStatus_Non_organic();
                }

                // Unity is told that attribution has finished whatever the result, including
                // organic or empty networks.
                OnInstallAttributionEnd();
            }
        });


        //归因解析
        if(SdkZytcConfig.IsUse == true && Adjust_isNon_organic == false)
        {
            AdjustSdk.getInstance().StartAdjustQuery(SdkZytcConfig.app_id,SdkZytcConfig.package_name,SdkZytcConfig.app_sercret,new AdjustIdQueryListener() {
                @Override
                public void onSuccess() {
                    OnAdjustStatus_Non_organic();
                }

                @Override
                public void onFail() {

                }
            });
        }

    }

    private void OnInstallAttributionEnd()
    {
        UnitySendMessage("OnInstallAttributionEnd","");
    }


    public void OnAdjustStatus_Non_organic()
    {
        if(Adjust_is_use == false)
        {
            return;
        }

        // The field is set before the notify step because SendAdjustStatus_Non_organic checks this
        // field and sends nothing while it is false.
        Adjust_isNon_organic = true;
        PreferencesUtil.WriteBool("Adjust_isNon_organic", true);
        SendAdjustStatus_Non_organic();
    }

    public void SendAdjustStatus_Non_organic()
    {
        if(Adjust_is_use == false)
        {
            return;
        }

        if(Adjust_isNon_organic)
        {
            UnitySendMessage("OnNoWithTheWind","");
        }
    }

    public void AdjustInAppPayEvent(double price,String orderId,String productId)
    {
        if(Adjust_is_use == false)
        {
            return;
        }

        double con_price = price/microUnitConversion;
        // The current time in milliseconds is added to the product id, so repeated purchases of
        // the same product pass different strings.
        AdjustSdk.getInstance().adjustInappPayEvent(SdkAppConfig.IAPEventId,con_price,orderId,productId + System.currentTimeMillis());
        Log.d(Adjust_LOG_TAG,"[AdjustInAppPayEvent]revenu: "+price);
        Log.d(Adjust_LOG_TAG,"[AdjustInAppPayEvent]con_revenu: "+con_price);
    }

    public void AdjustSubsPayTracking(long price, String currency, String productId, String orderId, String signature, String type, long subscriptionPeriod)
    {
        if(Adjust_is_use == false)
        {
            return;
        }

        // Adjust takes the subscription price in micros, so 4,990,000 stays whole for 4.99.
        AdjustSdk.getInstance().adjustSubsPayTracking(price,currency,productId,orderId,signature,type,subscriptionPeriod);
        Log.d(Adjust_LOG_TAG,"[AdjustSubsPayTracking]price: "+price);
        Log.d(Adjust_LOG_TAG,"[AdjustSubsPayTracking]con_price: "+price);
    }

    public void AdjustTrackMaxEvent(MaxAd ad)
    {
        if(Adjust_is_use == false)
        {
            return;
        }

        AdjustSdk.getInstance().adjustTrackMax(ad);
    }

    public void AdjustUserEvent(String userId)
    {
        if(Adjust_is_use == false)
        {
            return;
        }

        AdjustSdk.getInstance().adjustUserEvent(userId);
    }

    //UnitySendMessage
    public static void UnitySendMessage(final String fun, final String param)
    {
        // Posts the call to the UI thread of Unity's current activity, so it runs later and not
        // during this method.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Sends to the object named "[Channel]". The method name is fun and the only
                // argument is param.
                UnityPlayer.UnitySendMessage("[Channel]", fun, param);
            }
        });
    }
}
