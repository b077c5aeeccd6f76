/*
 * Fills a crash body in place and returns that same object, using the process-wide common params.
 */
package app.monitor.crash.core.runtime.assembly;

import app.monitor.crash.core.CrashContext;
import app.monitor.crash.core.CrashType;
import app.monitor.crash.core.model.CrashBody;
import app.monitor.crash.core.util.CrashReportUtil;

import java.util.Map;

/**
 * Completes a crash body before upload: its type, the app's common params and the unique key.
 */
public final class CrashAssembler {
    private static final CrashAssembler instance = new CrashAssembler();

    public static CrashAssembler getInstance() {
        return instance;
    }

    public CrashBody assemble(CrashType type, CrashBody body) {
        // Written first, so a params entry named crash_type would replace it, as JSONObject.put
        // overwrites keys.
        body.put("crash_type", type.getName());
        CrashContext.CommonParams params = CrashContext.getCommonParams();
        // A missing params object or a null map adds no params.
        Map<String, Object> values = params == null ? null : params.getParamsMap();
        if (values != null) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                body.put(entry.getKey(), entry.getValue());
            }
        }
        // Added last, after all other fields are in.
        CrashReportUtil.addUniqueKey(body, null, type);
        return body;
    }
}
