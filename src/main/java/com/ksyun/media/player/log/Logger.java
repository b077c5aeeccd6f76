/*
 * Static shortcuts that pass a tag and message straight to Android's error and warning logs.
 */
package com.ksyun.media.player.log;

import android.util.Log;

public class Logger {
    public static void error(String tag, String info) {
        Log.e(tag, info);
    }

    public static void warn(String tag, String info) {
        Log.w(tag, info);
    }
}
