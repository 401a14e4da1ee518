/*
 * StartAdjustQuery's result, on its thread: onSuccess if non-organic, else onFail.
 */
package com.garsavik.sdk.nsdk;

public interface AdjustIdQueryListener
{
    void onSuccess();

    void onFail();
}
