/*
 * Holds the tasks to run on a given handler. runAll posts each task, and a task that throws while
 * posting does not stop the rest.
 */
package app.task.schedule;

import app.monitor.crash.core.util.CrashLog;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class TaskScheduler {
    private List<ScheduledTask> tasks = new ArrayList<>(3);
    private TaskScheduler(Handler handler, Context context) {
        // An initial delay of 0 posts the first run immediately, and 15000 ms is the retry
        // interval while no device id is found.
        tasks.add(new DeviceIdTask(handler, 0, 15000));
    }
    public static TaskScheduler create(Handler handler, Context context) {
        return new TaskScheduler(handler, context);
    }
    public void runAll() {
        CrashLog.debug("[ScheduleTaskManager] execute, task size=" + tasks.size());
        for (final ScheduledTask task : tasks) {
            try {
                task.schedule();
            } catch (Throwable e) {
            }
        }
    }
}
