/*
 * Starts the app's shared services in a fixed order. Utils comes first, since UserInfoUtils and
 * ToastUtils read the application through it. Next come the network layer with its request
 * headers, then the common fields and handler for crash reporting, and last the startup tasks,
 * given a main-looper Handler.
 */
package com.txjsq.mfwnbsq;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.brarefen.modulenet.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import app.crash.dispatch.CrashDispatcher;
import app.crash.dispatch.CrashHandler;
import app.monitor.crash.core.CrashContext;
import app.task.schedule.TaskScheduler;

/**
 * The app's start: sets its parts going.
 */
public class App extends Application {
    /** The app's id at the crash collection server. */
    private static final String CRASH_AID = "1001";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // buildHeaders is passed as a method reference, so the map is built anew each time it is
        // called.
        RetrofitUtils.init(this, this::buildHeaders);
        CrashContext.setCommonParams(new CrashContext.CommonParams() {
            @Override
            public Map<String, Object> getParamsMap() {
                Map<String, Object> params = new HashMap<>();
                // Each crash parameter map carries the crash id, the package name and the version
                // name.
                params.put("aid", CRASH_AID);
                params.put("package", getPackageName());
                params.put("version_name", AppUtils.getAppVersionName());
                return params;
            }

            @Override
            public String getDeviceId() {
                // The device id is the Android ID from secure settings, read again each time it is
                // asked for.
                return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        });
        CrashHandler.getInstance().setListener(new CrashDispatcher(this));
        TaskScheduler.create(new Handler(Looper.getMainLooper()), this).runAll();
    }

    private Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The header names are package and version, and the version is the version name, not the
        // version code.
        headers.put("package", getPackageName());
        headers.put("version", AppUtils.getAppVersionName());
        return headers;
    }
}
