/*
 * Owns one billing client: Init creates it and starts its connection, and DisposeIAP ends that
 * connection, so DisposeIAP needs Init to have run first.
 */
package com.garsavik.sdk.ainternal;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;

public class NumOneIapSDK
{
    private BillingClient billingClient;

    public void Init(Activity currActivity)
    {
        billingClient = new BillingClient();
        billingClient.startConnection();
    }

    public void DisposeIAP()
    {
        billingClient.endConnection();
    }
}
