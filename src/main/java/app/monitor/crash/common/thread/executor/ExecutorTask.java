package app.monitor.crash.common.thread.executor;

/**
 * Work handed to TaskExecutor.
 */
public abstract class ExecutorTask implements Runnable {
}
