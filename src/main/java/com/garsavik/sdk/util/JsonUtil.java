/*
 * Shared Gson instance, null until Init runs, so Init must come before any use.
 */
package com.garsavik.sdk.util;

import com.google.gson.Gson;

public class JsonUtil
{
    public static Gson gson;

    public static void Init()
    {
        gson = new Gson();
    }
}
