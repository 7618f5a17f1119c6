/*
 * Every read and write opens the same private "config" file through App.getInstance(), so the App
 * instance must exist before any call. Writes use apply, which updates memory at once and saves to
 * disk in the background. Reads return the given default when the key is absent.
 */
package com.example.bloodpressurerecordapplication.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.bloodpressurerecordapplication.application.App;

/**
 * The app's stored settings and flags, in one SharedPreferences file.
 */
public class PreferenceUtil {

    private static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    /**
     * If a key was written with a different put type, SharedPreferences throws ClassCastException
     * here instead of returning the default.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }
}
