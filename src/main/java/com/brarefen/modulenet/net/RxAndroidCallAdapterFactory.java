/*
 * Lets a Retrofit service method declare AndroidObservable<X> and turns its call into an
 * Observable that runs the request when subscribed and emits the body once.
 */
package com.brarefen.modulenet.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets services return {@link AndroidObservable}: each subscription runs the call once; a non-2xx
 * answer fails with HttpException.
 */
public final class RxAndroidCallAdapterFactory extends CallAdapter.Factory {

    public static RxAndroidCallAdapterFactory create() {
        return new RxAndroidCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit to try its other call adapter factories; a raw
        // AndroidObservable with no type argument is declined too.
        if (getRawType(returnType) != AndroidObservable.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        // For AndroidObservable<UserInfoEntity> this is UserInfoEntity, the type the body
        // converter must produce.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, AndroidObservable<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public AndroidObservable<Object> adapt(Call<Object> call) {
                return new AndroidObservable<>(Observable.fromCallable(() -> {
                    // A Retrofit Call runs only once, so cloning lets the same observable be
                    // subscribed again; execute blocks, which is why AndroidObservable subscribes
                    // on the io scheduler.
                    Response<Object> response = call.clone().execute();
                    if (!response.isSuccessful()) {
                        throw new HttpException(response);
                    }
                    // A successful answer with no body gives null, which fromCallable turns into
                    // an error rather than an item.
                    return response.body();
                }));
            }
        };
    }
}
