/*
 * Declares the user account HTTP endpoints as a Retrofit interface. Every call returns an
 * AndroidObservable, typed as a parsed UserInfoEntity, a raw ResponseBody, a String or a Boolean.
 * Relative paths resolve against the base URL of the Retrofit instance that creates it. postToUrl
 * and postWithParam instead take a full address through @Url. Where a login token is needed, it
 * travels in the "token" header.
 */
package com.lorvadex.module_user.account;

import com.brarefen.modulenet.net.AndroidObservable;
import com.lorvadex.module_user.entity.UserInfoEntity;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 描述:用户相关api的具体内容
 */
public interface UserApi {
    /**
     * 获取用户信息
     */
    @GET("getUserInfo")
    AndroidObservable<UserInfoEntity> getUserInfo(@Header("token") String token);

    /**
     * 发送手机验证码
     * @param phone 手机号
     */
    @GET("v2/sendPhoneCode")
    AndroidObservable<ResponseBody> sendPhoneCode(@Query("phone") String phone, @Query("appId") String appId);

    /**
     * 获取验证码
     */
    @GET("validata/code/{uuid}")
    AndroidObservable<ResponseBody> getCaptcha(@Path("uuid")String uuid);

    /**
     * Sends a DELETE that carries only the token header and no body.
     */
    @DELETE("users/delThirdAccount")
    @Headers({"Content-Type: application/json"})
    AndroidObservable<String> deleteThirdAccount(@Header("token") String token);

    /**
     * The url argument replaces the base URL. The map is serialized as the JSON request body by
     * the configured converter.
     */
    @Headers({"Content-Type:application/json"})
    @POST
    AndroidObservable<UserInfoEntity> postToUrl(@Url String url, @Body Map<String, Object> params);

    @Headers({"Content-Type: application/json"})
    @POST("modifyPassword")
    AndroidObservable<ResponseBody> modifyPassword(@Body Map<String, String> params);


    /**
     * param goes into the query string under the name "param", and the request has no body.
     */
    @Headers({"Content-Type: application/json"})
    @POST
    AndroidObservable<UserInfoEntity> postWithParam(@Url String url, @Query("param") String param);

    /**
     * All four values are sent, with the token as a header and the rest as query parameters.
     */
    @DELETE("users/thirdSignOut")
    @Headers({"Content-Type: application/json"})
    AndroidObservable<String> signOutThirdParty(@Header("token") String token, @Query("third_type") String type,
                                                @Query("account") String account, @Query("third_token") String third_token);

    @POST("sendCode")
    @Headers({"Content-Type: application/json"})
    AndroidObservable<String> sendCode(@Body RequestBody body);

    @POST("users/accountExists")
    @Headers({"Content-Type: application/json"})
    AndroidObservable<Boolean> checkAccountExists(@Body RequestBody body);

    @HTTP(method = "DELETE", path = "logoff", hasBody = true)
    @Headers({"Content-Type: application/json"})
    AndroidObservable<String> logOff(@Body RequestBody body);
}
