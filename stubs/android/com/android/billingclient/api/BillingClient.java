// Stand-in for the Play billing client; it reaches no store, so no purchase.
package com.android.billingclient.api;

import android.util.Log;

public class BillingClient
{
    public void startConnection()
    {
        Log.d("Billing", "startConnection: no store, no purchases");
    }

    public void endConnection()
    {
        Log.d("Billing", "endConnection");
    }
}
