/*
 * Checks, in a single test, what starting the App under Robolectric sets up: Utils holding the
 * app, an HttpHeaderInterceptor first in the shared OkHttp client, CrashHandler as the default
 * uncaught-exception handler, and the crash common parameters. It then advances the main looper so
 * a scheduled task caches the device id, and crashes a thread to see that crash recorded in shared
 * preferences.
 */
package com.txjsq.mfwnbsq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;
import com.brarefen.modulenet.net.HttpHeaderInterceptor;
import com.brarefen.modulenet.net.RetrofitUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.crash.dispatch.CrashHandler;
import app.monitor.crash.core.CrashContext;
import app.monitor.crash.core.util.CrashMarkUtil;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startSetsTheAppsPartsGoing() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, Utils.getApp());
        // Without Utils.init the app is found by reflection, which Utils logs.
        assertTrue(ShadowLog.getLogsForTag("Utils").isEmpty());
        // The cast requires the header interceptor to be first in the client's interceptor list.
        HttpHeaderInterceptor headers = (HttpHeaderInterceptor) RetrofitUtils.getOkHttpClient().interceptors().get(0);
        assertEquals(app.getPackageName(), headers.buildHeaders().get("package"));
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertEquals("1001", CrashContext.getCommonParams().getParamsMap().get("aid"));

        // The scheduled task caches the device id, and a crash on a thread is marked.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "did-start");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("did-start", CrashContext.getDeviceIdCache().getDeviceId());
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("start");
        }, "start-crash");
        thread.start();
        // The uncaught-exception handler runs on the crashing thread before it ends, so join
        // guarantees the mark is written before it is read.
        thread.join();
        // The crashing thread's name is stored under thread_name in the CrashMarkUtil.PREFS
        // preferences.
        assertEquals("start-crash", app.getSharedPreferences(CrashMarkUtil.PREFS, Context.MODE_PRIVATE)
                .getString("thread_name", null));
    }
}
