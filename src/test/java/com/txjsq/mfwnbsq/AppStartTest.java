package com.txjsq.mfwnbsq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.brarefen.modulenet.net.RetrofitUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.crash.dispatch.CrashHandler;
import app.monitor.crash.core.CrashContext;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startSetsTheAppsPartsGoing() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, Utils.getApp());
        assertNotNull(RetrofitUtils.getOkHttpClient());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertEquals("1001", CrashContext.getCommonParams().getParamsMap().get("aid"));
    }
}
