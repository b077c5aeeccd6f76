package app.monitor.crash.core.model;

import app.monitor.crash.core.util.ThrowableUtil;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON body of one crash report.
 */
public class CrashBody {
    private final JSONObject json = new JSONObject();

    /**
     * A JAVA crash: its time, the crashing thread, the process's package and the stack.
     */
    public static CrashBody create(long time, Context context, Thread thread, Throwable throwable) {
        CrashBody body = new CrashBody();
        body.put("crash_time", time);
        body.put("package", context.getPackageName());
        body.put("crash_thread_name", thread.getName());
        body.put("data", ThrowableUtil.getStackInfo(throwable));
        return body;
    }

    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONObject getJson() {
        return json;
    }
}
