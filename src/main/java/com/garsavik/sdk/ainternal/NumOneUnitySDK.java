/*
 * Holds the current activity and a set of SDK wrappers in public fields. Init only stores the
 * references it is given and starts none of the SDKs, so every field stays null until Init runs
 * and then points at the caller's own objects.
 */
package com.garsavik.sdk.ainternal;

import android.app.Activity;

public class NumOneUnitySDK
{
    public Activity currActivity;
    public NumOneStatUMengSDK noStatUMengSDK;
    public NumOneStatTapDBSDK noStatTapDBSDK;
    public NumOneAdjustSDK noAdjustSDK;
    public NumOneAfSDK noAfSDK;
    public NumOneAdsSDK noAdsSDK;
    public NumOneReviewApiSDK noReviewApiSDK;

    public void Init(Activity currActivity, NumOneStatUMengSDK noStatUMengSDK, NumOneStatTapDBSDK noStatTapDBSDK, NumOneAdjustSDK noAdjustSDK,
                     NumOneAfSDK noAfSDK, NumOneAdsSDK noAdsSDK, NumOneReviewApiSDK noReviewApiSDK)
    {
        this.currActivity = currActivity;
        this.noStatUMengSDK = noStatUMengSDK;
        this.noStatTapDBSDK = noStatTapDBSDK;
        this.noAdjustSDK = noAdjustSDK;
        this.noAfSDK = noAfSDK;
        this.noAdsSDK = noAdsSDK;
        this.noReviewApiSDK = noReviewApiSDK;
    }
}
