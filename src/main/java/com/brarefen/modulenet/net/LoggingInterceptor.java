package com.brarefen.modulenet.net;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Writes HttpLoggingInterceptor's lines to the Android log.
 */
public class LoggingInterceptor implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        Log.d("RetrofitUtils", message);
    }
}
