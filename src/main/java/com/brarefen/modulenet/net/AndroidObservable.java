package com.brarefen.modulenet.net;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A service call's result: subscribe runs the call off the main thread and delivers on it. A call
 * tied to a LifecycleOwner with {@link #with} is dropped when the owner is destroyed.
 */
public class AndroidObservable<T> {
    private final Observable<T> upstream;
    private LifecycleOwner owner;

    public AndroidObservable(Observable<T> upstream) {
        this.upstream = upstream;
    }

    public AndroidObservable<T> with(LifecycleOwner owner) {
        this.owner = owner;
        return this;
    }

    public void subscribe(DefaultObserver<T> observer) {
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    observer.dispose();
                }
            });
        }
        upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
