/*
 * Reads and writes single strings in a private SharedPreferences file named after the app package
 * plus ".v2.playerprefs". Both methods build the same name, so each sees the other's data.
 */
package com.valtavik.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PlayerPrefs
{
    //----------------------------------------------------------------------------------------
    public static String getString(Context _Activity, String _Key, String _Default)
    {
        SharedPreferences prefs;
        prefs = _Activity.getSharedPreferences(_Activity.getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE);
        return prefs.getString(_Key, _Default);
    }

    //----------------------------------------------------------------------------------------
    public static void putString(Context _Activity, String _Key, String _Value)
    {
        SharedPreferences prefs;
        prefs = _Activity.getSharedPreferences(_Activity.getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(_Key, _Value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later getString sees the value immediately.
        edit.apply();
    }
}
