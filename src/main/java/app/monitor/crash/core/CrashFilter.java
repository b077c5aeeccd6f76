package app.monitor.crash.core;

/**
 * Decides whether a crash is reported; false drops it.
 */
public interface CrashFilter {
    boolean accept(Throwable e, Thread thread);
}
