/*
 * Polls the common params for a device id and caches it once it is non-empty and not "0". Until
 * then it reposts itself after its interval, so it keeps running on the handler until an id
 * appears.
 */
package app.task.schedule;

import app.monitor.crash.core.CrashContext;
import app.monitor.crash.core.util.CrashLog;

import android.os.Handler;
import android.text.TextUtils;

public class DeviceIdTask extends ScheduledTask {
    DeviceIdTask(Handler handler, long initialDelay, long intervalMillis) {
        super(handler, initialDelay, intervalMillis);
    }

    @Override
    public void run() {
        String did = CrashContext.getCommonParams().getDeviceId();
        if (!TextUtils.isEmpty(did) && !"0".equals(did)) {
            CrashContext.getDeviceIdCache().setDeviceId(did);
            CrashLog.debug("[DeviceIdTask] did is " + did);
        } else {
            postWithDelay(getInterval());
            CrashLog.debug("[DeviceIdTask] did is null, continue check.");
        }
    }
}
