// Stand-in for an Adjust Play Store subscription.
package com.adjust.sdk;

public class AdjustPlayStoreSubscription
{
    /**
     * Values kept only as log text, unlike Adjust's fields.
     */
    String values;

    public AdjustPlayStoreSubscription(long price, String currency, String sku, String orderId, String signature, String purchaseToken)
    {
        values = price + " " + currency + " " + sku + " " + orderId + " " + signature + " " + purchaseToken;
    }

    public void setPurchaseTime(long purchaseTime)
    {
        values += " " + purchaseTime;
    }
}
