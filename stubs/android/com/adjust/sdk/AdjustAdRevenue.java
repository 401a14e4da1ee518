// Stand-in for Adjust ad revenue.
package com.adjust.sdk;

public class AdjustAdRevenue
{
    /**
     * Values kept only as log text, unlike Adjust's fields.
     */
    String values;

    public AdjustAdRevenue(String source)
    {
        values = source;
    }

    public void setRevenue(double revenue, String currency)
    {
        values += " " + revenue + " " + currency;
    }

    public void setAdRevenueNetwork(String network)
    {
        values += " " + network;
    }

    public void setAdRevenueUnit(String unit)
    {
        values += " " + unit;
    }

    public void setAdRevenuePlacement(String placement)
    {
        values += " " + placement;
    }
}
