/*
 * Drives the crash chain end to end: a CrashHandler installed over a recording default handler
 * passes crashes to a CrashDispatcher, which uploads a report to a local CrashServer, writes a
 * mark to shared preferences and hands the throwable on. The server URL, crash filter, device id
 * and common params are static state, so each test sets or restores them around itself, and the
 * handler singleton is reset by reflection. Network naming, aid parsing and custom-data uploads
 * are checked through the same utilities.
 */
package app.crash.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.txjsq.mfwnbsq.Await;

import java.lang.reflect.Field;
import java.net.UnknownHostException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.monitor.crash.core.CrashCallback;
import app.monitor.crash.core.CrashComponents;
import app.monitor.crash.core.CrashContext;
import app.monitor.crash.core.util.CrashMarkUtil;
import app.monitor.crash.core.util.CrashReportUtil;
import app.monitor.crash.core.util.NetworkUtil;
import stubs.CrashServer;

@RunWith(RobolectricTestRunner.class)
public class CrashReportingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every throwable the recording handler receives; its size shows whether the crash
     * handler chained to the previous default.
     */
    private final List<Throwable> passedOn = new ArrayList<>();
    private CrashServer server;

    @Before
    public void startServer() throws Exception {
        server = new CrashServer();
        CrashComponents.Uploader.serverUrl = server.url();
    }

    @After
    public void stop() {
        server.close();
        // The filter and cached device id live in CrashContext statics and would otherwise carry
        // into the next test.
        CrashContext.getCallbackCenter().setCrashFilter(null);
        CrashContext.getDeviceIdCache().setDeviceId(null);
    }

    /** Installs the handler as the app's start does, over a handler that records what it gets. */
    private void installOverRecorder() throws Exception {
        // Clearing sInstance makes getInstance() build a fresh handler after the recorder has
        // become the default, so the handler it chains to is this test's recorder rather than one
        // left by an earlier test.
        Field instance = CrashHandler.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        CrashHandler.getInstance().setListener(new CrashDispatcher(app));
    }

    /**
     * Throws e as an uncaught exception on a new thread with the given name; join returns only
     * after that thread has ended, so the uncaught handler has already run.
     */
    private static void crashOn(String name, RuntimeException e) throws InterruptedException {
        Thread thread = new Thread(() -> {
            throw e;
        }, name);
        thread.start();
        thread.join();
    }

    @Test
    public void uncaughtCrashIsUploadedMarkedAndPassedOn() throws Exception {
        // The device id appears after start: the task retries every 15 s until it does.
        shadowOf(Looper.getMainLooper()).idle();
        // Before ANDROID_ID is set, running the main looper leaves the cached id empty.
        assertNull(CrashContext.getDeviceIdCache().getDeviceId());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "did-7");
        installOverRecorder();
        // Thirty seconds of looper time span two retry periods, enough for a retry to pick up the
        // id set just above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("did-7", CrashContext.getDeviceIdCache().getDeviceId());

        // The UnknownHostException cause checks that the uploaded data covers the cause chain, not
        // only the top throwable.
        IllegalStateException boom = new IllegalStateException("boom", new UnknownHostException("no-such.host"));
        crashOn("worker-1", boom);
        assertEquals(List.of(boom), passedOn);
        assertEquals(1, server.uploads.size());
        assertEquals("/upload/java", server.uploads.get(0).path);
        JSONObject report = new JSONObject(server.uploads.get(0).body);
        long time = report.getLong("crash_time");
        assertTrue(time > 0);
        String data = report.getString("data");
        assertTrue(data, data.contains("IllegalStateException: boom") && data.contains("UnknownHostException: no-such.host"));
        assertEquals("java", report.getString("crash_type"));
        // The key joins the platform, the aid value "1001", the cached device id, the report's
        // crash_time and the type; with crash_time 1700000000000 it reads
        // android_1001_did-7_1700000000000_JAVA.
        assertEquals("android_1001_did-7_" + time + "_JAVA", report.getString("unique_key"));
        SharedPreferences mark = app.getSharedPreferences(CrashMarkUtil.PREFS, Context.MODE_PRIVATE);
        assertEquals("java", mark.getString("crash_type", null));
        assertEquals("worker-1", mark.getString("thread_name", null));

        // A second crash in the same run is neither passed on nor uploaded: both counts stay at
        // one.
        crashOn("worker-2", new IllegalStateException("again"));
        assertEquals(1, passedOn.size());
        assertEquals(1, server.uploads.size());
    }

    @Test
    public void callbacksHearTheFirstCrashSoonAfterBoot() throws Exception {
        installOverRecorder();
        List<String> heard = new ArrayList<>();
        CrashCallback callback = (type, stackInfo, thread) ->
                heard.add(type + " " + thread.getName() + " " + stackInfo.contains("early"));
        CrashContext.getCallbackCenter().getCallbacks().add(callback);
        try {
            crashOn("worker-0", new IllegalStateException("early"));
        } finally {
            // The callback list is shared static state, so the callback is removed even if the
            // crash path throws.
            CrashContext.getCallbackCenter().getCallbacks().remove(callback);
        }
        // Callbacks receive the type as "JAVA", while the uploaded crash_type is "java".
        assertEquals(List.of("JAVA worker-0 true"), heard);
        assertEquals(1, passedOn.size());
    }

    @Test
    public void rejectedCrashIsOnlyPassedOn() throws Exception {
        installOverRecorder();
        // A filter that returns false stops the upload, but the throwable still reaches the
        // previous handler.
        CrashContext.getCallbackCenter().setCrashFilter((e, thread) -> false);
        crashOn("worker", new IllegalStateException("filtered"));
        assertEquals(1, passedOn.size());
        assertTrue(server.uploads.isEmpty());
    }

    @Test
    public void customDataIsUploaded() throws Exception {
        // A null payload produces no upload; only the second call should reach the server.
        CrashHandler.sendCustomData(null);
        CrashHandler.sendCustomData("feedback");
        Await.until(() -> !server.uploads.isEmpty());
        // Uploads are asynchronous, so after the first arrives a short pause gives any extra
        // upload time to land before the count is checked.
        Thread.sleep(100);
        assertEquals(1, server.uploads.size());
        assertEquals("/upload/custom", server.uploads.get(0).path);
        JSONObject report = new JSONObject(server.uploads.get(0).body);
        assertEquals("feedback", report.getString("data"));
        assertEquals(1, report.getInt("userdefine"));
        assertEquals("custom_java", report.getString("crash_type"));
    }

    @Test
    public void networkNameFollowsTheConnection() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Each pair is a connectivity type and a telephony network type; 13, 3 and 1 are the LTE,
        // UMTS and GPRS constants, expected to name 4g, 3g and mobile, and ethernet also names
        // mobile.
        int[][] cases = {{ConnectivityManager.TYPE_WIFI, 0}, {ConnectivityManager.TYPE_MOBILE, 13},
                {ConnectivityManager.TYPE_MOBILE, 3}, {ConnectivityManager.TYPE_MOBILE, 1},
                {ConnectivityManager.TYPE_ETHERNET, 0}};
        List<String> names = new ArrayList<>();
        for (int[] c : cases) {
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, c[0], 0, true, NetworkInfo.State.CONNECTED));
            shadowOf(telephony).setNetworkType(c[1]);
            names.add(NetworkUtil.getCurrentNetworkName(app));
        }
        assertEquals(List.of("wifi", "4g", "3g", "mobile", "mobile"), names);
        assertTrue(NetworkUtil.isNetworkAvailable(app));
        // With no active network the name is the empty string and availability is false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("", NetworkUtil.getCurrentNetworkName(app));
        assertFalse(NetworkUtil.isNetworkAvailable(app));
    }

    @Test
    public void aidAndConfigValuesAreRead() {
        assertEquals(1234, CrashReportUtil.parseAid("1234"));
        // Non-numeric text and null both parse to 0.
        assertEquals(0, CrashReportUtil.parseAid("abc"));
        assertEquals(0, CrashReportUtil.parseAid(null));
        assertEquals("1001", CrashReportUtil.getConfigValue("aid"));
        CrashContext.CommonParams appParams = CrashContext.getCommonParams();
        // With common params whose aid is the Integer 1001, getConfigValue returns null instead of
        // "1001".
        CrashContext.setCommonParams(new CrashContext.CommonParams() {
            public Map<String, Object> getParamsMap() {
                return Map.of("aid", 1001);
            }

            public String getDeviceId() {
                return null;
            }
        });
        assertNull(CrashReportUtil.getConfigValue("aid"));
        // Restores the app's params, which are static and read by later tests.
        CrashContext.setCommonParams(appParams);
    }
}
