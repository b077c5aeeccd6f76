package app.monitor.crash.core.model;

import org.json.JSONObject;

/**
 * A report sent with a header of its own; CrashReportUtil.addUniqueKey writes the key there.
 */
public class CrashEnvelope {
    private final JSONObject header = new JSONObject();

    public JSONObject getHeader() {
        return header;
    }
}
