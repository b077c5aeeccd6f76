/*
 * Base for tasks that run on an Android Handler. schedule posts the first run after the initial
 * delay, and subclasses call postWithDelay to repost themselves for later runs. Any delay of zero
 * or less posts immediately instead of delayed.
 */
package app.task.schedule;

import android.os.Handler;

public abstract class ScheduledTask implements Runnable {
    private Handler handler;
    private final long initialDelay;
    private final long intervalMs;

    ScheduledTask(Handler handler, long initialDelay, long intervalMillis) {
        this.handler = handler;
        this.initialDelay = initialDelay;
        this.intervalMs = intervalMillis;
    }

    /**
     * Used for repeat runs, and takes its delay as an argument rather than from the stored
     * interval.
     */
    void postWithDelay(long delay) {
        if (delay > 0) {
            handler.postDelayed(this, delay);
        } else {
            handler.post(this);
        }
    }

    long getInitialDelay() {
        return initialDelay;
    }
    void schedule() {
        if (getInitialDelay() > 0) {
            handler.postDelayed(this, getInitialDelay());
        } else {
            handler.post(this);
        }
    }

    long getInterval() {
        return intervalMs;
    }
}
