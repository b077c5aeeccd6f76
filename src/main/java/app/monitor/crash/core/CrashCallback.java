package app.monitor.crash.core;

/**
 * Told of each crash that the filter lets through, with its type, stack info and thread.
 */
public interface CrashCallback {
    void onCrash(CrashType type, String stackInfo, Thread thread);
}
