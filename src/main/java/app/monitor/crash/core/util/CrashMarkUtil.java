package app.monitor.crash.core.util;

import android.content.Context;

/**
 * Records the last crash, so the next start can tell that the app crashed.
 */
public final class CrashMarkUtil {
    public static final String PREFS = "crash_mark";

    public static void markCrash(Context context, String crashType, String threadName) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("crash_type", crashType)
                .putString("thread_name", threadName)
                .putLong("mark_time", System.currentTimeMillis())
                .commit();
    }
}
