/*
 * Helpers for crash reports: building a unique key from crash time, numeric aid and device id, and
 * reading string values from the common parameters map. addUniqueKey relies on getConfigValue and
 * parseAid, so an aid that is missing, non-string or non-numeric becomes 0 and blocks the key.
 */
package app.monitor.crash.core.util;

import app.monitor.crash.core.CrashContext;
import app.monitor.crash.core.CrashType;
import app.monitor.crash.core.model.CrashBody;
import app.monitor.crash.core.model.CrashEnvelope;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashReportUtil {
    /**
     * Writes "unique_key" into the envelope header when envelope is given, or into the body's own
     * JSON when it is not. Nothing is written unless the crash time, aid and device id are all
     * usable.
     */
    public static void addUniqueKey(CrashBody body, CrashEnvelope envelope, CrashType crashType) {
        if (body != null && body.getJson() != null && crashType != null) {
            JSONObject bodyJson = body.getJson();
            long timeSys = bodyJson.optLong("crash_time");
            String aid = CrashReportUtil.getConfigValue("aid");
            int appId = CrashReportUtil.parseAid(aid);
            String did = CrashContext.getDeviceIdCache().getDeviceId();
            // Device id "0" counts as unset, the same rule DeviceIdTask applies before caching an
            // id.
            if (timeSys > 0 && appId > 0 && !TextUtils.isEmpty(did) && !"0".equals(did)) {
                String type = crashType.getName();
                if (!TextUtils.isEmpty(type)) {
                    try {
                        // Example: aid "1128", did "abc" and crash_time 5000 give
                        // android_1128_abc_5000_ followed by crashType's toString(), not its
                        // getName().
                        String uniqueKey = "android_" + appId + "_" + did + "_" + timeSys + "_" + crashType;
                        // If the envelope has no header, the key is dropped rather than written
                        // into the body.
                        if (envelope != null) {
                            JSONObject headerInfo = envelope.getHeader();
                            if (headerInfo != null) {
                                headerInfo.put("unique_key", uniqueKey);
                            }
                        } else {
                            bodyJson.put("unique_key", uniqueKey);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Null or empty input and unparsable text all give 0, which addUniqueKey treats as no usable
     * aid.
     */
    public static int parseAid(String aid) {
        if (TextUtils.isEmpty(aid)) {
            return 0;
        }
        try {
            return Integer.parseInt(aid);
        } catch (NumberFormatException e) {
            CrashLog.warn(e);
            return 0;
        }
    }

    public static String getConfigValue(String key) {
        if (CrashContext.getCommonParams() == null) {
            return null;
        }
        Map<String, Object> common = CrashContext.getCommonParams().getParamsMap();
        if (common == null) {
            return null;
        }
        Object value = common.get(key);
        // A value stored as a non-String, such as an Integer, reads as null.
        return value instanceof String ? (String) value : null;
    }
}
