/*
 * Writes one int into the private app_config preferences file; apply saves it in the background
 * without waiting.
 */
package com.brarefen.common.utils;

import android.content.Context;

/**
 * The app's settings file.
 */
public class SharedPreferencesUtil {
    public static final String FILE_NAME = "app_config";

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
