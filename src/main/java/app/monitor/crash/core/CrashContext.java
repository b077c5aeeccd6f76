package app.monitor.crash.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Process-wide state of crash reporting: the callbacks and filter, the app's common params and the
 * cached device id.
 */
public final class CrashContext {

    /**
     * The app's values that go into every report: the params map ("aid" among them) and the device id.
     */
    public interface CommonParams {
        Map<String, Object> getParamsMap();

        String getDeviceId();
    }

    public static final class CallbackCenter {
        private final List<CrashCallback> callbacks = new ArrayList<>();
        private volatile CrashFilter crashFilter;

        public List<CrashCallback> getCallbacks() {
            return callbacks;
        }

        public CrashFilter getCrashFilter() {
            return crashFilter;
        }

        public void setCrashFilter(CrashFilter crashFilter) {
            this.crashFilter = crashFilter;
        }
    }

    public static final class DeviceIdCache {
        private volatile String deviceId;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    private static final CallbackCenter callbackCenter = new CallbackCenter();
    private static final DeviceIdCache deviceIdCache = new DeviceIdCache();
    private static volatile CommonParams commonParams;

    private CrashContext() {
    }

    public static CallbackCenter getCallbackCenter() {
        return callbackCenter;
    }

    public static CommonParams getCommonParams() {
        return commonParams;
    }

    public static void setCommonParams(CommonParams params) {
        commonParams = params;
    }

    public static DeviceIdCache getDeviceIdCache() {
        return deviceIdCache;
    }
}
