/*
 * Installs itself as the process default uncaught-exception handler. For each crash it filters,
 * notifies registered callbacks, hands the crash to an optional dispatch listener and then
 * forwards it to the handlers it displaced. A crash within 20 seconds of the last handled one is
 * dropped entirely, and is not forwarded either. The singleton installs itself on the first
 * getInstance call, and the listener must be set before a crash for that crash to be dispatched. A
 * separate static path queues custom data reports on a task executor.
 */
package app.crash.dispatch;

import app.monitor.crash.common.thread.executor.ExecutorTask;
import app.monitor.crash.common.thread.executor.TaskExecutor;
import app.monitor.crash.core.CrashCallback;
import app.monitor.crash.core.CrashComponents.Uploader;
import app.monitor.crash.core.CrashContext;
import app.monitor.crash.core.CrashFilter;
import app.monitor.crash.core.CrashType;
import app.monitor.crash.core.model.CrashBody;
import app.monitor.crash.core.runtime.assembly.CrashAssembler;
import app.monitor.crash.core.util.CrashLog;
import app.monitor.crash.core.util.ThrowableUtil;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashSet;
import java.util.List;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler sInstance;
    private Thread.UncaughtExceptionHandler previousHandler;
    private HashSet<Thread.UncaughtExceptionHandler> extraHandlers = new HashSet<>();
    private CrashDispatchListener listener;
    /**
     * Construction is what installs the handler, so the first call here is the install point.
     */
    public static CrashHandler getInstance() {
        if (sInstance == null) {
            sInstance = new CrashHandler();
        }
        return sInstance;
    }

    private CrashHandler() {
        installHandler();
    }

    private void installHandler() {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        // Skips re-installing so the handler never records itself as the previous handler, which
        // would make forwarding call back into itself.
        if (original != this) {
            Thread.setDefaultUncaughtExceptionHandler(this);
            // The first displaced handler becomes the primary one, which is called last when
            // forwarding.
            if (previousHandler == null) {
                previousHandler = original;
            } else {
                // 已记录前一个处理器时，其余处理器也保留并一并回调
                extraHandlers.add(original);
            }
        }
    }

    /**
     * Each callback gets the stack text, and a callback that throws is logged while the rest still
     * run.
     */
    private void notifyReporters(Thread t, Throwable e) {
        List<CrashCallback> callbacks = CrashContext.getCallbackCenter().getCallbacks();
        for (CrashCallback callback : callbacks) {
            try {
                callback.onCrash(CrashType.JAVA, ThrowableUtil.getStackInfo(e), t);
            } catch (Throwable ex) {
                CrashLog.warn(ex);
            }
        }
    }

    /**
     * Returns at once, and the report is assembled and uploaded on the executor thread. Null data
     * or a null assembled body sends nothing, and any failure is swallowed.
     */
    public static void sendCustomData(final String data) {
        if (data != null) {
            TaskExecutor.getInstance().execute(new ExecutorTask() {
                @Override
                public void run() {
                    try {
                        CrashBody body = new CrashBody();
                        body.put("data", data);
                        body.put("userdefine", 1);
                        body = CrashAssembler.getInstance().assemble(
                                CrashType.CUSTOM_JAVA, body
                        );
                        if (body != null) {
                            Uploader.getInstance().uploadCustomCrash(body.getJson());
                        }
                    } catch (Throwable e) {
                    }
                }
            });
        }
    }

    /**
     * Extra handlers run first, each isolated from the others' failures, then the primary previous
     * handler. A null previousHandler ends in the outer catch.
     */
    private void callPreviousHandlers(Thread t, Throwable e) {
        try {
            for (Thread.UncaughtExceptionHandler extra : extraHandlers
            ) {
                try {
                    extra.uncaughtException(t, e);
                } catch (Throwable ignored) {
                }
            }
            previousHandler.uncaughtException(t, e);
        } catch (Throwable ignored) {
            // 无处理
        }
    }

    /**
     * With no filter, or when the filter throws, the crash is handled. Only an explicit false from
     * accept skips it.
     */
    private boolean shouldHandle(Thread t, Throwable ex) {
        CrashFilter filter = CrashContext.getCallbackCenter().getCrashFilter();
        if (filter != null) {
            try {
                if (!filter.accept(ex, t)) {
                    return false;
                }
            } catch (Throwable ignored) {
                // 过滤器出错时照常处理
            }
        }
        return true;
    }

    /**
     * Uptime of the last handled crash, or -1 before the first one, used for the 20-second drop
     * window.
     */
    private long lastCrashTime = -1;

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The window uses uptime, so wall-clock changes don't move it. Example: with the last
        // crash at 100000 ms, one at 115000 ms is dropped and one at 120000 ms is handled.
        long now = SystemClock.uptimeMillis();
        if (lastCrashTime != -1 && now - lastCrashTime < 20000) {
            return;
        }

        // Wall-clock time is what goes into the report.
        long crashTime = System.currentTimeMillis();
        try {
            // Set before any work, so crashes arriving while this one is being handled fall inside
            // the window.
            lastCrashTime = SystemClock.uptimeMillis();
            boolean needHandle = shouldHandle(t, e);
            if (needHandle) {
                notifyReporters(t, e);
            }

            // A crash the filter rejects reaches neither the callbacks nor the listener.
            if (needHandle && listener != null && listener.shouldDispatch(e)) {
                listener.onCrash(crashTime, t, e);
                Log.i("crash_dispatcher", "end dispose " + e);
            }
        } catch (Throwable ex) {
            CrashLog.error(ex);
        } finally {
            // Runs even if filtering, callbacks or dispatch failed, so the displaced handlers
            // still see the crash.
            callPreviousHandlers(t, e);
        }
    }

    public void setListener(CrashDispatchListener listener) {
        this.listener = listener;
    }
}
