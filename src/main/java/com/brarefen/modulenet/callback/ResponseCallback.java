package com.brarefen.modulenet.callback;

/**
 * Hears one request: its start, then its result or its failure message.
 */
public interface ResponseCallback<T> {
    void onHandlerStart();

    void onSuccess(T result);

    void onFailed(String errMsg);
}
