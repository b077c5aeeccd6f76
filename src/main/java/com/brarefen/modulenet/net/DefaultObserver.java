package com.brarefen.modulenet.net;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Receives a request's result with onSuccess, or the failure's message with onError.
 */
public abstract class DefaultObserver<T> extends DisposableObserver<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(String errorMsg);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onError(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void onComplete() {
    }
}
