/*
 * Retrofit endpoints of the pay server, relative to the builder's base URL. Both return the raw
 * ResponseBody, so callers parse it themselves. getProductList puts the app id into the path, e.g.
 * "productList/abc". createOrderId sends the login token as a header and the app, product and pay
 * type as query parameters.
 */
package com.brarefen.modulepay.api;

import com.brarefen.modulenet.net.AndroidObservable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PayService {

    @Headers({"Content-Type: application/json"})
    @GET("productList/{appid}")
    AndroidObservable<ResponseBody> getProductList(@Path("appid") String appId);

    @Headers({"Content-Type: application/json"})
    @POST("pay/create_orderid")
    AndroidObservable<ResponseBody> createOrderId(@Header("token") String token,
                                                  @Query("appid") String appId,
                                                  @Query("productId") int productId,
                                                  @Query("pay_type") int payType);

}
