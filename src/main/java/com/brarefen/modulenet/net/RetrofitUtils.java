/*
 * Hands out Retrofit builders that all share one static OkHttpClient, each with a different mix of
 * response converters and Rx call adapters. init must run before any builder getter, because each
 * getter passes the current client to Retrofit.Builder.client, which rejects null. Callers set
 * further options and call build() themselves. Retrofit asks converter and call-adapter factories
 * in the order they were added and uses the first that accepts the type, so the order inside each
 * builder decides which one handles a given response.
 */
package com.brarefen.modulenet.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    /**
     * Null until init runs; init replaces it on every call, and later builders pick up the new
     * client while earlier ones keep the old one.
     */
    private static OkHttpClient okHttpClient;

    public static Retrofit.Builder getBaseRetrofitBuilder(String base_url){
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(RetrofitUtils.okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(base_url);
        return builder;
    }

    /**
     * Returns null if init has not run yet.
     */
    public static OkHttpClient getOkHttpClient(){
        return okHttpClient;
    }

    /**
     * The custom Gson converter is registered before the string converter, so it is asked first
     * for every body type. The Gson instance reads and writes dates as e.g. "2024-01-31 08:05:00"
     * and writes null fields out explicitly instead of dropping them.
     */
    public static Retrofit.Builder getRetrofitBuilder(String base_url){
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .serializeNulls()
                .create();
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(RetrofitUtils.okHttpClient)
                .addConverterFactory(com.brarefen.modulenet.net.converter.GsonConverterFactory.create(gson))
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addCallAdapterFactory(RxAndroidCallAdapterFactory.create())
                .baseUrl(base_url);
        return builder;
    }

    /**
     * Same as the base builder, but with the RxAndroid call adapter added after the RxJava3 one.
     */
    public static Retrofit.Builder getRetrofitCommonJsonBuilder(String base_url){
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(RetrofitUtils.okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addCallAdapterFactory(RxAndroidCallAdapterFactory.create())
                .baseUrl(base_url);
        return builder;
    }

    /**
     * Only the string converter is registered, for endpoints whose bodies are read as plain text.
     */
    public static Retrofit.Builder getRetrofitStringBuilder(String base_url){
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(RetrofitUtils.okHttpClient)
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addCallAdapterFactory(RxAndroidCallAdapterFactory.create())
                .baseUrl(base_url);
        return builder;
    }

    public static void init(Context context, final BuildHeadersListener buildHeadersListener) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new LoggingInterceptor());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 15 * 1000L = 15000 ms, so reads and connects each time out after 15 seconds.
        builder.readTimeout(15 * 1000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(15 * 1000L, TimeUnit.MILLISECONDS);
        // Header values come from the listener each time the interceptor asks for them, so they
        // can change between requests without rebuilding the client.
        builder.addInterceptor(new HttpHeaderInterceptor() {
            @Override
            public Map<String, String> buildHeaders() {
                return buildHeadersListener.buildHeaders();
            }
        });
        // OkHttp runs application interceptors in the order they were added, so the BODY-level
        // logger sees the request after the header interceptor has handled it, including full
        // request and response bodies.
        builder.addInterceptor(loggingInterceptor);
        okHttpClient = builder.build();
    }

}
