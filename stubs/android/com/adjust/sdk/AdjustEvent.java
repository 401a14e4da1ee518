// Stand-in for an Adjust event.
package com.adjust.sdk;

public class AdjustEvent
{
    /**
     * Values kept only as log text, unlike Adjust's fields.
     */
    String values;

    public AdjustEvent(String eventToken)
    {
        values = eventToken;
    }

    public void setRevenue(double revenue, String currency)
    {
        values += " " + revenue + " " + currency;
    }

    public void setOrderId(String orderId)
    {
        values += " " + orderId;
    }

    public void setCallbackId(String callbackId)
    {
        values += " " + callbackId;
    }
}
