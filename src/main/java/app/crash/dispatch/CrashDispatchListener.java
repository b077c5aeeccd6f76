/*
 * Lets an uncaught-exception handler ask whether a crash should be dispatched, then hand it over.
 */
package app.crash.dispatch;

public interface CrashDispatchListener {
    boolean shouldDispatch(Throwable e);
    void onCrash(long t, Thread th, Throwable e);
}
