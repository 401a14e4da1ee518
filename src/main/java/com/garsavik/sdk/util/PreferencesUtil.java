/*
 * Reads and writes boolean flags in a private SharedPreferences file named after the package. Init
 * must run while UnityPlayer.currentActivity is set and before any read or write; unknown keys
 * read as false.
 */
package com.garsavik.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.unity3d.player.UnityPlayer;

public class PreferencesUtil
{
    private static SharedPreferences preferences;

    public static void Init()
    {
        preferences = UnityPlayer.currentActivity.getSharedPreferences(UnityPlayer.currentActivity.getPackageName(), Context.MODE_PRIVATE);
    }

    public static boolean ReadBool(String key)
    {
        return preferences.getBoolean(key, false);
    }

    public static void WriteBool(String key, boolean value)
    {
        preferences.edit().putBoolean(key, value).apply();
    }
}
