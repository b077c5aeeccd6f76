package app.monitor.crash.core.util;

import android.util.Log;

public final class ThrowableUtil {

    /**
     * The full stack trace, causes included, as printed.
     */
    public static String getStackInfo(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
