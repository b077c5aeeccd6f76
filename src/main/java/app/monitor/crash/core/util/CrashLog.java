/*
 * Sends crash reporting's own log lines to Android's log under one tag, at debug, warning and
 * error levels.
 */
package app.monitor.crash.core.util;

import android.util.Log;

public final class CrashLog {
    private static final String TAG = "CrashReport";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(Throwable e) {
        Log.w(TAG, e);
    }

    public static void error(Throwable e) {
        Log.e(TAG, "crash report failed", e);
    }
}
