/*
 * Gives the pay module its network calls through a single lazily built PayService shared by every
 * caller. The Retrofit base URL is chosen from the debug flag when the service is first created.
 * Each fetch method follows the same order. It signals onHandlerStart to the callback, makes sure
 * the service exists, and passes the LifecycleOwner to with() before subscribing. A success body
 * or an error message is then handed straight to the ResponseCallback.
 */
package com.brarefen.modulepay.model;

import androidx.lifecycle.LifecycleOwner;

import com.brarefen.common.utils.AppConfigInfo;
import com.brarefen.modulenet.callback.ResponseCallback;
import com.brarefen.modulenet.net.DefaultObserver;
import com.brarefen.modulenet.net.RetrofitUtils;
import com.brarefen.modulepay.api.PayService;
import com.brarefen.modulepay.vip.PayConfig;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public class PayRepository {

    /**
     * Stays null until the first fetch, then is reused by all later calls, so the base URL chosen
     * at that moment holds for the rest of the process.
     */
    public static PayService service;

    public static Retrofit.Builder createRetrofitBuilder() {
        Retrofit.Builder builder;
        // Debug builds use payBaseUrl. All other builds use payBackupUrl.
        if (AppConfigInfo.APP_DEBUG) {
            builder = RetrofitUtils.getRetrofitBuilder(PayConfig.payBaseUrl);
        } else {
            builder = RetrofitUtils.getRetrofitBuilder(PayConfig.payBackupUrl);
        }

        return builder;
    }

    private static void initService() {
        // The service is created only when none exists yet, so repeated fetches do not rebuild
        // Retrofit.
        if (service == null) {
            service = createRetrofitBuilder().build().create(PayService.class);
        }
    }

    public static void fetchProductList(LifecycleOwner activity ,String appId, ResponseCallback<ResponseBody> callback) {
        // The start callback fires before the service is created and before the request is sent.
        callback.onHandlerStart();
        initService();
        service.getProductList(appId).with(activity).subscribe(new DefaultObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                callback.onSuccess(body);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onFailed(errorMsg);
            }
        });
    }

    public static void fetchPayPreId(LifecycleOwner activity ,String token, String appId, int productId, int payType, ResponseCallback<ResponseBody> callback) {
        callback.onHandlerStart();
        initService();
        service.createOrderId(token, appId, productId, payType).with(activity).subscribe(new DefaultObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                callback.onSuccess(body);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onFailed(errorMsg);
            }
        });
    }

}
